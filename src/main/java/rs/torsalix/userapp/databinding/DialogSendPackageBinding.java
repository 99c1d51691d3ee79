/*
 * Wraps the views of the dialog_send_package layout in one object that holds a typed, non-null
 * field for each of six child views plus the root. Callers get an instance from inflate, which
 * inflates the layout and hands the result to bind, or call bind directly on a view tree they
 * already have. bind looks up each child by id in a fixed order and throws instead of returning a
 * partial object, so every field of a returned instance is set. getRoot returns the same view that
 * was passed to bind.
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

import rs.torsalix.corelibrary.controls.SafeButton;
import rs.torsalix.userapp.R;

public final class DialogSendPackageBinding implements ViewBinding {
  /**
   * Top-level view of the layout, which bind casts to ConstraintLayout. A root of any other type
   * fails there with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SafeButton dialogSendPackageButtonSendToCourier;

  @NonNull
  public final SafeButton dialogSendPackageButtonSendToShop;

  @NonNull
  public final ImageView dialogSendPackageImageViewQuestion;

  @NonNull
  public final LinearLayout dialogSendPackageLinearLayoutNavButtons;

  @NonNull
  public final TextView dialogSendPackageTextViewDisclaimer;

  @NonNull
  public final TextView dialogSendPackageTextViewTittle;

  /**
   * Private so that instances come only from bind, which has already checked each view argument
   * for null.
   */
  private DialogSendPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SafeButton dialogSendPackageButtonSendToCourier,
      @NonNull SafeButton dialogSendPackageButtonSendToShop,
      @NonNull ImageView dialogSendPackageImageViewQuestion,
      @NonNull LinearLayout dialogSendPackageLinearLayoutNavButtons,
      @NonNull TextView dialogSendPackageTextViewDisclaimer,
      @NonNull TextView dialogSendPackageTextViewTittle) {
    this.rootView = rootView;
    this.dialogSendPackageButtonSendToCourier = dialogSendPackageButtonSendToCourier;
    this.dialogSendPackageButtonSendToShop = dialogSendPackageButtonSendToShop;
    this.dialogSendPackageImageViewQuestion = dialogSendPackageImageViewQuestion;
    this.dialogSendPackageLinearLayoutNavButtons = dialogSendPackageLinearLayoutNavButtons;
    this.dialogSendPackageTextViewDisclaimer = dialogSendPackageTextViewDisclaimer;
    this.dialogSendPackageTextViewTittle = dialogSendPackageTextViewTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. That way it returns the layout's own root rather
    // than the parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_send_package, parent, false);
    // When attachToParent is true, parent must be non-null despite its @Nullable mark, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendPackageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block. A failed lookup breaks out with id still holding the id that failed, and
    // reaching the return means all six views were found.
    missingId: {
      id = R.id.dialog_send_package_button_send_to_courier;
      // Returns null when no view with this id exists under rootView. The generic result is cast
      // to SafeButton on assignment, so a view of another class with this id would throw
      // ClassCastException.
      SafeButton dialogSendPackageButtonSendToCourier = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendPackageButtonSendToCourier == null) {
        break missingId;
      }

      id = R.id.dialog_send_package_button_send_to_shop;
      SafeButton dialogSendPackageButtonSendToShop = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendPackageButtonSendToShop == null) {
        break missingId;
      }

      id = R.id.dialog_send_package_image_view_question;
      ImageView dialogSendPackageImageViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendPackageImageViewQuestion == null) {
        break missingId;
      }

      id = R.id.dialog_send_package_linear_layout_nav_buttons;
      LinearLayout dialogSendPackageLinearLayoutNavButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendPackageLinearLayoutNavButtons == null) {
        break missingId;
      }

      id = R.id.dialog_send_package_text_view_disclaimer;
      TextView dialogSendPackageTextViewDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendPackageTextViewDisclaimer == null) {
        break missingId;
      }

      id = R.id.dialog_send_package_text_view_tittle;
      TextView dialogSendPackageTextViewTittle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendPackageTextViewTittle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Swapping the two SafeButtons or the two
      // TextViews would still compile but would bind the wrong views.
      return new DialogSendPackageBinding((ConstraintLayout) rootView,
          dialogSendPackageButtonSendToCourier, dialogSendPackageButtonSendToShop,
          dialogSendPackageImageViewQuestion, dialogSendPackageLinearLayoutNavButtons,
          dialogSendPackageTextViewDisclaimer, dialogSendPackageTextViewTittle);
    }
    // Reached only through a break. getResourceName turns the stored id into a package:type/entry
    // name, so a missing title view gives a name ending in
    // id/dialog_send_package_text_view_tittle.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resource name. A caller catching
    // NullPointerException will also catch this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
