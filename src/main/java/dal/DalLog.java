/*
 * Stores timestamped text notes in the Log table, converting the time with DateConverter in both
 * directions. It also offers a static one-call way to add a note stamped with the local time, and
 * deletes notes older than a given number of days.
 */
package dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import converters.DateConverter;

import entities.LogEntity;

import java.util.Calendar;
import java.util.Date;

import rs.torsalix.corelibrary.dal.DalCore;

public class DalLog extends DalCore<LogEntity> {

    public static String TABLE_NAME = "Log";

    public DalLog(Context context) {
        super(context, TABLE_NAME);
    }

    @Override
    protected LogEntity getEntityFromCursor(Cursor cursor) {
        LogEntity entity = new LogEntity();
        entity.setId(cursor.getInt(0));
        entity.setTime(DateConverter.loadDate(cursor, 1));
        entity.setNote(cursor.getString(2));

        return entity;
    }

    @Override
    protected ContentValues getParamsFromEntity(LogEntity entity) {
        ContentValues values = new ContentValues();
        if (entity.getId() != 0) {
            values.put("Id", entity.getId());
        }
        // Time is stored in DateConverter's persisted form and read back with loadDate at column
        // index 1.
        values.put("Time", DateConverter.persistDate(entity.getTime()));
        values.put("Note", entity.getNote());

        return values;
    }

    public static synchronized void InsertLog(Context context, String note) {
        DalLog dalLog = new DalLog(context);
        LogEntity entity = new LogEntity();

        entity.setTime(DateConverter.getLocalDateTime());
        entity.setNote(note);

        // The null db leaves the choice of connection to DalCore.insertData.
        dalLog.insertData(entity, null);
    }

    public synchronized void cleanOldLogs(int days, SQLiteDatabase db) {
        Calendar cleanDateBegin = Calendar.getInstance();
        // Negating days moves the calendar back, so days = 30 gives a cutoff 30 days before now.
        // Rows whose Time text compares at or before the formatted cutoff are deleted, and the
        // count is logged.
        cleanDateBegin.add(Calendar.DATE, (days * -1));
        String where = String.format("Time <= '%s'", DateConverter.toStringGMTFormat(new Date(cleanDateBegin.getTimeInMillis())));
        int count = db.delete(mTableName, where, null);
        Log.d("rs.torsalix.userapp", "Cleaning old logs. DELETED: " + count);
    }
}
