/*
 * Wraps one inflated list_locations layout and exposes its child views as public final fields,
 * with the ConstraintLayout root kept privately for getRoot. Both inflate overloads inflate the
 * layout without attaching it, add it to the parent only when asked, then pass the root to bind.
 * bind looks each child up by ID in a fixed order and reuses the root itself as the contact-info
 * layout. It either builds the object through the private constructor or throws, naming the first
 * ID it could not find.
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

public final class ListLocationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listLocationsImageViewLocationType;

  /**
   * Same object as rootView: bind casts the root into this field rather than searching for it, so
   * anything set through it applies to the whole row.
   */
  @NonNull
  public final ConstraintLayout listLocationsLayoutContactInfo;

  @NonNull
  public final View listLocationsLine;

  @NonNull
  public final TextView listLocationsTextViewAddress;

  @NonNull
  public final TextView listLocationsTextViewLocationType;

  @NonNull
  public final TextView listLocationsTextViewTitle;

  @NonNull
  public final TextView listLocationsTextViewTown;

  @NonNull
  public final TextView listLocationsTextViewWorkingHours;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field of a built
   * instance is null.
   */
  private ListLocationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listLocationsImageViewLocationType,
      @NonNull ConstraintLayout listLocationsLayoutContactInfo, @NonNull View listLocationsLine,
      @NonNull TextView listLocationsTextViewAddress,
      @NonNull TextView listLocationsTextViewLocationType,
      @NonNull TextView listLocationsTextViewTitle, @NonNull TextView listLocationsTextViewTown,
      @NonNull TextView listLocationsTextViewWorkingHours) {
    this.rootView = rootView;
    this.listLocationsImageViewLocationType = listLocationsImageViewLocationType;
    this.listLocationsLayoutContactInfo = listLocationsLayoutContactInfo;
    this.listLocationsLine = listLocationsLine;
    this.listLocationsTextViewAddress = listLocationsTextViewAddress;
    this.listLocationsTextViewLocationType = listLocationsTextViewLocationType;
    this.listLocationsTextViewTitle = listLocationsTextViewTitle;
    this.listLocationsTextViewTown = listLocationsTextViewTown;
    this.listLocationsTextViewWorkingHours = listLocationsTextViewWorkingHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top view of the layout, the same reference held in
    // listLocationsLayoutContactInfo.
    return rootView;
  }

  @NonNull
  public static ListLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes from XML are not applied until something adds the view with its own
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams suited to parent while
    // leaving the add to the check below, so the view is attached at most once.
    View root = inflater.inflate(R.layout.list_locations, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLocationsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Checks run in field order, so when several children are absent the image view's ID is the
      // one reported.
      id = R.id.list_locations_image_view_location_type;
      // findChildViewById searches below rootView and gives null when no view has the ID; a match
      // of another type throws ClassCastException at this assignment instead.
      ImageView listLocationsImageViewLocationType = ViewBindings.findChildViewById(rootView, id);
      if (listLocationsImageViewLocationType == null) {
        break missingId;
      }

      // The root cannot be found by the child search, so it is cast; a root that is not a
      // ConstraintLayout throws ClassCastException here, before the line and text views are
      // checked.
      ConstraintLayout listLocationsLayoutContactInfo = (ConstraintLayout) rootView;

      id = R.id.list_locations_line;
      View listLocationsLine = ViewBindings.findChildViewById(rootView, id);
      if (listLocationsLine == null) {
        break missingId;
      }

      id = R.id.list_locations_text_view_address;
      TextView listLocationsTextViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (listLocationsTextViewAddress == null) {
        break missingId;
      }

      id = R.id.list_locations_text_view_location_type;
      TextView listLocationsTextViewLocationType = ViewBindings.findChildViewById(rootView, id);
      if (listLocationsTextViewLocationType == null) {
        break missingId;
      }

      id = R.id.list_locations_text_view_title;
      TextView listLocationsTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (listLocationsTextViewTitle == null) {
        break missingId;
      }

      id = R.id.list_locations_text_view_town;
      TextView listLocationsTextViewTown = ViewBindings.findChildViewById(rootView, id);
      if (listLocationsTextViewTown == null) {
        break missingId;
      }

      id = R.id.list_locations_text_view_working_hours;
      TextView listLocationsTextViewWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (listLocationsTextViewWorkingHours == null) {
        break missingId;
      }

      // One root reference fills both the rootView slot and listLocationsLayoutContactInfo.
      return new ListLocationsBinding(listLocationsLayoutContactInfo,
          listLocationsImageViewLocationType, listLocationsLayoutContactInfo, listLocationsLine,
          listLocationsTextViewAddress, listLocationsTextViewLocationType,
          listLocationsTextViewTitle, listLocationsTextViewTown, listLocationsTextViewWorkingHours);
    }
    // id still holds the failed lookup, so the message reads like "Missing required view with ID:
    // rs.torsalix.userapp:id/list_locations_line".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the success path returns inside the labelled block; the
    // local missingId and the label share a name legally because Java keeps labels and variables
    // apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
