/*
 * Shows a modal dialog with either a horizontal progress bar and percentage label or a
 * spinner-style layout, each with a title, a message and an optional cancel button. The builder
 * setters store the title, message, cancel text and max before the dialog is shown. onCreate reads
 * them once to fill the chosen layout, so later updates go through setProgress and
 * setProgressMessage. Passing a cancel listener lets both the back key and the cancel button
 * report result 1 to it. Without a listener the button is hidden and the user cannot cancel the
 * dialog.
 */
package rs.torsalix.corelibrary.controls;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import rs.torsalix.corelibrary.R;
import rs.torsalix.corelibrary.base.onSafeClickListener;
import rs.torsalix.corelibrary.utils.ColorUtils;
import rs.torsalix.corelibrary.utils.IDialogResult;

public class DexProgressBar extends Dialog implements onSafeClickListener
{
    //region Static
    public static int STYLE_HORIZONTAL = 1;
    /**
     * onCreate compares only against STYLE_HORIZONTAL, so this value and any other value select
     * the spinner layout.
     */
    public static int STYLE_SPINNER = 2;
    //endregion Static

    //region UI
    private ProgressBar progressBar;
    private TextView textViewProgress;
    private TextView textViewMessage;
    private TextView textViewTitle;
    private SafeButton buttonCancel;
    //endregion UI

    //region Fields
    private final Context context;
    private final int ProgressStyle;
    private String title = "";
    private String message = "";
    private String cancelText = "";
    /**
     * The upper bound that setProgress clamps to and applies to the bar; it is 100 unless setMax
     * is called.
     */
    private int max = 100;
        private final boolean IsCancelable;
    /**
     * Set only when a listener was passed, and only in that case does the cancel button get this
     * dialog as its click listener.
     */
    private IDialogResult cancelListener;
    //endregion Fields

    public DexProgressBar(Context context, int themeResId, int progressStyle, IDialogResult clickCancelListener)
    {
        super(context, themeResId);
        this.context = context;
        this.ProgressStyle = progressStyle;
        // Touches outside never close it. The back key closes it only when a cancel listener
        // exists, via setCancelable below, and then tells that listener as the cancel button does.
        setCanceledOnTouchOutside(false);

        //Ako postoji clickCancelListener znaci da je prozor cancelabilan, i slusa se ovaj element
        this.IsCancelable = clickCancelListener != null;
        if (this.IsCancelable)
        {
            setCancelable(true);
            this.cancelListener = clickCancelListener;
            // Uses the same result code 1 that onSafeClick sends, so the listener sees one code
            // for both ways of cancelling.
            setOnCancelListener(dialog -> clickCancelListener.onDialogResult(context, 1));
        }
        else
            setCancelable(false);
    }

    //region Overrides
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView below, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Only the horizontal layout assigns progressBar and textViewProgress; in the spinner
        // layout they stay null and setProgress does nothing.
        if (this.ProgressStyle == STYLE_HORIZONTAL)
        {
            setContentView(R.layout.dialog_progress_bar_horizontal);
            progressBar = findViewById(R.id.dialog_box_progress_bar_hor_progress_bar);
            buttonCancel = findViewById(R.id.dialog_box_progress_bar_hor_button_cancel);
            // An empty cancelText keeps the label defined in the layout.
            if (!this.cancelText.isEmpty())
               buttonCancel.setText(this.cancelText);
            textViewProgress = findViewById(R.id.dialog_box_progress_bar_hor_text_view_progress);
            textViewMessage = findViewById(R.id.dialog_box_progress_bar_hor_text_view_message);
            textViewMessage.setText(this.message);
            textViewTitle = findViewById(R.id.dialog_box_progress_bar_hor_text_view_title);
            textViewTitle.setText(this.title);
            textViewTitle.setBackgroundColor(getThemeAccentColor(getContext()));
        }
        else
        {
            setContentView(R.layout.dialog_progress_bar);
            buttonCancel = findViewById(R.id.dialog_box_progress_bar_button_cancel);
            if (!this.cancelText.isEmpty())
                buttonCancel.setText(this.cancelText);
            textViewMessage = findViewById(R.id.dialog_box_progress_bar_text_view_message);
            textViewMessage.setText(this.message);
            TextView texttitle = findViewById(R.id.dialog_box_progress_bar_text_view_title);
            texttitle.setText(this.title);
            texttitle.setBackgroundColor(getThemeAccentColor(getContext()));
        }

        // When there is no listener, the button is hidden so it cannot close a dialog meant to be
        // uncancelable.
        if (buttonCancel != null)
        {
            if (IsCancelable)
                buttonCancel.setOnSafeClickListener(this);
            else
                buttonCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSafeClick(View view) {
        // Calls dismiss rather than cancel, so the OnCancelListener set in the constructor does
        // not fire and the listener is told exactly once, here.
        dismiss();
        cancelListener.onDialogResult(context, 1);
    }
    //endregion Overrides

    //region Public
    public void setProgress(int progress)
    {
        // Before the dialog is created, or in the spinner style, progressBar is null and the call
        // is ignored.
        if (progressBar != null)
        {
            // Values above max are clamped. max is reapplied to the bar on every call, so a later
            // setMax takes effect on the next update.
            progress = progress > this.max ? this.max : progress;
            progressBar.setMax(this.max);
            progressBar.setProgress(progress);
            // Example: with max 200, progress 50 gives 50/200*100 = 25, shown as "25 %"; progress
            // 250 is clamped to 200 and shows "100 %".
            if (textViewProgress != null)
                textViewProgress.setText(String.format("%s %%", (int) Math.round(((double) progress / (double) progressBar.getMax()) * 100)));
        }
    }

    /**
     * Changes the shown message after creation; setMessage only affects the text that onCreate
     * fills in.
     */
    public void setProgressMessage(String message)
    {
        if (textViewMessage != null)
            textViewMessage.setText(message);
    }
    //endregion Public

    //region Private
    private static int getThemeAccentColor(Context context)
    {
        // Resolves the colorAccent theme attribute to a color resource through ColorUtils, then
        // turns that resource into a color int.
        int colorResId = ColorUtils.getThemeColorResourceId(context, androidx.appcompat.R.attr.colorAccent);
        return ContextCompat.getColor(context, colorResId);
    }
    //endregion Private

    //region Builders
    public DexProgressBar setMax(int max)
    {
        this.max = max;
        return this;
    }

    /**
     * setMessage, setTextCancel and setTitle only store values that onCreate reads once, so they
     * must be called before show; each returns this for chaining.
     */
    public DexProgressBar setMessage(String message)
    {
        this.message = message;
        return this;
    }

    public DexProgressBar setTextCancel(String text)
    {
        this.cancelText = text;
        return this;
    }

    public DexProgressBar setTitle(String title)
    {
        // This String overload stores the title for the custom header and does not call
        // Dialog.setTitle; the window has no title bar anyway.
        this.title = title;
        return this;
    }
    //endregion Builders


}
