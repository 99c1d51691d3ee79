/*
 * Severity levels a dialog box can carry, from informational to error.
 */
package rs.torsalix.corelibrary.enums;

public enum DialogBoxSeverity {
    INFO,
    WARNING,
    ERROR
}
