/*
 * Shows a numerology profile screen built from three values stored through StatusPreference:
 * RullingNumber, PsychicNumber and BirthPathNumber. numberset renders each value as a word and a
 * digit image, and the same values are sent to the profile API. That API's onSuccess callback
 * fills the detail and lucky-item text views from the response. If no connection is detected at
 * start, a no-internet panel replaces the main layout, and the refresh icon retries the request.
 * The screen also loads a banner ad and native ads into two bound UnifiedNativeAdView slots. The
 * back icon, the find-out-more button and the system back key each open MainActivity and finish
 * this activity.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getnumerologyprofile.GetBraridorProfileApiResponseInterface;
import braridor.dailyprediction.horoscope.apicall.getnumerologyprofile.GetBraridorProfileApicall;
import braridor.dailyprediction.horoscope.apicall.getnumerologyprofile.getnumerologyprofilebeandata.GetBraridorProfileResponse;
import braridor.dailyprediction.horoscope.utils.ConnectionDetector;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

/**
 * The activity acts as its own API listener: showDialog and hideDialog drive the progress spinner,
 * and onSuccess and onError receive the profile result.
 */
public class BraridorProfile extends AppCompatActivity implements MainViewInterface, GetBraridorProfileApiResponseInterface {

    private TextView tv_birthpath_number;
    private TextView lucky_gemstone;
    private TextView lucky_color;
    private TextView lucky_number;
    private TextView lucky_element;
    private TextView lucky_day;
    private TextView tv_ruling_number;
    private GetBraridorProfileApicall mGetBraridorProfileApicall;
    TextView tvnew;
    Context context;
    private TextView tv_birthpath_number_detail;
    private TextView tv_ruling_number_detail;
    private TextView tv_psychic_number_detail;
    private TextView tv_psychic_number;
    private ProgressDialog dialog;
    private RelativeLayout mMainRelativeLayout;
    private LinearLayout mNoInternetLinear;
    /**
     * These start as the stored digit strings that numberset and the first request use; onSuccess
     * overwrites them with the HTML prediction text from the response.
     */
    private String RullingNumber,PsychicNumber,BirthPathNumber;
    ConnectionDetector cd;
    private ProgressDialog pDialog;
    private ImageView back,psychic_number_image,birthpath_number_image,ruling_number_image;
    private Button findoutmore;
    /**
     * These hold lucky-item strings from the last successful response; they stay null until
     * onSuccess runs.
     */
    private String LuckyDay_st;
    private String LuckyNumber_st;
    private String LuckyElements_st;
    private String LuckyGemstone_st;
    private String LuckyColor_st;

    /**
     * Shared by both native-ad loaders, so after onCreate it refers to whichever loader was built
     * last.
     */
    private AdLoader adLoader;

    /**
     * These are bound to their layout child views in onCreate and must be bound before any ad
     * callback fills them.
     */
    private UnifiedNativeAdView firstNativeAdView;
    private UnifiedNativeAdView secondNativeAdView;

    /**
     * The ad unit ID passed to both native AdLoaders.
     */
    private static final String ADMOB_AD_UNIT_ID="ca-app-pub-0000000000000000/0000000000";


