/*
 * Provides generic read, insert, update and delete operations over one SQLite table, with
 * subclasses supplying the row-to-entity and entity-to-ContentValues mapping. The database name
 * and version are static and are passed to SQLiteOpenHelper in the constructor, so they must be
 * set (DataBaseCreator.createDataBase does this) before any subclass is constructed. Every data
 * method either uses the database the caller passes in or opens its own, and closes it afterwards
 * only when it is not inside a transaction. onUpgrade applies SQL migration scripts from assets,
 * one version step at a time, inside one transaction, and reports the outcome through the optional
 * ITaskResult.
 */
package rs.torsalix.corelibrary.dal;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import rs.torsalix.corelibrary.Init;
import rs.torsalix.corelibrary.base.ITaskResult;
import rs.torsalix.corelibrary.base.TaskResult;
import rs.torsalix.corelibrary.entity.IEntity;

public abstract class DalCore<T extends IEntity> extends SQLiteOpenHelper {

    protected final Context mContext;
    /**
     * Name of the table that all generated queries target; an empty name is used by DalUpgrade,
     * which runs no queries.
     */
    protected String mTableName;

    /**
     * Read only when a helper is constructed, so changing it later does not affect helpers that
     * already exist.
     */
    public static String DB_Name;
    public static int DB_Version;

    /**
     * Set only by the three-argument constructor; when null, onUpgrade reports its result to
     * nobody.
     */
    private ITaskResult<String> iTaskResult;

    public static String COLUMN_ID = "Id";

    public DalCore(Context pContext, String pTableName) {
        super(pContext, DB_Name, null, DB_Version);

        this.mContext = pContext;
        this.mTableName = pTableName;
    }

    public DalCore(Context pContext, String pTableName, ITaskResult<String> task) {
        super(pContext, DB_Name, null, DB_Version);

        this.mContext = pContext;
        this.mTableName = pTableName;
        this.iTaskResult = task;
    }

    /**
     * Creates no tables: the schema comes from the prebuilt database file that DataBaseCreator
     * copies from assets.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    /***
     * vraca broj zapisa u tabeli po parametru
     *
     * @param pWhere    parametar za upit
     * @param pExDbObje doatbase ako je prosledjen
     * @return broj zapisa u tabeli
     * @throws SQLiteException
     */
    public synchronized int getCount(String pWhere, SQLiteDatabase pExDbObje) throws SQLiteException {
        // pWhere is inserted as raw SQL after WHERE: "Status = 1" gives SELECT COUNT(*) FROM T
        // WHERE Status = 1; and an empty string counts every row.
        int returnValue = 0;
        SQLiteDatabase db = null;

        try {
            db = pExDbObje == null ? db = getReadableDatabase() : pExDbObje;

            Cursor cursor = db.rawQuery(pWhere.isEmpty() ? String.format("SELECT COUNT(*) FROM %s;", mTableName) :
                            String.format("SELECT COUNT(*) FROM %s WHERE %s;", mTableName, pWhere)
                    , null);
            // COUNT(*) without GROUP BY yields exactly one row, so this normally reads that single
            // value.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                returnValue = cursor.getInt(0);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLiteException(e.getMessage());
        } finally {
            // A database the caller holds inside a transaction stays open so later calls can reuse
            // it, but a caller-supplied database outside a transaction is closed here as well.
            if (db != null)
                if (!db.inTransaction())
                    db.close();
        }
        return returnValue;
    }

