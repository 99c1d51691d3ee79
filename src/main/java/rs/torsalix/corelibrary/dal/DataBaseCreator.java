/*
 * Holds one shared instance that prepares the application's SQLite database. createDataBase sets
 * DalCore's static name and version, then copies the prebuilt database from assets if the file is
 * absent, or opens and closes the existing file otherwise. upgradeDataBase and copyDataBaseFileTo
 * depend on createDataBase having run first, since it sets the version used for upgrades and the
 * stored file path.
 */
package rs.torsalix.corelibrary.dal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;

import rs.torsalix.corelibrary.base.ITaskResult;
import rs.torsalix.corelibrary.base.TaskResult;
import rs.torsalix.corelibrary.utils.FileUtils;

public class DataBaseCreator {

    private String dbFullName;
    private static DataBaseCreator instance;
    private Context context;

    public static DataBaseCreator getInstance(Context context) {
        synchronized (DataBaseCreator.class) {
            // Later calls replace the stored context instead of creating a new instance.
            if (instance == null)
                instance = new DataBaseCreator(context);
            else
                instance.context = context;
        }
        return instance;
    }
    private DataBaseCreator(Context context) { this.context = context; }

    public void createDataBase(String dbName, int dbVersion) {
        try {
            DalCore.setDbName(dbName);
            DalCore.setDBVersion(dbVersion);
            File dbFile = context.getDatabasePath(dbName);
            dbFullName = dbFile.getPath();

            if(dbFile.exists()) {
                SQLiteDatabase checkDB = SQLiteDatabase.openDatabase(dbFullName, null, SQLiteDatabase.OPEN_READWRITE);
                checkDB.close();
            } else {
                FileUtils.createDir(dbFile.getParent());
                FileUtils.copyFile(context.getAssets().open(dbName), dbFullName);
            }
        } catch (IOException e) {
            // Converts a copy or open failure into an Error.
            throw new Error("Error copying database! " + e.getLocalizedMessage());
        }
    }

    public void upgradeDataBase(ITaskResult<String> task) {
        // try-with-resources closes the helper after the check.
        try (DalUpgrade dalUpgrade = new DalUpgrade(context, task)) {
            dalUpgrade.checkForUpgrade();
        } catch (Exception e) {
            TaskResult<String> taskResult = new TaskResult<>();
            taskResult.setResultCode(2);
            taskResult.setErrorMessage(e.getMessage());
            taskResult.setResult("");
            task.onTaskComplete(taskResult);
        }
    }

    public void copyDataBaseFileTo(String toFileFullName) throws IOException {
        // dbFullName is set only by createDataBase.
        FileUtils.copyFile(dbFullName, toFileFullName);
    }
}
