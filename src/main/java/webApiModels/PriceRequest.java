/*
 * Request body with the parameters sent for a price query: a user ID and six integer settings,
 * which the constructor passes through unchanged.
 */
package webApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriceRequest implements Serializable {

    @SerializedName("UserID")
    @Expose
    private String UserID;

    @SerializedName("ShType")
    @Expose
    private int ShType;

    /**
     * The Java field RetDoc is written under the JSON key "Return"; the server sees the key, not
     * the field name.
     */
    @SerializedName("Return")
    @Expose
    private int RetDoc;

    @SerializedName("Mass")
    @Expose
    private int Mass;

    @SerializedName("Value")
    @Expose
    private int Value;

    @SerializedName("BuyOut")
    @Expose
    private int BuyOut;

    @SerializedName("SmsInfo")
    @Expose
    private int SmsInfo;

    public PriceRequest(String UserID,int ShType, int RetDoc, int Mass, int Value, int BuyOut, int SmsInfo) {
        this.UserID = UserID;
        this.ShType = ShType;
        this.RetDoc = RetDoc;
        this.Mass = Mass;
        this.Value = Value;
        this.BuyOut = BuyOut;
        this.SmsInfo = SmsInfo;
    }
}
