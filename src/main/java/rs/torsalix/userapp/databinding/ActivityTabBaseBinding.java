/*
 * Wraps the activity_tab_base layout in typed references to its tab layout, toolbar and view
 * pager. Either inflate overload creates the root view and hands it to bind. bind looks up each
 * required child by ID, then either builds the immutable binding or throws, so a returned binding
 * never holds a null view.
 */
package rs.torsalix.userapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import rs.torsalix.corelibrary.controls.DexViewPager;
import rs.torsalix.userapp.R;

public final class ActivityTabBaseBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout because bind casts the root to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout actTabBaseTabLayout;

  @NonNull
  public final Toolbar actTabBaseToolbar;

  @NonNull
  public final DexViewPager actTabBaseViewPager;

  private ActivityTabBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout actTabBaseTabLayout, @NonNull Toolbar actTabBaseToolbar,
      @NonNull DexViewPager actTabBaseViewPager) {
    this.rootView = rootView;
    this.actTabBaseTabLayout = actTabBaseTabLayout;
    this.actTabBaseToolbar = actTabBaseToolbar;
    this.actTabBaseViewPager = actTabBaseViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout's own root, and the parent
    // only supplies layout params; attachToParent true therefore requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.activity_tab_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabBaseBinding bind(@NonNull View rootView) {
    int id;
    // id keeps whichever ID was looked up last, so a break leaves it naming the first missing
    // child, checked in the order tab layout, toolbar, view pager.
    missingId: {
      id = R.id.act_tab_base_tab_layout;
      TabLayout actTabBaseTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (actTabBaseTabLayout == null) {
        break missingId;
      }

      id = R.id.act_tab_base_toolbar;
      Toolbar actTabBaseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actTabBaseToolbar == null) {
        break missingId;
      }

      id = R.id.act_tab_base_view_pager;
      DexViewPager actTabBaseViewPager = ViewBindings.findChildViewById(rootView, id);
      if (actTabBaseViewPager == null) {
        break missingId;
      }

      return new ActivityTabBaseBinding((ConstraintLayout) rootView, actTabBaseTabLayout,
          actTabBaseToolbar, actTabBaseViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
