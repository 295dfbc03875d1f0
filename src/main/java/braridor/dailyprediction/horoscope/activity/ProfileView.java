/*
 * Shows a numerology profile screen: three numbers saved through StatusPreference are drawn as
 * images and words, then sent to GetBraridorProfileApicall. That helper's callbacks (showDialog,
 * hideDialog, onSuccess, onError) fill in the prediction and lucky-trait text, or switch between
 * the content layout and a no-internet panel. onCreate binds every view before it starts anything
 * that writes to those views, and the refresh icon repeats the same request. A banner limited to a
 * G content rating and two native ad slots load alongside. Both back paths return to MainActivity
 * and finish this screen, and onDestroy cancels any pending request.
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
 * Shows the user's ruling, psychic and birth-path numbers with their predictions and lucky traits,
 * plus a banner and two native ads. The content comes from GetBraridorProfileApicall, which
 * reports back through showDialog, hideDialog, onSuccess and onError.
 */
public class ProfileView extends AppCompatActivity implements MainViewInterface, GetBraridorProfileApiResponseInterface {
    /**
     * Created in onCreate and consulted both at start-up and on every refresh tap to decide
     * whether to call the API or show the offline message.
     */
    ConnectionDetector cd;
    /**
     * Set to the activity itself in onCreate before numberset and showDialog run, since both use
     * it to load drawables and build the progress dialog.
     */
    Context context;
    private TextView lucky_number, lucky_color, lucky_gemstone, lucky_day, lucky_element;
    private GetBraridorProfileApicall mGetBraridorProfileApicall;
    private RelativeLayout mMainRelativeLayout;
    private LinearLayout mNoInternetLinear;

    private ImageView psychic_number_image, birthpath_number_image, ruling_number_image, back;
    private TextView tv_psychic_number, tv_birthpath_number, tv_ruling_number, tv_birthpath_number_detail, tv_ruling_number_detail, tv_psychic_number_detail;

    /**
     * Holds the ruling number read from preferences until onSuccess replaces it with the
     * prediction text from the response; the psychic and birth-path fields below follow the same
     * pattern.
     */
    private String RullingNumber;
    private String LuckyNumber_st, LuckyColor_st, LuckyGemstone_st, LuckyElements_st, LuckyDay_st, PsychicNumber, BirthPathNumber;
    /**
     * Recreated on every showDialog call, so hideDialog only ever dismisses the most recent
     * spinner.
     */
    private ProgressDialog dialog;


    //admob
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Shared by both native ad loaders, so after onCreate it refers to whichever loader was built
     * last.
     */
    private AdLoader adLoader;
    /**
     * Each view is bound to its headline, body, call-to-action and icon children in onCreate; the
     * populate methods cast those children to TextView, Button and ImageView, so the layout must
     * use those widget types.
     */
    private UnifiedNativeAdView firstNativeAdView,secondNativeAdView;
    private ProgressDialog pDialog;


