/*
 * Stores streets per town in the Streets table and serves street-name lookups. Rows map to
 * StreetEntity by column position, and insertData only adds streets whose id is not yet stored.
 * searchStreets and queryFoundAddresses run their own prefix-match SQL, open and close their own
 * connection, and number their results from 1. deleteStreet removes a street only when both its id
 * and its name match.
 */
package dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import entities.FoundAddressEntity;
import entities.FoundStreetEntity;
import entities.StreetEntity;

import java.util.ArrayList;
import java.util.List;

import rs.torsalix.corelibrary.dal.DalCore;

public class DalStreet extends DalCore<StreetEntity> {

    public static final String TABLE_NAME = "Streets";

    public static final String COLUMN_TOWN_ID = "TownID";
    public static final String COLUMN_STREET_NAME = "StreetName";
    public static final String COLUMN_STATUS = "Status";
    public static final String COLUMN_DELETED = "Deleted";

    public DalStreet(Context context) {
        super(context, TABLE_NAME);
    }

    @Override
    public StreetEntity getEntityFromCursor(Cursor cursor) {
        StreetEntity entity = new StreetEntity();

        // Cursor columns must come in the order Id, TownID, StreetName, Status, Deleted.
        entity.setId(cursor.getInt(0));
        entity.setTownID(cursor.getInt(1));
        entity.setStreetName(cursor.getString(2));
        entity.setStatus(cursor.getInt(3));
        entity.setDeleted(cursor.getInt(4));

        return entity;
    }

    @Override
    protected ContentValues getParamsFromEntity(StreetEntity entity) {
        ContentValues values = new ContentValues();
        if (entity.getId() != 0) {
            values.put(COLUMN_ID, entity.getId());
        }
        values.put(COLUMN_TOWN_ID, entity.getTownID());
        values.put(COLUMN_STREET_NAME, entity.getStreetName());
        values.put(COLUMN_STATUS, entity.getStatus());
        values.put(COLUMN_DELETED, entity.getDeleted());

        return values;
    }

    @Override
    public synchronized long insertData(StreetEntity entity, SQLiteDatabase db) {
        try {
            // An existing id is left unchanged and 0 is returned instead of an update result.
            final StreetEntity item = getById(entity.getId(), db);
            if (item == null) {
                return super.insertData(entity, db);
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * townId is unboxed for the comparison, so it must not be null; a value of 0 or less drops the
     * town filter.
     */
    public synchronized List<FoundStreetEntity> searchStreets(String streetNamePart, Integer townId) {
        List<FoundStreetEntity> searchedStreets = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        // single quotes are doubled so the input stays inside the SQL literal
        String sql = " SELECT StreetName, count(*) as NumCount FROM Streets" +
                " WHERE StreetName LIKE '" + String.valueOf(streetNamePart).replace("'", "''") + "%'" +
                (townId > 0 ? " AND " + COLUMN_TOWN_ID + " = " + townId : "") +
                " GROUP BY StreetName" +
                " ORDER BY StreetName LIMIT 50;";
        // Results are grouped by name with a count per name. With no town filter, the prefix Main
        // matching Main Street in three towns yields one row with NumCount 3. At most 50 names
        // come back, in name order, and a % or _ in the input still acts as a LIKE wildcard.
        Cursor dbCursor = db.rawQuery(sql, null);
        if (dbCursor.getCount() > 0) {
            int count = 0;
            while (dbCursor.moveToNext()) {
                // count is pre-incremented, so the first result gets number 1.
                FoundStreetEntity foundStreet = new FoundStreetEntity(
                        ++count, dbCursor.getString(0), dbCursor.getInt(1)
                );
                searchedStreets.add(foundStreet);
            }
        }
        dbCursor.close();
        db.close();
        return searchedStreets;
    }

    public synchronized List<FoundAddressEntity> queryFoundAddresses(String streetNamePart, String townPttNo) {
        List<FoundAddressEntity> searchedStreets = new ArrayList<>();
        // townPttNo must not be null because isEmpty is called on it, and an empty value searches
        // every town. Because of the inner join, only streets whose TownId has a row in Towns
        // appear.
        SQLiteDatabase db = getReadableDatabase();
        // single quotes are doubled so the input stays inside the SQL literals
        String sql = " SELECT S.StreetName, S.TownId, T.TownName " +
                " FROM Streets S " +
                " INNER JOIN Towns T on S.TownId = T.Id " +
                " WHERE S.StreetName LIKE '" + String.valueOf(streetNamePart).replace("'", "''") + "%'" +
                (!townPttNo.isEmpty() ? " AND T.PttNO = '" + townPttNo.replace("'", "''") + "'" : "") +
                " ORDER BY S.StreetName LIMIT 50;";
        Cursor dbCursor = db.rawQuery(sql, null);
        if (dbCursor.getCount() > 0) {
            int count = 0;
            while (dbCursor.moveToNext()) {
                // Each result carries its running number from 1, the street name, its town id and
                // the town name.
                FoundAddressEntity foundAddr = new FoundAddressEntity(
                        ++count, dbCursor.getString(0), dbCursor.getInt(1), dbCursor.getString(2)
                );
                searchedStreets.add(foundAddr);
            }
        }
        dbCursor.close();
        db.close();
        return searchedStreets;
    }

    public synchronized void deleteStreet(StreetEntity street, SQLiteDatabase db) throws ClassNotFoundException {
        // Rows must match both the id and the given street name, so if the name differs from the
        // stored one nothing is deleted. Each match is then removed by id.
        List<StreetEntity> streetsToDelete = getAllData(
                DalCore.COLUMN_ID + " = " + street.getId() +
              " AND " + COLUMN_STREET_NAME + " = '" + String.valueOf(street.getStreetName()).replace("'", "''") + "'",
                "", db);
        for (StreetEntity st: streetsToDelete)
            super.deleteData(st.getId(), db);
    }

}
