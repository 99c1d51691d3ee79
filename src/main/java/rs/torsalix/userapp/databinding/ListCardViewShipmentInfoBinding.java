/*
 * Holds references to the views of the list_card_view_shipment_info layout. Instances come only
 * from bind, which both inflate overloads call after inflating the layout. bind looks up each
 * required view by id under the given root and stops at the first one that is absent, throwing
 * with that id's resource name. Otherwise it passes every view to the private constructor. The
 * root must be a ConstraintLayout, and it is stored twice: as rootView for getRoot and as
 * listCardViewShipmentInfoLayoutMain.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rs.torsalix.userapp.R;

/**
 * Every field is final and set once by bind, so a binding stays tied to the one view tree it was
 * built from; binding another tree means calling bind or inflate again.
 */
public final class ListCardViewShipmentInfoBinding implements ViewBinding {
  /**
   * Same object as listCardViewShipmentInfoLayoutMain, because bind uses the root view for both;
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardViewShipmentTextViewName;

  @NonNull
  public final CardView listCardViewShipmentInfoCardView;

  @NonNull
  public final ImageView listCardViewShipmentInfoId1;

  @NonNull
  public final ImageView listCardViewShipmentInfoId2;

  @NonNull
  public final ImageView listCardViewShipmentInfoId3;

  @NonNull
  public final ImageView listCardViewShipmentInfoId4;

  @NonNull
  public final ImageView listCardViewShipmentInfoImageDispenserTime;

  @NonNull
  public final ImageView listCardViewShipmentInfoImageMenu;

  @NonNull
  public final ImageView listCardViewShipmentInfoImageNew;

  @NonNull
  public final ImageView listCardViewShipmentInfoImageStatus;

  /**
   * Not looked up by id: bind assigns the root view itself here, so it can never be missing and is
   * identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout listCardViewShipmentInfoLayoutMain;

  @NonNull
  public final ConstraintLayout listCardViewShipmentInfoLayoutStatus;

  @NonNull
  public final ImageView listCardViewShipmentInfoLd1;

  @NonNull
  public final ImageView listCardViewShipmentInfoLd2;

  @NonNull
  public final ImageView listCardViewShipmentInfoLd3;

  /**
   * Unlike listCardViewShipmentInfoLayoutMain, this is a separate ConstraintLayout found below the
   * root by its own id, so the two names refer to different views.
   */
  @NonNull
  public final ConstraintLayout listCardViewShipmentInfoMainLayout;

  @NonNull
  public final TextView listCardViewShipmentInfoTextViewAddress;

  @NonNull
  public final TextView listCardViewShipmentInfoTextViewCode;

  @NonNull
  public final TextView listCardViewShipmentInfoTextViewDispenserTimeLeft;

  @NonNull
  public final TextView listCardViewShipmentInfoTextViewNote;

  @NonNull
  public final TextView listCardViewShipmentInfoTextViewStatusLine1;

  @NonNull
  public final TextView listCardViewShipmentInfoTextViewStatusLine2;

  @NonNull
  public final LinearLayout listCardViewShipmentInfoVerticalIndicator;