    /**
     * Builds a loader whose loaded-ad callback writes into the second ad view; a failed load is
     * ignored, so the slot keeps its layout defaults.
     */
    private void loadNativeAdsSecond() {


        adLoader = new AdLoader.Builder(ProfileView.this, ADMOB_AD_UNIT_ID)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.
                        populateSecondNativeAdView(unifiedNativeAd);

                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                    }
                })
                .build();

        // Requests up to two ads; each ad that arrives is written into the same view, so the last
        // one delivered is the one that stays visible.
        adLoader.loadAds(new AdRequest.Builder().build(), 2);
    }  private void loadNativeAdsFirst() {


        // Same as the second loader except that delivered ads go to the first ad view.
        adLoader = new AdLoader.Builder(ProfileView.this, ADMOB_AD_UNIT_ID)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.
                        populateFirstNativeAdView(unifiedNativeAd);

                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                    }
                })
                .build();

        adLoader.loadAds(new AdRequest.Builder().build(), 2);
    }
    /**
     * Copies the ad's headline, body and call-to-action text into the child views registered in
     * onCreate, then hands the ad to the view.
     */
    private void populateFirstNativeAdView(UnifiedNativeAd nativeAd) {
        ((TextView) firstNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) firstNativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) firstNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();

        // An ad without an icon hides the icon view with INVISIBLE rather than GONE, so the row
        // keeps its size and the text does not shift.
        if (icon == null) {
            firstNativeAdView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) firstNativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
            firstNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        // Called after the children are filled, so the view is attached to an ad whose content is
        // already on screen.
        firstNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Mirror of populateFirstNativeAdView for the second slot; any change to one usually needs the
     * same change in the other.
     */
    private void populateSecondNativeAdView(UnifiedNativeAd nativeAd) {
        ((TextView) secondNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) secondNativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) secondNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null) {
            secondNativeAdView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) secondNativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
            secondNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        secondNativeAdView.setNativeAd(nativeAd);
    }

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, otherwise every lookup would
        // return null.
        setContentView(R.layout.profile_view);
        mMainRelativeLayout = findViewById(R.id.relative_head);
        mNoInternetLinear = findViewById(R.id.no_internet_linear);
        ImageView refresh_content_imageview = findViewById(R.id.refresh_content_imageview);
        // The refresh icon is wired before the API helper and connection detector exist; this
        // works because the listener only reads those fields when tapped.
        refresh_content_imageview.setOnClickListener(onRefreshIconClick());

        context=this;
        AdView adView_profile = findViewById(R.id.adView);
        try {
            Bundle extras = new Bundle();
            // This content-rating extra is attached only to the banner request; the native ad
            // requests further down use a plain AdRequest.
            extras.putString("max_ad_content_rating", "G");

            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            // The connection detector is created inside this try block, and the connectivity check
            // below and the refresh listener both depend on it.
            cd = new ConnectionDetector(this);
            adView_profile.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both preference writes happen on every open of this screen, before any network work, so
        // they are recorded even when the device is offline.
        StatusPreference.setlandingpage(ProfileView.this,"1");

        // These three strings are the request parameters for the profile API and the keys
        // numberset matches against "1" to "9".
        RullingNumber = StatusPreference.getRuingName(ProfileView.this);
        PsychicNumber = StatusPreference.getPsychicNumber(ProfileView.this);
        BirthPathNumber = StatusPreference.getBirthPathNumber(ProfileView.this);

        lucky_number = findViewById(R.id.lucky_number);
        lucky_color = findViewById(R.id.lucky_color);
        lucky_gemstone = findViewById(R.id.lucky_gemstone);
        lucky_element = findViewById(R.id.lucky_element);
        lucky_day = findViewById(R.id.lucky_day);
        back = findViewById(R.id.back);

        StatusPreference.setreadprofile(ProfileView.this, "yes");

        //yourNumbers
        psychic_number_image = findViewById(R.id.psychic_number_image);
        birthpath_number_image = findViewById(R.id.birthpath_number_image);
        ruling_number_image = findViewById(R.id.ruling_number_image);

        tv_psychic_number = findViewById(R.id.tv_psychic_number);
        tv_birthpath_number = findViewById(R.id.tv_birthpath_number);
        tv_ruling_number = findViewById(R.id.tv_ruling_number);

        tv_birthpath_number_detail = findViewById(R.id.tv_birthpath_number_detail);
        tv_ruling_number_detail = findViewById(R.id.tv_ruling_number_detail);
        tv_psychic_number_detail = findViewById(R.id.tv_psychic_number_detail);

        // The activity is passed as its own context, its view interface and its response listener,
        // which is how the API helper reaches showDialog, hideDialog, onSuccess and onError.
        mGetBraridorProfileApicall = new GetBraridorProfileApicall(this, this, this);
        if (cd.isConnectingToInternet()) {
            mGetBraridorProfileApicall.updateBraridorProfileApi(BirthPathNumber, RullingNumber, PsychicNumber);

        } else {
            // Offline at start-up, the no-internet panel replaces the main layout; the refresh
            // icon then lets the user retry without reopening the screen.
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);
            Toast.makeText(ProfileView.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
        }
        // Runs whether or not a request was started, so the number images and words are set from
        // preferences even before, or without, a response.
        numberset();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NEW_TASK with CLEAR_TASK wipes the whole task before MainActivity starts, so
                // nothing remains behind it; the system back handler below does not add
                // CLEAR_TASK.
                startActivity(new Intent(ProfileView.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        });

        // Both ad views are bound here, before the loaders start, because the populate methods
        // dereference these fields as soon as an ad arrives.
        firstNativeAdView=findViewById(R.id.ad_viewo);

        firstNativeAdView.setHeadlineView(firstNativeAdView.findViewById(R.id.ad_headlineo));
        firstNativeAdView.setBodyView(firstNativeAdView.findViewById(R.id.ad_bodyo));
        firstNativeAdView.setCallToActionView(firstNativeAdView.findViewById(R.id.ad_call_to_actiono));
        firstNativeAdView.setIconView(firstNativeAdView.findViewById(R.id.ad_icono));

        secondNativeAdView=findViewById(R.id.ad_viewtw);
        secondNativeAdView.setHeadlineView(secondNativeAdView.findViewById(R.id.ad_headlinew));
        secondNativeAdView.setBodyView(secondNativeAdView.findViewById(R.id.ad_bodyw));
        secondNativeAdView.setCallToActionView(secondNativeAdView.findViewById(R.id.ad_call_to_actionw));
        secondNativeAdView.setIconView(secondNativeAdView.findViewById(R.id.ad_iconw));

        //admob
        loadNativeAdsFirst();
        // Started last so that both ad views and their children are already registered.
        loadNativeAdsSecond();
    }

    /**
     * Maps each of the three stored numbers to a drawable and a spelled-out word; for example a
     * ruling number of "4" shows number_four and "FOUR". A value other than "1" to "9" matches no
     * branch and leaves that image and label at their layout defaults.
     */
    public void numberset() {
        //rulingNumber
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
        //BirthPathnumber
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
        //psychicNumber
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
     * Retries the profile request with the current field values; when offline it only shows a
     * toast and leaves the visible panel as it is, unlike onCreate, which also swaps the panels.
     */
    private View.OnClickListener onRefreshIconClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cd.isConnectingToInternet()) {
                    mGetBraridorProfileApicall.updateBraridorProfileApi(BirthPathNumber, RullingNumber, PsychicNumber);

                } else {
                    Toast.makeText(ProfileView.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    @Override
    public void showDialog() {
        // A new dialog is built on each call and stored, so hideDialog can find it.
        dialog = new ProgressDialog(context);
        try {
            // The custom spinner layout is applied after show(), because the dialog builds its own
            // views when it first shows and that would replace a layout set earlier. The try block
            // keeps a failure to show the dialog from reaching the caller.
            dialog.show();
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (dialog.getWindow() != null) {
                // A transparent window background leaves only the centred spinner layout visible
                // instead of the usual dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.progress_item_center);
            // Not cancellable, so the spinner stays until the API helper calls hideDialog.
            dialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideDialog() {
        // The null check covers a hide that arrives before any show; isShowing avoids dismissing a
        // dialog that is already gone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(GetBraridorProfileResponse mGetBraridorProfileResponse) {

        // A successful response always shows the content layout and hides the no-internet panel,
        // even if an earlier error had switched them.
        mNoInternetLinear.setVisibility(View.GONE);
        mMainRelativeLayout.setVisibility(View.VISIBLE);

        // The three number fields are overwritten with prediction text from the response. The
        // psychic text comes from the love-compatibility part of the response data.
        RullingNumber = mGetBraridorProfileResponse.getData().getRullingNumberSummary()
                .getPrediction();
        PsychicNumber = mGetBraridorProfileResponse.getData().getLoveCompatBraridor()
                .getPrediction();
        BirthPathNumber = mGetBraridorProfileResponse.getData().getBirthPathBraridor()
                .getPrediction();

        LuckyColor_st = mGetBraridorProfileResponse.getData().getBraridorLuckSummary().getBraridorLColor();
        LuckyGemstone_st = mGetBraridorProfileResponse.getData().getBraridorLuckSummary().getBraridorLGemstone();
        LuckyElements_st = mGetBraridorProfileResponse.getData().getBraridorLuckSummary().getBraridorLElement();
        LuckyDay_st = mGetBraridorProfileResponse.getData().getBraridorLuckSummary().getBraridorLDay();
        LuckyNumber_st = mGetBraridorProfileResponse.getData().getBraridorLuckSummary().getBraridorLNumber();


        // Html.fromHtml renders any markup in the response strings, such as bold or line breaks,
        // rather than showing the tags as plain text.
        tv_birthpath_number_detail.setText(Html.fromHtml(BirthPathNumber));
        tv_ruling_number_detail.setText(Html.fromHtml(RullingNumber));
        tv_psychic_number_detail.setText(Html.fromHtml(PsychicNumber));

        // The five lucky-trait values come from the single luck summary object in the response and
        // are rendered as HTML like the predictions.
        lucky_number.setText(Html.fromHtml(LuckyNumber_st));
        lucky_color.setText(Html.fromHtml(LuckyColor_st));
        lucky_gemstone.setText(Html.fromHtml(LuckyGemstone_st));
        lucky_element.setText(Html.fromHtml(LuckyElements_st));
        lucky_day.setText(Html.fromHtml(LuckyDay_st));
    }

    @Override
    public void onError(String error) {
        // Every error is shown to the user as a short toast before the layout is adjusted.
        Toast.makeText(ProfileView.this, error, Toast.LENGTH_SHORT).show();

        //show no internet
        if (error.equalsIgnoreCase("Internet connection is slow please try again.")) {
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);
        } else {
            mNoInternetLinear.setVisibility(View.GONE);
            mMainRelativeLayout.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void onBackPressed() {
        // NEW_TASK with CLEAR_TOP brings MainActivity forward and clears activities above an
        // existing instance of it; finish() removes this screen in either case.
        startActivity(new Intent(ProfileView.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the API helper to cancel its request when the activity is destroyed; the null check
        // covers the case where onCreate never reached the line that creates the helper.
        if (mGetBraridorProfileApicall != null) {
            mGetBraridorProfileApicall.cancelCall();
        }

    }

}
