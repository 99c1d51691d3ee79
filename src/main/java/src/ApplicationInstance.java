package src;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import dal.DataBase;

import rs.torsalix.corelibrary.dal.DalCore;

/**
 * The application class: holds the application context for code without one, and provides the
 * WorkManager configuration.
 */
public class ApplicationInstance extends Application implements Configuration.Provider {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        // A receiver or worker may start the process without StartUpTask, so the database is named here.
        DalCore.setDbName(DataBase.DB_NAME);
        DalCore.setDBVersion(DataBase.DB_VERSION);
    }

    public static Context getContext() {
        return sContext;
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
