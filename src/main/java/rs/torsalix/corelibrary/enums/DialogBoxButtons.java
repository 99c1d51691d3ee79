/*
 * Enumerates dialog button layouts: a single OK button or a yes/no pair.
 */
package rs.torsalix.corelibrary.enums;

public enum DialogBoxButtons {
    OK,
    YES_NO
}
