/*
 * Request body carrying a user ID, a code and a new address (two address lines and a town ID),
 * which Gson serializes under the PascalCase keys in @SerializedName.
 */
package webApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeDeliveryAddressRequest {

    /**
     * Package-private unlike its neighbours, but Gson still writes it.
     */
    @SerializedName("UserID")
    @Expose
    String UserID;

    @SerializedName("Code")
    @Expose
    public String Code;

    @SerializedName("Address")
    @Expose
    public String Address;

    @SerializedName("Address2")
    @Expose
    public String Address2;

    @SerializedName("TownID")
    @Expose
    public int TownID;

    public ChangeDeliveryAddressRequest(String userId, String code, String address, String address2, int townId) {
        UserID = userId;
        this.Code = code;
        this.Address = address;
        this.Address2 = address2;
        this.TownID = townId;
    }
}
