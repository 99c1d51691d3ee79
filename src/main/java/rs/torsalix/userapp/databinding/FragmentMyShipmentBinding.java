/*
 * Wraps the fragment_my_shipment layout, holding its ConstraintLayout root and one DexRecycleView
 * list. Inflate builds the view tree and then calls bind, which looks the list up by id and throws
 * if it is absent.
 */
package rs.torsalix.userapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rs.torsalix.corelibrary.controls.DexRecycleView;
import rs.torsalix.userapp.R;

public final class FragmentMyShipmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DexRecycleView frgMyShipmentsListview;

  private FragmentMyShipmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DexRecycleView frgMyShipmentsListview) {
    this.rootView = rootView;
    this.frgMyShipmentsListview = frgMyShipmentsListview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that inflate returns the layout root instead of parent;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_shipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyShipmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the throw; a successful lookup
    // returns before it.
    missingId: {
      id = R.id.frg_my_shipments_listview;
      DexRecycleView frgMyShipmentsListview = ViewBindings.findChildViewById(rootView, id);
      if (frgMyShipmentsListview == null) {
        break missingId;
      }

      // Passing a rootView that is not a ConstraintLayout makes this cast throw
      // ClassCastException.
      return new FragmentMyShipmentBinding((ConstraintLayout) rootView, frgMyShipmentsListview);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
