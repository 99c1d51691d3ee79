/*
 * Request body pairing a user ID and a shipment code with a dispenser ID. The constructor copies
 * the three arguments unchanged into the fields Gson serializes.
 */
package webApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DispenserRequest {

    @SerializedName("UserID")
    @Expose
    public String UserID;

    @SerializedName("ShipmentCode")
    @Expose
    public String ShipmentCode;

    @SerializedName("DispenserID")
    @Expose
    public int DispenserID;

    public DispenserRequest(String UserID,String ShipmentCode,int DispenserID){
        this.UserID = UserID;
        this.ShipmentCode = ShipmentCode;
        this.DispenserID = DispenserID;

    }
}
