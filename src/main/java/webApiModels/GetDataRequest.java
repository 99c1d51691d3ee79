/*
 * Request body asking for data since a point in time: user and device IDs, a version number, and
 * FromTime, which is passed through as a String without parsing or formatting.
 */
package webApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDataRequest {

    @SerializedName("UserID")
    @Expose
    String UserID;

    @SerializedName("DeviceID")
    @Expose
    public String DeviceID;

    @SerializedName("Version")
    @Expose
    public int Version;

    @SerializedName("FromTime")
    @Expose
    private String FromTime;


    public GetDataRequest(String UserID,String DeviceID,int Version,String FromTime){
        this.UserID = UserID;
        this.DeviceID = DeviceID;
        this.Version = Version;
        this.FromTime = FromTime;
    }
}
