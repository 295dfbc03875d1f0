/*
 * Follows MainActivity's daily, weekly and yearly tabs into their screens and checks what those
 * screens show. The daily test also takes the reminder service intent the daily screen starts. It
 * runs AlarmServicedailyhoroscopeEnglish with that intent and compares the alarm it schedules.
 * Expected dates are built from today with java.time, so the assertions hold on any day.
 */
package braridor.dailyprediction.horoscope;

import android.app.AlarmManager;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

import braridor.dailyprediction.horoscope.activity.DailyBraridorActivity;
import braridor.dailyprediction.horoscope.activity.MainActivity;
import braridor.dailyprediction.horoscope.activity.RulingNumberActivity;
import braridor.dailyprediction.horoscope.activity.WeeklyActivity;
import braridor.dailyprediction.horoscope.activity.YearlyBraridorActivity;
import braridor.dailyprediction.horoscope.notification.AlarmServicedailyhoroscopeEnglish;
import braridor.dailyprediction.horoscope.server.Numerology;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NumeroscopeTest extends ServerTestBase {

    private static MainActivity openOnTab(String tab) {
        StatusPreference.setlandingpage(RuntimeEnvironment.getApplication(), tab);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Joins the page titles with commas, for example "Yesterday, Today, Tomorrow" for three pages.
     */
    private static String titles(ViewPager pager) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.append(i == 0 ? "" : ", ").append(pager.getAdapter().getPageTitle(i));
        }
        return titles.toString();
    }

    @Test
    public void aDailyTileShowsItsThreeDaysSharesContinuesAndSetsThe0830Reminder() throws IOException {
        MainActivity main = openOnTab("1");
        // Tile four opens DailyBraridorActivity for 4 after a delay, so two seconds of looper time
        // pass before next looks for it.
        page(main, 1).findViewById(R.id.number_four).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        DailyBraridorActivity daily = next(main, DailyBraridorActivity.class);

        ViewPager pager = daily.findViewById(R.id.pager);
        assertEquals("Yesterday, Today, Tomorrow", titles(pager));
        // Page 1, Today, is current.
        assertEquals(1, pager.getCurrentItem());
        View today = page(daily, 1);
        assertEquals(data("daily.Today.4"), text(today, R.id.display_horoscope_text));
        assertEquals(data("ruling.4"), text(today, R.id.tv));
        today.findViewById(R.id.sharemyprediction_btn).performClick();
        // The chooser wraps the ACTION_SEND intent, whose text holds the day's prediction.
        Intent share = shadowOf(daily).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(data("daily.Today.4")));
        // Continue opens RulingNumberActivity for the same number 4.
        today.findViewById(R.id.continue_btn).performClick();
        assertEquals(data("ruling.4"), text(next(daily, RulingNumberActivity.class), R.id.compatibility_discription));

        // The visit also started the reminder service with a CREATE action and a startTime extra.
        Intent reminder = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("CREATE", reminder.getAction());
        long start = reminder.getLongExtra("startTime", 0);
        // startTime is the next 8:30 local time: truncating drops seconds, and the next line keeps
        // it within the coming 24 hours.
        assertEquals(LocalTime.of(8, 30), LocalDateTime.ofInstant(Instant.ofEpochMilli(start),
                ZoneId.systemDefault()).toLocalTime().truncatedTo(ChronoUnit.MINUTES));
        assertTrue(start > System.currentTimeMillis() && start <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
        // Running the service with that intent must schedule an alarm at exactly startTime.
        Robolectric.buildService(AlarmServicedailyhoroscopeEnglish.class, reminder).create().startCommand(0, 1);
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        assertEquals(start, shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void aWeeklyDateOfBirthShowsLastAndThisWeekOfItsRulingNumber() throws IOException {
        // The daily tab opens first; the pager is then moved to page 2, the weekly tab.
        MainActivity main = openOnTab("1");
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        page(main, 2).findViewById(R.id.dob_click).performClick();
        pickDate("15", "8", "1987"); // ruling number: 1+5+8+1+9+8+7 = 39 -> 12 -> 3
        awaitReplies();
        WeeklyActivity weekly = next(main, WeeklyActivity.class);

        ViewPager pager = weekly.findViewById(R.id.pager);
        assertEquals("Last Week, This Week", titles(pager));
        assertEquals(1, pager.getCurrentItem());
        // The pattern pads the day to two digits and always spells the month in English, whatever
        // the device locale.
        DateTimeFormatter day = DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale.ENGLISH);
        // with(DayOfWeek.MONDAY) stays inside the ISO week, so on a Sunday it moves back six days
        // and This Week runs from Monday to Sunday.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        View thisWeek = page(weekly, 1);
        assertEquals(data("weekly.CurrentWeek.3"), text(thisWeek, R.id.display_horoscope_text));
        assertEquals(day.format(monday) + " - " + day.format(monday.plusDays(6)), text(thisWeek, R.id.display_horoscope_date));
        assertEquals(data("ruling.3"), text(thisWeek, R.id.tv));
        View lastWeek = page(weekly, 0);
        assertEquals(data("weekly.PreviousWeek.3"), text(lastWeek, R.id.display_horoscope_text));
        // Last Week runs from the Monday seven days earlier to the Sunday just before this week's
        // Monday.
        assertEquals(day.format(monday.minusDays(7)) + " - " + day.format(monday.minusDays(1)),
                text(lastWeek, R.id.display_horoscope_date));
    }

    @Test
    public void aYearlyDateOfBirthShowsThisYearOfItsPersonalYearNumber() throws IOException {
        MainActivity main = openOnTab("3");
        page(main, 3).findViewById(R.id.dob_click).performClick();
        pickDate("25", "12", "1984");
        awaitReplies();
        YearlyBraridorActivity yearly = next(main, YearlyBraridorActivity.class);

        // The personal year number depends on the current year, so it is computed, and {year} in
        // the expected text is replaced with that year.
        int year = LocalDate.now().getYear();
        int number = Numerology.personalYear(LocalDate.of(1984, 12, 25), year);
        View page = page(yearly, 0);
        assertEquals(String.valueOf(year), text(page, R.id.display_horoscope_date));
        // The page splits the sentences over two texts; a single sentence goes to the second.
        assertTrue((text(page, R.id.display_horoscope_text_textone) + " " + text(page, R.id.display_horoscope_text_texttwo)).trim()
                .startsWith(data("year." + number).replace("{year}", String.valueOf(year))));
        assertEquals(data("ruling." + number), text(page, R.id.tv));
    }

    @Test
    public void aDailyVisitKeepsTheReminderNumberAnEarlierChoiceStored() {
        // A stored reminder number of 5 must survive a visit for 2: no reminder service starts and
        // 5 stays stored.
        StatusPreference.setNumeroNumber(RuntimeEnvironment.getApplication(), "5");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyBraridorActivity.class)
                .putExtra("numero_number", "2");
        Robolectric.buildActivity(DailyBraridorActivity.class, intent).setup();
        awaitReplies();

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals("5", StatusPreference.getNumeroNumber(RuntimeEnvironment.getApplication()));
    }
}
