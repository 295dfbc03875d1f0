/*
 * Shows a numerology compatibility reading for a number passed in the starting Intent, with
 * banner, native and interstitial ads around it. onCreate binds the views, shows the number's word
 * label and image, starts the ad loads, and then either requests the prediction or, when offline,
 * swaps the main panel for the no-internet panel. The request helper reports back through
 * showDialog/hideDialog and onSuccess/onError, which fill two text views and switch between the
 * two panels. The refresh icon repeats the request, the back controls and the back key return to
 * MainActivity with a landing-page flag, and sharing sends the stored prediction as plain text.
 */
package braridor.dailyprediction.horoscope.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.apptentive.android.sdk.Apptentive;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Iterator;
import java.util.List;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getlovecompatnumerology.GetLoveCompatBraridorApicall;
import braridor.dailyprediction.horoscope.apicall.getlovecompatnumerology.GetLoveCompatBraridorResponseInterface;
import braridor.dailyprediction.horoscope.apicall.getlovecompatnumerology.getlovecompatnumerologybeandata.DatumGetLoveCompatBraridor;
import braridor.dailyprediction.horoscope.apicall.getlovecompatnumerology.getlovecompatnumerologybeandata.GetLoveCompatNumerologyresponse;
import braridor.dailyprediction.horoscope.utils.ConnectionDetector;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

/**
 * The activity is its own click listener and the callback target for the compatibility request, so
 * all results land on the UI fields below.
 */
public class CompatibilityActivity extends Activity implements View.OnClickListener, MainViewInterface, GetLoveCompatBraridorResponseInterface {
    /**
     * Digit string from the compatibility_number extra; it picks the label and image, is sent with
     * each request, and appears in the share text.
     */
    private String compatibility_number;
    private TextView compatibility_number_tv, compatibility_discription, compatibility_discriptiontwo;
    private Button share_compatibility;
    private GetLoveCompatBraridorApicall mGetLoveCompatBraridorApicall;
    private ProgressDialog dialog;
    /**
     * Prediction from the most recent onSuccess, kept so the share button can reuse it without a
     * new request.
     */
    private String text_prediction;
    private ProgressDialog pDialog;
    /**
     * The no-internet panel and mMainRelativeLayout are always set to opposite visibilities, so
     * only one of them shows at a time.
     */
    private LinearLayout mNoInternetLinear;
    ConnectionDetector cd;
    Context context;
    private RelativeLayout mMainRelativeLayout;
    private ImageView image_iconnumber;
    private ImageView back;
    InterstitialAd mInterstitialAd;
    private ImageButton back_menu;
    private String Prediction;
    private static final String ADMOB_AD_UNIT_ID = "YOUR_NATIVE_AD_UNIT_ID";
    private AdLoader adLoader;
    /**
     * Native ad container; its headline, body, call-to-action and icon views must be registered
     * before an ad arrives, because populateNativeAdView reads them back by role.
     */
    private UnifiedNativeAdView adView;

