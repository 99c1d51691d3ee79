/*
 * Plain mutable holder for one town search row: a town id and name, a city name, delivery days as
 * text and a recommended flag, all settable.
 */
package entities;

import rs.torsalix.corelibrary.entity.IEntity;

public class FoundTownEntity implements IEntity {

    private int Id = 0;
    /**
     * Separate from the IEntity Id; both start at 0 and are set independently.
     */
    private int TownId = 0;
    private String TownName = "";
    private String CityName = "";
    /**
     * Free text, empty by default; nothing here parses it.
     */
    private String DeliveryDays = "";
    private boolean Recommended = false;

    public String getCityName() {
        return CityName;
    }

    public String getDeliveryDays() {
        return DeliveryDays;
    }

    @Override
    public int getId() {
        return Id;
    }

    public int getTownId() {
        return TownId;
    }

    public String getTownName() {
        return TownName;
    }

    public boolean isRecommended() {
        return Recommended;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public void setDeliveryDays(String deliveryDays) {
        DeliveryDays = deliveryDays;
    }

    @Override
    public void setId(int Id) {
        this.Id = Id;
    }

    public void setRecommended(boolean recommended) {
        Recommended = recommended;
    }

    public void setTownId(int townId) {
        TownId = townId;
    }

    public void setTownName(String townName) {
        TownName = townName;
    }
}
