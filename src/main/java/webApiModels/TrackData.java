/*
 * Maps the Data object inside TrackResponse: the shipment code, call id, recipient, address, town,
 * numeric and string status, counters, the Can* flags and the Statuses history array. Gson fills
 * the private fields by reflection. The getters and setters read and write them with no checks, so
 * any key absent from the JSON leaves its field at the Java default, null or 0. getLastStatus
 * reads from the end of Statuses, so it relies on that array being present and non-empty.
 */
package webApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackData {
    @SerializedName("Code")
    @Expose
    private String Code;

    /**
     * The key is "CallId", matching PullData.
     */
    @SerializedName("CallId")
    @Expose
    private int CallId;

    @SerializedName("Recipient")
    @Expose
    private String Recipient;

    @SerializedName("Address")
    @Expose
    private String Address;

    /**
     * A String here, while PullData reads Location as an Integer.
     */
    @SerializedName("Location")
    @Expose
    private String Location;

    /**
     * TownID and Town are stored separately. Setting one does not change the other.
     */
    @SerializedName("TownID")
    @Expose
    private int TownID;

    @SerializedName("Town")
    @Expose
    private String Town;

    @SerializedName("Status")
    @Expose
    private int Status;

    /**
     * A separate string key next to the numeric Status. The class does not link the two or keep
     * them consistent.
     */
    @SerializedName("StatusCode")
    @Expose
    private String StatusCode;

    @SerializedName("PckNum")
    @Expose
    private int PckNum;

    @SerializedName("CenterId")
    @Expose
    private int CenterId;

    /**
     * The Can* flags are ints, not booleans, so callers compare them as numbers.
     */
    @SerializedName("CanDispenser")
    @Expose
    private int CanDispenser;

    @SerializedName("CanChangeAddress")
    @Expose
    private int CanChangeAddress;

    @SerializedName("CanReject")
    @Expose
    private int CanReject;

    /**
     * Gson keeps the JSON order, so the element at the highest index is the last one listed in the
     * response.
     */
    @SerializedName("Statuses")
    @Expose
    private TraceStatus[] Statuses;

    /**
     * Returns the final array element. It throws NullPointerException when Statuses is absent and
     * ArrayIndexOutOfBoundsException when it is empty.
     */
    public TraceStatus getLastStatus(){
        // For three entries, Statuses.length-1 is 2, so this returns Statuses[2], the third
        // element.
        return Statuses[Statuses.length-1];
    }

    public String getAddress() {
        return Address;
    }

    public int getCallId() {
        return CallId;
    }

    public int getCanChangeAddress() {
        return CanChangeAddress;
    }

    public int getCanDispenser() {
        return CanDispenser;
    }

    public int getCanReject() {
        return CanReject;
    }

    public int getCenterId() {
        return CenterId;
    }

    public String getCode() {
        return Code;
    }

    public String getLocation() {
        return Location;
    }

    public int getPckNum() {
        return PckNum;
    }

    public String getRecipient() {
        return Recipient;
    }

    public int getStatus() {
        return Status;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    /**
     * Returns the array itself, so changes to its elements show in this object.
     */
    public TraceStatus[] getStatuses() {
        return Statuses;
    }

    public String getTown() {
        return Town;
    }

    public int getTownID() {
        return TownID;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setCallId(int callId) {
        CallId = callId;
    }

    public void setCanChangeAddress(int canChangeAddress) {
        CanChangeAddress = canChangeAddress;
    }

    public void setCanDispenser(int canDispenser) {
        CanDispenser = canDispenser;
    }

    public void setCanReject(int canReject) {
        CanReject = canReject;
    }

    public void setCenterId(int centerId) {
        CenterId = centerId;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setPckNum(int pckNum) {
        PckNum = pckNum;
    }

    public void setRecipient(String recipient) {
        Recipient = recipient;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    /**
     * Stores the given array itself. Passing null or an empty array makes a later getLastStatus
     * call throw.
     */
    public void setStatuses(TraceStatus[] statuses) {
        Statuses = statuses;
    }

    public void setTown(String town) {
        Town = town;
    }

    public void setTownID(int townId) {
        TownID = townId;
    }
}
