/*
 * A read-only date field that opens a date picker dialog when touched and writes the chosen date
 * back as text in a configurable pattern. Init reads the pattern, the latest allowed date, the
 * button labels and the dialog theme from styled attributes. initControl makes the field neither
 * clickable nor focusable and hides the cursor. The text is the stored value: onTouchEvent parses
 * it to seed the dialog, and onDateSet formats the picked date back into it before telling the
 * optional listener. The text and MaxDate are both read with the same pattern.
 */
package rs.torsalix.corelibrary.controls;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import rs.torsalix.corelibrary.R;
import rs.torsalix.corelibrary.base.onDateResultListener;

public class DexDatePicker extends BaseEditText implements DatePickerDialog.OnDateSetListener {

    /**
     * Pattern for SimpleDateFormat, shared by the displayed text, getDate, setDate and MaxDate.
     */
    private String dateFormat = "yyyy-MM-dd";
    private String PositiveButtonText = "";
    private String NegativeButtonText = "";
    /**
     * Empty means the picker's latest date is the current moment; otherwise this holds a date as
     * text in dateFormat.
     */
    private String MaxDate = "";
    /**
     * Theme id handed to the DatePickerDialog. Init sets it to 3 when the attribute is absent.
     */
    private int style;
    private DatePickerDialog dialog;
    private onDateResultListener onDateResultListener;

    public DexDatePicker(Context context) {
        super(context);
        initControl();
    }

    public DexDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        Init(attrs);
        initControl();
    }

    public DexDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Init(attrs);
        initControl();
    }


    private void Init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DexDatePicker);

        // getString gives null for an absent attribute, so the defaults stay in that case.
        String format = typedArray.getString(R.styleable.DexDatePicker_DateFormat);
        if (format != null)
            setDateFormat(format);
        String maxDate = typedArray.getString(R.styleable.DexDatePicker_MaxDate);
        if (maxDate != null)
            setMaxDate(maxDate);
        setPositiveButtonText(typedArray.getString(R.styleable.DexDatePicker_DatePositiveButtonText));
        setNegativeButtonText(typedArray.getString(R.styleable.DexDatePicker_DateNegativeButtonText));
        setStyle(typedArray.getInt(R.styleable.DexDatePicker_DateControlStyle, 3));

        typedArray.recycle();
    }

    private void initControl() {
        setClickable(false);
        setCursorVisible(false);
        // Zero is the not-focusable value of the int overload, so a touch cannot give the field
        // focus.
        setFocusable(0);
        setFocusableInTouchMode(false);
    }

    public String getPositiveButtonText() {
        // A null or empty label falls back to the platform OK text, and the fallback is cached in
        // the field.
        if (PositiveButtonText == null || PositiveButtonText.isEmpty()) {
            PositiveButtonText = getContext().getString(android.R.string.ok);
        }

        return PositiveButtonText;
    }

    public String getNegativeButtonText() {
        if (NegativeButtonText == null || NegativeButtonText.isEmpty()) {
            NegativeButtonText = getContext().getString(android.R.string.cancel);
        }

        return NegativeButtonText;
    }

    /**
     * Empty or unparseable text yields the current time rather than null.
     */
    public Date getDate() {
        return fromStringFormat(getText().toString());
    }

    public void setDate(Date date) {
        this.setText(toStringFormat(date));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (!isEnabled()) {
                return super.onTouchEvent(event);
            }

            // The event becomes a cancel before anything else, so no later handling treats it as a
            // tap. The method then returns false instead of passing the event to the superclass.
            event.setAction(MotionEvent.ACTION_CANCEL);

            if (getText() == null) {
                this.setText("");
            }

            Date date = fromStringFormat(getText().toString());

            // Date counts years from 1900 and months from 0. The year is shifted back, and the
            // zero-based month is passed unchanged because DatePickerDialog also takes it
            // zero-based.
            int year = (date.getYear() + 1900);
            int month = date.getMonth();
            int day = date.getDate();

            dialog = new dPicker(getContext(), style, this, year, month, day, getPositiveButtonText(), getNegativeButtonText());
            DatePicker datePicker = dialog.getDatePicker();
            // Without MaxDate the picker cannot go past now. A MaxDate that fails to parse also
            // ends up as now, because fromStringFormat falls back to the current time.
            if (MaxDate.isEmpty()) {
                datePicker.setMaxDate(Calendar.getInstance().getTime().getTime());
            } else {
                datePicker.setMaxDate(fromStringFormat(MaxDate).getTime());
            }

            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception ex) {
            // Any failure while building or showing the dialog is only printed, and the field text
            // is left unchanged.
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Undoes the 1900 year offset. The resulting Date is at midnight in the default time zone.
        Date date = new Date(year - 1900, month, day);

        this.setText(toStringFormat(date));

        if (this.onDateResultListener != null) {
            this.onDateResultListener.onDateResult(date);
        }

        // dialog holds the instance created by the most recent touch.
        dialog.dismiss();
    }

    /**
     * Formats in the default locale and time zone. An exception, such as one from a bad pattern,
     * is printed and gives an empty string.
     */
    private String toStringFormat(Date date) {
        try {
            @SuppressLint("SimpleDateFormat") DateFormat dateFormatter = new SimpleDateFormat(this.dateFormat, Locale.getDefault());
            dateFormatter.setTimeZone(TimeZone.getDefault());
            return dateFormatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Empty text and a parse failure both return the current time, so the picker opens on the
     * current date instead of failing.
     */
    private Date fromStringFormat(String text) {
        try {
            if (!text.isEmpty()) {
                @SuppressLint("SimpleDateFormat") DateFormat dateFormatter = new SimpleDateFormat(this.dateFormat, Locale.getDefault());
                dateFormatter.setTimeZone(TimeZone.getDefault());
                return dateFormatter.parse(text);
            } else {
                return Calendar.getInstance().getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Calendar.getInstance().getTime();
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getMaxDate() {
        return MaxDate;
    }

    public int getStyle() {
        return style;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setMaxDate(String maxDate) {
        MaxDate = maxDate;
    }

    public void setNegativeButtonText(String negativeButtonText) {
        NegativeButtonText = negativeButtonText;
    }

    public void setOnDateResultListener(onDateResultListener listener) {
        this.onDateResultListener = listener;
    }

    public void setPositiveButtonText(String positiveButtonText) {
        PositiveButtonText = positiveButtonText;
    }

    public void setStyle(int style) {
        this.style = style;
    }



    /**
     * A date picker dialog that takes its button labels as arguments instead of using the platform
     * defaults.
     */
    private static class dPicker extends DatePickerDialog {

        private final String PositiveButtonText;
        private final String NegativeButtonText;

        public dPicker(@NonNull Context context, int theme, @Nullable OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth, String PositiveButtonText, String NegativeButtonText) {
            super(context, theme, listener, year, monthOfYear, dayOfMonth);

            this.PositiveButtonText = PositiveButtonText;
            this.NegativeButtonText = NegativeButtonText;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Labels are set before super.onCreate so the buttons are built with them. Passing the
            // dialog itself as the handler keeps its own click handling, which reports the date on
            // the positive button.
            setButton(BUTTON_POSITIVE, PositiveButtonText, this);
            setButton(BUTTON_NEGATIVE, NegativeButtonText, this);

            super.onCreate(savedInstanceState);
        }
    }
}
