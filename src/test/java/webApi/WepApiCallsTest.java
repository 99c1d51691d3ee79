/*
 * Drives WepApiCalls end to end against the in-process BackendServer. Each test fires one or two
 * web calls and then waits on the shared listener, whose request code and result Intent tell which
 * call answered and what it returned. Before each test, an activity, the app database and a
 * default user are set up; the pickup-order test reads that user back. The tests cover the tariff
 * price, tracking a counter shipment after one courier step, the error for an unknown code, and a
 * pickup order by a verified user.
 */
package webApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import testsupport.AppHost;
import webApiModels.PriceRequest;
import webApiModels.SignUpRequest;
import webApiModels.TrackData;
import webApiModels.TrackRequest;
import webApiModels.TrackResponse;
import dal.DalUserAccount;
import entities.CallContactEntity;
import entities.ShipmentTraceEntity;
import rs.torsalix.corelibrary.dal.DataBaseCreator;
import viewModel.CallViewModel;

/** The app's web calls against the stand-in back end, pointed at it through the service-URL setting. */
@RunWith(RobolectricTestRunner.class)
public class WepApiCallsTest {
    private BackendServer server;
    private Activity activity;
    /**
     * The listener writes these fields and the polling loop in awaitResult reads them. Both are
     * volatile, so a write from any thread is seen by the loop.
     */
    private volatile int requestCode;
    private volatile Intent result;
    private final IWebApiResult listener = (code, intent) -> {
        requestCode = code;
        result = intent;
    };

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        DataBaseCreator.getInstance(activity).createDataBase("TorsaLix.sqlite", 13);
        new DalUserAccount(activity).initDefaultUser();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 500 times with 20 ms sleeps, about 10 s, and idles Robolectric's main looper
     * each round so callbacks posted to it run. It then checks which call answered and clears the
     * result, so a later wait in the same test needs a fresh answer. If nothing arrives in time,
     * it returns null.
     */
    private Intent awaitResult(int expectedCode) throws InterruptedException {
        for (int i = 0; i < 500 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(expectedCode, requestCode);
        Intent answer = result;
        result = null;
        return answer;
    }

    @Test
    public void getPriceReturnsTariffPriceWithVat() throws Exception {
        // 1.5 kg today-for-tomorrow 310.00 + 0.5% of 5000.00 value 25.00 + COD 100.00 + 1% of
        // 10000.00 + return documents 150.00 + SMS 10.00 = 695.00, with 20% VAT 834.00
        new WepApiCalls(activity, listener).webApiGetPrice(new PriceRequest(null, 2, 1, 1500, 500000, 1000000, 1));

        Intent answer = awaitResult(100);
        assertTrue(answer.getBooleanExtra("Result", false));
        assertEquals(83400, answer.getIntExtra("Price", 0));
    }

    @Test
    public void trackReturnsShipmentWithHistoryAndFlags() throws Exception {
        // handIn records the pickup event and advance moves the shipment to in transport. The
        // history then holds two entries, the status is 3 and refusal is still allowed.
        String code = server.handIn("381641234567", "Pera Peric", "Takovska", "3", 791075);
        server.advance(code);

        new WepApiCalls(activity, listener).webApiGetTrackNTrace(new TrackRequest(null, code), false);

        Intent answer = awaitResult(102);
        assertTrue(answer.getBooleanExtra("Result", false));
        TrackData data = ((TrackResponse) answer.getSerializableExtra("TrackResponse")).getData();
        assertEquals("3", data.getStatusCode());
        assertEquals("Shipment in transport", data.getLastStatus().getStatusValue());
        assertEquals(2, data.getStatuses().length);
        assertEquals(1, data.getCanReject());
        assertEquals("Beograd (Palilula)", data.getTown());
    }

    @Test
    public void trackOfUnknownCodeReportsServerError() throws Exception {
        new WepApiCalls(activity, listener).webApiGetTrackNTrace(new TrackRequest(null, "AB0000000000"), false);

        Intent answer = awaitResult(102);
        assertFalse(answer.getBooleanExtra("Result", true));
        assertTrue(answer.getStringExtra("ResponseMessage"), answer.getStringExtra("ResponseMessage").endsWith(" 1. Shipment AB0000000000 not found."));
    }

    @Test
    public void addCallStoresOrderUnderNewCallId() throws Exception {
        WepApiCalls calls = new WepApiCalls(activity, listener);
        calls.webApiSignUpUser(new SignUpRequest("", "", "", "", SignUpRequest.DemoPhone, ""));
        awaitResult(101);
        String userId = new DalUserAccount(activity).getDefaultUser().getUserID();
        CallContactEntity pickUp = new CallContactEntity();
        pickUp.loadDemoUser();
        CallContactEntity recipient = new CallContactEntity("RECIPIENT");
        recipient.setName("Pera Peric");
        recipient.setStreetName("Takovska");
        recipient.setStreetNumber("3");
        recipient.setTownID(791075);
        ShipmentTraceEntity shipment = new ShipmentTraceEntity();
        shipment.setCode("");
        shipment.setStatus(-100);
        shipment.setType(2);

        calls.webApiAddCall(userId, SignUpRequest.DemoDeviceID, new CallViewModel(activity), pickUp, recipient, shipment);

        Intent answer = awaitResult(105);
        // The response message is passed as the assertion text, so a failed order shows the back
        // end's error.
        assertTrue(answer.getStringExtra("ResponseMessage"), answer.getBooleanExtra("Result", false));
        assertTrue(shipment.getCallID() > 0);
        assertTrue(server.codeOfCall(shipment.getCallID()).matches("^[A-Z]{2}\\d{10}$"));
    }
}
