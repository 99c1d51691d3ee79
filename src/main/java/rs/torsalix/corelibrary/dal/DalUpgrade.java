/*
 * Concrete helper with an empty table name, used to open the database so that SQLiteOpenHelper
 * runs DalCore.onUpgrade when the stored version is below DB_Version. Its mapping methods return
 * null, so the inherited data methods have no usable mapping.
 */
package rs.torsalix.corelibrary.dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import rs.torsalix.corelibrary.base.ITaskResult;
import rs.torsalix.corelibrary.entity.IEntity;

public class DalUpgrade extends DalCore<IEntity> {

    public DalUpgrade(Context pContext, ITaskResult<String> task) {
        super(pContext, "", task);
    }

    public synchronized void checkForUpgrade() {
        // Opening a writable database is what triggers the version check and any upgrade.
        SQLiteDatabase db = getWritableDatabase();

        if (!db.inTransaction())
            db.close();
    }


    @Override
    protected IEntity getEntityFromCursor(Cursor pCursor) {
        return null;
    }

    @Override
    protected ContentValues getParamsFromEntity(IEntity pEntity) {
        return null;
    }
}
