/*
 * Int trace filter codes 1 to 3, with NONE as zero.
 */
package enums;

public class EnumShipmentTraceType {

    public final static int NONE = 0;
    public final static int SVE_POSILJKE = 1;
    public final static int OD_MENE = 2;
    public final static int ZA_MENE = 3;

}
