/*
 * Keeps the user verification screen's views in sync with a UserVerificationViewModel in both
 * directions. When the view model reports a property change, onFieldChange sets one bit in the
 * shared mDirtyFlags mask. Later, executeBindings reads only the properties whose bits are set and
 * pushes them into the edit texts, the checkbox, the send-code button and the label views. In the
 * other direction, the four InverseBindingListener fields are installed as watchers during a full
 * rebind, and they write edited text or the checked state back into the view model. Every read and
 * write of the mask happens under the instance lock.
 */
package rs.torsalix.userapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import rs.torsalix.userapp.R;

public class FragmentUserVerificationBindingImpl extends FragmentUserVerificationBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no bound expression are found by ID and placed in slots 9 to 16 of the bindings
     * array. Slots 0 to 8 are filled from the tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frg_user_verification_scroll_view, 9);
        sViewsWithIds.put(R.id.frg_user_verification_scroll_view_layout, 10);
        sViewsWithIds.put(R.id.frg_user_verification_text_view_title, 11);
        sViewsWithIds.put(R.id.frg_user_verification_text_view_skip, 12);
        sViewsWithIds.put(R.id.frg_user_verification_text_view_notification, 13);
        sViewsWithIds.put(R.id.frg_user_verification_button_confirm_code, 14);
        sViewsWithIds.put(R.id.frg_user_verification_image_view_srb, 15);
        sViewsWithIds.put(R.id.frg_user_verification_image_view_eng, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Maps the 17 view slots (indices 0 to 16) under root, then passes the array to the private
     * constructor.
     */
    public FragmentUserVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentUserVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and only field 0, the view model, is ever
        // registered. Each cast takes a view from its slot by index, so this argument order must
        // match the slots set above and the superclass field order.
        super(bindingComponent, root, 1
            , (rs.torsalix.corelibrary.controls.SafeButton) bindings[14]
            , (rs.torsalix.corelibrary.controls.SafeButton) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (rs.torsalix.corelibrary.controls.DexEditText) bindings[8]
            , (rs.torsalix.corelibrary.controls.DexEditText) bindings[2]
            , (rs.torsalix.corelibrary.controls.DexEditText) bindings[4]
            , (rs.torsalix.corelibrary.controls.SafeImageView) bindings[16]
            , (rs.torsalix.corelibrary.controls.SafeImageView) bindings[15]
            , (android.widget.ScrollView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (rs.torsalix.corelibrary.controls.DexRequiredTextView) bindings[7]
            , (rs.torsalix.corelibrary.controls.DexRequiredTextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (rs.torsalix.corelibrary.controls.DexRequiredTextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // These views were tagged only so mapBindings could find them, so their tags are cleared
        // once they are captured.
        this.frgUserVerificationButtonSendCode.setTag(null);
        this.frgUserVerificationCheckBox.setTag(null);
        this.frgUserVerificationEditTextCode.setTag(null);
        this.frgUserVerificationEditTextName.setTag(null);
        this.frgUserVerificationEditTextPhone.setTag(null);
        this.frgUserVerificationTextViewCode.setTag(null);
        this.frgUserVerificationTextViewName.setTag(null);
        this.frgUserVerificationTextViewPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links root to this binding object.
        setRootTag(root);
        // Sets only the full-rebind bit, so the first executeBindings installs the watchers and
        // writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses no pending bits, because every mask tested in
                // executeBindings includes 0x100. For example, 0x100 & 0x105 is non-zero, so name
                // is still re-read.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-rebind bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable ID 5 is accepted. Any other ID returns false, which tells the caller this
        // layout has no such variable.
        boolean variableSet = true;
        // 5: userVerificationViewModel
        if (5 == variableId) {
            setUserVerificationViewModel((viewModel.UserVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserVerificationViewModel(@Nullable viewModel.UserVerificationViewModel UserVerificationViewModel) {
        // Moves observation of local field 0 to the new view model, so its property changes arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, UserVerificationViewModel);
        this.mUserVerificationViewModel = UserVerificationViewModel;
        synchronized(this) {
            // Bit 0 alone is enough because every value mask in executeBindings contains 0x1.
            // Swapping the view model therefore refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is ever registered, so every other ID falls through
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUserVerificationViewModel((viewModel.UserVerificationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserVerificationViewModel(viewModel.UserVerificationViewModel UserVerificationViewModel, int fieldId) {
        // Field ID 0 means the whole object changed, so bit 0 is set and every value branch
        // reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // errorName
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // name
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // errorPhone
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // phone
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // agreed
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // errorCode
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // code
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // An unlisted property ID sets no bit and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps one view model for the whole pass even if the setter runs meanwhile.
        viewModel.UserVerificationViewModel userVerificationViewModel = mUserVerificationViewModel;
        java.lang.String userVerificationViewModelName = null;
        java.lang.String userVerificationViewModelCode = null;
        java.lang.String userVerificationViewModelErrorPhone = null;
        java.lang.String userVerificationViewModelErrorCode = null;
        java.lang.String userVerificationViewModelErrorName = null;
        int textViewCodeColor = 0;
        java.lang.String converterToStringUserVerificationViewModelPhone = null;
        boolean userVerificationViewModelAgreed = false;

        // 0x1ff covers bits 0 to 8. When none are set, no property is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // 0x141 combines the view model (0x1), errorCode (0x40) and full rebind (0x100).
                // If the view model or errorCode is null, isEmpty stays false and the label gets
                // colorPrimary. An empty errorCode "" gives colorText, and "Wrong code" gives
                // colorPrimary.
                if ((dirtyFlags & 0x141L) != 0) {
                        boolean userVerificationViewModelErrorCodeEmpty = false;
                        if (userVerificationViewModel != null) {
                            // read userVerificationViewModel.errorCode
                            userVerificationViewModelErrorCode = userVerificationViewModel.getErrorCode();
                        }
                        if (userVerificationViewModelErrorCode != null) {
                            userVerificationViewModelErrorCodeEmpty = userVerificationViewModelErrorCode.isEmpty();
                        }
                    if((dirtyFlags & 0x141L) != 0) {
                        if(userVerificationViewModelErrorCodeEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read userVerificationViewModel.errorCode.isEmpty() ? @color/colorText : @color/colorPrimary
                    textViewCodeColor = ((userVerificationViewModelErrorCodeEmpty) ? (getColorFromResource(frgUserVerificationTextViewCode, R.color.colorText)) : (getColorFromResource(frgUserVerificationTextViewCode, R.color.colorPrimary)));
                }
                // 0x105 combines the view model, name and full rebind. A null view model leaves
                // name null, and that null is written to the edit text.
                if ((dirtyFlags & 0x105L) != 0) {


                        if (userVerificationViewModel != null) {
                            // read userVerificationViewModel.name
                            userVerificationViewModelName = userVerificationViewModel.getName();
                        }
                }
                // 0x103 combines the view model, errorName and full rebind.
                if ((dirtyFlags & 0x103L) != 0) {


                        if (userVerificationViewModel != null) {
                            // read userVerificationViewModel.errorName
                            userVerificationViewModelErrorName = userVerificationViewModel.getErrorName();
                        }
                }
                // 0x109 combines the view model, errorPhone and full rebind.
                if ((dirtyFlags & 0x109L) != 0) {


                        if (userVerificationViewModel != null) {
                            // read userVerificationViewModel.errorPhone
                            userVerificationViewModelErrorPhone = userVerificationViewModel.getErrorPhone();
                        }
                }
                // 0x121 combines the view model, agreed and full rebind. A null view model leaves
                // agreed false, which unchecks the box and disables the button.
                if ((dirtyFlags & 0x121L) != 0) {


                        if (userVerificationViewModel != null) {
                            // read userVerificationViewModel.agreed
                            userVerificationViewModelAgreed = userVerificationViewModel.isAgreed();
                        }
                }
                // 0x181 combines the view model, code and full rebind.
                if ((dirtyFlags & 0x181L) != 0) {


                        if (userVerificationViewModel != null) {
                            // read userVerificationViewModel.code
                            userVerificationViewModelCode = userVerificationViewModel.getCode();
                        }
                }
                // 0x111 combines the view model, phone and full rebind. PhoneConverter.ToString is
                // still called when the view model is null, with a null argument.
                if ((dirtyFlags & 0x111L) != 0) {


                        // read userVerificationViewModel.phone
                        converterToStringUserVerificationViewModelPhone = converters.PhoneConverter.ToString(userVerificationViewModel != null ? userVerificationViewModel.getPhone() : null);
                }
        }
        // One agreed value drives both views, so the send-code button is enabled exactly when the
        // bound checkbox state is checked.
        if ((dirtyFlags & 0x121L) != 0) {

            this.frgUserVerificationButtonSendCode.setEnabled(userVerificationViewModelAgreed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.frgUserVerificationCheckBox, userVerificationViewModelAgreed);
        }
        // The watchers are installed only when bit 8 is set, which happens in the first pass after
        // invalidateAll. Later passes leave the installed watchers as they are.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.frgUserVerificationCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, frgUserVerificationCheckBoxandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgUserVerificationEditTextCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, frgUserVerificationEditTextCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgUserVerificationEditTextName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, frgUserVerificationEditTextNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgUserVerificationEditTextPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, frgUserVerificationEditTextPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The adapter's setText skips the write when the text is unchanged. This stops a
            // watcher-driven model update from resetting the field the user is typing in.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frgUserVerificationEditTextCode, userVerificationViewModelCode);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frgUserVerificationEditTextName, userVerificationViewModelName);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // The phone field shows the ToString form of the model value. Edits go back through
            // ToBtpFormat in the phone watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frgUserVerificationEditTextPhone, converterToStringUserVerificationViewModelPhone);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // Uses the colour chosen above from whether errorCode is empty.
            this.frgUserVerificationTextViewCode.setTextColor(textViewCodeColor);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // Error strings go to the labels above the fields, not to the edit texts.
            this.frgUserVerificationTextViewName.setErrorProperty(userVerificationViewModelErrorName);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.frgUserVerificationTextViewPhone.setErrorProperty(userVerificationViewModelErrorPhone);
        }
    }

    /**
     * Copies the checkbox state into agreed. If the view model then reports agreed (ID 7), bit
     * 0x20 is set and the next pass re-applies the button's enabled state.
     */
    private InverseBindingListener frgUserVerificationCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.agreed
            //         is viewModel.setAgreed((boolean) callbackArg_0)
            boolean callbackArg_0 = frgUserVerificationCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel
            viewModel.UserVerificationViewModel userVerificationViewModel = mUserVerificationViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no view model set, the user's change is dropped and nothing is stored.
            viewModelJavaLangObjectNull = (userVerificationViewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                userVerificationViewModel.setAgreed(callbackArg_0);
            }
        }
    };

    /**
     * Copies the code field's text into the view model's code on each text change.
     */
    private InverseBindingListener frgUserVerificationEditTextCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code
            //         is viewModel.setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(frgUserVerificationEditTextCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModel.UserVerificationViewModel userVerificationViewModel = mUserVerificationViewModel;



            viewModelJavaLangObjectNull = (userVerificationViewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                userVerificationViewModel.setCode(callbackArg_0);
            }
        }
    };
    /**
     * Copies the name field's text into the view model's name on each text change.
     */
    private InverseBindingListener frgUserVerificationEditTextNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            //         is viewModel.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(frgUserVerificationEditTextName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModel.UserVerificationViewModel userVerificationViewModel = mUserVerificationViewModel;


            viewModelJavaLangObjectNull = (userVerificationViewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                userVerificationViewModel.setName(callbackArg_0);
            }
        }
    };
    /**
     * The phone text is converted with ToBtpFormat before it is stored. The model therefore holds
     * that form while the field shows the ToString form.
     */
    private InverseBindingListener frgUserVerificationEditTextPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            //         is viewModel.setPhone(converters.PhoneConverter.ToBtpFormat(callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(frgUserVerificationEditTextPhone);
            // localize variables for thread safety
            // viewModel
            viewModel.UserVerificationViewModel userVerificationViewModel = mUserVerificationViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (userVerificationViewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                converters.PhoneConverter.ToBtpFormat(callbackArg_0);

                userVerificationViewModel.setPhone(converters.PhoneConverter.ToBtpFormat(callbackArg_0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userVerificationViewModel
        flag 1 (0x2L): userVerificationViewModel.errorName
        flag 2 (0x4L): userVerificationViewModel.name
        flag 3 (0x8L): userVerificationViewModel.errorPhone
        flag 4 (0x10L): userVerificationViewModel.phone
        flag 5 (0x20L): userVerificationViewModel.agreed
        flag 6 (0x40L): userVerificationViewModel.errorCode
        flag 7 (0x80L): userVerificationViewModel.code
        flag 8 (0x100L): full rebind
        flag 9 (0x200L): userVerificationViewModel.errorCode.isEmpty() ? @color/colorText : @color/colorPrimary
        flag 10 (0x400L): userVerificationViewModel.errorCode.isEmpty() ? @color/colorText : @color/colorPrimary
    flag mapping end*/
}
