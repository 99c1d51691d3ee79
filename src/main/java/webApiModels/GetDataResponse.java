/*
 * Reply holding seven entity lists plus a NeedUpdate flag, on top of the AResponse status. The
 * no-argument constructor fills every list with an empty ArrayList. When Gson builds the object
 * through that constructor, a list whose key is missing from the JSON stays empty rather than
 * null. A key sent with an explicit null value still overwrites the list with null.
 */
package webApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import entities.CentreEntity;
import entities.CityEntity;
import entities.DispenserEntity;
import entities.LocationEntity;
import entities.ShopEntity;
import entities.StreetEntity;
import entities.TownEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class GetDataResponse extends AResponse {

    @SerializedName("Towns")
    @Expose
    private List<TownEntity> towns = null;

    @SerializedName("Streets")
    @Expose
    private List<StreetEntity> streets = null;

    @SerializedName("Centres")
    @Expose
    private List<CentreEntity> centres = null;

    /**
     * The JSON key "Cities" is read into the field named municipalities, which getMunicipalities
     * returns.
     */
    @SerializedName("Cities")
    @Expose
    private List<CityEntity> municipalities = null;

    @SerializedName("Dispensers")
    @Expose
    private List<DispenserEntity> dispensers = null;

    @SerializedName("Locations")
    @Expose
    private List<LocationEntity> locations = null;

    @SerializedName("Shops")
    @Expose
    private List<ShopEntity> shops = null;

    @SerializedName("NeedUpdate")
    @Expose
    private boolean NeedUpdate = false;

    public GetDataResponse(){
        towns = new ArrayList<>();
        streets = new ArrayList<>();
        centres = new ArrayList<>();
        municipalities = new ArrayList<>();
        dispensers = new ArrayList<>();
        locations = new ArrayList<>();
        shops = new ArrayList<>();
    }

    /**
     * Each getter returns the stored list itself, so a caller that changes it changes this
     * response.
     */
    public List<CentreEntity> getCentres() {
        return centres;
    }

    public List<DispenserEntity> getDispensers() {
        return dispensers;
    }

    public List<LocationEntity> getLocations() {
        return locations;
    }

    public List<CityEntity> getMunicipalities() {
        return municipalities;
    }

    public List<ShopEntity> getShops() {
        return shops;
    }

    public List<StreetEntity> getStreets() {
        return streets;
    }

    public List<TownEntity> getTowns() {
        return towns;
    }

    public boolean isNeedUpdate() {
        return NeedUpdate;
    }



}
