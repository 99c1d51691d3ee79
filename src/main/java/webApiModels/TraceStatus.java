/*
 * Holds one entry of TrackData's Statuses array: a status time and a status value, both read from
 * JSON as plain strings, plus an integer Id that the IEntity interface requires.
 */
package webApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import rs.torsalix.corelibrary.entity.IEntity;

public class TraceStatus implements IEntity {

    @SerializedName("StatusTime")
    @Expose
    String StatusTime;

    @SerializedName("StatusValue")
    @Expose
    String StatusValue;

    /**
     * Has no Expose annotation, so Gson set to use only exposed fields neither reads nor writes
     * it. It stays 0 until setId is called.
     */
    private int Id = 0;

    @Override
    public String toString() {
        // Goes through getId rather than the field.
        return "TraceStatus{" +
                "Id = " + getId() + ", " +
                "StatusTime='" + StatusTime + '\'' +
                ", StatusValue='" + StatusValue + '\'' +
                '}';
    }

    @Override
    public int getId() {
        return Id;
    }

    public String getStatusTime() {
        return StatusTime;
    }

    public String getStatusValue() {
        return StatusValue;
    }


    @Override
    public void setId(int id) {
        Id = id;
    }

    public void setStatusTime(String statusTime) {
        StatusTime = statusTime;
    }

    public void setStatusValue(String statusValue) {
        StatusValue = statusValue;
    }
}
