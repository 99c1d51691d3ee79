/*
 * Binds the views of the list_detail_vertical_checkbox layout, whose root must be a
 * ConstraintLayout. The inflate overloads inflate the layout and hand its root to bind. bind looks
 * up each required child by id and throws with the resource name of the first one absent;
 * otherwise it builds the binding. The root is kept both as rootView and as
 * listDetailsVerticalCheckboxMainLayout.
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

public final class ListDetailVerticalCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are reachable through it without a cast.
   */
  @NonNull
  public final View listDetailsVerticalBottomLine;

  @NonNull
  public final ImageView listDetailsVerticalCheckboxCheckbox;

  @NonNull
  public final ImageView listDetailsVerticalCheckboxImageViewAddress;

  @NonNull
  public final ImageView listDetailsVerticalCheckboxImageViewUser;

  /**
   * Not looked up: bind assigns the root itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout listDetailsVerticalCheckboxMainLayout;

  @NonNull
  public final TextView listDetailsVerticalCheckboxTextDetails;

  @NonNull
  public final TextView listDetailsVerticalCheckboxTextMain;

  /**
   * Private, so instances exist only after bind has checked every looked-up view for null.
   */
  private ListDetailVerticalCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull View listDetailsVerticalBottomLine,
      @NonNull ImageView listDetailsVerticalCheckboxCheckbox,
      @NonNull ImageView listDetailsVerticalCheckboxImageViewAddress,
      @NonNull ImageView listDetailsVerticalCheckboxImageViewUser,
      @NonNull ConstraintLayout listDetailsVerticalCheckboxMainLayout,
      @NonNull TextView listDetailsVerticalCheckboxTextDetails,
      @NonNull TextView listDetailsVerticalCheckboxTextMain) {
    this.rootView = rootView;
    this.listDetailsVerticalBottomLine = listDetailsVerticalBottomLine;
    this.listDetailsVerticalCheckboxCheckbox = listDetailsVerticalCheckboxCheckbox;
    this.listDetailsVerticalCheckboxImageViewAddress = listDetailsVerticalCheckboxImageViewAddress;
    this.listDetailsVerticalCheckboxImageViewUser = listDetailsVerticalCheckboxImageViewUser;
    this.listDetailsVerticalCheckboxMainLayout = listDetailsVerticalCheckboxMainLayout;
    this.listDetailsVerticalCheckboxTextDetails = listDetailsVerticalCheckboxTextDetails;
    this.listDetailsVerticalCheckboxTextMain = listDetailsVerticalCheckboxTextMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDetailVerticalCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so bind gets the layout's root rather than the parent; when
   * attachToParent is true the parent must be non-null for addView.
   */
  @NonNull
  public static ListDetailVerticalCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_detail_vertical_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere; a root that is not a ConstraintLayout throws
   * ClassCastException at the cast below, after the first four lookups succeed.
   */
  @NonNull
  public static ListDetailVerticalCheckboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so a break leaves it naming the missing view; if both the
    // address and user image views are absent, the address one is reported because it is searched
    // first.
    missingId: {
      id = R.id.list_details_vertical_bottom_line;
      View listDetailsVerticalBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (listDetailsVerticalBottomLine == null) {
        break missingId;
      }

      id = R.id.list_details_vertical_checkbox_checkbox;
      ImageView listDetailsVerticalCheckboxCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (listDetailsVerticalCheckboxCheckbox == null) {
        break missingId;
      }

      id = R.id.list_details_vertical_checkbox_image_view_address;
      ImageView listDetailsVerticalCheckboxImageViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (listDetailsVerticalCheckboxImageViewAddress == null) {
        break missingId;
      }

      id = R.id.list_details_vertical_checkbox_image_view_user;
      ImageView listDetailsVerticalCheckboxImageViewUser = ViewBindings.findChildViewById(rootView, id);
      if (listDetailsVerticalCheckboxImageViewUser == null) {
        break missingId;
      }

      // No id change or null check here: the root cannot be absent, and if a later lookup fails,
      // id will already name that later view.
      ConstraintLayout listDetailsVerticalCheckboxMainLayout = (ConstraintLayout) rootView;

      id = R.id.list_details_vertical_checkbox_text_details;
      TextView listDetailsVerticalCheckboxTextDetails = ViewBindings.findChildViewById(rootView, id);
      if (listDetailsVerticalCheckboxTextDetails == null) {
        break missingId;
      }

      id = R.id.list_details_vertical_checkbox_text_main;
      TextView listDetailsVerticalCheckboxTextMain = ViewBindings.findChildViewById(rootView, id);
      if (listDetailsVerticalCheckboxTextMain == null) {
        break missingId;
      }

      return new ListDetailVerticalCheckboxBinding((ConstraintLayout) rootView, listDetailsVerticalBottomLine,
          listDetailsVerticalCheckboxCheckbox, listDetailsVerticalCheckboxImageViewAddress,
          listDetailsVerticalCheckboxImageViewUser, listDetailsVerticalCheckboxMainLayout,
          listDetailsVerticalCheckboxTextDetails, listDetailsVerticalCheckboxTextMain);
    }
    // Converts the numeric id into its full resource name through the root's Resources so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
