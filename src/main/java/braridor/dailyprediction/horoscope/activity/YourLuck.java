/*
 * Shows the lucky number, color, gemstone, element and day for the date of birth passed in the
 * launching intent's "dob" extra. onCreate fetches them with one request when a connection is
 * detected, and the refresh icon repeats that same request. onSuccess fills the five text views,
 * while onError and the refresh handler switch between the main layout and the no-internet panel.
 * The activity implements the dialog and response interfaces it hands to the request object. The
 * menu button returns to MainActivity with landing page "1"; the back button and system back log
 * an Apptentive event and finish, and system back also requests an interstitial.
 */
package braridor.dailyprediction.horoscope.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.apptentive.android.sdk.Apptentive;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getnumerologyluck.GetBraridorLuckApiResponseInterface;
import braridor.dailyprediction.horoscope.apicall.getnumerologyluck.GetBraridorLuckApicall;
import braridor.dailyprediction.horoscope.apicall.getnumerologyluck.getnumerologyluckbeandata.DatumGetBraridorLuck;
import braridor.dailyprediction.horoscope.apicall.getnumerologyluck.getnumerologyluckbeandata.GetBraridorLuckResponse;
import braridor.dailyprediction.horoscope.utils.ConnectionDetector;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

public class YourLuck extends AppCompatActivity implements View.OnClickListener, MainViewInterface,GetBraridorLuckApiResponseInterface {
    private ImageView back;
    private TextView lucky_number, lucky_color, lucky_gemstone, lucky_element, lucky_day, head_more;
    private String LuckyNumber_st, LuckyColor_st, LuckyGemstone_st, LuckyElements_st, LuckyDay_st;
    private ProgressDialog pDialog, dialog;
    ImageButton back_menu;
    String dateofbirth;
    ImageView backn;
    ConnectionDetector cd;
    Context context;
    /**
     * Given its unit id in onCreate but loaded only in onBackPressed.
     */
    InterstitialAd mInterstitialAd;
    /**
     * mMainRelativeLayout holds a LinearLayout found by R.id.linearr_head; it and
     * mNoInternetLinear are shown alternately.
     */
    private LinearLayout mNoInternetLinear, mMainRelativeLayout;
    private GetBraridorLuckApicall mGetBraridorLuckApicall;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.your_luck_screen);
        mMainRelativeLayout = findViewById(R.id.linearr_head);
        mNoInternetLinear = findViewById(R.id.no_internet_linear);
        ImageView mRefreshImageView = findViewById(R.id.refresh_content_imageview);
        mRefreshImageView.setOnClickListener(onRefreshIconClick());
        head_more = findViewById(R.id.head_more);
        head_more.setText("YOUR LUCK");
        context = this;
        AdView mAdView = findViewById(R.id.adView);
        Bundle extras = null;
        try {
            extras = new Bundle();
            // The "G" content rating limits the banner to general-audience ads.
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
        lucky_number = findViewById(R.id.lucky_number);
        lucky_color = findViewById(R.id.lucky_color);
        lucky_gemstone = findViewById(R.id.lucky_gemstone);
        lucky_element = findViewById(R.id.lucky_element);
        lucky_day = findViewById(R.id.lucky_day);

        back_menu = findViewById(R.id.back_menu);
        back = findViewById(R.id.back_btn);
        // Read straight from the intent extras, so the activity expects a "dob" extra; the same
        // value is resent on every refresh.
        dateofbirth = getIntent().getExtras().getString("dob");
        back_menu.setOnClickListener(this);
        back.setOnClickListener(this);

        mGetBraridorLuckApicall = new GetBraridorLuckApicall(this,this,this);

        if(cd.isConnectingToInternet()) {
            // The first argument is an empty string here and in the refresh handler; only the date
            // of birth varies.
            mGetBraridorLuckApicall.updateBraridorLuck("",dateofbirth);
        } else {
            Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onClick(View v) {
        // Both branches log the same Apptentive event; back_menu saves landing page "1" and
        // restarts MainActivity with CLEAR_TOP, while back_btn only finishes this activity.
        switch (v.getId()) {
            case R.id.back_menu:
                Apptentive.engage(this, "Home_from_yourluck");
                StatusPreference.setlandingpage(YourLuck.this, "1");
                startActivity(new Intent(YourLuck.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                break;
            case R.id.back_btn:
                Apptentive.engage(this, "Home_from_yourluck");
                finish();
                Bundle extras = new Bundle();
                extras.putString("max_ad_content_rating", "G");
                break;
        }
    }

    @Override
    public void showDialog() {
        // A new dialog replaces the field on each call, so hideDialog dismisses only the most
        // recent one.
        dialog = new ProgressDialog(context);
        try {
            // Shown before setContentView so the custom layout is not replaced by ProgressDialog's
            // own content; not cancelable, so only hideDialog closes it.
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
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onSuccess(GetBraridorLuckResponse successResponse) {
        mNoInternetLinear.setVisibility(View.GONE);
        mMainRelativeLayout.setVisibility(View.VISIBLE);
        // Each item overwrites all five views, so the last item stays on screen and an empty list
        // leaves the layout's text. Html.fromHtml renders tags in the returned strings, so
        // "<b>7</b>" shows a bold 7.
        for (DatumGetBraridorLuck item : successResponse.getData())
        {
            lucky_number.setText(Html.fromHtml(item.getBraridorLNumber()));
            lucky_color.setText(Html.fromHtml(item.getBraridorLColor()));
            lucky_gemstone.setText(Html.fromHtml(item.getBraridorLGemstone()));
            lucky_element.setText(Html.fromHtml(item.getBraridorLElement()));
            lucky_day.setText(Html.fromHtml(item.getBraridorLDay()));
        }
    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(this,errorMsg,Toast.LENGTH_SHORT).show();
        // Only this exact message, ignoring case, switches to the no-internet panel; other errors
        // keep the main layout visible.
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
                    // Repeats the onCreate request with the same arguments.
                    mGetBraridorLuckApicall.updateBraridorLuck("",dateofbirth);
                } else {
                    mNoInternetLinear.setVisibility(View.VISIBLE);
                    mMainRelativeLayout.setVisibility(View.GONE);
                    Toast.makeText(YourLuck.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    @Override
    public void onBackPressed() {
        Apptentive.engage(this, "Home_from_yourluck");
        // The activity finishes before the interstitial is requested; the listener, set right
        // after loadAd, shows the ad only when onAdLoaded fires and isLoaded confirms it is ready.
        finish();
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request object when it exists, as the last step of teardown.
        if(mGetBraridorLuckApicall!=null){
            mGetBraridorLuckApicall.cancelCall();
        }
    }
}
