/*
 * Shows a life path number and its description text. onCreate reads the date of birth from the
 * launching intent and, when online, starts the first API call for the number. onSuccess stores
 * that number in Num_number, updates the number text and image, and then starts the second call
 * for the description, which onGetLifePathAndNumeroContentSuccess puts on screen. Num_number and
 * Prediction are shared state read by the share button, the refresh icon reruns the request chain,
 * and onDestroy cancels both calls.
 */
package braridor.dailyprediction.horoscope.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import braridor.dailyprediction.horoscope.apicall.getlifepathnumerology.getlifepathnumerologybean.apicall.GetLifePathNumberBraridorApiresponseinterface;
import braridor.dailyprediction.horoscope.apicall.getlifepathnumerology.getlifepathnumerologybean.apicall.GetLifePathBraridorApicall;
import braridor.dailyprediction.horoscope.apicall.getlifepathnumerology.getlifepathnumerologybean.apicall.getlifepathnumerologybeandata.GetLifePathBraridorResponse;
import braridor.dailyprediction.horoscope.utils.ConnectionDetector;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

/**
 * Implements the click listener for the back, menu and share buttons and the callback interfaces
 * of both API call objects, which is why the activity is handed to those objects when they are
 * built.
 */
public class LifePathActivity extends AppCompatActivity implements View.OnClickListener, MainViewInterface,
        GetLifePathNumberBraridorApiresponseinterface, GetLifePathAndNumeroContentApiresponseinterface {

    /**
     * The content container and the no-internet panel are switched as a pair: every branch that
     * changes one sets the other to the opposite of VISIBLE or GONE.
     */
    private RelativeLayout mMainRelativeLayout;
    private LinearLayout mNoInternetLinear;
    private ImageView mRefreshImageView;
    private ImageView back;
    private ImageButton back_menu;
    private Button share_compatibility;
    private TextView compatibility_discription;
    private TextView compatibility_number_tv;
    private ImageView image_iconnumber;
    /**
     * Read once in onCreate and reused by the refresh icon, so a refresh always asks for the same
     * date.
     */
    private String dateofbirth;
    private TextView head_more;
    InterstitialAd mInterstitialAd;
    ConnectionDetector cd;
    Context context;
    private ProgressDialog pDialog;
    /**
     * Recreated on every showDialog call; hideDialog only sees the most recent instance.
     */
    private ProgressDialog dialog;
    private GetLifePathBraridorApicall mGetLifePathBraridorApicall;
    private GetLifePathAndNumeroContentApicall mGetLifePathAndNumeroContentApicall;
    /**
     * Plain text of the last description shown, kept for the share message; null until content
     * arrives.
     */
    private String Prediction;
    /**
     * Boxed so null can mean "not loaded yet"; numberset, onSuccess and the refresh icon test for
     * null, and share compares with Objects.equals, which accepts null.
     */
    private Integer Num_number;
    private String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.traits_screen);
        mMainRelativeLayout = findViewById(R.id.rl);
        mNoInternetLinear = findViewById(R.id.no_internet_linear);
        mRefreshImageView = findViewById(R.id.refresh_content_imageviewb);
        // The refresh icon sits in the no-internet panel's layout ids and reruns the requests when
        // tapped.
        mRefreshImageView.setOnClickListener(onRefreshIconClick());

        //advertise view code
        AdView mAdViewmain = findViewById(R.id.adView);
        // A failure to build or load the banner request is printed and ignored, so the rest of the
        // screen still gets set up.
        try {
            Bundle extras = new Bundle();
            // AdMob reads this network extra to limit served ads to the G content rating.
            extras.putString("max_ad_content_rating", "G");
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            mAdViewmain.loadAd(adRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        mInterstitialAd = new InterstitialAd(LifePathActivity.this);

        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        cd = new ConnectionDetector(LifePathActivity.this);
        // Stored for numberset and showDialog, which build drawables and the progress dialog from
        // it.
        context = LifePathActivity.this;

        share_compatibility = findViewById(R.id.share_compatibility);
        compatibility_discription = findViewById(R.id.compatibility_discription);
        compatibility_number_tv = findViewById(R.id.compatibility_number);
        image_iconnumber = findViewById(R.id.image_compatibility);
        back = findViewById(R.id.back_btn);

        head_more = findViewById(R.id.head_morenew);
        back_menu = findViewById(R.id.back_menu);
        head_more.setText("LIFE PATH NUMBER");

        // The launching intent must carry the date of birth under the key "dob".
        dateofbirth = getIntent().getExtras().getString("dob");

        back.setOnClickListener(LifePathActivity.this);
        back_menu.setOnClickListener(LifePathActivity.this);
        share_compatibility.setOnClickListener(LifePathActivity.this);

        // The activity fills all three constructor arguments of each call object.
        mGetLifePathBraridorApicall = new GetLifePathBraridorApicall(LifePathActivity.this, LifePathActivity.this, LifePathActivity.this);
        mGetLifePathAndNumeroContentApicall = new GetLifePathAndNumeroContentApicall(LifePathActivity.this, LifePathActivity.this, LifePathActivity.this);

        // Only the number request starts here; the content request needs the number, so onSuccess
        // chains it.
        if (cd.isConnectingToInternet()) {
            mGetLifePathBraridorApicall.updateGetLifePathNumero(dateofbirth);
        } else {
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);
            Toast.makeText(LifePathActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Values outside 1 to 9, or no number yet (null), leave the text and image as they were.
     */
    public void numberset() {
        if (Num_number == null) {
            return;
        }
        if (Num_number == 1) {
            compatibility_number_tv.setText("ONE");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_one));
        } else if (Num_number == 2) {
            compatibility_number_tv.setText("TWO");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_two));
        } else if (Num_number == 3) {
            compatibility_number_tv.setText("THREE");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_three));
        } else if (Num_number == 4) {
            compatibility_number_tv.setText("FOUR");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_four));
        } else if (Num_number == 5) {
            compatibility_number_tv.setText("FIVE");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_five));
        } else if (Num_number == 6) {
            compatibility_number_tv.setText("SIX");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_six));
        } else if (Num_number == 7) {
            compatibility_number_tv.setText("SEVEN");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_seven));
        } else if (Num_number == 8) {
            compatibility_number_tv.setText("EIGHT");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_eight));
        } else if (Num_number == 9) {
            compatibility_number_tv.setText("NINE");
            image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_nine));
        }
    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.back_btn:
                // Records the engagement event, then finish returns to whatever screen is below
                // this one.
                Apptentive.engage(LifePathActivity.this, "Home_from_birthpath");
                finish();
                Bundle extras = new Bundle();
                extras.putString("max_ad_content_rating", "G");
                break;
            case R.id.back_menu:
                Apptentive.engage(this, "Home_from_birthpath");
                // Sets the landing page preference to "1" before restarting MainActivity;
                // FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing
                // MainActivity instance.
                StatusPreference.setlandingpage(LifePathActivity.this, "1");
                startActivity(new Intent(LifePathActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                break;
            case R.id.share_compatibility:
                // Pick the share link for the life path number
                if (Objects.equals(Num_number, 1)) {
                    link = "https://links.example/lifepath1";
                } else if (Objects.equals(Num_number, 2)) {
                    link = "https://links.example/lifepath2";
                } else if (Objects.equals(Num_number, 3)) {
                    link = "https://links.example/lifepath3";
                } else if (Objects.equals(Num_number, 4)) {
                    link = "https://links.example/lifepath4";
                } else if (Objects.equals(Num_number, 5)) {
                    link = "https://links.example/lifepath5";
                } else if (Objects.equals(Num_number, 6)) {
                    link = "https://links.example/lifepath6";
                } else if (Objects.equals(Num_number, 7)) {
                    link = "https://links.example/lifepath7";
                } else if (Objects.equals(Num_number, 8)) {
                    link = "https://links.example/lifepath8";
                } else if (Objects.equals(Num_number, 9)) {
                    link = "https://links.example/lifepath9";
                } else {
                    // Null or any number outside 1 to 9 gets the generic link; for example, 11
                    // lands here.
                    link = "https://links.example/lifepath";
                }
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Braridor - Life Path Number");
                // String concatenation prints a null field as the word null. With Num_number 7 and
                // Prediction "Calm", the text starts "Life Path Number 7 - Calm" followed by a
                // newline and the link line.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Life Path Number " + Num_number + " - " + Prediction + " \nCheck yours at: " + link + "\nCopyright © Braridor App");
                sharingIntent.setType("text/plain");
                // A chooser lets the user pick the receiving app each time instead of using a
                // stored default.
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                break;
        }


    }

    @Override
    public void showDialog() {
        // Uses the stored context, so the dialog is tied to this activity's window.
        dialog = new ProgressDialog(context);
        // Any exception while showing or styling the dialog is printed and the screen carries on
        // without a spinner.
        try {
            dialog.show();
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (dialog.getWindow() != null) {
                // The transparent window background lets only the custom progress layout show,
                // without the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.progress_item_center);
            // Not cancelable by the back key or an outside tap, so only hideDialog removes it.
            dialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideDialog() {
        // Calling this with no dialog yet, or one already dismissed, does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(GetLifePathBraridorResponse getLifePathBraridorResponse) {
        mNoInternetLinear.setVisibility(View.GONE);
        mMainRelativeLayout.setVisibility(View.VISIBLE);

        // The number comes from the response's data object; it may be null, in which case
        // numberset leaves the screen unchanged.
        Num_number = getLifePathBraridorResponse.getData().getLifePathNumberId();
        numberset();
        if (cd.isConnectingToInternet()) {
            if (Num_number != null) {
                // The number and the constant 2 are passed unchanged to the content call.
                mGetLifePathAndNumeroContentApicall.updateGetLifePathAndNumeroContentNumero(Num_number, 2);
            }
        } else {
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);
            Toast.makeText(LifePathActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onError(String error_message) {
        Toast.makeText(this, error_message, Toast.LENGTH_SHORT).show();
        // Only this exact message, ignoring case, switches to the no-internet panel; any other
        // error shows its toast and keeps the content visible.
        if (error_message.equalsIgnoreCase("Internet connection is slow please try again.")) {
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);
        } else {
            mNoInternetLinear.setVisibility(View.GONE);
            mMainRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    private View.OnClickListener onRefreshIconClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Offline taps only show a toast; the panel visibility is left as it is.
                if (cd.isConnectingToInternet()) {
                    mGetLifePathBraridorApicall.updateGetLifePathNumero(dateofbirth);
                    // With a number already stored, refresh starts the content call at once using
                    // the old number, and a successful number call then requests content again
                    // from onSuccess.
                    if (Num_number != null) {
                        mGetLifePathAndNumeroContentApicall.updateGetLifePathAndNumeroContentNumero(Num_number, 2);
                    }
                } else {
                    Toast.makeText(LifePathActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    @Override
    public void onBackPressed() {
        // Same event and finish as the back button in the layout.
        Apptentive.engage(LifePathActivity.this, "Home_from_birthpath");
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
        // Both pending calls are cancelled when the screen is destroyed; the null checks cover a
        // destroy that comes before onCreate created them.
        if (mGetLifePathBraridorApicall != null) {
            mGetLifePathBraridorApicall.cancelCall();
        }
        if (mGetLifePathAndNumeroContentApicall != null) {
            mGetLifePathAndNumeroContentApicall.cancelCall();
        }
    }

    @Override
    public void onGetLifePathAndNumeroContentSuccess(GetLifePathandNumeroContentBraridorResponse body) {

        // Each entry overwrites the description, so the last entry in the list is what stays
        // shown; an empty list leaves both the text and Prediction as they were.
        for (GetLifePathandNumeroContentBraridorData data : body.getData()) {
            compatibility_discription.setText(Html.fromHtml(data.getDescription()));
            // Taken from the TextView after HTML rendering, so tags are gone and the share message
            // carries plain text.
            Prediction = compatibility_discription.getText().toString();
        }
    }

    @Override
    public void onGetLifePathAndNumeroContentError(String error_message) {
        // Handles content errors exactly as onError handles number errors, with the same
        // slow-connection test deciding which panel is shown.
        Toast.makeText(this, error_message, Toast.LENGTH_SHORT).show();
        if (error_message.equalsIgnoreCase("Internet connection is slow please try again.")) {
            mNoInternetLinear.setVisibility(View.VISIBLE);
            mMainRelativeLayout.setVisibility(View.GONE);
        } else {
            mNoInternetLinear.setVisibility(View.GONE);
            mMainRelativeLayout.setVisibility(View.VISIBLE);
        }
    }
}
