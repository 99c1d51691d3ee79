/*
 * Pairs a street name with an int count, both fixed at construction, plus an IEntity id that can
 * still be changed.
 */
package entities;

import rs.torsalix.corelibrary.entity.IEntity;

public class FoundStreetEntity implements IEntity {

    private int Id = 0;
    private final String StreetName;
    private final int NumCount;

    /**
     * Sets the id through setId; the name and count cannot change afterwards.
     */
    public FoundStreetEntity(int id, String streetName, int numCount) {
        this.setId(id);
        this.StreetName = streetName;
        this.NumCount = numCount;
    }

    @Override
    public int getId() {
        return Id;
    }

    @Override
    public void setId(int Id) {
        this.Id = Id;
    }

    public String getStreetName() {
        return StreetName;
    }

    public int getNumCount() {
        return NumCount;
    }

}
