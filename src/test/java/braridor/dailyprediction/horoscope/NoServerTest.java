package braridor.dailyprediction.horoscope;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import braridor.dailyprediction.horoscope.activity.CompatibilityActivity;
import braridor.dailyprediction.horoscope.activity.DailyBraridorActivity;
import braridor.dailyprediction.horoscope.activity.WeeklyActivity;
import braridor.dailyprediction.horoscope.activity.YearlyBraridorActivity;
import braridor.dailyprediction.horoscope.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class NoServerTest extends ServerTestBase {

    /** The screen as a tab opens it for the number 3. */
    private static Activity open(Class<? extends Activity> screen, String extra) {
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
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("Internet connection is slow please try again.", ShadowToast.getTextOfLatestToast());

        server = StandInServer.start();
        System.setProperty("braridor.base_url", server.url());
        for (Activity screen : screens) {
            screen.findViewById(R.id.refresh_content_imageview).performClick();
            awaitReplies();
            assertFalse(screen.getLocalClassName(), shown(screen.findViewById(R.id.no_internet_linear)));
        }
        assertEquals(4, ShadowToast.shownToastCount());
        assertTrue(data("love.3").startsWith(text(screens.get(0), R.id.compatibility_discription)));
        for (Activity screen : screens.subList(1, 4)) {
            assertNotNull(((ViewPager) screen.findViewById(R.id.pager)).getAdapter());
        }
    }
}
