/*
 * Builds the time and date fields directly from hand-made attribute sets inside a bare Robolectric
 * activity, sends each one a single touch-down event, then inspects the last dialog Robolectric
 * recorded. The time case checks that the button texts come from the attributes. The date case
 * checks that an empty attribute set still yields a date dialog that is showing.
 */
package rs.torsalix.corelibrary.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rs.torsalix.corelibrary.R;

/**
 * The read-only date and time fields open their picker dialog on a touch, as their layout
 * attributes set it up.
 */
@RunWith(RobolectricTestRunner.class)
public class DexPickersTest {
    /**
     * JUnit creates a fresh test instance per test, so each test gets its own set-up activity,
     * which gives the fields a window context in which their dialogs can be shown.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void timeDialogShowsTheLabelsTheLayoutGives() {
        touch(new DexTimePicker(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.TimePositiveButtonText, "Set")
                .addAttribute(R.attr.TimeNegativeButtonText, "Back").build()));
        // getLatestDialog returns whatever dialog was shown last; the cast expects the time
        // field's dialog to be an AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Set", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Back", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void dateFieldWithoutFormatOrMaxDateOpensItsDialog() {
        touch(new DexDatePicker(activity, Robolectric.buildAttributeSet().build()));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Only ACTION_DOWN is sent, at point 1,1 with no meta state, so the fields must open their
     * dialog on the down event alone, without an up event.
     */
    private static void touch(EditText field) {
        long now = SystemClock.uptimeMillis();
        field.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }
}
