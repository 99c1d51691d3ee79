/*
 * Keeps the app settings screen's three language radio buttons and its auto-delete day-count field
 * in two-way sync with an AppSettingsViewModel. Model to view: setSettings, or a property change
 * reported by the model, sets bits in mDirtyFlags and asks for a rebind; executeBindings then
 * reads only the values whose bits are set and pushes them into the widgets. View to model: four
 * InverseBindingListeners are attached on the full pass and call the matching setter on the model
 * whenever a widget changes. mDirtyFlags is the state the two paths share, and it is read and
 * written only under the object's lock.
 */
package rs.torsalix.userapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rs.torsalix.userapp.R;

public class ActivityAppSettingsBindingImpl extends ActivityAppSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the 26-entry bindings array given to the private
        // constructor; slots 5 to 25 are looked up through this table, while slots 0 to 4 (root
        // layout, three radio buttons, day-count field) are not listed and are the views whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.act_app_settings_toolbar, 5);
        sViewsWithIds.put(R.id.act_app_settings_scroll_view, 6);
        sViewsWithIds.put(R.id.act_app_settings_scroll_layout, 7);
        sViewsWithIds.put(R.id.act_app_settings_card_view_language, 8);
        sViewsWithIds.put(R.id.act_app_settings_radio_group_language, 9);
        sViewsWithIds.put(R.id.textView, 10);
        sViewsWithIds.put(R.id.act_url_line_1, 11);
        sViewsWithIds.put(R.id.act_app_settings_card_view_auto_delete, 12);
        sViewsWithIds.put(R.id.textView5, 13);
        sViewsWithIds.put(R.id.act_app_settings_text_view_title_auto_delete, 14);
        sViewsWithIds.put(R.id.view5, 15);
        sViewsWithIds.put(R.id.act_app_settings_card_view_notification, 16);
        sViewsWithIds.put(R.id.textView6, 17);
        sViewsWithIds.put(R.id.act_app_settings_text_view_title_notification, 18);
        sViewsWithIds.put(R.id.view6, 19);
        sViewsWithIds.put(R.id.act_app_settings_switch_notification, 20);
        sViewsWithIds.put(R.id.act_app_settings_info_layout, 21);
        sViewsWithIds.put(R.id.act_app_settings_image_view_logo, 22);
        sViewsWithIds.put(R.id.act_app_settings_system_info, 23);
        sViewsWithIds.put(R.id.act_app_settings_version_info, 24);
        sViewsWithIds.put(R.id.act_app_settings_button_save, 25);
    }
    // listeners
    private androidx.databinding.InverseBindingListener actAppSettingsRadioButtonSerbianCyrilicandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the Serbian Cyrillic button's checked state changes and copies isChecked()
        // into the model.
        @Override
        public void onChange() {
            // Inverse of viewModelSetting.serbianCyrilic
            //         is viewModelSetting.setSerbianCyrilic((boolean) callbackArg_0)
            boolean callbackArg_0 = actAppSettingsRadioButtonSerbianCyrilic.isChecked();
            // localize variables for thread safety
            // viewModelSetting
            viewModel.AppSettingsViewModel viewModelSetting = mSettings;
            // viewModelSetting != null
            boolean viewModelSettingJavaLangObjectNull = false;



            // A null model means no settings object is bound, so the widget change is dropped and
            // nothing is stored.
            viewModelSettingJavaLangObjectNull = (viewModelSetting) != (null);
            if (viewModelSettingJavaLangObjectNull) {




                viewModelSetting.setSerbianCyrilic(((boolean) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener actAppSettingsRadioButtonSerbianLatinandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern as the Cyrillic listener, for the Serbian Latin button and setSerbianLatin.
        @Override
        public void onChange() {
            // Inverse of viewModelSetting.serbianLatin
            //         is viewModelSetting.setSerbianLatin((boolean) callbackArg_0)
            boolean callbackArg_0 = actAppSettingsRadioButtonSerbianLatin.isChecked();
            // localize variables for thread safety
            // viewModelSetting
            viewModel.AppSettingsViewModel viewModelSetting = mSettings;
            // viewModelSetting != null
            boolean viewModelSettingJavaLangObjectNull = false;



            viewModelSettingJavaLangObjectNull = (viewModelSetting) != (null);
            if (viewModelSettingJavaLangObjectNull) {




                viewModelSetting.setSerbianLatin(((boolean) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener actAppSettingsRadiobuttonEnglishandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern again, for the English button and setEnglish.
        @Override
        public void onChange() {
            // Inverse of viewModelSetting.english
            //         is viewModelSetting.setEnglish((boolean) callbackArg_0)
            boolean callbackArg_0 = actAppSettingsRadiobuttonEnglish.isChecked();
            // localize variables for thread safety
            // viewModelSetting
            viewModel.AppSettingsViewModel viewModelSetting = mSettings;
            // viewModelSetting != null
            boolean viewModelSettingJavaLangObjectNull = false;



            viewModelSettingJavaLangObjectNull = (viewModelSetting) != (null);
            if (viewModelSettingJavaLangObjectNull) {




                viewModelSetting.setEnglish(((boolean) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener actSettingsEditTextAutoDeleteDayNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of the day-count field; the text is converted with
        // IntegerConverter.ToInteger and stored only when a model is bound, so edits made before
        // setSettings are lost.
        @Override
        public void onChange() {
            // Inverse of converters.IntegerConverter.ToString(viewModelSetting.getPreCallsAutoDeleteDayNumber())
            //         is viewModelSetting.setPreCallsAutoDeleteDayNumber(converters.IntegerConverter.ToInteger(callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actSettingsEditTextAutoDeleteDayNumber);
            // localize variables for thread safety
            // converters.IntegerConverter.ToInteger(callbackArg_0)
            int convertersViewModelSettingToIntegerActSettingsEditTextAutoDeleteDayNumberGetText = 0;
            // viewModelSetting
            viewModel.AppSettingsViewModel viewModelSetting = mSettings;
            // viewModelSetting != null
            boolean viewModelSettingJavaLangObjectNull = false;



            viewModelSettingJavaLangObjectNull = (viewModelSetting) != (null);
            if (viewModelSettingJavaLangObjectNull) {




                // converters.IntegerConverter.ToInteger(callbackArg_0)
                convertersViewModelSettingToIntegerActSettingsEditTextAutoDeleteDayNumberGetText = converters.IntegerConverter.ToInteger(callbackArg_0);
                viewModelSetting.setPreCallsAutoDeleteDayNumber(convertersViewModelSettingToIntegerActSettingsEditTextAutoDeleteDayNumberGetText);
            }
        }
    };

    /**
     * Pending-change bits: 0x1 settings object, 0x2 english, 0x4 serbianLatin, 0x8 serbianCyrilic,
     * 0x10 preCallsAutoDeleteDayNumber, 0x20 full rebind including listener setup. It starts with
     * every bit set, and the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityAppSettingsBindingImpl(@Nullable
    androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    View root) {
        // Finds all 26 views under root, using sViewsWithIds for slots 5 to 25, and hands the
        // array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ActivityAppSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0, which holds the settings model in
        // updateRegistration and onFieldChange. Each bindings index is cast to the widget type the
        // superclass expects, so a layout with a different view type in that slot throws
        // ClassCastException here.
        super(bindingComponent, root, 1
            , (rs.torsalix.corelibrary.controls.SafeButton) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RadioButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ScrollView) bindings[6]
            , (rs.torsalix.corelibrary.controls.SafeButton) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (rs.torsalix.corelibrary.controls.DexEditText) bindings[4]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            );
        // Clears the tags on the five bound views once they are held in fields.
        this.actAppSettingsMasterLayout.setTag(null);
        this.actAppSettingsRadioButtonSerbianCyrilic.setTag(null);
        this.actAppSettingsRadioButtonSerbianLatin.setTag(null);
        this.actAppSettingsRadiobuttonEnglish.setTag(null);
        this.actSettingsEditTextAutoDeleteDayNumber.setTag(null);
        setRootTag(root);
        // Schedules the first pass; with only 0x20 set and no model yet, it attaches the listeners
        // and writes the defaults (false for each button, and ToString(0) for the field).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone matches every mask in
                // executeBindings (0x25, 0x29, 0x31, 0x23), so all widgets are refreshed and the
                // listeners reattached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 before invalidateAll runs.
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
            setSettings((viewModel.AppSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettings(@Nullable viewModel.AppSettingsViewModel Settings) {
        // Puts the new model in observed slot 0 before storing it, so its property changes arrive
        // through onFieldChange.
        updateRegistration(0, Settings);
        this.mSettings = Settings;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new model makes all four values be re-read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId returns false and sets no
        // flags.
        switch (localFieldId) {
            case 0 :
                return onChangeSettings((viewModel.AppSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettings(viewModel.AppSettingsViewModel Settings, int fieldId) {
        // fieldId 0 sets the same bit as setSettings, so every value is re-read; each named field
        // sets only its own bit, and any other field returns false with the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // english
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // serbianLatin
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // serbianCyrilic
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // preCallsAutoDeleteDayNumber
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a change that arrives while the
            // widgets are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // settings.serbianCyrilic
        boolean settingsSerbianCyrilic = false;
        // settings.serbianLatin
        boolean settingsSerbianLatin = false;
        // settings
        viewModel.AppSettingsViewModel Settings = mSettings;
        // settings.english
        boolean settingsEnglish = false;
        // settings.getPreCallsAutoDeleteDayNumber()
        int settingsGetPreCallsAutoDeleteDayNumber = 0;
        // converters.IntegerConverter.ToString(settingsGetPreCallsAutoDeleteDayNumber)
        java.lang.String convertersSettingsGetPreCallsAutoDeleteDayNumberToString = null;

        // 0x3f covers all six bits, and each mask below is one value's own bit plus 0x1 and 0x20.
        // Example: a serbianLatin change sets 0x4; 0x4 & 0x25 is nonzero, so isSerbianLatin is
        // read, while 0x4 & 0x29, 0x31 and 0x23 are all zero, so the other three widgets are left
        // alone.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {
                // With no model the value keeps its default of false, and that false is still
                // written to the button below.
                if (Settings != null) {
                    // read settings.serbianLatin
                    settingsSerbianLatin = Settings.isSerbianLatin();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (Settings != null) {
                    // read settings.serbianCyrilic
                    settingsSerbianCyrilic = Settings.isSerbianCyrilic();
                }
            }
            // ToString is called even when Settings is null, so the default 0 becomes the field's
            // text.
            if ((dirtyFlags & 0x31L) != 0) {
                if (Settings != null) {
                    // read settings.getPreCallsAutoDeleteDayNumber()
                    settingsGetPreCallsAutoDeleteDayNumber = Settings.getPreCallsAutoDeleteDayNumber();
                }


                // read converters.IntegerConverter.ToString(settings.getPreCallsAutoDeleteDayNumber())
                convertersSettingsGetPreCallsAutoDeleteDayNumberToString = converters.IntegerConverter.ToString(settingsGetPreCallsAutoDeleteDayNumber);
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (Settings != null) {
                    // read settings.english
                    settingsEnglish = Settings.isEnglish();
                }
            }
        }

        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.actAppSettingsRadioButtonSerbianCyrilic, settingsSerbianCyrilic);
        }
        // Only the 0x20 bit from invalidateAll attaches the listeners, so they are installed on a
        // full pass and not on every value change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.actAppSettingsRadioButtonSerbianCyrilic, (android.widget.CompoundButton.OnCheckedChangeListener)null, actAppSettingsRadioButtonSerbianCyrilicandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.actAppSettingsRadioButtonSerbianLatin, (android.widget.CompoundButton.OnCheckedChangeListener)null, actAppSettingsRadioButtonSerbianLatinandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.actAppSettingsRadiobuttonEnglish, (android.widget.CompoundButton.OnCheckedChangeListener)null, actAppSettingsRadiobuttonEnglishandroidCheckedAttrChanged);
            // The three null callbacks install nothing, so only the inverse listener reacts to
            // text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actSettingsEditTextAutoDeleteDayNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actSettingsEditTextAutoDeleteDayNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.actAppSettingsRadioButtonSerbianLatin, settingsSerbianLatin);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.actAppSettingsRadiobuttonEnglish, settingsEnglish);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actSettingsEditTextAutoDeleteDayNumber, convertersSettingsGetPreCallsAutoDeleteDayNumberToString);
        }
    }
}
