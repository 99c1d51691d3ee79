/*
 * Gives typed access to the child views of the marker_locations layout, so callers can fill them
 * without repeated lookups. Both inflate methods end in bind, which looks up every required child
 * by ID and only then builds the instance through the private constructor. If any required child
 * is missing, bind throws instead of returning a partly filled binding, so every public field of a
 * returned instance refers to a real view.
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

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the single view
 * tree it was built from.
 */
public final class MarkerLocationsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given root to ConstraintLayout without
   * a check, so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView markerLocationsButtonChoose;

  @NonNull
  public final ImageView markerLocationsImageViewLocationType;

  @NonNull
  public final ImageView markerLocationsImageViewLocationType3;

  @NonNull
  public final ImageView markerLocationsImageViewWorkingHours;

  /**
   * Not a child looked up by ID: bind assigns the root view itself here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout markerLocationsLayoutContactInfo;

  @NonNull
  public final TextView markerLocationsTextViewAddress;

  @NonNull
  public final TextView markerLocationsTextViewLocationType;

  @NonNull
  public final TextView markerLocationsTextViewPhone;

  @NonNull
  public final TextView markerLocationsTextViewTitle;

  @NonNull
  public final TextView markerLocationsTextViewTown;

  @NonNull
  public final TextView markerLocationsTextViewWorkingHours;

  /**
   * Only bind calls this, and only after every lookup returned a view, which is what backs the
   * non-null annotations on the fields.
   */
  private MarkerLocationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView markerLocationsButtonChoose,
      @NonNull ImageView markerLocationsImageViewLocationType,
      @NonNull ImageView markerLocationsImageViewLocationType3,
      @NonNull ImageView markerLocationsImageViewWorkingHours,
      @NonNull ConstraintLayout markerLocationsLayoutContactInfo,
      @NonNull TextView markerLocationsTextViewAddress,
      @NonNull TextView markerLocationsTextViewLocationType,
      @NonNull TextView markerLocationsTextViewPhone,
      @NonNull TextView markerLocationsTextViewTitle, @NonNull TextView markerLocationsTextViewTown,
      @NonNull TextView markerLocationsTextViewWorkingHours) {
    this.rootView = rootView;
    this.markerLocationsButtonChoose = markerLocationsButtonChoose;
    this.markerLocationsImageViewLocationType = markerLocationsImageViewLocationType;
    this.markerLocationsImageViewLocationType3 = markerLocationsImageViewLocationType3;
    this.markerLocationsImageViewWorkingHours = markerLocationsImageViewWorkingHours;
    this.markerLocationsLayoutContactInfo = markerLocationsLayoutContactInfo;
    this.markerLocationsTextViewAddress = markerLocationsTextViewAddress;
    this.markerLocationsTextViewLocationType = markerLocationsTextViewLocationType;
    this.markerLocationsTextViewPhone = markerLocationsTextViewPhone;
    this.markerLocationsTextViewTitle = markerLocationsTextViewTitle;
    this.markerLocationsTextViewTown = markerLocationsTextViewTown;
    this.markerLocationsTextViewWorkingHours = markerLocationsTextViewWorkingHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without layout parameters from any
   * container.
   */
  @NonNull
  public static MarkerLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters; attaching
    // is then done by hand, and passing true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.marker_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerLocationsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the ID whose view was not found.
    int id;
    // A break leaves this block, skips the return and falls through to the throw; checks run in
    // field order, so only the first missing view is reported.
    missingId: {
      id = R.id.marker_locations_button_choose;
      TextView markerLocationsButtonChoose = ViewBindings.findChildViewById(rootView, id);
      if (markerLocationsButtonChoose == null) {
        break missingId;
      }

      id = R.id.marker_locations_image_view_location_type;
      ImageView markerLocationsImageViewLocationType = ViewBindings.findChildViewById(rootView, id);
      if (markerLocationsImageViewLocationType == null) {
        break missingId;
      }

      id = R.id.marker_locations_image_view_location_type3;
      ImageView markerLocationsImageViewLocationType3 = ViewBindings.findChildViewById(rootView, id);
      if (markerLocationsImageViewLocationType3 == null) {
        break missingId;
      }

      id = R.id.marker_locations_image_view_working_hours;
      ImageView markerLocationsImageViewWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (markerLocationsImageViewWorkingHours == null) {
        break missingId;
      }

      // The contact-info field is filled from the root itself, so no lookup or null check is
      // needed for it.
      ConstraintLayout markerLocationsLayoutContactInfo = (ConstraintLayout) rootView;

      id = R.id.marker_locations_text_view_address;
      TextView markerLocationsTextViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (markerLocationsTextViewAddress == null) {
        break missingId;
      }

      id = R.id.marker_locations_text_view_location_type;
      TextView markerLocationsTextViewLocationType = ViewBindings.findChildViewById(rootView, id);
      if (markerLocationsTextViewLocationType == null) {
        break missingId;
      }

      id = R.id.marker_locations_text_view_phone;
      TextView markerLocationsTextViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (markerLocationsTextViewPhone == null) {
        break missingId;
      }

      id = R.id.marker_locations_text_view_title;
      TextView markerLocationsTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (markerLocationsTextViewTitle == null) {
        break missingId;
      }

      id = R.id.marker_locations_text_view_town;
      TextView markerLocationsTextViewTown = ViewBindings.findChildViewById(rootView, id);
      if (markerLocationsTextViewTown == null) {
        break missingId;
      }

      id = R.id.marker_locations_text_view_working_hours;
      TextView markerLocationsTextViewWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (markerLocationsTextViewWorkingHours == null) {
        break missingId;
      }

      return new MarkerLocationsBinding((ConstraintLayout) rootView,
          markerLocationsButtonChoose, markerLocationsImageViewLocationType,
          markerLocationsImageViewLocationType3, markerLocationsImageViewWorkingHours,
          markerLocationsLayoutContactInfo, markerLocationsTextViewAddress,
          markerLocationsTextViewLocationType, markerLocationsTextViewPhone,
          markerLocationsTextViewTitle, markerLocationsTextViewTown,
          markerLocationsTextViewWorkingHours);
    }
    // getResourceName turns the numeric ID into its full resource name, in the package:type/name
    // form, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
