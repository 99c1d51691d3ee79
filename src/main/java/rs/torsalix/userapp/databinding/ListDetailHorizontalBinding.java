/*
 * Binds the views of the list_detail_horizontal layout. The inflate overloads inflate it and call
 * bind, which finds the three required child views by id and throws with the resource name of the
 * first one absent. Otherwise bind builds the binding around the LinearLayout root.
 */
package rs.torsalix.userapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rs.torsalix.userapp.R;

public final class ListDetailHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found as a child by its own id, so it is a different view from the root that getRoot returns,
   * even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout listDetailsHorizontalLinearLayout;

  @NonNull
  public final TextView listDetailsHorizontalTextDetails;

  @NonNull
  public final TextView listDetailsHorizontalTextMain;

  private ListDetailHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listDetailsHorizontalLinearLayout,
      @NonNull TextView listDetailsHorizontalTextDetails,
      @NonNull TextView listDetailsHorizontalTextMain) {
    this.rootView = rootView;
    this.listDetailsHorizontalLinearLayout = listDetailsHorizontalLinearLayout;
    this.listDetailsHorizontalTextDetails = listDetailsHorizontalTextDetails;
    this.listDetailsHorizontalTextMain = listDetailsHorizontalTextMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDetailHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDetailHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not the parent; a
    // true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_detail_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDetailHorizontalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup so a break leaves id naming the missing view, and only
    // the first absent view in this order is reported.
    missingId: {
      id = R.id.list_details_horizontal_linear_layout;
      LinearLayout listDetailsHorizontalLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (listDetailsHorizontalLinearLayout == null) {
        break missingId;
      }

      id = R.id.list_details_horizontal_text_details;
      TextView listDetailsHorizontalTextDetails = ViewBindings.findChildViewById(rootView, id);
      if (listDetailsHorizontalTextDetails == null) {
        break missingId;
      }

      id = R.id.list_details_horizontal_text_main;
      TextView listDetailsHorizontalTextMain = ViewBindings.findChildViewById(rootView, id);
      if (listDetailsHorizontalTextMain == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even after all
      // three lookups succeeded.
      return new ListDetailHorizontalBinding((LinearLayout) rootView, listDetailsHorizontalLinearLayout,
          listDetailsHorizontalTextDetails, listDetailsHorizontalTextMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
