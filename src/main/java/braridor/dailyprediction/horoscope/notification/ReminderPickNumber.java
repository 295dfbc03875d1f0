/*
 * Lets the user set a daily numeroscope reminder by tapping a ruling number from 1 to 9, or by
 * entering a date of birth that a ruling-number API call turns into that number. Both routes put
 * the value in RullingNumber and then call nextActivity. nextActivity stores the number in
 * StatusPreference, schedules an 8:30 alarm, opens HoroscopeReminder and closes this screen. On
 * API 24 and above, execute sets the alarm through AlarmManager with a broadcast to AlarmReceiver;
 * below that, AlarmServicedailyhoroscopeEnglish is started with a CREATE action and the start time
 * in milliseconds. The date-of-birth path runs dialogboxDOB (or the SelectDateFragment picker),
 * then populateSetDate, then the API call, whose result arrives in onSuccess or onError.
 */
package braridor.dailyprediction.horoscope.notification;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;
import java.util.Date;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.activity.HoroscopeReminder;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getrulingnumber.GetRulingNumberApiResponseInterface;
import braridor.dailyprediction.horoscope.apicall.getrulingnumber.GetRulingNumberApicall;
import braridor.dailyprediction.horoscope.apicall.getrulingnumber.getrulingnumberbeandata.GetRulingNumberResponse;
import braridor.dailyprediction.horoscope.utils.ConnectionDetector;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

/**
 * Implements both callback interfaces that GetRulingNumberApicall reports to: showDialog and
 * hideDialog wrap the request with a spinner, and onSuccess and onError receive its outcome.
 */
public class ReminderPickNumber extends AppCompatActivity implements View.OnClickListener, MainViewInterface, GetRulingNumberApiResponseInterface {

    private ImageView number_one, number_two, number_three, number_four, number_five, number_six, number_seven, number_eight, number_nine;
    private ImageButton backbutton;
    /**
     * Static, so it holds the dialog built by the most recent time() call across instances of this
     * activity.
     */
    public static TimePickerDialog mTimePicker;
    private ProgressDialog pDialog;
    private String compatibility_number, number;
    /**
     * Birth date in month/day/year form, built by populateSetDate and sent to the ruling-number
     * request.
     */
    String dob;
    private EditText date_edittext, month_edittext, yearly_edittext;
    private TextView textdate, text_new, dob_click, dob_dateset, text_one, text_two, text_three, text_four, text_five, text_six, text_seven, text_eight, text_nine;
    TextView header_text, reminder_timeset;
    Button button_ok;
    private Button button_okn;
    /**
     * Reminder time on the 24-hour clock; time() fills these, and dialogbox reads them for the
     * am/pm suffix and the alarm time.
     */
    int pickedHour, pickedMinute;
    AlarmPrefrences alrmpref;

