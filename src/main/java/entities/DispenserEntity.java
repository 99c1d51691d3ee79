/*
 * Holds one dispenser's record as read from JSON under Expose annotations, with its town kept both
 * as text and as an id. The coordinates are strings rather than numbers, so callers must parse
 * them before use. toString lists all nine fields.
 */
package entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import rs.torsalix.corelibrary.entity.IEntity;

public class DispenserEntity implements IEntity {

    @Expose
    @SerializedName("Id")
    private int Id = 0;
    @Expose
    @SerializedName("Name")
    private String Name = "";
    @Expose
    @SerializedName("Address")
    private String Address = "";
    /**
     * Unlike in CentreEntity, the town name here is exposed and read from the JSON key "Town".
     */
    @Expose
    @SerializedName("Town")
    private String Town = "";
    /**
     * Read from the JSON key "TownId" and kept apart from Town, with no check that the two match.
     */
    @Expose
    @SerializedName("TownId")
    private int TownID = 0;
    @Expose
    @SerializedName("WorkingHours")
    private String WorkingHours = "";
    /**
     * Kept as a String defaulting to empty, as Longitude is; nothing here checks that either holds
     * a number.
     */
    @Expose
    @SerializedName("Latitude")
    private String Latitude = "";
    @Expose
    @SerializedName("Longitude")
    private String Longitude = "";
    @Expose
    @SerializedName("Deleted")
    private int Deleted = 0;

    /**
     * Lists the fields in declaration order, wrapping string values in single quotes and leaving
     * ints bare, e.g. Id=3, Name='A'; a null string prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "DispenserEntity{" +
                "Id=" + Id +
                ", Name='" + Name + '\'' +
                ", Address='" + Address + '\'' +
                ", Town='" + Town + '\'' +
                ", TownID=" + TownID +
                ", WorkingHours='" + WorkingHours + '\'' +
                ", Latitude='" + Latitude + '\'' +
                ", Longitude='" + Longitude + '\'' +
                ", Deleted=" + Deleted +
                '}';
    }

    public String getAddress() {
        return Address;
    }

    public int getDeleted() {
        return Deleted;
    }
    @Override
    public int getId() {
        return Id;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getName() {
        return Name;
    }

    public String getTown() {
        return Town;
    }

    public int getTownID() {
        return TownID;
    }

    public String getWorkingHours() {
        return WorkingHours;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setDeleted(int deleted) {
        Deleted = deleted;
    }

    @Override
    public void setId(int id) {
        Id = id;
    }

    /**
     * Stores the text as given, with no parsing.
     */
    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setTown(String town) {
        Town = town;
    }

    public void setTownID(int townID) {
        TownID = townID;
    }

    public void setWorkingHours(String workingHours) {
        WorkingHours = workingHours;
    }

}
