/*
 * Reply carrying a TrackData object from the "Data" key; getData returns null when that key is
 * absent.
 */
package webApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackResponse extends AResponse {

    @SerializedName("Data")
    @Expose
    public TrackData Data;


    public TrackData getData() {
        return Data;
    }
}
