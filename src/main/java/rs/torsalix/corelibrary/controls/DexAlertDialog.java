/*
 * A no-title dialog that shows a coloured title, a message, and either one OK button or a Yes/No
 * pair, and reports the pressed button through IDialogResult. The constructor only stores its
 * arguments. onCreate picks the layout from the DialogBoxButtons value, fills the views and wires
 * the buttons to onSafeClick. The title colour and button labels can be set before or after
 * showing: values stored before onCreate are applied there, and later setter calls also update the
 * live views. A press passes a result code and the dialog's context to the callback, and closes
 * the dialog only when dismiss was true.
 */
package rs.torsalix.corelibrary.controls;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import rs.torsalix.corelibrary.R;
import rs.torsalix.corelibrary.base.onSafeClickListener;
import rs.torsalix.corelibrary.enums.DialogBoxButtons;
import rs.torsalix.corelibrary.enums.DialogBoxSeverity;
import rs.torsalix.corelibrary.utils.IDialogResult;

public class DexAlertDialog extends Dialog implements onSafeClickListener {

    private final Context context;
    private final DialogBoxButtons boxButtons;
    private final DialogBoxSeverity boxSeverity;
    private final IDialogResult action;
    private final boolean dismiss;
    private final String title;
    private final String message;
    private TextView textViewTitle;
    private SafeButton buttonYes;
    private SafeButton buttonNo;
    private SafeButton buttonOK;
    /**
     * Colour resource id. Zero means none was set, so onCreate falls back to the colour for the
     * severity.
     */
    private int titleColor;
    private String textYes;
    private String textOk;
    private String textNO;

    public DexAlertDialog(@NonNull Context context, int themeID, DialogBoxSeverity severity, DialogBoxButtons buttons, String title, String message, IDialogResult action, boolean dismiss) {
        super(context, themeID);

        this.context = context;
        this.boxButtons = buttons;
        this.boxSeverity = severity;
        this.action = action;
        this.dismiss = dismiss;
        this.title = title;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView textViewMessage;
        // Only the OK layout looks up an icon view, so this stays null for the Yes/No layout and
        // the icon steps below are skipped.
        ImageView imageViewIcon = null;

        // Called before setContentView, because window features must be requested before content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Any value other than OK takes the two-button layout.
        if (boxButtons == DialogBoxButtons.OK) {
            setContentView(R.layout.dialog_box_alert);
            buttonOK = findViewById(R.id.dialog_box_alert_button_ok);
            textViewMessage = findViewById(R.id.dialog_box_alert_text_view_message);
            textViewTitle = findViewById(R.id.dialog_box_alert_text_view_title);
            imageViewIcon = findViewById(R.id.dialog_box_alert_image_view_icon);
        } else {
            setContentView(R.layout.dialog_box_alert_yes_no);
            buttonYes = findViewById(R.id.dialog_box_alert_yes_no_button_positive);
            buttonNo = findViewById(R.id.dialog_box_alert_yes_no_button_negative);
            textViewMessage = findViewById(R.id.dialog_box_alert_yes_no_text_view_message);
            textViewTitle = findViewById(R.id.dialog_box_alert_yes_no_text_view_title);
        }

        textViewTitle.setText(title);

        // Severity picks the colour and icon: ERROR gives red, WARNING gives yellow, and anything
        // else gives blue with the info icon. A colour chosen through setTitleBackgroundColors
        // before onCreate takes precedence over these.
        if (boxSeverity == DialogBoxSeverity.ERROR) {
            if (titleColor == 0) {
                titleColor = R.color.colorRed;
            }
            if (imageViewIcon != null) {
                imageViewIcon.setImageResource(R.drawable.ic_error);
            }
        } else {
            if (boxSeverity == DialogBoxSeverity.WARNING) {
                if (titleColor == 0) {
                    titleColor = R.color.colorYellow;
                }
                if (imageViewIcon != null) {
                    imageViewIcon.setImageResource(R.drawable.ic_warning);
                }
            } else {
                if (titleColor == 0) {
                    titleColor = R.color.colorBlue;
                }

                if (imageViewIcon != null) {
                    imageViewIcon.setImageResource(R.drawable.ic_info);
                }
            }
        }

        textViewTitle.setBackgroundColor(ContextCompat.getColor(context, titleColor));
        textViewMessage.setText(message);

        // Only the buttons found in the chosen layout are non-null, so just one group of these
        // blocks does any work. Labels stored by the setters before showing are applied here.
        if (buttonYes != null) {
            buttonYes.setOnSafeClickListener(this);
            buttonYes.setText(textYes);
        }
        if (buttonNo != null) {
            buttonNo.setOnSafeClickListener(this);
            buttonNo.setText(textNO);
        }

        if (buttonOK != null) {
            buttonOK.setOnSafeClickListener(this);
            buttonOK.setText(textOk);
        }
    }

    @Override
    public void onSafeClick(View view) {
        // Buttons are told apart by view id. The positive button reports 3, the negative reports 4
        // and OK reports 0, and the callback always runs before any dismissal.
        if (view.getId() == R.id.dialog_box_alert_yes_no_button_positive) {
            if (action != null) {
                action.onDialogResult(context, 3);
            }

            if (this.dismiss) {
                this.dismiss();
            }
        } else if (view.getId() == R.id.dialog_box_alert_yes_no_button_negative) {
            if (action != null) {
                action.onDialogResult(context, 4);
            }

            if (this.dismiss) {
                this.dismiss();
            }
        } else if (view.getId() == R.id.dialog_box_alert_button_ok) {
            if (action != null) {
                action.onDialogResult(context, 0);
            }

            if (this.dismiss) {
                this.dismiss();
            }
        }
    }

    /**
     * Stores the colour so that onCreate uses it, and recolours the title at once if the view
     * already exists.
     */
    public void setTitleBackgroundColors(@ColorRes int colorID) {
        this.titleColor = colorID;
        if (textViewTitle != null) {
            textViewTitle.setBackgroundColor(ContextCompat.getColor(context, colorID));
        }
    }

    public void setTextYes(String textYes) {
        this.textYes = textYes;

        if (buttonYes != null) {
            buttonYes.setText(textYes);
        }
    }

    public void setTextNo(String textNO) {
        this.textNO = textNO;

        if (buttonNo != null) {
            buttonNo.setText(textNO);
        }
    }

    public void setTextOk(String textOk) {
        this.textOk = textOk;

        if (buttonOK != null) {
            buttonOK.setText(textOk);
        }
    }
}
