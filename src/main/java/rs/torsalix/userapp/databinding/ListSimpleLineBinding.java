/*
 * Binds a list_simple_line layout: a ConstraintLayout root holding a View and a TextView. bind
 * checks the two children in that order, then returns an instance whose simpleRowLayout and
 * rootView are the same object, or throws with the missing ID's resource name.
 */
package rs.torsalix.userapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rs.torsalix.userapp.R;

public final class ListSimpleLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View listSimpleRowLine;

  @NonNull
  public final TextView listSimpleRowTextView;

  /**
   * Aliases rootView; bind sets it by casting the root.
   */
  @NonNull
  public final ConstraintLayout simpleRowLayout;

  private ListSimpleLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull View listSimpleRowLine, @NonNull TextView listSimpleRowTextView,
      @NonNull ConstraintLayout simpleRowLayout) {
    this.rootView = rootView;
    this.listSimpleRowLine = listSimpleRowLine;
    this.listSimpleRowTextView = listSimpleRowTextView;
    this.simpleRowLayout = simpleRowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSimpleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSimpleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the check below adds the view at most once; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_simple_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSimpleLineBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // The line view is checked before the text view, so it is named first when both are absent.
      id = R.id.list_simple_row_line;
      View listSimpleRowLine = ViewBindings.findChildViewById(rootView, id);
      if (listSimpleRowLine == null) {
        break missingId;
      }

      id = R.id.list_simple_row_text_view;
      TextView listSimpleRowTextView = ViewBindings.findChildViewById(rootView, id);
      if (listSimpleRowTextView == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a wrong root type
      // could raise ClassCastException.
      ConstraintLayout simpleRowLayout = (ConstraintLayout) rootView;

      // The root is cast twice to the same type, and both casts give one reference.
      return new ListSimpleLineBinding((ConstraintLayout) rootView, listSimpleRowLine,
          listSimpleRowTextView, simpleRowLayout);
    }
    // Reached only through a break; id then holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
