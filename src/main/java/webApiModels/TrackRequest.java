/*
 * Carries a user ID and a shipment code as a Gson request body. Both are stored unchecked and can
 * be read back through getters.
 */
package webApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackRequest {

    /**
     * Package-private, unlike ShipmentCode, but still serialized because it is exposed.
     */
    @SerializedName("UserID")
    @Expose
    String UserID;

    @SerializedName("ShipmentCode")
    @Expose
    private String ShipmentCode;

    public String getShipmentCode() {
        return ShipmentCode;
    }

    /**
     * Argument order is user then shipment code, the same order DispenserRequest uses.
     */
    public TrackRequest(String userId, String shipmentCode) {
        this.UserID = userId;
        this.ShipmentCode = shipmentCode;
    }
    public String getUserID() {
        return UserID;
    }


}
