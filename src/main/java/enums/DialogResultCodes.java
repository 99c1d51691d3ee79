/*
 * Plain int dialog result codes, from NONE (0) up to 3.
 */
package enums;

public class DialogResultCodes {
    public static final int NONE = 0;
    public static final int CANCEL = 1;
    public static final int SEND_PACKAGE_TO_COURIER = 2;
    public static final int SEND_PACKAGE_TO_PACKAGE_SHOP = 3;
}