    /***
     * vraca listu entitija iz tabele po parametru
     * @param pWhere parametar koji se salje u qvery
     * @param pOrderBy parametar za sortiranje
     *@param pExDbObje doatbase ako je prosledjen @return listu entitija
     * @throws ClassNotFoundException
     * @throws SQLiteException
     */
    public synchronized List<T> getAllData(String pWhere, String pOrderBy, SQLiteDatabase pExDbObje) throws ClassNotFoundException, SQLiteException {
        // Returns an empty list, not null, when no rows match.
        List<T> returnValue = null;
        SQLiteDatabase db = null;

        try {
            db = pExDbObje == null ? db = getReadableDatabase() : pExDbObje;

            returnValue = new ArrayList<>();
            // Picks one of four query shapes from which arguments are empty; for example, pWhere
            // "" and pOrderBy "Name" give SELECT * FROM T ORDER BY Name;. Neither argument may be
            // null.
            Cursor cursor = db.rawQuery(pWhere.isEmpty() && pOrderBy.isEmpty() ? String.format("SELECT * FROM %s;", mTableName) :
                    pWhere.isEmpty() ? String.format("SELECT * FROM %s ORDER BY %s;", mTableName, pOrderBy) :
                            pOrderBy.isEmpty() ? String.format("SELECT * FROM %s WHERE %s;", mTableName, pWhere) :
                                    String.format("SELECT * FROM %s WHERE %s ORDER BY %s;", mTableName, pWhere, pOrderBy)
                    , null);
            if (cursor.getCount() > 0) {
                // The cursor starts before the first row, so moveToNext visits every row, starting
                // with the first.
                while (cursor.moveToNext()) {
                    T entity = getEntityFromCursor(cursor);
                    returnValue.add(entity);
                }
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLiteException(e.getMessage());
        } finally {
            if (db != null)
                if (!db.inTransaction())
                    db.close();
        }
        return returnValue;
    }

    /***
     * vraca entity iz tabele po id-u entitija
     *
     * @param pId       id entitija koji trazimo
     * @param pExDbObje doatbase ako je prosledjen
     * @return entitije sa idem
     * @throws ClassNotFoundException
     * @throws SQLiteException
     */
    public synchronized T getById(int pId, SQLiteDatabase pExDbObje) throws ClassNotFoundException, SQLiteException {
        // Returns null when no row has this Id.
        T returnValue = null;
        SQLiteDatabase db = null;
        try {
            db = pExDbObje == null ? db = getReadableDatabase() : pExDbObje;

            Cursor cursor = db.rawQuery(String.format("SELECT * FROM %s WHERE Id = %s;", mTableName, pId), null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                returnValue = getEntityFromCursor(cursor);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLiteException(e.getMessage());
        } finally {
            if (db != null)
                if (!db.inTransaction())
                    db.close();
        }
        return returnValue;
    }

    /***
     *
     * vraca prvi ili null iz tabele po uslovu (where)
     * @param pWhereArg uslov (where)
     * @param pExDbObje doatbase ako je prosledjen
     * @return prvi entity iz tebele po tom uslovu
     * @throws SQLiteException
     */
    public synchronized T findFirstOrNullW(String pWhereArg, SQLiteDatabase pExDbObje) throws SQLiteException {
        T returnValue = null;
        SQLiteDatabase db = null;
        try {
            db = pExDbObje == null ? db = getReadableDatabase() : pExDbObje;

            // pWhereArg must not be empty, or the statement ends in "WHERE ;" and fails with
            // SQLiteException; only the first row in the order the cursor returns is mapped.
            Cursor cursor = db.rawQuery(String.format("SELECT * FROM %s WHERE %s;", mTableName, pWhereArg), null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                returnValue = getEntityFromCursor(cursor);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLiteException(e.getMessage());
        } finally {
            if (db != null)
                if (!db.inTransaction())
                    db.close();
        }
        return returnValue;
    }

    /***
     * metoda za dodavanje entitija u tabelu
     *
     * @param pEntity   entity koji se upisuje
     * @param pExDbObje doatbase ako je prosledjen
     * @return id upisanog zapisa
     */
    public synchronized long insertData(T pEntity, SQLiteDatabase pExDbObje) throws SQLiteException {
        long returnValue = 0;
        SQLiteDatabase db = null;
        try {
            db = pExDbObje == null ? db = getWritableDatabase() : pExDbObje;

            ContentValues values = getParamsFromEntity(pEntity);
            // insertOrThrow raises an exception on a constraint violation instead of returning -1,
            // so a returned value is the new rowid.
            returnValue = db.insertOrThrow(mTableName, null, values);
            // The rowid is narrowed to int before being stored back on the entity.
            pEntity.setId((int) returnValue);
        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLiteException(e.getMessage());
        } finally {
            if (db != null)
                if (!db.inTransaction())
                    db.close();
        }
        return returnValue;
    }

    /***
     * metoda za update entitija
     *
     * @param pEntity   entity koji se menja i upisuje
     * @param pExDbObje doatbase ako je prosledjen
     * @return broj izmenjenih zapisa
     */
    public synchronized long updateData(T pEntity, SQLiteDatabase pExDbObje) throws SQLiteException {
        long returnValue = 0;
        SQLiteDatabase db = null;
        try {
            db = pExDbObje == null ? db = getWritableDatabase() : pExDbObje;

            ContentValues values = getParamsFromEntity(pEntity);
            // Returns the number of rows changed, which is 0 when no row has the entity's Id.
            returnValue = db.update(mTableName, values, "Id = " + pEntity.getId(), null);
        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLiteException(e.getMessage());
        } finally {
            if (db != null)
                if (!db.inTransaction())
                    db.close();
        }
        return returnValue;
    }

    /***
     * metoda za delete iz tabele po id-u entitija
     * @param pId       id po kome se brise
     * @param pExDbObje doatbase ako je prosledjen
     */
    public synchronized void deleteData(long pId, SQLiteDatabase pExDbObje) throws SQLiteException {
        SQLiteDatabase db = null;
        try {
            db = pExDbObje == null ? db = getWritableDatabase() : pExDbObje;

            db.delete(mTableName, String.format("Id = %s;", pId), null);
        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLiteException(e.getMessage());
        } finally {
            if (db != null)
                if (!db.inTransaction())
                    db.close();
        }
    }

    /***
     * metoda za brisanje svih zapisa iz tabele
     *
     * @param pExDbObje doatbase ako je prosledjen
     */
    public synchronized void deleteAll(SQLiteDatabase pExDbObje) throws SQLiteException {
        SQLiteDatabase db = null;
        try {
            db = pExDbObje == null ? db = getWritableDatabase() : pExDbObje;

            // The where clause "1" matches every row in the table.
            db.delete(mTableName, "1", null);
        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLiteException(e.getMessage());
        } finally {
            if (db != null)
                if (!db.inTransaction())
                    db.close();
        }
    }

    /***
     * Vraca entity iz cursora u tabelu
     *
     * @param pCursor
     * @return entity u curosru u tabeli
     * @throws ClassNotFoundException
     */
    protected abstract T getEntityFromCursor(Cursor pCursor) throws ClassNotFoundException;

    /***
     * vraca parametre za query upisa, kako bi se upisali pri upisu
     *
     * @param pEntity
     * @return parametre za query upisa
     */
    protected abstract ContentValues getParamsFromEntity(T pEntity);


    /**
     * Empties the table and resets its AUTOINCREMENT counter in SQLITE_SEQUENCE to 0, so the next
     * insert gets Id 1; tables without AUTOINCREMENT have no sequence row, and the update changes
     * nothing. The caller owns and closes db.
     */
    public static void deleteAndReseed(String tableName, SQLiteDatabase db) {
        db.execSQL("delete from " + tableName + ";");
        ContentValues cv = new ContentValues();
        cv.put("SEQ", 0);
        db.update("SQLITE_SEQUENCE", cv, " NAME = '" + tableName + "';", null);
    }

    @Override
    public synchronized void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(Init.TAG, "Updating table from " + oldVersion + " to " + newVersion);

        String er = "";
        try {
            db.beginTransaction();

            // Applies one step per iteration: from version 3 to 5 it runs scripts 3→4 and then
            // 4→5.
            while (oldVersion < newVersion) {

                // oldVersion++ is evaluated first, so the format sees the old value and then the
                // incremented one, for example "updateSql_from_3_to_4.sql".
                String fileName = String.format("updateSql_from_%s_to_%s.sql", oldVersion++, oldVersion);
                Log.d(Init.TAG, "Looking for migration file: " + fileName);

                // A missing script is only logged, so that step is skipped and the loop continues;
                // a failing SQL statement throws out of the loop.
                readAndExecuteSQLScript(db, fileName);
            }

            // Reached only when every step succeeded; otherwise endTransaction rolls back all
            // steps together.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(Init.TAG, "Exception running upgrade script: ", e);
            er = e.getMessage();
            if (er == null)
                er = "Exception running upgrade script!";
        } finally {
            db.endTransaction();
            TaskResult<String> taskResult = new TaskResult<>();
            // 0 means success and 2 means failure, decided by whether an error message was
            // captured; the callback fires on success too.
            taskResult.setResultCode(er.isEmpty() ? 0 : 2);
            taskResult.setErrorMessage(er);
            taskResult.setResult("");
            if (iTaskResult != null)
                iTaskResult.onTaskComplete(taskResult);

        }
    }

    // Executes a migration script from assets, statement by statement
    private void readAndExecuteSQLScript(SQLiteDatabase db, String filename) {
        // Reads the named script from assets and runs it; an IOException, including a missing
        // file, is logged and not rethrown.
        if (TextUtils.isEmpty(filename)) {
            Log.d(Init.TAG, "SQL script file name is empty");
            return;
        }

        AssetManager assetManager = mContext.getAssets();
        BufferedReader reader = null;

        try {
            InputStream is = assetManager.open(filename);
            Log.d(Init.TAG, "Script found. Executing...");
            InputStreamReader isr = new InputStreamReader(is);
            reader = new BufferedReader(isr);
            executeSQLScript(db, reader);
        } catch (IOException e) {
            Log.e(Init.TAG, "IOException:", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e(Init.TAG, "IOException:", e);
                }
            }
        }
    }

    /**
     * Builds each statement line by line and executes it once a line ends with ";". A semicolon
     * followed by trailing spaces or a comment does not end the statement, and any text after the
     * last terminated statement is never executed.
     */
    private void executeSQLScript(SQLiteDatabase db, BufferedReader reader) throws IOException {
        String line;
        StringBuilder statement = new StringBuilder();
        while ((line = reader.readLine()) != null) {
            statement.append(line);
            statement.append("\n");
            if (line.endsWith(";")) {
                db.execSQL(statement.toString());
                statement = new StringBuilder();
            }
        }
    }

    public static void setDBVersion(int dbVersion) {
        DB_Version = dbVersion;
    }

    public static void setDbName(String dbName) {
        DB_Name = dbName;
    }

}