  /**
   * Private so that a binding only exists through bind, which checks every looked-up view for null
   * first; the non-null annotations on the fields depend on that.
   */
  private ListCardViewShipmentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardViewShipmentTextViewName, @NonNull CardView listCardViewShipmentInfoCardView,
      @NonNull ImageView listCardViewShipmentInfoId1, @NonNull ImageView listCardViewShipmentInfoId2,
      @NonNull ImageView listCardViewShipmentInfoId3, @NonNull ImageView listCardViewShipmentInfoId4,
      @NonNull ImageView listCardViewShipmentInfoImageDispenserTime,
      @NonNull ImageView listCardViewShipmentInfoImageMenu, @NonNull ImageView listCardViewShipmentInfoImageNew,
      @NonNull ImageView listCardViewShipmentInfoImageStatus,
      @NonNull ConstraintLayout listCardViewShipmentInfoLayoutMain,
      @NonNull ConstraintLayout listCardViewShipmentInfoLayoutStatus,
      @NonNull ImageView listCardViewShipmentInfoLd1, @NonNull ImageView listCardViewShipmentInfoLd2,
      @NonNull ImageView listCardViewShipmentInfoLd3,
      @NonNull ConstraintLayout listCardViewShipmentInfoMainLayout,
      @NonNull TextView listCardViewShipmentInfoTextViewAddress,
      @NonNull TextView listCardViewShipmentInfoTextViewCode,
      @NonNull TextView listCardViewShipmentInfoTextViewDispenserTimeLeft,
      @NonNull TextView listCardViewShipmentInfoTextViewNote,
      @NonNull TextView listCardViewShipmentInfoTextViewStatusLine1,
      @NonNull TextView listCardViewShipmentInfoTextViewStatusLine2,
      @NonNull LinearLayout listCardViewShipmentInfoVerticalIndicator) {
    this.rootView = rootView;
    this.cardViewShipmentTextViewName = cardViewShipmentTextViewName;
    this.listCardViewShipmentInfoCardView = listCardViewShipmentInfoCardView;
    this.listCardViewShipmentInfoId1 = listCardViewShipmentInfoId1;
    this.listCardViewShipmentInfoId2 = listCardViewShipmentInfoId2;
    this.listCardViewShipmentInfoId3 = listCardViewShipmentInfoId3;
    this.listCardViewShipmentInfoId4 = listCardViewShipmentInfoId4;
    this.listCardViewShipmentInfoImageDispenserTime = listCardViewShipmentInfoImageDispenserTime;
    this.listCardViewShipmentInfoImageMenu = listCardViewShipmentInfoImageMenu;
    this.listCardViewShipmentInfoImageNew = listCardViewShipmentInfoImageNew;
    this.listCardViewShipmentInfoImageStatus = listCardViewShipmentInfoImageStatus;
    this.listCardViewShipmentInfoLayoutMain = listCardViewShipmentInfoLayoutMain;
    this.listCardViewShipmentInfoLayoutStatus = listCardViewShipmentInfoLayoutStatus;
    this.listCardViewShipmentInfoLd1 = listCardViewShipmentInfoLd1;
    this.listCardViewShipmentInfoLd2 = listCardViewShipmentInfoLd2;
    this.listCardViewShipmentInfoLd3 = listCardViewShipmentInfoLd3;
    this.listCardViewShipmentInfoMainLayout = listCardViewShipmentInfoMainLayout;
    this.listCardViewShipmentInfoTextViewAddress = listCardViewShipmentInfoTextViewAddress;
    this.listCardViewShipmentInfoTextViewCode = listCardViewShipmentInfoTextViewCode;
    this.listCardViewShipmentInfoTextViewDispenserTimeLeft = listCardViewShipmentInfoTextViewDispenserTimeLeft;
    this.listCardViewShipmentInfoTextViewNote = listCardViewShipmentInfoTextViewNote;
    this.listCardViewShipmentInfoTextViewStatusLine1 = listCardViewShipmentInfoTextViewStatusLine1;
    this.listCardViewShipmentInfoTextViewStatusLine2 = listCardViewShipmentInfoTextViewStatusLine2;
    this.listCardViewShipmentInfoVerticalIndicator = listCardViewShipmentInfoVerticalIndicator;
  }

  /**
   * Returns the outermost view of the layout, the same view bind received, which is the one to
   * place into a container or adapter.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and nothing is
   * attached; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ListCardViewShipmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step, so a layout lacking a required view fails here with the
   * NullPointerException thrown by bind.
   */
  @NonNull
  public static ListCardViewShipmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit the parent without
    // attaching; attaching is done separately below so bind always gets the layout's own root, not
    // the parent that inflate would return if it attached.
    View root = inflater.inflate(R.layout.list_card_view_shipment_info, parent, false);
    // When attachToParent is true the parent must be non-null, since it is used here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an already-inflated tree; the given view must be a ConstraintLayout or
   * the casts below throw ClassCastException.
   */
  @NonNull
  public static ListCardViewShipmentInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so when any check breaks out of this labelled
    // block, id still names the missing view for the code after the block; the return inside is
    // reached only when every lookup succeeds.
    missingId: {
      // Lookups run in this fixed order, so if several views are absent only the first is
      // reported; a layout missing both this name text and the card view fails on the name text.
      id = R.id.card_view_shipment_text_view_name;
      TextView cardViewShipmentTextViewName = ViewBindings.findChildViewById(rootView, id);
      if (cardViewShipmentTextViewName == null) {
        break missingId;
      }

      id = R.id.list_card_view_shipment_info_card_view;
      CardView listCardViewShipmentInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (listCardViewShipmentInfoCardView == null) {
        break missingId;
      }

      id = R.id.list_card_view_shipment_info_id1;
      ImageView listCardViewShipmentInfoId1 = ViewBindings.findChildViewById(rootView, id);
      if (listCardViewShipmentInfoId1 == null) {
        break missingId;
      }

      id = R.id.list_card_view_shipment_info_id2;
      ImageView listCardViewShipmentInfoId2 = ViewBindings.findChildViewById(rootView, id);
      if (listCardViewShipmentInfoId2 == null) {
        break missingId;
      }

      id = R.id.list_card_view_shipment_info_id3;
      ImageView listCardViewShipmentInfoId3 = ViewBindings.findChildViewById(rootView, id);
      if (listCardViewShipmentInfoId3 == null) {
        break missingId;
      }

      id = R.id.list_card_view_shipment_info_id4;
      ImageView listCardViewShipmentInfoId4 = ViewBindings.findChildViewById(rootView, id);
      if (listCardViewShipmentInfoId4 == null) {
        break missingId;
      }

      id = R.id.list_card_view_shipment_info_image_dispenser_time;
      ImageView listCardViewShipmentInfoImageDispenserTime = ViewBindings.findChildViewById(rootView, id);
      if (listCardViewShipmentInfoImageDispenserTime == null) {
        break missingId;
      }

      id = R.id.list_card_view_shipment_info_image_menu;
      ImageView listCardViewShipmentInfoImageMenu = ViewBindings.findChildViewById(rootView, id);
      if (listCardViewShipmentInfoImageMenu == null) {
        break missingId;
      }

      id = R.id.list_card_view_shipment_info_image_new;
      ImageView listCardViewShipmentInfoImageNew = ViewBindings.findChildViewById(rootView, id);
      if (listCardViewShipmentInfoImageNew == null) {
        break missingId;
      }

      id = R.id.list_card_view_shipment_info_image_status;
      ImageView listCardViewShipmentInfoImageStatus = ViewBindings.findChildViewById(rootView, id);
      if (listCardViewShipmentInfoImageStatus == null) {
        break missingId;
      }

      // No id is set and no null check is made because the root itself fills this field; a root
      // that is not a ConstraintLayout fails on this cast, after the ten lookups above have
      // succeeded.
      ConstraintLayout listCardViewShipmentInfoLayoutMain = (ConstraintLayout) rootView;

      id = R.id.list_card_view_shipment_info_layout_status;
      ConstraintLayout listCardViewShipmentInfoLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (listCardViewShipmentInfoLayoutStatus == null) {
        break missingId;
      }

      id = R.id.list_card_view_shipment_info_ld1;
      ImageView listCardViewShipmentInfoLd1 = ViewBindings.findChildViewById(rootView, id);
      if (listCardViewShipmentInfoLd1 == null) {
        break missingId;
      }

      id = R.id.list_card_view_shipment_info_ld2;
      ImageView listCardViewShipmentInfoLd2 = ViewBindings.findChildViewById(rootView, id);
      if (listCardViewShipmentInfoLd2 == null) {
        break missingId;
      }

      id = R.id.list_card_view_shipment_info_ld3;
      ImageView listCardViewShipmentInfoLd3 = ViewBindings.findChildViewById(rootView, id);
      if (listCardViewShipmentInfoLd3 == null) {
        break missingId;
      }

      id = R.id.list_card_view_shipment_info_main_layout;
      ConstraintLayout listCardViewShipmentInfoMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (listCardViewShipmentInfoMainLayout == null) {
        break missingId;
      }

      id = R.id.list_card_view_shipment_info_text_view_address;
      TextView listCardViewShipmentInfoTextViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (listCardViewShipmentInfoTextViewAddress == null) {
        break missingId;
      }

      id = R.id.list_card_view_shipment_info_text_view_code;
      TextView listCardViewShipmentInfoTextViewCode = ViewBindings.findChildViewById(rootView, id);
      if (listCardViewShipmentInfoTextViewCode == null) {
        break missingId;
      }

      id = R.id.list_card_view_shipment_info_text_view_dispenser_time_left;
      TextView listCardViewShipmentInfoTextViewDispenserTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (listCardViewShipmentInfoTextViewDispenserTimeLeft == null) {
        break missingId;
      }

      id = R.id.list_card_view_shipment_info_text_view_note;
      TextView listCardViewShipmentInfoTextViewNote = ViewBindings.findChildViewById(rootView, id);
      if (listCardViewShipmentInfoTextViewNote == null) {
        break missingId;
      }

      id = R.id.list_card_view_shipment_info_text_view_status_line_1;
      TextView listCardViewShipmentInfoTextViewStatusLine1 = ViewBindings.findChildViewById(rootView, id);
      if (listCardViewShipmentInfoTextViewStatusLine1 == null) {
        break missingId;
      }

      id = R.id.list_card_view_shipment_info_text_view_status_line_2;
      TextView listCardViewShipmentInfoTextViewStatusLine2 = ViewBindings.findChildViewById(rootView, id);
      if (listCardViewShipmentInfoTextViewStatusLine2 == null) {
        break missingId;
      }

      id = R.id.list_card_view_shipment_info_vertical_indicator;
      LinearLayout listCardViewShipmentInfoVerticalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listCardViewShipmentInfoVerticalIndicator == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the root is cast again for the rootView
      // parameter, and the same object also goes in as the layout-main argument.
      return new ListCardViewShipmentInfoBinding((ConstraintLayout) rootView, cardViewShipmentTextViewName,
          listCardViewShipmentInfoCardView, listCardViewShipmentInfoId1, listCardViewShipmentInfoId2,
          listCardViewShipmentInfoId3, listCardViewShipmentInfoId4, listCardViewShipmentInfoImageDispenserTime,
          listCardViewShipmentInfoImageMenu, listCardViewShipmentInfoImageNew,
          listCardViewShipmentInfoImageStatus, listCardViewShipmentInfoLayoutMain,
          listCardViewShipmentInfoLayoutStatus, listCardViewShipmentInfoLd1, listCardViewShipmentInfoLd2,
          listCardViewShipmentInfoLd3, listCardViewShipmentInfoMainLayout, listCardViewShipmentInfoTextViewAddress,
          listCardViewShipmentInfoTextViewCode, listCardViewShipmentInfoTextViewDispenserTimeLeft,
          listCardViewShipmentInfoTextViewNote, listCardViewShipmentInfoTextViewStatusLine1,
          listCardViewShipmentInfoTextViewStatusLine2, listCardViewShipmentInfoVerticalIndicator);
    }
    // getResourceName turns the numeric id into its full resource name through the root view's
    // Resources, so the message reads as a name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it; it marks a layout that lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
