/*
 * Maps the UserAccount table to UserAccountEntity and keeps a single default account stored under
 * Id 1, created on demand by initDefaultUser and read back by getDefaultUser.
 */
package dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import converters.DateConverter;

import entities.UserAccountEntity;

import java.util.UUID;

import rs.torsalix.corelibrary.dal.DalCore;

public class DalUserAccount extends DalCore<UserAccountEntity> {

    public static String TABLE_NAME = "UserAccount";

    public DalUserAccount(Context context) {
        super(context, DalUserAccount.TABLE_NAME);
    }

    @Override
    public UserAccountEntity getEntityFromCursor(Cursor cursor) {
        UserAccountEntity entity = new UserAccountEntity();
        entity.setId(cursor.getInt(0));
        entity.setUserID(cursor.getString(1));
        entity.setName(cursor.getString(2));
        entity.setRequestID(cursor.getString(3));
        entity.setAndroidID(cursor.getString(4));
        entity.setGoogleAccount(cursor.getString(5));
        entity.setPhone(cursor.getString(6));
        entity.setStatus(cursor.getInt(7));
        entity.setInsertTime(DateConverter.loadDate(cursor, 8));
        return entity;
    }

    @Override
    protected ContentValues getParamsFromEntity(UserAccountEntity entity) {
        ContentValues value = new ContentValues();
        // Id 0 is omitted; initDefaultUser sets Id 1, so the default row is written with that key
        // explicitly.
        if (entity.getId() != 0) value.put(COLUMN_ID, entity.getId());
        value.put("UserID", entity.getUserID());
        value.put("Name", entity.getName());
        value.put("RequestID", entity.getRequestID());
        value.put("AndroidID", entity.getAndroidID());
        value.put("GoogleAccount", entity.getGoogleAccount());
        value.put("Phone", entity.getPhone());
        value.put("Status", entity.getStatus());
        value.put("InsertTime", DateConverter.persistDate(entity.getInsertTime()));
        return value;
    }

    /**
     * Creates the Id 1 row only when getDefaultUser finds none, so repeat calls keep the first
     * RequestID; the new row gets a random UUID, status 1 and the current local time, with its
     * other fields unset.
     */
    public void initDefaultUser() throws ClassNotFoundException {

        if (getDefaultUser() == null) {
            UserAccountEntity entity = new UserAccountEntity();
            entity.setId(1);
            entity.setRequestID(UUID.randomUUID().toString());
            entity.setInsertTime(DateConverter.getLocalDateTime());
            entity.setStatus(1);
            insertData(entity, null);
        }
    }

    public UserAccountEntity getDefaultUser() throws ClassNotFoundException {
        // The default account is simply the row whose Id is 1.
        return getById(1, null);
    }


}
