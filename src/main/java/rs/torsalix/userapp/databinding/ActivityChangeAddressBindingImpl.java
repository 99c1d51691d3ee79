/*
 * Connects the change-address layout to a CallContactViewModel in both directions. Setting the
 * view model registers it in observation slot 0. Each property change it reports through
 * onFieldChange then sets one bit in mDirtyFlags, and executeBindings later reads only the
 * properties whose masks match that bit and pushes them into four edit texts and three
 * required-field labels. The first full pass also installs text watchers that send user edits back
 * through the four InverseBindingListener fields to the view model's setters. mDirtyFlags is
 * shared by the change callbacks and the binding pass, so each method here touches it only under
 * the instance lock.
 */
package rs.torsalix.userapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rs.torsalix.userapp.R;

import viewModel.CallContactViewModel;

/**
 * Slots 1 to 7 of the bindings array hold the views that carry binding expressions and slot 0
 * holds the root layout; slots 8 to 14 hold views that are only given ids.
 */
public class ActivityChangeAddressBindingImpl extends ActivityChangeAddressBinding  {

    /**
     * Null because this layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 to 14 for views that have an id but no expression; slots 0 to 7
        // are located by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.act_change_address_guideline_vertical, 8);
        sViewsWithIds.put(R.id.act_change_address_toolbar, 9);
        sViewsWithIds.put(R.id.act_change_address_button_save, 10);
        sViewsWithIds.put(R.id.act_change_address_button_cancel, 11);
        sViewsWithIds.put(R.id.act_change_address_linear_layout_text_address, 12);
        sViewsWithIds.put(R.id.act_change_address_linear_layout_address, 13);
        sViewsWithIds.put(R.id.act_change_address_text_view_address2, 14);
    }

    /**
     * Finds all 15 views in one pass over the hierarchy. 15 is one more than the highest slot
     * used, 14, so this size and the slots in sViewsWithIds must change together if views are
     * added.
     */
    public ActivityChangeAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityChangeAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding tracks, and only slot 0, the view
        // model, is used. The casts follow the parent constructor's parameter order, not slot
        // order: save is slot 10 and cancel is slot 11, yet cancel is passed first.
        super(bindingComponent, root, 1
            , (rs.torsalix.corelibrary.controls.SafeButton) bindings[11]
            , (rs.torsalix.corelibrary.controls.SafeButton) bindings[10]
            , (rs.torsalix.corelibrary.controls.DexAutoCompleteEditText) bindings[6]
            , (rs.torsalix.corelibrary.controls.DexEditText) bindings[3]
            , (rs.torsalix.corelibrary.controls.DexEditText) bindings[7]
            , (rs.torsalix.corelibrary.controls.DexAutoCompleteEditText) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (rs.torsalix.corelibrary.controls.DexRequiredTextView) bindings[2]
            , (rs.torsalix.corelibrary.controls.DexRequiredTextView) bindings[4]
            , (rs.torsalix.corelibrary.controls.DexRequiredTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // Clears the binding tags that mapBindings used to find slots 0 to 7, now that those views
        // are held in fields.
        this.actChangeAddressEditTextAddress.setTag(null);
        this.actChangeAddressEditTextAddress2.setTag(null);
        this.actChangeAddressEditTextHouseNumber.setTag(null);
        this.actChangeAddressEditTextTown.setTag(null);
        this.actChangeAddressMasterLayout.setTag(null);
        this.actChangeAddressTextViewTown.setTag(null);
        this.actChangeAddressTextviewAddress.setTag(null);
        this.actChangeAddressTextviewHouseNumber.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets only flag 8 (0x100), so the first pass installs the text watchers as well as
        // reading every property.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of OR-ing into them. Every mask in executeBindings includes
     * 0x100, so this one bit alone forces a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is still waiting to be consumed by executeBindings, including the
     * bit set by the constructor before the first pass.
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
     * Only variable id 1 is accepted. The false result for any other id tells the caller that this
     * layout has no such variable. A value that is not a CallContactViewModel throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: callContactViewModel
        if (1 == variableId) {
            setCallContactViewModel((CallContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallContactViewModel(@Nullable CallContactViewModel CallContactViewModel) {
        // Moves observation slot 0 to the new view model, so changes from the previous one no
        // longer reach onFieldChange; passing null only stops observation.
        updateRegistration(0, CallContactViewModel);
        this.mCallContactViewModel = CallContactViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every read mask except the watcher-only 0x100. Every property is
            // therefore re-read from the new model, while the text watchers are not reinstalled.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 1 has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered slot. Any other slot id returns false and schedules no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCallContactViewModel((CallContactViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised property id sets one bit of the flag map and returns true, which tells the
     * caller that a rebind is needed. An unrecognised id returns false and leaves the flags
     * unchanged. Example: a streetName change (id 83) sets 0x40; the next executeBindings then
     * matches only the 0x141 mask, so only the street address edit text is rewritten.
     */
    private boolean onChangeCallContactViewModel(CallContactViewModel CallContactViewModel, int fieldId) {
        // _all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // town
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // errorTown
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // address2
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // errorStreetName
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // errorStreetNumber
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // streetName
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // streetNumber
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the pending flag bits to the views. Getters run first and store values in locals,
     * then setters run under the same masks, so each view is touched only when its own property,
     * the whole model or a full invalidation is flagged.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while the views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String callContactViewModelTown = null;
        java.lang.String callContactViewModelErrorTown = null;
        java.lang.String callContactViewModelAddress2 = null;
        java.lang.String callContactViewModelStreetNumber = null;
        java.lang.String callContactViewModelErrorStreetName = null;
        java.lang.String callContactViewModelErrorStreetNumber = null;
        // Reads the field once, so the whole pass uses one view model even if another is assigned
        // meanwhile.
        CallContactViewModel callContactViewModel = mCallContactViewModel;
        java.lang.String callContactViewModelStreetName = null;

        // 0x1ff covers all nine flag bits, so no getter runs when nothing is flagged.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // Each getter runs when its own bit, bit 0 (new or fully changed model) or bit 8
                // (full invalidation) is set. For example, town uses 0x103 = 0x100 | 0x2 | 0x1.
                // With a null view model the locals stay null, and the views below are given null.
                if ((dirtyFlags & 0x103L) != 0) {
                        if (callContactViewModel != null) {
                            // read callContactViewModel.town
                            callContactViewModelTown = callContactViewModel.getTown();
                        }
                }
                if ((dirtyFlags & 0x105L) != 0) {
                        if (callContactViewModel != null) {
                            // read callContactViewModel.errorTown
                            callContactViewModelErrorTown = callContactViewModel.getErrorTown();
                        }
                }
                if ((dirtyFlags & 0x109L) != 0) {
                        if (callContactViewModel != null) {
                            // read callContactViewModel.address2
                            callContactViewModelAddress2 = callContactViewModel.getAddress2();
                        }
                }
                if ((dirtyFlags & 0x181L) != 0) {
                        if (callContactViewModel != null) {
                            // read callContactViewModel.streetNumber
                            callContactViewModelStreetNumber = callContactViewModel.getStreetNumber();
                        }
                }
                if ((dirtyFlags & 0x111L) != 0) {
                        if (callContactViewModel != null) {
                            // read callContactViewModel.errorStreetName
                            callContactViewModelErrorStreetName = callContactViewModel.getErrorStreetName();
                        }
                }
                if ((dirtyFlags & 0x121L) != 0) {
                        if (callContactViewModel != null) {
                            // read callContactViewModel.errorStreetNumber
                            callContactViewModelErrorStreetNumber = callContactViewModel.getErrorStreetNumber();
                        }
                }
                if ((dirtyFlags & 0x141L) != 0) {
                        if (callContactViewModel != null) {
                            // read callContactViewModel.streetName
                            callContactViewModelStreetName = callContactViewModel.getStreetName();
                        }
                }
        }
        // The street address edit text shows streetName, under the same mask that read it.
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actChangeAddressEditTextAddress, callContactViewModelStreetName);
        }
        // Watchers are installed only on a pass triggered by invalidateAll, never on ordinary
        // property changes, so an edit does not add another listener each time a value updates.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actChangeAddressEditTextAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actChangeAddressEditTextAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actChangeAddressEditTextAddress2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actChangeAddressEditTextAddress2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actChangeAddressEditTextHouseNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actChangeAddressEditTextHouseNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actChangeAddressEditTextTown, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actChangeAddressEditTextTownandroidTextAttrChanged);
        }
        // The second address edit text shows address2, under mask 0x109.
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actChangeAddressEditTextAddress2, callContactViewModelAddress2);
        }
        // The house-number edit text shows streetNumber, under mask 0x181.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actChangeAddressEditTextHouseNumber, callContactViewModelStreetNumber);
        }
        // The town edit text shows town, under mask 0x103.
        if ((dirtyFlags & 0x103L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actChangeAddressEditTextTown, callContactViewModelTown);
        }
        // Error texts go to the required-field labels, not to the edit texts they describe.
        if ((dirtyFlags & 0x105L) != 0) {

            this.actChangeAddressTextViewTown.setErrorProperty(callContactViewModelErrorTown);
        }
        // The address label shows errorStreetName, under mask 0x111.
        if ((dirtyFlags & 0x111L) != 0) {

            this.actChangeAddressTextviewAddress.setErrorProperty(callContactViewModelErrorStreetName);
        }
        // The house-number label shows errorStreetNumber, under mask 0x121.
        if ((dirtyFlags & 0x121L) != 0) {

            this.actChangeAddressTextviewHouseNumber.setErrorProperty(callContactViewModelErrorStreetNumber);
        }
    }
    /**
     * Copies the street address edit text into the view model's streetName each time its text
     * watcher reports a change. With no view model set, the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener actChangeAddressEditTextAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of callContactViewModel.streetName
            //         is callContactViewModel.setStreetName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actChangeAddressEditTextAddress);
            // localize variables for thread safety
            // callContactViewModel != null
            boolean callContactViewModelJavaLangObjectNull = false;
            // callContactViewModel
            CallContactViewModel callContactViewModel = mCallContactViewModel;



            // Uses the local copy for both the check and the call, so the field being set to null
            // between them cannot cause a NullPointerException.
            callContactViewModelJavaLangObjectNull = (callContactViewModel) != (null);
            if (callContactViewModelJavaLangObjectNull) {


                callContactViewModel.setStreetName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the second address edit text into address2, in the same way as the listener above.
     */
    private androidx.databinding.InverseBindingListener actChangeAddressEditTextAddress2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of callContactViewModel.address2
            //         is callContactViewModel.setAddress2((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actChangeAddressEditTextAddress2);
            // localize variables for thread safety
            // callContactViewModel != null
            boolean callContactViewModelJavaLangObjectNull = false;
            // callContactViewModel
            CallContactViewModel callContactViewModel = mCallContactViewModel;



            callContactViewModelJavaLangObjectNull = (callContactViewModel) != (null);
            if (callContactViewModelJavaLangObjectNull) {




                callContactViewModel.setAddress2(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the house-number edit text into streetNumber, so this view and that property are
     * paired in both directions.
     */
    private androidx.databinding.InverseBindingListener actChangeAddressEditTextHouseNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of callContactViewModel.streetNumber
            //         is callContactViewModel.setStreetNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actChangeAddressEditTextHouseNumber);
            // localize variables for thread safety
            // callContactViewModel != null
            boolean callContactViewModelJavaLangObjectNull = false;
            // callContactViewModel
            CallContactViewModel callContactViewModel = mCallContactViewModel;



            callContactViewModelJavaLangObjectNull = (callContactViewModel) != (null);
            if (callContactViewModelJavaLangObjectNull) {




                callContactViewModel.setStreetNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the town edit text into town. If setTown reports the change, flag 0x2 is set and the
     * next pass writes the same value back to this edit text.
     */
    private androidx.databinding.InverseBindingListener actChangeAddressEditTextTownandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of callContactViewModel.town
            //         is callContactViewModel.setTown((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actChangeAddressEditTextTown);
            // localize variables for thread safety
            // callContactViewModel != null
            boolean callContactViewModelJavaLangObjectNull = false;
            // callContactViewModel
            CallContactViewModel callContactViewModel = mCallContactViewModel;



            callContactViewModelJavaLangObjectNull = (callContactViewModel) != (null);
            if (callContactViewModelJavaLangObjectNull) {




                callContactViewModel.setTown(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callContactViewModel
        flag 1 (0x2L): callContactViewModel.town
        flag 2 (0x4L): callContactViewModel.errorTown
        flag 3 (0x8L): callContactViewModel.address2
        flag 4 (0x10L): callContactViewModel.errorStreetName
        flag 5 (0x20L): callContactViewModel.errorStreetNumber
        flag 6 (0x40L): callContactViewModel.streetName
        flag 7 (0x80L): callContactViewModel.streetNumber
        flag 8 (0x100L): null
    flag mapping end*/
}
