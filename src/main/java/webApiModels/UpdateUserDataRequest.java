/*
 * Request body that sends a user ID together with a CallContactEntity under the "Sender" key;
 * getSender returns the same object the constructor received.
 */
package webApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import entities.CallContactEntity;

public class UpdateUserDataRequest {

    @SerializedName("UserID")
    @Expose
    private String UserID;

    @SerializedName("Sender")
    @Expose
    private CallContactEntity Sender;

    public UpdateUserDataRequest(String UserID, CallContactEntity Sender){
        this.UserID = UserID;
        this.Sender = Sender;
    }

    public CallContactEntity getSender() {
        return Sender;
    }
}
