/*
 * Gives typed access to the views of the fragment_contact layout and carries the
 * CallContactViewModel that the layout's binding expressions read. The protected constructor
 * receives one view per field and stores each in a public final field, and a concrete subclass
 * supplies setCallContactViewModel. Callers create instances through the static inflate overloads,
 * which inflate R.layout.fragment_contact, or through bind for a view already inflated from it.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package rs.torsalix.userapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

import viewModel.CallContactViewModel;

/**
 * Cannot be instantiated directly; the factories below return a concrete subclass typed as
 * FragmentContactBinding.
 */
public abstract class FragmentContactBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, so each binding keeps pointing at
   * the same views for as long as it lives.
   */
  @NonNull
  public final SafeButton frgContactButtonSave;

  @NonNull
  public final DexEditText frgContactEditTextAccount1;

  @NonNull
  public final DexEditText frgContactEditTextAccount2;

  @NonNull
  public final DexEditText frgContactEditTextAccount3;

  @NonNull
  public final DexAutoCompleteEditText frgContactEditTextAddress;

  @NonNull
  public final DexEditText frgContactEditTextAddress2;

  @NonNull
  public final DexEditText frgContactEditTextCname;

  @NonNull
  public final DexEditText frgContactEditTextCphone;

  @NonNull
  public final DexEditText frgContactEditTextEmail;

  @NonNull
  public final DexEditText frgContactEditTextHouseNumber;

  @NonNull
  public final DexAutoCompleteEditText frgContactEditTextTown;

  @NonNull
  public final DexAutoCompleteEditText frgContactEdittextName;

  @NonNull
  public final LinearLayout frgContactLinearLayoutAddress;

  @NonNull
  public final LinearLayout frgContactLinearLayoutBuyoutAccount;

  @NonNull
  public final LinearLayout frgContactLinearLayoutMain;

  @NonNull
  public final LinearLayout frgContactLinearLayoutTextAddress;

  @NonNull
  public final ConstraintLayout frgContactMasterLayout;

  @NonNull
  public final ScrollView frgContactScrollView;

  @NonNull
  public final ConstraintLayout frgContactScrollViewLayout;

  @NonNull
  public final TextView frgContactTextViewAddress2;

  @NonNull
  public final TextView frgContactTextViewBuyoutAccount;

  @NonNull
  public final TextView frgContactTextViewCname;

  @NonNull
  public final DexRequiredTextView frgContactTextViewCphone;

  @NonNull
  public final TextView frgContactTextViewEmail;

  @NonNull
  public final DexRequiredTextView frgContactTextViewTown;

  @NonNull
  public final DexRequiredTextView frgContactTextviewAddress;

  @NonNull
  public final DexRequiredTextView frgContactTextviewHouseNumber;

  @NonNull
  public final DexRequiredTextView frgContactTextviewName;

  /**
   * Backing value read by getCallContactViewModel; this class never assigns it, so it starts as
   * null and only code outside this class can fill it.
   */
  @Bindable
  protected CallContactViewModel mCallContactViewModel;

  /**
   * The first three arguments are forwarded to ViewDataBinding and the remaining ones are the
   * views in field order; two views of the same type passed in swapped positions would compile but
   * land in each other's fields.
   */
  protected FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeButton frgContactButtonSave, DexEditText frgContactEditTextAccount1,
      DexEditText frgContactEditTextAccount2, DexEditText frgContactEditTextAccount3,
      DexAutoCompleteEditText frgContactEditTextAddress, DexEditText frgContactEditTextAddress2,
      DexEditText frgContactEditTextCname, DexEditText frgContactEditTextCphone,
      DexEditText frgContactEditTextEmail, DexEditText frgContactEditTextHouseNumber,
      DexAutoCompleteEditText frgContactEditTextTown, DexAutoCompleteEditText frgContactEdittextName,
      LinearLayout frgContactLinearLayoutAddress, LinearLayout frgContactLinearLayoutBuyoutAccount,
      LinearLayout frgContactLinearLayoutMain, LinearLayout frgContactLinearLayoutTextAddress,
      ConstraintLayout frgContactMasterLayout, ScrollView frgContactScrollView,
      ConstraintLayout frgContactScrollViewLayout, TextView frgContactTextViewAddress2,
      TextView frgContactTextViewBuyoutAccount, TextView frgContactTextViewCname,
      DexRequiredTextView frgContactTextViewCphone, TextView frgContactTextViewEmail,
      DexRequiredTextView frgContactTextViewTown, DexRequiredTextView frgContactTextviewAddress,
      DexRequiredTextView frgContactTextviewHouseNumber, DexRequiredTextView frgContactTextviewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frgContactButtonSave = frgContactButtonSave;
    this.frgContactEditTextAccount1 = frgContactEditTextAccount1;
    this.frgContactEditTextAccount2 = frgContactEditTextAccount2;
    this.frgContactEditTextAccount3 = frgContactEditTextAccount3;
    this.frgContactEditTextAddress = frgContactEditTextAddress;
    this.frgContactEditTextAddress2 = frgContactEditTextAddress2;
    this.frgContactEditTextCname = frgContactEditTextCname;
    this.frgContactEditTextCphone = frgContactEditTextCphone;
    this.frgContactEditTextEmail = frgContactEditTextEmail;
    this.frgContactEditTextHouseNumber = frgContactEditTextHouseNumber;
    this.frgContactEditTextTown = frgContactEditTextTown;
    this.frgContactEdittextName = frgContactEdittextName;
    this.frgContactLinearLayoutAddress = frgContactLinearLayoutAddress;
    this.frgContactLinearLayoutBuyoutAccount = frgContactLinearLayoutBuyoutAccount;
    this.frgContactLinearLayoutMain = frgContactLinearLayoutMain;
    this.frgContactLinearLayoutTextAddress = frgContactLinearLayoutTextAddress;
    this.frgContactMasterLayout = frgContactMasterLayout;
    this.frgContactScrollView = frgContactScrollView;
    this.frgContactScrollViewLayout = frgContactScrollViewLayout;
    this.frgContactTextViewAddress2 = frgContactTextViewAddress2;
    this.frgContactTextViewBuyoutAccount = frgContactTextViewBuyoutAccount;
    this.frgContactTextViewCname = frgContactTextViewCname;
    this.frgContactTextViewCphone = frgContactTextViewCphone;
    this.frgContactTextViewEmail = frgContactTextViewEmail;
    this.frgContactTextViewTown = frgContactTextViewTown;
    this.frgContactTextviewAddress = frgContactTextviewAddress;
    this.frgContactTextviewHouseNumber = frgContactTextviewHouseNumber;
    this.frgContactTextviewName = frgContactTextviewName;
  }

  /**
   * Left abstract so that the subclass controls storing the model and refreshing the views; null
   * is accepted by the annotation.
   */
  public abstract void setCallContactViewModel(@Nullable CallContactViewModel callContactViewModel);

  /**
   * Returns the stored model, or null when none has been set.
   */
  @Nullable
  public CallContactViewModel getCallContactViewModel() {
    return mCallContactViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated layout is added
   * to root or root only contributes layout parameters.
   */
  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads that take a parent end here, passing the fragment_contact layout id,
    // the given parent and attach flag, and a component that may be null.
    return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, root, attachToRoot, component);
  }

  /**
   * No parent is given, so nothing is attached and the caller must place the returned binding's
   * root view.
   */
  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag make this the component-taking form of the
    // single-argument inflate.
    return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, null, false, component);
  }

  /**
   * For a view already inflated from fragment_contact; the binding is built around it rather than
   * inflating the layout again.
   */
  public static FragmentContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the base class bind with the component, the view and this layout id, then casts the
    // ViewDataBinding it returns.
    return (FragmentContactBinding)bind(component, view, R.layout.fragment_contact);
  }
}
