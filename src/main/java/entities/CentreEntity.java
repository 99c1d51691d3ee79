/*
 * Holds one centre's record as read from JSON, with its position as boxed Double coordinates and
 * its name available either as stored or converted to Cyrillic on request. The town name has no
 * Expose annotation, so when Gson honours Expose annotations local code must fill it through
 * setTown. setPhone trims surrounding whitespace as the value comes in.
 */
package entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import rs.torsalix.corelibrary.entity.IEntity;
import rs.torsalix.corelibrary.utils.StringHelper;

public class CentreEntity implements IEntity {

    @Expose
    @SerializedName("Id")
    private int Id = 0;
    @Expose
    @SerializedName("Name")
    private String Name = "";
    @Expose
    @SerializedName("Region")
    private String Region = "";
    @Expose
    @SerializedName("Address")
    private String Address = "";
    @Expose
    @SerializedName("TownId")
    private int TownID = 0;
    /**
     * Not annotated with Expose, so it is left out of JSON in both directions when Gson honours
     * Expose annotations.
     */
    private String Town = "";
    @Expose
    @SerializedName("Phone")
    private String Phone = "";
    /**
     * Boxed and starting at 0.0, so setLatitude(null) is accepted and getLatitude then returns
     * null; the same holds for Longitude.
     */
    @Expose
    @SerializedName("Latitude")
    private Double Latitude = 0.0;
    @Expose
    @SerializedName("Longitude")
    private Double Longitude = 0.0;
    /**
     * Kept as the int received from JSON, with no conversion to a boolean.
     */
    @Expose
    @SerializedName("Deleted")
    private int Deleted = 0;

    /**
     * There is no plain getName: with true the stored Name goes through
     * StringHelper.latinToCyrilic, and with false it is returned unchanged.
     */
    public String getName(boolean convertToCyrillic) {
        return convertToCyrillic ? StringHelper.latinToCyrilic(Name) : Name;
    }

    /**
     * Trims leading and trailing whitespace, so "  12 " becomes "12"; null stays null rather than
     * becoming an empty string, so getPhone can return null despite the "" default.
     */
    public void setPhone(String s) {
        if (s != null) {
            this.Phone = s.trim();
        } else {
            this.Phone = null;
        }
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

    public Double getLatitude() {
        return Latitude;
    }

    public Double getLongitude() {
        return Longitude;
    }

    public String getPhone() {
        return Phone;
    }

    public String getRegion() {
        return Region;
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

    public void setDeleted(int deleted) {
        Deleted = deleted;
    }

    @Override
    public void setId(int id) {
        Id = id;
    }

    public void setLatitude(Double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        Longitude = longitude;
    }

    /**
     * Stores the name as given; conversion happens only when getName is asked for it.
     */
    public void setName(String name) {
        Name = name;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public void setTown(String town) {
        Town = town;
    }

    public void setTownID(int townID) {
        TownID = townID;
    }

}
