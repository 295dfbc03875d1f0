/*
 * Shows numerology readings for the number passed in the launching Intent, loaded by two network
 * requests that run one after the other. onCreate sets up views and ads, then starts the daily
 * request. Its success handler fills static CommonUtil fields and only then starts the
 * ruling-number summary request, whose success handler builds the pager. Failures of either
 * request arrive at the shared onError, which uses the message text to choose between the
 * no-internet panel and the main layout. On first use the number is saved and a daily 08:30
 * reminder is scheduled.
 */
package braridor.dailyprediction.horoscope.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.apptentive.android.sdk.Apptentive;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.viewpagerindicator.TitlePageIndicator;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.adapter.DailyBraridorAdapter;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getdailynumerology.GetDailyBraridorApicall;
import braridor.dailyprediction.horoscope.apicall.getdailynumerology.GetDailyBraridorApiresponseInterface;
import braridor.dailyprediction.horoscope.apicall.getdailynumerology.getdilynumerologybeandata.DatumDailyBraridor;
import braridor.dailyprediction.horoscope.apicall.getdailynumerology.getdilynumerologybeandata.GetDailyBraridorResponse;
import braridor.dailyprediction.horoscope.apicall.getrulingnumbersumm.GetRulingNumberSummApiResponseInterface;
import braridor.dailyprediction.horoscope.apicall.getrulingnumbersumm.GetRulingNumberSummApicall;
import braridor.dailyprediction.horoscope.apicall.getrulingnumbersumm.getrulingnumbersummbeandata.DatumGetRulingNumberSumm;
import braridor.dailyprediction.horoscope.apicall.getrulingnumbersumm.getrulingnumbersummbeandata.GetRulingNumberSummResponse;
import braridor.dailyprediction.horoscope.notification.AlarmServicedailyhoroscopeEnglish;
import braridor.dailyprediction.horoscope.utils.CommonUtil;
import braridor.dailyprediction.horoscope.utils.ConnectionDetector;
import braridor.dailyprediction.horoscope.utils.DailyNumeroEnum;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

/**
 * Screen showing the yesterday, today and tomorrow braridor readings for one number, plus a
 * personality summary. Results are passed on through static fields in CommonUtil. The pager is
 * built only after both requests have succeeded.
 */
