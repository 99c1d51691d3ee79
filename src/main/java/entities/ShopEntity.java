/*
 * Models a shop received as JSON, with Gson mapping each annotated field to the key named in
 * @SerializedName. It carries the same fields as LocationEntity but has no map or icon support.
 * Here every string, Description included, defaults to empty, so an omitted key leaves "" rather
 * than null.
 */
package entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import rs.torsalix.corelibrary.entity.IEntity;

public class ShopEntity implements IEntity {

    @SerializedName("Id")
    @Expose
    private int Id = 0;

    public int getId() { return Id; }

    public void setId(int id) { Id = id; }

    @SerializedName("Name")
    @Expose
    private String Name = "";

    public String getName() { return Name; }

    public void setName(String name) { Name = name; }

    @SerializedName("Description")
    @Expose
    private String Description = "";

    public String getDescription() { return Description; }

    public void setDescription(String description) { Description = description; }

    @SerializedName("Address")
    @Expose
    private String Address = "";

    public String getAddress() { return Address; }

    public void setAddress(String address) { Address = address; }

    @SerializedName("Town")
    @Expose
    private String Town = "";

    public String getTown() { return Town; }

    public void setTown(String town) { Town = town; }

    /**
     * The JSON key "TownId" fills the field spelled TownID.
     */
    @SerializedName("TownId")
    @Expose
    private int TownID = 0;

    public int getTownID() { return TownID; }

    public void setTownID(int townId) { TownID = townId; }

    @SerializedName("WorkingHours")
    @Expose
    private String WorkingHours = "";

    public String getWorkingHours() { return WorkingHours; }

    public void setWorkingHours(String workingHours) { WorkingHours = workingHours; }

    @SerializedName("Phone")
    @Expose
    private String Phone = "";

    public String getPhone() { return Phone; }

    public void setPhone(String phone) { Phone = phone; }

    /**
     * Coordinates are stored as text; nothing in this class parses them.
     */
    @SerializedName("Latitude")
    @Expose
    private String Latitude = "";

    public String getLatitude() { return Latitude; }

    public void setLatitude(String latitude) { Latitude = latitude; }

    @SerializedName("Longitude")
    @Expose
    private String Longitude = "";

    public String getLongitude() { return Longitude; }

    public void setLongitude(String longitude) { Longitude = longitude; }

    /**
     * A type code kept as text, with no conversion here.
     */
    @SerializedName("LocationType")
    @Expose
    private String LocationType = "";

    public String getLocationType() { return LocationType; }

    public void setLocationType(String locationType) { LocationType = locationType; }

    /**
     * Stored as an int taken straight from JSON; nothing here interprets it.
     */
    @SerializedName("Deleted")
    @Expose
    private int Deleted = 0;

    public int getDeleted() { return Deleted; }

    public void setDeleted(int deleted) { Deleted = deleted; }

    @Override
    public String toString() {
        // Lists every field for logging and debugging.
        return "ShopEntity{" +
                "Id=" + Id +
                ", Name='" + Name + '\'' +
                ", Description='" + Description + '\'' +
                ", Address='" + Address + '\'' +
                ", Town='" + Town + '\'' +
                ", TownID=" + TownID +
                ", WorkingHours='" + WorkingHours + '\'' +
                ", Phone='" + Phone + '\'' +
                ", Latitude='" + Latitude + '\'' +
                ", Longitude='" + Longitude + '\'' +
                ", LocationType='" + LocationType + '\'' +
                ", Deleted=" + Deleted +
                '}';
    }


}
