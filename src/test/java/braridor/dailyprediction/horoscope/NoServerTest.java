/*
 * Checks that four number screens cope with an unreachable server, and that a screen destroyed
 * during a request closes its progress dialog. The first test opens each screen with the server
 * stopped. It then starts a new server, points braridor.base_url at it and presses each refresh
 * icon. The second test uses a socket that never answers, so the request is still pending when the
 * activity is destroyed.
 */
package braridor.dailyprediction.horoscope;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

import braridor.dailyprediction.horoscope.activity.BraridorProfile;
import braridor.dailyprediction.horoscope.activity.CompatibilityActivity;
import braridor.dailyprediction.horoscope.activity.DailyBraridorActivity;
import braridor.dailyprediction.horoscope.activity.WeeklyActivity;
import braridor.dailyprediction.horoscope.activity.YearlyBraridorActivity;
import braridor.dailyprediction.horoscope.server.StandInServer;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class NoServerTest extends ServerTestBase {

    /** The screen as a tab opens it for the number 3. */
    private static Activity open(Class<? extends Activity> screen, String extra) {
        // The extra name depends on the screen: compatibility_number for CompatibilityActivity,
        // numero_number for the other three.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, "3");
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        awaitReplies();
        return activity;
    }

    @Test
    public void withoutTheServerTheScreensShowTheNoInternetPanelAndTheirRefreshLoadsThemLater() throws IOException {
        server.stop();
        List<Activity> screens = Arrays.asList(open(CompatibilityActivity.class, "compatibility_number"),
                open(DailyBraridorActivity.class, "numero_number"), open(WeeklyActivity.class, "numero_number"),
                open(YearlyBraridorActivity.class, "numero_number"));
        for (Activity screen : screens) {
            assertTrue(screen.getLocalClassName(), shown(screen.findViewById(R.id.no_internet_linear)));
        }
        // One slow-connection toast for each of the four failed loads.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("Internet connection is slow please try again.", ShadowToast.getTextOfLatestToast());

        server = StandInServer.start();
        System.setProperty("braridor.base_url", server.url());
        for (Activity screen : screens) {
            screen.findViewById(R.id.refresh_content_imageview).performClick();
            awaitReplies();
            assertFalse(screen.getLocalClassName(), shown(screen.findViewById(R.id.no_internet_linear)));
        }
        // The count is still four, so a refresh that succeeds shows no toast.
        assertEquals(4, ShadowToast.shownToastCount());
        // The compatibility text shows only the start of love.3, so the check runs the other way:
        // the full text starts with what is shown.
        assertTrue(data("love.3").startsWith(text(screens.get(0), R.id.compatibility_discription)));
        // The other three screens show their result in a pager, which has an adapter after the
        // refresh.
        for (Activity screen : screens.subList(1, 4)) {
            assertNotNull(((ViewPager) screen.findViewById(R.id.pager)).getAdapter());
        }
    }

    @Test
    public void aScreenClosedWhileItsRequestWaitsClosesItsSpinner() throws IOException {
        StatusPreference.setRuingName(RuntimeEnvironment.getApplication(), "2");
        StatusPreference.setPsychicNumber(RuntimeEnvironment.getApplication(), "7");
        StatusPreference.setBirthPathNumber(RuntimeEnvironment.getApplication(), "1");
        // A server that takes the connection and never answers.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // Port 0 lets the system pick a free port. The socket never accepts, but connections
            // still complete into its backlog of 50, and no reply ever comes.
            System.setProperty("braridor.base_url", "http://127.0.0.1:" + silent.getLocalPort());
            Intent yearly = new Intent(RuntimeEnvironment.getApplication(), YearlyBraridorActivity.class)
                    .putExtra("numero_number", "3");
            for (ActivityController<?> screen : Arrays.asList(Robolectric.buildActivity(YearlyBraridorActivity.class, yearly),
                    Robolectric.buildActivity(BraridorProfile.class))) {
                screen.setup();
                // setup starts the request and shows the dialog; destroying the screen must close
                // it although the request never returned.
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
                screen.pause().stop().destroy();
                awaitReplies();
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
            }
        }
    }
}