public class DailyBraridorActivity extends AppCompatActivity implements MainViewInterface, GetDailyBraridorApiresponseInterface, GetRulingNumberSummApiResponseInterface {
    private TitlePageIndicator indicator;
    private ViewPager viewPager;
    private DailyBraridorAdapter adapter;
    ImageButton backbutton;
    Context context;
    String date;
    ConnectionDetector cd;
    ImageView image_iconnumber;
    private RelativeLayout mMainRelativeLayout;
    private LinearLayout mNoInternetLinear;
    private GetDailyBraridorApicall mGetDailyBraridorApicall;
    private GetRulingNumberSummApicall mGetRulingNumberSummApicall;
    TextView header_text;
    TextView icon_title;
    private ProgressDialog pDialog;
    /**
     * Holds only the most recent progress dialog, because showDialog replaces it on every call;
     * hideDialog can dismiss no other.
     */
    private ProgressDialog dialog;
    /**
     * Number already saved in preferences before this screen opened; an empty or null value is
     * treated as first use.
     */
    String storedNumber;
    /**
     * Selected number as a string, such as "3"; it is sent with both requests and drives
     * numberset.
     */
    String numero_number;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailynumerology_activity);
        mMainRelativeLayout = findViewById(R.id.relative_head);
        mNoInternetLinear = findViewById(R.id.no_internet_linear);
        ImageView  mRefreshContentImg = findViewById(R.id.refresh_content_imageview);
        mRefreshContentImg.setOnClickListener(onRefreshIconClick());
        // Precondition: the Intent must carry extras with a "numero_number" string, or this line
        // throws before any view is set up.
        numero_number = getIntent().getExtras().getString("numero_number");
        AdView mAdView = findViewById(R.id.adView);
        try {
            Bundle extras = new Bundle();
            // Asks the AdMob adapter for ads rated "G" only, by passing the setting as network
            // extras rather than through a request option.
            extras.putString("max_ad_content_rating", "G");

            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            mAdView.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        cd = new ConnectionDetector(this);
        context = this;
        image_iconnumber = findViewById(R.id.horoscope_selectedicon);
        icon_title = findViewById(R.id.icon_title);
        header_text = findViewById(R.id.header_text);
        viewPager = findViewById(R.id.pager);
        backbutton = findViewById(R.id.backbutton);
        indicator = findViewById(R.id.tab_layout);
        header_text.setText("DAILY NUMEROSCOPE");

        // Must run after icon_title and image_iconnumber are found, since numberset writes to
        // both.
        numberset();

        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
        Calendar cal = Calendar.getInstance();
        date = sdf.format(cal.getTime());

        mGetDailyBraridorApicall = new GetDailyBraridorApicall(this, this, this);

        // When offline only a toast is shown here. The no-internet panel appears only from
        // loadRulingNumberSummary or onError.
        if (cd.isConnectingToInternet()) {
            // Starts the chain: the daily request's onSuccess calls loadRulingNumberSummary, so
            // the summary is only fetched after the daily data has arrived.
            mGetDailyBraridorApicall.updateDailyBraridor(null, numero_number);
        } else {
            Toast.makeText(DailyBraridorActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
        }

        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Apptentive.engage(DailyBraridorActivity.this, "Home_from_daily_numeroscope");
                StatusPreference.setlandingpage(DailyBraridorActivity.this, "1");
                Intent intent = new Intent(DailyBraridorActivity.this, MainActivity.class);
                // CLEAR_TOP brings an existing MainActivity forward and drops the activities above
                // it, instead of stacking a new copy on top of this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        storedNumber = StatusPreference.getNumeroNumber(this);
        // First use only: the number is stored and alarm() runs, so later visits with another
        // number neither overwrite the stored number nor reschedule the reminder.
        if (storedNumber == null || storedNumber.isEmpty()) {
            StatusPreference.setNumeroNumber(this, numero_number);
            alarm();
        }

    }

    /**
     * Second step of the load chain, called from the daily onSuccess. Offline, it switches to the
     * no-internet panel, unlike the onCreate check, which only shows a toast.
     */
    public void loadRulingNumberSummary() {
        mGetRulingNumberSummApicall = new GetRulingNumberSummApicall(this, this, this);

        if (cd.isConnectingToInternet()) {
            mGetRulingNumberSummApicall.updateRulingNumberSumm(null, numero_number, null);
        } else {
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);
            Toast.makeText(DailyBraridorActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Styles the title indicator and attaches a new adapter to the pager; it must run after both
     * onSuccess handlers, because it is called from the summary handler once the CommonUtil fields
     * are set.
     */
    public void setscroll() {
        final float density = getResources().getDisplayMetrics().density;

        indicator.setFooterColor(ContextCompat.getColor(this, R.color.textColorPrimary));

        // Sizes are in dp and are multiplied by density to get pixels; at density 2.0 the 3dp bar
        // becomes 6px and the 60dp padding becomes 120px. A height of 0 hides the footer line.
        indicator.setFooterLineHeight(0 * density);
        indicator.setFooterIndicatorHeight(3 * density);
        indicator.setFooterIndicatorStyle(TitlePageIndicator.IndicatorStyle.None);
        indicator.setTextColor(ContextCompat.getColor(this, R.color.lightback));
        indicator.setSelectedColor(ContextCompat.getColor(this, R.color.textColorPrimary));
        indicator.setTitlePadding(60 * density);
        indicator.setSelectedBold(true);

        adapter = new DailyBraridorAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Opens on the page at index 1 instead of the first page.
        viewPager.setCurrentItem(1);
        // Linked after the adapter and current item are set, so the indicator starts on the
        // selected page.
        indicator.setViewPager(viewPager);

    }

    /**
     * Sets the label and icon for "1" through "9". For any other value both views keep their
     * layout defaults, because no else branch exists.
     */
    public void numberset() {
        if (numero_number.equals("1")) {
            icon_title.setText("ONE");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_one));
        } else if (numero_number.equals("2")) {
            icon_title.setText("TWO");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_two));
        } else if (numero_number.equals("3")) {
            icon_title.setText("THREE");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_three));
        } else if (numero_number.equals("4")) {
            icon_title.setText("FOUR");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_four));
        } else if (numero_number.equals("5")) {
            icon_title.setText("FIVE");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_five));
        } else if (numero_number.equals("6")) {
            icon_title.setText("SIX");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_six));
        } else if (numero_number.equals("7")) {
            icon_title.setText("SEVEN");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_seven));
        } else if (numero_number.equals("8")) {
            icon_title.setText("EIGHT");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_eight));
        } else if (numero_number.equals("9")) {
            icon_title.setText("NINE");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_nine));
        }

    }

    /**
     * Stores the number, and on the first call ever also schedules the daily reminder. Once the
     * reminder flag is set, later calls only update the stored number.
     */
    public void alarm() {
        if (StatusPreference.getReminderFlag(this)) {
            StatusPreference.setNumeroNumber(this, numero_number);
        } else {
            StatusPreference.setReminderFlag(this, true);
            StatusPreference.setNumeroNumber(this, numero_number);

            Calendar currentTime, userTime;
            currentTime = Calendar.getInstance();
            // Cloned so that currentTime stays the reference point for the comparison below while
            // userTime is moved to 08:30 today.
            userTime = (Calendar) currentTime.clone();
            userTime.set(Calendar.HOUR_OF_DAY, 8);

            String start_time_hrs = "8";

            try {
                userTime.set(Calendar.MINUTE, 30);
                // Milliseconds are not reset, so userTime keeps the current millisecond value; at
                // exactly 08:30:00 the two times compare equal and the reminder moves to the next
                // day.
                userTime.set(Calendar.SECOND, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The hour and minute saved here match the values set on userTime, so they describe
            // the reminder time that is scheduled.
            StatusPreference.setTimehours(this, start_time_hrs);
            StatusPreference.setTimemin(this, "30");

            // Makes the first trigger always fall in the future. At 09:00 the result is 08:30
            // tomorrow; at 07:00 it stays 08:30 today.
            if (userTime.compareTo(currentTime) <= 0) {
                userTime.add(Calendar.DATE, 1);
            }

            StatusPreference.setAlaarmToggel(this, true);

            Intent updateServiceIntent = new Intent(this, AlarmServicedailyhoroscopeEnglish.class);
            // The service receives the absolute first trigger time in epoch milliseconds and the
            // CREATE action. How it repeats the reminder is left to that service.
            updateServiceIntent.putExtra("startTime", userTime.getTimeInMillis());
            updateServiceIntent.setAction("CREATE");
            startService(updateServiceIntent);

        }

    }


    @Override
    public void showDialog() {
        dialog = new ProgressDialog(context);
        try {
            // show() comes before setContentView because ProgressDialog installs its own content
            // while it is created on first show; the custom spinner layout set afterwards replaces
            // it instead of being overwritten.
            dialog.show();

            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.progress_item_center);
            // Not cancelable, so the spinner stays until hideDialog dismisses it.
            dialog.setCancelable(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideDialog() {
        // The null and isShowing checks make this a no-op when no dialog was created or it is
        // already gone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(GetDailyBraridorResponse mGetDailyBraridorResponse) {
        mNoInternetLinear.setVisibility(View.GONE);
        mMainRelativeLayout.setVisibility(View.VISIBLE);
        // Each item is matched by its frequency string, ignoring case. Items matching none of the
        // three are skipped. A frequency missing from the response leaves the CommonUtil value
        // from an earlier load in place.
        for (DatumDailyBraridor mDatum : mGetDailyBraridorResponse.getData()) {
            if (mDatum.getFrequency().equalsIgnoreCase(DailyNumeroEnum.Yesterday.getdailyId())) {
                CommonUtil.YesterdayPrediction = mDatum.getPrediction();
                CommonUtil.YesterdayPredictiondate = mDatum.getPredictionDate().getDateStr();
            } else if (mDatum.getFrequency().equalsIgnoreCase(DailyNumeroEnum.Today.getdailyId())) {
                CommonUtil.TodayPrediction = mDatum.getPrediction();
                CommonUtil.TodayPredictiondate = mDatum.getPredictionDate().getDateStr();
            } else if (mDatum.getFrequency().equalsIgnoreCase(DailyNumeroEnum.Tomorrow.getdailyId())) {
                CommonUtil.TomorrowPrediction = mDatum.getPrediction();
                CommonUtil.TomorrowPredictiondate = mDatum.getPredictionDate().getDateStr();
            }
        }

        // Chains the second request. Tapping refresh restarts from the daily request, so both
        // requests always run again in the same order.
        loadRulingNumberSummary();

    }

    @Override
    public void onSuccess(GetRulingNumberSummResponse mGetRulingNumberSummResponse) {
        mNoInternetLinear.setVisibility(View.GONE);
        mMainRelativeLayout.setVisibility(View.VISIBLE);
        // Every item overwrites the same fields, so the last item's prediction wins. An empty list
        // leaves the earlier personality text in place and still builds the pager.
        for (DatumGetRulingNumberSumm mDatum : mGetRulingNumberSummResponse.getData()) {
            CommonUtil.Predictionpersonality = mDatum.getPrediction();
            CommonUtil.BirthPathNumberper = numero_number;
            CommonUtil.dailynumeronumber = numero_number;
        }

        setscroll();
    }

    @Override
    public void onError(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        // Both requests share this handler. Only this exact message, ignoring case, switches to
        // the no-internet panel; any other error keeps the main layout visible with whatever
        // content it already had.
        if (message.equalsIgnoreCase("Internet connection is slow please try again.")) {
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);
        } else {
            mNoInternetLinear.setVisibility(View.GONE);
            mMainRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back button handler: records the engagement event, sets the landing page to
        // "1" and returns to MainActivity instead of popping to the previous screen.
        Apptentive.engage(this, "Home_from_daily_numeroscope");
        StatusPreference.setlandingpage(this, "1");
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Restarts the full load from the daily request, not from the summary request. Offline, it
     * only shows a toast and leaves the no-internet panel as it was.
     */
    private View.OnClickListener onRefreshIconClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cd.isConnectingToInternet()) {
                    mGetDailyBraridorApicall.updateDailyBraridor(null, numero_number);
                } else {
                    Toast.makeText(DailyBraridorActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either request object may still be null here: the summary request is only created after
        // the daily request succeeds. Both are asked to cancel when the screen is destroyed.
        if (mGetDailyBraridorApicall != null) {
            mGetDailyBraridorApicall.cancelCall();
        }

        if (mGetRulingNumberSummApicall != null) {
            mGetRulingNumberSummApicall.cancelCall();
        }
    }
}
