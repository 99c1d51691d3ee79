/*
 * Declares the data-binding class for the activity_url layout. It holds final references to that
 * layout's buttons, edit texts, radio buttons and their group, text views, two plain views and
 * toolbar, plus one bindable ServiceUrlViewModel variable. The class is abstract, and a concrete
 * subclass supplies setSettings. All the static inflate and bind overloads funnel into
 * ViewDataBinding helpers with the layout ID and a binding component, using the default component
 * when none is passed.
 */
package rs.torsalix.userapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rs.torsalix.corelibrary.controls.DexEditText;
import rs.torsalix.corelibrary.controls.DexRequiredTextView;
import rs.torsalix.corelibrary.controls.SafeButton;
import rs.torsalix.userapp.R;

import viewModel.ServiceUrlViewModel;

public abstract class ActivityUrlBinding extends ViewDataBinding {
  @NonNull
  public final SafeButton actUrlButtonCopy;

  @NonNull
  public final SafeButton actUrlButtonSave;

  @NonNull
  public final DexEditText actUrlEditTextConnectionTimeout;

  @NonNull
  public final DexEditText actUrlEditTextReadTimeout;

  @NonNull
  public final EditText actUrlEditTextUrl;

  @NonNull
  public final DexEditText actUrlEditTextWriteTimeout;

  @NonNull
  public final View actUrlLine1;

  @NonNull
  public final View actUrlLine2;

  @NonNull
  public final RadioButton actUrlRadioButtonDebug;

  @NonNull
  public final RadioButton actUrlRadioButtonOther;

  @NonNull
  public final RadioButton actUrlRadioButtonProduction;

  @NonNull
  public final RadioGroup actUrlRadioGroupUrl;

  @NonNull
  public final TextView actUrlTextViewConnectionTime;

  @NonNull
  public final DexRequiredTextView actUrlTextViewOpenTimeout;

  @NonNull
  public final DexRequiredTextView actUrlTextViewReadTimeout;

  @NonNull
  public final DexRequiredTextView actUrlTextViewWriteTimeout;

  @NonNull
  public final Toolbar actUrlToolbar;

  @NonNull
  public final TextView textView;

  /**
   * Backing value of the bindable settings variable; it stays null until assigned, and getSettings
   * reads it back.
   */
  @Bindable
  protected ServiceUrlViewModel mSettings;

  /**
   * Receives every view already resolved rather than looking them up itself; _localFieldCount goes
   * to the base class, which uses it to size its tracking of observable fields.
   */
  protected ActivityUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeButton actUrlButtonCopy, SafeButton actUrlButtonSave,
      DexEditText actUrlEditTextConnectionTimeout, DexEditText actUrlEditTextReadTimeout,
      EditText actUrlEditTextUrl, DexEditText actUrlEditTextWriteTimeout, View actUrlLine1,
      View actUrlLine2, RadioButton actUrlRadioButtonDebug, RadioButton actUrlRadioButtonOther,
      RadioButton actUrlRadioButtonProduction, RadioGroup actUrlRadioGroupUrl,
      TextView actUrlTextViewConnectionTime, DexRequiredTextView actUrlTextViewOpenTimeout,
      DexRequiredTextView actUrlTextViewReadTimeout, DexRequiredTextView actUrlTextViewWriteTimeout,
      Toolbar actUrlToolbar, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actUrlButtonCopy = actUrlButtonCopy;
    this.actUrlButtonSave = actUrlButtonSave;
    this.actUrlEditTextConnectionTimeout = actUrlEditTextConnectionTimeout;
    this.actUrlEditTextReadTimeout = actUrlEditTextReadTimeout;
    this.actUrlEditTextUrl = actUrlEditTextUrl;
    this.actUrlEditTextWriteTimeout = actUrlEditTextWriteTimeout;
    this.actUrlLine1 = actUrlLine1;
    this.actUrlLine2 = actUrlLine2;
    this.actUrlRadioButtonDebug = actUrlRadioButtonDebug;
    this.actUrlRadioButtonOther = actUrlRadioButtonOther;
    this.actUrlRadioButtonProduction = actUrlRadioButtonProduction;
    this.actUrlRadioGroupUrl = actUrlRadioGroupUrl;
    this.actUrlTextViewConnectionTime = actUrlTextViewConnectionTime;
    this.actUrlTextViewOpenTimeout = actUrlTextViewOpenTimeout;
    this.actUrlTextViewReadTimeout = actUrlTextViewReadTimeout;
    this.actUrlTextViewWriteTimeout = actUrlTextViewWriteTimeout;
    this.actUrlToolbar = actUrlToolbar;
    this.textView = textView;
  }

  /**
   * getSettings only returns the field, so assigning the model is left to the subclass's
   * implementation of this setter.
   */
  public abstract void setSettings(@Nullable ServiceUrlViewModel settings);

  @Nullable
  public ServiceUrlViewModel getSettings() {
    return mSettings;
  }

  @NonNull
  public static ActivityUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_url and passes attachToRoot on to the inflater,
    // so attaching is done during inflation rather than by a separate addView.
    return ViewDataBinding.<ActivityUrlBinding>inflateInternal(inflater, R.layout.activity_url, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller must place the root view itself, for example via
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUrlBinding>inflateInternal(inflater, R.layout.activity_url, null, false, component);
  }

  @NonNull
  public static ActivityUrlBinding bind(@NonNull View view) {
    // Binds an existing view tree that was inflated from activity_url, again using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind helper returns the general ViewDataBinding type, hence the cast; the
    // layout ID tells it which binding class to create.
    return (ActivityUrlBinding)bind(component, view, R.layout.activity_url);
  }
}
