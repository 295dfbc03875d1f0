/*
 * Tests MainActivity's five-page ViewPager: the page it opens on, the buttons leading to other
 * screens and the back button that returns a child screen to its tab. It also checks the date
 * dialog on the four dated tabs, and that a tab left while its spinner shows starts nothing. The
 * landing page preference picks the first page, so tests set it before building the activity.
 */
package braridor.dailyprediction.horoscope;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import braridor.dailyprediction.horoscope.activity.AddReminder;
import braridor.dailyprediction.horoscope.activity.EditProfile;
import braridor.dailyprediction.horoscope.activity.MainActivity;
import braridor.dailyprediction.horoscope.activity.WeeklyActivity;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ServerTestBase {

    /**
     * The landing page is stored before the activity is built, and the built activity opens on
     * that page.
     */
    private static MainActivity openOnTab(String tab) {
        StatusPreference.setlandingpage(RuntimeEnvironment.getApplication(), tab);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void opensOnTheStoredTabOfFiveAndLeadsToEditProfileAndAddReminder() {
        MainActivity main = openOnTab("3");
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(3, pager.getCurrentItem());
        assertEquals("Yearly Numeroscope", pager.getAdapter().getPageTitle(3));
        assertEquals("CALCULATED FROM \n YOUR PERSONAL YEAR NUMBER", text(page(main, 3), R.id.text_new));

        main.findViewById(R.id.edit_profile_btn).performClick();
        next(main, EditProfile.class);
        main.findViewById(R.id.reminder_btn).performClick();
        next(main, AddReminder.class);
    }

    @Test
    public void aScreensBackButtonBringsMainActivityBackOnThatScreensTab() {
        // WeeklyActivity is started with number 4, the way the weekly tab opens it. Its back
        // button finishes it and starts MainActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeeklyActivity.class)
                .putExtra("numero_number", "4");
        WeeklyActivity weekly = Robolectric.buildActivity(WeeklyActivity.class, intent).setup().get();
        awaitReplies();

        weekly.findViewById(R.id.backbutton).performClick();
        assertTrue(weekly.isFinishing());
        MainActivity main = next(weekly, MainActivity.class);
        // Tab 2 is the weekly tab, so MainActivity comes back on page 2.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void everyTabsDateDialogRefusesNoDateAnInvalidAndAFutureDate() {
        MainActivity main = openOnTab("0");
        ViewPager pager = main.findViewById(R.id.pager);
        String thisYear = String.valueOf(LocalDate.now().getYear());
        // Tabs 0 to 3 each have a dob_click dialog; tab 4 takes its date through material_enterdob
        // and is checked elsewhere.
        for (int tab = 0; tab < 4; tab++) {
            pager.setCurrentItem(tab);
            // Idling the looper lets the pager create the newly current page before its view is
            // looked up.
            shadowOf(getMainLooper()).idle();
            page(main, tab).findViewById(R.id.dob_click).performClick();

            pickDate("DD", "MM", "YYYY");
            assertEquals("Please Select all fields.", ShadowToast.getTextOfLatestToast());
            pickDate("31", "4", "2001");
            assertEquals("Date is not valid", ShadowToast.getTextOfLatestToast());
            // The year list ends at this year, so the latest date it offers is the 31st of December.
            if (!LocalDate.now().equals(LocalDate.of(LocalDate.now().getYear(), 12, 31))) {
                pickDate("31", "12", thisYear);
                assertEquals("Date is not valid", ShadowToast.getTextOfLatestToast());
            }
            // After only refused dates, no reply may open a screen.
            awaitReplies();
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void aTabLeftDuringItsSpinnerOpensNothing() {
        // Tabs 0 to 3 start a screen from their number_one tile, and tab 4 from a date and its
        // birth path button. The activity is destroyed while the spinner shows, and after three
        // seconds of looper time nothing may have started.
        for (int tab = 0; tab < 5; tab++) {
            StatusPreference.setlandingpage(RuntimeEnvironment.getApplication(), String.valueOf(tab));
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            View page = page(main.get(), tab);
            if (tab < 4) {
                page.findViewById(R.id.number_one).performClick();
            } else {
                page.findViewById(R.id.material_enterdob).performClick();
                pickDate("14", "8", "1976");
                page.findViewById(R.id.birthpathnumber_click).performClick();
            }
            main.pause().stop().destroy();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertNull(shadowOf(main.get()).getNextStartedActivity());
        }
    }
}
