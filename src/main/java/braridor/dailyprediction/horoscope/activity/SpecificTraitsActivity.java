/*
 * Shows eight numbered traits, each as a word, a digit image and an HTML prediction, for the "dob"
 * value the screen is started with. onCreate binds the views, loads a banner ad and, when online,
 * asks GetBraridorTraitSummApicall for the traits; the activity itself is passed as all three
 * constructor arguments and implements the progress and response callbacks. onSuccess writes each
 * prediction into its text view and stores each trait number as a string, then numberset turns
 * those strings into words and drawables. onError, the offline branch and the refresh icon switch
 * between the main layout and the no-internet layout. The home menu and back key record an
 * Apptentive event, load an interstitial ad and leave the screen, and onDestroy cancels the
 * request object.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.apptentive.android.sdk.Apptentive;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getnumerologytraitsumm.GetBraridorTraitSummApiResponseInterface;
import braridor.dailyprediction.horoscope.apicall.getnumerologytraitsumm.GetBraridorTraitSummApicall;
import braridor.dailyprediction.horoscope.apicall.getnumerologytraitsumm.getnumerologytraitsummbeandata.DatumGetBraridorTraitSumm;
import braridor.dailyprediction.horoscope.apicall.getnumerologytraitsumm.getnumerologytraitsummbeandata.GetBraridorTraitSummApiResponse;
import braridor.dailyprediction.horoscope.utils.ConnectionDetector;
import braridor.dailyprediction.horoscope.utils.StatusPreference;
import braridor.dailyprediction.horoscope.utils.TraitsEnum;

/**
 * Screen that shows eight braridor traits (number word, number image and HTML prediction) for
 * the value passed in the "dob" extra. It fetches them through GetBraridorTraitSummApicall and
 * switches between the main content layout and a no-internet layout.
 */
public class SpecificTraitsActivity extends AppCompatActivity implements View.OnClickListener, MainViewInterface, GetBraridorTraitSummApiResponseInterface {
    /**
     * Bound in onCreate to R.id.back_btn and given this activity as click listener, so its taps
     * arrive in onClick.
     */
    private ImageView back;
    /**
     * Bound to R.id.back_menu_traits and given its own anonymous listener in onCreate, which goes
     * home instead of simply finishing.
     */
    private ImageButton back_menu;
    /**
     * Text views come in pairs per trait: a detail view for the prediction, filled by onSuccess,
     * and a number view for the word, filled by numberset; head_more only carries the screen
     * title.
     */
    private TextView ardent_number_detail, innerself_number_detail, equilibrium_number_detail, sensibility_number_detail, individuality_number_detail, articulation_num_detail, orientation_num_detail, spirit_num_detail, articulation_number_tv, individuality_number_tv, orientation_num_txt, spirit_num_txt, tv_innerself_number, tv_equilibrium_number, tv_sensibility_number, tv_ardent_number, head_more;
    /**
     * Each image shows the digit drawable that numberset picks for one trait.
     */
    private ImageView orientation_num, spirit_num, articulation_number_image, individuality_number_image, ardent_number_image, innerself_number_image, equilibrium_number_image, sensibility_number_image;

    private String OrientaionPrediction, SpiritPrediction, ArticulationPrediction, IndiviualityPrediction, ArdentPrediction, InnerPrediction, EquilibriumPrediction, SensibilityPrediction;
    /**
     * Each field holds a trait number as text and stays empty until onSuccess receives data with
     * the matching trait id.
     */
    private String OrientaionNumber = "", SpiritNumber = "", ArticulationNumber = "", IndiviualityNumber = "", ArdentNumber = "", InnerNumber = "", EquilibriumNumber = "", SensibilityNumber = "";

    /**
     * Created in onCreate before the first request and reused by the refresh icon; onDestroy calls
     * cancelCall on it.
     */
    private GetBraridorTraitSummApicall mGetBraridorTraitSummApicall;
    /**
     * dialog is replaced on every showDialog call, so hideDialog reaches only the most recent
     * progress dialog.
     */
    private ProgressDialog dialog, pDialog;

