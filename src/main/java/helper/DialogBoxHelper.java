/*
 * Static helpers for user feedback on Android: snackbars, toasts, severity-styled alert dialogs,
 * progress dialogs tied to an AsyncTask, and showing or hiding the soft keyboard. Both showDialog
 * overloads fill an empty title from the severity, then hand off to showDialogP. That method
 * builds the DexAlertDialog with localized button texts and a title colour and returns it unshown,
 * so the overload shows it. Both progress helpers can wire the dialog's negative button to cancel
 * a running task.
 */
package helper;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import rs.torsalix.corelibrary.controls.DexAlertDialog;
import rs.torsalix.corelibrary.controls.DexProgressBar;
import rs.torsalix.corelibrary.enums.DialogBoxButtons;
import rs.torsalix.corelibrary.enums.DialogBoxSeverity;
import rs.torsalix.corelibrary.utils.IDialogResult;
import rs.torsalix.userapp.R;

public class DialogBoxHelper {

    public static void showSnackBar(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .setAction("Action", null);
        snackbar.show();
    }

    public static void showToastLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showToastShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null or empty title becomes the upper-cased txt_error or txt_warning string for ERROR or
     * WARNING, and every other severity gets txt_info. The dialog is then built by showDialogP and
     * shown at once.
     */
    public static void showDialog(Context context, String title, String message,
                                  final DialogBoxSeverity dialogSeverity, final DialogBoxButtons buttons, IDialogResult resultReference) {
        if (title == null || title.isEmpty()) {
            if (dialogSeverity == DialogBoxSeverity.ERROR) {
                title = context.getString(R.string.txt_error).toUpperCase();
            } else if (dialogSeverity == DialogBoxSeverity.WARNING) {
                title = context.getString(R.string.txt_warning).toUpperCase();
            } else {
                title = context.getString(R.string.txt_info).toUpperCase();
            }
        }
        DexAlertDialog alertDialog = DialogBoxHelper.showDialogP(context, dialogSeverity, buttons, title, message, resultReference);
        alertDialog.show();
    }


    /**
     * Deprecated. It repeats the title defaulting of the context-first overload, only with a
     * different parameter order, before delegating to showDialogP.
     */
    @Deprecated
    public static void showDialog(final DialogBoxSeverity dialogSeverity, final DialogBoxButtons buttons, IDialogResult resultReference, Context context, String title, String message) {
        if (title == null || title.isEmpty()) {
            if (dialogSeverity == DialogBoxSeverity.ERROR) {
                title = context.getString(R.string.txt_error).toUpperCase();
            } else if (dialogSeverity == DialogBoxSeverity.WARNING) {
                title = context.getString(R.string.txt_warning).toUpperCase();
            } else {
                title = context.getString(R.string.txt_info).toUpperCase();
            }
        }
        DexAlertDialog alertDialog = DialogBoxHelper.showDialogP(context, dialogSeverity, buttons, title, message, resultReference);
        alertDialog.show();
    }

    /**
     * Builds the dialog without showing it. The OK, yes and no labels come from string resources,
     * and setCancelable(false) stops the dialog from being cancelled, so a button choice is
     * required. INFO, WARNING and ERROR get blue, yellow and accent title backgrounds; a null
     * severity throws a NullPointerException at the switch.
     */
    private static DexAlertDialog showDialogP(Context context, DialogBoxSeverity dialogSeverity, final DialogBoxButtons buttons, String title, String message, IDialogResult resultReference) {
        DexAlertDialog alertDialog = new DexAlertDialog(context, R.style.MyAlertDialogStyle, dialogSeverity, buttons, title, message, resultReference, true);
        alertDialog.setTextOk(context.getString(R.string.txt_ok));
        alertDialog.setTextYes(context.getString(R.string.txt_yes));
        alertDialog.setTextNo(context.getString(R.string.txt_no));
        alertDialog.setCancelable(false);

        switch (dialogSeverity) {
            case INFO:
                alertDialog.setTitleBackgroundColors(R.color.colorBlue);
                break;
            case WARNING:
                alertDialog.setTitleBackgroundColors(R.color.colorYellow);
                break;
            case ERROR:
                alertDialog.setTitleBackgroundColors(R.color.colorAccent);
                break;
        }

        return alertDialog;
    }

    /**
     * For a non-null task, the negative button callback calls cancel(true), which may interrupt
     * the task's running thread. For a null task, no callback is passed. The spinner is already
     * shown when it is returned, so the caller only has to dismiss it.
     */
    public static DexProgressBar displayProgressBarSpinner(Context context, String title, String message, final AsyncTask<?, ?, ?> asyncTask) {
        DexProgressBar progressBar;

        IDialogResult negativeButtonClick = null;
        if (asyncTask != null) {
            negativeButtonClick = (dialogInterface, i) -> asyncTask.cancel(true);
        }
        progressBar = new DexProgressBar(context, R.style.MyAlertDialogStyle, DexProgressBar.STYLE_SPINNER, negativeButtonClick);
        progressBar.setMessage(message)
                .setTitle(title)
                .show();

        return progressBar;
    }

    /**
     * Uses the same cancel wiring as the spinner variant but with STYLE_HORIZONTAL. The dialog is
     * shown before the instance is returned to the caller.
     */
    public static DexProgressBar displayProgressBarHorizontal(Context context, String title, String message, final AsyncTask<?, ?, ?> asyncTask) {
        DexProgressBar progressBar;

        IDialogResult negativeButtonClick = null;
        if (asyncTask != null) {
            negativeButtonClick = (dialogInterface, i) -> asyncTask.cancel(true);
        }
        progressBar = new DexProgressBar(context, R.style.MyAlertDialogStyle, DexProgressBar.STYLE_HORIZONTAL, negativeButtonClick);
        progressBar.setTitle(title)
                .setMessage(message)
                .show();

        return progressBar;
    }


    /**
     * Shows or hides the soft keyboard for the given view.
     *
     * @param context
     * @param editTextView
     * @param visible
     */
    public static void displaySoftKeyboard(Context context, View editTextView, boolean visible) {
        // Hiding uses the view's window token, so the view must be attached to a window. Showing
        // requests the keyboard for that view, which needs the view to have focus.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (visible) {
            imm.showSoftInput(editTextView, 0);
        } else {
            imm.hideSoftInputFromWindow(editTextView.getWindowToken(), 0);
        }
    }
}
