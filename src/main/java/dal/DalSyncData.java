/*
 * Keeps one timestamp per key in the SyncData table, each row holding an Id, a key in TableName
 * and a stored UpdateTime. getLastDate reads a key's time on its own connection, while updateTime
 * upserts it through getByTableName, inserting when no row has the key and updating otherwise.
 * updateTime takes the caller's database handle so that the timestamp can be written inside the
 * caller's transaction.
 */
package dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import converters.DateConverter;

import entities.SyncDataEntity;

import java.util.Date;

import rs.torsalix.corelibrary.dal.DalCore;

public class DalSyncData extends DalCore<SyncDataEntity> {

    public static final String TABLE_NAME = "SyncData";

    /**
     * Values stored in the TableName column as row keys, not names of SQLite tables; TABLE_SYNC is
     * the key that writeToDB sets after a sync.
     */
    public static final String TABLE_SYNC = "LastSync";
    public static final String TABLE_PULL_NOTIFICATION = "LastPullNotification";
    public static final String TABLE_ALARM_TIME = "AlarmTime";

    private final static String COLUMN_TABLE = "TableName";
    private final static String COLUMN_UPDATE = "UpdateTime";

    public DalSyncData(Context context) {
        super(context, TABLE_NAME);
    }

    @Override
    public synchronized SyncDataEntity getEntityFromCursor(Cursor cursor) {
        SyncDataEntity syncDataEntity = new SyncDataEntity();
        syncDataEntity.setId(cursor.getInt(0));
        syncDataEntity.setTableName(cursor.getString(1));
        syncDataEntity.setUpdateTime(DateConverter.loadDate(cursor, 2));
        return syncDataEntity;
    }

    @Override
    protected synchronized ContentValues getParamsFromEntity(SyncDataEntity entity) {
        ContentValues value = new ContentValues();
        // An Id of 0 is left out of the values, so a new entity never writes 0 as its key.
        if (entity.getId() != 0) value.put(COLUMN_ID, entity.getId());
        value.put(COLUMN_TABLE, entity.getTableName());
        value.put(COLUMN_UPDATE, DateConverter.persistDate(entity.getUpdateTime()));
        return value;
    }

    /**
     * Returns null when no row has the key; if several rows match, only the first one read is
     * used.
     */
    public synchronized static Date getLastDate(Context context, String tableName) {
        SQLiteDatabase sdb = new DalSyncData(context).getReadableDatabase();
        String query = "SELECT UpdateTime FROM " + TABLE_NAME + " WHERE TableName = ?";
        Cursor cursor = sdb.rawQuery(query, new String[]{String.valueOf(tableName)});
        Date result = null;

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            result = DateConverter.loadDate(cursor, 0);
        }

        cursor.close();
        sdb.close();

        return result;
    }

    public synchronized static void updateTime(Context context, String tableName, Date date, SQLiteDatabase sdb) {
        DalSyncData ds = new DalSyncData(context);
        // The lookup uses the same handle as the write, so inside a transaction it sees rows
        // written earlier in that transaction.
        SyncDataEntity e = ds.getByTableName(tableName, sdb);

        if (e == null) {
            e = new SyncDataEntity();
            e.setTableName(tableName);
            e.setUpdateTime(date);
            ds.insertData(e, sdb);

        } else {
            e.setUpdateTime(date);
            ds.updateData(e, sdb);
        }
    }

    private synchronized SyncDataEntity getByTableName(String tableName, SQLiteDatabase sdb) {

        boolean ownsDb = sdb == null;
        if (sdb == null) sdb = getWritableDatabase();

        String query = String.format("SELECT * FROM %s WHERE %s = ?;", mTableName, COLUMN_TABLE);
        Cursor cursor = sdb.rawQuery(query, new String[]{String.valueOf(tableName)});
        SyncDataEntity entity = null;

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            entity = getEntityFromCursor(cursor);
        }

        cursor.close();

        // a database passed in by the caller is left open for the caller
        if (ownsDb)
            sdb.close();

        return entity;
    }

}