    /**
     * The main content and the no-internet layout are always switched together, so one is shown
     * while the other is gone.
     */
    private RelativeLayout mMainRelativeLayout;
    private LinearLayout mNoInternetLinear;

    /**
     * Holds the "dob" extra. It is the only argument besides null that is sent to
     * updateBraridorTraitSumm.
     */
    private String dateofbirth;
    /**
     * Checked before every request, both on first load and on refresh.
     */
    ConnectionDetector cd;
    /**
     * Set to this in onCreate; numberset and showDialog read it, so both depend on onCreate having
     * run that assignment.
     */
    Context context;
    /**
     * Created in onCreate but loaded only when the home menu is tapped or back is pressed.
     */
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, otherwise every lookup
        // returns null.
        setContentView(R.layout.specific_traits_screen);

        mMainRelativeLayout = findViewById(R.id.relative_head);
        mNoInternetLinear = findViewById(R.id.no_internet_linear);
        ImageView mRefreshImage = findViewById(R.id.refresh_content_imageview);
        // The refresh icon is inside the no-internet layout's flow; its listener repeats the same
        // request with the stored dateofbirth.
        mRefreshImage.setOnClickListener(onRefreshIconClick());

        head_more = findViewById(R.id.head_more);
        head_more.setText("SPECIFIC TRAITS");
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id is set once here, before any loadAd call on this object, as the ads
        // library expects.
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
          // Assigned before the request is started further down, so numberset and showDialog,
          // which run during or after that request, find a non-null context.
          context=this;
        AdView mAdView = findViewById(R.id.adView);
        try {
            Bundle extras = new Bundle();
            // The "max_ad_content_rating" extra of "G" is handed to the AdMob adapter through the
            // network extras bundle, limiting the ads it may serve.
            extras.putString("max_ad_content_rating", "G");

            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            // Any exception thrown while building or loading the banner request is printed and
            // ignored, so the rest of onCreate still runs without an ad.
            mAdView.loadAd(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must exist before the connectivity check that decides whether to send the first request.
        cd = new ConnectionDetector(this);
        tv_sensibility_number = findViewById(R.id.tv_sensibility_number);
        sensibility_number_detail = findViewById(R.id.sensibility_number_detail);
        equilibrium_number_detail = findViewById(R.id.equilibrium_number_detail);
        innerself_number_detail = findViewById(R.id.innerself_number_detail);
        ardent_number_detail = findViewById(R.id.ardent_number_detail);
        tv_ardent_number = findViewById(R.id.tv_ardent_number);
        individuality_number_detail = findViewById(R.id.individuality_number_detail);
        individuality_number_tv = findViewById(R.id.individuality_number_tv);
        articulation_num_detail = findViewById(R.id.articulation_num_detail);
        articulation_number_tv = findViewById(R.id.articulation_number_tv);
        spirit_num_detail = findViewById(R.id.spirit_num_detail);
        spirit_num_txt = findViewById(R.id.spirit_num_txt);
        orientation_num_detail = findViewById(R.id.orientation_num_detail);
        orientation_num_txt = findViewById(R.id.orientation_num_txt);
        tv_innerself_number = findViewById(R.id.tv_innerself_number);
        tv_equilibrium_number = findViewById(R.id.tv_equilibrium_number);
        back_menu=findViewById(R.id.back_menu_traits);
        back = findViewById(R.id.back_btn);
        orientation_num = findViewById(R.id.orientation_num);
        spirit_num = findViewById(R.id.spirit_num);
        articulation_number_image = findViewById(R.id.articulation_number_image);
        individuality_number_image = findViewById(R.id.individuality_number_image);
        ardent_number_image = findViewById(R.id.ardent_number_image);
        innerself_number_image = findViewById(R.id.innerself_number_image);
        equilibrium_number_image = findViewById(R.id.equilibrium_number_image);
        sensibility_number_image = findViewById(R.id.sensibility_number_image);
        // Only the back arrow is routed through onClick; the home menu gets a separate listener
        // below.
        back.setOnClickListener(this);

        // getExtras() returns null when the launching intent has no extras, so this screen must be
        // started with a bundle. A missing "dob" key yields null, which is passed on to the API
        // call unchanged.
        // dateofbirth is reused by the refresh icon, so a retry always asks for the same value as
        // the first load.
        dateofbirth=getIntent().getExtras().getString("dob");
        back_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the same Apptentive event as the back arrow and back key, then sets the
                // landing page preference to "1" before navigating.
                Apptentive.engage(SpecificTraitsActivity.this, "Home_from_specifictrait");
                StatusPreference.setlandingpage(SpecificTraitsActivity.this,"1");
                Bundle extras = new Bundle();
                extras.putString("max_ad_content_rating", "G");

                AdRequest request = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                // loadAd returns at once; the listener attached next shows the interstitial later,
                // only when loading completes and isLoaded reports true.
                mInterstitialAd.loadAd(request);
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }
                });
                // FLAG_ACTIVITY_CLEAR_TOP makes an existing MainActivity in the task come forward
                // with the activities above it cleared, and finish then removes this screen as
                // well.
                startActivity(new Intent(SpecificTraitsActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });

        // The same activity is passed as context, progress view and response receiver, so
        // showDialog, hideDialog, onSuccess and onError all act on this screen.
        mGetBraridorTraitSummApicall = new GetBraridorTraitSummApicall(this, this, this);

        // Online: the request is sent with null first and dateofbirth second. Offline: no request
        // is sent, a toast appears and the no-internet layout replaces the main one until the
        // refresh icon succeeds.
        if (cd.isConnectingToInternet()) {
            mGetBraridorTraitSummApicall.updateBraridorTraitSumm(null, dateofbirth);
        } else {
            Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_LONG).show();
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);

        }


    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id; both cases record the same event and finish without going
        // through MainActivity.
        switch (v.getId()) {
            case R.id.back_btn:
                Apptentive.engage(SpecificTraitsActivity.this, "Home_from_specifictrait");
                finish();
                break;
            case R.id.back_menu:
                Apptentive.engage(SpecificTraitsActivity.this, "Home_from_specifictrait");
                finish();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; finish takes its place, and the interstitial code
        // after it still runs because finish does not end this method.
        Apptentive.engage(SpecificTraitsActivity.this, "Home_from_specifictrait");
        finish();
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        // Uses the same rated request as the home menu; the ad appears only once loading completes
        // and isLoaded is true.
        mInterstitialAd.loadAd(request);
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
        // The null check covers a destroy that happens before onCreate reached the construction of
        // the request object.
        if (mGetBraridorTraitSummApicall != null) {
            mGetBraridorTraitSummApicall.cancelCall();
        }
    }


    /**
     * Turns each stored trait number string into its word and matching drawable. For example, a
     * trait number of 7 arrives as "7" and shows "SEVEN" with number_seven. Only "1" to "9" are
     * matched. Any other value, such as "0" or "11", leaves that trait's text and image as they
     * were, as does a trait that no response has brought yet (an empty field).
     */
    public void numberset() {
        // equals is called on the field itself; fields start as "" and onSuccess assigns
        // String.valueOf results, so the field is never null here. Each branch sets the word and
        // the drawable for the same digit, e.g. "3" gives "THREE" and number_three.
        if (OrientaionNumber.equals("1")) {

            orientation_num.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_one));
            orientation_num_txt.setText("ONE");
        } else if (OrientaionNumber.equals("2")) {

            orientation_num_txt.setText("TWO");
            orientation_num.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_two));
        } else if (OrientaionNumber.equals("3")) {
            orientation_num_txt.setText("THREE");

            orientation_num.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_three));
        } else if (OrientaionNumber.equals("4")) {
            orientation_num_txt.setText("FOUR");

            orientation_num.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_four));
        } else if (OrientaionNumber.equals("5")) {
            orientation_num_txt.setText("FIVE");

            orientation_num.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_five));
        } else if (OrientaionNumber.equals("6")) {
            orientation_num_txt.setText("SIX");

            orientation_num.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_six));
        } else if (OrientaionNumber.equals("7")) {
            orientation_num_txt.setText("SEVEN");

            orientation_num.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_seven));
        } else if (OrientaionNumber.equals("8")) {
            orientation_num_txt.setText("EIGHT");

            orientation_num.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_eight));
        } else if (OrientaionNumber.equals("9")) {
            orientation_num_txt.setText("NINE");

            orientation_num.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_nine));
        }


        // The eight trait blocks are independent if-chains, so an unmatched value in one, such as
        // "12" for spirit, does not stop the blocks that follow.
        if (SpiritNumber.equals("1")) {
            spirit_num_txt.setText("ONE");
            spirit_num.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_one));
        } else if (SpiritNumber.equals("2")) {
            spirit_num_txt.setText("TWO");
            spirit_num.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_two));
        } else if (SpiritNumber.equals("3")) {

            spirit_num_txt.setText("THREE");

            spirit_num.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_three));
        } else if (SpiritNumber.equals("4")) {
            spirit_num_txt.setText("FOUR");

            spirit_num.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_four));
        } else if (SpiritNumber.equals("5")) {
            spirit_num_txt.setText("FIVE");

            spirit_num.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_five));
        } else if (SpiritNumber.equals("6")) {
            spirit_num_txt.setText("SIX");

            spirit_num.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_six));
        } else if (SpiritNumber.equals("7")) {
            spirit_num_txt.setText("SEVEN");

            spirit_num.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_seven));
        } else if (SpiritNumber.equals("8")) {
            spirit_num_txt.setText("EIGHT");

            spirit_num.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_eight));
        } else if (SpiritNumber.equals("9")) {
            spirit_num_txt.setText("NINE");

            spirit_num.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_nine));
        }

        // Articulation follows the same 1 to 9 mapping, writing articulation_number_tv and
        // articulation_number_image; "5" gives "FIVE" and number_five.
        if (ArticulationNumber.equals("1")) {
            articulation_number_tv.setText("ONE");
            articulation_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_one));
        } else if (ArticulationNumber.equals("2")) {
            articulation_number_tv.setText("TWO");
            articulation_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_two));
        } else if (ArticulationNumber.equals("3")) {
            articulation_number_tv.setText("THREE");
            articulation_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_three));
        } else if (ArticulationNumber.equals("4")) {
            articulation_number_tv.setText("FOUR");
            articulation_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_four));
        } else if (ArticulationNumber.equals("5")) {
            articulation_number_tv.setText("FIVE");
            articulation_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_five));
        } else if (ArticulationNumber.equals("6")) {
            articulation_number_tv.setText("SIX");
            articulation_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_six));
        } else if (ArticulationNumber.equals("7")) {
            articulation_number_tv.setText("SEVEN");
            articulation_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_seven));
        } else if (ArticulationNumber.equals("8")) {
            articulation_number_tv.setText("EIGHT");
            articulation_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_eight));
        } else if (ArticulationNumber.equals("9")) {
            articulation_number_tv.setText("NINE");
            articulation_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_nine));
        }


        // Individuality uses the same mapping; an empty IndiviualityNumber, meaning no datum with
        // that id has arrived, matches no branch.
        if (IndiviualityNumber.equals("1")) {
            individuality_number_tv.setText("ONE");
            individuality_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_one));
        } else if (IndiviualityNumber.equals("2")) {
            individuality_number_tv.setText("TWO");
            individuality_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_two));
        } else if (IndiviualityNumber.equals("3")) {
            individuality_number_tv.setText("THREE");
            individuality_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_three));
        } else if (IndiviualityNumber.equals("4")) {
            individuality_number_tv.setText("FOUR");
            individuality_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_four));
        } else if (IndiviualityNumber.equals("5")) {
            individuality_number_tv.setText("FIVE");
            individuality_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_five));
        } else if (IndiviualityNumber.equals("6")) {
            individuality_number_tv.setText("SIX");
            individuality_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_six));
        } else if (IndiviualityNumber.equals("7")) {
            individuality_number_tv.setText("SEVEN");
            individuality_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_seven));
        } else if (IndiviualityNumber.equals("8")) {
            individuality_number_tv.setText("EIGHT");
            individuality_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_eight));
        } else if (IndiviualityNumber.equals("9")) {
            individuality_number_tv.setText("NINE");
            individuality_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_nine));
        }


        // Ardent wish uses the same mapping; "8" gives "EIGHT" with number_eight in
        // tv_ardent_number and ardent_number_image.
        if (ArdentNumber.equals("1")) {
            tv_ardent_number.setText("ONE");

            ardent_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_one));
        } else if (ArdentNumber.equals("2")) {
            tv_ardent_number.setText("TWO");

            ardent_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_two));
        } else if (ArdentNumber.equals("3")) {
            tv_ardent_number.setText("THREE");

            ardent_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_three));
        } else if (ArdentNumber.equals("4")) {
            tv_ardent_number.setText("FOUR");

            ardent_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_four));
        } else if (ArdentNumber.equals("5")) {
            tv_ardent_number.setText("FIVE");

            ardent_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_five));
        } else if (ArdentNumber.equals("6")) {
            tv_ardent_number.setText("SIX");

            ardent_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_six));
        } else if (ArdentNumber.equals("7")) {
            tv_ardent_number.setText("SEVEN");

            ardent_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_seven));
        } else if (ArdentNumber.equals("8")) {
            tv_ardent_number.setText("EIGHT");

            ardent_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_eight));
        } else if (ArdentNumber.equals("9")) {
            tv_ardent_number.setText("NINE");

            ardent_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_nine));
        }


        // Inner self uses the same mapping into tv_innerself_number and innerself_number_image.
        if (InnerNumber.equals("1")) {
            tv_innerself_number.setText("ONE");

            innerself_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_one));
        } else if (InnerNumber.equals("2")) {
            tv_innerself_number.setText("TWO");

            innerself_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_two));
        } else if (InnerNumber.equals("3")) {
            tv_innerself_number.setText("THREE");

            innerself_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_three));
        } else if (InnerNumber.equals("4")) {
            tv_innerself_number.setText("FOUR");

            innerself_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_four));
        } else if (InnerNumber.equals("5")) {
            tv_innerself_number.setText("FIVE");

            innerself_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_five));
        } else if (InnerNumber.equals("6")) {
            tv_innerself_number.setText("SIX");

            innerself_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_six));
        } else if (InnerNumber.equals("7")) {
            tv_innerself_number.setText("SEVEN");

            innerself_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_seven));
        } else if (InnerNumber.equals("8")) {
            tv_innerself_number.setText("EIGHT");

            innerself_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_eight));
        } else if (InnerNumber.equals("9")) {
            tv_innerself_number.setText("NINE");

            innerself_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_nine));
        }


        // Equilibrium uses the same mapping; text is set before the image here, but the order
        // within a branch has no effect on the result.
        if (EquilibriumNumber.equals("1")) {
            tv_equilibrium_number.setText("ONE");

            equilibrium_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_one));
        } else if (EquilibriumNumber.equals("2")) {
            tv_equilibrium_number.setText("TWO");

            equilibrium_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_two));
        } else if (EquilibriumNumber.equals("3")) {
            tv_equilibrium_number.setText("THREE");

            equilibrium_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_three));
        } else if (EquilibriumNumber.equals("4")) {
            tv_equilibrium_number.setText("FOUR");

            equilibrium_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_four));
        } else if (EquilibriumNumber.equals("5")) {
            tv_equilibrium_number.setText("FIVE");

            equilibrium_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_five));
        } else if (EquilibriumNumber.equals("6")) {
            tv_equilibrium_number.setText("SIX");

            equilibrium_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_six));
        } else if (EquilibriumNumber.equals("7")) {
            tv_equilibrium_number.setText("SEVEN");

            equilibrium_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_seven));
        } else if (EquilibriumNumber.equals("8")) {
            tv_equilibrium_number.setText("EIGHT");

            equilibrium_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_eight));
        } else if (EquilibriumNumber.equals("9")) {
            tv_equilibrium_number.setText("NINE");

            equilibrium_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_nine));
        }


        // Sensibility uses the same mapping; a value such as "0" leaves tv_sensibility_number and
        // its image with whatever the layout or an earlier call put there.
        if (SensibilityNumber.equals("1")) {
            tv_sensibility_number.setText("ONE");

            sensibility_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_one));
        } else if (SensibilityNumber.equals("2")) {
            tv_sensibility_number.setText("TWO");

            sensibility_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_two));
        } else if (SensibilityNumber.equals("3")) {
            tv_sensibility_number.setText("THREE");

            sensibility_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_three));
        } else if (SensibilityNumber.equals("4")) {
            tv_sensibility_number.setText("FOUR");

            sensibility_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_four));
        } else if (SensibilityNumber.equals("5")) {
            tv_sensibility_number.setText("FIVE");

            sensibility_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_five));
        } else if (SensibilityNumber.equals("6")) {
            tv_sensibility_number.setText("SIX");

            sensibility_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_six));
        } else if (SensibilityNumber.equals("7")) {
            tv_sensibility_number.setText("SEVEN");

            sensibility_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_seven));
        } else if (SensibilityNumber.equals("8")) {
            tv_sensibility_number.setText("EIGHT");

            sensibility_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_eight));
        } else if (SensibilityNumber.equals("9")) {
            tv_sensibility_number.setText("NINE");

            sensibility_number_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_nine));
        }

    }

    // ----Show progress..
    @Override
    public void showDialog() {
        // A new dialog is built on every call, with context set in onCreate as its owner.
        dialog = new ProgressDialog(context);
        try {
            // The dialog is shown first and then restyled; its contents are replaced by
            // progress_item_center, so only that layout appears inside it.
            dialog.show();
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The window can be null, so the transparent background is applied only when one
            // exists; it leaves just the custom layout visible.
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.progress_item_center);
            // Not cancelable, so the back key cannot close it; only hideDialog dismisses it.
            dialog.setCancelable(false);

        } catch (Exception e) {
            // Any exception while showing or styling the dialog is printed and ignored, and the
            // request continues without a visible spinner.
            e.printStackTrace();
        }
    }

    // ----------Hide progress...
    @Override
    public void hideDialog() {
        // The null check covers a hide before any show, and isShowing avoids dismissing a dialog
        // that is already closed.
        if (dialog != null)
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
    }

    @Override
    public void onSuccess(GetBraridorTraitSummApiResponse  apiResponse) {
        // The main layout is shown for any successful response, which also recovers the screen
        // from an earlier offline or slow-connection state.
        mNoInternetLinear.setVisibility(View.GONE);
        mMainRelativeLayout.setVisibility(View.VISIBLE);

            // getData must return a non-null list; an empty list changes no trait but still leads
            // to the numberset call below.
            for (DatumGetBraridorTraitSumm datum : apiResponse.getData()) {
                // Each datum is matched by its trait id against the TraitsEnum ids; the first
                // matching branch wins, a datum with an unknown id is skipped, and a repeated id
                // overwrites the earlier text and number. Html.fromHtml turns the HTML prediction
                // into styled text for the detail view.
                if (datum.getBraridorTraitId() == TraitsEnum.ORIENTATION.getTraitsId()) {
                    orientation_num_detail.setText(Html.fromHtml(datum.getPrediction()));
                    // String.valueOf gives a non-null string, e.g. a trait number of 4 becomes
                    // "4", which numberset later maps to "FOUR".
                    OrientaionNumber = String.valueOf(datum.getBraridorTraitNumber());

                } else if (datum.getBraridorTraitId() == TraitsEnum.SPIRIT.getTraitsId()) {
                    spirit_num_detail.setText(Html.fromHtml(datum.getPrediction()));
                    SpiritNumber = String.valueOf(datum.getBraridorTraitNumber());
                } else if (datum.getBraridorTraitId() == TraitsEnum.ARTICULATION.getTraitsId()) {
                    articulation_num_detail.setText(Html.fromHtml(datum.getPrediction()));
                    ArticulationNumber = String.valueOf(datum.getBraridorTraitNumber());
                } else if (datum.getBraridorTraitId() == TraitsEnum.INDIVIDUALITY.getTraitsId()) {
                    individuality_number_detail.setText(Html.fromHtml(datum.getPrediction()));
                    IndiviualityNumber = String.valueOf(datum.getBraridorTraitNumber());
                } else if (datum.getBraridorTraitId() == TraitsEnum.ARDENT_WISH.getTraitsId()) {
                    ardent_number_detail.setText(Html.fromHtml(datum.getPrediction()));
                    ArdentNumber = String.valueOf(datum.getBraridorTraitNumber());
                } else if (datum.getBraridorTraitId() == TraitsEnum.INNER_SELF.getTraitsId()) {
                    innerself_number_detail.setText(Html.fromHtml(datum.getPrediction()));
                    InnerNumber = String.valueOf(datum.getBraridorTraitNumber());
                } else if (datum.getBraridorTraitId() == TraitsEnum.EQUILIBRIUM.getTraitsId()) {
                    equilibrium_number_detail.setText(Html.fromHtml(datum.getPrediction()));
                    EquilibriumNumber = String.valueOf(datum.getBraridorTraitNumber());
                } else if (datum.getBraridorTraitId() == TraitsEnum.SENSIBILITY.getTraitsId()) {
                    sensibility_number_detail.setText(Html.fromHtml(datum.getPrediction()));
                    SensibilityNumber = String.valueOf(datum.getBraridorTraitNumber());

                }
            }

        // Runs only after the loop, so every number field that the response supplies is already
        // set. A trait missing from the response leaves its field as it was for numberset().
        numberset();
    }

    @Override
    public void onError(String message) {
        // The message must be non-null, since it is shown and then compared with equalsIgnoreCase.
        Toast.makeText(SpecificTraitsActivity.this, message, Toast.LENGTH_SHORT).show();
        // Only this exact message, compared without case, brings up the no-internet layout with
        // its refresh icon; any other message keeps or restores the main layout with whatever it
        // already shows.
        if (message.equalsIgnoreCase("Internet connection is slow please try again.")) {
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);
        } else {
            mNoInternetLinear.setVisibility(View.GONE);
            mMainRelativeLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Retries the trait request with the same dateofbirth. When still offline, only a toast appears
     * and the current layout stays as it is.
     */
    private View.OnClickListener onRefreshIconClick() {
        // A new listener is returned for each call; onCreate calls this once for the refresh icon.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connectivity check is repeated on each tap, so a refresh while offline sends
                // no request and leaves the layouts unchanged.
                if (cd.isConnectingToInternet()) {
                    mGetBraridorTraitSummApicall.updateBraridorTraitSumm(null, dateofbirth);
                } else {
                    Toast.makeText(SpecificTraitsActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        };
    }
}
