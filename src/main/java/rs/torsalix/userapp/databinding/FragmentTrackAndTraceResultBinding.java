/*
 * Holds typed references to the views of the fragment_track_and_trace_result layout, together with
 * the ShipmentStatusViewModel those views display. Callers get an instance in one of two ways:
 * inflate builds a new view tree from the layout resource, and bind wraps a root view that already
 * exists. Both hand off to ViewDataBinding, which creates the concrete binding and passes each
 * view into the protected constructor. The view fields never change after that, and only the model
 * can be swapped later through setModel. The overloads that take no component fill in
 * DataBindingUtil's default component and call the deprecated overloads that accept one
 * explicitly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import rs.torsalix.corelibrary.controls.DexLabelTextView;
import rs.torsalix.corelibrary.controls.SafeButton;
import rs.torsalix.userapp.R;

import viewModel.ShipmentStatusViewModel;

/**
 * The deprecation warning is suppressed because the overloads without a component call deprecated
 * overloads declared in this same class; without it, every one of those internal calls would raise
 * a compiler warning.
 */
@SuppressWarnings("deprecation")
public abstract class FragmentTrackAndTraceResultBinding extends ViewDataBinding {
  /**
   * The field is named as a list view, but it is typed as a RecyclerView, so whoever fills it must
   * supply a RecyclerView adapter rather than a ListView one. Like every view field here, it is
   * final and marked NonNull, and the constructor assigns it exactly once.
   */
  @NonNull
  public final RecyclerView frgTrackAndTraceListViewHistoryList;

  /**
   * The four ImageView fields ending in 1 are kept as they stand. Code that changes their images
   * must use these references directly, because nothing else in this class touches them.
   */
  @NonNull
  public final ImageView frgTrackAndTraceResultImageViewA1;

  @NonNull
  public final ImageView frgTrackAndTraceResultImageViewC1;

  @NonNull
  public final ImageView frgTrackAndTraceResultImageViewD1;

  @NonNull
  public final ImageView frgTrackAndTraceResultImageViewH1;

  /**
   * Eight ConstraintLayout containers are exposed so callers can show, hide or rearrange whole
   * sections of the screen, instead of changing each child view one at a time.
   */
  @NonNull
  public final ConstraintLayout frgTrackAndTraceResultLayoutAddress;

  @NonNull
  public final ConstraintLayout frgTrackAndTraceResultLayoutDispenser;

  @NonNull
  public final ConstraintLayout frgTrackAndTraceResultLayoutMain;

  @NonNull
  public final ConstraintLayout frgTrackAndTraceResultLayoutReject;

  @NonNull
  public final ConstraintLayout frgTrackAndTraceResultLayoutRejectConfirm;

  @NonNull
  public final ConstraintLayout frgTrackAndTraceResultLayoutScroll;

  @NonNull
  public final ConstraintLayout frgTrackAndTraceResultLayoutStatus;

  @NonNull
  public final ConstraintLayout frgTrackAndTraceResultLayoutStatusHistory;

  /**
   * Each RadioButton is exposed as its own field, so code can check or set any single option
   * without looking it up by id inside the radio group.
   */
  @NonNull
  public final RadioButton frgTrackAndTraceResultRadioButtonIncorrectAddress;

  @NonNull
  public final RadioButton frgTrackAndTraceResultRadioButtonNotAtAddress;

  @NonNull
  public final RadioButton frgTrackAndTraceResultRadioButtonReject;

  @NonNull
  public final RadioButton frgTrackAndTraceResultRadioButtonTooLate;

  /**
   * The radio group is held separately from its buttons. Listeners for checked changes attach
   * here, while the individual RadioButton fields serve direct checks.
   */
  @NonNull
  public final RadioGroup frgTrackAndTraceResultRadioGroup;

  /**
   * This button is typed as the core library's SafeButton, not as a plain Button. Any code that
   * reads or casts it must use that library type.
   */
  @NonNull
  public final SafeButton frgTrackAndTraceResultRejectButtonConfirm;