    /**
     * Builds a loader that requests up to two native ads. Each ad that arrives is put into the
     * same second slot, so a later ad replaces an earlier one. Load failures are ignored, which
     * leaves the slot as it was.
     */
    private void loadNativeAdsSecond()
    {
        adLoader = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd)
                    {
                        populateSecondNativeAdView(unifiedNativeAd);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode)
                    {

                    }
                }).build();

        // The count of 2 is the maximum number of ads requested in this single load, not a retry
        // count.
        adLoader.loadAds(new AdRequest.Builder().build(),2);
    }

    /**
     * Same as loadNativeAdsSecond, but every ad loaded goes into the first slot.
     */
    private void loadNativeAdsFirst()
    {
        adLoader = new AdLoader.Builder(BraridorProfile.this, ADMOB_AD_UNIT_ID)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd)
                    {
                        populateFirstNativeAdView(unifiedNativeAd);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode)
                    {

                    }
                }).build();

        adLoader.loadAds(new AdRequest.Builder().build(),2);
    }

    /**
     * Copies the ad's headline, body and call-to-action text into the views registered on the
     * first slot. The casts rely on the view types chosen in onCreate.
     */
    private void populateFirstNativeAdView(UnifiedNativeAd nativeAd)
    {

        ((TextView) firstNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) firstNativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) firstNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();

        // When the ad has no icon, the icon view is made INVISIBLE rather than GONE, so the slot's
        // layout keeps its space.
        if (icon == null)
        {
            firstNativeAdView.getIconView().setVisibility(View.INVISIBLE);
        }
        else
        {
            ((ImageView) firstNativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
            firstNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        // Registering the ad with the view comes after the assets are set, so the ad SDK sees the
        // filled views.
        firstNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * This mirrors populateFirstNativeAdView for the second slot, with the same null-icon
     * handling.
     */
    private void populateSecondNativeAdView(UnifiedNativeAd nativeAd)
    {

        ((TextView) secondNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) secondNativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) secondNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null)
        {
            secondNativeAdView.getIconView().setVisibility(View.INVISIBLE);
        }
        else
        {
            ((ImageView) secondNativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
            secondNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        secondNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Order matters here. The stored numbers are read before the API call and before numberset,
     * and the native-ad views are bound before the ad loads that fill them start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.braridor_profile);

        mMainRelativeLayout = findViewById(R.id.relative_head);
        mNoInternetLinear= findViewById(R.id.no_internet_linear);

        // The refresh icon retries the profile request using the current field values; see
        // onRefreshIconClick.
        findViewById(R.id.refresh_content_imageview).setOnClickListener(onRefreshIconClick());
        cd = new ConnectionDetector(this);
        context = this;
        // These preference writes happen on every creation, before any network result is known.
        StatusPreference.setlandingpage(this,"1");
        AdView  mAdView = findViewById(R.id.adView);

        // The "G" max_ad_content_rating extra limits the banner to general-audience ads. Any
        // failure while loading it is printed and does not stop the screen from setting up.
        try {
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "G");
            AdRequest adRequest;
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            mAdView.loadAd(adRequest);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        RullingNumber = StatusPreference.getRuingName(this);
        PsychicNumber = StatusPreference.getPsychicNumber(this);
        BirthPathNumber = StatusPreference.getBirthPathNumber(this);

        tvnew = findViewById(R.id.tvnew);

        lucky_number = findViewById(R.id.lucky_number);
        lucky_color = findViewById(R.id.lucky_color);
        lucky_gemstone = findViewById(R.id.lucky_gemstone);
        lucky_element = findViewById(R.id.lucky_element);
        lucky_day = findViewById(R.id.lucky_day);
        back = findViewById(R.id.back);
        StatusPreference.setreadprofile(BraridorProfile.this,"yes");
        findoutmore = findViewById(R.id.findoutmore);
        psychic_number_image = findViewById(R.id.psychic_number_image);
        birthpath_number_image = findViewById(R.id.birthpath_number_image);
        ruling_number_image = findViewById(R.id.ruling_number_image);
        tv_psychic_number = findViewById(R.id.tv_psychic_number);
        tv_birthpath_number = findViewById(R.id.tv_birthpath_number);
        tv_ruling_number = findViewById(R.id.tv_ruling_number);
        tv_birthpath_number_detail = findViewById(R.id.tv_birthpath_number_detail);
        tv_ruling_number_detail = findViewById(R.id.tv_ruling_number_detail);
        tv_psychic_number_detail = findViewById(R.id.tv_psychic_number_detail);

        tvnew.setText("There\'s more check your daily, weekly & 2019 annual  numeroscope and plan your future ahead.");


        // The helper is given this activity for all three constructor arguments; the activity
        // implements both callback interfaces used below.
        mGetBraridorProfileApicall = new GetBraridorProfileApicall(BraridorProfile.this,BraridorProfile.this, this);

        // Only when a connection is detected is the request sent. Otherwise the no-internet panel
        // is shown in place of the main layout and a toast asks the user to check the connection.
        if (cd.isConnectingToInternet()) {
            mGetBraridorProfileApicall.updateBraridorProfileApi(BirthPathNumber, RullingNumber, PsychicNumber);
        } else {
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);
            Toast.makeText(BraridorProfile.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
        }
        // This runs right after the request starts, so it uses the stored digit strings, not the
        // response. It is not called again after onSuccess.
        numberset();

        // Back icon, find-out-more button and onBackPressed all start MainActivity and then
        // finish, so this screen is not left on the back stack.
        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent inte = new Intent(BraridorProfile.this,MainActivity.class);
                startActivity(inte);
                finish();
            }
        });

        findoutmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inte = new Intent(BraridorProfile.this,MainActivity.class);
                startActivity(inte);
                finish();
            }
        });


        // Each native slot has its child views registered before loadNativeAdsFirst and
        // loadNativeAdsSecond run, because the populate methods read them back through the
        // getters.
        firstNativeAdView = findViewById(R.id.ad_viewo);
        firstNativeAdView.setHeadlineView(firstNativeAdView.findViewById(R.id.ad_headlineo));
        firstNativeAdView.setBodyView(firstNativeAdView.findViewById(R.id.ad_bodyo));
        firstNativeAdView.setCallToActionView(firstNativeAdView.findViewById(R.id.ad_call_to_actiono));
        firstNativeAdView.setIconView(firstNativeAdView.findViewById(R.id.ad_icono));

        secondNativeAdView = findViewById(R.id.ad_viewtw);
        secondNativeAdView.setHeadlineView(secondNativeAdView.findViewById(R.id.ad_headlinew));
        secondNativeAdView.setBodyView(secondNativeAdView.findViewById(R.id.ad_bodyw));
        secondNativeAdView.setCallToActionView(secondNativeAdView.findViewById(R.id.ad_call_to_actionw));
        secondNativeAdView.setIconView(secondNativeAdView.findViewById(R.id.ad_iconw));

        loadNativeAdsFirst();
        loadNativeAdsSecond();
    }

    /**
     * Maps each of the three digit strings "1" to "9" to a matching drawable and an uppercase
     * word. For example, RullingNumber "4" sets number_four and "FOUR". Any other value matches no
     * branch, so the image and text keep their layout defaults. The three chains are independent,
     * so one unmatched value does not affect the others.
     */
    public void numberset(){
        if (RullingNumber.equals("1")) {
            ruling_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_one));
            tv_ruling_number.setText("ONE");

        } else if (RullingNumber.equals("2")) {
            ruling_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_two));
            tv_ruling_number.setText("TWO");

        } else if (RullingNumber.equals("3")) {
            ruling_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_three));
            tv_ruling_number.setText("THREE");

        } else if (RullingNumber.equals("4")) {
            ruling_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_four));
            tv_ruling_number.setText("FOUR");

        } else if (RullingNumber.equals("5")) {
            ruling_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_five));
            tv_ruling_number.setText("FIVE");

        } else if (RullingNumber.equals("6")) {
            ruling_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_six));
            tv_ruling_number.setText("SIX");


        } else if (RullingNumber.equals("7")) {
            ruling_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_seven));
            tv_ruling_number.setText("SEVEN");

        } else if (RullingNumber.equals("8")) {
            ruling_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_eight));
            tv_ruling_number.setText("EIGHT");

        } else if (RullingNumber.equals("9")) {
            ruling_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_nine));
            tv_ruling_number.setText("NINE");
        }

        // This is the same mapping applied to BirthPathNumber and its two views.
        if (BirthPathNumber.equals("1")) {
            birthpath_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_one));
            tv_birthpath_number.setText("ONE");

        } else if (BirthPathNumber.equals("2")) {
            birthpath_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_two));
            tv_birthpath_number.setText("TWO");

        } else if (BirthPathNumber.equals("3")) {
            birthpath_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_three));
            tv_birthpath_number.setText("THREE");

        } else if (BirthPathNumber.equals("4")) {
            birthpath_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_four));
            tv_birthpath_number.setText("FOUR");

        } else if (BirthPathNumber.equals("5")) {
            birthpath_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_five));
            tv_birthpath_number.setText("FIVE");

        } else if (BirthPathNumber.equals("6")) {
            birthpath_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_six));
            tv_birthpath_number.setText("SIX");

        } else if (BirthPathNumber.equals("7")) {
            birthpath_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_seven));
            tv_birthpath_number.setText("SEVEN");


        } else if (BirthPathNumber.equals("8")) {
            birthpath_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_eight));
            tv_birthpath_number.setText("EIGHT");

        } else if (BirthPathNumber.equals("9")) {
            birthpath_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_nine));
            tv_birthpath_number.setText("NINE");
        }

        // This is the same mapping applied to PsychicNumber and its two views.
        if (PsychicNumber.equals("1")) {
            psychic_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_one));
            tv_psychic_number.setText("ONE");

        } else if (PsychicNumber.equals("2")) {
            psychic_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_two));
            tv_psychic_number.setText("TWO");

        } else if (PsychicNumber.equals("3")) {
            psychic_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_three));
            tv_psychic_number.setText("THREE");

        } else if (PsychicNumber.equals("4")) {
            psychic_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_four));
            tv_psychic_number.setText("FOUR");

        } else if (PsychicNumber.equals("5")) {
            psychic_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_five));
            tv_psychic_number.setText("FIVE");

        } else if (PsychicNumber.equals("6")) {
            psychic_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_six));
            tv_psychic_number.setText("SIX");

        } else if (PsychicNumber.equals("7")) {
            psychic_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_seven));
            tv_psychic_number.setText("SEVEN");

        } else if (PsychicNumber.equals("8")) {
            psychic_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_eight));
            tv_psychic_number.setText("EIGHT");


        } else if (PsychicNumber.equals("9")) {
            psychic_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_nine));
            tv_psychic_number.setText("NINE");
        }

    }

    /**
     * A new dialog is created on every call and replaces the field, so hideDialog can only dismiss
     * the most recent one. The dialog is shown first; its spinner style, transparent window
     * background, custom layout and non-cancelable flag are applied afterwards. Any exception is
     * printed rather than thrown.
     */
    @Override
    public void showDialog() {
        dialog = new ProgressDialog(context);
        try {
            dialog.show();
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // getWindow can be null, so the background is set only when a window exists.
            if(dialog.getWindow()!=null){
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.progress_item_center);
            dialog.setCancelable(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * This is safe to call when no dialog was ever shown or the last one is already gone, since
     * both cases are checked.
     */
    @Override
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Restores the main layout and hides the no-internet panel. It then reads every text from the
     * response data and renders each one through Html.fromHtml, so markup in the strings is shown
     * as formatted text.
     */
    @Override
    public void onSuccess(GetBraridorProfileResponse getBraridorProfileResponse) {
        mNoInternetLinear.setVisibility(View.GONE);
        mMainRelativeLayout.setVisibility(View.VISIBLE);


        // From here on, the three number fields hold prediction text, not digits. PsychicNumber
        // takes its text from the love-compatibility section of the response, not from a
        // psychic-number section.
        RullingNumber = getBraridorProfileResponse.getData().getRullingNumberSummary().getPrediction();
        PsychicNumber = getBraridorProfileResponse.getData().getLoveCompatBraridor().getPrediction();
        BirthPathNumber = getBraridorProfileResponse.getData().getBirthPathBraridor().getPrediction();
        LuckyColor_st = getBraridorProfileResponse.getData().getBraridorLuckSummary().getBraridorLColor();
        LuckyGemstone_st = getBraridorProfileResponse.getData().getBraridorLuckSummary().getBraridorLGemstone();
        LuckyElements_st = getBraridorProfileResponse.getData().getBraridorLuckSummary().getBraridorLElement();
        LuckyDay_st = getBraridorProfileResponse.getData().getBraridorLuckSummary().getBraridorLDay();
        LuckyNumber_st = getBraridorProfileResponse.getData().getBraridorLuckSummary().getBraridorLNumber();


        // Each detail view shows the prediction text that was just stored in its field.
        tv_birthpath_number_detail.setText(Html.fromHtml(BirthPathNumber));
        tv_ruling_number_detail.setText(Html.fromHtml(RullingNumber));
        tv_psychic_number_detail.setText(Html.fromHtml(PsychicNumber));

        lucky_number.setText(Html.fromHtml(LuckyNumber_st));
        lucky_color.setText(Html.fromHtml(LuckyColor_st));
        lucky_gemstone.setText(Html.fromHtml(LuckyGemstone_st));
        lucky_element.setText(Html.fromHtml(LuckyElements_st));
        lucky_day.setText(Html.fromHtml(LuckyDay_st));
    }

    /**
     * Always shows the error text as a toast. Only an exact, case-insensitive match of the
     * slow-connection message switches to the no-internet panel. Any other error keeps or restores
     * the main layout.
     */
    @Override
    public void onError(String error) {
        Toast.makeText(BraridorProfile.this, error, Toast.LENGTH_SHORT).show();
        if (error.equalsIgnoreCase("Internet connection is slow please try again.")){
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);
        } else {
            mNoInternetLinear.setVisibility(View.GONE);
            mMainRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Navigates back to MainActivity explicitly instead of using the default back behaviour,
     * matching the back icon and find-out-more button.
     */
    @Override
    public void onBackPressed() {
        Intent inte = new Intent(BraridorProfile.this,MainActivity.class);
        startActivity(inte);
        finish();
    }

    /**
     * Cancels the helper's call when the activity is destroyed. The null check covers the case
     * where onCreate stopped before the helper was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGetBraridorProfileApicall != null) {
            mGetBraridorProfileApicall.cancelCall();
        }
    }

    /**
     * Returns the refresh handler. It checks connectivity on each tap and, when online, resends
     * the request with the current values of the three number fields. It does not change panel
     * visibility itself; onSuccess and onError do that.
     */
    private View.OnClickListener onRefreshIconClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, only a toast is shown and the currently visible panel stays as it
                // is.
                if (cd.isConnectingToInternet()) {
                    mGetBraridorProfileApicall.updateBraridorProfileApi(BirthPathNumber,RullingNumber,PsychicNumber);
                } else {
                    Toast.makeText(BraridorProfile.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        };
    }
}
