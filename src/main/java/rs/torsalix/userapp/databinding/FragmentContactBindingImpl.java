/*
 * Keeps a contact-details form in step with a CallContactViewModel in both directions. Setting the
 * view model, or the view model reporting a property change through onFieldChange, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, rereads
 * only the getters whose bits are set, and pushes the values into the edit texts, error labels,
 * label colors and visibility. In the other direction, one InverseBindingListener per edit text
 * copies typed text back through the matching setter. mDirtyFlags is the state both paths share,
 * and every read and write of it after construction happens under the instance lock.
 */
package rs.torsalix.userapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import converters.BindingAdapters;
import converters.PhoneConverter;

import rs.torsalix.corelibrary.controls.DexAutoCompleteEditText;
import rs.torsalix.corelibrary.controls.DexEditText;
import rs.torsalix.corelibrary.controls.DexRequiredTextView;
import rs.torsalix.corelibrary.controls.SafeButton;
import rs.torsalix.userapp.R;

import viewModel.CallContactViewModel;

public class FragmentContactBindingImpl extends FragmentContactBinding  {

    /**
     * No included sub-layouts are bound by this layout, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that carry an id but no binding expression. Each gets a fixed slot in the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 21 to 27 set here must match the indexes the private constructor casts back into
        // the base class fields. Moving a view to another slot means changing both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frg_contact_scroll_view, 21);
        sViewsWithIds.put(R.id.frg_contact_scroll_view_layout, 22);
        sViewsWithIds.put(R.id.frg_contact_linear_layout_main, 23);
        sViewsWithIds.put(R.id.frg_contact_linear_layout_text_address, 24);
        sViewsWithIds.put(R.id.frg_contact_linear_layout_address, 25);
        sViewsWithIds.put(R.id.frg_contact_text_view_address2, 26);
        sViewsWithIds.put(R.id.frg_contact_text_view_cname, 27);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind. The
     * constructor's invalidateAll then replaces it with 0x800000 alone. Bits 0x1 to 0x400000 each
     * stand for one view model property, with 0x1 standing for the view model itself or all of its
     * properties. Bit 0x800000 requests a full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and fills an array of 28 slots, indexes 0 to 27, one
     * per bound or id-carrying view. The private constructor then casts those slots into the typed
     * fields.
     */
    public FragmentContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single registration slot 0
        // that setCallContactViewModel and onFieldChange use for the view model. The casts must
        // follow the base constructor's parameter order, and each cast index must match the slot
        // mapBindings gave that view.
        super(bindingComponent, root, 1
            , (SafeButton) bindings[1]
            , (DexEditText) bindings[18]
            , (DexEditText) bindings[19]
            , (DexEditText) bindings[20]
            , (DexAutoCompleteEditText) bindings[6]
            , (DexEditText) bindings[10]
            , (DexEditText) bindings[11]
            , (DexEditText) bindings[13]
            , (DexEditText) bindings[15]
            , (DexEditText) bindings[7]
            , (DexAutoCompleteEditText) bindings[9]
            , (DexAutoCompleteEditText) bindings[3]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[24]
            , (ConstraintLayout) bindings[0]
            , (ScrollView) bindings[21]
            , (ConstraintLayout) bindings[22]
            , (TextView) bindings[26]
            , (TextView) bindings[16]
            , (TextView) bindings[27]
            , (DexRequiredTextView) bindings[12]
            , (TextView) bindings[14]
            , (DexRequiredTextView) bindings[8]
            , (DexRequiredTextView) bindings[4]
            , (DexRequiredTextView) bindings[5]
            , (DexRequiredTextView) bindings[2]
            );
        // Clears the tags that marked each bound view during mapping, so the views carry no
        // mapping tags once the fields hold them.
        this.frgContactButtonSave.setTag(null);
        this.frgContactEditTextAccount1.setTag(null);
        this.frgContactEditTextAccount2.setTag(null);
        this.frgContactEditTextAccount3.setTag(null);
        this.frgContactEditTextAddress.setTag(null);
        this.frgContactEditTextAddress2.setTag(null);
        this.frgContactEditTextCname.setTag(null);
        this.frgContactEditTextCphone.setTag(null);
        this.frgContactEditTextEmail.setTag(null);
        this.frgContactEditTextHouseNumber.setTag(null);
        this.frgContactEditTextTown.setTag(null);
        this.frgContactEdittextName.setTag(null);
        this.frgContactLinearLayoutBuyoutAccount.setTag(null);
        this.frgContactMasterLayout.setTag(null);
        this.frgContactTextViewBuyoutAccount.setTag(null);
        this.frgContactTextViewCphone.setTag(null);
        this.frgContactTextViewEmail.setTag(null);
        this.frgContactTextViewTown.setTag(null);
        this.frgContactTextviewAddress.setTag(null);
        this.frgContactTextviewHouseNumber.setTag(null);
        this.frgContactTextviewName.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Schedules the first full bind. Only that full-rebind bit also attaches the text watchers
        // in executeBindings.
        invalidateAll();
    }

    /**
     * Runs through the text watcher that executeBindings attaches to the first account field. On
     * each edit it reads the current text and stores it through setBuyOutAccount_1. It reads
     * mCallContactViewModel on every call, so swapping the view model needs no new listener.
     */
    private InverseBindingListener frgContactEditTextAccount1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.BuyOutAccount_1
            //         is viewModel.setBuyOutAccount_1((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(frgContactEditTextAccount1);
            // localize variables for thread safety
            // viewModel
            CallContactViewModel viewModel = mCallContactViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model set, the typed text is kept only in the view. A later bind with a
            // view model overwrites the field with that model's value.
            if (viewModelJavaLangObjectNull) {
                viewModel.setBuyOutAccount_1(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same path as the first account listener, but for the second account field and
     * setBuyOutAccount_2.
     */
    private InverseBindingListener frgContactEditTextAccount2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.BuyOutAccount_2
            //         is viewModel.setBuyOutAccount_2((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(frgContactEditTextAccount2);
            // localize variables for thread safety
            // viewModel
            CallContactViewModel viewModel = mCallContactViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setBuyOutAccount_2(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same path for the third account field and setBuyOutAccount_3.
     */
    private InverseBindingListener frgContactEditTextAccount3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.BuyOutAccount_3
            //         is viewModel.setBuyOutAccount_3((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(frgContactEditTextAccount3);
            // localize variables for thread safety
            // viewModel
            CallContactViewModel viewModel = mCallContactViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setBuyOutAccount_3(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * The address edit text feeds setStreetName. The forward direction in executeBindings reads
     * getStreetName into the same view, so the two directions meet on one property.
     */
    private InverseBindingListener frgContactEditTextAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.StreetName
            //         is viewModel.setStreetName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(frgContactEditTextAddress);
            // localize variables for thread safety
            // viewModel
            CallContactViewModel viewModel = mCallContactViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setStreetName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the second address line into setAddress2 whenever its text changes.
     */
    private InverseBindingListener frgContactEditTextAddress2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.Address2
            //         is viewModel.setAddress2((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(frgContactEditTextAddress2);
            // localize variables for thread safety
            // viewModel
            CallContactViewModel viewModel = mCallContactViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setAddress2(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the cName edit text into setCName.
     */
    private InverseBindingListener frgContactEditTextCnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.CName
            //         is viewModel.setCName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(frgContactEditTextCname);
            // localize variables for thread safety
            // viewModel
            CallContactViewModel viewModel = mCallContactViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setCName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Unlike the other listeners, this one stores the text only after passing it through
     * PhoneConverter.ToBtpFormat. executeBindings displays the stored value through
     * PhoneConverter.ToString, so those two converters decide how the phone number looks on screen
     * and how it is kept in the model.
     */
    private InverseBindingListener frgContactEditTextCphoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.CPhone
            //         is viewModel.setCPhone(PhoneConverter.ToBtpFormat((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(frgContactEditTextCphone);
            // localize variables for thread safety
            // viewModel
            CallContactViewModel viewModel = mCallContactViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                PhoneConverter.ToBtpFormat(((java.lang.String) (callbackArg_0)));

                viewModel.setCPhone(PhoneConverter.ToBtpFormat(((java.lang.String) (callbackArg_0))));
            }
        }
    };
    /**
     * Copies the email edit text into setEmail. Whether the field can be edited at all is set
     * separately by bindEnable in executeBindings.
     */
    private InverseBindingListener frgContactEditTextEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.Email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(frgContactEditTextEmail);
            // localize variables for thread safety
            // viewModel
            CallContactViewModel viewModel = mCallContactViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * The house number edit text feeds setStreetNumber.
     */
    private InverseBindingListener frgContactEditTextHouseNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.StreetNumber
            //         is viewModel.setStreetNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(frgContactEditTextHouseNumber);
            // localize variables for thread safety
            // viewModel
            CallContactViewModel viewModel = mCallContactViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setStreetNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the town edit text into setTown.
     */
    private InverseBindingListener frgContactEditTextTownandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.Town
            //         is viewModel.setTown((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(frgContactEditTextTown);
            // localize variables for thread safety
            // viewModel
            CallContactViewModel viewModel = mCallContactViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setTown(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the name edit text into setName. The view model's errorName is shown on a separate
     * label, not on this field.
     */
    private InverseBindingListener frgContactEdittextNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.Name
            //         is viewModel.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(frgContactEdittextName);
            // localize variables for thread safety
            // viewModel
            CallContactViewModel viewModel = mCallContactViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Assigns rather than ORs, so other pending bits are dropped. Nothing is lost, because
     * 0x800000 is part of every mask in executeBindings: every getter is reread and every view
     * rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is pending, including the all-ones starting value and the bits
     * executeBindings has not yet taken.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 is the only variable this binding accepts. Any other id changes nothing and returns
     * false, so the caller can tell the value was not applied. Passing a non-CallContactViewModel
     * object with id 1 fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setCallContactViewModel((CallContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves the observer in slot 0 to the new model, so its property
     * notifications arrive in onFieldChange with localFieldId 0. Bit 0x1 is in every mask, so the
     * next pass rereads every value from the new model. notifyPropertyChanged(1) tells this
     * binding's own listeners that variable 1 changed, and requestRebind schedules that pass.
     */
    @Override
    public void setCallContactViewModel(@Nullable CallContactViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mCallContactViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered field. Returning true tells the base class to schedule a
     * rebind; false means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CallContactViewModel) object, fieldId);
        }
        return false;
    }
    // Maps a changed view model property id to its dirty flag bit
    private boolean onChangeViewModel(CallContactViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole view model changed, so it sets 0x1, which forces every read.
        // Each other recognised id sets exactly one bit. For example, a name change (54) sets 0x8.
        // In executeBindings only the masks containing 0x8 match (0x800009 for the read and the
        // write), so only getName is called and only the name edit text is rewritten.
        if (fieldId == 0) {
            // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 67) {
            // saveVisible
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 38) {
            // errorName
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 54) {
            // name
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 46) {
            // errorStreetName
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 47) {
            // errorStreetNumber
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 83) {
            // streetName
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 84) {
            // streetNumber
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // errorTown
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 86) {
            // town
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // address2
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 16) {
            // cName
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // errorCPhone
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 17) {
            // cPhone
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 19) {
            // canChangePhone
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 36) {
            // errorEmail
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 27) {
            // email
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 18) {
            // canChangeEmail
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 29) {
            // errorBuyOutAccount
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // buyOutAccountVisible
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // buyOutAccount_1
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 12) {
            // buyOutAccount_2
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // buyOutAccount_3
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        // An id not listed above returns false and no rebind is requested for it.
        return false;
    }

    /**
     * Runs when a requested rebind executes. It reads only the properties whose bits, or the 0x1
     * or 0x800000 bits, are set, then writes only the matching views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A property change that arrives while the
        // views are being written sets a new bit in mDirtyFlags and causes another pass, instead
        // of being cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0. With a null view model they keep those defaults,
        // so the views are given null text, false flags and the default error color. Any value
        // whose mask did not match is never written, because each write uses the same mask as its
        // read.
        int viewModelBuyOutAccountVisibleViewModelErrorBuyOutAccountGetColorFrgContactTextViewBuyoutAccountColorColorTextColorColorPrimaryJavaLangObjectNull = 0;
        java.lang.String viewModelBuyOutAccountGetErrorBuyOutAccount = null;
        boolean viewModelBuyOutAccountVisible = false;
        java.lang.String viewModelCPhone = null;
        java.lang.String viewModelCPhoneToString = null;
        boolean viewModelSaveVisible = false;
        java.lang.String viewModelBuyOutAccount3 = null;
        java.lang.String viewModelCName = null;
        int viewModelCPhoneViewModelErrorCPhoneJavaLangObjectNull = 0;
        java.lang.String viewModelErrorCPhone = null;
        java.lang.String viewModelBuyOutAccount1 = null;
        java.lang.String viewModelEmailGetErrorEmail = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelStreetName = null;
        java.lang.String viewModelErrorTown = null;
        java.lang.String viewModelEmail = null;
        // The view model is read into a local once, so the whole pass works from one model even if
        // setCallContactViewModel runs during it.
        CallContactViewModel viewModel = mCallContactViewModel;
        java.lang.String viewModelTown = null;
        boolean viewModelIsCanChangePhone = false;
        java.lang.String viewModelStreetNumber = null;
        java.lang.String viewModelErrorName = null;
        java.lang.String viewModelBuyOutAccount2 = null;
        java.lang.String viewModelErrorStreetName = null;
        int viewModelEmailViewModelErrorEmailJavaLangObjectNull = 0;
        java.lang.String viewModelErrorStreetNumber = null;
        boolean viewModelIsCanChangeEmail = false;
        java.lang.String viewModelAddress2 = null;

        // 0xffffff covers bits 0x1 through 0x800000. When none of them is set, every read is
        // skipped and the writes below find no matching mask.
        if ((dirtyFlags & 0xffffffL) != 0) {

                // Each mask is the property's own bit OR 0x1 (new view model or all properties) OR
                // 0x800000 (full rebind). For example, 0x800201 = 0x200 for town + 0x1 + 0x800000.
                if ((dirtyFlags & 0x800201L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.Town
                            viewModelTown = viewModel.getTown();
                        }
                }
                if ((dirtyFlags & 0x800801L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.CName
                            viewModelCName = viewModel.getCName();
                        }
                }
                if ((dirtyFlags & 0x800101L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.ErrorTown
                            viewModelErrorTown = viewModel.getErrorTown();
                        }
                }
                // Chooses the phone label color. Only a non-null, empty error string gives
                // colorText; a null or non-empty one gives colorPrimary. Trace: getErrorCPhone
                // returns null, the flag stays false, colorPrimary. It returns "", the flag is
                // true, colorText.
                if ((dirtyFlags & 0x801001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ErrorCPhone
                            viewModelErrorCPhone = viewModel.getErrorCPhone();
                        }

                        boolean viewModelErrorCPhoneEmpty = false;
                        if (viewModelErrorCPhone != null) {
                            viewModelErrorCPhoneEmpty = viewModelErrorCPhone.isEmpty();
                        }
                        if (viewModelErrorCPhoneEmpty) {

                                dirtyFlags |= 0x20000000L;
                        }
                        else {

                                dirtyFlags |= 0x10000000L;
                        }

                        // The color is resolved from the label view's own resources. Only the
                        // resolved int is carried down to the write block.
                        viewModelCPhoneViewModelErrorCPhoneJavaLangObjectNull = getColorFromResource(frgContactTextViewCphone, viewModelErrorCPhoneEmpty ? R.color.colorText : R.color.colorPrimary);
                }
                if ((dirtyFlags & 0x800081L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.StreetNumber
                            viewModelStreetNumber = viewModel.getStreetNumber();
                        }
                }
                // The three account masks differ only in their own bit: 0x900001 = 0x100000 +
                // 0x800000 + 0x1; 0xa00001 uses 0x200000; 0xc00001 uses 0x400000.
                if ((dirtyFlags & 0x900001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.BuyOutAccount_1
                            viewModelBuyOutAccount1 = viewModel.getBuyOutAccount_1();
                        }
                }
                if ((dirtyFlags & 0xc00001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.BuyOutAccount_3
                            viewModelBuyOutAccount3 = viewModel.getBuyOutAccount_3();
                        }
                }
                if ((dirtyFlags & 0x800401L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.Address2
                            viewModelAddress2 = viewModel.getAddress2();
                        }
                }
                if ((dirtyFlags & 0x800009L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.Name
                            viewModelName = viewModel.getName();
                        }
                }
                // 0x800003 adds bit 0x2 (saveVisible) to the common bits; it decides whether the
                // save button is shown.
                if ((dirtyFlags & 0x800003L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isSaveVisible
                            viewModelSaveVisible = viewModel.isSaveVisible();
                        }
                }
                if ((dirtyFlags & 0x800005L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.ErrorName
                            viewModelErrorName = viewModel.getErrorName();
                        }
                }
                if ((dirtyFlags & 0x804001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isCanChangePhone
                            viewModelIsCanChangePhone = viewModel.isCanChangePhone();
                        }
                }
                if ((dirtyFlags & 0x800011L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.ErrorStreetName
                            viewModelErrorStreetName = viewModel.getErrorStreetName();
                        }
                }
                if ((dirtyFlags & 0x800021L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.ErrorStreetNumber
                            viewModelErrorStreetNumber = viewModel.getErrorStreetNumber();
                        }
                }
                // buyOutAccountVisible (bit 0x80000) later drives both the account container and
                // its label.
                if ((dirtyFlags & 0x880001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isBuyOutAccountVisible()
                            viewModelBuyOutAccountVisible = viewModel.isBuyOutAccountVisible();
                        }
                }
                if ((dirtyFlags & 0xa00001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.BuyOutAccount_2
                            viewModelBuyOutAccount2 = viewModel.getBuyOutAccount_2();
                        }
                }
                // PhoneConverter.ToString runs whenever this mask matches, even with a null view
                // model, in which case it is passed null. Its result, not the raw getCPhone value,
                // is what the phone field shows.
                if ((dirtyFlags & 0x802001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.CPhone
                            viewModelCPhone = viewModel.getCPhone();
                        }

                        // read PhoneConverter.ToString(viewModel.CPhone)
                        viewModelCPhoneToString = PhoneConverter.ToString(viewModelCPhone);
                }
                if ((dirtyFlags & 0x810001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.Email
                            viewModelEmail = viewModel.getEmail();
                        }
                }
                // Applies the same color rule as the phone label to the email label: only a
                // non-null, empty getErrorEmail result gives colorText.
                if ((dirtyFlags & 0x808001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ErrorEmail
                            viewModelEmailGetErrorEmail = viewModel.getErrorEmail();
                        }

                        boolean viewModelErrorEmailEmpty = false;
                        if (viewModelEmailGetErrorEmail != null) {
                            viewModelErrorEmailEmpty = viewModelEmailGetErrorEmail.isEmpty();
                        }
                        if (viewModelErrorEmailEmpty) {

                                dirtyFlags |= 0x2000000L;
                        }
                        else {

                                dirtyFlags |= 0x1000000L;
                        }

                        viewModelEmailViewModelErrorEmailJavaLangObjectNull = getColorFromResource(frgContactTextViewEmail, viewModelErrorEmailEmpty ? R.color.colorText : R.color.colorPrimary);
                }
                if ((dirtyFlags & 0x800041L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.StreetName
                            viewModelStreetName = viewModel.getStreetName();
                        }
                }
                if ((dirtyFlags & 0x820001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isCanChangeEmail
                            viewModelIsCanChangeEmail = viewModel.isCanChangeEmail();
                        }
                }
                // Applies the same color rule to the buyout account label, driven by
                // getErrorBuyOutAccount and bit 0x40000.
                if ((dirtyFlags & 0x840001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ErrorBuyOutAccount
                            viewModelBuyOutAccountGetErrorBuyOutAccount = viewModel.getErrorBuyOutAccount();
                        }

                        boolean viewModelErrorBuyOutAccountEmpty = false;
                        if (viewModelBuyOutAccountGetErrorBuyOutAccount != null) {
                            viewModelErrorBuyOutAccountEmpty = viewModelBuyOutAccountGetErrorBuyOutAccount.isEmpty();
                        }
                        if (viewModelErrorBuyOutAccountEmpty) {

                                dirtyFlags |= 0x8000000L;
                        }
                        else {

                                dirtyFlags |= 0x4000000L;
                        }

                        viewModelBuyOutAccountVisibleViewModelErrorBuyOutAccountGetColorFrgContactTextViewBuyoutAccountColorColorTextColorColorPrimaryJavaLangObjectNull = getColorFromResource(frgContactTextViewBuyoutAccount, viewModelErrorBuyOutAccountEmpty ? R.color.colorText : R.color.colorPrimary);
                }
        }
        // The writes start here. Each uses the same mask as its read, so a view is touched only
        // when its property, the view model as a whole, or a full rebind is flagged.
        if ((dirtyFlags & 0x800003L) != 0) {

                // How the boolean becomes a visibility value is decided by
                // BindingAdapters.bindVisibility.
                BindingAdapters.bindVisibility(this.frgContactButtonSave, viewModelSaveVisible);
        }
        if ((dirtyFlags & 0x900001L) != 0) {

                // TextViewBindingAdapter.setText writes the value into the first account field.
                TextViewBindingAdapter.setText(this.frgContactEditTextAccount1, viewModelBuyOutAccount1);
        }
        // Watchers are attached only on a full rebind, which follows invalidateAll. Setting a new
        // view model does not reattach them, and does not need to, because each listener reads
        // mCallContactViewModel when it fires.
        if ((dirtyFlags & 0x800000L) != 0) {

                TextViewBindingAdapter.setTextWatcher(this.frgContactEditTextAccount1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, frgContactEditTextAccount1androidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.frgContactEditTextAccount2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, frgContactEditTextAccount2androidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.frgContactEditTextAccount3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, frgContactEditTextAccount3androidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.frgContactEditTextAddress, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, frgContactEditTextAddressandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.frgContactEditTextAddress2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, frgContactEditTextAddress2androidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.frgContactEditTextCname, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, frgContactEditTextCnameandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.frgContactEditTextCphone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, frgContactEditTextCphoneandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.frgContactEditTextEmail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, frgContactEditTextEmailandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.frgContactEditTextHouseNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, frgContactEditTextHouseNumberandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.frgContactEditTextTown, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, frgContactEditTextTownandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.frgContactEdittextName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, frgContactEdittextNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa00001L) != 0) {

                TextViewBindingAdapter.setText(this.frgContactEditTextAccount2, viewModelBuyOutAccount2);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {

                TextViewBindingAdapter.setText(this.frgContactEditTextAccount3, viewModelBuyOutAccount3);
        }
        if ((dirtyFlags & 0x800041L) != 0) {

                TextViewBindingAdapter.setText(this.frgContactEditTextAddress, viewModelStreetName);
        }
        if ((dirtyFlags & 0x800401L) != 0) {

                TextViewBindingAdapter.setText(this.frgContactEditTextAddress2, viewModelAddress2);
        }
        if ((dirtyFlags & 0x800801L) != 0) {

                TextViewBindingAdapter.setText(this.frgContactEditTextCname, viewModelCName);
        }
        if ((dirtyFlags & 0x802001L) != 0) {

                // The phone field shows the ToString form computed above. Typed edits go back
                // through ToBtpFormat in the phone listener.
                TextViewBindingAdapter.setText(this.frgContactEditTextCphone, viewModelCPhoneToString);
        }
        if ((dirtyFlags & 0x804001L) != 0) {

                // BindingAdapters.bindEnable controls whether the phone field can be edited,
                // following isCanChangePhone.
                BindingAdapters.bindEnable(this.frgContactEditTextCphone, viewModelIsCanChangePhone);
        }
        if ((dirtyFlags & 0x810001L) != 0) {

                TextViewBindingAdapter.setText(this.frgContactEditTextEmail, viewModelEmail);
        }
        if ((dirtyFlags & 0x820001L) != 0) {

                // Email editability follows isCanChangeEmail separately from the phone field.
                BindingAdapters.bindEnable(this.frgContactEditTextEmail, viewModelIsCanChangeEmail);
        }
        if ((dirtyFlags & 0x800081L) != 0) {

                TextViewBindingAdapter.setText(this.frgContactEditTextHouseNumber, viewModelStreetNumber);
        }
        if ((dirtyFlags & 0x800201L) != 0) {

                TextViewBindingAdapter.setText(this.frgContactEditTextTown, viewModelTown);
        }
        if ((dirtyFlags & 0x800009L) != 0) {

                TextViewBindingAdapter.setText(this.frgContactEdittextName, viewModelName);
        }
        if ((dirtyFlags & 0x880001L) != 0) {

                // The buyout account container and its label follow the same flag, so they are
                // shown or hidden together.
                BindingAdapters.bindVisibility(this.frgContactLinearLayoutBuyoutAccount, viewModelBuyOutAccountVisible);
                BindingAdapters.bindVisibility(this.frgContactTextViewBuyoutAccount, viewModelBuyOutAccountVisible);
        }
        if ((dirtyFlags & 0x840001L) != 0) {

                // The buyout label shows its error only as a text color. There is no error
                // property on this label here.
                this.frgContactTextViewBuyoutAccount.setTextColor(viewModelBuyOutAccountVisibleViewModelErrorBuyOutAccountGetColorFrgContactTextViewBuyoutAccountColorColorTextColorColorPrimaryJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x801001L) != 0) {

                // The phone label likewise reflects errorCPhone only through the color chosen
                // above.
                this.frgContactTextViewCphone.setTextColor(viewModelCPhoneViewModelErrorCPhoneJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x808001L) != 0) {

                // The email label color follows errorEmail in the same way.
                this.frgContactTextViewEmail.setTextColor(viewModelEmailViewModelErrorEmailJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x800101L) != 0) {

                // The town, address, house number and name labels receive their error strings
                // through setErrorProperty rather than a color change. null or an empty string is
                // passed on as read.
                this.frgContactTextViewTown.setErrorProperty(viewModelErrorTown);
        }
        if ((dirtyFlags & 0x800011L) != 0) {

                this.frgContactTextviewAddress.setErrorProperty(viewModelErrorStreetName);
        }
        if ((dirtyFlags & 0x800021L) != 0) {

                // errorStreetNumber (bit 0x20) goes to the house number label, matching the
                // streetNumber edit text.
                this.frgContactTextviewHouseNumber.setErrorProperty(viewModelErrorStreetNumber);
        }
        if ((dirtyFlags & 0x800005L) != 0) {

                // errorName (bit 0x4) goes to the name label. A change to name alone (bit 0x8)
                // leaves this label untouched.
                this.frgContactTextviewName.setErrorProperty(viewModelErrorName);
        }
    }
}
