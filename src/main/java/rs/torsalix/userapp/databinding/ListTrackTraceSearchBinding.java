/*
 * Binds a list_track_trace_search layout to public final fields: a ConstraintLayout root, a View,
 * two ImageViews and four TextViews. The inflate overloads build the tree, attach it only on
 * request, and delegate to bind. bind looks children up in declaration order and casts the root
 * into listTrackTraceMainLayout. It returns a complete instance, or throws with the resource name
 * of the first missing ID.
 */
package rs.torsalix.userapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rs.torsalix.userapp.R;

public final class ListTrackTraceSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View listTrackTraceBottomLine;

  @NonNull
  public final ImageView listTrackTraceImageViewDelete;

  @NonNull
  public final ImageView listTrackTraceImageViewEdit;

  /**
   * Same object as rootView: bind casts the root into it rather than searching, since the child
   * search only covers descendants.
   */
  @NonNull
  public final ConstraintLayout listTrackTraceMainLayout;

  @NonNull
  public final TextView listTrackTraceTextViewCode;

  @NonNull
  public final TextView listTrackTraceTextViewCustomNote;

  @NonNull
  public final TextView listTrackTraceTextViewName;

  @NonNull
  public final TextView listTrackTraceTextViewStatus;

  /**
   * Only bind calls this, after every lookup returned a view, so no field of a built instance is
   * null.
   */
  private ListTrackTraceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View listTrackTraceBottomLine,
      @NonNull ImageView listTrackTraceImageViewDelete, @NonNull ImageView listTrackTraceImageViewEdit,
      @NonNull ConstraintLayout listTrackTraceMainLayout,
      @NonNull TextView listTrackTraceTextViewCode,
      @NonNull TextView listTrackTraceTextViewCustomNote,
      @NonNull TextView listTrackTraceTextViewName,
      @NonNull TextView listTrackTraceTextViewStatus) {
    this.rootView = rootView;
    this.listTrackTraceBottomLine = listTrackTraceBottomLine;
    this.listTrackTraceImageViewDelete = listTrackTraceImageViewDelete;
    this.listTrackTraceImageViewEdit = listTrackTraceImageViewEdit;
    this.listTrackTraceMainLayout = listTrackTraceMainLayout;
    this.listTrackTraceTextViewCode = listTrackTraceTextViewCode;
    this.listTrackTraceTextViewCustomNote = listTrackTraceTextViewCustomNote;
    this.listTrackTraceTextViewName = listTrackTraceTextViewName;
    this.listTrackTraceTextViewStatus = listTrackTraceTextViewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root, identical to listTrackTraceMainLayout.
    return rootView;
  }

  @NonNull
  public static ListTrackTraceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTrackTraceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can build matching LayoutParams; the add is left to the
    // check below so it happens at most once.
    View root = inflater.inflate(R.layout.list_track_trace_search, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTrackTraceSearchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Checks run in field order, so the bottom line's ID is named first when several children
      // are absent.
      id = R.id.list_track_trace_bottom_line;
      View listTrackTraceBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (listTrackTraceBottomLine == null) {
        break missingId;
      }

      id = R.id.list_track_trace_image_view_delete;
      // findChildViewById returns null when the ID is absent below rootView; a view of another
      // class throws ClassCastException here instead.
      ImageView listTrackTraceImageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (listTrackTraceImageViewDelete == null) {
        break missingId;
      }

      id = R.id.list_track_trace_image_view_edit;
      ImageView listTrackTraceImageViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (listTrackTraceImageViewEdit == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before the four text
      // views are checked.
      ConstraintLayout listTrackTraceMainLayout = (ConstraintLayout) rootView;

      id = R.id.list_track_trace_text_view_code;
      TextView listTrackTraceTextViewCode = ViewBindings.findChildViewById(rootView, id);
      if (listTrackTraceTextViewCode == null) {
        break missingId;
      }

      id = R.id.list_track_trace_text_view_custom_note;
      TextView listTrackTraceTextViewCustomNote = ViewBindings.findChildViewById(rootView, id);
      if (listTrackTraceTextViewCustomNote == null) {
        break missingId;
      }

      id = R.id.list_track_trace_text_view_name;
      TextView listTrackTraceTextViewName = ViewBindings.findChildViewById(rootView, id);
      if (listTrackTraceTextViewName == null) {
        break missingId;
      }

      id = R.id.list_track_trace_text_view_status;
      TextView listTrackTraceTextViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (listTrackTraceTextViewStatus == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and listTrackTraceMainLayout
      // hold the same reference.
      return new ListTrackTraceSearchBinding((ConstraintLayout) rootView, listTrackTraceBottomLine,
          listTrackTraceImageViewDelete, listTrackTraceImageViewEdit, listTrackTraceMainLayout,
          listTrackTraceTextViewCode, listTrackTraceTextViewCustomNote, listTrackTraceTextViewName,
          listTrackTraceTextViewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; id holds the lookup that failed, and the message ends with
    // that ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
