/*
 * Declares the data-binding type for the price calculation layout. It keeps final references to
 * the form controls and result views, plus one bindable PriceCalculationViewModel variable. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_price_calculation. Because this class is abstract, the object those calls
 * return is always a concrete subclass. Callers hand a view model to setPrice, and getPrice reads
 * back the mPrice field.
 */
package rs.torsalix.userapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rs.torsalix.corelibrary.controls.DexEditText;
import rs.torsalix.corelibrary.controls.DexLabelTextView;
import rs.torsalix.corelibrary.controls.DexRequiredTextView;
import rs.torsalix.corelibrary.controls.DexSpinnerView;
import rs.torsalix.corelibrary.controls.SafeButton;
import rs.torsalix.userapp.R;

import viewModel.PriceCalculationViewModel;

/**
 * Abstract because setPrice has no body here, so only a subclass can be instantiated.
 */
public abstract class ActivityPriceCalculationBinding extends ViewDataBinding {
  @NonNull
  public final SafeButton actPriceCalculationButtonCalculate;

  @NonNull
  public final CheckBox actPriceCalculationCheckboxBuyout;

  @NonNull
  public final CheckBox actPriceCalculationCheckboxRetDoc;

  @NonNull
  public final CheckBox actPriceCalculationCheckboxSms;

  @NonNull
  public final CheckBox actPriceCalculationCheckboxValue;

  @NonNull
  public final DexEditText actPriceCalculationEditTextBuyout;

  @NonNull
  public final DexEditText actPriceCalculationEditTextValue;

  @NonNull
  public final DexEditText actPriceCalculationEditViewMass;

  @NonNull
  public final ScrollView actPriceCalculationScrollview;

  @NonNull
  public final DexSpinnerView actPriceCalculationSpinnerShType;

  @NonNull
  public final DexRequiredTextView actPriceCalculationTextViewMass;

  @NonNull
  public final TextView actPriceCalculationTextViewPrice;

  @NonNull
  public final TextView actPriceCalculationTextViewPriceWithPdv;

  @NonNull
  public final TextView actPriceCalculationTextViewRsd;

  @NonNull
  public final TextView actPriceCalculationTextViewRsdNoTax;

  @NonNull
  public final TextView actPriceCalculationTextViewServices;

  @NonNull
  public final DexRequiredTextView actPriceCalculationTextViewShipType;

  @NonNull
  public final DexLabelTextView actPriceCalculationTextViewTotal;

  @NonNull
  public final Toolbar actPriceCalculationToolbar;

  @Bindable
  protected PriceCalculationViewModel mPrice;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, which uses the
   * count to size its slots for observed fields. Each view argument is stored unchanged into the
   * field of the same name.
   */
  protected ActivityPriceCalculationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeButton actPriceCalculationButtonCalculate, CheckBox actPriceCalculationCheckboxBuyout,
      CheckBox actPriceCalculationCheckboxRetDoc, CheckBox actPriceCalculationCheckboxSms,
      CheckBox actPriceCalculationCheckboxValue, DexEditText actPriceCalculationEditTextBuyout,
      DexEditText actPriceCalculationEditTextValue, DexEditText actPriceCalculationEditViewMass,
      ScrollView actPriceCalculationScrollview, DexSpinnerView actPriceCalculationSpinnerShType,
      DexRequiredTextView actPriceCalculationTextViewMass, TextView actPriceCalculationTextViewPrice,
      TextView actPriceCalculationTextViewPriceWithPdv, TextView actPriceCalculationTextViewRsd,
      TextView actPriceCalculationTextViewRsdNoTax, TextView actPriceCalculationTextViewServices,
      DexRequiredTextView actPriceCalculationTextViewShipType, DexLabelTextView actPriceCalculationTextViewTotal,
      Toolbar actPriceCalculationToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actPriceCalculationButtonCalculate = actPriceCalculationButtonCalculate;
    this.actPriceCalculationCheckboxBuyout = actPriceCalculationCheckboxBuyout;
    this.actPriceCalculationCheckboxRetDoc = actPriceCalculationCheckboxRetDoc;
    this.actPriceCalculationCheckboxSms = actPriceCalculationCheckboxSms;
    this.actPriceCalculationCheckboxValue = actPriceCalculationCheckboxValue;
    this.actPriceCalculationEditTextBuyout = actPriceCalculationEditTextBuyout;
    this.actPriceCalculationEditTextValue = actPriceCalculationEditTextValue;
    this.actPriceCalculationEditViewMass = actPriceCalculationEditViewMass;
    this.actPriceCalculationScrollview = actPriceCalculationScrollview;
    this.actPriceCalculationSpinnerShType = actPriceCalculationSpinnerShType;
    this.actPriceCalculationTextViewMass = actPriceCalculationTextViewMass;
    this.actPriceCalculationTextViewPrice = actPriceCalculationTextViewPrice;
    this.actPriceCalculationTextViewPriceWithPdv = actPriceCalculationTextViewPriceWithPdv;
    this.actPriceCalculationTextViewRsd = actPriceCalculationTextViewRsd;
    this.actPriceCalculationTextViewRsdNoTax = actPriceCalculationTextViewRsdNoTax;
    this.actPriceCalculationTextViewServices = actPriceCalculationTextViewServices;
    this.actPriceCalculationTextViewShipType = actPriceCalculationTextViewShipType;
    this.actPriceCalculationTextViewTotal = actPriceCalculationTextViewTotal;
    this.actPriceCalculationToolbar = actPriceCalculationToolbar;
  }

  /**
   * Has no body here; the concrete subclass defines what assigning a model does.
   */
  public abstract void setPrice(@Nullable PriceCalculationViewModel price);

  @Nullable
  public PriceCalculationViewModel getPrice() {
    // Returns null when no model has been assigned yet.
    return mPrice;
  }

  @NonNull
  public static ActivityPriceCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload below, with the component taken from
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPriceCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step. attachToRoot is handed on to the library rather than applied
    // with a manual addView, as the view-binding classes do.
    return ViewDataBinding.<ActivityPriceCalculationBinding>inflateInternal(inflater, R.layout.activity_price_calculation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPriceCalculationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, leaving no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPriceCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view is not attached and gets no layout params from
    // a parent.
    return ViewDataBinding.<ActivityPriceCalculationBinding>inflateInternal(inflater, R.layout.activity_price_calculation, null, false, component);
  }

  public static ActivityPriceCalculationBinding bind(@NonNull View view) {
    // Binds a view already inflated from R.layout.activity_price_calculation, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPriceCalculationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding from the layout id. The result is cast because that lookup is
    // declared to return the general ViewDataBinding type.
    return (ActivityPriceCalculationBinding)bind(component, view, R.layout.activity_price_calculation);
  }
}
