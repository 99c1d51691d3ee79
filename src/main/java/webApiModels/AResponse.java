/*
 * Base for the API reply models: Gson fills Status and ErrorMessage from the JSON keys of those
 * names, and subclasses add their own payload fields.
 */
package webApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class AResponse implements Serializable {

    /**
     * Status starts at 0 when a reply omits it.
     */
    @SerializedName("Status")
    @Expose
    protected int Status = 0;

    @SerializedName("ErrorMessage")
    @Expose
    protected String ErrorMessage = "";

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public int getStatus() {
        return Status;
    }
}
