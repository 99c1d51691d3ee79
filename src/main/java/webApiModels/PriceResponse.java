/*
 * Reply to a price query: the AResponse status plus the integer Gson reads from the "Price" key.
 */
package webApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceResponse  extends AResponse {

    @SerializedName("Price")
    @Expose
    private int Price;

    public int getPrice() {
        return Price;
    }
}
