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

/**
 * Holds direct references to the browse-dispenser screen's root ConstraintLayout, its fragment
 * container and its toolbar. bind looks up both child views by id and throws if either is absent,
 * and both inflate overloads build the view tree and then call bind.
 */
public final class ActivityBrowseDispenserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView actBrowseDispenserFragmentContainer;

  @NonNull
  public final Toolbar actBrowseDispenserToolbar;

  private ActivityBrowseDispenserBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView actBrowseDispenserFragmentContainer,
      @NonNull Toolbar actBrowseDispenserToolbar) {
    this.rootView = rootView;
    this.actBrowseDispenserFragmentContainer = actBrowseDispenserFragmentContainer;
    this.actBrowseDispenserToolbar = actBrowseDispenserToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowseDispenserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowseDispenserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view itself; attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_browse_dispenser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowseDispenserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception
    int id;
    missingId: {
      id = R.id.act_browse_dispenser_fragment_container;
      FragmentContainerView actBrowseDispenserFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (actBrowseDispenserFragmentContainer == null) {
        break missingId;
      }

      id = R.id.act_browse_dispenser_toolbar;
      Toolbar actBrowseDispenserToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actBrowseDispenserToolbar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityBrowseDispenserBinding((ConstraintLayout) rootView,
          actBrowseDispenserFragmentContainer, actBrowseDispenserToolbar);
    }
    // Reached only through break missingId; turns the failing id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
