/*
 * Maps rows of the Locations table to LocationEntity objects and back for the shared DalCore base.
 * getEntityFromCursor reads columns by position, and getParamsFromEntity writes them by name
 * through the COLUMN_ constants. insertData turns a plain insert into an upsert keyed on the
 * entity id. The phone value goes through PhoneConverter.toDisplayString when a row is read, and
 * is stored as the entity holds it when written.
 */
package dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import converters.PhoneConverter;

import entities.LocationEntity;

import rs.torsalix.corelibrary.dal.DalCore;

public class DalLocation extends DalCore<LocationEntity> {

    public static final String TABLE_NAME = "Locations";

    public static final String COLUMN_NAME = "Name";

    public static final String COLUMN_DESCRIPTION = "Description";

    public static final String COLUMN_ADDRESS = "Address";

    public static final String COLUMN_TOWN = "Town";

    public static final String COLUMN_TOWN_ID = "TownId";

    public static final String COLUMN_WORKING_HOURS = "WorkingHours";

    public static final String COLUMN_PHONE = "Phone";

    public static final String COLUMN_LATITUDE = "Latitude";

    public static final String COLUMN_LONGITUDE = "Longitude";

    public static final String COLUMN_LOCATION_TYPE = "LocationType";

    public static final String COLUMN_DELETED = "Deleted";


    /**
     * The table name passed here is the one every inherited DalCore call on this instance works
     * on.
     */
    public DalLocation(Context context) {
        super(context, TABLE_NAME);
    }

    @Override
    public LocationEntity getEntityFromCursor(Cursor cursor) {
        LocationEntity location = new LocationEntity();

        // Columns are read by index 0 to 11, so the cursor's columns must come in this order: Id,
        // Name, Description, Address, Town, TownId, WorkingHours, Phone, Latitude, Longitude,
        // LocationType, Deleted.
        location.setId(cursor.getInt(0));
        location.setName(cursor.getString(1));
        location.setDescription(cursor.getString(2));
        location.setAddress(cursor.getString(3));
        location.setTown(cursor.getString(4));
        location.setTownID(cursor.getInt(5));
        location.setWorkingHours(cursor.getString(6));
        location.setPhone(PhoneConverter.toDisplayString(cursor.getString(7)));
        location.setLatitude(cursor.getString(8));
        location.setLongitude(cursor.getString(9));
        location.setLocationType(cursor.getString(10));
        location.setDeleted(cursor.getInt(11));

        return location;
    }

    @Override
    protected ContentValues getParamsFromEntity(LocationEntity entity) {
        ContentValues values = new ContentValues();
        // An id of 0 leaves the Id column out of the values, so an insert does not supply it; any
        // other id is written explicitly.
        if (entity.getId() != 0) {
            values.put(COLUMN_ID, entity.getId());
        }
        values.put(COLUMN_NAME, entity.getName());
        values.put(COLUMN_DESCRIPTION, entity.getDescription());
        values.put(COLUMN_ADDRESS, entity.getAddress());
        values.put(COLUMN_TOWN, entity.getTown());
        values.put(COLUMN_TOWN_ID, entity.getTownID());
        values.put(COLUMN_WORKING_HOURS, entity.getWorkingHours());
        values.put(COLUMN_PHONE, entity.getPhone());
        values.put(COLUMN_LATITUDE, entity.getLatitude());
        values.put(COLUMN_LONGITUDE, entity.getLongitude());
        values.put(COLUMN_LOCATION_TYPE, entity.getLocationType());
        values.put(COLUMN_DELETED, entity.getDeleted());

        return values;
    }

    @Override
    public synchronized long insertData(LocationEntity entity, SQLiteDatabase db) {
        try {
            // Looks the id up first. No row means insert and an existing row means update, so
            // saving the same entity twice updates it instead of adding a duplicate. Any failure
            // is printed and rethrown as an SQLException that carries only the message.
            final LocationEntity item = getById(entity.getId(), db);
            if (item == null) {
                return super.insertData(entity, db);
            } else {
                return super.updateData(entity, db);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLException(e.getMessage());
        }
    }


}
