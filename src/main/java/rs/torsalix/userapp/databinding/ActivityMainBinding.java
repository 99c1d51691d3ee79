/*
 * Gives typed access to the main screen's seven views: a bottom navigation bar, a dots
 * LinearLayout, a DrawerLayout, a ViewPager, a NavigationView, a toolbar and an inner
 * ConstraintLayout. inflate builds the layout and passes it to bind, which looks each view up by
 * id in a fixed order. bind returns a binding only when all seven are found and otherwise throws a
 * NullPointerException naming the first missing view.
 */
package rs.torsalix.userapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import rs.torsalix.userapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView actMainDrawerBottomNavView;

  @NonNull
  public final LinearLayout actMainDrawerDotsLayout;

  /**
   * The drawer is held as a field found by id below the root, not as the root; the root is a
   * ConstraintLayout.
   */
  @NonNull
  public final DrawerLayout actMainDrawerNavigation;

  @NonNull
  public final ViewPager actMainDrawerViewpager;

  @NonNull
  public final NavigationView actMainNavView;

  @NonNull
  public final Toolbar actMainToolbar;

  /**
   * A ConstraintLayout found by id inside the root, separate from rootView even though both share
   * a type.
   */
  @NonNull
  public final ConstraintLayout actMainViewPagerLayout;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView actMainDrawerBottomNavView,
      @NonNull LinearLayout actMainDrawerDotsLayout, @NonNull DrawerLayout actMainDrawerNavigation,
      @NonNull ViewPager actMainDrawerViewpager, @NonNull NavigationView actMainNavView,
      @NonNull Toolbar actMainToolbar, @NonNull ConstraintLayout actMainViewPagerLayout) {
    this.rootView = rootView;
    this.actMainDrawerBottomNavView = actMainDrawerBottomNavView;
    this.actMainDrawerDotsLayout = actMainDrawerDotsLayout;
    this.actMainDrawerNavigation = actMainDrawerNavigation;
    this.actMainDrawerViewpager = actMainDrawerViewpager;
    this.actMainNavView = actMainNavView;
    this.actMainToolbar = actMainToolbar;
    this.actMainViewPagerLayout = actMainViewPagerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached layout; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply. Attaching by hand keeps root as
    // this layout's top view, not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and a null result leaves id naming that view for the error
    // message.
    missingId: {
      id = R.id.act_main_drawer_bottom_nav_view;
      // findChildViewById searches below the root and never matches the root itself, so none of
      // these ids may sit on the root view.
      BottomNavigationView actMainDrawerBottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (actMainDrawerBottomNavView == null) {
        break missingId;
      }

      id = R.id.act_main_drawer_dots_layout;
      LinearLayout actMainDrawerDotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actMainDrawerDotsLayout == null) {
        break missingId;
      }

      id = R.id.act_main_drawer_navigation;
      DrawerLayout actMainDrawerNavigation = ViewBindings.findChildViewById(rootView, id);
      if (actMainDrawerNavigation == null) {
        break missingId;
      }

      id = R.id.act_main_drawer_viewpager;
      ViewPager actMainDrawerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (actMainDrawerViewpager == null) {
        break missingId;
      }

      id = R.id.act_main_nav_view;
      NavigationView actMainNavView = ViewBindings.findChildViewById(rootView, id);
      if (actMainNavView == null) {
        break missingId;
      }

      id = R.id.act_main_toolbar;
      Toolbar actMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actMainToolbar == null) {
        break missingId;
      }

      id = R.id.act_main_view_pager_layout;
      ConstraintLayout actMainViewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (actMainViewPagerLayout == null) {
        break missingId;
      }

      // The root is cast, so a top-level view of any other type fails here with
      // ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, actMainDrawerBottomNavView,
          actMainDrawerDotsLayout, actMainDrawerNavigation, actMainDrawerViewpager, actMainNavView,
          actMainToolbar, actMainViewPagerLayout);
    }
    // Converts the numeric id to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
