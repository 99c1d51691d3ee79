/*
 * Declares the data-binding holder for the change-address screen: one public final field for each
 * layout view, plus a CallContactViewModel variable whose setter is left abstract. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_change_address, and both
 * bind overloads cast the base bind result for that layout. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The views come in through the constructor
 * and are stored once, so the fields stay fixed for the life of the binding.
 */
package rs.torsalix.userapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rs.torsalix.corelibrary.controls.DexAutoCompleteEditText;
import rs.torsalix.corelibrary.controls.DexEditText;
import rs.torsalix.corelibrary.controls.DexRequiredTextView;
import rs.torsalix.corelibrary.controls.SafeButton;
import rs.torsalix.userapp.R;

import viewModel.CallContactViewModel;

/**
 * Abstract because setCallContactViewModel has no body here; callers obtain instances through the
 * static inflate and bind methods.
 */
public abstract class ActivityChangeAddressBinding extends ViewDataBinding {
  @NonNull
  public final SafeButton actChangeAddressButtonCancel;

  @NonNull
  public final SafeButton actChangeAddressButtonSave;

  @NonNull
  public final DexAutoCompleteEditText actChangeAddressEditTextAddress;

  @NonNull
  public final DexEditText actChangeAddressEditTextAddress2;

  @NonNull
  public final DexEditText actChangeAddressEditTextHouseNumber;

  @NonNull
  public final DexAutoCompleteEditText actChangeAddressEditTextTown;

  @NonNull
  public final Guideline actChangeAddressGuidelineVertical;

  @NonNull
  public final LinearLayout actChangeAddressLinearLayoutAddress;

  @NonNull
  public final LinearLayout actChangeAddressLinearLayoutTextAddress;

  @NonNull
  public final ConstraintLayout actChangeAddressMasterLayout;

  @NonNull
  public final TextView actChangeAddressTextViewAddress2;

  @NonNull
  public final DexRequiredTextView actChangeAddressTextViewTown;

  @NonNull
  public final DexRequiredTextView actChangeAddressTextviewAddress;

  @NonNull
  public final DexRequiredTextView actChangeAddressTextviewHouseNumber;

  @NonNull
  public final Toolbar actChangeAddressToolbar;

  /**
   * Holds the view model for the layout's expressions; it starts as null, so
   * getCallContactViewModel returns null until a value is assigned.
   */
  @Bindable
  protected CallContactViewModel mCallContactViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field slots; the view arguments
   * must follow this parameter order and are stored unchanged in the matching fields.
   */
  protected ActivityChangeAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeButton actChangeAddressButtonCancel, SafeButton actChangeAddressButtonSave,
      DexAutoCompleteEditText actChangeAddressEditTextAddress, DexEditText actChangeAddressEditTextAddress2,
      DexEditText actChangeAddressEditTextHouseNumber,
      DexAutoCompleteEditText actChangeAddressEditTextTown, Guideline actChangeAddressGuidelineVertical,
      LinearLayout actChangeAddressLinearLayoutAddress,
      LinearLayout actChangeAddressLinearLayoutTextAddress,
      ConstraintLayout actChangeAddressMasterLayout, TextView actChangeAddressTextViewAddress2,
      DexRequiredTextView actChangeAddressTextViewTown,
      DexRequiredTextView actChangeAddressTextviewAddress,
      DexRequiredTextView actChangeAddressTextviewHouseNumber, Toolbar actChangeAddressToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actChangeAddressButtonCancel = actChangeAddressButtonCancel;
    this.actChangeAddressButtonSave = actChangeAddressButtonSave;
    this.actChangeAddressEditTextAddress = actChangeAddressEditTextAddress;
    this.actChangeAddressEditTextAddress2 = actChangeAddressEditTextAddress2;
    this.actChangeAddressEditTextHouseNumber = actChangeAddressEditTextHouseNumber;
    this.actChangeAddressEditTextTown = actChangeAddressEditTextTown;
    this.actChangeAddressGuidelineVertical = actChangeAddressGuidelineVertical;
    this.actChangeAddressLinearLayoutAddress = actChangeAddressLinearLayoutAddress;
    this.actChangeAddressLinearLayoutTextAddress = actChangeAddressLinearLayoutTextAddress;
    this.actChangeAddressMasterLayout = actChangeAddressMasterLayout;
    this.actChangeAddressTextViewAddress2 = actChangeAddressTextViewAddress2;
    this.actChangeAddressTextViewTown = actChangeAddressTextViewTown;
    this.actChangeAddressTextviewAddress = actChangeAddressTextviewAddress;
    this.actChangeAddressTextviewHouseNumber = actChangeAddressTextviewHouseNumber;
    this.actChangeAddressToolbar = actChangeAddressToolbar;
  }

  /**
   * The getter reads mCallContactViewModel, so an implementation must assign that field for the
   * getter to return the value passed here.
   */
  public abstract void setCallContactViewModel(@Nullable CallContactViewModel callContactViewModel);

  @Nullable
  public CallContactViewModel getCallContactViewModel() {
    return mCallContactViewModel;
  }

  @NonNull
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form, supplying the default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ActivityChangeAddressBinding>inflateInternal(inflater, R.layout.activity_change_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, using the overload that takes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the view is returned detached from any hierarchy.
    return ViewDataBinding.<ActivityChangeAddressBinding>inflateInternal(inflater, R.layout.activity_change_address, null, false, component);
  }

  public static ActivityChangeAddressBinding bind(@NonNull View view) {
    // Uses the default component; view must come from activity_change_address for the cast in the
    // overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind produced a binding for activity_change_address; a view from
    // another layout would not yield this type.
    return (ActivityChangeAddressBinding)bind(component, view, R.layout.activity_change_address);
  }
}
