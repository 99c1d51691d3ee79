/*
 * Binds the activity_track_trace layout to typed references for its fragment container and
 * toolbar. inflate creates the root view and passes it to bind. bind resolves both children by ID
 * and constructs the binding, or throws a NullPointerException naming the first ID it could not
 * find.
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

public final class ActivityTrackTraceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView actTrackTraceFragmentContainer;

  @NonNull
  public final Toolbar actTrackTraceToolbar;

  private ActivityTrackTraceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView actTrackTraceFragmentContainer,
      @NonNull Toolbar actTrackTraceToolbar) {
    this.rootView = rootView;
    this.actTrackTraceFragmentContainer = actTrackTraceFragmentContainer;
    this.actTrackTraceToolbar = actTrackTraceToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackTraceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so root is the layout's own root view, then added by hand only
    // when asked; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_track_trace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackTraceBinding bind(@NonNull View rootView) {
    int id;
    // The container is checked before the toolbar, so if both are absent the message names only
    // the container ID.
    missingId: {
      id = R.id.act_track_trace_fragment_container;
      FragmentContainerView actTrackTraceFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (actTrackTraceFragmentContainer == null) {
        break missingId;
      }

      id = R.id.act_track_trace_toolbar;
      Toolbar actTrackTraceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actTrackTraceToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTrackTraceBinding((ConstraintLayout) rootView,
          actTrackTraceFragmentContainer, actTrackTraceToolbar);
    }
    // Turns the numeric ID into its resource name so the error message carries a readable name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
