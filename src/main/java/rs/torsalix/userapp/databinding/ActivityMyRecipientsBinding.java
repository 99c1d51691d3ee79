/*
 * Holds direct references to the views of the my-recipients layout. inflate builds the view tree
 * from R.layout.activity_my_recipients and passes its root to bind. bind looks up each required
 * child by id and either builds the binding or throws, naming the first id it could not find. The
 * four public fields and the root are final and set only in the constructor, so one binding always
 * refers to one view tree.
 */
package rs.torsalix.userapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import rs.torsalix.corelibrary.controls.DexRecycleView;
import rs.torsalix.userapp.R;

/**
 * A view binding that allows you to more easily write code that interacts with views.
 *
 * <p>You can use this binding by calling
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 */
public final class ActivityMyRecipientsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout, and returned by getRoot as the view to
   * display.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView actMyRecipientsBottomNavView;

  @NonNull
  public final FloatingActionButton actMyRecipientsFloatingButtonAdd;

  @NonNull
  public final DexRecycleView actMyRecipientsRecycleViewContacts;

  @NonNull
  public final Toolbar actMyRecipientsToolbar;

  /**
   * Private, so instances come only from bind, after every child has been checked for null.
   */
  private ActivityMyRecipientsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView actMyRecipientsBottomNavView,
      @NonNull FloatingActionButton actMyRecipientsFloatingButtonAdd,
      @NonNull DexRecycleView actMyRecipientsRecycleViewContacts,
      @NonNull Toolbar actMyRecipientsToolbar) {
    this.rootView = rootView;
    this.actMyRecipientsBottomNavView = actMyRecipientsBottomNavView;
    this.actMyRecipientsFloatingButtonAdd = actMyRecipientsFloatingButtonAdd;
    this.actMyRecipientsRecycleViewContacts = actMyRecipientsRecycleViewContacts;
    this.actMyRecipientsToolbar = actMyRecipientsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRecipientsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRecipientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here means the inflater never attaches; parent only supplies layout params.
    // Attaching is done by hand below, so attachToParent set to true with a null parent throws
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.activity_my_recipients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRecipientsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break out of this block leaves id holding the view
    // that was not found. Views are checked in field order and the first one missing is the one
    // reported.
    missingId: {
      id = R.id.act_my_recipients_bottom_nav_view;
      BottomNavigationView actMyRecipientsBottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (actMyRecipientsBottomNavView == null) {
        break missingId;
      }

      id = R.id.act_my_recipients_floating_button_add;
      FloatingActionButton actMyRecipientsFloatingButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (actMyRecipientsFloatingButtonAdd == null) {
        break missingId;
      }

      id = R.id.act_my_recipients_recycle_view_contacts;
      DexRecycleView actMyRecipientsRecycleViewContacts = ViewBindings.findChildViewById(rootView, id);
      if (actMyRecipientsRecycleViewContacts == null) {
        break missingId;
      }

      id = R.id.act_my_recipients_toolbar;
      Toolbar actMyRecipientsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actMyRecipientsToolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new ActivityMyRecipientsBinding((ConstraintLayout) rootView,
          actMyRecipientsBottomNavView, actMyRecipientsFloatingButtonAdd,
          actMyRecipientsRecycleViewContacts, actMyRecipientsToolbar);
    }
    // Turns the numeric id into its resource name for the message. For example, if only the
    // toolbar is absent, id is R.id.act_my_recipients_toolbar and the exception names that entry,
    // not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
