/*
 * Models a location received as JSON through Gson annotations and lets it be placed on a Google
 * map as a marker cluster item. getPosition parses the string coordinates into a LatLng, and
 * getTitle and getSnippet supply marker text from Name and toString. The two image getters turn
 * the numeric LocationType string into drawable ids through EnumLocationType. MarkerId sits beside
 * the mapped fields so that a location can be matched to its marker.
 */
package entities;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.maps.android.clustering.ClusterItem;

import enums.EnumLocationType;

import rs.torsalix.corelibrary.entity.IEntity;
import rs.torsalix.userapp.R;

public class LocationEntity implements IEntity, ClusterItem {

    private String MarkerId;

    @Override
    public LatLng getPosition() {
        // Coordinates arrive as strings. Any parse failure, including the default empty string or
        // null, is caught, printed and mapped to LatLng(0.0, 0.0), so callers never receive null
        // but may get a point at 0,0.
        try {
            double latitude = Double.parseDouble(getLatitude());
            double longitude = Double.parseDouble(getLongitude());
            return new LatLng(latitude, longitude);
        }
        catch (Exception e) {
            e.printStackTrace();
            return new LatLng(0.0, 0.0);
        }
    }

    @Override
    public String getSnippet() {
        // The marker snippet is the full debug string built by toString, MarkerId included.
        return this.toString();
    }

    @Override
    public Float getZIndex() {
        // Every location reports the same z-index, so this value never draws one marker above
        // another.
        return 0f;
    }

    @Override
    public String toString() {
        return "LocationEntity{" +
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
                ", MarkerId=" + MarkerId +
                '}';
    }

    public int getLocationTypeImage() {
        String locationType = this.getLocationType();
        // A null or empty type falls back to the generic location icon; a non-numeric value is not
        // guarded and makes Integer.parseInt throw NumberFormatException.
        if (locationType == null || locationType.isEmpty()) {
            return R.drawable.ic_mbn_location;
        }
        else {
            return EnumLocationType.getImageLocationType(Integer.parseInt(this.getLocationType()));
        }
    }

    /**
     * Same fallback and parsing as getLocationTypeImage, but it asks EnumLocationType for the
     * map-marker variant of the icon.
     */
    public int getMapLocationTypeImage() {
        String locationType = this.getLocationType();
        if (locationType == null || locationType.isEmpty()) {
            return R.drawable.ic_mbn_location;
        }
        else {
            return EnumLocationType.getImageMapLocationType(Integer.parseInt(this.getLocationType()));
        }
    }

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

    /**
     * Unlike the other string fields it has no default, so it stays null when the JSON omits it.
     */
    @SerializedName("Description")
    @Expose
    private String Description;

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
     * The JSON key is "TownId" while the field is spelled TownID.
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
     * Kept as text; getPosition is where it becomes a number.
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
     * Holds an integer code as text; the image getters parse it.
     */
    @SerializedName("LocationType")
    @Expose
    private String LocationType = "";

    public String getLocationType() { return LocationType; }

    public void setLocationType(String locationType) { LocationType = locationType; }

    @SerializedName("Deleted")
    @Expose
    private int Deleted = 0;

    public int getDeleted() { return Deleted; }

    public void setDeleted(int deleted) { Deleted = deleted; }

    @Override
    public String getTitle() {
        return Name;
    }

    public String getMarkerId() {
        return MarkerId;
    }

    public void setMarkerId(String markerId) {
        MarkerId = markerId;
    }
}
