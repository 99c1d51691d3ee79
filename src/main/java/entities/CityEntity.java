/*
 * Holds one city row read from JSON, where the id comes from the key "CityId" rather than "Id".
 */
package entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import rs.torsalix.corelibrary.entity.IEntity;

public class CityEntity implements IEntity {
    /**
     * Maps the JSON key "CityId" onto the IEntity id, so getId and setId work on the city id.
     */
    @Expose
    @SerializedName("CityId")
    private int Id = 0;
    @Expose
    @SerializedName("CityName")
    private String CityName = "";
    @Expose
    @SerializedName("GroupId")
    private int GroupId = 0;
    @Expose
    @SerializedName("Priority")
    private int Priority = 0;
    @Expose
    @SerializedName("PttNo")
    private int PttNo = 0;
    /**
     * Kept as the int received, with no conversion to a boolean.
     */
    @Expose
    @SerializedName("Deleted")
    private int Deleted = 0;

    public String getCityName() {
        return CityName;
    }

    public int getDeleted() {
        return Deleted;
    }

    public int getGroupId() {
        return GroupId;
    }
    @Override
    public int getId() {
        return Id;
    }

    public int getPriority() {
        return Priority;
    }

    public int getPttNo() {
        return PttNo;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public void setDeleted(int deleted) {
        Deleted = deleted;
    }

    public void setGroupId(int groupId) {
        GroupId = groupId;
    }

    @Override
    public void setId(int id) {
        Id = id;
    }

    public void setPriority(int priority) {
        Priority = priority;
    }

    /**
     * Stores any int as given, with no check against existing cities.
     */
    public void setPttNo(int pttNo) {
        PttNo = pttNo;
    }

}
