/*
 * Holds shared constant values, here the Serbian country calling code string.
 */
package rs.torsalix.corelibrary.enums;

public class Constants {
    public static final String COUNTRY_CODE_SRB = "381";
}
