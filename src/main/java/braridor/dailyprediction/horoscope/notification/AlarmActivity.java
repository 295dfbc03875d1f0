/*
 * Shows the screen an alarm opens: today's date, the stored ruling number with its image, and
 * today's prediction text, with a banner ad rated G. In onCreate it sets the next 8:30 alarm when
 * the alarm toggle is on, then, if online, calls the start-up API with the stored token. Its
 * success callback saves the refreshed token and only then requests the daily prediction, whose
 * callback writes today's text and date into fields that the share button reuses. Two AsyncTask
 * classes form a second chain, token refresh then prediction, and share the pDialog field; errors
 * switch between the main layout and the no-internet panel.
 */
package braridor.dailyprediction.horoscope.notification;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.activity.HoroscopeReminder;
import braridor.dailyprediction.horoscope.activity.MainActivity;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.apprefreshtoken.AppStartUpApicall;
import braridor.dailyprediction.horoscope.apicall.apprefreshtoken.AppStartUpResponseInterface;
import braridor.dailyprediction.horoscope.apicall.apprefreshtoken.appstartupbeandata.AppstartUpApiResponse;
import braridor.dailyprediction.horoscope.apicall.getdailynumerology.GetDailyBraridorApicall;
import braridor.dailyprediction.horoscope.apicall.getdailynumerology.GetDailyBraridorApiresponseInterface;
import braridor.dailyprediction.horoscope.apicall.getdailynumerology.getdilynumerologybeandata.DatumDailyBraridor;
import braridor.dailyprediction.horoscope.apicall.getdailynumerology.getdilynumerologybeandata.GetDailyBraridorResponse;
import braridor.dailyprediction.horoscope.utils.ConnectionDetector;
import braridor.dailyprediction.horoscope.utils.DailyNumeroEnum;
import braridor.dailyprediction.horoscope.utils.ServiceProcessor;
import braridor.dailyprediction.horoscope.utils.ServiceProcessor_noheader;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the listener for the four buttons and as the callback target for both API helpers:
 * showDialog and hideDialog, one onSuccess overload per response type, and a shared onError.
 */
public class AlarmActivity extends Activity implements View.OnClickListener, MainViewInterface, GetDailyBraridorApiresponseInterface, AppStartUpResponseInterface {

