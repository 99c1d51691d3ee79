/*
 * Binds the drawer header layout's five required child views into final fields, inflating
 * header_drawer_main first when the inflate methods are used. bind looks the views up one by one
 * under the root and returns a binding only when all five are found. Otherwise it throws a
 * NullPointerException naming the missing view's resource.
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

import rs.torsalix.corelibrary.controls.SafeImageView;
import rs.torsalix.userapp.R;

public final class HeaderDrawerMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SafeImageView headerDrwMainImageViewFacebook;

  @NonNull
  public final SafeImageView headerDrwMainImageViewInstagram;

  @NonNull
  public final SafeImageView headerDrwMainImageViewLinkedin;

  @NonNull
  public final TextView headerDrwMainTextViewCaption;

  @NonNull
  public final View headerDrwMainViewBottomLine;

  private HeaderDrawerMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull SafeImageView headerDrwMainImageViewFacebook,
      @NonNull SafeImageView headerDrwMainImageViewInstagram,
      @NonNull SafeImageView headerDrwMainImageViewLinkedin,
      @NonNull TextView headerDrwMainTextViewCaption, @NonNull View headerDrwMainViewBottomLine) {
    this.rootView = rootView;
    this.headerDrwMainImageViewFacebook = headerDrwMainImageViewFacebook;
    this.headerDrwMainImageViewInstagram = headerDrwMainImageViewInstagram;
    this.headerDrwMainImageViewLinkedin = headerDrwMainImageViewLinkedin;
    this.headerDrwMainTextViewCaption = headerDrwMainTextViewCaption;
    this.headerDrwMainViewBottomLine = headerDrwMainViewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means the root can be added only
    // after bind has been handed a complete view.
    View root = inflater.inflate(R.layout.header_drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDrawerMainBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this labeled block with id still holding that view's ID. The
    // error below therefore names the first view not found, in the order facebook, instagram,
    // linkedin, caption, bottom line.
    missingId: {
      id = R.id.header_drw_main_image_view_facebook;
      SafeImageView headerDrwMainImageViewFacebook = ViewBindings.findChildViewById(rootView, id);
      if (headerDrwMainImageViewFacebook == null) {
        break missingId;
      }

      id = R.id.header_drw_main_image_view_instagram;
      SafeImageView headerDrwMainImageViewInstagram = ViewBindings.findChildViewById(rootView, id);
      if (headerDrwMainImageViewInstagram == null) {
        break missingId;
      }

      id = R.id.header_drw_main_image_view_linkedin;
      SafeImageView headerDrwMainImageViewLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (headerDrwMainImageViewLinkedin == null) {
        break missingId;
      }

      id = R.id.header_drw_main_text_view_caption;
      TextView headerDrwMainTextViewCaption = ViewBindings.findChildViewById(rootView, id);
      if (headerDrwMainTextViewCaption == null) {
        break missingId;
      }

      id = R.id.header_drw_main_view_bottom_line;
      View headerDrwMainViewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (headerDrwMainViewBottomLine == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a ConstraintLayout.
      return new HeaderDrawerMainBinding((ConstraintLayout) rootView, headerDrwMainImageViewFacebook,
          headerDrwMainImageViewInstagram, headerDrwMainImageViewLinkedin,
          headerDrwMainTextViewCaption, headerDrwMainViewBottomLine);
    }
    // getResourceName gives the full resource name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
