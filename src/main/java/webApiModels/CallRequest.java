/*
 * Builds the body of a call request. The constructor stores the user, device and version at top
 * level and nests a Call built from a CallViewModel plus two contacts, which Gson writes under
 * "CallData". The nested Call is private, so this constructor is the only way to fill it.
 */
package webApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import entities.CallContactEntity;

import java.util.Date;

import rs.torsalix.corelibrary.utils.ReflectionHelper;

import viewModel.CallViewModel;

@SuppressWarnings({"unused","MismatchedReadAndWriteOfArray"})
public class CallRequest {

    @SerializedName("DeviceID")
    @Expose
    public String DeviceID;

    @SerializedName("Version")
    @Expose
    public int Version;

    @SerializedName("UserID")
    @Expose
    private String UserID;

    @SerializedName("CallData")
    @Expose
    private Call CallData;

    public CallRequest(String UserID, String DeviceID, int Version, CallViewModel callViewModel, CallContactEntity PickUp, CallContactEntity Recipient) {
        this.UserID = UserID;
        this.DeviceID = DeviceID;
        this.Version = Version;

        // CallData is created before SetCallData runs, and Call has no other entry point, so every
        // CallRequest carries a non-null CallData.
        CallData = new Call();
        CallData.SetCallData(callViewModel, PickUp, Recipient);

    }

    // Its fields are written only by SetCallData. Any field that ReflectionHelper.MapCopy does not
    // fill keeps its Java default, 0 or null, in the JSON.
    private static class Call {

        @SerializedName("CallGuid")
        @Expose
        private String CallGuid;

        @SerializedName("PaymentType")
        @Expose
        private int PaymentType;

        @SerializedName("ActivateAt")
        @Expose
        private Date ActivateAt;

        @SerializedName("PaymentBy")
        @Expose
        private int PaymentBy;

        @SerializedName("PickUp")
        @Expose
        private CallContactEntity PickUp;

        @SerializedName("Recipient")
        @Expose
        private CallContactEntity Recipient;

        @SerializedName("Content")
        @Expose
        private String Content;

        @SerializedName("Mass")
        @Expose
        private int Mass;

        @SerializedName("RetDoc")
        @Expose
        private int RetDoc;

        @SerializedName("Note")
        @Expose
        private String Note;

        @SerializedName("Value")
        @Expose
        private long Value;

        @SerializedName("Buyout")
        @Expose
        private long Buyout;

        @SerializedName("BuyoutAccount")
        @Expose
        private String BuyoutAccount;

        @SerializedName("ReferenceID")
        @Expose
        private String ReferenceID;

        @SerializedName("SmsSender")
        @Expose
        private String SmsSender;

        @SerializedName("SmsReceiver")
        @Expose
        private String SmsReceiver;

        @SerializedName("SelfDelivery")
        @Expose
        private int SelfDelivery;

        private void SetCallData(CallViewModel callViewModel, CallContactEntity PickUp, CallContactEntity Recipient) {
            // PickUp and Recipient are assigned after the copy, so the arguments replace whatever
            // MapCopy may have put in those two fields.
            ReflectionHelper.MapCopy(callViewModel, this);
            this.PickUp = PickUp;
            this.Recipient = Recipient;
        }
    }
}
