/*
 * Holds the children of a list_simple_horizontsal_image layout, an ImageView, a TextView and a
 * View named view8, alongside its ConstraintLayout root. inflate creates the tree, adds it to a
 * parent only on request, and passes it to bind. bind looks the children up in that order and
 * either returns a complete instance or throws with the first missing ID's resource name.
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

public final class ListSimpleHorizontsalImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listShipmentContentImageView;

  @NonNull
  public final TextView listShipmentContentTextView;

  @NonNull
  public final View view8;

  private ListSimpleHorizontsalImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listShipmentContentImageView,
      @NonNull TextView listShipmentContentTextView, @NonNull View view8) {
    this.rootView = rootView;
    this.listShipmentContentImageView = listShipmentContentImageView;
    this.listShipmentContentTextView = listShipmentContentTextView;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSimpleHorizontsalImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSimpleHorizontsalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the check below is the only place the view is added.
    View root = inflater.inflate(R.layout.list_simple_horizontsal_image, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSimpleHorizontsalImageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // The image view is checked first, so its ID is the one reported when it and later views are
      // all missing.
      id = R.id.list_shipment_content_image_view;
      ImageView listShipmentContentImageView = ViewBindings.findChildViewById(rootView, id);
      if (listShipmentContentImageView == null) {
        break missingId;
      }

      id = R.id.list_shipment_content_text_view;
      TextView listShipmentContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (listShipmentContentTextView == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // No field repeats the root here, so getRoot is the only way to reach it; the cast runs last
      // and throws ClassCastException if the root is not a ConstraintLayout.
      return new ListSimpleHorizontsalImageBinding((ConstraintLayout) rootView,
          listShipmentContentImageView, listShipmentContentTextView, view8);
    }
    // id still holds the lookup that returned null; if only view8 is absent, the message names
    // view8's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