    /**
     * Builds a one-shot loader for a unified native ad; on success the ad is bound into adView,
     * and on failure nothing changes, so the container keeps its layout content.
     */
    private void loadNativeAds() {

        AdLoader.Builder builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
        adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.
                        populateNativeAdView(unifiedNativeAd);
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }
                }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Casts each registered asset view to its widget type and copies the ad's text and icon into
     * it.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd) {
        // Some assets are guaranteed to be in every UnifiedNativeAd.

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();

        // A missing icon hides the icon view with INVISIBLE rather than GONE, so it still takes
        // its space and the surrounding layout does not shift.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Called last so the view is registered with the ad only after every asset view holds the
        // ad's content.
        adView.setNativeAd(nativeAd);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compatibility_screen);
        mMainRelativeLayout = findViewById(R.id.rl);
        mNoInternetLinear = findViewById(R.id.no_internet_linear);
        ImageView tryAgain = findViewById(R.id.refresh_content_imageview);
        tryAgain.setOnClickListener(onRefreshIconClick());
        AdView mAdView = findViewById(R.id.adView);
        try {
            Bundle extras = new Bundle();
            // The max_ad_content_rating extra set to G asks the ad network for general-audience
            // ads only; onBackPressed sends the same extra for the interstitial.
            extras.putString("max_ad_content_rating", "G");
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        cd = new ConnectionDetector(this);
        context = CompatibilityActivity.this;
        back_menu = findViewById(R.id.back_menu);
        share_compatibility = findViewById(R.id.share_compatibility);
        compatibility_discription = findViewById(R.id.compatibility_discription);
        compatibility_discriptiontwo = findViewById(R.id.compatibility_discriptiontwo);
        compatibility_number_tv = findViewById(R.id.compatibility_number);
        image_iconnumber = findViewById(R.id.image_compatibility);
        back = findViewById(R.id.back_btn);

        // The activity must be started with this extra, since numberset and both request calls
        // read the field.
        compatibility_number = getIntent().getExtras().getString("compatibility_number");
        numberset();
        back.setOnClickListener(this);
        back_menu.setOnClickListener(this);
        share_compatibility.setOnClickListener(this);
        share_compatibility.setText("Share Compatibility");
        adView = findViewById(R.id.ad_viewc);

        // These registrations have to happen before loadNativeAds on the next lines, because a
        // loaded ad is bound straight into these views.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headlinec));
        adView.setBodyView(adView.findViewById(R.id.ad_bodyc));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_actionc));
        adView.setIconView(adView.findViewById(R.id.ad_iconc));
        loadNativeAds();
        // The activity is passed three times; it is the Context and implements both callback
        // interfaces the helper reports to.
        mGetLoveCompatBraridorApicall = new GetLoveCompatBraridorApicall(this, this, this);
        // Only an online check starts the request; otherwise the refresh icon on the no-internet
        // panel is the way to try again.
        if (cd.isConnectingToInternet()) {
            mGetLoveCompatBraridorApicall.updateLoveCompatBraridor(compatibility_number, "");
        } else {
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);

            Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                Apptentive.engage(this, "Home_from_compatibility");
                StatusPreference.setlandingpage(this, "0");
                // CLEAR_TOP closes any activities above an existing MainActivity in the back stack
                // instead of stacking a new copy on top of them.
                Intent back_intent = new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(back_intent);
                finish();
                break;
            case R.id.back_menu:
                // Landing page 1 here versus 0 for the back button and back key lets MainActivity
                // tell the menu route from the home route.
                StatusPreference.setlandingpage(this, "1");
                // NEW_TASK together with CLEAR_TASK empties the current task, so MainActivity
                // becomes its only activity.
                Intent intent = new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            case R.id.share_compatibility:
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Braridor based Compatibility Report");
                // Uses text_prediction from the latest onSuccess; before any response it is null,
                // and string concatenation writes it as the word null.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Compatibility for Psychic Number " + compatibility_number + " - " + text_prediction + " \nCopyright © Braridor App");
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, "Share via"));
                break;
        }
    }

    public void numberset() {
        // Only the strings 1 through 9 match; any other value leaves the label and image as the
        // layout defines them.
        if ((compatibility_number.equals("1"))) {
            compatibility_number_tv.setText("ONE");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_one));
        } else if ((compatibility_number.equals("2"))) {
            compatibility_number_tv.setText("TWO");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_two));
        } else if ((compatibility_number.equals("3"))) {
            compatibility_number_tv.setText("THREE");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_three));
        } else if ((compatibility_number.equals("4"))) {
            compatibility_number_tv.setText("FOUR");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_four));
        } else if ((compatibility_number.equals("5"))) {
            compatibility_number_tv.setText("FIVE");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_five));
        } else if ((compatibility_number.equals("6"))) {
            compatibility_number_tv.setText("SIX");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_six));
        } else if ((compatibility_number.equals("7"))) {
            compatibility_number_tv.setText("SEVEN");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_seven));
        } else if ((compatibility_number.equals("8"))) {
            compatibility_number_tv.setText("EIGHT");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_eight));
        } else if ((compatibility_number.equals("9"))) {
            compatibility_number_tv.setText("NINE");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_nine));
        }
    }

    @Override
    public void showDialog() {
        // The dialog uses the stored activity context and is rebuilt on every call, replacing the
        // reference that hideDialog checks.
        dialog = new ProgressDialog(context);
        try {
            dialog.show();
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The custom layout is set after show because ProgressDialog builds its default layout
            // when first shown, which would replace a layout set earlier.
            dialog.setContentView(R.layout.progress_item_center);
            // With cancel disabled, the back key cannot dismiss the spinner; only hideDialog
            // removes it.
            dialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void onSuccess(GetLoveCompatNumerologyresponse response) {
        // The main panel is shown even when the list is empty, in which case the description views
        // keep their earlier text.
        List<DatumGetLoveCompatBraridor> predictions = response.getData();
        mNoInternetLinear.setVisibility(View.GONE);
        mMainRelativeLayout.setVisibility(View.VISIBLE);
        // Each datum overwrites both views, so with several entries the last non-null prediction
        // is what stays on screen, while text_prediction takes the last entry's value even when it
        // is null.
        for (DatumGetLoveCompatBraridor data : predictions) {
            text_prediction = data.getPrediction();
            if (text_prediction != null) {
                // First half of the sentences goes to the first view, the rest to the second
                // Trailing empty pieces are dropped, so the final period is not doubled.
                String[] splited = text_prediction.split("[.]");
                final StringBuilder contentOne = new StringBuilder();
                final StringBuilder contentTwo = new StringBuilder();
                int leng = splited.length;
                for (int i = 0; i < leng; i++) {
                    // Integer division sends the extra piece of an odd count to the second view;
                    // for A. B. C. the split gives three pieces, leng / 2 is 1, so the first view
                    // gets A. and the second gets B. C.
                    if (i < (leng / 2)) {
                        contentOne.append(splited[i]).append(".");
                    } else {
                        contentTwo.append(splited[i]).append(".");
                    }
                }
                // If parsing throws, the exception is swallowed and the views keep whatever text
                // they had before.
                try {
                    // FROM_HTML_MODE_LEGACY exists from API 24 (N) on; older devices use the
                    // single-argument form. Both parse the text as HTML, so tags in a prediction
                    // render as styling.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        compatibility_discription.setText(Html.fromHtml(contentOne.toString(), Html.FROM_HTML_MODE_LEGACY));
                        compatibility_discriptiontwo.setText(Html.fromHtml(contentTwo.toString(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        compatibility_discription.setText(Html.fromHtml(contentOne.toString()));
                        compatibility_discriptiontwo.setText(Html.fromHtml(contentTwo.toString()));
                    }
                } catch (Exception ignored) {

                }
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        // The match ignores case but must be the exact whole message; only that message brings
        // back the no-internet panel, and every other error shows the main panel.
        if (errorMsg.equalsIgnoreCase("Internet connection is slow please try again.")) {
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);
        } else {
            mNoInternetLinear.setVisibility(View.GONE);
            mMainRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        Apptentive.engage(this, "Home_from_compatibility");
        StatusPreference.setlandingpage(this, "0");
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        // The listener shows the interstitial once it loads, but navigation below does not wait
        // for it; the activity finishes right after the request is sent.
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        Intent back_intent = new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(back_intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private View.OnClickListener onRefreshIconClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again at the moment of the tap; a successful response
                // then hides the no-internet panel through onSuccess.
                if (cd.isConnectingToInternet()) {
                    mGetLoveCompatBraridorApicall.updateLoveCompatBraridor(compatibility_number, "");
                } else {
                    Toast.makeText(CompatibilityActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate ended before the helper was created;
        // otherwise the helper is asked to cancel its request as the activity goes away.
        if (mGetLoveCompatBraridorApicall != null)
            mGetLoveCompatBraridorApicall.cancelCall();
    }
}
