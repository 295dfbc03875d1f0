/*
 * Shows the reminder settings screen for the user's stored number, where a toggle switches a daily
 * 08:30 notification alarm on or off. onCreate loads a banner ad, shows the number's word and
 * image, and restores the toggle from StatusPreference; onResume repeats that restore. Flipping
 * the toggle saves the new state and calls cancel(), then calls start() when switching on. On API
 * 24 and up, start() hands off to execute(), which schedules a broadcast to AlarmReceiver under
 * request code RQS_1, the same code cancel() uses to find it; older versions send CREATE or CANCEL
 * intents to a service instead.
 */
package braridor.dailyprediction.horoscope.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.notification.AlarmPrefrences;
import braridor.dailyprediction.horoscope.notification.AlarmReceiver;
import braridor.dailyprediction.horoscope.notification.AlarmServicedailyhoroscopeEnglish;
import braridor.dailyprediction.horoscope.notification.ReminderPickNumber;
import braridor.dailyprediction.horoscope.utils.ConnectionDetector;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

public class HoroscopeReminder extends AppCompatActivity implements View.OnClickListener {
    TextView sign_name, header_text;
    TextView timereminder_am, reminder_timeset, reminder_text;
    ImageButton backbutton;
    ToggleButton toggleButton;
    /**
     * numeroNumber is filled by SetImage from StatusPreference and selects the word and image
     * shown.
     */
    String zodiacsign, numeroNumber;
    boolean notificationstatus;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    Button button_ok;
    String horoscopestatus, status = "";
    AlarmPrefrences alrmpref;
    ImageView edit_sign;
    String time, notifytime, newtime;
    Context context;
    /**
     * onoff becomes "1" when the toggle is switched on and "0" when it is switched off.
     */
    String appid = "2", onoff = "1";
    LinearLayout edit_notificationtime;
    private ProgressDialog pDialog;
    String token;
    private int pickedHour;
    private int pickedMinute;
    private LinearLayout change_alarm_linear;


    /**
     * Request code shared by execute() and cancel(); both must use it with an AlarmReceiver intent
     * so that cancel() builds a PendingIntent that matches the scheduled one.
     */
    static final int RQS_1 = 1259;
    PendingIntent pendingIntent;
    /**
     * hours and minut are written only by the pre-API-24 branch of start().
     */
    int hours;
    int minut;

    // Sync the toggle with the stored alarm state
    @Override
    protected void onResume() {
        super.onResume();
        //getting toggel
        if (StatusPreference.getAlaarmToggel(this)) {
            // setChecked calls the change listener only when the checked state actually differs,
            // so a resume with an unchanged preference does not reschedule the alarm.
            toggleButton.setChecked(true);
        } else {
            toggleButton.setChecked(false);
        }
    }

