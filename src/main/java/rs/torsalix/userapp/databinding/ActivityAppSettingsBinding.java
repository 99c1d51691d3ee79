/*
 * Gives the app settings screen typed, non-null references to its views and holds the
 * AppSettingsViewModel bound to the layout. Every static inflate and bind method ends in
 * ViewDataBinding with the activity_app_settings layout id, and the forms without a component
 * argument use DataBindingUtil's default component. setSettings is abstract, so a concrete
 * subclass decides how the view model is stored and applied, and getSettings reads mSettings back.
 */
package rs.torsalix.userapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rs.torsalix.corelibrary.controls.DexEditText;
import rs.torsalix.corelibrary.controls.SafeButton;
import rs.torsalix.userapp.R;

import viewModel.AppSettingsViewModel;

/**
 * Abstract because setSettings has no body here; instances come from inflateInternal or bind.
 */
public abstract class ActivityAppSettingsBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so the references stay fixed for the
   * binding's lifetime.
   */
  @NonNull
  public final SafeButton actAppSettingsButtonSave;

  @NonNull
  public final CardView actAppSettingsCardViewAutoDelete;

  @NonNull
  public final CardView actAppSettingsCardViewLanguage;

  @NonNull
  public final CardView actAppSettingsCardViewNotification;

  @NonNull
  public final ImageView actAppSettingsImageViewLogo;

  @NonNull
  public final ConstraintLayout actAppSettingsInfoLayout;

  @NonNull
  public final ConstraintLayout actAppSettingsMasterLayout;

  @NonNull
  public final RadioButton actAppSettingsRadioButtonSerbianCyrilic;

  @NonNull
  public final RadioButton actAppSettingsRadioButtonSerbianLatin;

  @NonNull
  public final RadioGroup actAppSettingsRadioGroupLanguage;

  @NonNull
  public final RadioButton actAppSettingsRadiobuttonEnglish;

  @NonNull
  public final ConstraintLayout actAppSettingsScrollLayout;

  @NonNull
  public final ScrollView actAppSettingsScrollView;

  @NonNull
  public final SafeButton actAppSettingsSwitchNotification;

  @NonNull
  public final TextView actAppSettingsSystemInfo;

  @NonNull
  public final TextView actAppSettingsTextViewTitleAutoDelete;

  @NonNull
  public final TextView actAppSettingsTextViewTitleNotification;

  @NonNull
  public final Toolbar actAppSettingsToolbar;

  @NonNull
  public final TextView actAppSettingsVersionInfo;

  @NonNull
  public final DexEditText actSettingsEditTextAutoDeleteDayNumber;

  @NonNull
  public final View actUrlLine1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @Bindable
  protected AppSettingsViewModel mSettings;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding; each remaining argument
   * is stored in the field of the same name.
   */
  protected ActivityAppSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeButton actAppSettingsButtonSave, CardView actAppSettingsCardViewAutoDelete,
      CardView actAppSettingsCardViewLanguage, CardView actAppSettingsCardViewNotification,
      ImageView actAppSettingsImageViewLogo, ConstraintLayout actAppSettingsInfoLayout,
      ConstraintLayout actAppSettingsMasterLayout,
      RadioButton actAppSettingsRadioButtonSerbianCyrilic,
      RadioButton actAppSettingsRadioButtonSerbianLatin,
      RadioGroup actAppSettingsRadioGroupLanguage, RadioButton actAppSettingsRadiobuttonEnglish,
      ConstraintLayout actAppSettingsScrollLayout, ScrollView actAppSettingsScrollView,
      SafeButton actAppSettingsSwitchNotification, TextView actAppSettingsSystemInfo,
      TextView actAppSettingsTextViewTitleAutoDelete,
      TextView actAppSettingsTextViewTitleNotification, Toolbar actAppSettingsToolbar,
      TextView actAppSettingsVersionInfo,
      DexEditText actSettingsEditTextAutoDeleteDayNumber, View actUrlLine1, TextView textView,
      TextView textView5, TextView textView6, View view5, View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actAppSettingsButtonSave = actAppSettingsButtonSave;
    this.actAppSettingsCardViewAutoDelete = actAppSettingsCardViewAutoDelete;
    this.actAppSettingsCardViewLanguage = actAppSettingsCardViewLanguage;
    this.actAppSettingsCardViewNotification = actAppSettingsCardViewNotification;
    this.actAppSettingsImageViewLogo = actAppSettingsImageViewLogo;
    this.actAppSettingsInfoLayout = actAppSettingsInfoLayout;
    this.actAppSettingsMasterLayout = actAppSettingsMasterLayout;
    this.actAppSettingsRadioButtonSerbianCyrilic = actAppSettingsRadioButtonSerbianCyrilic;
    this.actAppSettingsRadioButtonSerbianLatin = actAppSettingsRadioButtonSerbianLatin;
    this.actAppSettingsRadioGroupLanguage = actAppSettingsRadioGroupLanguage;
    this.actAppSettingsRadiobuttonEnglish = actAppSettingsRadiobuttonEnglish;
    this.actAppSettingsScrollLayout = actAppSettingsScrollLayout;
    this.actAppSettingsScrollView = actAppSettingsScrollView;
    this.actAppSettingsSwitchNotification = actAppSettingsSwitchNotification;
    this.actAppSettingsSystemInfo = actAppSettingsSystemInfo;
    this.actAppSettingsTextViewTitleAutoDelete = actAppSettingsTextViewTitleAutoDelete;
    this.actAppSettingsTextViewTitleNotification = actAppSettingsTextViewTitleNotification;
    this.actAppSettingsToolbar = actAppSettingsToolbar;
    this.actAppSettingsVersionInfo = actAppSettingsVersionInfo;
    this.actSettingsEditTextAutoDeleteDayNumber = actSettingsEditTextAutoDeleteDayNumber;
    this.actUrlLine1 = actUrlLine1;
    this.textView = textView;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.view5 = view5;
    this.view6 = view6;
  }

  /**
   * Has no body here; the subclass decides how the view model is kept and pushed to the views.
   */
  public abstract void setSettings(@Nullable AppSettingsViewModel settings);

  /**
   * Returns mSettings as is, which stays null while nothing has stored a view model.
   */
  @Nullable
  public AppSettingsViewModel getSettings() {
    return mSettings;
  }

  /**
   * Creates an unattached binding using the default component.
   */
  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form, with DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit binding component; with attachToParent true the new
   * root is added to parent.
   */
  @NonNull
  @Deprecated
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppSettingsBinding>inflateInternal(inflater, R.layout.activity_app_settings, parent, attachToParent, component);
  }

  /**
   * Deprecated overload equal to passing a null parent and attachToParent false.
   */
  @NonNull
  @Deprecated
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppSettingsBinding>inflateInternal(inflater, R.layout.activity_app_settings, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view, and the result is
    // cast to this type.
    return (ActivityAppSettingsBinding)bind(component, view, R.layout.activity_app_settings);
  }
}
