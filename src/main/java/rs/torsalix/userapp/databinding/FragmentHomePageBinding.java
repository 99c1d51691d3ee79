/*
 * Wraps the fragment_home_page layout, keeping its ConstraintLayout root and a single ImageView.
 * Both inflate overloads end in bind, which either builds the binding or throws when the image
 * view is missing.
 */
package rs.torsalix.userapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rs.torsalix.userapp.R;

public final class FragmentHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView frgHomePageImageView;

  private FragmentHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView frgHomePageImageView) {
    this.rootView = rootView;
    this.frgHomePageImageView = frgHomePageImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that inflate returns the layout root rather than the
    // parent; parent must be non-null whenever attachToParent is true, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block to the throw below, while a found view
    // returns from inside it.
    missingId: {
      id = R.id.frg_home_page_image_view;
      ImageView frgHomePageImageView = ViewBindings.findChildViewById(rootView, id);
      if (frgHomePageImageView == null) {
        break missingId;
      }

      // A rootView that is not a ConstraintLayout fails this cast.
      return new FragmentHomePageBinding((ConstraintLayout) rootView, frgHomePageImageView);
    }
    // Resolves the numeric id to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
