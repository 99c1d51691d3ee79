/*
 * Stores the user's traced shipments in the ShipmentTrace table and merges server updates into
 * them. updateStatus opens one writable connection and one transaction for a whole list of
 * PullData. For each item, insertOrUpdate looks for an existing row first by code, then by call
 * id, and inserts a new row when neither matches. Reads map 16 columns by position into
 * ShipmentTraceEntity, and cleanOldShipmentTrace deletes rows by insert time.
 */
package dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import converters.DateConverter;

import entities.ShipmentTraceEntity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rs.torsalix.corelibrary.dal.DalCore;

import webApiModels.PullData;

public class DalShipmentTrace extends DalCore<ShipmentTraceEntity> {
    public static String TABLE_NAME = "ShipmentTrace";

    public DalShipmentTrace(Context context) {
        super(context, TABLE_NAME);
    }

    @Override
    public ShipmentTraceEntity getEntityFromCursor(Cursor cursor) {
        ShipmentTraceEntity entity = new ShipmentTraceEntity();

        // Columns are read by index 0 to 15 in the same sequence of names used in
        // getParamsFromEntity, and IsNew counts as true for any value above 0.
        entity.setId(cursor.getInt(0));
        entity.setCallID(cursor.getInt(1));
        entity.setCode(cursor.getString(2));
        entity.setName(cursor.getString(3));
        entity.setAddress(cursor.getString(4));
        entity.setTown(cursor.getString(5));
        entity.setStatus(cursor.getInt(6));
        entity.setCustomNote(cursor.getString(7));
        entity.setType(cursor.getInt(8));
        entity.setNew(cursor.getInt(9) > 0);
        entity.setStatusPoint(cursor.getInt(10));
        entity.setStatusLine1(cursor.getString(11));
        entity.setStatusLine2(cursor.getString(12));
        entity.setDispenserTime(cursor.getString(13));
        entity.setInsertTime(DateConverter.loadDate(cursor, 14));
        entity.setUpdateTime(DateConverter.loadDate(cursor, 15));
        // Runs after every field, including the stored StatusPoint, has been set, so it works from
        // the complete row.
        entity.calculateStatusPoint();

        return entity;
    }

    @Override
    protected ContentValues getParamsFromEntity(ShipmentTraceEntity entity) {
        ContentValues values = new ContentValues();
        if (entity.getId() != 0) {
            values.put(COLUMN_ID, entity.getId());
        }
        values.put("CallID", entity.getCallID());
        values.put("Code", entity.getCode());
        values.put("Name", entity.getName());
        values.put("Address", entity.getAddress());
        values.put("Town", entity.getTown());
        values.put("Status", entity.getStatus());
        values.put("CustomNote", entity.getCustomNote());
        values.put("Type", entity.getType());
        values.put("IsNew", entity.isNew());
        values.put("StatusPoint", entity.getStatusPoint());
        values.put("StatusLine1", entity.getStatusLine1());
        values.put("StatusLine2", entity.getStatusLine2());
        values.put("DispenserTime", entity.getDispenserTime());
        values.put("InsertTime", DateConverter.persistDate(entity.getInsertTime()));
        values.put("UpdateTime", DateConverter.persistDate(entity.getUpdateTime()));
        return values;
    }

    public synchronized void cleanOldShipmentTrace(int days, SQLiteDatabase db) {

        Calendar cleanDateBegin = Calendar.getInstance();
        // With days = 7 the cutoff is 7 days before now; rows whose InsertTime text compares at or
        // before it are deleted and the count is logged.
        cleanDateBegin.add(Calendar.DATE, (days * -1));
        String where = String.format("InsertTime <= '%s'", DateConverter.toStringGMTFormat(new Date(cleanDateBegin.getTimeInMillis())));
        int count = db.delete(mTableName, where, null);
        Log.d("rs.torsalix.userapp", "Cleaning old my shipments. DELETED: " + count);
    }

    public synchronized ShipmentTraceEntity getShipmentTraceByCode(String code, SQLiteDatabase db) {
        ShipmentTraceEntity shipmentTraceEntity = null;
        // Any exception is printed and swallowed, so callers get null both when no row matches and
        // when the query fails.
        try {
            // single quotes are doubled so the code stays inside the SQL literal
            String query = String.format("Code = '%s'", String.valueOf(code).replace("'", "''"));
            shipmentTraceEntity = findFirstOrNullW(query, db);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shipmentTraceEntity;
    }

    public synchronized void updateStatus(List<PullData> data) {
        // A null or empty list returns before any database is opened.
        if ((data == null) || (data.size() == 0)) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        // A failing item is logged and skipped, and the transaction is still marked successful, so
        // the items that succeeded are committed together before the connection is closed.
        for (PullData newData : data) {
            try {
                Log.d("rs.torsalix.userapp", "UpdateStatus: " + newData);
                insertOrUpdate(newData, db);
            } catch (Exception e) {

                Log.e("rs.torsalix.userapp", "UpdateStatus: " + e.getMessage());
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    private void insertOrUpdate(PullData newData, SQLiteDatabase db) throws SQLiteException {
        // A non-empty code takes priority: a row with that code is updated from the PullData and
        // the method returns.
        if ((newData.getCode() != null) && (!newData.getCode().isEmpty())) {
            String query = " Code = '" + newData.getCode().replace("'", "''") + "'";
            ShipmentTraceEntity searchEntity = findFirstOrNullW(query, db);
            if (searchEntity != null) {
                searchEntity.updateFromPullData(newData);
                super.updateData(searchEntity, db);

                return;
            }
        }

        // Only a positive call id is tried, so an empty code with call id 0 skips both lookups and
        // goes straight to insert.
        if (newData.getCallId() > 0) {
            String query = " CallID = " + newData.getCallId();
            ShipmentTraceEntity searchEntity = findFirstOrNullW(query, db);
            if (searchEntity != null) {
                searchEntity.updateFromPullData(newData);
                super.updateData(searchEntity, db);

                return;
            }
        }

        // A new row takes all its data from updateFromPullData and gets the local time as
        // InsertTime.
        ShipmentTraceEntity entity = new ShipmentTraceEntity();
        entity.updateFromPullData(newData);
        entity.setInsertTime(DateConverter.getLocalDateTime());

        super.insertData(entity, db);
    }
}
