/*
 * Runs DalTransaction and the DAL classes on the database created from the asset. GetData JSON is
 * parsed with Gson and written, then rows are read back by id or counted. The tests cover updates
 * and deletes from a later batch, rollback of a failing batch, town and street search ranking, and
 * age-based cleanup in maintenanceDB.
 */
package dal;

import android.content.Context;

import com.google.gson.GsonBuilder;

import entities.FoundStreetEntity;
import entities.FoundTownEntity;
import entities.LogEntity;
import entities.SearchHistoryEntity;
import entities.ShipmentTraceEntity;

import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rs.torsalix.corelibrary.dal.DataBaseCreator;

import viewModel.AppSettingsViewModel;

import webApiModels.GetDataResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The database comes from assets/TorsaLix.sqlite through DataBaseCreator, as in StartUpTask.
 */
@RunWith(RobolectricTestRunner.class)
public class DalTransactionTest {

    private Context context;

    @Before
    public void createDataBaseFromAsset() {
        // Runs before each test.
        context = RuntimeEnvironment.getApplication();
        DataBaseCreator dbCreator = DataBaseCreator.getInstance(context);
        dbCreator.createDataBase("TorsaLix.sqlite", 13);
        // The asset is already version 13, so no upgrade runs and the callback is never called.
        dbCreator.upgradeDataBase(result -> fail("upgrade ran: " + result.getErrorMessage()));
    }

    /** GetData JSON as the app's Gson reads it; single quotes stand for double quotes. */
    private String writeToDB(String json) {
        // Fields without @Expose are skipped, so a JSON key for such a field is ignored.
        GetDataResponse response = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                .fromJson(json.replace('\'', '"'), GetDataResponse.class);
        // Returns "" on success and a message on failure, as the assertions below rely on.
        return DalTransaction.writeToDB(context, response);
    }

    @Test
    public void writeToDBInsertsUpdatesAndDeletes() throws Exception {
        // First batch: one city, towns 10 and 11, a street and a centre in town 10.
        assertEquals("", writeToDB("{'Cities':[{'CityId':1,'CityName':'Beograd'}],"
                + "'Towns':[{'TownId':10,'CityId':1,'TownName':'Zemun'},{'TownId':11,'CityId':1,'TownName':'Surcin'}],"
                + "'Streets':[{'StreetId':100,'TownId':10,'StreetName':'Glavna'}],"
                + "'Centres':[{'Id':5,'TownId':10,'Name':'Centar','Latitude':44.8}]}"));
        // Second batch renames town 10 and removes town 11 through Deleted 1.
        assertEquals("", writeToDB("{'Towns':[{'TownId':10,'CityId':1,'TownName':'Zemun Polje'},{'TownId':11,'Deleted':1}]}"));

        DalTown dalTown = new DalTown(context);
        assertEquals("Zemun Polje", dalTown.getById(10, null).getTownName());
        assertNull(dalTown.getById(11, null));
        // Expects "Zemun", not "Zemun Polje": the centre keeps the town name it was written with,
        // and the later rename leaves it alone.
        assertEquals("Zemun", new DalCentre(context).getById(5, null).getTown());
        // A delta of 0 asks for the exact stored double.
        assertEquals(44.8, new DalCentre(context).getById(5, null).getLatitude(), 0);
        assertEquals("Glavna", new DalStreet(context).getById(100, null).getStreetName());
        // A successful write records a sync date under TABLE_SYNC.
        assertNotNull(DalSyncData.getLastDate(context, DalSyncData.TABLE_SYNC));
    }

    @Test
    public void writeToDBRollsBackEverythingOnError() throws Exception {
        // "Towns":null makes the list null, so the write fails after the cities.
        assertFalse(writeToDB("{'Cities':[{'CityId':2,'CityName':'Nis'}],'Towns':null}").isEmpty());

        // The city written before the failure is gone as well, so the whole batch was undone.
        assertNull(new DalCity(context).getById(2, null));
        // A failed write records no sync date.
        assertNull(DalSyncData.getLastDate(context, DalSyncData.TABLE_SYNC));
    }

