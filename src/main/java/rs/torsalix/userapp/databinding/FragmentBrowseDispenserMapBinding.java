/*
 * Gives typed access to the views of the fragment_browse_dispenser_map layout: a search field, a
 * fragment container for the map, an image and two text views. inflate builds the layout and
 * passes its root to bind, and bind may also be called on an existing tree. bind checks the five
 * required children one by one and stops at the first that is absent. In that case it throws with
 * that view's resource name, so a returned binding never has a null view field.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rs.torsalix.corelibrary.controls.DexAutoCompleteEditText;
import rs.torsalix.userapp.R;

public final class FragmentBrowseDispenserMapBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to ConstraintLayout, so the layout's root must be that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DexAutoCompleteEditText frgBrowseDispenserMapEditViewSearch;

  @NonNull
  public final FragmentContainerView frgBrowseDispenserMapFragmentMap;

  @NonNull
  public final ImageView frgBrowseDispenserMapImageViewCircle;

  @NonNull
  public final TextView frgBrowseDispenserMapTextViewOne;

  @NonNull
  public final TextView frgBrowseDispenserMapTextViewTitle;

  /**
   * Reachable only through bind, after every argument has been checked for null.
   */
  private FragmentBrowseDispenserMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull DexAutoCompleteEditText frgBrowseDispenserMapEditViewSearch,
      @NonNull FragmentContainerView frgBrowseDispenserMapFragmentMap,
      @NonNull ImageView frgBrowseDispenserMapImageViewCircle,
      @NonNull TextView frgBrowseDispenserMapTextViewOne,
      @NonNull TextView frgBrowseDispenserMapTextViewTitle) {
    this.rootView = rootView;
    this.frgBrowseDispenserMapEditViewSearch = frgBrowseDispenserMapEditViewSearch;
    this.frgBrowseDispenserMapFragmentMap = frgBrowseDispenserMapFragmentMap;
    this.frgBrowseDispenserMapImageViewCircle = frgBrowseDispenserMapImageViewCircle;
    this.frgBrowseDispenserMapTextViewOne = frgBrowseDispenserMapTextViewOne;
    this.frgBrowseDispenserMapTextViewTitle = frgBrowseDispenserMapTextViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseDispenserMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. Nothing is attached, and the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseDispenserMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so the value returned is the layout root and never
    // the parent.
    View root = inflater.inflate(R.layout.fragment_browse_dispenser_map, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseDispenserMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup. After a break it names the first child that was not
    // found.
    missingId: {
      id = R.id.frg_browse_dispenser_map_edit_view_search;
      DexAutoCompleteEditText frgBrowseDispenserMapEditViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (frgBrowseDispenserMapEditViewSearch == null) {
        break missingId;
      }

      id = R.id.frg_browse_dispenser_map_fragment_map;
      // Only the FragmentContainerView is looked up. Which fragment it hosts is not set here.
      FragmentContainerView frgBrowseDispenserMapFragmentMap = ViewBindings.findChildViewById(rootView, id);
      if (frgBrowseDispenserMapFragmentMap == null) {
        break missingId;
      }

      id = R.id.frg_browse_dispenser_map_image_view_circle;
      ImageView frgBrowseDispenserMapImageViewCircle = ViewBindings.findChildViewById(rootView, id);
      if (frgBrowseDispenserMapImageViewCircle == null) {
        break missingId;
      }

      id = R.id.frg_browse_dispenser_map_text_view_one;
      TextView frgBrowseDispenserMapTextViewOne = ViewBindings.findChildViewById(rootView, id);
      if (frgBrowseDispenserMapTextViewOne == null) {
        break missingId;
      }

      id = R.id.frg_browse_dispenser_map_text_view_title;
      TextView frgBrowseDispenserMapTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (frgBrowseDispenserMapTextViewTitle == null) {
        break missingId;
      }

      // All five lookups succeeded. Argument order must match the constructor, since the two
      // TextViews share a type and a swap would go unnoticed by the compiler.
      return new FragmentBrowseDispenserMapBinding((ConstraintLayout) rootView,
          frgBrowseDispenserMapEditViewSearch, frgBrowseDispenserMapFragmentMap,
          frgBrowseDispenserMapImageViewCircle, frgBrowseDispenserMapTextViewOne,
          frgBrowseDispenserMapTextViewTitle);
    }
    // Runs only after a break. For example, a layout lacking the search field produces a name
    // ending in id/frg_browse_dispenser_map_edit_view_search.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing child as a NullPointerException carrying its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
