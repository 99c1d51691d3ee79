/*
 * Wraps the actionbar_default layout, whose root RelativeLayout serves as the toolbar, and gives
 * typed access to its logo image. Both inflate forms build the view and pass it to bind, which
 * looks up the logo by id and fails at once when it is missing.
 */
package rs.torsalix.userapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rs.torsalix.userapp.R;

public final class ActionbarDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarLogo;

  private ActionbarDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout toolbar, @NonNull ImageView toolbarLogo) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarLogo = toolbarLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.actionbar_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarDefaultBinding bind(@NonNull View rootView) {
    // The root must be a RelativeLayout; rootView and toolbar end up as the same view.
    RelativeLayout toolbar = (RelativeLayout) rootView;

    int id = R.id.toolbar_logo;
    ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
    // A missing logo raises NullPointerException naming the resource, instead of returning a
    // half-filled binding.
    if (toolbarLogo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActionbarDefaultBinding((RelativeLayout) rootView, toolbar, toolbarLogo);
  }
}
