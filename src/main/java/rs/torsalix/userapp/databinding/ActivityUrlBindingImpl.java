/*
 * Keeps the views of a service-URL settings screen in step with a ServiceUrlViewModel held in
 * mSettings, in both directions. The screen has production, debug and other radio buttons, a
 * custom URL field, three timeout fields and three labels that show timeout errors. Model changes
 * arrive through setSettings and onChangeSettings, which only set bits in mDirtyFlags.
 * executeBindings later takes and clears those bits under the object lock and writes only the
 * affected values into the views. For the other direction, listeners installed on the first full
 * bind read each edited view and write its value back into the model, turning timeout text into
 * integers with IntegerConverter.
 */
package rs.torsalix.userapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rs.torsalix.userapp.R;

public class ActivityUrlBindingImpl extends ActivityUrlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds the views that have ids but no bound expression, keyed by view id, with their slot
        // in the array that mapBindings fills (slots 11 to 18). Slots 0 to 10 hold the root and
        // the ten views the bindings write to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.act_url_toolbar, 11);
        sViewsWithIds.put(R.id.act_url_button_copy, 12);
        sViewsWithIds.put(R.id.textView, 13);
        sViewsWithIds.put(R.id.act_url_line_1, 14);
        sViewsWithIds.put(R.id.act_url_radio_group_url, 15);
        sViewsWithIds.put(R.id.act_url_text_view_connection_time, 16);
        sViewsWithIds.put(R.id.act_url_line_2, 17);
        sViewsWithIds.put(R.id.act_url_button_save, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener actUrlEditTextConnectionTimeoutandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Settings.connectTimeout
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actUrlEditTextConnectionTimeout);
            viewModel.ServiceUrlViewModel settings = mSettings;
            // With no model bound, the edit is not stored anywhere and stays only in the view.
            if (settings != null) {
                converters.IntegerConverter.ToInteger(textString);
                settings.setConnectTimeout(converters.IntegerConverter.ToInteger(textString));
            }
        }
    };
    /**
     * Does the same for the read-timeout field, feeding setReadTimeout.
     */
    private androidx.databinding.InverseBindingListener actUrlEditTextReadTimeoutandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Settings.readTimeout
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actUrlEditTextReadTimeout);
            viewModel.ServiceUrlViewModel settings = mSettings;
            if (settings != null) {
                converters.IntegerConverter.ToInteger(textString);
                settings.setReadTimeout(converters.IntegerConverter.ToInteger(textString));
            }
        }
    };
    /**
     * The URL text is stored as typed, with no conversion.
     */
    private androidx.databinding.InverseBindingListener actUrlEditTextUrlandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Settings.otherUrl
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actUrlEditTextUrl);
            viewModel.ServiceUrlViewModel settings = mSettings;
            if (settings != null) {
                settings.setOtherUrl(textString);
            }
        }
    };
    /**
     * Does the same for the write-timeout field, feeding setWriteTimeout.
     */
    private androidx.databinding.InverseBindingListener actUrlEditTextWriteTimeoutandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Settings.writeTimeout
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actUrlEditTextWriteTimeout);
            viewModel.ServiceUrlViewModel settings = mSettings;
            if (settings != null) {
                converters.IntegerConverter.ToInteger(textString);
                settings.setWriteTimeout(converters.IntegerConverter.ToInteger(textString));
            }
        }
    };
    /**
     * Each radio listener reports only its own button's checked state to the matching model
     * setter, so the debug, other and production flags are written separately.
     */
    private androidx.databinding.InverseBindingListener actUrlRadioButtonDebugandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Settings.debug
            boolean checked = actUrlRadioButtonDebug.isChecked();
            viewModel.ServiceUrlViewModel settings = mSettings;
            if (settings != null) {
                settings.setDebug(checked);
            }
        }
    };
    private androidx.databinding.InverseBindingListener actUrlRadioButtonOtherandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Settings.other
            boolean checked = actUrlRadioButtonOther.isChecked();
            viewModel.ServiceUrlViewModel settings = mSettings;
            if (settings != null) {
                settings.setOther(checked);
            }
        }
    };
    private androidx.databinding.InverseBindingListener actUrlRadioButtonProductionandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Settings.production
            boolean checked = actUrlRadioButtonProduction.isChecked();
            viewModel.ServiceUrlViewModel settings = mSettings;
            if (settings != null) {
                settings.setProduction(checked);
            }
        }
    };

    public ActivityUrlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 19 slots, one for each index
        // the private constructor reads (0 to 18).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityUrlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the model registered at local id 0 is the
        // only one, which matches updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (rs.torsalix.corelibrary.controls.SafeButton) bindings[12]
            , (rs.torsalix.corelibrary.controls.SafeButton) bindings[18]
            , (rs.torsalix.corelibrary.controls.DexEditText) bindings[5]
            , (rs.torsalix.corelibrary.controls.DexEditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (rs.torsalix.corelibrary.controls.DexEditText) bindings[7]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (rs.torsalix.corelibrary.controls.DexRequiredTextView) bindings[8]
            , (rs.torsalix.corelibrary.controls.DexRequiredTextView) bindings[9]
            , (rs.torsalix.corelibrary.controls.DexRequiredTextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Bound views carry layout tags that mapBindings uses to find them. Once they have been
        // found, those tags are cleared here.
        this.actUrlEditTextConnectionTimeout.setTag(null);
        this.actUrlEditTextReadTimeout.setTag(null);
        this.actUrlEditTextUrl.setTag(null);
        this.actUrlEditTextWriteTimeout.setTag(null);
        this.actUrlRadioButtonDebug.setTag(null);
        this.actUrlRadioButtonOther.setTag(null);
        this.actUrlRadioButtonProduction.setTag(null);
        this.actUrlTextViewOpenTimeout.setTag(null);
        this.actUrlTextViewReadTimeout.setTag(null);
        this.actUrlTextViewWriteTimeout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding utilities can find it from that view
        // again.
        setRootTag(root);
        // Sets the full-refresh flag and schedules the first bind, which fills every view and
        // installs the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is flag 12, and every mask tested in executeBindings includes it, so a
                // full invalidation refreshes every view. It is also the only bit that installs
                // the listeners. Plain assignment is enough because this one bit already covers
                // every other bit.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // settings
        if (4 == variableId) {
            setSettings((viewModel.ServiceUrlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettings(@Nullable viewModel.ServiceUrlViewModel Settings) {
        // Registering at local id 0 observes the new model and drops any previous one, so later
        // property changes arrive in onFieldChange with localFieldId 0. A null model simply stops
        // observing.
        updateRegistration(0, Settings);
        this.mSettings = Settings;
        synchronized(this) {
            // Flag 0 is part of every per-property mask, so replacing the model rewrites every
            // value and colour. The listeners are not reinstalled, because their block tests
            // 0x1000 alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered. Other ids return false and schedule no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSettings((viewModel.ServiceUrlViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into one dirty bit; fieldId 0 means the whole object changed.
     * Returning true makes the framework schedule a rebind, and unknown ids return false. For
     * example, a readTimeout change (id 63) sets 0x80, which matches only the mask 0x1081, so only
     * the read-timeout field is rewritten.
     */
    private boolean onChangeSettings(viewModel.ServiceUrlViewModel Settings, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // production
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // debug
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // other
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // errorOtherUrl
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // otherUrl
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // connectTimeout
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // readTimeout
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // writeTimeout
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // errorConnectTimeout
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // errorReadTimeout
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // errorWriteTimeout
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared while the lock is held, so a change that arrives during
        // binding sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingsReadTimeoutToString = null;
        boolean settingsOther = false;
        java.lang.String settingsErrorWriteTimeout = null;
        boolean settingsIsProduction = false;
        java.lang.String settingsWriteTimeoutToString = null;
        int androidxDatabindingViewDataBindingSdkInt = 0;
        java.lang.String settingsErrorReadTimeout = null;
        java.lang.String settingsOtherUrl = null;
        java.lang.String settingsConnectTimeoutToString = null;
        viewModel.ServiceUrlViewModel settings = mSettings;
        boolean settingsErrorOtherUrlTrue = false;
        java.lang.String settingsErrorOtherUrl = null;
        java.lang.String settingsErrorConnectTimeout = null;
        boolean settingsIsDebug = false;

        // 0x1fff covers flags 0 to 12. Flags 13 to 16 are only ever set on the local copy further
        // down.
        if ((dirtyFlags & 0x1fffL) != 0) {


                // With no model, each timeout shows IntegerConverter.ToString(0) rather than being
                // left untouched.
                if ((dirtyFlags & 0x1081L) != 0) {
                    // read Settings.readTimeout
                    settingsReadTimeoutToString = converters.IntegerConverter.ToString(settings != null ? settings.getReadTimeout() : 0);
                }
                // Boolean values default to false when there is no model, so all three radio
                // buttons are then set to unchecked.
                if ((dirtyFlags & 0x1003L) != 0) {
                    if (settings != null) {
                        // read Settings.isProduction
                        settingsIsProduction = settings.isProduction();
                    }
                }
                if ((dirtyFlags & 0x1041L) != 0) {
                    // read Settings.connectTimeout
                    settingsConnectTimeoutToString = converters.IntegerConverter.ToString(settings != null ? settings.getConnectTimeout() : 0);
                }
                // The error strings stay null when there is no model, and that null is what the
                // error labels receive.
                if ((dirtyFlags & 0x1201L) != 0) {
                    if (settings != null) {
                        // read Settings.errorConnectTimeout
                        settingsErrorConnectTimeout = settings.getErrorConnectTimeout();
                    }
                }
                if ((dirtyFlags & 0x1005L) != 0) {
                    if (settings != null) {
                        // read Settings.isDebug
                        settingsIsDebug = settings.isDebug();
                    }
                }
                if ((dirtyFlags & 0x1401L) != 0) {
                    if (settings != null) {
                        // read Settings.errorReadTimeout
                        settingsErrorReadTimeout = settings.getErrorReadTimeout();
                    }
                }


                // Only an empty errorOtherUrl string counts as no error. A null string leaves
                // settingsErrorOtherUrlTrue false and so gives the accent colour, as a non-empty
                // message does.
                if ((dirtyFlags & 0x1011L) != 0) {

                        if (settings != null) {
                            // read Settings.errorOtherUrl
                            settingsErrorOtherUrl = settings.getErrorOtherUrl();
                        }
                        if (settingsErrorOtherUrl != null) {
                            // read Settings.errorOtherUrl.empty()
                            settingsErrorOtherUrlTrue = settingsErrorOtherUrl.isEmpty();
                        }
                    // Records which colour branch was taken, flag 16 for empty and flag 15
                    // otherwise, in the local copy of the bits only; this method reads neither bit
                    // again.
                    if((dirtyFlags & 0x1011L) != 0) {
                        if(settingsErrorOtherUrlTrue) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                        // read Settings.errorOtherUrl.empty() ? @color/colorLabelOk : @color/colorAccent
                        androidxDatabindingViewDataBindingSdkInt = getColorFromResource(actUrlRadioButtonOther, settingsErrorOtherUrlTrue ? R.color.colorLabelOk : R.color.colorAccent);
                }
                if ((dirtyFlags & 0x1101L) != 0) {
                    // read Settings.writeTimeout
                    settingsWriteTimeoutToString = converters.IntegerConverter.ToString(settings != null ? settings.getWriteTimeout() : 0);
                }
                if ((dirtyFlags & 0x1021L) != 0) {
                    if (settings != null) {
                        // read Settings.otherUrl
                        settingsOtherUrl = settings.getOtherUrl();
                    }
                }
                if ((dirtyFlags & 0x1801L) != 0) {
                    if (settings != null) {
                        // read Settings.errorWriteTimeout
                        settingsErrorWriteTimeout = settings.getErrorWriteTimeout();
                    }
                }
                // The other flag drives two views: the Other radio button's checked state and
                // whether the URL field can be edited.
                if ((dirtyFlags & 0x1009L) != 0) {
                    if (settings != null) {
                        // read Settings.other
                        settingsOther = settings.isOther();
                    }
                    if((dirtyFlags & 0x1009L) != 0) {
                        if(settingsOther) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                }
        }
        // The second phase writes to the views. Each block tests the same mask as the read block
        // that computed its value, so it never writes a value that was not read in this pass.
        if ((dirtyFlags & 0x1041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actUrlEditTextConnectionTimeout, settingsConnectTimeoutToString);
        }
        // Only a full invalidation reaches this block, meaning the first bind after construction
        // or an explicit invalidateAll. The text watchers and checked-change listeners are
        // attached once here, not on every model change.
        if ((dirtyFlags & 0x1000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actUrlEditTextConnectionTimeout, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actUrlEditTextConnectionTimeoutandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actUrlEditTextReadTimeout, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actUrlEditTextReadTimeoutandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actUrlEditTextUrl, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actUrlEditTextUrlandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actUrlEditTextWriteTimeout, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actUrlEditTextWriteTimeoutandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.actUrlRadioButtonDebug, (android.widget.CompoundButton.OnCheckedChangeListener)null, actUrlRadioButtonDebugandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.actUrlRadioButtonOther, (android.widget.CompoundButton.OnCheckedChangeListener)null, actUrlRadioButtonOtherandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.actUrlRadioButtonProduction, (android.widget.CompoundButton.OnCheckedChangeListener)null, actUrlRadioButtonProductionandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actUrlEditTextReadTimeout, settingsReadTimeoutToString);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            // The URL field can be edited only while other is true. With no model it is disabled.
            this.actUrlEditTextUrl.setEnabled(settingsOther);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.actUrlRadioButtonOther, settingsOther);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actUrlEditTextUrl, settingsOtherUrl);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actUrlEditTextWriteTimeout, settingsWriteTimeoutToString);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.actUrlRadioButtonDebug, settingsIsDebug);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            this.actUrlRadioButtonOther.setTextColor(androidxDatabindingViewDataBindingSdkInt);
            // setButtonTintList is available from API 21. Older builds get only the text colour.
            if(getBuildSdkInt() >= 21) {

                    this.actUrlRadioButtonOther.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSdkInt));
            }
        }
        if ((dirtyFlags & 0x1003L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.actUrlRadioButtonProduction, settingsIsProduction);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            // Passes the model's connection-timeout error, possibly null, to the label's error
            // property. The next two blocks do the same for the read and write timeouts.
            this.actUrlTextViewOpenTimeout.setErrorProperty(settingsErrorConnectTimeout);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            this.actUrlTextViewReadTimeout.setErrorProperty(settingsErrorReadTimeout);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.actUrlTextViewWriteTimeout.setErrorProperty(settingsErrorWriteTimeout);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x1000
     * before any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Settings
        flag 1 (0x2L): Settings.production
        flag 2 (0x4L): Settings.debug
        flag 3 (0x8L): Settings.other
        flag 4 (0x10L): Settings.errorOtherUrl
        flag 5 (0x20L): Settings.otherUrl
        flag 6 (0x40L): Settings.connectTimeout
        flag 7 (0x80L): Settings.readTimeout
        flag 8 (0x100L): Settings.writeTimeout
        flag 9 (0x200L): Settings.errorConnectTimeout
        flag 10 (0x400L): Settings.errorReadTimeout
        flag 11 (0x800L): Settings.errorWriteTimeout
        flag 12 (0x1000L): null
        flag 13 (0x2000L): Settings.other is false
        flag 14 (0x4000L): Settings.other is true
        flag 15 (0x8000L): Settings.errorOtherUrl.empty() is false, @color/colorAccent
        flag 16 (0x10000L): Settings.errorOtherUrl.empty() is true, @color/colorLabelOk
    flag mapping end*/
}