    // Initializing variables
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder_screen);
        context = this;
        // Stores "1" as the landing-page marker each time this screen is created.
        StatusPreference.setlandingpage(HoroscopeReminder.this, "1");
        //banner ad
        AdView mAdView = findViewById(R.id.adView);
        // The "G" extra asks AdMob to serve only general-audience ads; any failure is printed so
        // the rest of the screen still sets up.
        try {
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "G");
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            mAdView.loadAd(adRequest);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // variable initialization
        sign_name = findViewById(R.id.sign_name);
        alrmpref = new AlarmPrefrences(this);
        backbutton = findViewById(R.id.backbutton);
        toggleButton = findViewById(R.id.horoscope_status);
        header_text = findViewById(R.id.header_text);
        edit_sign = findViewById(R.id.edit_sign);

        //Calling Image
        try {
            // Guarded because SetImage touches views and drawables, and an error there should not
            // stop onCreate.
            SetImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Getting time Notification
        notifytime = StatusPreference.getTimeSignNotification(HoroscopeReminder.this);

        // Checking internet connection
        cd = new ConnectionDetector(getApplicationContext());
        // Connectivity is checked only here at creation; the toggle's behaviour below depends on
        // this single result.
        isInternetPresent = cd.isConnectingToInternet();
        edit_notificationtime = findViewById(R.id.edit_notificationtime);
        header_text.setText("NUMEROSCOPE REMINDER");
        // Clearing all three texts makes the toggle show no on/off label.
        toggleButton.setText(null);
        toggleButton.setTextOn(null);
        toggleButton.setTextOff(null);
        edit_notificationtime.setOnClickListener(this);

        //getting alarm toggel
        if (StatusPreference.getAlaarmToggel(this)) {
            // Restored before the listener is attached, so this initial setChecked does not
            // trigger scheduling or a toast.
            toggleButton.setChecked(true);
        } else {
            toggleButton.setChecked(false);
        }
        // Without a connection at creation no listener is attached, so flipping the toggle changes
        // only its look and saves nothing to StatusPreference.
        if (cd.isConnectingToInternet()) {
            toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton b, boolean on) {
                    if (on) {
                        StatusPreference.setAlaarmToggel(HoroscopeReminder.this, true);
                        // Cancelling first clears any previously scheduled alarm before a new one
                        // is created, so switching on again replaces the alarm rather than adding
                        // another.
                        cancel();
                        start();
                        onoff = "1";
                        Toast.makeText(getApplicationContext(), "Alarm is ON", Toast.LENGTH_SHORT).show();

                    } else {
                        onoff = "0";
                        StatusPreference.setAlaarmToggel(HoroscopeReminder.this, false);
                        cancel();
                        Toast.makeText(getApplicationContext(), "Alarm is OFF", Toast.LENGTH_SHORT).show();

                    }
                }
            });
        } else {
            Toast.makeText(getApplicationContext(), "Internet Connection is not Available !", Toast.LENGTH_SHORT).show();
        }
        // buttons init. and handler
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Schedules the next 08:30 reminder, through AlarmManager on API 24 and up and through a
     * CREATE service intent below that.
     */
    public void start() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            execute();

        } else {
            hours = 8;
            minut = 30;
            Calendar currentCal = Calendar.getInstance();
            Calendar firingCal = (Calendar) currentCal.clone();

            firingCal.set(Calendar.HOUR_OF_DAY, hours); // At the hour you want to fire
            firingCal.set(Calendar.MINUTE, minut); // Particular minute
            firingCal.set(Calendar.SECOND, 0); // particular second
            firingCal.set(Calendar.MILLISECOND, 0);

            firingCal.getTime();

            // Example: at 09:15 today's 08:30 has passed, so firing moves to 08:30 tomorrow; at
            // 07:00 it stays at 08:30 today; at exactly 08:30:00.000 the times compare equal and
            // it also moves to tomorrow.
            if (firingCal.compareTo(currentCal) <= 0) {
                // The set Date/Time already passed
                firingCal.add(Calendar.DAY_OF_MONTH, 1);
            }
            Intent serviceIntent = new Intent(this, AlarmServicedailyhoroscopeEnglish.class);
            serviceIntent.putExtra("startTime", firingCal.getTimeInMillis());
            Intent notifyServiceIntent = new Intent(this, AlarmServicedailyhoroscopeEnglish.class);
            notifyServiceIntent.putExtra("startTime", firingCal.getTimeInMillis());
            notifyServiceIntent.setAction("CREATE");
            // The service receives the computed firing time in "startTime" together with the
            // CREATE action.
            startService(notifyServiceIntent);
        }

    }

    /**
     * Removes the daily reminder scheduled by start(), using the same API split.
     */
    public void cancel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // Built with the same request code and AlarmReceiver target as in execute(), so
            // AlarmManager treats it as the same alarm and cancels it.
            PendingIntent alarmIntent = PendingIntent.getBroadcast(this, RQS_1, new Intent(getApplicationContext(), AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
            if (alarm != null) {
                alarm.cancel(alarmIntent);
            }
        } else {
            // Unlike start(), this branch does not roll over to the next day, so "startTime" is
            // always 08:30 on the current date.
            Calendar firingCal = Calendar.getInstance();
            firingCal.set(Calendar.HOUR_OF_DAY, 8);
            firingCal.set(Calendar.MINUTE, 30);
            firingCal.set(Calendar.SECOND, 0); // particular second
            firingCal.set(Calendar.MILLISECOND, 0);

            Intent serviceIntentCancel = new Intent(this, AlarmServicedailyhoroscopeEnglish.class);
            serviceIntentCancel.putExtra("startTime", firingCal.getTimeInMillis());
            serviceIntentCancel.setAction("CANCEL");
            startService(serviceIntentCancel);
        }
    }


    @Override
    public void onClick(View v) {
        // Opens the number picker and closes this screen, so pressing back from the picker does
        // not return here.
        if (v.getId() == R.id.edit_notificationtime) {
            startActivity(new Intent(getApplicationContext(), ReminderPickNumber.class));
            finish();
        }
    }


    //Changing image of Signs
    public void SetImage() {
        // Maps the stored values "1" to "9" to a word and a drawable; null or any other value
        // leaves both views as the layout set them.
        numeroNumber = StatusPreference.getNumeroNumber((HoroscopeReminder.this));
        if (numeroNumber != null) {

            if (numeroNumber.equals("1")) {
                sign_name.setText("ONE");

                edit_sign.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_one));


            } else if (numeroNumber.equals("2")) {
                sign_name.setText("TWO");

                edit_sign.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_two));
            } else if (numeroNumber.equals("3")) {
                sign_name.setText("THREE");

                edit_sign.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_three));
            } else if (numeroNumber.equals("4")) {
                sign_name.setText("FOUR");

                edit_sign.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_four));
            } else if (numeroNumber.equals("5")) {
                sign_name.setText("FIVE");

                edit_sign.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_five));
            } else if (numeroNumber.equals("6")) {
                sign_name.setText("SIX");

                edit_sign.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_six));
            } else if (numeroNumber.equals("7")) {
                sign_name.setText("SEVEN");

                edit_sign.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_seven));
            } else if (numeroNumber.equals("8")) {
                sign_name.setText("EIGHT");

                edit_sign.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_eight));
            } else if (numeroNumber.equals("9")) {
                sign_name.setText("NINE");

                edit_sign.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_nine));
            }

        }
    }

    //Overriding onBackPressed Method
    @Override
    public void onBackPressed() {
        // Closes the screen the same way the header back button does.
        finish();
    }

    /**
     * Computes the next 08:30 from now and registers it with AlarmManager as a broadcast to
     * AlarmReceiver; only start() calls it, and only on API 24 and up.
     */
    private void execute() {
        AlarmManager mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT reuses any existing PendingIntent with request code RQS_1, so
        // scheduling again replaces the earlier alarm instead of adding a second.
        PendingIntent mAlarmIntent = PendingIntent.getBroadcast(HoroscopeReminder.this, RQS_1,
                new Intent(HoroscopeReminder.this, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);

        Calendar currentCal = Calendar.getInstance();

        Calendar firingCal = (Calendar) currentCal.clone();
        firingCal.set(Calendar.HOUR_OF_DAY, 8);
        firingCal.set(Calendar.MINUTE, 30);
        firingCal.set(Calendar.SECOND, 0);
        firingCal.set(Calendar.MILLISECOND, 0);

        firingCal.getTime();

        // The same rollover as in start(): a time at or before now, such as 08:30 when it is
        // 10:00, is moved one day ahead.
        if (firingCal.compareTo(currentCal) <= 0) {
            // The set Date/Time already passed
            firingCal.add(Calendar.DAY_OF_MONTH, 1);
        }
        // If the system returns no AlarmManager, nothing is scheduled and no error is shown.
        if (mAlarmManager != null) {
            // API 23 to 27 use an alarm-clock alarm, which the system does not defer in idle mode;
            // API 28 and up use an exact alarm that is also allowed while idle.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                mAlarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(firingCal.getTimeInMillis(), mAlarmIntent), mAlarmIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, firingCal.getTimeInMillis(), mAlarmIntent);
            }
        }
    }
}
