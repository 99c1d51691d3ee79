/*
 * Gives typed access to the contact screen's fragment container and toolbar, each looked up once
 * from the inflated layout. Both inflate paths end in bind, which checks each required view and
 * fails with the missing view's resource name.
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

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView actContactFragment;

  @NonNull
  public final Toolbar actContactToolbar;

  private ActivityContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView actContactFragment, @NonNull Toolbar actContactToolbar) {
    this.rootView = rootView;
    this.actContactFragment = actContactFragment;
    this.actContactToolbar = actContactToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the parent supply layout parameters. Attaching
    // by hand keeps root as the layout's own view, because inflating with attach set would return
    // the parent instead.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // naming the view that was not found. Reaching the return means both views exist.
    missingId: {
      id = R.id.act_contact_fragment;
      FragmentContainerView actContactFragment = ViewBindings.findChildViewById(rootView, id);
      if (actContactFragment == null) {
        break missingId;
      }

      id = R.id.act_contact_toolbar;
      Toolbar actContactToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actContactToolbar == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top view is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityContactBinding((ConstraintLayout) rootView, actContactFragment,
          actContactToolbar);
    }
    // Turns the numeric id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
