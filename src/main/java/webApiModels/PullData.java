/*
 * One entry of a pull reply, filled by Gson from JSON and read through getters; the class has no
 * constructor or setter of its own. It carries a code, a call ID, recipient and address text, a
 * town name and ID, a status number, an optional location and three status lines.
 */
package webApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PullData {

    @SerializedName("Code")
    @Expose
    private String Code;

    @SerializedName("CallId")
    @Expose
    private int CallId;

    @SerializedName("Recipient")
    @Expose
    private String Recipient;

    @SerializedName("Address")
    @Expose
    private String Address;

    @SerializedName("Town")
    @Expose
    private String Town;

    @SerializedName("TownID")
    @Expose
    private int TownID;

    @SerializedName("Status")
    @Expose
    private int Status;

    /**
     * Location is an Integer rather than an int, so a missing or null "Location" key leaves it
     * null instead of 0, and getLocation can return null.
     */
    @SerializedName("Location")
    @Expose
    public Integer Location;

    @SerializedName("StatusLine1")
    @Expose
    private String StatusLine1;

    @SerializedName("StatusLine2")
    @Expose
    private String StatusLine2;

    @SerializedName("StatusLine3")
    @Expose
    public String StatusLine3;

    /**
     * Builds a debug string listing all eleven fields. Strings are wrapped in single quotes and
     * nulls print as null, for example Code='X', ..., Location=null.
     */
    @Override
    public String toString() {
        return "PullData{" +
                "Code='" + Code + '\'' +
                ", CallId=" + CallId +
                ", Recipient='" + Recipient + '\'' +
                ", Address='" + Address + '\'' +
                ", Town='" + Town + '\'' +
                ", TownID=" + TownID +
                ", Status=" + Status +
                ", Location=" + Location +
                ", StatusLine1='" + StatusLine1 + '\'' +
                ", StatusLine2='" + StatusLine2 + '\'' +
                ", StatusLine3='" + StatusLine3 + '\'' +
                '}';
    }

    public String getAddress() {
        return Address;
    }

    public int getCallId() {
        return CallId;
    }

    public String getCode() {
        return Code;
    }

    public Integer getLocation() {
        return Location;
    }

    public String getRecipient() {
        return Recipient;
    }

    public int getStatus() {
        return Status;
    }

    public String getStatusLine1() {
        return StatusLine1;
    }

    public String getStatusLine2() {
        return StatusLine2;
    }

    public String getStatusLine3() {
        return StatusLine3;
    }

    public String getTown() {
        return Town;
    }

    public int getTownID() {
        return TownID;
    }

}
