/*
 * Exercises the More About You tab, MainActivity's fifth page, and the six screens its buttons
 * open for a date of birth. Helpers build MainActivity, move to that page, pick 14 August 1976 and
 * press a button. They then give the looper three seconds before taking the started activity.
 * Other cases open the screens directly with a dob extra while the server is stopped. These check
 * the no-internet panel, the refresh icons, sharing before a number has loaded and replies that
 * carry no number. CommonUtil.BirthPathNumberper is a static that one test sets and every test
 * clears afterwards.
 */
package braridor.dailyprediction.horoscope;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import braridor.dailyprediction.horoscope.activity.BirthPathNumberActivity;
import braridor.dailyprediction.horoscope.activity.BraridorNumberActivity;
import braridor.dailyprediction.horoscope.activity.LifePathActivity;
import braridor.dailyprediction.horoscope.activity.MainActivity;
import braridor.dailyprediction.horoscope.activity.RulingNumberActivity;
import braridor.dailyprediction.horoscope.activity.SpecificTraitsActivity;
import braridor.dailyprediction.horoscope.activity.YourLuck;
import braridor.dailyprediction.horoscope.apicall.getbirthpathnumerology.getbirthpathnumerologybeandata.GetBirthpathBraridorResponse;
import braridor.dailyprediction.horoscope.apicall.getlifepathnumerology.getlifepathnumerologybean.apicall.getlifepathnumerologybeandata.GetLifePathBraridorResponse;
import braridor.dailyprediction.horoscope.apicall.getnumerologynumber.getnumerologynumberbeandata.GetBraridorNumberResponse;
import braridor.dailyprediction.horoscope.apicall.getnumerologytraitsumm.getnumerologytraitsummbeandata.GetBraridorTraitSummApiResponse;
import braridor.dailyprediction.horoscope.fragments.MoreAboutYou;
import braridor.dailyprediction.horoscope.server.StandInServer;
import braridor.dailyprediction.horoscope.utils.CommonUtil;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoreAboutYouTest extends ServerTestBase {

    // 14 August 1976: birth path 4, ruling and life path 9, braridor number 5, trait 8 is 7.
    private static final String DOB = "8/14/1976";

    /**
     * Set by tab(), and read by press and the no-date test to find what MainActivity started.
     */
    private MainActivity main;

    @After
    public void clearNumber() {
        // The field is static, so without this a value set by one test would carry into later
        // tests and change the number RulingNumberActivity is opened for.
        CommonUtil.BirthPathNumberper = null;
    }

    private View tab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(4);
        shadowOf(getMainLooper()).idle();
        // The pager's pages are fragments in the support fragment manager, so the tab's view is
        // taken from its MoreAboutYou fragment.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MoreAboutYou) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("no More About You tab");
    }

    private View tabWithDate() {
        View tab = tab();
        tab.findViewById(R.id.material_enterdob).performClick();
        // pickDate takes the day first; the tab shows 14/8/1976, while the screens get the dob
        // extra month first, 8/14/1976.
        pickDate("14", "8", "1976");
        return tab;
    }

    private <T extends Activity> T press(View tab, int button, Class<T> screen) {
        tab.findViewById(button).performClick();
        // The screen starts only after the button's delay, so three seconds of looper time pass
        // before next looks for it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        return next(main, screen);
    }

    @Test
    public void theTabTakesADateAndOpensTheBirthPathScreenWithIt() throws IOException {
        View tab = tabWithDate();
        assertEquals("14/8/1976", ((TextView) tab.findViewById(R.id.set_dob)).getText().toString());

        // The birth path number for this date is 4, shown in words as FOUR.
        BirthPathNumberActivity screen = press(tab, R.id.birthpathnumber_click, BirthPathNumberActivity.class);
        assertEquals(DOB, screen.getIntent().getStringExtra("dob"));
        assertEquals("FOUR", text(screen, R.id.compatibility_number));
        assertEquals(data("birthpath.4"), text(screen, R.id.compatibility_discription));
    }

    @Test
    public void theOtherFiveButtonsOpenTheirScreensForTheDate() throws IOException {
        View tab = tabWithDate();
        // Each line presses one button on the same tab and reads the screen it opened; the data
        // keys carry the number each screen shows for this date.
        assertEquals(data("ruling.9"), text(press(tab, R.id.rulingnumber_click, RulingNumberActivity.class),
                R.id.compatibility_discription));
        assertEquals(data("luck.colour.9"), text(press(tab, R.id.yourluck_click, YourLuck.class), R.id.lucky_color));
        assertEquals(data("trait.8.7"), text(press(tab, R.id.specifictraits_click, SpecificTraitsActivity.class),
                R.id.sensibility_number_detail));
        assertEquals(data("content.2.9"), text(press(tab, R.id.lifepathnumber_click, LifePathActivity.class),
                R.id.compatibility_discription));
        assertEquals(data("content.1.5"), text(press(tab, R.id.numerologynumber_click, BraridorNumberActivity.class),
                R.id.compatibility_discription));
    }

    @Test
    public void withoutADateEachButtonAsksForItAndOpensNothing() {
        View tab = tab();
        // Each of the six buttons is tried. The toast is reset first so that the assertion sees
        // that button's own toast.
        for (int button : new int[] {R.id.birthpathnumber_click, R.id.rulingnumber_click, R.id.yourluck_click,
                R.id.specifictraits_click, R.id.lifepathnumber_click, R.id.numerologynumber_click}) {
            ShadowToast.reset();
            tab.findViewById(button).performClick();
            assertEquals("Please enter your date of birth first", ShadowToast.getTextOfLatestToast());
        }
        // Even after the delay a button would wait, nothing has been started.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Opens the screen for DOB with the server down, then refreshes it once a server is back. */
    private <T extends Activity> T refreshAfterAFailedLoad(Class<T> screen, int refreshIcon) throws IOException {
        // With the server stopped the first load fails, so the screen shows its no-internet panel
        // and the slow-connection toast.
        server.stop();
        T activity = openWithoutANumber(screen);
        assertTrue(shown(activity.findViewById(R.id.no_internet_linear)));
        assertEquals("Internet connection is slow please try again.", ShadowToast.getTextOfLatestToast());

        // The new server may listen on another port, so its url goes into braridor.base_url.
        // RetrofitClient reads that property on every call and rebuilds its client when it
        // changes.
        server = StandInServer.start();
        System.setProperty("braridor.base_url", server.url());
        // The refresh icon's id differs between screens, so callers pass it in.
        activity.findViewById(refreshIcon).performClick();
        awaitReplies();
        assertFalse(shown(activity.findViewById(R.id.no_internet_linear)));
        return activity;
    }

    @Test
    public void braridorAndLifePathNumbersLoadOnRefreshAfterAFailedLoad() throws IOException {
        // BraridorNumberActivity and LifePathActivity use the refresh_content_imageviewb icon.
        assertEquals(data("content.1.5"), text(refreshAfterAFailedLoad(BraridorNumberActivity.class,
                R.id.refresh_content_imageviewb), R.id.compatibility_discription));
        assertEquals(data("content.2.9"), text(refreshAfterAFailedLoad(LifePathActivity.class,
                R.id.refresh_content_imageviewb), R.id.compatibility_discription));
    }

    @Test
    public void luckAndRulingRefreshSendWhatTheFirstLoadSends() throws IOException {
        assertEquals(data("luck.colour.9"), text(refreshAfterAFailedLoad(YourLuck.class,
                R.id.refresh_content_imageview), R.id.lucky_color));
        // Opened for ruling number 3 (as from the daily screen), not for the date's own 9.
        CommonUtil.BirthPathNumberper = "3";
        RulingNumberActivity ruling = refreshAfterAFailedLoad(RulingNumberActivity.class, R.id.refresh_content_imageview);
        // The refresh sends what the first load sent, so the screen shows THREE and the ruling 3
        // text, not the date's 9.
        assertEquals("THREE", text(ruling, R.id.compatibility_number));
        assertEquals(data("ruling.3"), text(ruling, R.id.compatibility_discription));
    }

    /** The screen for DOB, opened while the server is down, so no number has loaded. */
    private static <T extends Activity> T openWithoutANumber(Class<T> screen) {
        // The screens read the date from the dob extra, month first.
        T activity = Robolectric.buildActivity(screen,
                new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("dob", DOB)).setup().get();
        awaitReplies();
        return activity;
    }

    private static String sharedText(Activity screen) {
        screen.findViewById(R.id.share_compatibility).performClick();
        // The share button starts a chooser; its EXTRA_INTENT holds the ACTION_SEND intent, whose
        // text is returned.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void sharingBeforeANumberLoadedUsesTheDefaultLink() {
        // No number ever loads, so each screen shares its own fallback link, and the three
        // screens' links differ.
        server.stop();
        assertTrue(sharedText(openWithoutANumber(BraridorNumberActivity.class)).contains("https://links.example/default\n"));
        assertTrue(sharedText(openWithoutANumber(LifePathActivity.class)).contains("https://links.example/lifepath\n"));
        assertTrue(sharedText(openWithoutANumber(RulingNumberActivity.class)).contains("https://share.example/default\n"));
    }

    @Test
    public void aReplyWithoutANumberLeavesTheNumberUnset() {
        server.stop();
        Gson gson = new Gson();
        BirthPathNumberActivity birthPath = openWithoutANumber(BirthPathNumberActivity.class);
        // The reply is parsed with Gson, as Retrofit's Gson converter would parse it. Its Data
        // list is empty, so there is no number to show.
        birthPath.onSuccess(gson.fromJson("{\"Data\":[]}", GetBirthpathBraridorResponse.class));
        assertEquals("", text(birthPath, R.id.compatibility_number));

        BraridorNumberActivity braridor = openWithoutANumber(BraridorNumberActivity.class);
        // Here Data carries a date but no number, and the number text stays empty.
        braridor.onSuccess(gson.fromJson("{\"Data\":{\"DateofBirth\":\"" + DOB + "\"}}", GetBraridorNumberResponse.class));
        assertEquals("", text(braridor, R.id.compatibility_number));

        LifePathActivity lifePath = openWithoutANumber(LifePathActivity.class);
        lifePath.onSuccess(gson.fromJson("{\"Data\":{\"DateofBirth\":\"" + DOB + "\"}}", GetLifePathBraridorResponse.class));
        assertEquals("", text(lifePath, R.id.compatibility_number));

        // One trait of eight: the others keep their empty numbers.
        SpecificTraitsActivity traits = openWithoutANumber(SpecificTraitsActivity.class);
        // Trait 8 with number 7 fills tv_sensibility_number with SEVEN; orientation_num_txt has no
        // entry in the reply.
        traits.onSuccess(gson.fromJson("{\"Data\":[{\"BraridorTraitId\":8,\"BraridorTraitNumber\":7,\"Prediction\":\"x\"}]}",
                GetBraridorTraitSummApiResponse.class));
        assertEquals("SEVEN", text(traits, R.id.tv_sensibility_number));
        assertEquals("", text(traits, R.id.orientation_num_txt));
    }
}
