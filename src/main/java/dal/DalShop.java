/*
 * Maps rows of the Shops table to ShopEntity objects and back for DalCore, reading columns by
 * position and writing them by name. insertData becomes an upsert keyed on the id. The phone is
 * read and written as stored, without any converter.
 */
package dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import entities.ShopEntity;

import rs.torsalix.corelibrary.dal.DalCore;

public class DalShop extends DalCore<ShopEntity> {

    /**
     * Every DalCore call on this instance targets this table through the constructor.
     */
    public static final String TABLE_NAME = "Shops";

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


    public DalShop(Context context) {
        super(context, TABLE_NAME);
    }

    @Override
    public ShopEntity getEntityFromCursor(Cursor cursor) {
        ShopEntity shop = new ShopEntity();

        // Indexes 0 to 11 must line up with the cursor's columns: Id, Name, Description, Address,
        // Town, TownId, WorkingHours, Phone, Latitude, Longitude, LocationType, Deleted.
        shop.setId(cursor.getInt(0));
        shop.setName(cursor.getString(1));
        shop.setDescription(cursor.getString(2));
        shop.setAddress(cursor.getString(3));
        shop.setTown(cursor.getString(4));
        shop.setTownID(cursor.getInt(5));
        shop.setWorkingHours(cursor.getString(6));
        shop.setPhone(cursor.getString(7));
        shop.setLatitude(cursor.getString(8));
        shop.setLongitude(cursor.getString(9));
        shop.setLocationType(cursor.getString(10));
        shop.setDeleted(cursor.getInt(11));

        return shop;
    }

    @Override
    protected ContentValues getParamsFromEntity(ShopEntity shop) {
        ContentValues values = new ContentValues();
        // With id 0 the Id column is left out, so an insert does not supply it.
        if (shop.getId() != 0) {
            values.put(COLUMN_ID, shop.getId());
        }
        values.put(COLUMN_NAME, shop.getName());
        values.put(COLUMN_DESCRIPTION, shop.getDescription());
        values.put(COLUMN_ADDRESS, shop.getAddress());
        values.put(COLUMN_TOWN, shop.getTown());
        values.put(COLUMN_TOWN_ID, shop.getTownID());
        values.put(COLUMN_WORKING_HOURS, shop.getWorkingHours());
        values.put(COLUMN_PHONE, shop.getPhone());
        values.put(COLUMN_LATITUDE, shop.getLatitude());
        values.put(COLUMN_LONGITUDE, shop.getLongitude());
        values.put(COLUMN_LOCATION_TYPE, shop.getLocationType());
        values.put(COLUMN_DELETED, shop.getDeleted());

        return values;
    }

    @Override
    public synchronized long insertData(ShopEntity entity, SQLiteDatabase db) {
        try {
            // An id with no existing row is inserted and an existing id is overwritten through
            // updateData, so repeated saves of the same shop do not duplicate it. Failures are
            // printed and rethrown as an SQLException built only from the message, without the
            // original exception as cause.
            final ShopEntity item = getById(entity.getId(), db);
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