  @NonNull
  public final ImageView frgTrackAndTraceResultRejectImageViewArrow;

  /**
   * The ScrollView reference lets callers scroll the screen in code, for example back to the top
   * after the content changes.
   */
  @NonNull
  public final ScrollView frgTrackAndTraceResultScrollview;

  @NonNull
  public final ImageView frgTrackAndTraceResultStatusHistoryImageViewArrow;

  /**
   * The text fields ending in 2 and 3 are kept as they stand. Each one is set independently
   * through its own reference.
   */
  @NonNull
  public final TextView frgTrackAndTraceResultTextViewA2;

  @NonNull
  public final TextView frgTrackAndTraceResultTextViewA3;

  @NonNull
  public final TextView frgTrackAndTraceResultTextViewAddress;

  @NonNull
  public final TextView frgTrackAndTraceResultTextViewC2;

  @NonNull
  public final TextView frgTrackAndTraceResultTextViewC3;

  @NonNull
  public final TextView frgTrackAndTraceResultTextViewCentreName;

  @NonNull
  public final TextView frgTrackAndTraceResultTextViewCentreNumber;

  @NonNull
  public final TextView frgTrackAndTraceResultTextViewD2;

  @NonNull
  public final TextView frgTrackAndTraceResultTextViewD3;

  @NonNull
  public final TextView frgTrackAndTraceResultTextViewH2;

  @NonNull
  public final TextView frgTrackAndTraceResultTextViewH3;

  @NonNull
  public final TextView frgTrackAndTraceResultTextViewLocation;

  @NonNull
  public final TextView frgTrackAndTraceResultTextViewManualNote;

  @NonNull
  public final TextView frgTrackAndTraceResultTextViewPackagesCount;

  @NonNull
  public final TextView frgTrackAndTraceResultTextViewRecipient;

  @NonNull
  public final TextView frgTrackAndTraceResultTextViewReject1;

  @NonNull
  public final TextView frgTrackAndTraceResultTextViewReject2;

  @NonNull
  public final TextView frgTrackAndTraceResultTextViewStatus;

  @NonNull
  public final TextView frgTrackAndTraceResultTextViewStatusTime;

  /**
   * Nine title fields, from here to TitleTown, are typed as DexLabelTextView rather than TextView.
   * Code that treats them as a specific subtype must use that class.
   */
  @NonNull
  public final DexLabelTextView frgTrackAndTraceResultTextViewTitleAddress;

  @NonNull
  public final DexLabelTextView frgTrackAndTraceResultTextViewTitleCentreName;

  @NonNull
  public final DexLabelTextView frgTrackAndTraceResultTextViewTitleCentreNumber;

  @NonNull
  public final DexLabelTextView frgTrackAndTraceResultTextViewTitleLocation;

  @NonNull
  public final DexLabelTextView frgTrackAndTraceResultTextViewTitlePackagesCount;

  @NonNull
  public final DexLabelTextView frgTrackAndTraceResultTextViewTitleRecipient;

  @NonNull
  public final DexLabelTextView frgTrackAndTraceResultTextViewTitleStatus;

  @NonNull
  public final DexLabelTextView frgTrackAndTraceResultTextViewTitleStatusTime;

  @NonNull
  public final DexLabelTextView frgTrackAndTraceResultTextViewTitleTown;

  /**
   * TextViewTown is a plain TextView, even though it sits after the DexLabelTextView title fields.
   * The constructor assigns it last, matching its place as the final constructor parameter.
   */
  @NonNull
  public final TextView frgTrackAndTraceResultTextViewTown;

  /**
   * The current model. It stays null until setModel is first called, and getModel reads it. The
   * Bindable annotation registers it as an observable property, so data binding can announce when
   * the model changes.
   */
  @Bindable
  protected ShipmentStatusViewModel mModel;

