/*
 * Maps dispenser records between the Dispensers table and DispenserEntity for the generic DalCore
 * layer, reading columns by position and writing them through the column-name constants.
 * insertData acts as an upsert by id, updating an existing row and inserting a missing one.
 */
package dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import entities.DispenserEntity;

import rs.torsalix.corelibrary.dal.DalCore;

public class DalDispenser extends DalCore<DispenserEntity> {

    public static final String TABLE_NAME = "Dispensers";
    public static final String COLUMN_NAME = "Name";
    public static final String COLUMN_ADDRESS = "Address";
    public static final String COLUMN_TOWN = "Town";
    /**
     * The column is spelled TownId here, while the Centres table uses TownID.
     */
    public static final String COLUMN_TOWN_ID = "TownId";
    public static final String COLUMN_WORKING_HOURS = "WorkingHours";
    public static final String COLUMN_LATITUDE = "Latitude";
    public static final String COLUMN_LONGITUDE = "Longitude";
    public static final String COLUMN_DELETED = "Deleted";

    public DalDispenser(Context context) {
        super(context, TABLE_NAME);
    }

    @Override
    public DispenserEntity getEntityFromCursor(Cursor c) {

        DispenserEntity dispenser = new DispenserEntity();

        int counter = 0;

        // Index order must be ID, Name, Address, Town, TownId, WorkingHours, Latitude, Longitude,
        // Deleted; Town comes before TownId here, the reverse of the Centres table.
        dispenser.setId(c.getInt(counter++));
        dispenser.setName(c.getString(counter++));
        dispenser.setAddress(c.getString(counter++));
        dispenser.setTown(c.getString(counter++));
        dispenser.setTownID(c.getInt(counter++));
        dispenser.setWorkingHours(c.getString(counter++));
        // Coordinates are read and written as strings here, not as doubles as for centres.
        dispenser.setLatitude(c.getString(counter++));
        dispenser.setLongitude(c.getString(counter++));
        dispenser.setDeleted(c.getInt(counter));

        return dispenser;
    }

    @Override
    protected ContentValues getParamsFromEntity(DispenserEntity dispenser) {
        ContentValues values = new ContentValues();

        // We can not insert id if is set as "not null primary key autoincrement"
        if (dispenser.getId() != 0)
            values.put(DalDispenser.COLUMN_ID, dispenser.getId());

        values.put(DalDispenser.COLUMN_NAME, dispenser.getName());
        values.put(DalDispenser.COLUMN_ADDRESS, dispenser.getAddress());
        values.put(DalDispenser.COLUMN_TOWN, dispenser.getTown());
        values.put(DalDispenser.COLUMN_TOWN_ID, dispenser.getTownID());
        values.put(DalDispenser.COLUMN_WORKING_HOURS, dispenser.getWorkingHours());
        values.put(DalDispenser.COLUMN_LATITUDE, dispenser.getLatitude());
        values.put(DalDispenser.COLUMN_LONGITUDE, dispenser.getLongitude());
        values.put(DalDispenser.COLUMN_DELETED, dispenser.getDeleted());

        return values;
    }

    @Override
    public synchronized long insertData(DispenserEntity dispenserEntity, SQLiteDatabase db) {
        try {
            // Lookup and write use the same handle; an id with no row is inserted, otherwise the
            // row is overwritten with this entity's values.
            DispenserEntity dispenserEntity2 = getById(dispenserEntity.getId(), db);
            if (dispenserEntity2 == null) {
                return super.insertData(dispenserEntity, db);
            } else {
                return super.updateData(dispenserEntity, db);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Failures are logged and rethrown unchecked as android.database.SQLException, keeping
            // only the message.
            throw new SQLException(e.getMessage());
        }
    }
}
