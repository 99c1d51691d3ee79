/*
 * Reply to a call request: the AResponse status plus the call number Gson reads from the "CallID"
 * key.
 */
package webApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallResponse extends AResponse {

    @SerializedName("CallID")
    @Expose
    private int CallId;

    public int getCallId() {
        return CallId;
    }
}
