/*
 * Int contact mode codes 1 to 4; none of them is zero.
 */
package enums;

public class EnumContactMode {
    public static final int CONTACT_NEW_CALL = 1;
    public static final int CONTACT_MODE_NEW = 2;
    public static final int CONTACT_MODE_EDIT = 3;
    public static final int CONTACT_MY_ACCOUNT = 4;
}
