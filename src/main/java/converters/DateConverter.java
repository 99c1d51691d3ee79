package converters;

import android.database.Cursor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateConverter {

    // Database text: UTC, so stored values and cutoffs compare and sort as plain text.
    private static final String DB_FORMAT = "yyyy-MM-dd HH:mm:ss";
    // Read as well, for values written in another common form.
    private static final String[] DB_READ_FORMATS = {DB_FORMAT, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};
    private static final String SERBIAN_FORMAT = "dd.MM.yyyy HH:mm:ss";
    // A shipment with status 3 moves to the next progress step this long after its last update.
    private static final int STATUS_CHANGE_MINUTES = 12 * 60;

    private static SimpleDateFormat getFormat(String pattern, boolean utc) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        if (utc)
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static Date getLocalDateTime() {
        return new Date();
    }

    public static String persistDate(Date date) {
        return date == null ? null : toStringGMTFormat(date);
    }

    /**
     * A NULL, empty or unreadable column gives null.
     */
    public static Date loadDate(Cursor cursor, int columnIndex) {
        String value = cursor.getString(columnIndex);
        if (value == null || value.isEmpty())
            return null;

        for (String pattern : DB_READ_FORMATS) {
            try {
                return getFormat(pattern, true).parse(value);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static String toStringGMTFormat(Date date) {
        return getFormat(DB_FORMAT, true).format(date);
    }

    public static String toStringSerbianFormat(Date date) {
        return date == null ? "" : getFormat(SERBIAN_FORMAT, false).format(date);
    }

    /**
     * Local time. With no date (no sync yet) it gives "", which asks the server for everything.
     */
    public static String toStringServerFormat(Date date) {
        return date == null ? "" : getFormat(DB_FORMAT, false).format(date);
    }

    /**
     * No date counts as timed out.
     */
    public static boolean isTimeOut(Date date, int minutes) {
        return date == null || new Date().getTime() > date.getTime() + minutes * 60000L;
    }

    public static boolean isTimeForSync(Date lastSync, int days) {
        return isTimeOut(lastSync, days * 24 * 60);
    }

    public static boolean isTimeToChangeStatus(Date updateTime) {
        return updateTime != null && isTimeOut(updateTime, STATUS_CHANGE_MINUTES);
    }
}
