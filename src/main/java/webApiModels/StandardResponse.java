package webApiModels;

/***
 * Standard response is created for statuses that doesn't have additional response object
 */
public class StandardResponse extends  AResponse {
    /**
     * Sets the same values that AResponse already declares as field defaults.
     */
    public StandardResponse(){
        super.Status = 0;
        super.ErrorMessage = "";
    }
}
