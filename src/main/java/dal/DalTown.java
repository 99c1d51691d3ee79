/*
 * Maps the Towns table to TownEntity and searches towns by name prefix. insertData is overridden
 * to act as an upsert keyed by Id, which lets a sync pass feed every town through it.
 * queryTownsByStreetName reads up to 50 matches into FoundTownEntity objects through
 * GetFoundTownEntityFromCursor, optionally ranking first the towns that have a street with exactly
 * the given name.
 */
package dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import entities.FoundTownEntity;
import entities.TownEntity;

import java.util.ArrayList;
import java.util.List;

import rs.torsalix.corelibrary.dal.DalCore;

public class DalTown extends DalCore<TownEntity> {

    public static final String TABLE_NAME = "Towns";
    public static final String COLUMN_CITY_ID = "CityId";
    public static final String COLUMN_TOWN_NAME = "TownName";
    public static final String COLUMN_PTT_NO = "PttNo";
    public static final String COLUMN_PRIORITY = "Priority";
    public static final String COLUMN_DELIVERY_DAYS = "DeliveryDays";
    public static final String COLUMN_DELETED = "Deleted";

    public DalTown(Context context) {
        super(context, TABLE_NAME);
    }

    @Override
    public TownEntity getEntityFromCursor(Cursor cursor) {
        TownEntity townEntity = new TownEntity();
        townEntity.setId(cursor.getInt(0));
        townEntity.setCityID(cursor.getInt(1));
        townEntity.setTownName(cursor.getString(2));
        townEntity.setPttNo(cursor.getInt(3));
        townEntity.setPriority(cursor.getInt(4));
        townEntity.setDeliveryDays(cursor.getString(5));
        townEntity.setDeleted(cursor.getInt(6));
        return townEntity;
    }

    /**
     * Maps rows of queryTownsByStreetName; its first two columns are both T.Id, so Id and TownId
     * always hold the same value, and any Recommended above 0 becomes true.
     */
    private FoundTownEntity GetFoundTownEntityFromCursor(Cursor cursor) {
        FoundTownEntity foundTownEntity = new FoundTownEntity();
        foundTownEntity.setId(cursor.getInt(0));
        foundTownEntity.setTownId(cursor.getInt(1));
        foundTownEntity.setTownName(cursor.getString(2));
        foundTownEntity.setCityName(cursor.getString(3));
        foundTownEntity.setDeliveryDays(cursor.getString(4));
        foundTownEntity.setRecommended(cursor.getInt(5) > 0);
        return foundTownEntity;
    }

    @Override
    protected ContentValues getParamsFromEntity(TownEntity entity) {
        ContentValues value = new ContentValues();
        if (entity.getId() != 0) value.put(COLUMN_ID, entity.getId());
        value.put(COLUMN_CITY_ID, entity.getCityID());
        value.put(COLUMN_TOWN_NAME, entity.getTownName());
        value.put(COLUMN_PTT_NO, entity.getPttNo());
        value.put(COLUMN_PRIORITY, entity.getPriority());
        value.put(COLUMN_DELIVERY_DAYS, entity.getDeliveryDays());
        value.put(COLUMN_DELETED, entity.getDeleted());
        return value;
    }

    @Override
    public synchronized long insertData(TownEntity entity, SQLiteDatabase sdb) {
        // When a row with the same Id already exists it is updated instead of inserted, so
        // delivering the same town twice changes its row rather than adding another; any failure,
        // including from the lookup, is rethrown as SQLException with the original message.
        try {
            TownEntity ent = getById(entity.getId(), sdb);
            if (ent == null)
                return super.insertData(entity, sdb);
            else
                return super.updateData(entity, sdb);
        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * streetName must not be null, since isEmpty is called on it; filterTownName is matched as a
     * LIKE prefix, so any % or _ it contains also act as wildcards.
     */
    public synchronized List<FoundTownEntity> queryTownsByStreetName(String filterTownName, String streetName) {
        List<FoundTownEntity> townEntities = new ArrayList<>();

        String query;
        String[] args;
        SQLiteDatabase sdb = this.getReadableDatabase();

        if (streetName.isEmpty()) {
            // Without a street name every matching town gets Recommended 0, and the order falls to
            // Priority, then name.
            query = " SELECT T.Id, T.Id, T.TownName, C.CityName, T.DeliveryDays, 0 as Recommended FROM Towns T " +
                    " INNER JOIN " + DalCity.TABLE_NAME + " C ON T.CityId = C.Id " +
                    " WHERE TownName LIKE ? " + " ORDER BY T.Priority, T.TownName LIMIT 50;";
            args = new String[]{filterTownName + "%"};
        } else {
            // Example: filter "Nov" and street "Main" bind as {"Main", "Nov%"}, in the order the
            // placeholders appear; a town starting with Nov that has a street named exactly Main
            // gets MAX 1 and sorts ahead of the rest. The inner join to Streets drops towns that
            // have no streets.
            query = " SELECT T.Id, T.Id, T.TownName, C.CityName, T.DeliveryDays, MAX(CASE StreetName WHEN ? THEN 1 ELSE 0 END) as Recommended FROM Towns T " +
                    " INNER JOIN Streets S ON S.TownID = T.Id INNER JOIN " + DalCity.TABLE_NAME + " C ON T.CityId = C.Id " +
                    " WHERE T.TownName LIKE ? " +
                    " GROUP BY T.Id, T.TownName, T.PttNo, T.DeliveryDays ORDER BY Recommended DESC, T.Priority, T.TownName LIMIT 50;";
            args = new String[]{streetName, filterTownName + "%"};
        }

        Cursor cursor = sdb.rawQuery(query, args);

        if (cursor.getCount() > 0) {
            // The cursor starts before the first row, so moveToNext also reads the first one.
            while (cursor.moveToNext()) {
                townEntities.add(GetFoundTownEntityFromCursor(cursor));
            }
        }

        cursor.close();
        sdb.close();

        return townEntities;
    }
}
