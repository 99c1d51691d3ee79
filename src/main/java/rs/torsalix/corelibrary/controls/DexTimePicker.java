/*
 * Shows a time in a read-only text field and edits it through a 24-hour TimePickerDialog. A touch
 * on an enabled field parses the current text with timeFormat, by default "HH:mm:ss", to preset
 * the dialog. onTimeSet writes the chosen time back in the same format and passes it to the
 * onDateResultListener. The format, button labels and dialog theme come from XML attributes or
 * setters. Text that is empty or does not parse is treated as the current time.
 */
package rs.torsalix.corelibrary.controls;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TimePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import rs.torsalix.corelibrary.R;
import rs.torsalix.corelibrary.base.onDateResultListener;

public class DexTimePicker extends BaseEditText implements TimePickerDialog.OnTimeSetListener {
    //region Individual Properties
    private String PositiveButtonText = "";
    /**
     * Replaces a null or empty label with the system OK string and stores it, so later calls
     * return that same text.
     */
    public String getPositiveButtonText()
    {
        if (PositiveButtonText == null || PositiveButtonText.isEmpty())
            PositiveButtonText = this.getContext().getString(android.R.string.ok);
        return PositiveButtonText;
    }
    public void setPositiveButtonText(String positiveButtonText) {
        PositiveButtonText = positiveButtonText;
    }

    private String NegativeButtonText = "";
    /**
     * Applies the same fallback as the positive label, using the system Cancel string.
     */
    public String getNegativeButtonText()
    {
        if (NegativeButtonText == null || NegativeButtonText.isEmpty())
            NegativeButtonText = this.getContext().getString(android.R.string.cancel);
        return NegativeButtonText;
    }
    public void setNegativeButtonText(String negativeButtonText) {
        NegativeButtonText = negativeButtonText;
    }

    /**
     * Used for both formatting and parsing, so text written by setDate or onTimeSet parses back on
     * the next touch; changing the format can leave existing text unparsable.
     */
    private String timeFormat;
    public String getTimeFormat()
    {
        return timeFormat;
    }
    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    /**
     * Passed unchanged to the dialog as its theme argument.
     */
    private int style;
    public int getStyle() {
        return style;
    }
    public void setStyle(int style) {
        this.style = style;
    }
    //endregion Individual Properties

    //region Fields
    private onDateResultListener listener;
    /**
     * Kept so that onTimeSet can dismiss the dialog that reported the time.
     */
    private TimePickerDialog dialog;
    //endregion Fields

    //region Date Picker
    public Date getDate()
    {
        // Returns the current time when the text is empty or unparsable, so the result is never
        // null.
        return fromStringFormat(this.getText().toString());
    }

    public void setDate(Date date)
    {
        // A null date, or any formatting failure, leaves the field empty.
        this.setText(this.toStringFormat(date));
    }
    //endregion Date Picker

    //region Construct
    public DexTimePicker(Context context) {
        super(context);
        this.timeFormat = "HH:mm:ss";
        initControl();
    }

