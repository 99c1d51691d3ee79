/*
 * Binds a list_track_trace_result_status_history layout, whose ConstraintLayout root holds two
 * DexLabelTextView children, two TextViews and a View. The inflate overloads build the tree, add
 * it to a parent only on request, and pass it to bind. bind looks the children up in a fixed order
 * and, on success, returns an instance with every field set. The first absent ID ends the method
 * with a NullPointerException carrying that ID's resource name.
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

import rs.torsalix.corelibrary.controls.DexLabelTextView;
import rs.torsalix.userapp.R;

public final class ListTrackTraceResultStatusHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * DexLabelTextView comes from the corelibrary package; the view under this ID must be assignable
   * to it, or bind throws ClassCastException.
   */
  @NonNull
  public final DexLabelTextView listTrackTraceResultTextView1;

  @NonNull
  public final DexLabelTextView listTrackTraceResultTextView2;

  @NonNull
  public final TextView listTrackTraceResultTextViewStatusTime;

  @NonNull
  public final TextView listTrackTraceResultTextViewStatusValue;

  @NonNull
  public final View listTrackTraceResultViewLine;

  /**
   * Only bind calls this, after all lookups succeeded, so every field of a built instance refers
   * to a view.
   */
  private ListTrackTraceResultStatusHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull DexLabelTextView listTrackTraceResultTextView1,
      @NonNull DexLabelTextView listTrackTraceResultTextView2,
      @NonNull TextView listTrackTraceResultTextViewStatusTime,
      @NonNull TextView listTrackTraceResultTextViewStatusValue,
      @NonNull View listTrackTraceResultViewLine) {
    this.rootView = rootView;
    this.listTrackTraceResultTextView1 = listTrackTraceResultTextView1;
    this.listTrackTraceResultTextView2 = listTrackTraceResultTextView2;
    this.listTrackTraceResultTextViewStatusTime = listTrackTraceResultTextViewStatusTime;
    this.listTrackTraceResultTextViewStatusValue = listTrackTraceResultTextViewStatusValue;
    this.listTrackTraceResultViewLine = listTrackTraceResultViewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTrackTraceResultStatusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes stay unapplied until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTrackTraceResultStatusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can create fitting LayoutParams; attaching is left to
    // the check below so the view is added at most once.
    View root = inflater.inflate(R.layout.list_track_trace_result_status_history, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTrackTraceResultStatusHistoryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so the first DexLabelTextView's ID is reported ahead of the
      // others when several are missing.
      id = R.id.list_track_trace_result_text_view_1;
      // findChildViewById returns null when no descendant has the ID; a view of another class
      // throws ClassCastException at this assignment instead.
      DexLabelTextView listTrackTraceResultTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (listTrackTraceResultTextView1 == null) {
        break missingId;
      }

      id = R.id.list_track_trace_result_text_view_2;
      DexLabelTextView listTrackTraceResultTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (listTrackTraceResultTextView2 == null) {
        break missingId;
      }

      id = R.id.list_track_trace_result_text_view_status_time;
      TextView listTrackTraceResultTextViewStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (listTrackTraceResultTextViewStatusTime == null) {
        break missingId;
      }

      id = R.id.list_track_trace_result_text_view_status_value;
      TextView listTrackTraceResultTextViewStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (listTrackTraceResultTextViewStatusValue == null) {
        break missingId;
      }

      id = R.id.list_track_trace_result_view_line;
      View listTrackTraceResultViewLine = ViewBindings.findChildViewById(rootView, id);
      if (listTrackTraceResultViewLine == null) {
        break missingId;
      }

      // No field aliases the root; the cast runs only after all five lookups, so a root that is
      // not a ConstraintLayout fails only when every child was found.
      return new ListTrackTraceResultStatusHistoryBinding((ConstraintLayout) rootView,
          listTrackTraceResultTextView1, listTrackTraceResultTextView2,
          listTrackTraceResultTextViewStatusTime, listTrackTraceResultTextViewStatusValue,
          listTrackTraceResultViewLine);
    }
    // id holds the failed lookup, giving a message like "Missing required view with ID:
    // rs.torsalix.userapp:id/list_track_trace_result_view_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
