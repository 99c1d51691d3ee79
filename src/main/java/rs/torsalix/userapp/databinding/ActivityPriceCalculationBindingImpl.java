/*
 * Keeps the price calculation screen's views and a PriceCalculationViewModel in step in both
 * directions. When the view model reports a change, or setPrice passes in a new model, a bit is
 * set in mDirtyFlags under a lock, and requestRebind later leads to executeBindings.
 * executeBindings takes and clears those bits, then re-reads only the model properties whose own
 * bit, the model bit 0x1 or the full-refresh bit 0x4000 is set, and writes them into checkboxes,
 * edit fields, the spinner and the required labels. In the other direction, listeners attached on
 * a full refresh read each edited view and write its value into the current model.
 */
package rs.torsalix.userapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import converters.DecimalConverter;

import java.util.List;

import rs.torsalix.corelibrary.controls.DexEditText;
import rs.torsalix.corelibrary.controls.DexLabelTextView;
import rs.torsalix.corelibrary.controls.DexRequiredTextView;
import rs.torsalix.corelibrary.controls.DexSpinnerView;
import rs.torsalix.corelibrary.controls.SafeButton;
import rs.torsalix.userapp.R;

import viewModel.PriceCalculationViewModel;

/**
 * Observes a single object, the model held in the inherited mPrice, at local field id 0; the views
 * that are not bound are only referenced.
 */
