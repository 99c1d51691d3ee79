/*
 * Shared static strings: a log tag and the Serbian texts for a deletion notice and its undo
 * action.
 */
package rs.torsalix.corelibrary;

public class Init {

    //PROPERTIES

    public static String TAG = "rs.torsalix.corelibrary";

    //COMMON
    public static String TXT_DATA_DELETED_SUCCESSFULLY = "Podatak je uspešno obrisan";
    public static String TXT_UNDO = "Opozovi";
}
