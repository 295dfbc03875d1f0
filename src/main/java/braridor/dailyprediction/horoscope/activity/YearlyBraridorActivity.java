/*
 * Shows a yearly numerology reading for the number passed in the launching intent's
 * "numero_number" extra. onCreate sets the header, icon and ad banner, then starts the year
 * request. That request's onSuccess stores its prediction in static CommonUtil fields and chains
 * the ruling-number summary request. The summary's onSuccess stores its own prediction and builds
 * the tabbed pager through setscroll, so the pager is built only after both responses are handled.
 * The dialog, success and error methods implement the interfaces the activity hands to each
 * request object. onError and the refresh icon swap between the main layout and the no-internet
 * panel, and both back paths return to MainActivity with landing page "3".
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

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.viewpagerindicator.TitlePageIndicator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.adapter.YearlyBraridorAdapter;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getnumerologyforyear.GetBraridorForYearApiResponseInterface;
import braridor.dailyprediction.horoscope.apicall.getnumerologyforyear.GetBraridorForYearApicall;
import braridor.dailyprediction.horoscope.apicall.getnumerologyforyear.getnumerologyforyearbeandata.DatumNforYear;
import braridor.dailyprediction.horoscope.apicall.getnumerologyforyear.getnumerologyforyearbeandata.NumerelogyForYearResponse;
import braridor.dailyprediction.horoscope.apicall.getrulingnumbersumm.GetRulingNumberSummApiResponseInterface;
import braridor.dailyprediction.horoscope.apicall.getrulingnumbersumm.GetRulingNumberSummApicall;
import braridor.dailyprediction.horoscope.apicall.getrulingnumbersumm.getrulingnumbersummbeandata.DatumGetRulingNumberSumm;
import braridor.dailyprediction.horoscope.apicall.getrulingnumbersumm.getrulingnumbersummbeandata.GetRulingNumberSummResponse;
import braridor.dailyprediction.horoscope.utils.CommonUtil;
import braridor.dailyprediction.horoscope.utils.ConnectionDetector;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

public class YearlyBraridorActivity extends AppCompatActivity implements MainViewInterface,  GetBraridorForYearApiResponseInterface, GetRulingNumberSummApiResponseInterface {
    private TextView header_text;
    private ProgressDialog pDialog, dialog;
    private ViewPager viewPager;
    private TitlePageIndicator indicator;
    private YearlyBraridorAdapter adapter;
    private ImageButton backbutton;
    TextView icon_title;
    ImageView image_iconnumber;
    ConnectionDetector cd;
    Context context;
    /**
     * Number string taken from the intent and sent unchanged to both requests; numberset maps only
     * "1" through "9".
     */
    String numero_number;
    /**
     * Current year as four digits, set in onCreate; it is sent only by the refresh handler,
     * because the first request passes null.
     */
    String date;
    InterstitialAd mInterstitialAd;
    private LinearLayout mNoInternetLinear;
    private RelativeLayout mMainRelativeLayout;
    private GetBraridorForYearApicall mGetBraridorYearApiCall;
    /**
     * Created only inside the year onSuccess, so it stays null if the first request never
     * succeeds; onDestroy checks for that.
     */
    private GetRulingNumberSummApicall mGetRulingNumberSummApicall;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yearlyfragmentnew);
        mMainRelativeLayout = findViewById(R.id.relative_head);
        mNoInternetLinear = findViewById(R.id.no_internet_linear);
        ImageView mRefreshImageView = findViewById(R.id.refresh_content_imageview);
        mRefreshImageView.setOnClickListener(onRefreshIconClick());
        context = this;
        AdView mAdView = findViewById(R.id.adView);
        Bundle extras = null;
        try {
            extras = new Bundle();
            // The "max_ad_content_rating" extra of "G" asks AdMob to serve only general-audience
            // ads to the banner.
            extras.putString("max_ad_content_rating", "G");
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            mAdView.loadAd(adRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        cd = new ConnectionDetector(context);
        image_iconnumber=findViewById(R.id.horoscope_selectedicon);
        icon_title=findViewById(R.id.icon_title);
        header_text = findViewById(R.id.header_text);
        viewPager = findViewById(R.id.pager);
        backbutton = findViewById(R.id.backbutton);
        indicator = findViewById(R.id.tab_layout);
        header_text.setText("YEARLY NUMEROSCOPE");
        // getExtras() is dereferenced directly, so the activity expects to be started with a
        // "numero_number" extra.
        numero_number = getIntent().getExtras().getString("numero_number");
        // The same number goes into two static CommonUtil fields, which keep their values after
        // this activity finishes.
        CommonUtil.BirthPathNumberper = numero_number;
        numberset();
        CommonUtil.yearlynumber = numero_number;
        // The "yyyy" pattern turns the current time into a four-digit year string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Calendar c = Calendar.getInstance();
        date = sdf.format(c.getTime());

        mGetBraridorYearApiCall = new GetBraridorForYearApicall(this,this,this);

        // With no connection only a toast is shown and the pager is never built; unlike the
        // refresh handler, neither layout is toggled here.
        if(cd.isConnectingToInternet()) {
            mGetBraridorYearApiCall.updateNumerologyforyear(null,numero_number,null);
        } else {
            Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_LONG).show();
        }

        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Landing page "3" is saved before navigating; FLAG_ACTIVITY_CLEAR_TOP closes any
                // activities above an existing MainActivity in the task, and finish removes this
                // one.
                StatusPreference.setlandingpage(YearlyBraridorActivity.this, "3");
                startActivity(new Intent(YearlyBraridorActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });
    }

    /**
     * Styles the title indicator and attaches a new adapter to the pager; it is called from the
     * summary onSuccess once per returned item, so each call replaces the previous adapter.
     */
    public void setscroll() {

        // Sizes are written in dp and multiplied by the screen density to get pixels; at density
        // 2.0 the indicator bar is 6 px high and the title padding is 120 px.
        float density = YearlyBraridorActivity.this.getResources().getDisplayMetrics().density;
        indicator.setFooterColor(ContextCompat.getColor(YearlyBraridorActivity.this, R.color.textColorPrimary));
        // A zero-height footer line hides the rule under the titles, and IndicatorStyle.None draws
        // no indicator shape, so the selected title stands out only through color and bold text.
        indicator.setFooterLineHeight(0 * density);
        indicator.setFooterIndicatorHeight(3 * density); // 3dp
        indicator.setFooterIndicatorStyle(TitlePageIndicator.IndicatorStyle.None);
        indicator.setTextColor(ContextCompat.getColor(YearlyBraridorActivity.this, R.color.lightback));
        indicator.setSelectedColor(ContextCompat.getColor(YearlyBraridorActivity.this, R.color.textColorPrimary));
        indicator.setTitlePadding(60 * density);
        indicator.setSelectedBold(true);
        adapter = new YearlyBraridorAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Opens on page index 1, the second page, rather than the first.
        viewPager.setCurrentItem(1);
        // Bound after the adapter is set, since the indicator needs the pager's adapter when it is
        // attached.
        indicator.setViewPager(viewPager);
    }
    /**
     * Sets the spelled-out title and matching icon, e.g. "7" shows "SEVEN" with number_seven; any
     * value other than "1" to "9" leaves both as the layout defines them.
     */
    public void numberset(){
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
    @Override
    public void showDialog() {
        // Each call creates a new dialog and replaces the field, so hideDialog can only dismiss
        // the latest one.
        dialog = new ProgressDialog(context);
        try {
            // show() comes before setContentView because ProgressDialog installs its own content
            // when first shown, which would replace a layout set earlier; the transparent window
            // background leaves only progress_item_center visible.
            dialog.show();
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.progress_item_center);
            // Not cancelable, so the back key cannot close it; it stays up until hideDialog runs.
            dialog.setCancelable(false);
        } catch (Exception e) {
            // Failures while showing, such as an unusable window, are only logged.
            e.printStackTrace();

        }
    }

    @Override
    public void hideDialog() {
        // The null check covers hideDialog being called before any showDialog.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onSuccess(NumerelogyForYearResponse successResponseYear) {

        List<DatumNforYear> data = successResponseYear.getData();
        mNoInternetLinear.setVisibility(View.GONE);
        mMainRelativeLayout.setVisibility(View.VISIBLE);
        // Each item overwrites the same two fields, so after the loop they hold the last item's
        // prediction and year; an empty list leaves earlier values in place, and the summary
        // request still follows.
        for (DatumNforYear item : data)
        {
            CommonUtil.YesterdayPrediction = item.getPrediction();
            CommonUtil.YesterdayPredictiondate = String.valueOf(item.getPredictionYear());

        }
        // The summary request is chained here, so it starts only after the year data has arrived.
        mGetRulingNumberSummApicall = new GetRulingNumberSummApicall(this,this,this);

        if(cd.isConnectingToInternet()) {
            mGetRulingNumberSummApicall.updateRulingNumberSumm(null,numero_number,null);
        } else {
            Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onSuccess(GetRulingNumberSummResponse successResponseSummary) {
        mNoInternetLinear.setVisibility(View.GONE);
        mMainRelativeLayout.setVisibility(View.VISIBLE);

        // setscroll runs inside the loop, once per item: two items build the pager twice and leave
        // the second item's prediction in Predictionpersonality, while an empty list never builds
        // it.
        for (DatumGetRulingNumberSumm items : successResponseSummary.getData()) {
            CommonUtil.Predictionpersonality=items.getPrediction();
            setscroll();
        }
    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(YearlyBraridorActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
        // Only this exact message, compared ignoring case, shows the no-internet panel; any other
        // error text keeps the main layout visible and shows only the toast.
        if(errorMsg.equalsIgnoreCase("Internet connection is slow please try again.")){
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);
        }else{
            mNoInternetLinear.setVisibility(View.GONE);
            mMainRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    private View.OnClickListener onRefreshIconClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cd.isConnectingToInternet()) {
                    // Unlike the first request in onCreate, the refresh sends the current year
                    // string instead of null.
                    mGetBraridorYearApiCall.updateNumerologyforyear(date,numero_number,null);
                } else {
                    mNoInternetLinear.setVisibility(View.VISIBLE);
                    mMainRelativeLayout.setVisibility(View.GONE);
                    Toast.makeText(YearlyBraridorActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        };
    }


    @Override
    public void onBackPressed() {
        // Same navigation as the back button: landing page "3", then MainActivity with CLEAR_TOP,
        // then finish.
        StatusPreference.setlandingpage(YearlyBraridorActivity.this, "3");
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        startActivity(new Intent(YearlyBraridorActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels whichever request objects were created; the summary one exists only once the
        // year request has succeeded.
        if (mGetBraridorYearApiCall != null){
            mGetBraridorYearApiCall.cancelCall();
        }
        if (mGetRulingNumberSummApicall != null){
            mGetRulingNumberSummApicall.cancelCall();
        }
    }
}
