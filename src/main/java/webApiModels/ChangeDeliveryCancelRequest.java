/*
 * Request body with a user ID, a code and a free-text description. All three fields are set only
 * through the constructor and reach JSON through Gson.
 */
package webApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeDeliveryCancelRequest {

    @SerializedName("UserID")
    @Expose
    String UserID;

    @SerializedName("Code")
    @Expose
    String Code;

    @SerializedName("Description")
    @Expose
    String Description;

    public ChangeDeliveryCancelRequest(String userId, String code, String description) {
        this.UserID = userId;
        this.Code = code;
        this.Description = description;
    }

}
