/*
 * Gives typed access to the views of the fragment_call_services layout and to the
 * CallServiceDataViewModel that the layout's binding expressions read. Each view reference arrives
 * through the protected constructor and is kept in a public final field, so a fragment can reach
 * its controls without looking views up. Instances come from the static inflate overloads, which
 * inflate the layout, or from bind, which wraps a view already inflated from it. Every one of
 * these paths ends in ViewDataBinding with R.layout.fragment_call_services. The model is handed
 * over through the abstract setCallServiceData, which a concrete subclass implements.
 */
package rs.torsalix.userapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rs.torsalix.corelibrary.controls.DexAutoCompleteEditText;
import rs.torsalix.corelibrary.controls.DexEditText;
import rs.torsalix.corelibrary.controls.DexRequiredTextView;
import rs.torsalix.corelibrary.controls.SafeButton;
import rs.torsalix.userapp.R;

import viewModel.CallServiceDataViewModel;

/**
 * Abstract because setCallServiceData has no body here, so only a subclass that supplies it can
 * exist, and the static factories return such a subclass typed as this class.
 */
public abstract class FragmentCallServicesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout frgCallDataLinearLayoutMaster;

  @NonNull
  public final CheckBox frgCallServicesDataCheckboxBuyout;

  @NonNull
  public final CheckBox frgCallServicesDataCheckboxSms;

  @NonNull
  public final DexEditText frgCallServicesDataContactEditTextAccount1;

  @NonNull
  public final DexEditText frgCallServicesDataContactEditTextAccount2;

  @NonNull
  public final DexEditText frgCallServicesDataContactEditTextAccount3;

  @NonNull
  public final LinearLayout frgCallServicesDataContactLinearLayoutBuyoutAccount;

  @NonNull
  public final SafeButton frgCallServicesDataEditButtonSendPreCall;

  @NonNull
  public final DexEditText frgCallServicesDataEditTextBuyoutValue;

  @NonNull
  public final DexAutoCompleteEditText frgCallServicesDataEditTextContent;

  @NonNull
  public final DexEditText frgCallServicesDataEditTextSms;

  @NonNull
  public final DexEditText frgCallServicesDataEditViewReference;

  @NonNull
  public final DexEditText frgCallServicesDataEditviewMass;

  @NonNull
  public final LinearLayout frgCallServicesDataLinearLayoutBuyout;

  @NonNull
  public final LinearLayout frgCallServicesDataLinearLayoutSms;

  @NonNull
  public final RadioButton frgCallServicesDataRadiobuttonPaymentByReceipient;

  @NonNull
  public final RadioButton frgCallServicesDataRadiobuttonPaymentBySender;

  @NonNull
  public final RadioGroup frgCallServicesDataRadiogroupPaymentBy;

  @NonNull
  public final ConstraintLayout frgCallServicesDataScrollViewLayout;

  @NonNull
  public final DexRequiredTextView frgCallServicesDataTextViewBuyout;

  @NonNull
  public final DexRequiredTextView frgCallServicesDataTextViewBuyoutAccount;

  @NonNull
  public final DexRequiredTextView frgCallServicesDataTextViewContent;

  @NonNull
  public final TextView frgCallServicesDataTextViewPaymentBy;

  @NonNull
  public final TextView frgCallServicesDataTextViewReference;

  @NonNull
  public final DexRequiredTextView frgCallServicesDataTextViewSms;

  @NonNull
  public final DexRequiredTextView frgCallServicesDataTextviewMass;

  @NonNull
  public final LinearLayout frgCallServicesLayoutSpecialServices;

  @NonNull
  public final TextView tvParentName;

  @Bindable
  protected CallServiceDataViewModel mCallServiceData;

  /**
   * The first three arguments go to ViewDataBinding and the rest are the views in the same order
   * as the fields; swapping two arguments of the same type would still compile but put each view
   * in the other's field.
   */
  protected FragmentCallServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout frgCallDataLinearLayoutMaster, CheckBox frgCallServicesDataCheckboxBuyout,
      CheckBox frgCallServicesDataCheckboxSms, DexEditText frgCallServicesDataContactEditTextAccount1,
      DexEditText frgCallServicesDataContactEditTextAccount2,
      DexEditText frgCallServicesDataContactEditTextAccount3,
      LinearLayout frgCallServicesDataContactLinearLayoutBuyoutAccount,
      SafeButton frgCallServicesDataEditButtonSendPreCall,
      DexEditText frgCallServicesDataEditTextBuyoutValue,
      DexAutoCompleteEditText frgCallServicesDataEditTextContent,
      DexEditText frgCallServicesDataEditTextSms, DexEditText frgCallServicesDataEditViewReference,
      DexEditText frgCallServicesDataEditviewMass, LinearLayout frgCallServicesDataLinearLayoutBuyout,
      LinearLayout frgCallServicesDataLinearLayoutSms,
      RadioButton frgCallServicesDataRadiobuttonPaymentByReceipient,
      RadioButton frgCallServicesDataRadiobuttonPaymentBySender,
      RadioGroup frgCallServicesDataRadiogroupPaymentBy,
      ConstraintLayout frgCallServicesDataScrollViewLayout,
      DexRequiredTextView frgCallServicesDataTextViewBuyout,
      DexRequiredTextView frgCallServicesDataTextViewBuyoutAccount,
      DexRequiredTextView frgCallServicesDataTextViewContent,
      TextView frgCallServicesDataTextViewPaymentBy,
      TextView frgCallServicesDataTextViewReference,
      DexRequiredTextView frgCallServicesDataTextViewSms,
      DexRequiredTextView frgCallServicesDataTextviewMass,
      LinearLayout frgCallServicesLayoutSpecialServices, TextView tvParentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frgCallDataLinearLayoutMaster = frgCallDataLinearLayoutMaster;
    this.frgCallServicesDataCheckboxBuyout = frgCallServicesDataCheckboxBuyout;
    this.frgCallServicesDataCheckboxSms = frgCallServicesDataCheckboxSms;
    this.frgCallServicesDataContactEditTextAccount1 = frgCallServicesDataContactEditTextAccount1;
    this.frgCallServicesDataContactEditTextAccount2 = frgCallServicesDataContactEditTextAccount2;
    this.frgCallServicesDataContactEditTextAccount3 = frgCallServicesDataContactEditTextAccount3;
    this.frgCallServicesDataContactLinearLayoutBuyoutAccount = frgCallServicesDataContactLinearLayoutBuyoutAccount;
    this.frgCallServicesDataEditButtonSendPreCall = frgCallServicesDataEditButtonSendPreCall;
    this.frgCallServicesDataEditTextBuyoutValue = frgCallServicesDataEditTextBuyoutValue;
    this.frgCallServicesDataEditTextContent = frgCallServicesDataEditTextContent;
    this.frgCallServicesDataEditTextSms = frgCallServicesDataEditTextSms;
    this.frgCallServicesDataEditViewReference = frgCallServicesDataEditViewReference;
    this.frgCallServicesDataEditviewMass = frgCallServicesDataEditviewMass;
    this.frgCallServicesDataLinearLayoutBuyout = frgCallServicesDataLinearLayoutBuyout;
    this.frgCallServicesDataLinearLayoutSms = frgCallServicesDataLinearLayoutSms;
    this.frgCallServicesDataRadiobuttonPaymentByReceipient = frgCallServicesDataRadiobuttonPaymentByReceipient;
    this.frgCallServicesDataRadiobuttonPaymentBySender = frgCallServicesDataRadiobuttonPaymentBySender;
    this.frgCallServicesDataRadiogroupPaymentBy = frgCallServicesDataRadiogroupPaymentBy;
    this.frgCallServicesDataScrollViewLayout = frgCallServicesDataScrollViewLayout;
    this.frgCallServicesDataTextViewBuyout = frgCallServicesDataTextViewBuyout;
    this.frgCallServicesDataTextViewBuyoutAccount = frgCallServicesDataTextViewBuyoutAccount;
    this.frgCallServicesDataTextViewContent = frgCallServicesDataTextViewContent;
    this.frgCallServicesDataTextViewPaymentBy = frgCallServicesDataTextViewPaymentBy;
    this.frgCallServicesDataTextViewReference = frgCallServicesDataTextViewReference;
    this.frgCallServicesDataTextViewSms = frgCallServicesDataTextViewSms;
    this.frgCallServicesDataTextviewMass = frgCallServicesDataTextviewMass;
    this.frgCallServicesLayoutSpecialServices = frgCallServicesLayoutSpecialServices;
    this.tvParentName = tvParentName;
  }

  /**
   * Without a body here, how the model is stored and when the views refresh is up to the subclass;
   * the annotation permits null.
   */
  public abstract void setCallServiceData(@Nullable CallServiceDataViewModel callServiceData);

  /**
   * Returns whatever is held in mCallServiceData, which may be null, for example before any model
   * has been set.
   */
  @Nullable
  public CallServiceDataViewModel getCallServiceData() {
    return mCallServiceData;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root, with false root only supplies the layout parameters for the new view.
   */
  @NonNull
  public static FragmentCallServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads that take a parent end here, passing this layout id, the parent, the
    // attach flag and a component that may be null.
    return ViewDataBinding.<FragmentCallServicesBinding>inflateInternal(inflater, R.layout.fragment_call_services, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout root gets no parent-derived layout parameters and the caller
   * must place the returned binding's root view itself.
   */
  @NonNull
  public static FragmentCallServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The fixed null parent and false attach flag make this the component-taking form of the
    // one-argument inflate.
    return ViewDataBinding.<FragmentCallServicesBinding>inflateInternal(inflater, R.layout.fragment_call_services, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_call_services; it builds the binding around
   * that view with the default component instead of inflating again.
   */
  public static FragmentCallServicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallServicesBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the base class bind with the component, the view and this layout id, then casts the
    // returned ViewDataBinding to this type.
    return (FragmentCallServicesBinding)bind(component, view, R.layout.fragment_call_services);
  }
}
