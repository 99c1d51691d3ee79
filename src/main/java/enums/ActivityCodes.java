/*
 * Plain int activity codes, with NONE as zero.
 */
package enums;

public class ActivityCodes {
    public static final int NONE = 0;
    public static final int PUSH_NOTIFICATION_ALARM = 1;
    public static final int MY_SHIPMENTS = 10;
}
