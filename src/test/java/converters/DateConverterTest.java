/*
 * Checks the time-window helpers with dates set relative to now. It also stores dates in the
 * SearchHistory table and reads them back sorted.
 */
package converters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import dal.DalSearchHistory;

import entities.SearchHistoryEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rs.torsalix.corelibrary.dal.DataBaseCreator;

@RunWith(RobolectricTestRunner.class)
public class DateConverterTest {

    /**
     * Built from the current clock, so the checks keep a minute of margin either side of each
     * boundary.
     */
    private static Date minutesAgo(long minutes) {
        return new Date(System.currentTimeMillis() - minutes * 60000L);
    }

    @Test
    public void windowsTreatNoDateAsDueAndCountFromThePastDate() {
        assertTrue(DateConverter.isTimeOut(null, 30));
        // 31 minutes ago is past the 30 minute window; 29 minutes ago is still inside it.
        assertTrue(DateConverter.isTimeOut(minutesAgo(31), 30));
        assertFalse(DateConverter.isTimeOut(minutesAgo(29), 30));

        assertTrue(DateConverter.isTimeForSync(null, 1));
        // One day is a 1440 minute window: 25 hours ago is past it, 23 hours is not.
        assertTrue(DateConverter.isTimeForSync(minutesAgo(25 * 60), 1));
        assertFalse(DateConverter.isTimeForSync(minutesAgo(23 * 60), 1));

        // Unlike isTimeOut, a missing update time never asks for a status change.
        assertFalse(DateConverter.isTimeToChangeStatus(null));
    }

    @Test
    public void storedDatesComeBackUnchangedAndNewestFirst() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DataBaseCreator.getInstance(context).createDataBase("TorsaLix.sqlite", 13);
        DalSearchHistory dalSearchHistory = new DalSearchHistory(context);
        // Across a month and a year, where day-first text would sort wrongly.
        Date december = new Date(1702116000000L);   // 2023-12-09 10:00:00 UTC
        Date january2 = new Date(1704239999000L);   // 2024-01-02 23:59:59 UTC
        Date january10 = new Date(1704877205000L);  // 2024-01-10 09:00:05 UTC
        // Inserted out of order, so only the query's sort can give the expected order.
        for (Date date : new Date[]{january2, january10, december}) {
            SearchHistoryEntity entity = new SearchHistoryEntity();
            entity.setCode("C" + date.getTime());
            entity.setInsertTime(date);
            dalSearchHistory.insertData(entity, null);
        }

        List<Date> times = new ArrayList<>();
        for (SearchHistoryEntity entity : dalSearchHistory.getAllData("", "InsertTime DESC", null))
            times.add(entity.getInsertTime());

        // Exact Date equality holds because each timestamp has whole seconds, which the
        // seconds-precision format keeps; the DESC order works because the stored text puts the
        // year first.
        assertEquals(Arrays.asList(january10, january2, december), times);
    }
}
