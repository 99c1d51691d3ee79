/*
 * Maps city records between the Cities table and CityEntity for the generic DalCore layer, reading
 * columns by position and writing them by name. insertData updates the row whose id already exists
 * and inserts otherwise.
 */
package dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import entities.CityEntity;

import rs.torsalix.corelibrary.dal.DalCore;

public class DalCity extends DalCore<CityEntity> {

    public static String TABLE_NAME = "Cities";
    public static final String COLUMN_CITY_NAME = "CityName";
    public static final String COLUMN_GROUP_ID = "GroupId";
    public static final String COLUMN_PRIORITY = "Priority";
    public static final String COLUMN_PTT_NO = "PttNo";
    public static final String COLUMN_DELETED = "Deleted";

    public DalCity(Context context) {
        super(context, TABLE_NAME);
    }

    @Override
    protected CityEntity getEntityFromCursor(Cursor c) {

        CityEntity city = new CityEntity();

        int counter = 0;

        // Column order must be ID, CityName, GroupId, Priority, PttNo, Deleted, since values are
        // read by index and the last one ends the row.
        city.setId(c.getInt(counter++));
        city.setCityName(c.getString(counter++));
        city.setGroupId(c.getInt(counter++));
        city.setPriority(c.getInt(counter++));
        city.setPttNo(c.getInt(counter++));
        city.setDeleted(c.getInt(counter));

        return city;
    }

    @Override
    protected ContentValues getParamsFromEntity(CityEntity city) {
        ContentValues values = new ContentValues();

        // We can not insert id if is set as "not null primary key autoincrement"
        if (city.getId() != 0)
            values.put(DalCity.COLUMN_ID, city.getId());

        values.put(DalCity.COLUMN_CITY_NAME, city.getCityName());
        values.put(DalCity.COLUMN_GROUP_ID, city.getGroupId());
        values.put(DalCity.COLUMN_PRIORITY, city.getPriority());
        values.put(DalCity.COLUMN_PTT_NO, city.getPttNo());
        values.put(DalCity.COLUMN_DELETED, city.getDeleted());

        return values;
    }

    @Override
    public synchronized long insertData(CityEntity city, SQLiteDatabase db) {
        try {
            // Lookup and write share the caller's database handle, so both run inside any
            // transaction the caller has open on it.
            CityEntity cityEntity2 = getById(city.getId(), db);
            if (cityEntity2 == null) {
                return super.insertData(city, db);
            } else {
                return super.updateData(city, db);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Errors are logged and rethrown unchecked as android.database.SQLException.
            throw new SQLException(e.getMessage());
        }
    }
}
