/*
 * Request body asking to validate a phone for a user and request ID. Like PhoneConfirmRequest, it
 * keeps only the ToBtpFormat result of the phone.
 */
package webApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import converters.PhoneConverter;

public class PhoneValidateRequest {

    @SerializedName("Phone")
    @Expose
    String Phone;

    @SerializedName("RequestID")
    @Expose
    String RequestID;

    @SerializedName("UserID")
    @Expose
    String UserID;

    public PhoneValidateRequest(String RequestID,String UserID,String Phone){
        this.Phone = "";
        this.RequestID = RequestID;
        this.UserID = UserID;
        // The converted value replaces the placeholder set above.
        this.Phone = PhoneConverter.ToBtpFormat(Phone);
    }

    public String getPhone() {
        return Phone;
    }

    public String getUserID() {
        return UserID;
    }
}
