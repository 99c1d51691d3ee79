/*
 * Gives typed access to the seven views of the locations screen: a bottom navigation bar, a search
 * field, a map fragment container, three SafeImageView controls and a toolbar. inflate builds the
 * layout and hands it to bind. bind looks each view up by id in a fixed order and creates the
 * object only when all seven are found. Otherwise it throws a NullPointerException naming the
 * first missing id, and the views after that one are not checked.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;

import rs.torsalix.corelibrary.controls.DexAutoCompleteEditText;
import rs.torsalix.corelibrary.controls.SafeImageView;
import rs.torsalix.userapp.R;

public final class ActivityLocationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView actLocationsBottomNavView;

  @NonNull
  public final DexAutoCompleteEditText actLocationsEditViewSearch;

  @NonNull
  public final FragmentContainerView actLocationsFragmentMap;

  @NonNull
  public final SafeImageView actLocationsImageViewCall;

  @NonNull
  public final SafeImageView actLocationsImageViewMyLocation;

  @NonNull
  public final SafeImageView actLocationsImageViewNav;

  @NonNull
  public final Toolbar actLocationsToolbar;

  private ActivityLocationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView actLocationsBottomNavView,
      @NonNull DexAutoCompleteEditText actLocationsEditViewSearch,
      @NonNull FragmentContainerView actLocationsFragmentMap,
      @NonNull SafeImageView actLocationsImageViewCall,
      @NonNull SafeImageView actLocationsImageViewMyLocation,
      @NonNull SafeImageView actLocationsImageViewNav, @NonNull Toolbar actLocationsToolbar) {
    this.rootView = rootView;
    this.actLocationsBottomNavView = actLocationsBottomNavView;
    this.actLocationsEditViewSearch = actLocationsEditViewSearch;
    this.actLocationsFragmentMap = actLocationsFragmentMap;
    this.actLocationsImageViewCall = actLocationsImageViewCall;
    this.actLocationsImageViewMyLocation = actLocationsImageViewMyLocation;
    this.actLocationsImageViewNav = actLocationsImageViewNav;
    this.actLocationsToolbar = actLocationsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached layout; the caller must add getRoot() to a window or parent itself.
   */
  @NonNull
  public static ActivityLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching afterwards keeps root as this
    // layout's top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declaration order, and the first null stops the search with id left at that
    // view's resource id.
    missingId: {
      id = R.id.act_locations_bottom_nav_view;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, so none of these ids may be on the root view.
      BottomNavigationView actLocationsBottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (actLocationsBottomNavView == null) {
        break missingId;
      }

      id = R.id.act_locations_edit_view_search;
      DexAutoCompleteEditText actLocationsEditViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (actLocationsEditViewSearch == null) {
        break missingId;
      }

      id = R.id.act_locations_fragment_map;
      FragmentContainerView actLocationsFragmentMap = ViewBindings.findChildViewById(rootView, id);
      if (actLocationsFragmentMap == null) {
        break missingId;
      }

      id = R.id.act_locations_image_view_call;
      SafeImageView actLocationsImageViewCall = ViewBindings.findChildViewById(rootView, id);
      if (actLocationsImageViewCall == null) {
        break missingId;
      }

      id = R.id.act_locations_image_view_my_location;
      SafeImageView actLocationsImageViewMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (actLocationsImageViewMyLocation == null) {
        break missingId;
      }

      id = R.id.act_locations_image_view_nav;
      SafeImageView actLocationsImageViewNav = ViewBindings.findChildViewById(rootView, id);
      if (actLocationsImageViewNav == null) {
        break missingId;
      }

      id = R.id.act_locations_toolbar;
      Toolbar actLocationsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actLocationsToolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different top-level view type fails here with
      // ClassCastException.
      return new ActivityLocationsBinding((ConstraintLayout) rootView, actLocationsBottomNavView,
          actLocationsEditViewSearch, actLocationsFragmentMap, actLocationsImageViewCall,
          actLocationsImageViewMyLocation, actLocationsImageViewNav, actLocationsToolbar);
    }
    // Resolves the numeric id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