  /**
   * The constructor receives the views in the same order as the fields are declared and stores
   * each one in its field. Several parameters share a type, for example many TextViews in a row.
   * Reordering them would still compile but would silently wire the wrong views, so the parameter
   * list and the assignments must stay aligned. _localFieldCount tells the base class how many
   * observable local fields it should track.
   */
  protected FragmentTrackAndTraceResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView frgTrackAndTraceListViewHistoryList,
      ImageView frgTrackAndTraceResultImageViewA1, ImageView frgTrackAndTraceResultImageViewC1,
      ImageView frgTrackAndTraceResultImageViewD1, ImageView frgTrackAndTraceResultImageViewH1,
      ConstraintLayout frgTrackAndTraceResultLayoutAddress,
      ConstraintLayout frgTrackAndTraceResultLayoutDispenser,
      ConstraintLayout frgTrackAndTraceResultLayoutMain,
      ConstraintLayout frgTrackAndTraceResultLayoutReject,
      ConstraintLayout frgTrackAndTraceResultLayoutRejectConfirm,
      ConstraintLayout frgTrackAndTraceResultLayoutScroll,
      ConstraintLayout frgTrackAndTraceResultLayoutStatus,
      ConstraintLayout frgTrackAndTraceResultLayoutStatusHistory,
      RadioButton frgTrackAndTraceResultRadioButtonIncorrectAddress,
      RadioButton frgTrackAndTraceResultRadioButtonNotAtAddress,
      RadioButton frgTrackAndTraceResultRadioButtonReject,
      RadioButton frgTrackAndTraceResultRadioButtonTooLate,
      RadioGroup frgTrackAndTraceResultRadioGroup,
      SafeButton frgTrackAndTraceResultRejectButtonConfirm,
      ImageView frgTrackAndTraceResultRejectImageViewArrow,
      ScrollView frgTrackAndTraceResultScrollview,
      ImageView frgTrackAndTraceResultStatusHistoryImageViewArrow,
      TextView frgTrackAndTraceResultTextViewA2, TextView frgTrackAndTraceResultTextViewA3,
      TextView frgTrackAndTraceResultTextViewAddress, TextView frgTrackAndTraceResultTextViewC2,
      TextView frgTrackAndTraceResultTextViewC3,
      TextView frgTrackAndTraceResultTextViewCentreName,
      TextView frgTrackAndTraceResultTextViewCentreNumber, TextView frgTrackAndTraceResultTextViewD2,
      TextView frgTrackAndTraceResultTextViewD3, TextView frgTrackAndTraceResultTextViewH2,
      TextView frgTrackAndTraceResultTextViewH3, TextView frgTrackAndTraceResultTextViewLocation,
      TextView frgTrackAndTraceResultTextViewManualNote,
      TextView frgTrackAndTraceResultTextViewPackagesCount,
      TextView frgTrackAndTraceResultTextViewRecipient,
      TextView frgTrackAndTraceResultTextViewReject1,
      TextView frgTrackAndTraceResultTextViewReject2,
      TextView frgTrackAndTraceResultTextViewStatus,
      TextView frgTrackAndTraceResultTextViewStatusTime,
      DexLabelTextView frgTrackAndTraceResultTextViewTitleAddress,
      DexLabelTextView frgTrackAndTraceResultTextViewTitleCentreName,
      DexLabelTextView frgTrackAndTraceResultTextViewTitleCentreNumber,
      DexLabelTextView frgTrackAndTraceResultTextViewTitleLocation,
      DexLabelTextView frgTrackAndTraceResultTextViewTitlePackagesCount,
      DexLabelTextView frgTrackAndTraceResultTextViewTitleRecipient,
      DexLabelTextView frgTrackAndTraceResultTextViewTitleStatus,
      DexLabelTextView frgTrackAndTraceResultTextViewTitleStatusTime,
      DexLabelTextView frgTrackAndTraceResultTextViewTitleTown,
      TextView frgTrackAndTraceResultTextViewTown) {
    // The superclass is constructed first, as Java requires. It records the binding component and
    // the root view before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one constructor argument into the matching final field. Once the
    // constructor returns, these references are fixed for the life of the binding.
    this.frgTrackAndTraceListViewHistoryList = frgTrackAndTraceListViewHistoryList;
    this.frgTrackAndTraceResultImageViewA1 = frgTrackAndTraceResultImageViewA1;
    this.frgTrackAndTraceResultImageViewC1 = frgTrackAndTraceResultImageViewC1;
    this.frgTrackAndTraceResultImageViewD1 = frgTrackAndTraceResultImageViewD1;
    this.frgTrackAndTraceResultImageViewH1 = frgTrackAndTraceResultImageViewH1;
    this.frgTrackAndTraceResultLayoutAddress = frgTrackAndTraceResultLayoutAddress;
    this.frgTrackAndTraceResultLayoutDispenser = frgTrackAndTraceResultLayoutDispenser;
    this.frgTrackAndTraceResultLayoutMain = frgTrackAndTraceResultLayoutMain;
    this.frgTrackAndTraceResultLayoutReject = frgTrackAndTraceResultLayoutReject;
    this.frgTrackAndTraceResultLayoutRejectConfirm = frgTrackAndTraceResultLayoutRejectConfirm;
    this.frgTrackAndTraceResultLayoutScroll = frgTrackAndTraceResultLayoutScroll;
    this.frgTrackAndTraceResultLayoutStatus = frgTrackAndTraceResultLayoutStatus;
    this.frgTrackAndTraceResultLayoutStatusHistory = frgTrackAndTraceResultLayoutStatusHistory;
    this.frgTrackAndTraceResultRadioButtonIncorrectAddress = frgTrackAndTraceResultRadioButtonIncorrectAddress;
    this.frgTrackAndTraceResultRadioButtonNotAtAddress = frgTrackAndTraceResultRadioButtonNotAtAddress;
    this.frgTrackAndTraceResultRadioButtonReject = frgTrackAndTraceResultRadioButtonReject;
    this.frgTrackAndTraceResultRadioButtonTooLate = frgTrackAndTraceResultRadioButtonTooLate;
    this.frgTrackAndTraceResultRadioGroup = frgTrackAndTraceResultRadioGroup;
    this.frgTrackAndTraceResultRejectButtonConfirm = frgTrackAndTraceResultRejectButtonConfirm;
    this.frgTrackAndTraceResultRejectImageViewArrow = frgTrackAndTraceResultRejectImageViewArrow;
    this.frgTrackAndTraceResultScrollview = frgTrackAndTraceResultScrollview;
    this.frgTrackAndTraceResultStatusHistoryImageViewArrow = frgTrackAndTraceResultStatusHistoryImageViewArrow;
    this.frgTrackAndTraceResultTextViewA2 = frgTrackAndTraceResultTextViewA2;
    this.frgTrackAndTraceResultTextViewA3 = frgTrackAndTraceResultTextViewA3;
    this.frgTrackAndTraceResultTextViewAddress = frgTrackAndTraceResultTextViewAddress;
    this.frgTrackAndTraceResultTextViewC2 = frgTrackAndTraceResultTextViewC2;
    this.frgTrackAndTraceResultTextViewC3 = frgTrackAndTraceResultTextViewC3;
    this.frgTrackAndTraceResultTextViewCentreName = frgTrackAndTraceResultTextViewCentreName;
    this.frgTrackAndTraceResultTextViewCentreNumber = frgTrackAndTraceResultTextViewCentreNumber;
    this.frgTrackAndTraceResultTextViewD2 = frgTrackAndTraceResultTextViewD2;
    this.frgTrackAndTraceResultTextViewD3 = frgTrackAndTraceResultTextViewD3;
    this.frgTrackAndTraceResultTextViewH2 = frgTrackAndTraceResultTextViewH2;
    this.frgTrackAndTraceResultTextViewH3 = frgTrackAndTraceResultTextViewH3;
    this.frgTrackAndTraceResultTextViewLocation = frgTrackAndTraceResultTextViewLocation;
    this.frgTrackAndTraceResultTextViewManualNote = frgTrackAndTraceResultTextViewManualNote;
    this.frgTrackAndTraceResultTextViewPackagesCount = frgTrackAndTraceResultTextViewPackagesCount;
    this.frgTrackAndTraceResultTextViewRecipient = frgTrackAndTraceResultTextViewRecipient;
    this.frgTrackAndTraceResultTextViewReject1 = frgTrackAndTraceResultTextViewReject1;
    this.frgTrackAndTraceResultTextViewReject2 = frgTrackAndTraceResultTextViewReject2;
    this.frgTrackAndTraceResultTextViewStatus = frgTrackAndTraceResultTextViewStatus;
    this.frgTrackAndTraceResultTextViewStatusTime = frgTrackAndTraceResultTextViewStatusTime;
    this.frgTrackAndTraceResultTextViewTitleAddress = frgTrackAndTraceResultTextViewTitleAddress;
    this.frgTrackAndTraceResultTextViewTitleCentreName = frgTrackAndTraceResultTextViewTitleCentreName;
    this.frgTrackAndTraceResultTextViewTitleCentreNumber = frgTrackAndTraceResultTextViewTitleCentreNumber;
    this.frgTrackAndTraceResultTextViewTitleLocation = frgTrackAndTraceResultTextViewTitleLocation;
    this.frgTrackAndTraceResultTextViewTitlePackagesCount = frgTrackAndTraceResultTextViewTitlePackagesCount;
    this.frgTrackAndTraceResultTextViewTitleRecipient = frgTrackAndTraceResultTextViewTitleRecipient;
    this.frgTrackAndTraceResultTextViewTitleStatus = frgTrackAndTraceResultTextViewTitleStatus;
    this.frgTrackAndTraceResultTextViewTitleStatusTime = frgTrackAndTraceResultTextViewTitleStatusTime;
    this.frgTrackAndTraceResultTextViewTitleTown = frgTrackAndTraceResultTextViewTitleTown;
    this.frgTrackAndTraceResultTextViewTown = frgTrackAndTraceResultTextViewTown;
  }

  /**
   * setModel is abstract, so the concrete binding decides how a new model reaches the views. The
   * Nullable annotation allows null, which clears the current model.
   */
  public abstract void setModel(@Nullable ShipmentStatusViewModel model);

  @Nullable
  public ShipmentStatusViewModel getModel() {
    // getModel returns whatever was last stored in mModel, or null if setModel has never been
    // called.
    return mModel;
  }

  @NonNull
  public static FragmentTrackAndTraceResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component on to the two-argument overload, so callers do
    // not need to supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrackAndTraceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with a null parent and attachToParent set to false. The returned root
    // therefore has no parent yet, and the caller must add it to a container. With no parent to
    // resolve against, layout params declared on the root are not applied.
    return ViewDataBinding.<FragmentTrackAndTraceResultBinding>inflateInternal(inflater, R.layout.fragment_track_and_trace_result, null, false, component);
  }

  @NonNull
  public static FragmentTrackAndTraceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes DataBindingUtil's default component on to the four-argument overload, keeping the
    // caller's parent and attach choice as given.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrackAndTraceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent. When it is false, parent
    // is still used to build the root's layout params, but the view is left detached.
    return ViewDataBinding.<FragmentTrackAndTraceResultBinding>inflateInternal(inflater, R.layout.fragment_track_and_trace_result, parent, attachToParent, component);
  }

  public static FragmentTrackAndTraceResultBinding bind(@NonNull View view) {
    // Binds an existing view using DataBindingUtil's default component. The view must be a root
    // inflated from fragment_track_and_trace_result, or the lookup has no matching layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrackAndTraceResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is fixed to fragment_track_and_trace_result, so the base binding this call
    // returns can be cast to this class.
    return (FragmentTrackAndTraceResultBinding)bind(component, view, R.layout.fragment_track_and_trace_result);
  }
}
