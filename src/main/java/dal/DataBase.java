/*
 * Holds the SQLite database file name and its version number.
 */
package dal;

public class DataBase {
    public static final String DB_NAME = "TorsaLix.sqlite";
    public static final int DB_VERSION = 13;
}
