/*
 * Request body for confirming a phone with a code, tied to a user and a request ID. The phone is
 * stored in the form that PhoneConverter.ToBtpFormat returns.
 */
package webApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import converters.PhoneConverter;

public class PhoneConfirmRequest {

    @SerializedName("Phone")
    @Expose
    private String Phone;

    @SerializedName("Code")
    @Expose
    private String Code;

    @SerializedName("UserID")
    @Expose
    private String UserID;

    @SerializedName("RequestID")
    @Expose
    public String RequestID;

    public PhoneConfirmRequest(String UserID, String RequestID, String Phone, String Code) {
        this.Phone = "";
        this.Code = "";
        this.UserID = UserID;
        this.RequestID = RequestID;
        // Phone is replaced by the converted value, so getPhone returns the converted form, not
        // the caller's input.
        this.Phone = PhoneConverter.ToBtpFormat(Phone);
        this.Code = Code;
    }

    public String getCode() {
        return Code;
    }

    public String getPhone() {
        return Phone;
    }

    public String getUserID() {
        return UserID;
    }
}