public class ActivityPriceCalculationBindingImpl extends ActivityPriceCalculationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts, so mapBindings gets nothing to resolve
        // here.
        sIncludes = null;
        // Views with no binding expressions are found by ID and put in slots 11 to 19 of the
        // 20-slot array from mapBindings; slot 0 holds the root and slots 1 to 10 hold the bound
        // views, which are located by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.act_price_calculation_toolbar, 11);
        sViewsWithIds.put(R.id.act_price_calculation_scrollview, 12);
        sViewsWithIds.put(R.id.act_price_calculation_text_view_services, 13);
        sViewsWithIds.put(R.id.act_price_calculation_button_calculate, 14);
        sViewsWithIds.put(R.id.act_price_calculation_text_view_total, 15);
        sViewsWithIds.put(R.id.act_price_calculation_text_view_price_with_pdv, 16);
        sViewsWithIds.put(R.id.act_price_calculation_text_view_rsd, 17);
        sViewsWithIds.put(R.id.act_price_calculation_text_view_price, 18);
        sViewsWithIds.put(R.id.act_price_calculation_text_view_rsd_no_tax, 19);
    }
    @NonNull
    private final ConstraintLayout boundRootLayout;
    /**
     * Runs when the buyout checkbox is toggled and copies its checked state into the model's
     * buyOut; with no model set, the toggle is not recorded anywhere and the checkbox keeps a
     * state no model holds.
     */
    private InverseBindingListener actPriceCalculationCheckboxBuyoutandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean packageNameJavaLangBooleanBuyOut = actPriceCalculationCheckboxBuyout.isChecked();
            // localize variables for thread safety
            PriceCalculationViewModel price = mPrice;
            if (price != null) {
                price.setBuyOut(packageNameJavaLangBooleanBuyOut);
            }
        }
    };
    /**
     * Same pattern for the returned-document checkbox, writing retDoc.
     */
    private InverseBindingListener actPriceCalculationCheckboxRetDocandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean packageNameJavaLangBooleanRetDoc = actPriceCalculationCheckboxRetDoc.isChecked();
            // localize variables for thread safety
            PriceCalculationViewModel price = mPrice;
            if (price != null) {
                price.setRetDoc(packageNameJavaLangBooleanRetDoc);
            }
        }
    };
    /**
     * Same pattern for the SMS checkbox, writing smsConfirm.
     */
    private InverseBindingListener actPriceCalculationCheckboxSmsandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean packageNameJavaLangBooleanSmsConfirm = actPriceCalculationCheckboxSms.isChecked();
            // localize variables for thread safety
            PriceCalculationViewModel price = mPrice;
            if (price != null) {
                price.setSmsConfirm(packageNameJavaLangBooleanSmsConfirm);
            }
        }
    };
    /**
     * Same pattern for the value checkbox, writing the model's boolean value flag, not
     * valueAmount.
     */
    private InverseBindingListener actPriceCalculationCheckboxValueandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean packageNameJavaLangBooleanValue = actPriceCalculationCheckboxValue.isChecked();
            // localize variables for thread safety
            PriceCalculationViewModel price = mPrice;
            if (price != null) {
                price.setValue(packageNameJavaLangBooleanValue);
            }
        }
    };
    /**
     * Runs on every text change in the buyout amount field, converts the raw text with two decimal
     * places and stores it in buyOutAmount.
     */
    private InverseBindingListener actPriceCalculationEditTextBuyoutandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of DecimalConverter.ToString(2, price.getBuyOutAmount())
            String valueString = TextViewBindingAdapter.getTextString(actPriceCalculationEditTextBuyout);
            PriceCalculationViewModel price = mPrice;
            if (price != null) {
                DecimalConverter.ToDecimal(2, valueString);
                // If the model then reports buyOutAmount (id 14), bit 0x800 is set and the next
                // pass writes the formatted value back into this same field.
                price.setBuyOutAmount(DecimalConverter.ToDecimal(2, valueString));
            }
        }
    };
    /**
     * Same as the buyout field, but for the declared value amount, also with two decimal places.
     */
    private InverseBindingListener actPriceCalculationEditTextValueandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of DecimalConverter.ToString(2, price.getValueAmount())
            String valueString = TextViewBindingAdapter.getTextString(actPriceCalculationEditTextValue);
            PriceCalculationViewModel price = mPrice;
            if (price != null) {
                DecimalConverter.ToDecimal(2, valueString);
                price.setValueAmount(DecimalConverter.ToDecimal(2, valueString));
            }
        }
    };
    /**
     * Mass is converted with one decimal place, unlike the two amounts, to match how
     * executeBindings formats it.
     */
    private InverseBindingListener actPriceCalculationEditViewMassandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of DecimalConverter.ToString(1, price.getMass())
            String valueString = TextViewBindingAdapter.getTextString(actPriceCalculationEditViewMass);
            PriceCalculationViewModel price = mPrice;
            if (price != null) {
                DecimalConverter.ToDecimal(1, valueString);
                price.setMass(DecimalConverter.ToDecimal(1, valueString));
            }
        }
    };
    /**
     * Runs on spinner selection and writes the zero-based position into the model as the shipment
     * type index.
     */
    private InverseBindingListener actPriceCalculationSpinnerShTypeandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of price.getShipmentTypeIndex()
            //         is price.setShipmentTypeIndex(androidSelectedItemPosition)
            int androidSelectedItemPosition = actPriceCalculationSpinnerShType.getSelectedItemPosition();
            // localize variables for thread safety
            PriceCalculationViewModel price = mPrice;
            if (price != null) {
                price.setShipmentTypeIndex(androidSelectedItemPosition);
            }
        }
    };

    /**
     * This all-ones start value is replaced by 0x4000 when the constructor calls invalidateAll;
     * bits 0 to 14 live here, while bits 15 to 18 are only ever set on executeBindings' local
     * copy.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPriceCalculationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: the root, 10 bound views and 9 views found by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityPriceCalculationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects, matching the single updateRegistration slot 0;
        // each cast must match the view type in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (SafeButton) bindings[14]
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[9]
            , (CheckBox) bindings[10]
            , (CheckBox) bindings[5]
            , (DexEditText) bindings[8]
            , (DexEditText) bindings[6]
            , (DexEditText) bindings[4]
            , (ScrollView) bindings[12]
            , (DexSpinnerView) bindings[2]
            , (DexRequiredTextView) bindings[3]
            , (TextView) bindings[18]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[13]
            , (DexRequiredTextView) bindings[1]
            , (DexLabelTextView) bindings[15]
            , (Toolbar) bindings[11]
            );
        // mapBindings has already used these tags to place the views in the array, so they are
        // cleared from the views.
        this.actPriceCalculationCheckboxBuyout.setTag(null);
        this.actPriceCalculationCheckboxRetDoc.setTag(null);
        this.actPriceCalculationCheckboxSms.setTag(null);
        this.actPriceCalculationCheckboxValue.setTag(null);
        this.actPriceCalculationEditTextBuyout.setTag(null);
        this.actPriceCalculationEditTextValue.setTag(null);
        this.actPriceCalculationEditViewMass.setTag(null);
        this.actPriceCalculationSpinnerShType.setTag(null);
        this.actPriceCalculationTextViewMass.setTag(null);
        this.actPriceCalculationTextViewShipType.setTag(null);
        this.boundRootLayout = (ConstraintLayout) bindings[0];
        this.boundRootLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first full pass, which fills every view and attaches the inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4000 is part of every mask tested in executeBindings,
                // so the next pass reads every property and reattaches the listeners.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4000 one, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "price"
        if (3 == variableId) {
            setPrice((PriceCalculationViewModel) variable);
        }
        else {
            // Any id other than 3 is rejected, and false tells the caller this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrice(@Nullable PriceCalculationViewModel Price) {
        // Stops observing the previous model and observes the new one at local id 0; passing null
        // only removes the old registration.
        updateRegistration(0, Price);
        this.mPrice = Price;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so a new model refreshes all views; the listeners
            // are not reattached because 0x4000 stays clear.
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that its price variable (id 3) changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registration made, by setPrice.
        switch (localFieldId) {
            case 0 :
                return onChangePrice((PriceCalculationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrice(PriceCalculationViewModel Price, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed, so it sets the same bit as a new model
            // and every view is refreshed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true means the change matters, and the binding is scheduled to rebind.
                return true;
            }
            // errorShipmentTypeIndex
            case 45: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // shipmentTypeIndex
            case 80: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // shipmentTypes
            case 81: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // errorMass
            case 37: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // mass
            case 52: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // value
            case 87: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // errorValueAmount
            case 50: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // valueAmount
            case 88: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // buyOut
            case 8: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // errorBuyOutAmount
            case 30: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            // buyOutAmount
            case 14: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            // retDoc
            case 65: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            // smsConfirm
            case 82: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        // A property id not listed here does not touch any view, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed in one locked step; a change that arrives while views
            // are being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PriceCalculationViewModel price = mPrice;
        // These defaults are what the views receive when no model is set: null strings, false
        // checkboxes and spinner index 0.
        List priceShipmentTypes = null;
        boolean priceBuyOut = false;
        java.lang.String priceErrorShipmentTypeIndex = null;
        java.lang.String priceErrorMass = null;
        boolean priceRetDoc = false;
        java.lang.String priceErrorValueAmount = null;
        java.lang.String priceBuyOutAmountDecimalToStringPriceBuyOutAmountJavaLangString = null;
        java.lang.String priceErrorBuyOutAmount = null;
        boolean priceValue = false;
        java.lang.String priceDecimalToStringPriceValueAmountJavaLangString = null;
        java.lang.String pricePriceMassStringDecimalToStringPriceMassJavaLangString = null;
        int androidColorBuyOutPriceErrorBuyOutAmountJavaLangStringColorColorTextColorColorPrimary = 0;
        int androidColorValuePriceErrorValueAmountJavaLangStringColorColorPrimaryColorColorText = 0;
        boolean priceSmsConfirm = false;
        int priceShipmentTypeIndex = 0;

        // 0x7fff covers bits 0 to 14; with none set there is nothing to read.
        if ((dirtyFlags & 0x7fffL) != 0) {

                // Each read mask is 0x4000, 0x1 and the property's own bit: 0x4003 here is 0x4000
                // | 0x2 | 0x1 for errorShipmentTypeIndex.
                if ((dirtyFlags & 0x4003L) != 0) {
                        // read price.errorShipmentTypeIndex
                        priceErrorShipmentTypeIndex = price != null ? price.getErrorShipmentTypeIndex() : null;
                }
                if ((dirtyFlags & 0x4081L) != 0) {
                        // read price.errorValueAmount
                        priceErrorValueAmount = price != null ? price.getErrorValueAmount() : null;

                        // read (price.errorValueAmount).isEmpty() ? @color/colorText : @color/colorPrimary
                        boolean priceErrorValueAmountJavaLangStringIsEmpty = false;
                        // A null error leaves the flag false, so null is coloured like a real
                        // error: "" gives colorText, while "x" and null both give colorPrimary.
                        if (priceErrorValueAmount != null) {
                            priceErrorValueAmountJavaLangStringIsEmpty = priceErrorValueAmount.isEmpty();
                        }
                        if((dirtyFlags & 0x4081L) != 0) {
                            if(priceErrorValueAmountJavaLangStringIsEmpty) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }

                        // The colour is resolved against the value checkbox's context and later
                        // applied to that checkbox's text.
                        androidColorValuePriceErrorValueAmountJavaLangStringColorColorPrimaryColorColorText = ((priceErrorValueAmountJavaLangStringIsEmpty) ? (getColorFromResource(actPriceCalculationCheckboxValue, R.color.colorText)) : (getColorFromResource(actPriceCalculationCheckboxValue, R.color.colorPrimary)));
                }
                if ((dirtyFlags & 0x4009L) != 0) {
                        // read price.shipmentTypes
                        priceShipmentTypes = price != null ? price.getShipmentTypes() : null;
                }
                if ((dirtyFlags & 0x4801L) != 0) {
                        // read DecimalConverter.ToString(2, price.buyOutAmount)
                        priceBuyOutAmountDecimalToStringPriceBuyOutAmountJavaLangString = DecimalConverter.ToString(2, price != null ? price.getBuyOutAmount() : null);
                }
                if ((dirtyFlags & 0x4101L) != 0) {
                        // read DecimalConverter.ToString(2, price.valueAmount)
                        priceDecimalToStringPriceValueAmountJavaLangString = DecimalConverter.ToString(2, price != null ? price.getValueAmount() : null);
                }
                // With no model the index is 0, so the spinner's first item is selected.
                if ((dirtyFlags & 0x4005L) != 0) {
                        // read price.shipmentTypeIndex
                        priceShipmentTypeIndex = price != null ? price.getShipmentTypeIndex() : (int) 0;
                }
                if ((dirtyFlags & 0x4401L) != 0) {
                        // read price.errorBuyOutAmount
                        priceErrorBuyOutAmount = price != null ? price.getErrorBuyOutAmount() : null;

                        // read (price.errorBuyOutAmount).isEmpty() ? @color/colorText : @color/colorPrimary
                        boolean priceErrorBuyOutAmountJavaLangStringIsEmpty = false;
                        // Same rule as for the value amount: only an empty, non-null error gives
                        // colorText.
                        if (priceErrorBuyOutAmount != null) {
                            priceErrorBuyOutAmountJavaLangStringIsEmpty = priceErrorBuyOutAmount.isEmpty();
                        }
                        if((dirtyFlags & 0x4401L) != 0) {
                            if(priceErrorBuyOutAmountJavaLangStringIsEmpty) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }

                        androidColorBuyOutPriceErrorBuyOutAmountJavaLangStringColorColorTextColorColorPrimary = getColorFromResource(actPriceCalculationCheckboxBuyout, (priceErrorBuyOutAmountJavaLangStringIsEmpty) ? R.color.colorText : R.color.colorPrimary);
                }
                if ((dirtyFlags & 0x5001L) != 0) {
                        // read price.retDoc
                        priceRetDoc = price != null ? price.isRetDoc() : false;
                }
                if ((dirtyFlags & 0x4041L) != 0) {
                        // read price.value
                        priceValue = price != null ? price.isValue() : false;
                }
                if ((dirtyFlags & 0x4201L) != 0) {
                        // read price.buyOut
                        priceBuyOut = price != null ? price.isBuyOut() : false;
                }
                // Example: a mass change sets 0x20, which matches 0x4021 and reformats mass with
                // one decimal place, but not 0x4011, so the mass error label is left alone.
                if ((dirtyFlags & 0x4021L) != 0) {
                        // read DecimalConverter.ToString(1, price.mass)
                        pricePriceMassStringDecimalToStringPriceMassJavaLangString = DecimalConverter.ToString(1, price != null ? price.getMass() : null);
                }
                if ((dirtyFlags & 0x6001L) != 0) {
                        // read price.smsConfirm
                        priceSmsConfirm = price != null ? price.isSmsConfirm() : false;
                }
                if ((dirtyFlags & 0x4011L) != 0) {
                        // read price.errorMass
                        priceErrorMass = price != null ? price.getErrorMass() : null;
                }
        }
        // Each view is written under exactly the same mask as its read above, so a view never
        // receives a default left over from a skipped read.
        if ((dirtyFlags & 0x4201L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.actPriceCalculationCheckboxBuyout, priceBuyOut);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            this.actPriceCalculationCheckboxBuyout.setTextColor(androidColorBuyOutPriceErrorBuyOutAmountJavaLangStringColorColorTextColorColorPrimary);
        }
        // Listeners are attached only on a full refresh; the nulls mean no other callbacks are
        // set, only the inverse listeners that write into the model.
        if ((dirtyFlags & 0x4000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.actPriceCalculationCheckboxBuyout, (null), actPriceCalculationCheckboxBuyoutandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.actPriceCalculationCheckboxRetDoc, (null), actPriceCalculationCheckboxRetDocandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.actPriceCalculationCheckboxSms, (null), actPriceCalculationCheckboxSmsandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.actPriceCalculationCheckboxValue, (null), actPriceCalculationCheckboxValueandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.actPriceCalculationEditTextBuyout, (null), (null), (null), actPriceCalculationEditTextBuyoutandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.actPriceCalculationEditTextValue, (null), (null), (null), actPriceCalculationEditTextValueandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.actPriceCalculationEditViewMass, (null), (null), (null), actPriceCalculationEditViewMassandroidTextAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.actPriceCalculationSpinnerShType, (null), (null), actPriceCalculationSpinnerShTypeandroidSelectedItemPositionAttrChanged);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.actPriceCalculationCheckboxRetDoc, priceRetDoc);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.actPriceCalculationCheckboxSms, priceSmsConfirm);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.actPriceCalculationCheckboxValue, priceValue);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            this.actPriceCalculationCheckboxValue.setTextColor(androidColorValuePriceErrorValueAmountJavaLangStringColorColorPrimaryColorColorText);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            TextViewBindingAdapter.setText(this.actPriceCalculationEditTextBuyout, priceBuyOutAmountDecimalToStringPriceBuyOutAmountJavaLangString);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            TextViewBindingAdapter.setText(this.actPriceCalculationEditTextValue, priceDecimalToStringPriceValueAmountJavaLangString);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            TextViewBindingAdapter.setText(this.actPriceCalculationEditViewMass, pricePriceMassStringDecimalToStringPriceMassJavaLangString);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            // Applies the model's shipment type index as the spinner's selected position.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.actPriceCalculationSpinnerShType, priceShipmentTypeIndex);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            // Hands the spinner the model's list of shipment types, or null when no model is set.
            this.actPriceCalculationSpinnerShType.setSource(priceShipmentTypes);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            // Passes the mass error text to the required label above the mass field.
            this.actPriceCalculationTextViewMass.setErrorProperty(priceErrorMass);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            // Passes the shipment type error text to the required label above the spinner.
            this.actPriceCalculationTextViewShipType.setErrorProperty(priceErrorShipmentTypeIndex);
        }
    }
    /* flag mapping
        flag 0 (0x1L): price
        flag 1 (0x2L): price.errorShipmentTypeIndex
        flag 2 (0x4L): price.shipmentTypeIndex
        flag 3 (0x8L): price.shipmentTypes
        flag 4 (0x10L): price.errorMass
        flag 5 (0x20L): price.mass
        flag 6 (0x40L): price.value
        flag 7 (0x80L): price.errorValueAmount
        flag 8 (0x100L): price.valueAmount
        flag 9 (0x200L): price.buyOut
        flag 10 (0x400L): price.errorBuyOutAmount
        flag 11 (0x800L): price.buyOutAmount
        flag 12 (0x1000L): price.retDoc
        flag 13 (0x2000L): price.smsConfirm
        flag 14 (0x4000L): listeners / invalidate all
        flag 15 (0x8000L): (price.errorValueAmount).isEmpty() ? @color/colorText : @color/colorPrimary
        flag 16 (0x10000L): (price.errorValueAmount).isEmpty() ? @color/colorText : @color/colorPrimary
        flag 17 (0x20000L): (price.errorBuyOutAmount).isEmpty() ? @color/colorText : @color/colorPrimary
        flag 18 (0x40000L): (price.errorBuyOutAmount).isEmpty() ? @color/colorText : @color/colorPrimary
    flag mapping end*/
}
