/*
 * Holds typed references to the registration screen's root ConstraintLayout, its fragment
 * container and its toolbar. inflate builds the layout from R.layout.activity_user_registration
 * and passes the root to bind. bind looks up both children by id and throws a NullPointerException
 * naming the first one that is absent.
 */
package rs.torsalix.userapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rs.torsalix.userapp.R;

public final class ActivityUserRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView actUserRegistrationFragment;

  @NonNull
  public final Toolbar actUserRegistrationToolbar;

  private ActivityUserRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView actUserRegistrationFragment,
      @NonNull Toolbar actUserRegistrationToolbar) {
    this.rootView = rootView;
    this.actUserRegistrationFragment = actUserRegistrationFragment;
    this.actUserRegistrationToolbar = actUserRegistrationToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and then added by hand, so parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // A lookup that finds nothing breaks out of this labelled block with id still holding that
    // view's id, which the code after the block uses in the exception.
    missingId: {
      id = R.id.act_user_registration_fragment;
      FragmentContainerView actUserRegistrationFragment = ViewBindings.findChildViewById(rootView, id);
      if (actUserRegistrationFragment == null) {
        break missingId;
      }

      id = R.id.act_user_registration_toolbar;
      Toolbar actUserRegistrationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actUserRegistrationToolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityUserRegistrationBinding((ConstraintLayout) rootView,
          actUserRegistrationFragment, actUserRegistrationToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
