/*
 * Int package size codes: NONE is zero, S to L are 1 to 3.
 */
package enums;

public class EnumDispenserPackageSize {
    public static final int NONE = 0;
    public static final int SIZE_S = 1;
    public static final int SIZE_M = 2;
    public static final int SIZE_L = 3;
}