    AppCompatButton go_toapp,turnoff_alarm;
    ImageView image_horoscope;
    TextView zodiac_sign_text,header_text,dateofbirth_tv,display_horoscope_text;
    Button share;
    Button cross;
    /**
     * Ruling number as a string from StatusPreference; SetImage only recognises the exact values
     * "1" to "9".
     */
    String numeroNumber;
    Boolean isInternetPresent = false;
    ConnectionDetector cd;
    /**
     * Date string of today's prediction, set by a prediction callback; null until one arrives, so
     * a share before then puts the word "null" into the text.
     */
    String todaydate;
    Context context;
    URL url;
    String formattedDate;
    /**
     * Progress dialog of the two AsyncTask classes, kept apart from the dialog field that the API
     * helper callbacks use.
     */
    private ProgressDialog pDialog;
    /**
     * Latest refreshed token; it is also written to StatusPreference right after it is set.
     */
    String Token;
    /**
     * Today's prediction as HTML text, set next to todaydate and used both on screen and in the
     * shared text.
     */
    String today;
    private ProgressDialog dialog;
    private GetDailyBraridorApicall mGetDailyBraridorApicall;
    private LinearLayout mMainRelativeLayout, mNoInternetLinear;
    private AppStartUpApicall appStartUpApicall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature has to be requested before setContentView, or the window rejects
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alarm_main);
        context = this;
        mMainRelativeLayout = findViewById(R.id.main);
        mNoInternetLinear = findViewById(R.id.no_internet_linear);
        ImageView mRefreshImageView = findViewById(R.id.refresh_content_imageview);
        // The refresh icon only retries the daily prediction request; it does not repeat the
        // start-up call.
        mRefreshImageView.setOnClickListener(onRefreshIconClick());
       // The next 8:30 alarm is set only while the alarm toggle is on, from API 24.
       if(StatusPreference.getAlaarmToggel(AlarmActivity.this)){
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
               execute();
           }

       }


        AdView mAdView = findViewById(R.id.adView);
        try {
            Bundle extras = new Bundle();
            // Limits the ads in this request to the G content rating.
            extras.putString("max_ad_content_rating", "G");
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //ad code ends here.

        display_horoscope_text = findViewById(R.id.display_horoscope_text);

        cd = new ConnectionDetector(getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();
        // Read once here; later requests and the share text all use this same value.
        numeroNumber = StatusPreference.getNumeroNumber(AlarmActivity.this);
        // Created even when offline, because the refresh listener calls updateDailyBraridor on
        // this field.
        mGetDailyBraridorApicall = new GetDailyBraridorApicall(this,AlarmActivity.this,this);
        appStartUpApicall = new AppStartUpApicall(this, AlarmActivity.this, this);
        if (isInternetPresent) {

            // Connectivity is checked a second time just before the call; if it dropped in
            // between, the same panel and toast as the offline branch appear.
            if (cd.isConnectingToInternet()) {
                String token = StatusPreference.getTokenValuen(this);
                // Sends the stored token, the fixed value "7" and this build's version code; on
                // success onSuccess(AppstartUpApiResponse) chains to the prediction request.
                appStartUpApicall.updateAppStartUp(token, "7",String.valueOf(getAppCurrentVersionId()));

            } else {
                mNoInternetLinear.setVisibility(View.VISIBLE);
                Toast.makeText(AlarmActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();

            }

        } else {
            mNoInternetLinear.setVisibility(View.VISIBLE);
            Toast.makeText(AlarmActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
        }

        // These views are looked up after the request has started; display_horoscope_text was
        // found earlier because the prediction callback writes to it.
        zodiac_sign_text = findViewById(R.id.zodiac_sign_text);
        dateofbirth_tv = findViewById(R.id.dateofbirth_tv);
        header_text = findViewById(R.id.header_text);
        share = findViewById(R.id.share_rem);
        image_horoscope = findViewById(R.id.image_horoscope);
        cross = findViewById(R.id.cross);
        go_toapp = findViewById(R.id.go_toapp_new);
        turnoff_alarm = findViewById(R.id.turnoff_alarm);

        share.setOnClickListener(this);
        cross.setOnClickListener(this);
        go_toapp.setOnClickListener(this);
        turnoff_alarm.setOnClickListener(this);

        // Month comes first, then day, both two digits, then a four-digit year, using the default
        // locale. BraridorAsync sends this string as "Date".
        SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
        formattedDate = df.format(Calendar.getInstance().getTime());
        StatusPreference.setlandingpage(AlarmActivity.this,"1");

        // The view named zodiac_sign_text shows the formatted date, not a sign.
        zodiac_sign_text.setText(formattedDate);
        // If numeroNumber is null, the equals call in SetImage throws. The catch lets onCreate
        // finish with the number label and image left empty.
        try {
            SetImage();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Matches the ruling number by exact string, so "01", " 1" or "10" match no branch and the
     * label and image stay as the layout defines them.
     */
    public void SetImage(){
       if (numeroNumber.equals("1")) {
            dateofbirth_tv.setText("RULING NUMBER ONE");
            image_horoscope.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_one));

        } else if (numeroNumber.equals("2")) {
            dateofbirth_tv.setText("RULING NUMBER TWO");
            image_horoscope.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_two));

        } else if (numeroNumber.equals("3")) {
            dateofbirth_tv.setText("RULING NUMBER THREE");
            image_horoscope.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_three));

        } else if (numeroNumber.equals("4")) {
            dateofbirth_tv.setText("RULING NUMBER FOUR");
            image_horoscope.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_four));

        } else if (numeroNumber.equals("5")) {
            dateofbirth_tv.setText("RULING NUMBER FIVE");
            image_horoscope.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_five));

        } else if (numeroNumber.equals("6")) {
            dateofbirth_tv.setText("RULING NUMBER SIX");
            image_horoscope.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_six));

        } else if (numeroNumber.equals("7")) {
            dateofbirth_tv.setText("RULING NUMBER SEVEN");
            image_horoscope.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_seven));

        } else if (numeroNumber.equals("8")) {
            dateofbirth_tv.setText("RULING NUMBER EIGHT");
            image_horoscope.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_eight));

        } else if (numeroNumber.equals("9")) {
            dateofbirth_tv.setText("RULING NUMBER NINE");
            image_horoscope.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_nine));

        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id; a view without a matching branch does nothing.
        int i = v.getId();
        if(i == R.id.go_toapp_new){
            startActivity(new Intent(AlarmActivity.this, MainActivity.class));
            // finish after starting MainActivity, so Back from the main screen does not return
            // here.
            finish();

        }
        else if (i == R.id.cross) {
            finish();

        }
        else if (i == R.id.share_rem) {
            Intent intent = new Intent();
            try {
                // Rebuilt on each tap; if the constructor throws, url keeps its earlier value, or
                // null, which prints as "null".
                url = new URL("https://share-link.example/daily");
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Daily Numeroscope");
            // With ruling number "5" the text begins "Ruling No. 5 Daily Numeroscope for ", then
            // the prediction date, " - " and the raw prediction HTML.
            intent.putExtra(Intent.EXTRA_TEXT, "Ruling No. " + numeroNumber + " Daily Numeroscope" + " for " + todaydate + " - " + today
                    + " \nCheck yours at: "+url+"\n" + "Copyright © Braridor App");
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, "Share via"));
        }
        else if (i == R.id.turnoff_alarm) {
            // Opens the reminder settings screen and closes this one.
            startActivity(new Intent(AlarmActivity.this, HoroscopeReminder.class));
            finish();


        }
    }

    @Override
    public void showDialog() {
        // A new dialog replaces the field on each call, so hideDialog can only dismiss the one
        // created last.
        dialog = new ProgressDialog(context);
        try {
            // The dialog is shown first and styled afterwards; any exception, such as a window
            // token error, is logged so the request still goes ahead.
            dialog.show();
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.progress_item_center);
            dialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideDialog() {
        // Safe to call with no dialog yet created, or after it was already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public void onSuccess(GetDailyBraridorResponse getDailyBraridorResponse) {
        // Any successful reply hides the no-internet panel, even if it holds no entry for today.
        mNoInternetLinear.setVisibility(View.GONE);
        mMainRelativeLayout.setVisibility(View.VISIBLE);
        List<DatumDailyBraridor> mDatumDailyBraridorList = getDailyBraridorResponse.getData();

        for(DatumDailyBraridor mDatumDailyBraridor : mDatumDailyBraridorList){
            // Frequencies are compared without case to the enum ids; an entry that matches none of
            // the three is ignored.
            if(mDatumDailyBraridor.getFrequency().equalsIgnoreCase(DailyNumeroEnum.Yesterday.getdailyId())){
                // only today's prediction is shown here
            }else if(mDatumDailyBraridor.getFrequency().equalsIgnoreCase(DailyNumeroEnum.Today.getdailyId())){
                // If the list has several Today entries, the last one wins, because each one
                // overwrites today, todaydate and the text.
                today = mDatumDailyBraridor.getPrediction();
                todaydate = mDatumDailyBraridor.getPredictionDate().getDateStr();
                display_horoscope_text.setText(Html.fromHtml(today));


            }else if(mDatumDailyBraridor.getFrequency().equalsIgnoreCase(DailyNumeroEnum.Tomorrow.getdailyId())){
                // only today's prediction is shown here

            }

        }
    }

    @Override
    public void onSuccess(AppstartUpApiResponse appstartUpApiResponse) {
        // The refreshed token is written to preferences before the prediction request starts, so
        // it is already stored when that request runs.
        Token = appstartUpApiResponse.getData().getRefereshToken().getRefreshedToken();
        StatusPreference.setTokenValuen(AlarmActivity.this, Token);
        // The first argument is null; the ruling number read in onCreate is passed as it stands.
        mGetDailyBraridorApicall.updateDailyBraridor(null, numeroNumber);

    }


    @Override
    public void onError(String ErrorMessage) {
        Toast.makeText(getApplicationContext(), ErrorMessage, Toast.LENGTH_LONG).show();
        // Only this exact text, ignoring case, switches to the no-internet panel; any other error
        // message keeps the main layout visible after the toast.
        if(ErrorMessage.equalsIgnoreCase("Internet connection is slow please try again.")) {
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);

        }else {
            mNoInternetLinear.setVisibility(View.GONE);
            mMainRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen the same way the cross button does.
        finish();
    }

    protected int getAppCurrentVersionId() {
        // Stays 0 if the package manager cannot find this app's own package.
        int versionCode = 0;
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = pInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
   // .........................On refresh click................................

    private View.OnClickListener onRefreshIconClick() {
        // Uses the current numeroNumber and does not re-read preferences; when offline it only
        // shows a toast.
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (cd.isConnectingToInternet()) {
                    mGetDailyBraridorApicall.updateDailyBraridor(null, numeroNumber);
                } else {
                    Toast.makeText(AlarmActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    /**
     * Posts the stored token without headers. When ResponseCode is 1, it saves the new token and
     * then starts BraridorAsync.
     */
    class RefereshAsync extends AsyncTask<String, String, String> {
        /**
         * Raw reply kept for the background step; success is never assigned.
         */
        String response;
        int success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // pDialog is shared with BraridorAsync. This task closes its dialog before the
            // chained task replaces the field, so the two dialogs never overlap.
            pDialog = new ProgressDialog(AlarmActivity.this);

            try {
                pDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when show failed, since only show is inside the try.
            pDialog.setProgressStyle(pDialog.STYLE_SPINNER);
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            pDialog.setContentView(R.layout.progress_item);
            pDialog.setCancelable(false);


        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread; the body is the single key "Token" holding the stored
            // token, posted to the MainService plus RefeshToken resource URL.
            JSONObject innerObj = new JSONObject();

            try {
                String url = getResources().getString(R.string.MainService)
                        + getResources().getString(R.string.RefeshToken);
                innerObj.put("Token", StatusPreference.getTokenValuen(AlarmActivity.this));
                response = ServiceProcessor_noheader.postService(AlarmActivity.this, innerObj, url);
                return response;
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, network or JSON, returns null, which onPostExecute reports as a
                // connection problem.
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {

            try {
                // Dismissed before the reply is parsed, so the chained task can reuse pDialog
                // without two dialogs open.
                pDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (result == null) {
                Toast.makeText(AlarmActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
            } else {

                try {
                    JSONObject jobj = new JSONObject(result);

                    // A missing ResponseCode, Token or ResponseMsg key throws a JSONException that
                    // is only logged, so the user sees nothing.
                    if (jobj.getInt("ResponseCode") == 1) {
                        Token = jobj.getString("Token");
                        StatusPreference.setTokenValuen(AlarmActivity.this, Token);

                        // Started from onPostExecute on the main thread, only after the new token
                        // is saved.
                        new BraridorAsync().execute();

                    } else {
                        Toast.makeText(AlarmActivity.this, jobj.getString("ResponseMsg"), Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Posts the ruling number and formattedDate to the MainService plus AlarmNumeroscope URL
     * through ServiceProcessor, and shows today's prediction from the reply.
     */
    class BraridorAsync extends AsyncTask<String, String, String> {

        String response;
        int success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(AlarmActivity.this);

            try {
                pDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            pDialog.setProgressStyle(pDialog.STYLE_SPINNER);
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            pDialog.setContentView(R.layout.progress_item);
            pDialog.setCancelable(false);


        }

        @Override
        protected String doInBackground(String... params) {
            JSONObject innerObj = new JSONObject();

            try {
                String url = getResources().getString(R.string.MainService)
                        + getResources().getString(R.string.AlarmNumeroscope);

                innerObj.put("RullingNumber", numeroNumber);
                innerObj.put("Date", formattedDate);
                // This call uses ServiceProcessor, while the refresh task uses
                // ServiceProcessor_noheader.
                response = ServiceProcessor.postService(AlarmActivity.this,innerObj,url);
                return response;

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {

            try {
                pDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (result == null) {
                Toast.makeText(AlarmActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
            } else {

                try {
                    JSONObject jobj = new JSONObject(result);

                    // DailyBraridorDetails is read as a string and parsed a second time as a JSON
                    // array.
                    JSONArray resultarray = new JSONArray(jobj.getString("DailyBraridorDetails"));

                    for (int i = 0; i < resultarray.length(); i++) {
                        // ResponseCode is checked inside the loop, so an empty array shows neither
                        // text nor an error message, whatever the code is.
                        if (jobj.getInt("ResponseCode") == 1) {

                            // Each element overwrites today and todaydate, so the last element
                            // decides what is shown and shared.
                            today = resultarray.getJSONObject(i).getString("TodayPrediction");
                            todaydate = resultarray.getJSONObject(i).getString("TodayDate");
                            display_horoscope_text.setText(Html.fromHtml(today));

                        } else {
                            Toast.makeText(AlarmActivity.this, jobj.getString("ResponseMsg"), Toast.LENGTH_LONG).show();
                        }
                    }



                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }
    }
    /**
     * Schedules a single broadcast to AlarmReceiver at the next 8:30 device-local time;
     * AlarmReceiver opens this activity below API 29, and onCreate then sets the following day's
     * alarm.
     */
    private void execute() {
        //initialize the AlarmManager ,Calendar,PendingIntent
        AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // A fixed request code with FLAG_UPDATE_CURRENT makes every call update the same
        // PendingIntent, so opening the screen again replaces the pending alarm instead of adding
        // another.
        int UNIQUE_ID = 100;
        Intent intent = new Intent(AlarmActivity.this, AlarmReceiver.class);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(AlarmActivity.this, UNIQUE_ID, intent,PendingIntent.FLAG_UPDATE_CURRENT);
        // set up calendar
        // Here alarm will be executed at 8:30 A.M System local time is considered
        final Calendar calNow = Calendar.getInstance();
        // Cloned so calNow keeps the current time for the comparison below.
        Calendar calSet = (Calendar) calNow.clone();
        final int hr = 8;
        final int min = 30;
        // Opened at 9:00, 8:30 today has passed and the alarm goes to 8:30 tomorrow; at 8:00 it
        // goes to 8:30 today; at exactly 8:30:00.000 the comparison is equal, so it still moves to
        // tomorrow.
        calSet.set(Calendar.HOUR_OF_DAY, hr);
        calSet.set(Calendar.MINUTE, min);
        calSet.set(Calendar.SECOND, 0);
        calSet.set(Calendar.MILLISECOND, 0);
        // Makes the calendar compute its time from the fields just set; the returned value is not
        // used.
        calSet.getTime();
        // if calendar is set behind current time then it will add one more day
        if (calSet.compareTo(calNow) <= 0) {
            // Today Set time passed, count to Add 1 days.
            calSet.add(Calendar.DATE, 1);
        }
// set the alarm
        if (alarmMgr != null) {

            // setAlarmClock covers API 23 to 27 and fires even in Doze. API 28 and up use an exact
            // alarm that is also allowed while idle. Older API levels set no alarm here.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                alarmMgr.setAlarmClock(new AlarmManager.AlarmClockInfo(calSet.getTimeInMillis(), alarmIntent), alarmIntent);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // RTC_WAKEUP uses wall-clock time and wakes the device when the alarm is due.
                alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calSet.getTimeInMillis(), alarmIntent);

            }
        }
    }

    }