    @Test
    public void addressFormsFindTownsAndStreets() {
        // Town 10 (priority 1) has only Prvomajska; town 12 (priority 2) has Glavna and
        // Prvomajska; both names start with "Zem".
        writeToDB("{'Cities':[{'CityId':1,'CityName':'Beograd'}],"
                + "'Towns':[{'TownId':10,'CityId':1,'TownName':'Zemun','Priority':1},{'TownId':12,'CityId':1,'TownName':'Zemun Polje','Priority':2}],"
                + "'Streets':[{'StreetId':100,'TownId':10,'StreetName':'Prvomajska'},{'StreetId':101,'TownId':12,'StreetName':'Glavna'},"
                + "{'StreetId':102,'TownId':12,'StreetName':'Prvomajska'}]}");

        // The town with the exact street comes first, ahead of the higher priority.
        List<FoundTownEntity> towns = new DalTown(context).queryTownsByStreetName("Zem", "Glavna");
        assertEquals(2, towns.size());
        assertEquals(12, towns.get(0).getTownId());
        // Only the town that has the exact street is marked recommended.
        assertTrue(towns.get(0).isRecommended());
        assertEquals("Beograd", towns.get(0).getCityName());
        // Town 10 has no Glavna, so it is not recommended.
        assertFalse(towns.get(1).isRecommended());

        // "prv" matches Prvomajska despite the case; both streets of that name come back as one
        // result with count 2.
        List<FoundStreetEntity> streets = new DalStreet(context).searchStreets("prv", 0);
        assertEquals(1, streets.size());
        assertEquals(2, streets.get(0).getNumCount());
        // Passing 10 instead of 0 gives a count of 1; town 10 holds one Prvomajska and town 12 the
        // other.
        assertEquals(1, new DalStreet(context).searchStreets("prv", 10).get(0).getNumCount());
    }

    private static Date daysAgo(int days) {
        // 86400000 ms is one day; the long literal keeps the product in long arithmetic.
        return new Date(System.currentTimeMillis() - days * 86400000L);
    }

    @Test
    public void maintenanceDBDeletesOnlyRowsOlderThanTheConfiguredDays() {
        // Sets a 10-day retention for shipment traces and search history.
        AppSettingsViewModel.getInstance(context).setPreCallsAutoDeleteDayNumber(10);
        DalShipmentTrace dalShipmentTrace = new DalShipmentTrace(context);
        DalSearchHistory dalSearchHistory = new DalSearchHistory(context);
        DalLog dalLog = new DalLog(context);
        // 11 days is past the 10-day cutoff and 9 is inside it, so only the C9 rows should
        // survive.
        for (int days : new int[]{11, 9}) {
            ShipmentTraceEntity trace = new ShipmentTraceEntity();
            trace.setCode("C" + days);
            trace.setInsertTime(daysAgo(days));
            dalShipmentTrace.insertData(trace, null);
            SearchHistoryEntity search = new SearchHistoryEntity();
            search.setCode("C" + days);
            search.setInsertTime(daysAgo(days));
            dalSearchHistory.insertData(search, null);
        }
        // Logs are kept for a fixed 5 days.
        for (int days : new int[]{6, 4}) {
            // Log rows at 6 and 4 days old, either side of the fixed 5-day cutoff.
            LogEntity log = new LogEntity();
            log.setTime(daysAgo(days));
            dalLog.insertData(log, null);
        }

        DalTransaction.maintenanceDB(context);

        // One trace remains, and the next line shows it is the 9-day-old C9.
        assertEquals(1, dalShipmentTrace.getCount("", null));
        assertEquals(1, dalShipmentTrace.getCount("Code = 'C9'", null));
        assertEquals(1, dalSearchHistory.getCount("", null));
        assertEquals(1, dalSearchHistory.getCount("Code = 'C9'", null));
        // Only the 4-day-old log remains.
        assertEquals(1, dalLog.getCount("", null));
    }
}
