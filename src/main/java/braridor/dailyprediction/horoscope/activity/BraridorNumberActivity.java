/*
 * Shows a number derived from a date of birth, with its word, image and description, plus a banner
 * ad, a share button and two ways back. onCreate reads the date and, when online, starts the
 * number request; onSuccess stores the result in Num_number, shows it through numberset and then
 * starts the content request with it. onGetLifePathAndNumeroContentSuccess fills the description
 * and keeps its plain text in Prediction for sharing. The activity implements the dialog and
 * result callbacks both API call objects are built with, and onDestroy cancels both. Offline state
 * or the slow-connection error swaps the main layout for a no-internet panel, whose refresh icon
 * retries.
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

import java.util.Objects;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getlifepathandnumeronumbercontentnumerology.GetLifePathAndNumeroContentApicall;
import braridor.dailyprediction.horoscope.apicall.getlifepathandnumeronumbercontentnumerology.GetLifePathAndNumeroContentApiresponseinterface;
import braridor.dailyprediction.horoscope.apicall.getlifepathandnumeronumbercontentnumerology.getlifepathandnumerocontentbeandata.GetLifePathandNumeroContentBraridorData;
import braridor.dailyprediction.horoscope.apicall.getlifepathandnumeronumbercontentnumerology.getlifepathandnumerocontentbeandata.GetLifePathandNumeroContentBraridorResponse;
import braridor.dailyprediction.horoscope.apicall.getnumerologynumber.GetBraridorNumberApiCall;
import braridor.dailyprediction.horoscope.apicall.getnumerologynumber.GetBraridorNumberApiResponseInterface;
import braridor.dailyprediction.horoscope.apicall.getnumerologynumber.getnumerologynumberbeandata.GetBraridorNumberResponse;
import braridor.dailyprediction.horoscope.utils.ConnectionDetector;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

/**
 * Shows the braridor number for the birth date passed in the "dob" extra. The number request
 * runs first, and the content request runs once its result arrives.
 */
