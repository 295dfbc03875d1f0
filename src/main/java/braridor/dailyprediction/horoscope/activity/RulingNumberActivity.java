/*
 * Shows the ruling number reading for the birth date passed under "dob" in the launching intent.
 * On create it loads a banner ad and wires the click handlers; when online it asks the API call
 * object for the summary, otherwise it shows the no-internet panel. The API object reports back
 * through showDialog, hideDialog, onSuccess and onError. onSuccess fills both text views and
 * stores the number id and prediction text in fields that numberset and the share button read
 * later. The refresh icon repeats the same request, and onDestroy cancels any call still pending.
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
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getrulingnumbersumm.GetRulingNumberSummApiResponseInterface;
import braridor.dailyprediction.horoscope.apicall.getrulingnumbersumm.GetRulingNumberSummApicall;
import braridor.dailyprediction.horoscope.apicall.getrulingnumbersumm.getrulingnumbersummbeandata.DatumGetRulingNumberSumm;
import braridor.dailyprediction.horoscope.apicall.getrulingnumbersumm.getrulingnumbersummbeandata.GetRulingNumberSummResponse;
import braridor.dailyprediction.horoscope.utils.CommonUtil;
import braridor.dailyprediction.horoscope.utils.ConnectionDetector;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

public class RulingNumberActivity extends AppCompatActivity implements View.OnClickListener, MainViewInterface, GetRulingNumberSummApiResponseInterface {
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private AdLoader adLoader;
    private UnifiedNativeAdView adView;
    ConnectionDetector cd;
    InterstitialAd mInterstitialAd;
    private Button share_compatibility;
    private ImageView back;
    private TextView compatibility_discription,  compatibility_discriptionone;
    private TextView  compatibility_number_tv,head_more;
    private ProgressDialog dialog;
    private ImageView image_iconnumber;
    private String link;
    /**
     * Num_number and Prediction stay null until onSuccess sets them; numberset and the share text
     * both read them.
     */
    private String Num_number,Prediction, dateofbirth;
    private GetRulingNumberSummApicall mGetRulingNumberSummApicall;
    private ProgressDialog pDialog;
    Context context;
    private RelativeLayout mMainRelativeLayout;
    private LinearLayout mNoInternetLinear;
    private ImageButton back_menu;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rulling_screen);
        mMainRelativeLayout = findViewById(R.id.rl);
        mNoInternetLinear = findViewById(R.id.no_internet_linear);
        ImageView refresh_icon = findViewById(R.id.refresh_content_imageview);
        // The banner view is local because it is only loaded here and never touched again.
        AdView mAdView = findViewById(R.id.adView);

        refresh_icon.setOnClickListener(onRefreshIconClick());
        try {
            Bundle extras = new Bundle();
            // A "max_ad_content_rating" of "G" asks AdMob to serve only ads suited to general
            // audiences; the bundle is attached through the AdMob adapter's network extras.
            extras.putString("max_ad_content_rating", "G");

            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)

                    .build();

            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Resets the exit flag to the string "null"; the home button in onClick sets it to "yes"
        // before restarting the main screen.
        StatusPreference.setexitapp(RulingNumberActivity.this, "null");
        cd = new ConnectionDetector(this);
        context = this;
        share_compatibility = findViewById(R.id.share_compatibility);
        compatibility_discription = findViewById(R.id.compatibility_discription);
        compatibility_discriptionone = findViewById(R.id.compatibility_discriptionone);

        compatibility_number_tv = findViewById(R.id.compatibility_number);
        image_iconnumber = findViewById(R.id.image_compatibility);
        back = findViewById(R.id.back_btn);
        head_more = findViewById(R.id.head_morenew);
        back_menu= findViewById(R.id.back_menu);
        head_more.setText("RULING NUMBER");

        // getExtras returns null when the intent carries no extras, so the caller must put a "dob"
        // string before starting this screen.
        dateofbirth = getIntent().getExtras().getString("dob");

        back_menu.setOnClickListener(this);
        back.setOnClickListener(this);
        share_compatibility.setOnClickListener(this);

        // The activity implements both MainViewInterface and the response interface, so it is
        // passed as the context and as each callback.
        mGetRulingNumberSummApicall = new GetRulingNumberSummApicall(this, this, this);
        if (cd.isConnectingToInternet()) {
            mGetRulingNumberSummApicall.updateRulingNumberSumm(dateofbirth, CommonUtil.BirthPathNumberper, dateofbirth);
        } else {
            // With no connection the main layout is hidden and the no-internet panel is shown; its
            // refresh icon retries the same request.
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);
            Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Maps the id "1" through "9" to its word and matching drawable; for example "7" gives "SEVEN"
     * and number_seven. Any other value leaves both views unchanged. It is only called from
     * onSuccess, right after Num_number is set, so the field is never null here.
     */
    public void numberset() {
        if (Num_number.equals("1")) {
            compatibility_number_tv.setText("ONE");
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // The back arrow logs the same Apptentive event as the system back key and closes
                // only this screen.
                Apptentive.engage(this, "Home_from_rulingno");
                finish();
                Bundle extras = new Bundle();
                extras.putString("max_ad_content_rating", "G");
                break;
            case R.id.back_menu:
                Apptentive.engage(this, "Home_from_rulingno");
                // The home button sets the exit flag to "yes" and the landing page to "1", then
                // restarts the main screen. NEW_TASK with CLEAR_TASK removes every activity in the
                // current task, so back cannot return here.
                StatusPreference.setexitapp(RulingNumberActivity.this, "yes");
                StatusPreference.setlandingpage(RulingNumberActivity.this, "1");
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;


            case R.id.share_compatibility:

                // Any id outside "1" to "9", or none yet, gets the default link.
                if ("1".equals(Num_number)) {
                    link = "https://share.example/one";
                } else if ("2".equals(Num_number)) {
                    link = "https://share.example/two";
                } else if ("3".equals(Num_number)) {
                    link = "https://share.example/three";
                } else if ("4".equals(Num_number)) {
                    link = "https://share.example/four";
                } else if ("5".equals(Num_number)) {
                    link = "https://share.example/five";
                } else if ("6".equals(Num_number)) {
                    link = "https://share.example/six";
                } else if ("7".equals(Num_number)) {
                    link = "https://share.example/seven";
                } else if ("8".equals(Num_number)) {
                    link = "https://share.example/eight";
                } else if ("9".equals(Num_number)) {
                    link = "https://share.example/nine";
                }else {
                    link = "https://share.example/default";
                }

                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Braridor - Ruling No. Traits");
                // For example, with Num_number "4" the text starts "Ruling Number 4 - " followed
                // by the plain-text prediction and the link chosen above. Before any response both
                // fields are null, and string concatenation writes them as "null".
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Ruling Number " + Num_number + " - " + Prediction + " \n" + "Check yours at: " + link + "\n" + "Copyright © Braridor App");
                sharingIntent.setType("text/plain");
                // createChooser makes the system show its app picker each time instead of reusing
                // a saved default app.
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                break;
        }
    }
    private View.OnClickListener onRefreshIconClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refresh handler only sends the request; the panels switch in onSuccess or
                // onError, not here.
                if (cd.isConnectingToInternet()) {
                    mGetRulingNumberSummApicall.updateRulingNumberSumm(dateofbirth, CommonUtil.BirthPathNumberper, dateofbirth);
                } else {
                    Toast.makeText(RulingNumberActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    @Override
    public void showDialog() {
        // Each call makes a new dialog and replaces the field, so hideDialog dismisses the one
        // shown last.
        dialog = new ProgressDialog(context);
        try {
            dialog.show();
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // The custom layout is set after show because the progress dialog builds its own
            // layout when first shown, which would replace a layout set before.
            dialog.setContentView(R.layout.progress_item_center);
            // The dialog cannot be cancelled, so the spinner stays until hideDialog runs.
            dialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(GetRulingNumberSummResponse response) {
        // A successful response always brings the main layout back, even after an offline start.
        mNoInternetLinear.setVisibility(View.GONE);
        mMainRelativeLayout.setVisibility(View.VISIBLE);
        // Each datum overwrites the same views and fields, so the last item in the list wins. An
        // empty list only switches the panels.
        for (DatumGetRulingNumberSumm datum : response.getData()) {
            compatibility_discription.setText(Html.fromHtml(datum.getPrediction()));
            compatibility_discriptionone.setText(Html.fromHtml(datum.getRulingBirthPrediction()));
            // Prediction is read back from the view, so it holds the HTML already rendered as
            // plain text, and the share message carries no tags.
            Prediction=compatibility_discription.getText().toString();
            Num_number = String.valueOf(datum.getRulingNumberId());
            numberset();
        }
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // Only this exact message, compared ignoring case, shows the no-internet panel; any other
        // error keeps the main content visible after the toast.
        if (message.equalsIgnoreCase("Internet connection is slow please try again.")) {
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);
        } else
        {
            mNoInternetLinear.setVisibility(View.GONE);
            mMainRelativeLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onBackPressed() {
        Apptentive.engage(this, "Home_from_rulingno");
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
        // The null check covers a destroy that happens before onCreate reaches the line that
        // creates the call object.
        if (mGetRulingNumberSummApicall != null) {
            mGetRulingNumberSummApicall.cancelCall();
        }
    }

}
