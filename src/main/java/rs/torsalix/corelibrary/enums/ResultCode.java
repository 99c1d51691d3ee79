package rs.torsalix.corelibrary.enums;

/**
 * Int result codes; zero means OK and each dialog outcome has its own value.
 */
public class ResultCode {
    //region Super Return Codes.
    public static final int RESULT_OK       = 0;
    //endregion

    //region Standard Dialog Return Codes.
    public static final int RESULT_CANCEL   = 1;
    public static final int RESULT_ERROR    = 2;
    public static final int RESULT_YES      = 3;
    public static final int RESULT_NO       = 4;
    //endregion
}
