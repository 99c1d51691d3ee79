/*
 * Declares the data-binding holder for the user-verification screen: the sixteen views it exposes
 * and a bindable slot for the view model. How the model reaches those views is left to a subclass
 * through the abstract setter. Every static inflate and bind method ends in ViewDataBinding or
 * DataBindingUtil, which create the concrete binding for the fragment_user_verification layout.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package rs.torsalix.userapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rs.torsalix.corelibrary.controls.DexEditText;
import rs.torsalix.corelibrary.controls.DexRequiredTextView;
import rs.torsalix.corelibrary.controls.SafeButton;
import rs.torsalix.corelibrary.controls.SafeImageView;
import rs.torsalix.userapp.R;

import viewModel.UserVerificationViewModel;

/**
 * Abstract because a subclass supplies setUserVerificationViewModel and the binding logic; callers
 * get instances only through the static factories.
 */
public abstract class FragmentUserVerificationBinding extends ViewDataBinding {
  @NonNull
  public final SafeButton frgUserVerificationButtonConfirmCode;

  @NonNull
  public final SafeButton frgUserVerificationButtonSendCode;

  @NonNull
  public final CheckBox frgUserVerificationCheckBox;

  @NonNull
  public final DexEditText frgUserVerificationEditTextCode;

  @NonNull
  public final DexEditText frgUserVerificationEditTextName;

  @NonNull
  public final DexEditText frgUserVerificationEditTextPhone;

  @NonNull
  public final SafeImageView frgUserVerificationImageViewEng;

  @NonNull
  public final SafeImageView frgUserVerificationImageViewSrb;

  @NonNull
  public final ScrollView frgUserVerificationScrollView;

  @NonNull
  public final ConstraintLayout frgUserVerificationScrollViewLayout;

  @NonNull
  public final DexRequiredTextView frgUserVerificationTextViewCode;

  @NonNull
  public final DexRequiredTextView frgUserVerificationTextViewName;

  @NonNull
  public final TextView frgUserVerificationTextViewNotification;

  @NonNull
  public final DexRequiredTextView frgUserVerificationTextViewPhone;

  @NonNull
  public final TextView frgUserVerificationTextViewSkip;

  @NonNull
  public final TextView frgUserVerificationTextViewTitle;

  /**
   * Marks the model as a bindable property of this binding. It stays null until something assigns
   * it, and the getter returns it unchanged.
   */
  @Bindable
  protected UserVerificationViewModel mUserVerificationViewModel;

  /**
   * _localFieldCount is the number of observable objects the subclass can track. The view
   * arguments are stored unchanged, already cast by the caller.
   */
  protected FragmentUserVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeButton frgUserVerificationButtonConfirmCode, SafeButton frgUserVerificationButtonSendCode,
      CheckBox frgUserVerificationCheckBox, DexEditText frgUserVerificationEditTextCode,
      DexEditText frgUserVerificationEditTextName, DexEditText frgUserVerificationEditTextPhone,
      SafeImageView frgUserVerificationImageViewEng, SafeImageView frgUserVerificationImageViewSrb,
      ScrollView frgUserVerificationScrollView, ConstraintLayout frgUserVerificationScrollViewLayout,
      DexRequiredTextView frgUserVerificationTextViewCode, DexRequiredTextView frgUserVerificationTextViewName,
      TextView frgUserVerificationTextViewNotification, DexRequiredTextView frgUserVerificationTextViewPhone,
      TextView frgUserVerificationTextViewSkip, TextView frgUserVerificationTextViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frgUserVerificationButtonConfirmCode = frgUserVerificationButtonConfirmCode;
    this.frgUserVerificationButtonSendCode = frgUserVerificationButtonSendCode;
    this.frgUserVerificationCheckBox = frgUserVerificationCheckBox;
    this.frgUserVerificationEditTextCode = frgUserVerificationEditTextCode;
    this.frgUserVerificationEditTextName = frgUserVerificationEditTextName;
    this.frgUserVerificationEditTextPhone = frgUserVerificationEditTextPhone;
    this.frgUserVerificationImageViewEng = frgUserVerificationImageViewEng;
    this.frgUserVerificationImageViewSrb = frgUserVerificationImageViewSrb;
    this.frgUserVerificationScrollView = frgUserVerificationScrollView;
    this.frgUserVerificationScrollViewLayout = frgUserVerificationScrollViewLayout;
    this.frgUserVerificationTextViewCode = frgUserVerificationTextViewCode;
    this.frgUserVerificationTextViewName = frgUserVerificationTextViewName;
    this.frgUserVerificationTextViewNotification = frgUserVerificationTextViewNotification;
    this.frgUserVerificationTextViewPhone = frgUserVerificationTextViewPhone;
    this.frgUserVerificationTextViewSkip = frgUserVerificationTextViewSkip;
    this.frgUserVerificationTextViewTitle = frgUserVerificationTextViewTitle;
  }

  /**
   * A subclass implements this. getUserVerificationViewModel only returns the protected field, so
   * it shows a model only after the subclass has assigned that field.
   */
  public abstract void setUserVerificationViewModel(@Nullable UserVerificationViewModel userVerificationViewModel);

  @Nullable
  public UserVerificationViewModel getUserVerificationViewModel() {
    return mUserVerificationViewModel;
  }

  /**
   * Forwards to the overload that takes a component, passing DataBindingUtil's default one. When
   * attachToRoot is true, root is the parent that receives the inflated view.
   */
  @NonNull
  public static FragmentUserVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_user_verification and returns its binding. The
    // type argument fixes the returned type as this class.
    return ViewDataBinding.<FragmentUserVerificationBinding>inflateInternal(inflater, R.layout.fragment_user_verification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is not attached and gets no layout
    // params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the same layout with no parent and without attaching, using whatever component the
    // caller passes.
    return ViewDataBinding.<FragmentUserVerificationBinding>inflateInternal(inflater, R.layout.fragment_user_verification, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static FragmentUserVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the view came from. The result is cast to
    // this class, and a binding of another class throws ClassCastException.
    return (FragmentUserVerificationBinding)bind(component, view, R.layout.fragment_user_verification);
  }
}
