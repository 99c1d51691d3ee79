/*
 * Sign-up request body that normalizes the phone with PhoneConverter.ToBtpFormat. When the result
 * matches the converted demo phone, it swaps the name, device ID, description, email and request
 * ID for the Demo constants. Name is marked @Expose(serialize = false), so when Gson honours
 * @Expose, Name stays on the object but is left out of the JSON.
 */
package webApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import converters.PhoneConverter;

import java.io.Serializable;

public class SignUpRequest implements Serializable {

    private static final String DemoDeviceDescription = "DEMO_DEVICE";
    public static final String DemoDeviceID = "DEMO";
    public static final String DemoUser = "Sample Account";
    public static final String DemoPhone = "060000000";
    public static final String DemoEmail = "sample.account@mail.example";
    public static final String DemoRequestId = "<demo-request-id>";

    @SerializedName("Phone")
    @Expose
    private String Phone;

    @Expose(serialize = false)
    private String Name;

    @SerializedName("DeviceID")
    @Expose
    private String DeviceID;

    @SerializedName("DeviceDescription")
    @Expose
    private String DeviceDescription;

    @SerializedName("Email")
    @Expose
    private String Email;

    @SerializedName("RequestID")
    @Expose
    private String RequestID;


    public SignUpRequest(String Name, String DeviceID, String DeviceDescription, String Email,  String Phone, String RequestID) {
        // Phone has to be assigned first, because each isDemoUser call below compares this.Phone.
        this.Phone = PhoneConverter.ToBtpFormat(Phone);
        this.Name = isDemoUser() ? DemoUser : Name;
        this.DeviceID = isDemoUser() ? DemoDeviceID : DeviceID;
        this.DeviceDescription = isDemoUser() ? DemoDeviceDescription : DeviceDescription;
        this.Email = isDemoUser() ? DemoEmail : Email;
        this.RequestID = isDemoUser() ? DemoRequestId : RequestID;
    }

    public boolean isDemoUser() {
        // Both sides go through ToBtpFormat, so a number typed in another format still matches if
        // it converts to the same string; the comparison also ignores case.
        return this.Phone.equalsIgnoreCase(PhoneConverter.ToBtpFormat(DemoPhone));
    }

    public String getDeviceDescription() {
        return DeviceDescription;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public String getEmail() {
        return Email;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }

    public String getRequestID() {
        return RequestID;
    }
}
