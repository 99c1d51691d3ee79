/*
 * Maps centre records between the Centres table and CentreEntity for the generic DalCore layer:
 * rows are read by column position and written through the column-name constants. insertData acts
 * as an upsert keyed on the entity id, so data loaded again overwrites existing rows instead of
 * adding copies.
 */
package dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import entities.CentreEntity;

import rs.torsalix.corelibrary.dal.DalCore;

public class DalCentre extends DalCore<CentreEntity> {

    /**
     * Column names used when writing; the ID column name is inherited as COLUMN_ID.
     */
    public static final String TABLE_NAME = "Centres";
    public static final String COLUMN_NAME = "Name";
    public static final String COLUMN_REGION = "Region";
    public static final String COLUMN_ADDRESS = "Address";
    public static final String COLUMN_TOWN_ID = "TownID";
    public static final String COLUMN_TOWN = "Town";
    public static final String COLUMN_PHONE = "Phone";
    public static final String COLUMN_LATITUDE = "Latitude";
    public static final String COLUMN_LONGITUDE = "Longitude";
    public static final String COLUMN_DELETED = "Deleted";

    public DalCentre(Context context) {
        super(context, TABLE_NAME);
    }

    @Override
    public CentreEntity getEntityFromCursor(Cursor c) {

        CentreEntity centre = new CentreEntity();

        int counter = 0;

        // Reads by position in the order ID, Name, Region, Address, TownID, Town, Phone, Latitude,
        // Longitude, Deleted, so the table must keep that column order; latitude and longitude
        // come back as doubles.
        centre.setId(c.getInt(counter++));
        centre.setName(c.getString(counter++));
        centre.setRegion(c.getString(counter++));
        centre.setAddress(c.getString(counter++));
        centre.setTownID(c.getInt(counter++));
        centre.setTown(c.getString(counter++));
        centre.setPhone(c.getString(counter++));
        centre.setLatitude(c.getDouble(counter++));
        centre.setLongitude(c.getDouble(counter++));
        centre.setDeleted(c.getInt(counter));

        return centre;
    }

    @Override
    protected ContentValues getParamsFromEntity(CentreEntity centre) {
        ContentValues values = new ContentValues();

        // We can not insert id if is set as "not null primary key autoincrement"
        if (centre.getId() != 0)
            values.put(DalCentre.COLUMN_ID, centre.getId());

        values.put(DalCentre.COLUMN_NAME, centre.getName(false));
        values.put(DalCentre.COLUMN_REGION, centre.getRegion());
        values.put(DalCentre.COLUMN_ADDRESS, centre.getAddress());
        values.put(DalCentre.COLUMN_TOWN_ID, centre.getTownID());
        values.put(DalCentre.COLUMN_TOWN, centre.getTown());
        values.put(DalCentre.COLUMN_PHONE, centre.getPhone());
        values.put(DalCentre.COLUMN_LATITUDE, centre.getLatitude());
        values.put(DalCentre.COLUMN_LONGITUDE, centre.getLongitude());
        values.put(DalCentre.COLUMN_DELETED, centre.getDeleted());

        return values;
    }

    @Override
    public synchronized long insertData(CentreEntity centreEntity, SQLiteDatabase db) {
        try {
            // Looks the id up on the same handle: no row means insert, and an existing row is
            // updated in place with the new values.
            CentreEntity centreEntityOld = getById(centreEntity.getId(), db);
            if (centreEntityOld == null) {
                return super.insertData(centreEntity, db);
            } else {
                return super.updateData(centreEntity, db);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any error is logged and rethrown as the unchecked android.database.SQLException with
            // the original message.
            throw new SQLException(e.getMessage());
        }
    }
}
