/*
 * Holds one town record as a data object that Gson maps to JSON. Each exposed field is bound to a
 * JSON key through @SerializedName, so the payload must use keys such as TownId and CityId rather
 * than the Java field names. The id that IEntity exposes is the field fed by TownId.
 */
package entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import rs.torsalix.corelibrary.entity.IEntity;

public class TownEntity implements IEntity {

    /**
     * Filled from the TownId key and returned by getId and setId. Changing the annotation breaks
     * the mapping, while renaming the field does not.
     */
    @Expose
    @SerializedName("TownId")
    private int Id = 0;

    @Expose
    @SerializedName("CityId")
    private int CityID = 0;

    @Expose
    @SerializedName("TownName")
    private String TownName = "";

    @Expose
    @SerializedName("PttNo")
    private int PttNo = 0;

    @Expose
    @SerializedName("Priority")
    private int Priority = 0;

    @Expose
    @SerializedName("DeliveryDays")
    private String DeliveryDays = "";

    @Expose
    @SerializedName("Deleted")
    private int Deleted = 0;

    /**
     * With both serialize and deserialize set to false, a Gson instance that honours Expose never
     * reads or writes this flag. It only changes through setRecommended.
     */
    @Expose(deserialize = false, serialize = false)
    private boolean Recommended = false;


    public int getCityID() {
        return CityID;
    }

    public int getDeleted() {
        return Deleted;
    }

    public String getDeliveryDays() {
        return DeliveryDays;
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

    public String getTownName() {
        return TownName;
    }

    public boolean isRecommended() {
        return Recommended;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }

    public void setDeleted(int deleted) {
        Deleted = deleted;
    }

    public void setDeliveryDays(String deliveryDays) {
        DeliveryDays = deliveryDays;
    }

    @Override
    public void setId(int id) {
        Id = id;
    }

    public void setPriority(int priority) {
        Priority = priority;
    }

    public void setPttNo(int pttNo) {
        PttNo = pttNo;
    }

    public void setRecommended(boolean recommended) {
        Recommended = recommended;
    }

    public void setTownName(String townName) {
        TownName = townName;
    }
}
