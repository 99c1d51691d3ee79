/*
 * Holds typed references to the note-creation dialog's views: a title, a note edit text, OK and
 * Cancel buttons, their button row and a line view. inflate builds the layout from
 * R.layout.dialog_create_note and passes the root to bind. bind looks up each of the six children
 * by id and builds the binding only if every one is found. Callers read the public fields to fill
 * the title, read the note text and attach button handlers, and use getRoot as the dialog's
 * content.
 */
package rs.torsalix.userapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rs.torsalix.corelibrary.controls.SafeButton;
import rs.torsalix.userapp.R;

public final class DialogCreateNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actCallCenterDialogLineUp;

  @NonNull
  public final SafeButton dialogCreateNoteButtonCancel;

  @NonNull
  public final SafeButton dialogCreateNoteButtonOk;

  @NonNull
  public final EditText dialogCreateNoteEditTextNote;

  @NonNull
  public final TextView dialogCreateNoteTextViewTittle;

  @NonNull
  public final LinearLayout dialogSendPackageLinearLayoutNavButtons;

  private DialogCreateNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actCallCenterDialogLineUp,
      @NonNull SafeButton dialogCreateNoteButtonCancel,
      @NonNull SafeButton dialogCreateNoteButtonOk, @NonNull EditText dialogCreateNoteEditTextNote,
      @NonNull TextView dialogCreateNoteTextViewTittle,
      @NonNull LinearLayout dialogSendPackageLinearLayoutNavButtons) {
    this.rootView = rootView;
    this.actCallCenterDialogLineUp = actCallCenterDialogLineUp;
    this.dialogCreateNoteButtonCancel = dialogCreateNoteButtonCancel;
    this.dialogCreateNoteButtonOk = dialogCreateNoteButtonOk;
    this.dialogCreateNoteEditTextNote = dialogCreateNoteEditTextNote;
    this.dialogCreateNoteTextViewTittle = dialogCreateNoteTextViewTittle;
    this.dialogSendPackageLinearLayoutNavButtons = dialogSendPackageLinearLayoutNavButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and only added to parent afterwards, so parent must
    // not be null when attachToParent is true. The inflate overload without a parent passes false
    // and so never adds the view.
    View root = inflater.inflate(R.layout.dialog_create_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateNoteBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // The six lookups run in a fixed order and stop at the first missing view, so the exception
    // names only that one even if several are absent. For example, with no OK button, id holds
    // dialog_create_note_button_ok when the block exits, and the edit text, title and button row
    // are not looked up at all.
    missingId: {
      id = R.id.act_call_center_dialog_lineUp;
      View actCallCenterDialogLineUp = ViewBindings.findChildViewById(rootView, id);
      if (actCallCenterDialogLineUp == null) {
        break missingId;
      }

      id = R.id.dialog_create_note_button_cancel;
      SafeButton dialogCreateNoteButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCreateNoteButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_create_note_button_ok;
      SafeButton dialogCreateNoteButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogCreateNoteButtonOk == null) {
        break missingId;
      }

      id = R.id.dialog_create_note_edit_text_note;
      EditText dialogCreateNoteEditTextNote = ViewBindings.findChildViewById(rootView, id);
      if (dialogCreateNoteEditTextNote == null) {
        break missingId;
      }

      id = R.id.dialog_create_note_text_view_tittle;
      TextView dialogCreateNoteTextViewTittle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCreateNoteTextViewTittle == null) {
        break missingId;
      }

      id = R.id.dialog_send_package_linear_layout_nav_buttons;
      LinearLayout dialogSendPackageLinearLayoutNavButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendPackageLinearLayoutNavButtons == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root is cast to ConstraintLayout, so a
      // layout with a different root type throws ClassCastException here.
      return new DialogCreateNoteBinding((ConstraintLayout) rootView, actCallCenterDialogLineUp,
          dialogCreateNoteButtonCancel, dialogCreateNoteButtonOk, dialogCreateNoteEditTextNote,
          dialogCreateNoteTextViewTittle, dialogSendPackageLinearLayoutNavButtons);
    }
    // getResourceName gives the full resource name of the missing id, so the message shows a
    // readable view name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
