/*
 * Binds the call-services form layout to a CallServiceDataViewModel in both directions. The
 * constructor maps the layout's views into a 29-slot array, hands them to the superclass and calls
 * invalidateAll, so the first executeBindings pass fills every widget and also attaches the widget
 * listeners. Model changes arrive through onFieldChange, which turns each observed field id into
 * one bit of mDirtyFlags. executeBindings then takes and clears those bits, and reads and writes
 * only the widgets whose bits are set. Edits made in the widgets flow back through the
 * InverseBindingListener fields, each of which copies one widget value into whatever model is
 * current when it fires. Every method that reads or writes mDirtyFlags does so inside
 * synchronized(this).
 */
package rs.torsalix.userapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import converters.DecimalConverter;
import converters.PhoneConverter;

import rs.torsalix.userapp.R;

import viewModel.CallServiceDataViewModel;

/**
 * Holds one model reference, mCallServiceData, which is inherited, since it is assigned here
 * without being declared. It also holds one word of dirty bits that ties model field ids to widget
 * updates.
 */
public class FragmentCallServicesBindingImpl extends FragmentCallServicesBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that are only looked up by id, and that no expression binds, to
        // fixed slots 18–28 of the bindings array. The private constructor casts slots by these
        // same numbers, so the two must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frg_call_services_data_scroll_view_layout, 18);
        sViewsWithIds.put(R.id.frg_call_services_data_edit_button_send_pre_call, 19);
        sViewsWithIds.put(R.id.frg_call_data_linear_layout_master, 20);
        sViewsWithIds.put(R.id.frg_call_services_data_text_view_payment_by, 21);
        sViewsWithIds.put(R.id.frg_call_services_data_radiogroup_payment_by, 22);
        sViewsWithIds.put(R.id.tv_parent_name, 23);
        sViewsWithIds.put(R.id.frg_call_services_layout_special_services, 24);
        sViewsWithIds.put(R.id.frg_call_services_data_linear_layout_buyout, 25);
        sViewsWithIds.put(R.id.frg_call_services_data_contact_linear_layout_buyout_account, 26);
        sViewsWithIds.put(R.id.frg_call_services_data_linear_layout_sms, 27);
        sViewsWithIds.put(R.id.frg_call_services_data_text_view_reference, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener frgCallServicesDataCheckboxBuyoutandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the buyout checkbox changes state; executeBindings registers it under bit
        // 0x40000. The checkbox is read before the null check, so with no model set the new state
        // is dropped and the checkbox keeps showing it until the next rebind.
        @Override
        public void onChange() {
            // Inverse of callServiceData.isBuyOut()
            //         is callServiceData.setBuyOut((boolean) callback.getValue())
            boolean callServiceDataIsBuyOut = frgCallServicesDataCheckboxBuyout.isChecked();
            // localize variables for thread safety
            // callServiceData
            CallServiceDataViewModel callServiceData = mCallServiceData;
            // callServiceData != null
            boolean callServiceDataJavaLangObjectNull = false;

            callServiceDataJavaLangObjectNull = (callServiceData) != (null);
            if (callServiceDataJavaLangObjectNull) {
                callServiceData.setBuyOut(callServiceDataIsBuyOut);
            }
        }
    };
    /**
     * This is the same pattern for the SMS checkbox. It is the reverse of the setChecked call that
     * executeBindings makes under bit 0x400, and it writes to setSmsConfirm.
     */
    private InverseBindingListener frgCallServicesDataCheckboxSmsandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of callServiceData.isSmsConfirm()
            //         is callServiceData.setSmsConfirm((boolean) callback.getValue())
            boolean callServiceDataIsSmsConfirm = frgCallServicesDataCheckboxSms.isChecked();
            // localize variables for thread safety
            // callServiceData != null
            boolean callServiceDataJavaLangObjectNull = false;
            // callServiceData
            CallServiceDataViewModel callServiceData = mCallServiceData;

            callServiceDataJavaLangObjectNull = (callServiceData) != (null);
            if (callServiceDataJavaLangObjectNull) {
                callServiceData.setSmsConfirm(callServiceDataIsSmsConfirm);
            }
        }
    };
    /**
     * getTextString turns the EditText's current text into a String, and the setter receives it
     * unconverted. An emptied field therefore stores an empty string, not null.
     */
    private InverseBindingListener frgCallServicesDataContactEditTextAccount1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of callServiceData.getBuyOutAccount_1()
            //         is callServiceData.setBuyOutAccount_1((java.lang.String) callback.getValue())
            // localize variables for thread safety
            // callServiceData
            CallServiceDataViewModel callServiceData = mCallServiceData;
            // callServiceData != null
            boolean callServiceDataJavaLangObjectNull = false;
            java.lang.String callServiceDataframgCallServicesDataContactEditTextAccount1androidTextAttrChanged = null;

            callServiceDataframgCallServicesDataContactEditTextAccount1androidTextAttrChanged = TextViewBindingAdapter.getTextString(frgCallServicesDataContactEditTextAccount1);
            callServiceDataJavaLangObjectNull = (callServiceData) != (null);
            if (callServiceDataJavaLangObjectNull) {
                callServiceData.setBuyOutAccount_1(callServiceDataframgCallServicesDataContactEditTextAccount1androidTextAttrChanged);
            }
        }
    };
    /**
     * This is the same as the first account field, but for the second account box and
     * setBuyOutAccount_2.
     */
    private InverseBindingListener frgCallServicesDataContactEditTextAccount2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of callServiceData.getBuyOutAccount_2()
            //         is callServiceData.setBuyOutAccount_2((java.lang.String) callback.getValue())
            // localize variables for thread safety
            // callServiceData != null
            boolean callServiceDataJavaLangObjectNull = false;
            // callServiceData
            CallServiceDataViewModel callServiceData = mCallServiceData;
            java.lang.String callServiceDataframgCallServicesDataContactEditTextAccount2androidTextAttrChanged = null;

            callServiceDataframgCallServicesDataContactEditTextAccount2androidTextAttrChanged = TextViewBindingAdapter.getTextString(frgCallServicesDataContactEditTextAccount2);
            callServiceDataJavaLangObjectNull = (callServiceData) != (null);
            if (callServiceDataJavaLangObjectNull) {
                callServiceData.setBuyOutAccount_2(callServiceDataframgCallServicesDataContactEditTextAccount2androidTextAttrChanged);
            }
        }
    };
    /**
     * This is the same as the first account field, but for the third account box and
     * setBuyOutAccount_3.
     */
    private InverseBindingListener frgCallServicesDataContactEditTextAccount3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of callServiceData.getBuyOutAccount_3()
            //         is callServiceData.setBuyOutAccount_3((java.lang.String) callback.getValue())
            // localize variables for thread safety
            // callServiceData
            CallServiceDataViewModel callServiceData = mCallServiceData;
            // callServiceData != null
            boolean callServiceDataJavaLangObjectNull = false;
            java.lang.String callServiceDataframgCallServicesDataContactEditTextAccount3androidTextAttrChanged = null;

            callServiceDataframgCallServicesDataContactEditTextAccount3androidTextAttrChanged = TextViewBindingAdapter.getTextString(frgCallServicesDataContactEditTextAccount3);
            callServiceDataJavaLangObjectNull = (callServiceData) != (null);
            if (callServiceDataJavaLangObjectNull) {
                callServiceData.setBuyOutAccount_3(callServiceDataframgCallServicesDataContactEditTextAccount3androidTextAttrChanged);
            }
        }
    };
    /**
     * The typed text is parsed with DecimalConverter.ToDecimal and the first argument 2.
     * executeBindings passes the same 2 to ToString for this field, so display and parsing use
     * matching arguments.
     */
    private InverseBindingListener frgCallServicesDataEditTextBuyoutValueandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of DecimalConverter.ToString(2,callServiceData.getBuyOutValue())
            //         is callServiceData.setBuyOutValue(DecimalConverter.ToDecimal(2,callback.getValue()))
            // localize variables for thread safety
            // callServiceData
            CallServiceDataViewModel callServiceData = mCallServiceData;
            // callServiceData != null
            boolean callServiceDataJavaLangObjectNull = false;
            String callServiceDataframgCallServicesDataEditTextBuyoutValueandroidTextAttrChanged = null;

            callServiceDataframgCallServicesDataEditTextBuyoutValueandroidTextAttrChanged = TextViewBindingAdapter.getTextString(frgCallServicesDataEditTextBuyoutValue);
            callServiceDataJavaLangObjectNull = (callServiceData) != (null);
            if (callServiceDataJavaLangObjectNull) {
                DecimalConverter.ToDecimal(2,callServiceDataframgCallServicesDataEditTextBuyoutValueandroidTextAttrChanged);
                callServiceData.setBuyOutValue(DecimalConverter.ToDecimal(2, callServiceDataframgCallServicesDataEditTextBuyoutValueandroidTextAttrChanged));
            }
        }
    };
    /**
     * This copies the free-text content field straight into setContent, without conversion.
     */
    private InverseBindingListener frgCallServicesDataEditTextContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of callServiceData.getContent()
            //         is callServiceData.setContent((java.lang.String) callback.getValue())
            // localize variables for thread safety
            // callServiceData
            CallServiceDataViewModel callServiceData = mCallServiceData;
            // callServiceData != null
            boolean callServiceDataJavaLangObjectNull = false;
            java.lang.String callServiceDataframgCallServicesDataEditTextContentandroidTextAttrChanged = null;

            callServiceDataframgCallServicesDataEditTextContentandroidTextAttrChanged = TextViewBindingAdapter.getTextString(frgCallServicesDataEditTextContent);
            callServiceDataJavaLangObjectNull = (callServiceData) != (null);
            if (callServiceDataJavaLangObjectNull) {
                callServiceData.setContent(callServiceDataframgCallServicesDataEditTextContentandroidTextAttrChanged);
            }
        }
    };
    /**
     * Display and storage use different converters here. executeBindings shows
     * PhoneConverter.ToString of the stored number, and this listener stores
     * PhoneConverter.ToBtpFormat of the typed text. The string the model keeps can therefore
     * differ from what the user sees, and it is rewritten in display form if the model reports
     * field id 66.
     */
    private InverseBindingListener frgCallServicesDataEditTextSmsandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of PhoneConverter.ToString(callServiceData.getSMSPhoneNumber())
            //         is callServiceData.setSMSPhoneNumber(PhoneConverter.ToBtpFormat(callback.getValue()))
            // localize variables for thread safety
            // callServiceData
            CallServiceDataViewModel callServiceData = mCallServiceData;
            // callServiceData != null
            boolean callServiceDataJavaLangObjectNull = false;
            java.lang.String call = null;

            call = TextViewBindingAdapter.getTextString(frgCallServicesDataEditTextSms);
            callServiceDataJavaLangObjectNull = (callServiceData) != (null);
            if (callServiceDataJavaLangObjectNull) {
                PhoneConverter.ToBtpFormat(call);
                callServiceData.setSMSPhoneNumber(PhoneConverter.ToBtpFormat(call));
            }
        }
    };
    /**
     * This copies the reference text into setReferenceID unchanged.
     */
    private InverseBindingListener frgCallServicesDataEditViewReferenceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of callServiceData.getReferenceID()
            //         is callServiceData.setReferenceID((java.lang.String) callback.getValue())
            // localize variables for thread safety
            // callServiceData
            CallServiceDataViewModel callServiceData = mCallServiceData;
            // callServiceData != null
            boolean callServiceDataJavaLangObjectNull = false;
            java.lang.String callServiceDataframgCallServicesDataEditViewReferenceandroidTextAttrChanged = null;

            callServiceDataframgCallServicesDataEditViewReferenceandroidTextAttrChanged = TextViewBindingAdapter.getTextString(frgCallServicesDataEditViewReference);
            callServiceDataJavaLangObjectNull = (callServiceData) != (null);
            if (callServiceDataJavaLangObjectNull) {
                callServiceData.setReferenceID(callServiceDataframgCallServicesDataEditViewReferenceandroidTextAttrChanged);
            }
        }
    };
    /**
     * Mass uses 1 as the converter's first argument, both here and in executeBindings's ToString
     * call. By contrast, buyout value uses 2 in both places.
     */
    private InverseBindingListener frgCallServicesDataEditviewMassandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of DecimalConverter.ToString(1,callServiceData.getMass())
            //         is callServiceData.setMass(DecimalConverter.ToDecimal(1,callback.getValue()))
            // localize variables for thread safety
            // callServiceData != null
            boolean callServiceDataJavaLangObjectNull = false;
            // callServiceData
            CallServiceDataViewModel callServiceData = mCallServiceData;
            String callServiceDataframgCallServicesDataEditviewMassandroidTextAttrChanged = null;

            callServiceDataframgCallServicesDataEditviewMassandroidTextAttrChanged = TextViewBindingAdapter.getTextString(frgCallServicesDataEditviewMass);
            callServiceDataJavaLangObjectNull = (callServiceData) != (null);
            if (callServiceDataJavaLangObjectNull) {
                DecimalConverter.ToDecimal(1,callServiceDataframgCallServicesDataEditviewMassandroidTextAttrChanged);
                callServiceData.setMass(DecimalConverter.ToDecimal(1, callServiceDataframgCallServicesDataEditviewMassandroidTextAttrChanged));
            }
        }
    };
    /**
     * Each payment radio button has its own listener and its own model boolean. When the
     * RadioGroup moves the check from one button to the other, both buttons change state, so both
     * listeners fire and each setter receives its own button's state.
     */
    private InverseBindingListener frgCallServicesDataRadiobuttonPaymentByReceipientandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of callServiceData.isPaymentByRecipient()
            //         is callServiceData.setPaymentByRecipient((boolean) callback.getValue())
            boolean callServiceDataIsPaymentByRecipient = frgCallServicesDataRadiobuttonPaymentByReceipient.isChecked();
            // localize variables for thread safety
            // callServiceData != null
            boolean callServiceDataJavaLangObjectNull = false;
            // callServiceData
            CallServiceDataViewModel callServiceData = mCallServiceData;

            callServiceDataJavaLangObjectNull = (callServiceData) != (null);
            if (callServiceDataJavaLangObjectNull) {
                callServiceData.setPaymentByRecipient(callServiceDataIsPaymentByRecipient);
            }
        }
    };
    /**
     * The sender radio button is tied to the PaymentByPickUp pair of methods, not to a
     * sender-named property. Changing this listener without changing the setChecked call under bit
     * 0x2 would break the round trip.
     */
    private InverseBindingListener frgCallServicesDataRadiobuttonPaymentBySenderandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of callServiceData.isPaymentByPickUp()
            //         is callServiceData.setPaymentByPickUp((boolean) callback.getValue())
            boolean callServiceDataIsPaymentByPickUp = frgCallServicesDataRadiobuttonPaymentBySender.isChecked();
            // localize variables for thread safety
            // callServiceData != null
            boolean callServiceDataJavaLangObjectNull = false;
            // callServiceData
            CallServiceDataViewModel callServiceData = mCallServiceData;

            callServiceDataJavaLangObjectNull = (callServiceData) != (null);
            if (callServiceDataJavaLangObjectNull) {
                callServiceData.setPaymentByPickUp(callServiceDataIsPaymentByPickUp);
            }
        }
    };

    /**
     * 29 is the length of the bindings array, one entry for each slot 0–28 that the private
     * constructor reads.
     */
    public FragmentCallServicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observable slots. Only slot 0 exists; it holds the
     * model registered in setCallServiceData and is checked in onFieldChange. Each cast must match
     * the view type at that slot in the layout, otherwise construction fails with
     * ClassCastException.
     */
    private FragmentCallServicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[10]
            , (rs.torsalix.corelibrary.controls.DexEditText) bindings[5]
            , (rs.torsalix.corelibrary.controls.DexEditText) bindings[6]
            , (rs.torsalix.corelibrary.controls.DexEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[26]
            , (rs.torsalix.corelibrary.controls.SafeButton) bindings[19]
            , (rs.torsalix.corelibrary.controls.DexEditText) bindings[9]
            , (rs.torsalix.corelibrary.controls.DexAutoCompleteEditText) bindings[16]
            , (rs.torsalix.corelibrary.controls.DexEditText) bindings[12]
            , (rs.torsalix.corelibrary.controls.DexEditText) bindings[17]
            , (rs.torsalix.corelibrary.controls.DexEditText) bindings[14]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioGroup) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (rs.torsalix.corelibrary.controls.DexRequiredTextView) bindings[8]
            , (rs.torsalix.corelibrary.controls.DexRequiredTextView) bindings[4]
            , (rs.torsalix.corelibrary.controls.DexRequiredTextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (rs.torsalix.corelibrary.controls.DexRequiredTextView) bindings[11]
            , (rs.torsalix.corelibrary.controls.DexRequiredTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[23]
            );
        // Slots 0–17 are the views that bindings write to, and mapBindings found them through
        // their layout tags. Those tags are cleared here once used, and setRootTag below stores
        // this binding on the root view.
        this.frgCallServicesDataCheckboxBuyout.setTag(null);
        this.frgCallServicesDataCheckboxSms.setTag(null);
        this.frgCallServicesDataContactEditTextAccount1.setTag(null);
        this.frgCallServicesDataContactEditTextAccount2.setTag(null);
        this.frgCallServicesDataContactEditTextAccount3.setTag(null);
        this.frgCallServicesDataEditTextBuyoutValue.setTag(null);
        this.frgCallServicesDataEditTextContent.setTag(null);
        this.frgCallServicesDataEditTextSms.setTag(null);
        this.frgCallServicesDataEditViewReference.setTag(null);
        this.frgCallServicesDataEditviewMass.setTag(null);
        this.frgCallServicesDataRadiobuttonPaymentByReceipient.setTag(null);
        this.frgCallServicesDataRadiobuttonPaymentBySender.setTag(null);
        this.frgCallServicesDataTextViewBuyout.setTag(null);
        this.frgCallServicesDataTextViewBuyoutAccount.setTag(null);
        this.frgCallServicesDataTextViewContent.setTag(null);
        this.frgCallServicesDataTextViewSms.setTag(null);
        this.frgCallServicesDataTextviewMass.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets only bit 0x40000. Every mask in executeBindings contains that bit, so the
        // first pass refreshes every widget and attaches all the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns instead of ORing. The bits it drops lose nothing, because 0x40000 alone
        // passes every test in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true whenever any bit is set. That includes the all-ones start value the field
        // has before the constructor reaches invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the only variable id this binding accepts. Any other id returns false so the caller
        // can tell it was not handled. An object of another type under id 2 throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setCallServiceData((CallServiceDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallServiceData(@Nullable CallServiceDataViewModel CallServiceData) {
        // updateRegistration moves observation of slot 0 from the old model to the new one, or to
        // nothing if null is passed. From then on, property changes of the new model reach
        // onFieldChange. Only bit 0x1 is set, so every value is re-read, but the listeners
        // attached under 0x40000 are left in place.
        updateRegistration(0, CallServiceData);
        this.mCallServiceData = CallServiceData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of this binding under the same id 2 that setVariable uses, then
        // schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other slot returns false and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeCallServiceData((CallServiceDataViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model field id into one dirty bit; the masks in executeBindings fix which widgets
     * each bit refreshes. Example: field id 58 sets 0x2, and of the masks only 0x40003 contains
     * 0x2, so only the sender radio button is refreshed. Field id 0 sets 0x1, which every mask
     * contains, so it refreshes everything.
     */
    private boolean onChangeCallServiceData(CallServiceDataViewModel callServiceData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 58) {
            // 0x2 is read under 0x40003, where isPaymentByPickUp drives the sender radio button.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 59) {
            // 0x4 is read under 0x40005, where isPaymentByRecipient drives the recipient radio
            // button.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // 0x8 is read under 0x40009, where isBuyOut drives the buyout checkbox.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 44) {
            // 0x10 is read under 0x40011, where getErrorSenderBuyOutAccount drives the error on
            // the buyout account label.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // Bits 0x20, 0x40 and 0x80, set for field ids 11, 12 and 13, refresh account fields 1,
            // 2 and 3 in that order.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 31) {
            // 0x100 is read under 0x40101, where getErrorBuyOutValue drives the error on the
            // buyout label.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 15) {
            // 0x200 is read under 0x40201, where the buyout value text is refreshed through
            // DecimalConverter.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 82) {
            // 0x400 is read under 0x40401, where isSmsConfirm drives the SMS checkbox.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 43) {
            // 0x800 is read under 0x40801, where getErrorSMSPhoneNumber drives the error on the
            // SMS label.
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 66) {
            // 0x1000 is read under 0x41001, where the SMS number text is refreshed through
            // PhoneConverter.ToString.
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 37) {
            // 0x2000 is read under 0x42001, where getErrorMass drives the error on the mass label.
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 52) {
            // 0x4000 is read under 0x44001, where the mass text is refreshed through
            // DecimalConverter.
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            // 0x8000 is read under 0x48001, where getErrorContent drives the error on the content
            // label.
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 24) {
            // 0x10000 is read under 0x50001, where getContent drives the content field.
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 64) {
            // 0x20000 is read under 0x60001, where getReferenceID drives the reference field.
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // An unlisted field id returns false; the change is ignored and no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A model change that arrives while
        // widgets are being written then sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the model is null. Text fields bound without a
        // converter then receive null, and the checkboxes and radio buttons are set unchecked.
        java.lang.String callServiceDataBuyOutAccount1 = null;
        java.lang.String callServiceDataBuyOutAccount3 = null;
        java.lang.String callServiceDataErrorBuyOutValue = null;
        boolean callServiceDataIsPaymentByRecipient = false;
        java.lang.String callServiceDataReferenceID = null;
        java.lang.String callServiceDataContent = null;
        java.lang.String callServiceDataErrorMass = null;
        boolean callServiceDataIsSmsConfirm = false;
        java.lang.String callServiceDataSMSPhoneNumber = null;
        boolean callServiceDataIsPaymentByPickUp = false;
        boolean callServiceDataIsBuyOut = false;
        java.lang.String callServiceDataBuyOutAccount2 = null;
        java.lang.String callServiceDataErrorContent = null;
        java.lang.String callServiceDataErrorSenderBuyOutAccount = null;
        java.lang.String converterPhoneToStringCallServiceDataSMSPhoneNumber = null;
        java.lang.String callServiceDataErrorSMSPhoneNumber = null;
        java.lang.String converterDecimalToStringCallServiceDataBuyOutValueCallServiceDataBuyOutValue = null;
        java.lang.String converterDecimalToStringCallServiceDataMassCallServiceDataMass = null;
        // The model is read once into a local, so every read in this pass uses the same model even
        // if setCallServiceData runs meanwhile.
        CallServiceDataViewModel callServiceData = mCallServiceData;


        // 0x7ffff covers bits 0–18, which are all the bits that onChangeCallServiceData and
        // invalidateAll can set.
        if ((dirtyFlags & 0x7ffffL) != 0) {


                // Each test is its field's own bit, plus 0x1 for a new model, plus 0x40000 for a
                // full rebind. Example: 0x40021 passes for field id 11 (0x20), after
                // setCallServiceData, or after invalidateAll.
                if ((dirtyFlags & 0x40021L) != 0) {
                        if (callServiceData != null) {
                            // read callServiceData.getBuyOutAccount_1()
                            callServiceDataBuyOutAccount1 = callServiceData.getBuyOutAccount_1();
                        }
                }
                if ((dirtyFlags & 0x40081L) != 0) {
                        if (callServiceData != null) {
                            // read callServiceData.getBuyOutAccount_3()
                            callServiceDataBuyOutAccount3 = callServiceData.getBuyOutAccount_3();
                        }
                }
                if ((dirtyFlags & 0x40101L) != 0) {
                        if (callServiceData != null) {
                            // read callServiceData.getErrorBuyOutValue()
                            callServiceDataErrorBuyOutValue = callServiceData.getErrorBuyOutValue();
                        }
                }
                if ((dirtyFlags & 0x40005L) != 0) {
                        if (callServiceData != null) {
                            // read callServiceData.isPaymentByRecipient()
                            callServiceDataIsPaymentByRecipient = callServiceData.isPaymentByRecipient();
                        }
                }
                // Unlike the plain getters, the converter is called even when the model is null;
                // it then receives a null mass, and its result still goes to the mass field.
                if ((dirtyFlags & 0x44001L) != 0) {
                        // read DecimalConverter.ToString(1,callServiceData.getMass())
                        converterDecimalToStringCallServiceDataMassCallServiceDataMass = DecimalConverter.ToString(1, callServiceData != null ? callServiceData.getMass() : null);
                }
                if ((dirtyFlags & 0x60001L) != 0) {
                        if (callServiceData != null) {
                            // read callServiceData.getReferenceID()
                            callServiceDataReferenceID = callServiceData.getReferenceID();
                        }
                }
                if ((dirtyFlags & 0x50001L) != 0) {
                        if (callServiceData != null) {
                            // read callServiceData.getContent()
                            callServiceDataContent = callServiceData.getContent();
                        }
                }
                // The first argument 2 matches the one the buyout value's inverse listener passes
                // to ToDecimal.
                if ((dirtyFlags & 0x40201L) != 0) {
                        // read DecimalConverter.ToString(2,callServiceData.getBuyOutValue())
                        converterDecimalToStringCallServiceDataBuyOutValueCallServiceDataBuyOutValue = DecimalConverter.ToString(2, callServiceData != null ? callServiceData.getBuyOutValue() : null);
                }
                if ((dirtyFlags & 0x42001L) != 0) {
                        if (callServiceData != null) {
                            // read callServiceData.getErrorMass()
                            callServiceDataErrorMass = callServiceData.getErrorMass();
                        }
                }
                if ((dirtyFlags & 0x40401L) != 0) {
                        if (callServiceData != null) {
                            // read callServiceData.isSmsConfirm()
                            callServiceDataIsSmsConfirm = callServiceData.isSmsConfirm();
                        }
                }
                // The raw number only feeds PhoneConverter.ToString; the SMS field receives the
                // converted string, not the stored one.
                if ((dirtyFlags & 0x41001L) != 0) {
                        if (callServiceData != null) {
                            // read callServiceData.getSMSPhoneNumber()
                            callServiceDataSMSPhoneNumber = callServiceData.getSMSPhoneNumber();
                        }
                        // read PhoneConverter.ToString(callServiceData.getSMSPhoneNumber())
                        converterPhoneToStringCallServiceDataSMSPhoneNumber = PhoneConverter.ToString(callServiceDataSMSPhoneNumber);
                }
                if ((dirtyFlags & 0x40003L) != 0) {
                        if (callServiceData != null) {
                            // read callServiceData.isPaymentByPickUp()
                            callServiceDataIsPaymentByPickUp = callServiceData.isPaymentByPickUp();
                        }
                }
                if ((dirtyFlags & 0x40009L) != 0) {
                        if (callServiceData != null) {
                            // read callServiceData.isBuyOut()
                            callServiceDataIsBuyOut = callServiceData.isBuyOut();
                        }
                }
                if ((dirtyFlags & 0x40041L) != 0) {
                        if (callServiceData != null) {
                            // read callServiceData.getBuyOutAccount_2()
                            callServiceDataBuyOutAccount2 = callServiceData.getBuyOutAccount_2();
                        }
                }
                if ((dirtyFlags & 0x48001L) != 0) {
                        if (callServiceData != null) {
                            // read callServiceData.getErrorContent()
                            callServiceDataErrorContent = callServiceData.getErrorContent();
                        }
                }
                if ((dirtyFlags & 0x40011L) != 0) {
                        if (callServiceData != null) {
                            // read callServiceData.getErrorSenderBuyOutAccount()
                            callServiceDataErrorSenderBuyOutAccount = callServiceData.getErrorSenderBuyOutAccount();
                        }
                }
                if ((dirtyFlags & 0x40801L) != 0) {
                        if (callServiceData != null) {
                            // read callServiceData.getErrorSMSPhoneNumber()
                            callServiceDataErrorSMSPhoneNumber = callServiceData.getErrorSMSPhoneNumber();
                        }
                }
        }

            // Widgets are written under the same masks as the reads above. A widget is therefore
            // only written in a pass where its value was read, and never receives a stale default.
            if ((dirtyFlags & 0x40009L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.frgCallServicesDataCheckboxBuyout, callServiceDataIsBuyOut);
            }
            // Listeners are attached only under 0x40000, which only invalidateAll sets. A model
            // swap (bit 0x1) keeps them, and because each one reads mCallServiceData when it
            // fires, it writes to the current model.
            if ((dirtyFlags & 0x40000L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.frgCallServicesDataCheckboxBuyout, (android.widget.CompoundButton.OnCheckedChangeListener)null, frgCallServicesDataCheckboxBuyoutandroidCheckedAttrChanged);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.frgCallServicesDataCheckboxSms, (android.widget.CompoundButton.OnCheckedChangeListener)null, frgCallServicesDataCheckboxSmsandroidCheckedAttrChanged);
                // The before, on and after TextWatcher slots are null, so text changes drive only
                // the inverse listener given last.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgCallServicesDataContactEditTextAccount1, null, null, null, frgCallServicesDataContactEditTextAccount1androidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgCallServicesDataContactEditTextAccount2, null, null, null, frgCallServicesDataContactEditTextAccount2androidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgCallServicesDataContactEditTextAccount3, null, null, null, frgCallServicesDataContactEditTextAccount3androidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgCallServicesDataEditTextBuyoutValue, null, null, null, frgCallServicesDataEditTextBuyoutValueandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgCallServicesDataEditTextContent, null, null, null, frgCallServicesDataEditTextContentandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgCallServicesDataEditTextSms, null, null, null, frgCallServicesDataEditTextSmsandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgCallServicesDataEditViewReference, null, null, null, frgCallServicesDataEditViewReferenceandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgCallServicesDataEditviewMass, null, null, null, frgCallServicesDataEditviewMassandroidTextAttrChanged);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.frgCallServicesDataRadiobuttonPaymentByReceipient, (android.widget.CompoundButton.OnCheckedChangeListener)null, frgCallServicesDataRadiobuttonPaymentByReceipientandroidCheckedAttrChanged);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.frgCallServicesDataRadiobuttonPaymentBySender, (android.widget.CompoundButton.OnCheckedChangeListener)null, frgCallServicesDataRadiobuttonPaymentBySenderandroidCheckedAttrChanged);
            }
            if ((dirtyFlags & 0x40401L) != 0) {

                // Under 0x40401 the SMS checkbox gets isSmsConfirm; this write can fire its own
                // inverse listener, which copies the same value back.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.frgCallServicesDataCheckboxSms, callServiceDataIsSmsConfirm);
            }
            if ((dirtyFlags & 0x40021L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frgCallServicesDataContactEditTextAccount1, callServiceDataBuyOutAccount1);
            }
            if ((dirtyFlags & 0x40041L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frgCallServicesDataContactEditTextAccount2, callServiceDataBuyOutAccount2);
            }
            if ((dirtyFlags & 0x40081L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frgCallServicesDataContactEditTextAccount3, callServiceDataBuyOutAccount3);
            }
            if ((dirtyFlags & 0x40201L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frgCallServicesDataEditTextBuyoutValue, converterDecimalToStringCallServiceDataBuyOutValueCallServiceDataBuyOutValue);
            }
            if ((dirtyFlags & 0x50001L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frgCallServicesDataEditTextContent, callServiceDataContent);
            }
            if ((dirtyFlags & 0x41001L) != 0) {

                // The SMS field is written in display form, and its listener converts each edit
                // back with ToBtpFormat.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frgCallServicesDataEditTextSms, converterPhoneToStringCallServiceDataSMSPhoneNumber);
            }
            if ((dirtyFlags & 0x60001L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frgCallServicesDataEditViewReference, callServiceDataReferenceID);
            }
            if ((dirtyFlags & 0x44001L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frgCallServicesDataEditviewMass, converterDecimalToStringCallServiceDataMassCallServiceDataMass);
            }
            // A RadioGroup keeps at most one child checked. If both model flags are true, the
            // order of these two writes, recipient first and sender second, decides which button
            // stays checked.
            if ((dirtyFlags & 0x40005L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.frgCallServicesDataRadiobuttonPaymentByReceipient, callServiceDataIsPaymentByRecipient);
            }
            if ((dirtyFlags & 0x40003L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.frgCallServicesDataRadiobuttonPaymentBySender, callServiceDataIsPaymentByPickUp);
            }
            if ((dirtyFlags & 0x40101L) != 0) {

                // Error strings go to the label views, not to the inputs. With no model the labels
                // receive null errors.
                this.frgCallServicesDataTextViewBuyout.setErrorProperty(callServiceDataErrorBuyOutValue);
            }
            if ((dirtyFlags & 0x40011L) != 0) {

                this.frgCallServicesDataTextViewBuyoutAccount.setErrorProperty(callServiceDataErrorSenderBuyOutAccount);
            }
            if ((dirtyFlags & 0x48001L) != 0) {

                this.frgCallServicesDataTextViewContent.setErrorProperty(callServiceDataErrorContent);
            }
            if ((dirtyFlags & 0x40801L) != 0) {

                this.frgCallServicesDataTextViewSms.setErrorProperty(callServiceDataErrorSMSPhoneNumber);
            }
            if ((dirtyFlags & 0x42001L) != 0) {

                this.frgCallServicesDataTextviewMass.setErrorProperty(callServiceDataErrorMass);
            }
    }
    // dirty flag: bit 0 is callServiceData itself, bits 1-17 its observed fields, bit 18 (0x40000L) a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