public class BraridorNumberActivity extends AppCompatActivity implements View.OnClickListener, MainViewInterface, GetBraridorNumberApiResponseInterface,
GetLifePathAndNumeroContentApiresponseinterface{

    private Button share_compatibility;
    private TextView compatibility_discription;
    private TextView compatibility_number_tv;
    private ImageView back;
    private ImageButton back_menu;
    private ImageView image_iconnumber;
    private TextView head_more;
    private LinearLayout mNoInternetLinear;
    private RelativeLayout mMainRelativeLayout;
    /**
     * Checked before every network request, including the second request in onSuccess.
     */
    ConnectionDetector cd;
    private ProgressDialog pDialog;
    private ImageView mRefreshImageView;
    Context context;
    private String dateofbirth;
    /**
     * Replaced by each showDialog call, so hideDialog can only dismiss the most recent dialog.
     */
    private ProgressDialog dialog;
    private GetBraridorNumberApiCall mGetBraridorNumberApiCal;
    private GetLifePathAndNumeroContentApicall mGetLifePathAndNumeroContentApicall;
    /**
     * Null until a number response arrives; it drives numberset, the share text and link, and the
     * content request.
     */
    private Integer Num_number;
    /**
     * Plain text of the last description shown; until content arrives it is null and string
     * concatenation puts "null" into the share text.
     */
    private String Prediction;
    /**
     * Recomputed on every share click from Num_number.
     */
    private String link;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.traits_screen);
        // These two views are toggled as a pair: exactly one of the main layout and the
        // no-internet panel is visible after each network outcome.
        mMainRelativeLayout = findViewById(R.id.rl);
        mNoInternetLinear = findViewById(R.id.no_internet_linear);
        mRefreshImageView = findViewById(R.id.refresh_content_imageviewb);
        mRefreshImageView.setOnClickListener(onRefreshIconClick());
        AdView mAdView = findViewById(R.id.adView);
        // A failure while building or loading the banner is only printed, so the screen still
        // opens without an ad.
        try {
            Bundle extras = new Bundle();
            // This AdMob network extra limits ads to general-audience content; the back button
            // case builds the same bundle.
            extras.putString("max_ad_content_rating", "G");
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            mAdView.loadAd(adRequest);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // Prepare an interstitial ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        cd=new ConnectionDetector(BraridorNumberActivity.this);
        context=BraridorNumberActivity.this;
        share_compatibility=findViewById(R.id.share_compatibility);
        compatibility_discription=findViewById(R.id.compatibility_discription);
        compatibility_number_tv=findViewById(R.id.compatibility_number);
        image_iconnumber=findViewById(R.id.image_compatibility);
        back=findViewById(R.id.back_btn);
        head_more=findViewById(R.id.head_morenew);
        back_menu=findViewById(R.id.back_menu);

        head_more.setText("BRARIDOR NUMBER");
        // The activity must be started with an extras bundle, otherwise getExtras() returns null
        // and this line throws.
        dateofbirth = getIntent().getExtras().getString("dob");
        back.setOnClickListener(this);
        back_menu.setOnClickListener(this);
        share_compatibility.setOnClickListener(this);
        // Both API objects are created before the connectivity check so that the refresh icon and
        // onDestroy can use them even when the screen starts offline.
        mGetBraridorNumberApiCal=new GetBraridorNumberApiCall(BraridorNumberActivity.this,this,this);
        mGetLifePathAndNumeroContentApicall=new GetLifePathAndNumeroContentApicall(BraridorNumberActivity.this,this,this);

        // Only the number request starts here; the content request needs the number, so it waits
        // for onSuccess.
        if(cd.isConnectingToInternet())
        {
            mGetBraridorNumberApiCal.updateBraridorNumber(dateofbirth);
        }else
        {
            // Offline at start: no request is made, and the refresh icon is the only retry.
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);
            Toast.makeText(BraridorNumberActivity.this,"Please check your internet connection",Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Maps 1 through 9 to a word and an image. Any other value, or none, leaves the previous text
     * and image unchanged.
     */
    public void numberset()
    {
        // The comparisons below unbox Num_number, so a null would throw NullPointerException;
        // returning early avoids that.
        if(Num_number==null)
        {
            return;
        }
        // The int literal forces unboxing, so this compares by value; a value such as 10 or 0
        // matches no branch.
        if(Num_number==(1))
        {
            compatibility_number_tv.setText("ONE");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_one));
        }
        else if(Num_number==(2))
        {
            compatibility_number_tv.setText("TWO");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_two));
        }
        else if(Num_number==(3))
        {
            compatibility_number_tv.setText("THREE");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_three));
        }
        else if(Num_number==(4))
        {
            compatibility_number_tv.setText("FOUR");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_four));
        }
        else if(Num_number==(5))
        {
            compatibility_number_tv.setText("FIVE");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_five));
        }
        else if(Num_number==(6))
        {
            compatibility_number_tv.setText("SIX");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_six));
        }
        else if(Num_number==(7))
        {
            compatibility_number_tv.setText("SEVEN");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_seven));
        }
        else if(Num_number==(8))
        {
            compatibility_number_tv.setText("EIGHT");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_eight));
        }
        else if(Num_number==(9))
        {
            compatibility_number_tv.setText("NINE");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_nine));
        }

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Objects.equals does not unbox, so a null Num_number safely reaches the default
            // branch.
            case R.id.share_compatibility:
                // Any number outside 1 to 9, or none yet, falls back to the default link.
                if(Objects.equals(Num_number,1)) {
                    //One
                    link = "https://links.example/one";
                }
                else if(Objects.equals(Num_number,2)) {
                    //Two
                    link = "https://links.example/two";
                }
                else if(Objects.equals(Num_number,3)) {
                    //Three
                    link = "https://links.example/three";
                }
                else if(Objects.equals(Num_number,4)) {
                    //Four
                    link = "https://links.example/four";
                }
                else if(Objects.equals(Num_number,5)) {
                    //Five
                    link = "https://links.example/five";
                }
                else if(Objects.equals(Num_number,6)) {
                    //Six
                    link = "https://links.example/six";
                }
                else if(Objects.equals(Num_number,7)) {
                    //Seven
                    link = "https://links.example/seven";
                }
                else if(Objects.equals(Num_number,8)) {
                    //Eight
                    link = "https://links.example/eight";
                }
                else if(Objects.equals(Num_number,9)) {
                    //Nine
                    link = "https://links.example/nine";
                }
                else {
                    //Default
                    link = "https://links.example/default";
                }
                // For example, before the content arrives and with number 3, the text is "Braridor
                // Number 3 - null" followed by the link line.
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Braridor Number");
                // For example, number 5 gives "Braridor Number 5 - " followed by the prediction
                // text and the link ending in /five.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Braridor Number "+Num_number+" - " +Prediction+" \nCheck yours at: "+link+"\nCopyright © Braridor App");
                sharingIntent.setType("text/plain");
                // The chooser lets the user pick which app receives the plain-text share.
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                break;
            // Only finishes this activity, returning to whatever is beneath it in the task.
            case R.id.back_btn:
                Apptentive.engage(BraridorNumberActivity.this, "Home_from_birthpath");
                finish();
                Bundle extras = new Bundle();
                extras.putString("max_ad_content_rating", "G");
             break;
            // Stores landing page "1", then starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP so
            // activities above an existing MainActivity instance are removed before this one
            // finishes.
            case R.id.back_menu:
                Apptentive.engage(BraridorNumberActivity.this, "Home_from_birthpath");
                StatusPreference.setlandingpage(BraridorNumberActivity.this, "1");
                startActivity(new Intent(this,MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
        }
    }

    @Override
    public void showDialog() {
        // Uses the context field set in onCreate; every call makes a new dialog rather than
        // reusing the old one.
        dialog = new ProgressDialog(context);
        try {
            // The transparent background and custom layout are applied after show(); any exception
            // is only printed.
            dialog.show();
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.progress_item_center);
            // Not cancelable, so it stays until hideDialog dismisses it.
            dialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideDialog() {
        // Safe to call when no dialog was ever shown or it is already gone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(GetBraridorNumberResponse response) {
        mNoInternetLinear.setVisibility(View.GONE);
        mMainRelativeLayout.setVisibility(View.VISIBLE);
        // Assumes getData() is non-null; the id itself may be null and is handled below.
        Num_number=response.getData().getBraridorNumberId();
        numberset();
        // Connectivity is checked again before the second request; if it is gone, the panel hides
        // the number that numberset just set.
        if (cd.isConnectingToInternet())
        {
            // A null id leaves the screen showing the previous word and image and skips the
            // content request.
            if (Num_number!=null) {
                mGetLifePathAndNumeroContentApicall.updateGetLifePathAndNumeroContentNumero(Num_number,1);
            }
        }else
        {
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);
            Toast.makeText(BraridorNumberActivity.this,"Please check your internet connection",Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onError(String error) {
        Toast.makeText(BraridorNumberActivity.this,error,Toast.LENGTH_SHORT).show();
        // Only this exact message, ignoring case, shows the no-internet panel; any other error
        // text shows the main layout.
        if(error.equalsIgnoreCase("Internet connection is slow please try again."))
        {
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);
        }else
        {
            mNoInternetLinear.setVisibility(View.GONE);
            mMainRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    private View.OnClickListener onRefreshIconClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The layout is not switched here; onSuccess shows the main layout when the number
                // arrives.
                if (cd.isConnectingToInternet())
                {
                    mGetBraridorNumberApiCal.updateBraridorNumber(dateofbirth);
                    // With a number from an earlier success, content is also requested at once
                    // with that number, and onSuccess requests it again when the new number
                    // arrives.
                    if (Num_number!=null) {
                        mGetLifePathAndNumeroContentApicall.updateGetLifePathAndNumeroContentNumero(Num_number,1);
                    }
                }else
                {
                    Toast.makeText(BraridorNumberActivity.this,"Please check your internet connection",Toast.LENGTH_LONG).show();
                }
            }
        };
    }
    @Override
    public void onBackPressed() {
        // Records the same event as the back button and finishes without calling super.
        Apptentive.engage(BraridorNumberActivity.this, "Home_from_birthpath");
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
        // The null checks cover an onCreate that stopped before the API objects were created.
        if(mGetBraridorNumberApiCal!=null)
        {
            mGetBraridorNumberApiCal.cancelCall();
        }
        if (mGetLifePathAndNumeroContentApicall!=null)
        {
            mGetLifePathAndNumeroContentApicall.cancelCall();
        }
    }

    @Override
    public void onGetLifePathAndNumeroContentSuccess(GetLifePathandNumeroContentBraridorResponse response) {

        // Each item overwrites the text, so the last item's description is what remains; an empty
        // list leaves the text and Prediction unchanged.
        for(GetLifePathandNumeroContentBraridorData data:response.getData())
        {
            compatibility_discription.setText(Html.fromHtml(data.getDescription()));
            // Reading back the rendered text gives Prediction the description with HTML markup
            // removed, as the share text needs.
            Prediction=compatibility_discription.getText().toString();
        }
    }

    @Override
    public void onGetLifePathAndNumeroContentError(String error) {

        Toast.makeText(BraridorNumberActivity.this,error,Toast.LENGTH_SHORT).show();
        // Same rule as onError: only the slow-connection message brings up the no-internet panel.
        if(error.equalsIgnoreCase("Internet connection is slow please try again."))
        {
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);
        }else
        {
            mNoInternetLinear.setVisibility(View.GONE);
            mMainRelativeLayout.setVisibility(View.VISIBLE);
        }
    }
}
