/*
 * Covers the daily number reminder: picking or typing a number, the daily alarm, its notification,
 * and the screen the alarm opens. Tests reach HoroscopeReminder through AddReminder and
 * ReminderPickNumber, or start screens, the receiver and the service directly with
 * StatusPreference already set. They inspect Robolectric's shadows of AlarmManager,
 * NotificationManager and ConnectivityManager. theAlarm requires exactly one scheduled alarm aimed
 * at AlarmReceiver, and nextHalfPastEight gives the trigger time it must match. Tests that fetch
 * text or tokens wait on the local server through awaitReplies.
 */
package braridor.dailyprediction.horoscope;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.ToggleButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import braridor.dailyprediction.horoscope.activity.AddReminder;
import braridor.dailyprediction.horoscope.activity.HoroscopeReminder;
import braridor.dailyprediction.horoscope.activity.MainActivity;
import braridor.dailyprediction.horoscope.notification.AlarmActivity;
import braridor.dailyprediction.horoscope.notification.AlarmReceiver;
import braridor.dailyprediction.horoscope.notification.AlarmServicedailyhoroscopeEnglish;
import braridor.dailyprediction.horoscope.notification.ReminderPickNumber;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReminderTest extends ServerTestBase {
    /**
     * The channel id that posted notifications must use.
     */
    private static final String CHANNEL = "braridor.dailyprediction.horoscope.netway";
    private final Application app = RuntimeEnvironment.getApplication();

    private AlarmManager alarms() {
        return (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    }

    /** The next 08:30 from now. */
    private static long nextHalfPastEight() {
        // For example, at 09:00, today's 08:30 is not after now, so the result moves to 08:30
        // tomorrow. At exactly 08:30:00.000 it also moves, because after() is false for equal
        // times. At 07:00 it stays today.
        Calendar now = Calendar.getInstance();
        Calendar at = (Calendar) now.clone();
        at.set(Calendar.HOUR_OF_DAY, 8);
        at.set(Calendar.MINUTE, 30);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        if (!at.after(now)) {
            at.add(Calendar.DATE, 1);
        }
        return at.getTimeInMillis();
    }

    /** The one scheduled alarm, which must broadcast to AlarmReceiver. */
    private ScheduledAlarm theAlarm() {
        // Exactly one alarm is allowed, so scheduling twice fails the test.
        List<ScheduledAlarm> scheduled = shadowOf(alarms()).getScheduledAlarms();
        assertEquals(1, scheduled.size());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(scheduled.get(0).operation).getSavedIntent().getComponent().getClassName());
        return scheduled.get(0);
    }

    /** AddReminder, its button, then tile 7 in the picker. */
    private ReminderPickNumber pickSeven() {
        AddReminder add = Robolectric.buildActivity(AddReminder.class).setup().get();
        // The button leads to ReminderPickNumber, and tile 7 both stores the number and opens the
        // next screen.
        add.findViewById(R.id.Addreminder_btn).performClick();
        ReminderPickNumber pick = next(add, ReminderPickNumber.class);
        pick.findViewById(R.id.number_seven).performClick();
        return pick;
    }

    @Test
    public void aTileStoresTheNumberSchedulesTheNextHalfPastEightAndShowsTheNumber() {
        ReminderPickNumber pick = pickSeven();
        // The expected time is computed after the click, matching the day the app used.
        long at = nextHalfPastEight();
        assertEquals("7", StatusPreference.getNumeroNumber(pick));
        assertEquals(at, theAlarm().getTriggerAtMs());

        HoroscopeReminder reminder = next(pick, HoroscopeReminder.class);
        assertEquals("SEVEN", text(reminder, R.id.sign_name));
        // Picking a number turns the reminder on.
        assertTrue(((ToggleButton) reminder.findViewById(R.id.horoscope_status)).isChecked());
    }

    /** Types day, month and year into the open date dialog and presses OK. */
    private static void typeDate(String day, String month, String year) {
        // This dialog has typed EditText fields, unlike the spinners that pickDate uses.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.date_edittext)).setText(day);
        ((EditText) dialog.findViewById(R.id.month_edittext)).setText(month);
        ((EditText) dialog.findViewById(R.id.yearly_edittext)).setText(year);
        dialog.findViewById(R.id.button_ok).performClick();
        // The ruling number comes from the server, so its reply must arrive before the next screen
        // is checked.
        awaitReplies();
    }

    @Test
    public void aTypedDateGetsItsRulingNumberFromTheServer() {
        ReminderPickNumber pick = Robolectric.buildActivity(ReminderPickNumber.class).setup().get();
        pick.findViewById(R.id.dob_click).performClick();
        // The digits are summed, then the sum's digits, until one digit remains.
        typeDate("25", "12", "1985");

        // 2+5+1+2+1+9+8+5 = 33, 3+3 = 6
        HoroscopeReminder reminder = next(pick, HoroscopeReminder.class);
        assertEquals("SIX", text(reminder, R.id.sign_name));
        assertEquals("6", StatusPreference.getNumeroNumber(reminder));
    }

    @Test
    public void aTypedDateMustBeARealDayOfItsMonth() {
        ReminderPickNumber pick = Robolectric.buildActivity(ReminderPickNumber.class).setup().get();
        pick.findViewById(R.id.dob_click).performClick();
        // The cases are the 31st of September (which has 30 days), day 0 and month 0. Each must be
        // rejected.
        for (String[] date : new String[][] {{"31", "9", "1985"}, {"0", "5", "1985"}, {"5", "0", "1985"}}) {
            ShadowToast.reset();
            typeDate(date[0], date[1], date[2]);
            assertEquals("Date is not valid", ShadowToast.getTextOfLatestToast());
        }
        // No rejected date may open a screen.
        assertNull(shadowOf(pick).getNextStartedActivity());

        // August has 31 days, so the 31st is accepted.
        typeDate("31", "8", "1985");
        // 3+1+8+1+9+8+5 = 35, 3+5 = 8
        assertEquals("EIGHT", text(next(pick, HoroscopeReminder.class), R.id.sign_name));
    }

    @Test
    public void theToggleSetsTheReminderAndCancelsIt() {
        // A stored number is present so that the screen has one to remind about.
        StatusPreference.setNumeroNumber(app, "7");
        HoroscopeReminder reminder = Robolectric.buildActivity(HoroscopeReminder.class).setup().get();
        ToggleButton toggle = reminder.findViewById(R.id.horoscope_status);

        // The first click turns the reminder on and schedules the next 08:30.
        toggle.performClick();
        long at = nextHalfPastEight();
        assertTrue(StatusPreference.getAlaarmToggel(reminder));
        assertEquals(at, theAlarm().getTriggerAtMs());

        // The second click turns it off and must cancel the alarm, leaving none.
        toggle.performClick();
        assertFalse(StatusPreference.getAlaarmToggel(reminder));
        assertTrue(shadowOf(alarms()).getScheduledAlarms().isEmpty());
    }

    @Test
    public void theAlarmPostsANotificationThatOpensMainActivityOnlyWhileTheReminderIsOn() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With the toggle unset, the receiver posts nothing.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        assertEquals(0, shadowOf(manager).size());

        StatusPreference.setAlaarmToggel(app, true);
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(CHANNEL, posted.get(0).getChannelId());
        // The channel must exist, not just be named on the notification.
        assertNotNull(manager.getNotificationChannel(CHANNEL));
        // Tapping the notification must open MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void alarmActivityRefreshesTheTokenShowsTodaySetsTheNextAlarmAndLeadsToTheReminder() throws IOException {
        // Starting from a known token shows that the screen replaced it with a new one.
        StatusPreference.setTokenValuen(app, "old-token");
        StatusPreference.setNumeroNumber(app, "4");
        StatusPreference.setAlaarmToggel(app, true);
        AlarmActivity alarm = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        long at = nextHalfPastEight();
        awaitReplies();

        assertNotNull(StatusPreference.getTokenValuen(alarm));
        assertNotEquals("old-token", StatusPreference.getTokenValuen(alarm));
        // Today's text for the stored number 4 comes from the server.
        assertEquals(data("daily.Today.4"), text(alarm, R.id.display_horoscope_text));
        // Opening the alarm screen schedules the next 08:30 again.
        assertEquals(at, theAlarm().getTriggerAtMs());

        alarm.findViewById(R.id.turnoff_alarm).performClick();
        next(alarm, HoroscopeReminder.class);
    }

    @Test
    public void alarmActivityOpenedOfflineShowsTheNoInternetPanelAndItsRefreshLoadsToday() throws IOException {
        StatusPreference.setNumeroNumber(app, "4");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored. Setting null makes the app see no
        // connection.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AlarmActivity alarm = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        assertTrue(shown(alarm.findViewById(R.id.no_internet_linear)));
        // With no connection, this toast appears instead of ProfileTest's slow-connection toast.
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());

        // The network is restored so that the refresh can fetch today's text.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        alarm.findViewById(R.id.refresh_content_imageview).performClick();
        awaitReplies();
        assertEquals(data("daily.Today.4"), text(alarm, R.id.display_horoscope_text));
    }

    @Test
    public void theServiceCreatesADailyAlarmFromStartTimeAndCancelsIt() {
        // The start time is an hour ahead so that it lies in the future.
        long start = System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR;
        Intent create = new Intent(app, AlarmServicedailyhoroscopeEnglish.class)
                .setAction("CREATE").putExtra("startTime", start);
        Robolectric.buildService(AlarmServicedailyhoroscopeEnglish.class, create).create().startCommand(0, 1);
        ScheduledAlarm alarm = theAlarm();
        // The trigger is exactly startTime, repeating once per INTERVAL_DAY.
        assertEquals(start, alarm.getTriggerAtMs());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        Intent cancel = new Intent(app, AlarmServicedailyhoroscopeEnglish.class).setAction("CANCEL");
        // A new service instance handles CANCEL, and the alarm list must end up empty.
        Robolectric.buildService(AlarmServicedailyhoroscopeEnglish.class, cancel).create().startCommand(0, 2);
        assertTrue(shadowOf(alarms()).getScheduledAlarms().isEmpty());
    }
}
