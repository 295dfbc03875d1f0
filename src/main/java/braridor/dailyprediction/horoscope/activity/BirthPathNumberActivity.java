/*
 * Loads a birth path reading for the date of birth passed in the "dob" extra and shows its number
 * as a word and a picture, with the prediction text below. onCreate checks connectivity and either
 * starts the request through GetBirthPathBraridorApicall or shows the no-internet panel. onSuccess
 * and onError switch between the main content and that panel. onSuccess also fills Num_number and
 * Prediction, which numberset and the share button read, so both stay null until a load succeeds.
 * onDestroy passes a cancel to the API helper.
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getbirthpathnumerology.GetBirthPathBraridorApicall;
import braridor.dailyprediction.horoscope.apicall.getbirthpathnumerology.GetBirthPathBraridorApiresponseInterface;
import braridor.dailyprediction.horoscope.apicall.getbirthpathnumerology.getbirthpathnumerologybeandata.GetBirthpathBraridorDatum;
import braridor.dailyprediction.horoscope.apicall.getbirthpathnumerology.getbirthpathnumerologybeandata.GetBirthpathBraridorResponse;
import braridor.dailyprediction.horoscope.utils.ConnectionDetector;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

public class BirthPathNumberActivity extends AppCompatActivity implements View.OnClickListener,
        MainViewInterface, GetBirthPathBraridorApiresponseInterface {

    private Button share_compatibility;
    private ImageView back, mRefreshImageView;
    private LinearLayout mNoInternetLinear;
    private ImageButton back_menu;
    private TextView compatibility_discription,compatibility_number_tv,head_more;
    private ImageView image_iconnumber;
    Context context;
    /**
     * Birth path number as a string, taken from the last datum in onSuccess; it is null until
     * then.
     */
    private String Num_number;
    /**
     * Prediction as plain text with the HTML already rendered, kept for the share message.
     */
    private String Prediction;
    ConnectionDetector cd;
    private ProgressDialog pDialog;
    private String dateofbirth;
    InterstitialAd mInterstitialAd;
    private RelativeLayout mMainRelativeLayout;
    private ProgressDialog dialog;
    private GetBirthPathBraridorApicall mGetBirthPathBraridorApicall;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.traits_screen);
        mMainRelativeLayout = findViewById(R.id.rl);
        mNoInternetLinear = findViewById(R.id.no_internet_linear);
        mRefreshImageView = findViewById(R.id.refresh_content_imageviewb);

        // Retry loading from the no-internet screen
        mRefreshImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cd and the API helper are assigned further down in onCreate. This works because
                // a click can only be delivered after onCreate has returned. A retry resends the
                // same stored dateofbirth.
                if (cd.isConnectingToInternet()) {
                    mGetBirthPathBraridorApicall.updateGetBirthPathNumero(null, dateofbirth);

                } else {
                    Toast.makeText(BirthPathNumberActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();

                }
            }

        });

        AdView mAdView = findViewById(R.id.adView);
        try {
            Bundle extras = new Bundle();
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
        context = BirthPathNumberActivity.this;

        share_compatibility = findViewById(R.id.share_compatibility);
        compatibility_discription = findViewById(R.id.compatibility_discription);
        compatibility_number_tv = findViewById(R.id.compatibility_number);

        image_iconnumber = findViewById(R.id.image_compatibility);

        back = findViewById(R.id.back_btn);
        head_more = findViewById(R.id.head_morenew);

        back_menu = findViewById(R.id.back_menu);


        head_more.setText("BIRTH PATH NUMBER");
        // Callers must start this activity with a "dob" string extra: getExtras() returns null
        // when the intent carries no extras, and this line would then throw.
        dateofbirth = getIntent().getExtras().getString("dob");
        back.setOnClickListener(this);
        back_menu.setOnClickListener(this);
        share_compatibility.setOnClickListener(this);
        // The activity is passed as the context and as both callback interfaces, so the request's
        // outcome arrives in onSuccess or onError below.
        mGetBirthPathBraridorApicall = new GetBirthPathBraridorApicall(this, this, this);
        if (cd.isConnectingToInternet()) {
            mGetBirthPathBraridorApicall.updateGetBirthPathNumero(null, dateofbirth);

        } else {
            // Without a connection no request is made. Only the no-internet panel with its refresh
            // image is shown.
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);

            Toast.makeText(BirthPathNumberActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Maps "1" to "9" to a word and a drawable. Any other value, such as "0" or "11", leaves both
     * views unchanged, as does a null Num_number (no number loaded yet).
     */
    public void numberset() {
        if (Num_number == null) {
            return;
        }
        if (Num_number.equals("1")) {
            compatibility_number_tv.setText("ONE");
            // Drawables are loaded through the context saved in onCreate, so numberset must not
            // run before that assignment.
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_one));
        } else if (Num_number.equals("2")) {
            compatibility_number_tv.setText("TWO");


            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_two));
        } else if (Num_number.equals("3")) {
            compatibility_number_tv.setText("THREE");


            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_three));
        } else if (Num_number.equals("4")) {
            compatibility_number_tv.setText("FOUR");


            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_four));
        } else if (Num_number.equals("5")) {
            compatibility_number_tv.setText("FIVE");


            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_five));
        } else if (Num_number.equals("6")) {
            compatibility_number_tv.setText("SIX");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_six));
        } else if (Num_number.equals("7")) {
            compatibility_number_tv.setText("SEVEN");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_seven));
        } else if (Num_number.equals("8")) {
            compatibility_number_tv.setText("EIGHT");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_eight));
        } else if (Num_number.equals("9")) {
            compatibility_number_tv.setText("NINE");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_nine));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                // Both back routes log the same Apptentive event name before leaving.
                Apptentive.engage(this, "Home_from_birthpath");
                BirthPathNumberActivity.this.finish();
                Bundle extras = new Bundle();
                extras.putString("max_ad_content_rating", "G");
                break;
            case R.id.back_menu:
                Apptentive.engage(this, "Home_from_birthpath");

                // The value "1" is stored as the landing page preference before MainActivity is
                // opened.
                StatusPreference.setlandingpage(BirthPathNumberActivity.this, "1");

                // If a MainActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes every
                // activity above it, so the user lands back on it instead of a new copy being
                // stacked on top.
                startActivity(new Intent(BirthPathNumberActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

                finish();
                break;
            case R.id.share_compatibility:

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Braridor - Birth Path No. Traits");
                // Before a successful load, Num_number and Prediction are null, and string
                // concatenation writes "null" in their place.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Birth Path Number " + Num_number + " - " + Prediction + " \nCopyright \u00a9 Braridor App");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share via"));

                break;

        }


    }



    @Override
    public void showDialog() {
        // A new dialog is created on every call. hideDialog can only dismiss the most recent one,
        // held in dialog.
        dialog = new ProgressDialog(context);

        try {
            dialog.show();
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (dialog.getWindow() != null) {
                // A fully transparent ColorDrawable means only the custom layout is visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // The custom layout is set after show() because ProgressDialog builds its own content
            // when it is first shown, and that content would otherwise replace this layout.
            dialog.setContentView(R.layout.progress_item_center);
            dialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void hideDialog() {
        // The null check covers a hide that comes before any showDialog call.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(GetBirthpathBraridorResponse response) {
        // A successful reply hides the no-internet panel, which an earlier failed attempt may have
        // shown.
        mNoInternetLinear.setVisibility(View.GONE);
        mMainRelativeLayout.setVisibility(View.VISIBLE);

        // Each datum overwrites the same view and fields, so only the last one counts: with two
        // entries numbered 3 and 5, the screen shows FIVE. An empty list leaves the previous
        // values in place.
        for (GetBirthpathBraridorDatum datum : response.getData()) {
            compatibility_discription.setText(Html.fromHtml(datum.getPrediction()));
            // Prediction takes the rendered text, so markup is dropped for sharing: "<b>Bold</b>
            // path" becomes "Bold path".
            Prediction = compatibility_discription.getText().toString();
            // String.valueOf turns an id such as 7 into "7", the form numberset compares against.
            Num_number = String.valueOf(datum.getBirthPathNumberId());
        }
        // numberset runs once after the loop, using the last number stored.
        numberset();
    }

    @Override
    public void onError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        // Every error is first shown as a toast. Only this exact message, compared ignoring case,
        // brings up the no-internet panel with its refresh image. Any other error text keeps the
        // main content visible.
        if (error.equalsIgnoreCase("Internet connection is slow please try again.")) {
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);

        } else {
            mNoInternetLinear.setVisibility(View.GONE);
            mMainRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a listener with the same connectivity check and retry as the one attached in
     * onCreate.
     */
    private View.OnClickListener onRefreshIconClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cd.isConnectingToInternet()) {
                    mGetBirthPathBraridorApicall.updateGetBirthPathNumero(null, dateofbirth);

                } else {
                    Toast.makeText(BirthPathNumberActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    @Override
    public void onBackPressed() {
        // Hardware back logs the same event as the back button and closes only this screen.
        Apptentive.engage(this, "Home_from_birthpath");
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate has created the helper.
        if (mGetBirthPathBraridorApicall != null) {
            mGetBirthPathBraridorApicall.cancelCall();
        }
    }

}
