/*
 * Models a street belonging to a town, read from JSON through Gson. The JSON keys differ from the
 * field names, so the annotations, not the names, decide the mapping.
 */
package entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import rs.torsalix.corelibrary.entity.IEntity;

public class StreetEntity implements IEntity {

    /**
     * Filled from the JSON key "StreetId", not "Id".
     */
    @SerializedName("StreetId")
    @Expose
    private int Id = 0;

    public int getId() { return Id; }

    public void setId(int id) { Id = id; }

    /**
     * The JSON key "TownId" feeds the field spelled TownID.
     */
    @SerializedName("TownId")
    @Expose
    private int TownID = 0;

    public int getTownID() { return TownID; }

    public void setTownID(int townId) { TownID = townId; }


    @SerializedName("StreetName")
    @Expose
    private String StreetName = "";

    public String getStreetName() { return StreetName; }

    public void setStreetName(String streetName) { StreetName = streetName; }


    @SerializedName("Status")
    @Expose
    private int Status = 0;

    public int getStatus() { return Status; }

    public void setStatus(int status) { Status = status; }


    @SerializedName("Deleted")
    @Expose
    private int Deleted = 0;

    public int getDeleted() { return Deleted; }

    public void setDeleted(int deleted) { Deleted = deleted; }


}
