import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;
import rs.torsalix.userapp.activity.StartUpActivity;
import testsupport.AppHost;

/**
 * The start command (README): runs the app from its launcher activity on the stand-in back end,
 * registers the phone by SMS code as a user would (the SMS taken from the back end's outbox comes
 * in as the SMS Retriever's broadcast), follows each activity it starts and saves a picture of
 * every screen under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void run() throws Exception {
        AppHost.phone();
        BackendServer backend = AppHost.backend();
        try {
            Activity start = Robolectric.buildActivity(StartUpActivity.class).setup().get();
            AppHost.screenshot(start, "start-up");
            Activity registration = AppHost.followNext(60_000);
            AppHost.screenshot(registration, registration.getClass().getSimpleName());

            // The user signs up; the back end's SMS reaches the app as the phone would hand it on.
            Activity main = AppHost.signUp(registration, backend, "Petar Petrović", "064/123-4567");
            AppHost.screenshot(main, main.getClass().getSimpleName());
        } finally {
            backend.stop();
        }
    }
}