    /**
     * Raw text of the day, month and year fields of the birth-date dialog, used for its live
     * preview.
     */
    private String d, m, y;
    /**
     * dd, mm and yy are the integers parsed from those fields when OK is pressed; mm is 1-based
     * here.
     */
    private int dd, mm, yy, days;
    /**
     * newtime holds the 12-hour "h:mm" text built in time(); reminderTimeText is newtime with "
     * am" or " pm" appended.
     */
    String token, newtime, reminderTimeText;
    /**
     * Ruling number as a string, "1" to "9" from a tile or the API value from onSuccess;
     * nextActivity and dialogbox persist it.
     */
    String BirthPathNumber, RullingNumber;
    Context context;
    /**
     * Spinner shown during the API call. The local dialogs in dialogbox and dialogboxDOB use the
     * same name and hide this field inside those methods.
     */
    private ProgressDialog dialog;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    private GetRulingNumberApicall mGetRulingNumberApicall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.picknumber_reminder);
        // Kept so showDialog can build its ProgressDialog from the activity context rather than
        // the application context.
        context = ReminderPickNumber.this;
        AdView adView = findViewById(R.id.adView);

        // The "G" max_ad_content_rating extra goes to the AdMob adapter with the banner request;
        // if loading throws, the trace is printed and setup continues.
        try {
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "G");
            AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            adView.loadAd(request);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Writes "1" as the landing-page preference each time this screen is created.
        StatusPreference.setlandingpage(ReminderPickNumber.this, "1");
        cd = new ConnectionDetector(ReminderPickNumber.this);
        alrmpref = new AlarmPrefrences(this);
        backbutton = findViewById(R.id.backbuttonyyyy);
        header_text = findViewById(R.id.header_text);
        text_new = findViewById(R.id.text_new);
        dob_click = findViewById(R.id.dob_click);

        number_one = findViewById(R.id.number_one);
        number_two = findViewById(R.id.number_two);
        number_three = findViewById(R.id.number_three);
        number_four = findViewById(R.id.number_four);
        number_five = findViewById(R.id.number_five);
        number_six = findViewById(R.id.number_six);
        number_seven = findViewById(R.id.number_seven);
        number_eight = findViewById(R.id.number_eight);
        number_nine = findViewById(R.id.number_nine);
        number_nine = findViewById(R.id.number_nine);
        textdate = findViewById(R.id.textdate);
        number_one.setOnClickListener(this);
        number_two.setOnClickListener(this);
        number_three.setOnClickListener(this);
        number_four.setOnClickListener(this);
        number_five.setOnClickListener(this);
        number_six.setOnClickListener(this);
        number_seven.setOnClickListener(this);
        number_eight.setOnClickListener(this);
        number_nine.setOnClickListener(this);
        dob_click.setOnClickListener(this);
        backbutton.setOnClickListener(this);
        // These texts are set in code, so they replace whatever the layout defines.
        text_new.setText("CALCULATED FROM \n YOUR RULING NUMBER");
        dob_click.setText("Don't know your Ruling Number?");
        header_text.setText("NUMEROSCOPE REMINDER");

        token = StatusPreference.getTokenValuen(ReminderPickNumber.this);

    }

    //on Click Events
    @Override
    public void onClick(View v) {
        // Each number tile stores its own digit as a string and goes straight to nextActivity,
        // which finishes this screen. The date-of-birth link opens the manual entry dialog
        // instead.
        switch (v.getId()) {
            case R.id.backbuttonyyyy:
                finish();
                break;
            case R.id.number_one:
                RullingNumber = "1";
                nextActivity();
                break;
            case R.id.number_two:
                RullingNumber = "2";
                nextActivity();
                break;
            case R.id.number_three:
                RullingNumber = "3";
                nextActivity();
                break;
            case R.id.number_four:
                RullingNumber = "4";
                nextActivity();
                break;
            case R.id.number_five:
                RullingNumber = "5";
                nextActivity();
                break;
            case R.id.number_six:
                RullingNumber = "6";
                nextActivity();
                break;
            case R.id.number_seven:
                RullingNumber = "7";
                nextActivity();
                break;
            case R.id.number_eight:
                RullingNumber = "8";
                nextActivity();
                break;
            case R.id.number_nine:
                RullingNumber = "9";
                nextActivity();
                break;

            case R.id.dob_click:
                dialogboxDOB();
                break;
        }
    }

    /**
     * Expects a 1-based month: SelectDateFragment adds 1 to the picker month and dialogboxDOB
     * passes the typed month. No zero padding is added, so year 1990, month 7, day 4 becomes
     * "7/4/1990".
     */
    public void populateSetDate(int year, int month, int day) {
        textdate.setText(month + "/" + day + "/" + year);
        String text = textdate.getText().toString();
        // dob is read back from the label, so the request sends exactly the text the user sees.
        dob = textdate.getText().toString();
        // Built with the application context, and it replaces the detector made in onCreate.
        cd = new ConnectionDetector(getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();
        // The activity is passed for all three constructor arguments; it implements both callback
        // interfaces.
        mGetRulingNumberApicall = new GetRulingNumberApicall(ReminderPickNumber.this, this, ReminderPickNumber.this);

        // When offline only a toast appears. dialogboxDOB has already closed its dialog by then,
        // so the user must reopen it to retry.
        if (cd.isConnectingToInternet()) {
            mGetRulingNumberApicall.updateRulingNumber(dob);
        } else {
            Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_LONG).show();
        }
    }

    //Horoscope timing and reminder are shown in this dialog
    public void dialogbox() {
        // Built fresh on every call; the local name hides the progress-dialog field for the rest
        // of the method.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogbox);
        button_ok = dialog.findViewById(R.id.button_ok);
        reminder_timeset = dialog.findViewById(R.id.reminder_timeset);

        // pickedHour is still 24-hour while newtime is already 12-hour. For example, 15:05 gives
        // newtime "3:05" and shows "3:05 pm", 0:05 shows "12:05 am", and 12:30 shows "12:30 pm".
        if (pickedHour < 12) {
            reminderTimeText = newtime + " " + "am";
        } else {
            reminderTimeText = newtime + " " + "pm";
        }
        reminder_timeset.setText(reminderTimeText);
        // The time text and the number are saved before the dialog appears, so they persist even
        // if OK is never pressed.
        StatusPreference.setTimeNotification(ReminderPickNumber.this, reminderTimeText);
        StatusPreference.setNumeroNumber(ReminderPickNumber.this, RullingNumber);
        dialog.show();
        // Applied after show() so the dialog spans the full screen width.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toggle is written true and then read back, so the scheduling block runs
                // whenever the preference store returns what was just stored.
                StatusPreference.setAlaarmToggel(ReminderPickNumber.this, true);
                if (StatusPreference.getAlaarmToggel(ReminderPickNumber.this)) {
                    //Calendar
                    Calendar currentCal = Calendar.getInstance();
                    // Today at the picked hour and minute, keeping the current seconds. A time not
                    // later than now moves to tomorrow: at 09:00, a pick of 08:30 schedules 08:30
                    // the next day.
                    Calendar startTime = (Calendar) currentCal.clone();
                    startTime.set(Calendar.HOUR_OF_DAY, pickedHour);
                    startTime.set(Calendar.MINUTE, pickedMinute);
                    if (startTime.compareTo(currentCal) <= 0) {
                        startTime.add(Calendar.DATE, 1);
                    }

                    //Cancel previous alarm
                    Intent service = new Intent(ReminderPickNumber.this, AlarmServicedailyhoroscopeEnglish.class);
                    service.putExtra("startTime", startTime.getTimeInMillis());
                    service.setAction("CANCEL");
                    startService(service);

                    //Start Alarm Service
                    Intent service1 = new Intent(ReminderPickNumber.this, AlarmServicedailyhoroscopeEnglish.class);
                    service1.putExtra("startTime", startTime.getTimeInMillis());
                    service1.setAction("CREATE");
                    startService(service1);

                }

                // Finishing after starting HoroscopeReminder keeps this screen off the back stack.
                startActivity(new Intent(getApplicationContext(), HoroscopeReminder.class));
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * The reminder time here is fixed at 8:30; only the ruling number comes from the user.
     */
    public void nextActivity() {
        StatusPreference.setNumeroNumber(ReminderPickNumber.this, RullingNumber);
        StatusPreference.setAlaarmToggel(ReminderPickNumber.this, true);

        // API 24 and above schedule directly through AlarmManager in execute; older versions hand
        // the start time to the alarm service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            execute();
        } else {

            Calendar currentCal = Calendar.getInstance();
            Calendar startTime = (Calendar) currentCal.clone();
            // Seconds are set to zero but milliseconds are kept from the current instant. Unlike
            // execute, this branch also stores the fixed hour and minute as "8" and "30".
            startTime.set(Calendar.HOUR_OF_DAY, 8);
            try {
                startTime.set(Calendar.MINUTE, 30);
                startTime.set(Calendar.SECOND, 00);
            } catch (Exception e) {
                e.printStackTrace();
            }

            StatusPreference.setTimehours(ReminderPickNumber.this, "8");
            StatusPreference.setTimemin(ReminderPickNumber.this, "30");

            // At exactly 8:30 or later the alarm moves to the next day; for example, a tap at
            // 10:00 schedules 8:30 tomorrow.
            if (startTime.compareTo(currentCal) <= 0) {
                startTime.add(Calendar.DATE, 1);
            }

            //Start Alarm Service
            Intent service = new Intent(ReminderPickNumber.this, AlarmServicedailyhoroscopeEnglish.class);
            service.putExtra("startTime", startTime.getTimeInMillis());
            service.setAction("CREATE");
            startService(service);
            //Start Alarm Service
            Intent service1 = new Intent(ReminderPickNumber.this, AlarmServicedailyhoroscopeEnglish.class);
            service1.putExtra("startTime", startTime.getTimeInMillis());
            service1.setAction("CREATE");
            startService(service1);

        }
        // Both branches end here, so the user always lands on HoroscopeReminder and this screen
        // closes.
        startActivity(new Intent(getApplicationContext(), HoroscopeReminder.class));
        finish();
    }

    /**
     * Only nextActivity calls this, so it always schedules 8:30 with no user-chosen time.
     */
    private void execute() {


        AlarmManager alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Request code 100, the same AlarmReceiver intent and FLAG_UPDATE_CURRENT give the same
        // PendingIntent on every call. Setting an alarm with it replaces the earlier one instead
        // of adding another.
        PendingIntent alarmService = PendingIntent.getBroadcast(this, 100,
                new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);

        Calendar currentCal = Calendar.getInstance();
        Calendar startTime = (Calendar) currentCal.clone();

        // Every field down to milliseconds is cleared, so the target is exactly 8:30:00.000 on the
        // current day.
        startTime.set(Calendar.HOUR_OF_DAY, 8);
        startTime.set(Calendar.MINUTE, 30);
        startTime.set(Calendar.SECOND, 00);
        startTime.set(Calendar.MILLISECOND, 00);
        Date pickedDate = startTime.getTime();
        // Uses <= so a call at exactly 8:30:00.000 also rolls over to tomorrow.
        if (startTime.compareTo(currentCal) <= 0) {
            //  Today Set time passed, count to tomorrow
            startTime.add(Calendar.DATE, 1);
        }
        if (alarmMgr != null) {
            // setAlarmClock is used for API 23 to 27, and setExactAndAllowWhileIdle from API 28.
            // Since only nextActivity calls this method, and only on API 24 and above, the first
            // branch covers 24 to 27.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)) {
                // The broadcast PendingIntent serves both as the alarm action and as the
                // alarm-clock info intent.
                AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(startTime.getTimeInMillis(), alarmService);
                alarmMgr.setAlarmClock(alarmClockInfo, alarmService);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // With RTC_WAKEUP the time is wall-clock milliseconds and
                // the alarm wakes the device.
                alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startTime.getTimeInMillis(), alarmService);
            }

        }
    }

    @Override
    public void showDialog() {
        // A new ProgressDialog replaces the field on every call, so hideDialog can close only the
        // most recent one.
        dialog = new ProgressDialog(context);
        try {
            // setContentView comes after show() because ProgressDialog installs its own layout the
            // first time it is shown, which would replace a layout set earlier.
            dialog.show();
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (dialog.getWindow() != null) {
                // A transparent window background leaves only the custom spinner layout visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.progress_item_center);
            // The user can't dismiss the spinner; only hideDialog closes it.
            dialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideDialog() {
        // Does nothing before the first showDialog or when the spinner is already closed.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void onSuccess(GetRulingNumberResponse body) {
        // The API's number is turned into a string, and the flow then continues exactly as if the
        // matching tile had been tapped.
        RullingNumber = String.valueOf(body.getData().getRulingNumberId());
        nextActivity();
    }

    @Override
    public void onError(String error) {
        // Shows the error text and leaves the user on this screen to try again.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }


    /**
     * Non-static inner class, so its callbacks can call populateSetDate on the enclosing activity.
     * It offers a calendar picker whose date must not be in the future.
     */
    public class SelectDateFragment extends DialogFragment implements
            DatePickerDialog.OnDateSetListener {

        /**
         * DatePicker months are 0-based, and current month and day are compared on the same scale.
         * The order of checks is: a future year is invalid; a later month fails only in the
         * current year; a later day fails only in the current month of the current year. For
         * example, if today is day 10 of month index 4, day 12 of month index 4 this year is
         * rejected, but day 12 of month index 3 passes.
         */
        @Override
        public void onDateSet(DatePicker view, int yyyy, int mm,
                              int dd) {
            Calendar c = Calendar.getInstance();
            int currentYear = c.get(Calendar.YEAR);
            int currentMonth = c.get(Calendar.MONTH);
            int currentDay = c.get(Calendar.DAY_OF_MONTH);
            if (yyyy > currentYear) {
                Toast.makeText(getActivity(), "Date is not valid", Toast.LENGTH_SHORT).show();
            } else if (mm > currentMonth) {
                if (yyyy == currentYear) {
                    Toast.makeText(getActivity(), "Please Choose Past Date", Toast.LENGTH_SHORT).show();
                } else {
                    // +1 converts the picker month to the 1-based month that populateSetDate
                    // prints.
                    populateSetDate(yyyy, mm + 1, dd);
                }

            } else if (dd > currentDay) {
                if (mm >= currentMonth && yyyy >= currentYear) {
                    Toast.makeText(getActivity(), "Please Choose Past Date", Toast.LENGTH_SHORT).show();
                } else {
                    populateSetDate(yyyy, mm + 1, dd);
                }
            } else {
                populateSetDate(yyyy, mm + 1, dd);
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            // The picker opens on today's date.
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                    this, year, month,
                    day);

            TextView textView = new TextView(getActivity());
            textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            textView.setPadding(5, 3, 5, 3);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setBackgroundColor(Color.parseColor("#0f3645"));
            textView.setText("Select Your Date Of Birth");
            dialog.setCustomTitle(textView);
            dialog.show();
            return dialog;

        }
    }

    /**
     * Seeds the picker and the stored hour and minute with the current time, so the preferences
     * hold a time even if the user cancels.
     */
    public void time() {
        Calendar mcurrentTime = Calendar.getInstance();
        pickedHour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        pickedMinute = mcurrentTime.get(Calendar.MINUTE);

        String hours = String.valueOf(pickedHour);
        String min = String.valueOf(pickedMinute);

        StatusPreference.setTimehours(ReminderPickNumber.this, hours);
        StatusPreference.setTimemin(ReminderPickNumber.this, min);

        // The final true makes the picker use a 24-hour display, so selectedHour runs from 0 to
        // 23.
        mTimePicker = new TimePickerDialog(ReminderPickNumber.this, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                // The chosen time is saved in 24-hour form; only newtime below is converted.
                StatusPreference.setTimehours(ReminderPickNumber.this, String.valueOf(selectedHour));
                StatusPreference.setTimemin(ReminderPickNumber.this, String.valueOf(selectedMinute));
                timePicker.setCurrentHour(pickedHour);
                timePicker.setCurrentMinute(pickedMinute);
                int hour;
                pickedHour = selectedHour;
                pickedMinute = selectedMinute;
                // hour is used only for afternoon hours: 13 to 23 become 1 to 11 without padding.
                hour = selectedHour - 12;

                // Hour 0 becomes "12", and hours 1 to 12 are zero-padded. For example, 0:07 gives
                // "12:07", 8:05 gives "08:05", and 15:05 gives "3:05".
                if (pickedHour == 00) {
                    newtime = "12" + ":" + pad(selectedMinute);
                } else if (pickedHour < 13) {
                    newtime = pad(selectedHour) + ":" + pad(selectedMinute);
                } else {
                    newtime = hour + ":" + pad(selectedMinute);
                }
                // This listener is attached after a time is set, so only later changes on this
                // picker reach it; they overwrite pickedHour and pickedMinute.
                timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                        Toast.makeText(ReminderPickNumber.this, "OK Click...", Toast.LENGTH_SHORT).show();
                        pickedHour = hourOfDay;
                        pickedMinute = minute;
                        if (alrmpref.isAlarmSet()) {
                            if (pickedHour == Integer.parseInt(alrmpref.getAlarmDetails().get("hours")) && pickedMinute == Integer.parseInt(alrmpref.getAlarmDetails().get("min"))) {
                            }
                        }
                    }
                });
                // Must run after newtime and pickedHour are set, since dialogbox reads both to
                // build the reminder text.
                dialogbox();

            }
        }, pickedHour, pickedMinute, true);
        TextView textView = new TextView(ReminderPickNumber.this);
        textView.setText("Select time for reminder");
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setBackgroundColor(Color.parseColor("#0f3645"));
        textView.setPadding(5, 3, 5, 3);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        mTimePicker.setCustomTitle(textView);
        mTimePicker.show();
    }

    /**
     * Adds a leading zero only for single-digit values: 5 gives "05" and 12 stays "12". Callers
     * pass minutes 0 to 59 and hours 1 to 12.
     */
    public String pad(int c) {
        if (c > 9) {

            return Integer.toString(c);

        } else {
            return "0" + Integer.toString(c);

        }

    }

    /**
     * Needs dialogboxDOB to have run first, because it binds the three fields. The preview is day
     * first, unlike the month-first text from populateSetDate.
     */
    public void readDobFields() {

        d = date_edittext.getText().toString();
        m = month_edittext.getText().toString();
        y = yearly_edittext.getText().toString();
        dob_dateset.setText(d + "/" + m + "/" + y);

    }

    /**
     * Reads the fields fresh and returns true only when day, month and year are all non-empty. It
     * checks presence only, not whether the text is a valid number.
     */
    private boolean areDateFieldsFilled() {

        readDobFields();
        if (d != null && !d.isEmpty()) {
            if (m != null && !m.isEmpty()) {
                if (y == null || y.isEmpty()) {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    //Dialog Box For DOB
    public void dialogboxDOB() {
        // The fields below are rebound to this dialog's views each time it opens, so the watchers
        // and readDobFields always act on the latest dialog.
        final Dialog dialog = new Dialog(  ReminderPickNumber.this, R.style.MyMaterialTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dateofbirth_dialognew);
        date_edittext = dialog.findViewById(R.id.date_edittext);
        month_edittext = dialog.findViewById(R.id.month_edittext);
        yearly_edittext = dialog.findViewById(R.id.yearly_edittext);
        dob_dateset = dialog.findViewById(R.id.dob_dateset);
        button_okn = dialog.findViewById(R.id.button_ok);
        dialog.show();
        // Set after show() so the dialog takes the full screen width.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Every change rebuilds the D/M/Y preview from all three fields. d is only re-read when
        // the edited text is one or two characters long, but readDobFields re-reads every field
        // before OK validates.
        date_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    d = date_edittext.getText().toString();
                }
                m = month_edittext.getText().toString();
                y = yearly_edittext.getText().toString();
                dob_dateset.setText(d + "/" + m + "/" + y);

                if (s.length() == 2) {
                    d = date_edittext.getText().toString();
                }
                m = month_edittext.getText().toString();
                y = yearly_edittext.getText().toString();
                dob_dateset.setText(d + "/" + m + "/" + y);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same preview logic as the day watcher, but here the length check looks at the month
        // text, so d is refreshed when the month has one or two characters.
        month_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    d = date_edittext.getText().toString();
                }
                m = month_edittext.getText().toString();
                y = yearly_edittext.getText().toString();
                dob_dateset.setText(d + "/" + m + "/" + y);
                if (s.length() == 2) {
                    d = date_edittext.getText().toString();
                }
                m = month_edittext.getText().toString();
                y = yearly_edittext.getText().toString();
                dob_dateset.setText(d + "/" + m + "/" + y);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Here d is refreshed when the year text is one to four characters long; m and y are
        // re-read on every change.
        yearly_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    d = date_edittext.getText().toString();
                }
                m = month_edittext.getText().toString();
                y = yearly_edittext.getText().toString();
                dob_dateset.setText(d + "/" + m + "/" + y);
                if (s.length() == 2) {
                    d = date_edittext.getText().toString();
                }
                m = month_edittext.getText().toString();
                y = yearly_edittext.getText().toString();
                dob_dateset.setText(d + "/" + m + "/" + y);
                if (s.length() == 3) {
                    d = date_edittext.getText().toString();
                }
                m = month_edittext.getText().toString();
                y = yearly_edittext.getText().toString();
                dob_dateset.setText(d + "/" + m + "/" + y);
                if (s.length() == 4) {
                    d = date_edittext.getText().toString();
                }
                m = month_edittext.getText().toString();
                y = yearly_edittext.getText().toString();
                dob_dateset.setText(d + "/" + m + "/" + y);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Processing runs in order: all fields present, year and day bounds, February, the other
        // months' lengths, and finally not in the future. Each accepted path calls populateSetDate
        // and then dismisses the dialog. Each rejection shows a toast and keeps the dialog open
        // for correction.
        button_okn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (areDateFieldsFilled()) {
                    readDobFields();
                    dd = Integer.parseInt(date_edittext.getText().toString());
                    mm = Integer.parseInt(month_edittext.getText().toString());
                    yy = Integer.parseInt(yearly_edittext.getText().toString());

                } else {
                    Toast.makeText(getApplicationContext(), "All fields are required", Toast.LENGTH_LONG).show();
                    return;
                }
                final Calendar now = Calendar.getInstance();
                int yearCurrent = now.get(Calendar.YEAR);
                // +1 puts the current month on the same 1-based scale as the typed month.
                int monthCurrent = now.get(Calendar.MONTH) + 1;
                int dayCurrent = now.get(Calendar.DAY_OF_MONTH);
                int oddeven = mm % 2;
                if (oddeven == 0) {
                    days = 30;
                } else {
                    days = 31;
                }

                // Years up to and including 1901, and day 0, are rejected.
                if (yy > 1901 && dd > 0) {

                    // February is checked on its own: a year divisible by 4 allows days up to 29
                    // (dd < 30), and any other year allows up to 28 (dd < 29).
                    if (mm == 2) {

                        if (yy % 4 == 0) {
                            if (dd < 30) {
                                // The future-date checks follow the same order as
                                // SelectDateFragment, on 1-based months: a later year is invalid;
                                // a later month is rejected only in the current year; a later day
                                // only in the current month of the current year.
                                if (yy > yearCurrent) {
                                    Toast.makeText(dialog.getContext(), "Date is not valid", Toast.LENGTH_SHORT).show();
                                } else if (mm > monthCurrent) {
                                    if (yy == yearCurrent) {
                                        Toast.makeText(dialog.getContext(), "Please Choose Past Date", Toast.LENGTH_SHORT).show();
                                    } else {
                                        populateSetDate(yy, mm, dd);
                                        dialog.dismiss();
                                    }


                                } else if (dd > dayCurrent) {
                                    if (mm >= monthCurrent && yy >= yearCurrent) {
                                        Toast.makeText(dialog.getContext(), "Please Choose Past Date", Toast.LENGTH_SHORT).show();
                                    } else {
                                        populateSetDate(yy, mm, dd);
                                        dialog.dismiss();
                                    }

                                } else {
                                    populateSetDate(yy, mm, dd);
                                    dialog.dismiss();
                                }

                            } else {
                                Toast.makeText(dialog.getContext(), "Date is not valid", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (dd < 29) {
                                if (yy > yearCurrent) {
                                    Toast.makeText(dialog.getContext(), "Date is not valid", Toast.LENGTH_SHORT).show();
                                } else if (mm > monthCurrent) {
                                    if (yy == yearCurrent) {
                                        Toast.makeText(dialog.getContext(), "Please Choose Past Date", Toast.LENGTH_SHORT).show();
                                    } else {
                                        populateSetDate(yy, mm, dd);
                                        dialog.dismiss();
                                    }


                                } else if (dd > dayCurrent) {
                                    if (mm >= monthCurrent && yy >= yearCurrent) {
                                        Toast.makeText(dialog.getContext(), "Please Choose Past Date", Toast.LENGTH_SHORT).show();
                                    } else {
                                        populateSetDate(yy, mm, dd);
                                        dialog.dismiss();
                                    }


                                } else {
                                    populateSetDate(yy, mm, dd);
                                    dialog.dismiss();
                                }

                            } else {
                                Toast.makeText(dialog.getContext(), "Date is not valid", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (mm > 0 && mm < 13) {
                        // Up to July the odd months have 31 days, from August the even ones.
                        int i = (mm + mm / 8) % 2;
                        if (i == 0) {
                            // Months in the 30-day group accept days 1 to 30.
                            if (dd < 31) {

                                if (yy > yearCurrent) {
                                    Toast.makeText(dialog.getContext(), "Date is not valid", Toast.LENGTH_SHORT).show();
                                } else if (mm > monthCurrent) {
                                    if (yy == yearCurrent) {
                                        Toast.makeText(dialog.getContext(), "Please Choose Past Date", Toast.LENGTH_SHORT).show();
                                    } else {
                                        populateSetDate(yy, mm, dd);
                                        dialog.dismiss();
                                    }


                                } else if (dd > dayCurrent) {
                                    if (mm >= monthCurrent && yy >= yearCurrent) {
                                        Toast.makeText(dialog.getContext(), "Please Choose Past Date", Toast.LENGTH_SHORT).show();
                                    } else {
                                        populateSetDate(yy, mm, dd);
                                        dialog.dismiss();
                                    }

                                } else {
                                    populateSetDate(yy, mm, dd);
                                    dialog.dismiss();
                                }
                            } else {
                                Toast.makeText(dialog.getContext(), "Date is not valid", Toast.LENGTH_SHORT).show();
                            }
                        } else if (i == 1) {
                            // Months in the 31-day group accept days 1 to 31.
                            if (dd < 32) {
                                if (yy > yearCurrent) {
                                    Toast.makeText(dialog.getContext(), "Date is not valid", Toast.LENGTH_SHORT).show();
                                } else if (mm > monthCurrent) {
                                    if (yy == yearCurrent) {
                                        Toast.makeText(dialog.getContext(), "Please Choose Past Date", Toast.LENGTH_SHORT).show();
                                    } else {
                                        populateSetDate(yy, mm, dd);
                                        dialog.dismiss();
                                    }

                                } else if (dd > dayCurrent) {
                                    if (mm >= monthCurrent && yy >= yearCurrent) {
                                        Toast.makeText(dialog.getContext(), "Please Choose Past Date", Toast.LENGTH_SHORT).show();
                                    } else {
                                        populateSetDate(yy, mm, dd);
                                        dialog.dismiss();
                                    }

                                } else {
                                    populateSetDate(yy, mm, dd);
                                    dialog.dismiss();
                                }
                            } else {
                                Toast.makeText(dialog.getContext(), "Date is not valid", Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else {
                        // Reached for a month below 1 or above 12, since February is handled
                        // above.
                        Toast.makeText(dialog.getContext(), "Date is not valid", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(dialog.getContext(), "Date is not valid", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }
}
