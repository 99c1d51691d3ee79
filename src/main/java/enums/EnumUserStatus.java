/*
 * Ordered account statuses from NONE (0) to APP_RATED (6); UserAccountEntity compares them
 * numerically.
 */
package enums;

public class EnumUserStatus {
    public static final int NONE = 0;
    public static final int INIT_OK = 1;
    public static final int SKIP_VERIFICATION = 2;
    public static final int SIGN_UP = 3;
    public static final int VERIFIED = 4;
    public static final int REGISTERED = 5;
    public static final int APP_RATED = 6;
}
