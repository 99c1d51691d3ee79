/*
 * Stores call contacts in the CallContact table on top of the generic DalCore layer, mapping rows
 * to CallContactEntity by column position and back by column name. It adds a per-type default flag
 * and skips inserting a contact already stored with the same name, address and type.
 * setDefaultEntity and getDefaultEntity open and close the database themselves, while insertData
 * works on a handle passed in by the caller.
 */
package dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import converters.DateConverter;

import entities.CallContactEntity;

import java.util.UUID;

import rs.torsalix.corelibrary.dal.DalCore;

public class DalCallContact extends DalCore<CallContactEntity> {

    public static String TABLE_NAME = "CallContact";

    public DalCallContact(Context context) {
        super(context, TABLE_NAME);
    }

    @Override
    public CallContactEntity getEntityFromCursor(Cursor c) {
        CallContactEntity sc = new CallContactEntity();

        // Columns are read by index, so the table order must be ID, GuID, Name, StreetName,
        // StreetNumber, TownID, Town, Address2, CName, CPhone, Email, BuyOutAccount, Type,
        // IsDefault, Status, InsertTime; the SELECT * in getDefaultEntity relies on the same
        // order.
        int i = 0;
        sc.setId(c.getInt(i++));
        sc.setGuID(c.getString(i++));
        sc.setName(c.getString(i++));
        sc.setStreetName(c.getString(i++));
        sc.setStreetNumber(c.getString(i++));
        sc.setTownID(c.getInt(i++));
        sc.setTown(c.getString(i++));

        sc.setAddress2(c.getString(i++));
        sc.setCName(c.getString(i++));
        sc.setCPhone(c.getString(i++));
        sc.setEmail(c.getString(i++));
        sc.setBuyOutAccount(c.getString(i++));
        sc.setType(c.getString(i++));
        // IsDefault is stored as an integer, and any positive value reads as true.
        sc.setDefault(c.getInt(i++) > 0);
        sc.setStatus(c.getInt(i++));
        sc.setInsertTime(DateConverter.loadDate(c, i++));
        return sc;
    }

    @Override
    protected ContentValues getParamsFromEntity(CallContactEntity cc) {
        ContentValues values = new ContentValues();

        // We can not insert id if is set as "not null primary key autoincrement"
        if (cc.getId() != 0)
            values.put(DalCallContact.COLUMN_ID, cc.getId());

        values.put("GuID", cc.getGuID());
        values.put("Name", cc.getName());
        values.put("StreetName", cc.getStreetName());
        values.put("StreetNumber", cc.getStreetNumber());
        values.put("TownID", cc.getTownID());
        values.put("Town", cc.getTown());

        values.put("Address2", cc.getAddress2());
        values.put("CName", cc.getCName());
        values.put("CPhone", cc.getCPhone());
        values.put("Email", cc.getEmail());
        values.put("BuyOutAccount", cc.getBuyOutAccount());
        values.put("Type", cc.getType());
        values.put("IsDefault", cc.getDefault());
        values.put("Status", cc.getStatus());
        values.put("InsertTime", DateConverter.persistDate(cc.getInsertTime()));

        return values;
    }

    public synchronized void setDefaultEntity(int senderId, String destinationType) {
        SQLiteDatabase db = getWritableDatabase();

        try {
            db.beginTransaction();
            // Clears every default of this type first, and senderId is flagged only when positive,
            // so a senderId of 0 leaves the type with no default.
            String sql = "UPDATE " + mTableName + " SET IsDefault = 0 WHERE Type = ? AND IsDefault = 1";
            db.execSQL(sql, new Object[]{String.valueOf(destinationType)});
            if (senderId > 0) {
                sql = "UPDATE " + mTableName + " SET IsDefault = 1 WHERE ID = " + senderId;
                db.execSQL(sql);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception ex) {
            // Ending without setTransactionSuccessful rolls back both updates; the error is
            // rethrown as an unchecked SQLException, and finally closes the database either way.
            db.endTransaction();
            throw new android.database.SQLException(ex.getLocalizedMessage());
        } finally {
            db.close();
        }
    }

    public synchronized CallContactEntity getDefaultEntity(String type) {
        SQLiteDatabase db = getReadableDatabase();
        String sql = "SELECT * FROM " + mTableName + " WHERE Type = ? AND IsDefault = 1";

        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(type)});

        // If several rows of the type are flagged, only the first row returned is used.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            CallContactEntity entity = getEntityFromCursor(cursor);
            cursor.close();
            // The database stays open here, as AddCallTask goes on to write through it.
            return entity;
        } else {
            cursor.close();
            // Closing is skipped while a transaction is open on this handle, so a caller's
            // transaction is not cut off.
            if (!db.inTransaction())
                db.close();
            return null;
        }
    }

    @Override
    public synchronized long insertData(CallContactEntity entity, SQLiteDatabase db) throws SQLiteException {
        try {
            // Looks for a contact with the same name, street, number, town and type; a match
            // returns its id and nothing is inserted, so repeated saves of one address keep a
            // single row.
            CallContactEntity sc = findFirstOrNullW(String.format("Name = %s AND StreetName = %s AND StreetNumber = %s AND Town = %s AND Type = %s", sqlLiteral(entity.getName()), sqlLiteral(entity.getStreetName()), sqlLiteral(entity.getStreetNumber()), sqlLiteral(entity.getTown()), sqlLiteral(entity.getType())), db);
            if (sc != null)
                return sc.getId();

            // A new contact gets a random UUID only when its GuID is empty.
            if (entity.getGuID().isEmpty())
                entity.setGuID(UUID.randomUUID().toString());

            // The insert time is always overwritten with the current local time.
            entity.setInsertTime(DateConverter.getLocalDateTime());

            return super.insertData(entity, db);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including in the lookup, is rethrown as the unchecked
            // android.database.SQLException.
            throw new SQLException(e.getMessage());

        }
    }

    private static String sqlLiteral(Object value) {
        // sqlEscapeString wraps the text in single quotes and doubles any inner quote; a null
        // value becomes the text 'null', which matches only that literal string.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

}
