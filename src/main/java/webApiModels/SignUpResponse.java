/*
 * Sign-up reply: the AResponse status plus the user ID from "UserID" and a PhoneValidated flag,
 * which is false when the key is absent.
 */
package webApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpResponse extends AResponse {

    @SerializedName("UserID")
    @Expose
    private String UserID;

    @SerializedName("PhoneValidated")
    @Expose
    public boolean PhoneValidated;

    public String getUserID() {
        return UserID;
    }

    public boolean isPhoneValidated() {
        return PhoneValidated;
    }
}
