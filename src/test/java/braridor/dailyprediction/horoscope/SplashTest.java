/*
 * Checks the splash screen's launch counter and where it leads. On the first run the count becomes
 * "1" and EnterDetailsScreen opens after 7000 ms. A count of "4" with readprofile "yes" becomes
 * "5" and opens MainActivity within 2000 ms. The main looper's clock is advanced by hand so that
 * each delay can be tested exactly.
 */
package braridor.dailyprediction.horoscope;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import braridor.dailyprediction.horoscope.activity.EnterDetailsScreen;
import braridor.dailyprediction.horoscope.activity.MainActivity;
import braridor.dailyprediction.horoscope.activity.Splash;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends ServerTestBase {

    @Test
    public void firstRunCountsTheLaunchAndOpensEnterDetailsAfterTheLongSplash() {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals("1", StatusPreference.getsplashcount(splash));

        // At 6900 ms nothing has started. The next 100 ms, making 7000 in all, must start
        // EnterDetailsScreen.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(6900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        next(splash, EnterDetailsScreen.class);
    }

    @Test
    public void aReadProfileOpensMainActivityOnTheDailyTabAfterTheShortSplash() {
        StatusPreference.setsplashcount(RuntimeEnvironment.getApplication(), "4");
        StatusPreference.setreadprofile(RuntimeEnvironment.getApplication(), "yes");
        StatusPreference.setlandingpage(RuntimeEnvironment.getApplication(), "3");

        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The stored count is incremented, so "4" becomes "5".
        assertEquals("5", StatusPreference.getsplashcount(splash));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        MainActivity main = next(splash, MainActivity.class);

        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(5, pager.getAdapter().getCount());
        // Landing page "3" is expected to select pager item 1 of 5.
        assertEquals(1, pager.getCurrentItem());
    }
}