    public DexTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.timeFormat = "HH:mm:ss";
        // Init runs after the default format is set, so a TimeFormat attribute can override it.
        Init(attrs);
        initControl();
    }

    public DexTimePicker(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.timeFormat = "HH:mm:ss";
        Init(attrs);
        initControl();
    }
    //endregion Construct

    //region Overrides
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        try
        {
            // A disabled field keeps the default touch behavior and opens no dialog.
            if (!this.isEnabled())
                return super.onTouchEvent(event);

            event.setAction(MotionEvent.ACTION_CANCEL);
            if (this.getText() == null)
                this.setText("");

            // Hour and minute are read from the parsed Date in the default time zone, which is the
            // same zone the format uses.
            Date date = this.fromStringFormat(this.getText().toString());

            int hour = date.getHours();
            int minute = date.getMinutes();

            // The true argument makes the dialog use 24-hour mode; the getters supply OK and
            // Cancel when no labels were set.
            this.dialog = new tPicker(this.getContext(), this.style,this, hour, minute, true, this.getPositiveButtonText(), this.getNegativeButtonText());
            this.dialog.setCancelable(true);
            this.dialog.show();

        }
        catch (Exception er)
        {
            // Any failure is logged and swallowed, and the method still returns false, so the
            // touch is not consumed.
            er.printStackTrace();
        }
        return false;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // The deprecated constructor takes the year minus 1900 and a 0-based month, so this Date
        // is 1 February 1901 at the chosen time with zero seconds, and only the time fields
        // matter. Example: hour 9 and minute 5 give "09:05:00" with the default format.
        Date selected = new Date(1,1,1,hour, minute);
        this.setText(toStringFormat(selected));
        if (this.listener != null)
            this.listener.onDateResult(selected);
        dialog.dismiss();
    }
    //endregion Overrides

    //region Date Format
    private String toStringFormat(Date date)
    {
        try
        {
            // A new formatter is built on each call; an invalid pattern ends in the catch, which
            // returns an empty string.
            DateFormat df = new SimpleDateFormat(this.timeFormat, Locale.getDefault());
            df.setTimeZone(TimeZone.getDefault());
            return df.format(date);
        }
        catch (Exception er)
        {
            er.printStackTrace();
            return "";
        }
    }

    private Date fromStringFormat(String value)
    {
        try
        {
            // Empty text means now; a null value or text that does not match the pattern falls
            // into the catch, which also returns now.
            if (value.isEmpty())
                return Calendar.getInstance().getTime();

            SimpleDateFormat df = new SimpleDateFormat(this.timeFormat, Locale.getDefault());
            df.setTimeZone(TimeZone.getDefault());
            return df.parse(value);
        }
        catch (Exception er)
        {
            er.printStackTrace();
            return Calendar.getInstance().getTime();
        }
    }
    //endregion Date Format

    private void Init(AttributeSet attrs)
    {
        TypedArray themedAttributes = this.getContext().obtainStyledAttributes(attrs, R.styleable.DexTimePicker);
        String format = themedAttributes.getString(R.styleable.DexTimePicker_TimeFormat);
        // Keep the default format when the attribute is not set
        if (format != null)
            this.setTimeFormat(format);
        // These may be null, in which case the getters supply OK and Cancel.
        this.setPositiveButtonText(themedAttributes.getString(R.styleable.DexTimePicker_TimePositiveButtonText));
        this.setNegativeButtonText(themedAttributes.getString(R.styleable.DexTimePicker_TimeNegativeButtonText));
        this.setStyle(themedAttributes.getInt(R.styleable.DexTimePicker_TimeControlStyle, 3));
        themedAttributes.recycle();
    }

    private void initControl()
    {
        // The field is not focusable and shows no cursor, so no keyboard opens; it changes only
        // through the dialog or setDate.
        this.setClickable(false);
        this.setCursorVisible(false);
        this.setFocusable(false);
        this.setFocusableInTouchMode(false);
    }

    public void setOnDateResultListener(onDateResultListener listener) {
        this.listener = listener;
    }

    /**
     * A TimePickerDialog that carries custom labels for its two buttons.
     */
    private static class tPicker extends TimePickerDialog
    {
        private final String PositiveButtonText;
        private final String NegativeButtonText;

        public tPicker(Context context, int themeResId, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView, String titlePositiveButton, String titleNegativeButton) {
            super(context, themeResId, listener, hourOfDay, minute, is24HourView);
            this.PositiveButtonText = titlePositiveButton;
            this.NegativeButtonText = titleNegativeButton;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
            // Labels are set before super.onCreate so the buttons are built with them. Passing
            // this dialog as the click listener keeps the dialog's own handling of these buttons.
            setButton(BUTTON_POSITIVE, this.PositiveButtonText, this);
            setButton(BUTTON_NEGATIVE, this.NegativeButtonText, this);
            super.onCreate(savedInstanceState);
        }
    }
}
