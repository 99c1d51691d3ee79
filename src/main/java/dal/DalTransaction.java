/*
 * Applies a server sync response to the local database in one transaction and runs periodic
 * clean-up of old records. writeToDB walks each entity list in a fixed order, deleting rows
 * flagged as deleted and inserting the rest, then records the LastSync time through
 * DalSyncData.updateTime on the same handle; any exception rolls back the whole batch.
 * maintenanceDB runs three clean-ups in a second transaction. Both methods are static
 * synchronized, so they lock the class and never overlap each other.
 */
package dal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import converters.DateConverter;

import entities.CentreEntity;
import entities.CityEntity;
import entities.DispenserEntity;
import entities.LocationEntity;
import entities.ShopEntity;
import entities.StreetEntity;
import entities.TownEntity;

import java.util.List;

import rs.torsalix.userapp.R;

import viewModel.AppSettingsViewModel;

import webApiModels.GetDataResponse;

public class DalTransaction {

    private static final String TAG = "rs.torsalix.userapp";

    /**
     * Returns an empty string on success, or the localized write-error text followed by the
     * exception message, so failures are reported through the returned text rather than thrown. A
     * null list in the response throws inside the try and ends the same way.
     */
    public synchronized static String writeToDB(Context context, GetDataResponse getDataResponse) {
        String errorMsg = "";

        SQLiteDatabase sdb = null;

        Log.d(TAG, "DalSyncData. " + "WriteToDB...");

        try {
            DalSyncData dalSyncData = new DalSyncData(context);
            // This single handle is passed to every Dal call below so that all their writes join
            // one transaction.
            sdb = dalSyncData.getWritableDatabase();
            sdb.beginTransaction();

            List<CityEntity> cityEntities = getDataResponse.getMunicipalities();
            Log.d(TAG, "CityEntity count: " + cityEntities.size());
            if (cityEntities.size() > 0) {
                DalCity dalCity = new DalCity(context);
                for (CityEntity c : cityEntities) {
                    // A Deleted value above 0 marks a row to remove by Id; anything else goes
                    // through insertData, which for towns updates an existing row.
                    if (c.getDeleted() > 0)
                        dalCity.deleteData(c.getId(), sdb);
                    else
                        dalCity.insertData(c, sdb);
                }
            }

            List<TownEntity> townEntities = getDataResponse.getTowns();
            Log.d(TAG, "TownEntity count: " + townEntities.size());
            if (townEntities.size() > 0) {
                DalTown dalTown = new DalTown(context);
                for (TownEntity t : townEntities) {
                    if (t.getDeleted() > 0)
                        dalTown.deleteData(t.getId(), sdb);
                    else
                        dalTown.insertData(t, sdb);
                }
            }

            List<StreetEntity> streetEntities = getDataResponse.getStreets();
            Log.d(TAG, "StreetEntity count: " + streetEntities.size());
            if (streetEntities.size() > 0) {
                DalStreet dalStreet = new DalStreet(context);
                for (StreetEntity s : streetEntities) {
                    if (s.getDeleted() > 0)
                        dalStreet.deleteStreet(s, sdb);
                    else
                        dalStreet.insertData(s, sdb);
                }
            }

            List<CentreEntity> centresEntities = getDataResponse.getCentres();
            Log.d(TAG, "CentreEntity count: " + centresEntities.size());
            if (centresEntities.size() > 0) {
                DalCentre dalCentre = new DalCentre(context);
                DalTown dalTown = new DalTown(context);
                for (CentreEntity c : centresEntities) {
                    if (c.getDeleted() > 0) {
                        dalCentre.deleteData(c.getId(), sdb);
                    } else {
                        // Towns are written before centres, so this lookup on the same handle can
                        // see towns from this very response; a centre whose town is not found
                        // keeps whatever town name it arrived with.
                        TownEntity townEntity = dalTown.getById(c.getTownID(), sdb);
                        if (townEntity != null)
                            c.setTown(townEntity.getTownName());
                        dalCentre.insertData(c, sdb);
                    }
                }
            }

            List<DispenserEntity> dispenserEntities = getDataResponse.getDispensers();
            Log.d(TAG, "DispenserEntity count: " + dispenserEntities.size());
            if (dispenserEntities.size() > 0) {
                DalDispenser dalDispenser = new DalDispenser(context);
                for (DispenserEntity d : dispenserEntities) {
                    if (d.getDeleted() > 0) {
                        dalDispenser.deleteData(d.getId(), sdb);
                    } else {
                        dalDispenser.insertData(d, sdb);
                    }
                }
            }

            List<LocationEntity> locationsEntities = getDataResponse.getLocations();
            Log.d(TAG, "LocationEntity count: " + locationsEntities.size());
            if (locationsEntities.size() > 0) {
                DalLocation dalLocation = new DalLocation(context);
                for (LocationEntity l : locationsEntities) {
                    if (l.getDeleted() > 0)
                        dalLocation.deleteData(l.getId(), sdb);
                    else {
                        dalLocation.insertData(l, sdb);
                    }
                }
            }

            List<ShopEntity> shopsEntities = getDataResponse.getShops();
            Log.d(TAG, "ShopEntity count: " + shopsEntities.size());
            if (shopsEntities.size() > 0) {
                DalShop dalShop = new DalShop(context);
                for (ShopEntity s : shopsEntities) {
                    if (s.getDeleted() > 0)
                        dalShop.deleteData(s.getId(), sdb);
                    else
                        dalShop.insertData(s, sdb);
                }
            }

            // getLocalDateTime is called once for the log and again for storage, so the two times
            // can differ slightly.
            Log.d(TAG, "LastSync. Set: " + DateConverter.toStringSerbianFormat(DateConverter.getLocalDateTime()));
            DalSyncData.updateTime(context, DalSyncData.TABLE_SYNC, DateConverter.getLocalDateTime(), sdb);

            // Reached only when every step succeeded; without this mark endTransaction rolls
            // everything back.
            sdb.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(TAG, "writeToDB: " + e.getMessage());
            errorMsg = context.getString(R.string.msg_db_write_error) + "\n" + e.getLocalizedMessage();
        }finally {
            if (sdb != null) {
                // endTransaction commits or rolls back, and must run before the handle is closed.
                sdb.endTransaction();
                if (sdb.isOpen()) {
                    sdb.close();
                }
            }
        }

        return errorMsg;

    }

    public synchronized static void maintenanceDB(Context context) {

        SQLiteDatabase sdb = null;

        try {
            // The day count from settings limits the shipment-trace and search-history clean-ups,
            // while logs use a fixed 5.
            int DayNumber = AppSettingsViewModel.getInstance(context).getPreCallsAutoDeleteDayNumber();

            DalShipmentTrace dalShipmentTrace = new DalShipmentTrace(context);
            DalSearchHistory dalSearchHistory = new DalSearchHistory(context);
            DalLog dalLog = new DalLog(context);

            sdb = dalShipmentTrace.getWritableDatabase();
            sdb.beginTransaction();

            dalShipmentTrace.cleanOldShipmentTrace(DayNumber, sdb);
            dalSearchHistory.cleanOldTrack(DayNumber, sdb);
            dalLog.cleanOldLogs(5, sdb);

            sdb.setTransactionSuccessful();

        } catch (Exception e) {
            // Failures are only logged: the transaction rolls back and the caller is not told.
            Log.e(TAG, "DB maintenance: " + e.getMessage());
        }finally {
            if (sdb != null) {
                sdb.endTransaction();
                if (sdb.isOpen()) {
                    sdb.close();
                }
            }
        }

    }

}
