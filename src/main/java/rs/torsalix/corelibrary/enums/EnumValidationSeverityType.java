/*
 * Plain int constants for validation severity, with 0 meaning no severity.
 */
package rs.torsalix.corelibrary.enums;

public class EnumValidationSeverityType {
    public static final int NONE        = 0;
    public static final int ERROR       = 1;
    public static final int WARNING     = 2;
}
