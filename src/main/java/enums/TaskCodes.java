/*
 * Int identifiers for tasks. Local tasks use 1 to 5 and web API tasks use 100 to 110.
 */
package enums;

public class TaskCodes {
    public final static int DEFAULT_TASK = 1;
    public final static int START_UP_TASK = 2;
    public final static int DOWNLOAD_TASK = 3;
    public final static int GPS_LOCATION_TASK = 4;
    public final static int PHONE_BOOK_IMPORT = 5;

    /**
     * Web API codes start at 100, which keeps them apart from the local task codes. A new code
     * must not reuse an existing number.
     */
    public final static int WEB_API_PRICE_TASK = 100;
    public final static int WEB_API_SYNC_TASK = 101;
    public final static int WEB_API_GET_TRACK_N_TRACE = 102;
    public final static int WEB_API_PHONE_CODE_VERIFICATION_REQUEST = 103;
    public final static int WEB_API_PHONE_CODE_CONFIRMATION_REQUEST = 104;
    public final static int WEB_API_NEW_CALL = 105;
    public final static int WEB_API_UPDATE_USER_DATA = 106;
    public final static int WEB_API_CDA_DISPENSER = 107;
    public final static int WEB_API_CDA_ADDRESS = 108;
    public final static int WEB_API_CDA_CANCEL = 109;

    public final static int WEB_API_PULL_REQUEST = 110;
}
