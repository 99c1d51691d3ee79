/*
 * Keeps a history of tracked shipment codes in the SearchHistory table. Rows map to
 * SearchHistoryEntity by column position, with InsertTime converted through DateConverter.
 * insertOrUpdateByCode takes a TrackData result and looks for a saved row with the same code
 * through getTrackByCode. It then either refreshes that row's status or inserts a new row, while
 * cleanOldTrack removes rows older than a given number of days.
 */
package dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import converters.DateConverter;

import entities.SearchHistoryEntity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rs.torsalix.corelibrary.dal.DalCore;

import webApiModels.TraceStatus;
import webApiModels.TrackData;

public class DalSearchHistory extends DalCore<SearchHistoryEntity> {
    public static String TABLE_NAME = "SearchHistory";

    public static final String COLUMN_CODE = "Code";
    public static final String COLUMN_NAME = "Name";
    public static final String COLUMN_STATUS = "Status";
    public static final String COLUMN_STATUS_TEXT = "StatusText";
    public static final String COLUMN_CUSTOM_NOTE = "CustomNote";
    public static final String COLUMN_INSERT_TIME = "InsertTime";

    public DalSearchHistory(Context context) {
        super(context, TABLE_NAME);
    }

    @Override
    protected SearchHistoryEntity getEntityFromCursor(Cursor cursor) {
        SearchHistoryEntity entity = new SearchHistoryEntity();

        // Reads by index, so the cursor's columns must come as Id, Code, Name, Status, StatusText,
        // CustomNote, InsertTime.
        entity.setId(cursor.getInt(0));
        entity.setCode(cursor.getString(1));
        entity.setName(cursor.getString(2));
        entity.setStatus(cursor.getInt(3));
        entity.setStatusText(cursor.getString(4));
        entity.setCustomNote(cursor.getString(5));
        entity.setInsertTime(DateConverter.loadDate(cursor, 6));

        return entity;
    }

    @Override
    protected ContentValues getParamsFromEntity(SearchHistoryEntity entity) {
        ContentValues values = new ContentValues();
        if (entity.getId() != 0) {
            values.put(COLUMN_ID, entity.getId());
        }
        values.put(COLUMN_CODE, entity.getCode());
        values.put(COLUMN_NAME, entity.getName());
        values.put(COLUMN_STATUS, entity.getStatus());
        values.put(COLUMN_STATUS_TEXT, entity.getStatusText());
        values.put(COLUMN_CUSTOM_NOTE, entity.getCustomNote());
        values.put(COLUMN_INSERT_TIME, DateConverter.persistDate(entity.getInsertTime()));

        return values;
    }

    public void cleanOldTrack(int days, SQLiteDatabase db) {
        Calendar cleanDateBegin = Calendar.getInstance();
        // With days = 14 the cutoff is 14 days before now, and InsertTime values at or before the
        // formatted cutoff, compared as text in SQL, are deleted.
        cleanDateBegin.add(Calendar.DATE, (days * -1));
        String where = String.format("InsertTime <= '%s'", DateConverter.toStringGMTFormat(new Date(cleanDateBegin.getTimeInMillis())));
        int count = db.delete(mTableName, where, null);
        Log.d("rs.torsalix.userapp", "Cleaning Old Track & Trace. DELETED: " + count);
    }

    /**
     * A null code becomes the text null through String.valueOf, so it matches only a row whose
     * code is that text. A null result sends insertOrUpdateByCode down its insert branch.
     */
    public synchronized SearchHistoryEntity getTrackByCode(String code, SQLiteDatabase db) throws SQLiteException {
        // single quotes are doubled so the code stays inside the SQL literal
        String query = String.format("Code = '%s'", String.valueOf(code).replace("'", "''"));
        return findFirstOrNullW(query, db);
    }

    public void insertOrUpdateByCode(TrackData data, SQLiteDatabase db) throws SQLiteException {
        SearchHistoryEntity savedTrack = getTrackByCode(data.getCode(), db);
        if (savedTrack != null) {
            // The status text is built from the last element of the statuses array; with three
            // statuses, index 2 gives "time - value", and an empty array makes get(-1) throw.
            // Status is parsed from getStatusCode, which throws NumberFormatException on
            // non-numeric text.
            savedTrack.setStatusText(String.format("%s - %s",
                    Arrays.asList(data.getStatuses()).get(data.getStatuses().length - 1).getStatusTime(),
                    Arrays.asList(data.getStatuses()).get(data.getStatuses().length - 1).getStatusValue()));
            savedTrack.setStatus(Integer.parseInt(data.getStatusCode()));
            super.updateData(savedTrack, db);
        } else {
            SearchHistoryEntity entity = new SearchHistoryEntity();
            entity.setCode(data.getCode());
            entity.setName(data.getRecipient());
            // A new row takes its status from getStatus instead of parsing getStatusCode, its name
            // from the recipient and its insert time from the local clock; the status text is
            // built as in the update branch.
            entity.setStatus(data.getStatus());
            entity.setInsertTime(DateConverter.getLocalDateTime());
            entity.setStatusText(String.format("%s - %s",
                    Arrays.asList(data.getStatuses()).get(data.getStatuses().length - 1).getStatusTime(),
                    Arrays.asList(data.getStatuses()).get(data.getStatuses().length - 1).getStatusValue()));
            super.insertData(entity, db);
        }
    }
}
