/*
 * Binds an inflated list_phone_book layout to public final fields: a LinearLayout root, a
 * CircleImageView photo, three ImageViews, a nested ConstraintLayout, a plain View and four
 * TextViews. The inflate overloads build the view tree, add it to a parent only on request, and
 * delegate to bind. bind fetches each child by ID in declaration order and reuses the root as
 * listPhoneBookLayoutMaster. It returns a fully populated instance or throws with the resource
 * name of the first missing ID.
 */
package rs.torsalix.userapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import rs.torsalix.userapp.R;

public final class ListPhoneBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its ID starts with list_details, unlike the other children, and it is the first lookup bind
   * makes.
   */
  @NonNull
  public final View listDetailsVerticalBottomLine;

  @NonNull
  public final ImageView listPhoneBookImageViewEmial;

  @NonNull
  public final ImageView listPhoneBookImageViewHome;

  @NonNull
  public final ImageView listPhoneBookImageViewPhone;

  /**
   * Declared as CircleImageView, so the view with this ID must be that class or a subclass, or
   * bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final CircleImageView listPhoneBookImageViewPhoto;

  @NonNull
  public final ConstraintLayout listPhoneBookLayoutContactInfo;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout listPhoneBookLayoutMaster;

  @NonNull
  public final TextView listPhoneBookTextViewAddress;

  @NonNull
  public final TextView listPhoneBookTextViewEmail;

  @NonNull
  public final TextView listPhoneBookTextViewName;

  @NonNull
  public final TextView listPhoneBookTextViewPhone;

  /**
   * Only bind calls this, once every lookup has succeeded, so each field of a built instance
   * refers to a view.
   */
  private ListPhoneBookBinding(@NonNull LinearLayout rootView,
      @NonNull View listDetailsVerticalBottomLine,
      @NonNull ImageView listPhoneBookImageViewEmial, @NonNull ImageView listPhoneBookImageViewHome,
      @NonNull ImageView listPhoneBookImageViewPhone,
      @NonNull CircleImageView listPhoneBookImageViewPhoto,
      @NonNull ConstraintLayout listPhoneBookLayoutContactInfo,
      @NonNull LinearLayout listPhoneBookLayoutMaster,
      @NonNull TextView listPhoneBookTextViewAddress,
      @NonNull TextView listPhoneBookTextViewEmail, @NonNull TextView listPhoneBookTextViewName,
      @NonNull TextView listPhoneBookTextViewPhone) {
    this.rootView = rootView;
    this.listDetailsVerticalBottomLine = listDetailsVerticalBottomLine;
    this.listPhoneBookImageViewEmial = listPhoneBookImageViewEmial;
    this.listPhoneBookImageViewHome = listPhoneBookImageViewHome;
    this.listPhoneBookImageViewPhone = listPhoneBookImageViewPhone;
    this.listPhoneBookImageViewPhoto = listPhoneBookImageViewPhoto;
    this.listPhoneBookLayoutContactInfo = listPhoneBookLayoutContactInfo;
    this.listPhoneBookLayoutMaster = listPhoneBookLayoutMaster;
    this.listPhoneBookTextViewAddress = listPhoneBookTextViewAddress;
    this.listPhoneBookTextViewEmail = listPhoneBookTextViewEmail;
    this.listPhoneBookTextViewName = listPhoneBookTextViewName;
    this.listPhoneBookTextViewPhone = listPhoneBookTextViewPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, identical to listPhoneBookLayoutMaster.
    return rootView;
  }

  @NonNull
  public static ListPhoneBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes wait for whatever container later
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPhoneBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can create matching LayoutParams; the add itself is
    // left to the check below so it happens at most once.
    View root = inflater.inflate(R.layout.list_phone_book, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPhoneBookBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Lookup order decides which ID is named when several are missing; this one is reported
      // ahead of all others.
      id = R.id.list_details_vertical_bottom_line;
      View listDetailsVerticalBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (listDetailsVerticalBottomLine == null) {
        break missingId;
      }

      id = R.id.list_phone_book_image_view_emial;
      ImageView listPhoneBookImageViewEmial = ViewBindings.findChildViewById(rootView, id);
      if (listPhoneBookImageViewEmial == null) {
        break missingId;
      }

      id = R.id.list_phone_book_image_view_home;
      ImageView listPhoneBookImageViewHome = ViewBindings.findChildViewById(rootView, id);
      if (listPhoneBookImageViewHome == null) {
        break missingId;
      }

      id = R.id.list_phone_book_image_view_phone;
      ImageView listPhoneBookImageViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (listPhoneBookImageViewPhone == null) {
        break missingId;
      }

      id = R.id.list_phone_book_image_view_photo;
      // findChildViewById returns null when the ID is absent below rootView; a view of the wrong
      // class throws ClassCastException at this assignment instead.
      CircleImageView listPhoneBookImageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (listPhoneBookImageViewPhoto == null) {
        break missingId;
      }

      id = R.id.list_phone_book_layout_contact_info;
      // Unlike the contact-info layout in ListLocationsBinding, which is that layout's root, this
      // one must exist as a descendant of rootView.
      ConstraintLayout listPhoneBookLayoutContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (listPhoneBookLayoutContactInfo == null) {
        break missingId;
      }

      // The root becomes the master layout by cast; a root that is not a LinearLayout throws
      // ClassCastException here, after the earlier child lookups have already passed.
      LinearLayout listPhoneBookLayoutMaster = (LinearLayout) rootView;

      id = R.id.list_phone_book_text_view_address;
      TextView listPhoneBookTextViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (listPhoneBookTextViewAddress == null) {
        break missingId;
      }

      id = R.id.list_phone_book_text_view_email;
      TextView listPhoneBookTextViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (listPhoneBookTextViewEmail == null) {
        break missingId;
      }

      id = R.id.list_phone_book_text_view_name;
      TextView listPhoneBookTextViewName = ViewBindings.findChildViewById(rootView, id);
      if (listPhoneBookTextViewName == null) {
        break missingId;
      }

      id = R.id.list_phone_book_text_view_phone;
      TextView listPhoneBookTextViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (listPhoneBookTextViewPhone == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and listPhoneBookLayoutMaster
      // hold the same reference.
      return new ListPhoneBookBinding((LinearLayout) rootView, listDetailsVerticalBottomLine,
          listPhoneBookImageViewEmial, listPhoneBookImageViewHome, listPhoneBookImageViewPhone,
          listPhoneBookImageViewPhoto, listPhoneBookLayoutContactInfo, listPhoneBookLayoutMaster,
          listPhoneBookTextViewAddress, listPhoneBookTextViewEmail, listPhoneBookTextViewName,
          listPhoneBookTextViewPhone);
    }
    // id still names the lookup that failed, giving a message like "Missing required view with ID:
    // rs.torsalix.userapp:id/list_phone_book_text_view_phone".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because the success path returns inside the labelled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
