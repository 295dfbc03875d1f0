/*
 * Fills the shared today_fragment layout with tomorrow's prediction text and date from CommonUtil,
 * plus the personality text, and adds a native ad. onCreateView binds the views and calls settext.
 * Next it registers the ad's asset views on the ad view and starts a load, so the load callback
 * can fill them. Button clicks go to onClick, which shares the captured text and a link or opens
 * RulingNumberActivity.
 */
package braridor.dailyprediction.horoscope.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.activity.RulingNumberActivity;
import braridor.dailyprediction.horoscope.utils.CommonUtil;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

/**
 * Page showing tomorrow's prediction from CommonUtil. Apart from the two Tomorrow fields read in
 * settext, it behaves like TodayFragment.
 */
public class TomorrowFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView; settext and onClick use them, so both depend on the view having been
     * created.
     */
    private TextView display_horoscope_text,display_horoscope_date;
    private Button continue_btn,sharemyprediction_btn;
    private String landfinal;
    private String land;
    /**
     * Hold the rendered date and prediction as plain strings for the share message; they remain
     * null if settext failed early.
     */
    private String date;
    private String textnew,link;
    private TextView tv;


    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * Must be assigned before loadNativeAds runs, because the load callback fills the asset views
     * registered on it.
     */
    private UnifiedNativeAdView adView;
    private AdLoader adLoader;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Starts one native ad request only while the fragment is attached to an activity; otherwise
     * the ad slot is left empty.
     */
    private void loadNativeAds() {

        if (getActivity() != null) {
            adLoader = new AdLoader.Builder(getActivity(), ADMOB_AD_UNIT_ID)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        // OnUnifiedNativeAdLoadedListener implementation.
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {


                            populateNativeAdView(unifiedNativeAd);
                        }

                    })
                    .withAdListener(new AdListener() {
                        // Failures are dropped, leaving the ad view's asset views as the layout
                        // defines them.
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // Load failures are ignored.
                        }

                    })
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }

    }

    /**
     * Writes the ad's headline, body and call-to-action into the registered asset views, each cast
     * to the widget type the layout is expected to use.
     */
    private void populateNativeAdView(UnifiedNativeAd unifiedNativeAd) {

        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        NativeAd.Image icon = unifiedNativeAd.getIcon();
        if (icon == null) {
            // INVISIBLE keeps the icon's space, so the ad layout does not change size when an ad
            // has no icon.
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Called last, once every asset is set, to bind the ad object to its view.
        adView.setNativeAd(unifiedNativeAd);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // This is the same layout as TodayFragment, so the view ids below match in both
        // fragments.
        View rootView=inflater.inflate(R.layout.today_fragment,container,false);

        display_horoscope_text=rootView.findViewById(R.id.display_horoscope_text);
        display_horoscope_date=rootView.findViewById(R.id.display_horoscope_date);
        continue_btn=rootView.findViewById(R.id.continue_btn);
        tv=rootView.findViewById(R.id.tv);
        sharemyprediction_btn=rootView.findViewById(R.id.sharemyprediction_btn);
        sharemyprediction_btn.setOnClickListener(TomorrowFragment.this);
        continue_btn.setOnClickListener(TomorrowFragment.this);


        // If settext throws, the exception is discarded and setup continues, so the ad is still
        // wired and the view is returned with the layout's default text.
        try {
            settext();
        }
        catch (Exception e){

        }


        // Asset views are registered before the load starts; populateNativeAdView fetches them
        // back through the ad view's getters.
        adView = rootView.findViewById(R.id.ad_viewt);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headlinet));
        adView.setBodyView(adView.findViewById(R.id.ad_bodyt));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_actiont));
        adView.setIconView(adView.findViewById(R.id.ad_icont));
        loadNativeAds();


        return rootView;
    }

    /**
     * Renders the tomorrow HTML fields into the views, then reads the rendered text back so date
     * and textnew carry no markup when onClick builds the share message.
     */
    public void  settext(){

        display_horoscope_text.setText(Html.fromHtml(CommonUtil.TomorrowPrediction));
        display_horoscope_date.setText(Html.fromHtml(CommonUtil. TomorrowPredictiondate));

        land= StatusPreference.getdynamicland(getActivity());
        date=display_horoscope_date.getText().toString();
        textnew=display_horoscope_text.getText().toString();
        tv.setText(Html.fromHtml(CommonUtil.Predictionpersonality));

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.sharemyprediction_btn:



                // Only the exact strings "1" to "9" select a numbered link; anything else, for
                // example "12", falls through to the default link.
                if(CommonUtil.dailynumeronumber.equals("1")){

                    link="https://links.example/1";
                }
                else if(CommonUtil.dailynumeronumber.equals("2")){

                    link="https://links.example/2";
                }
                else if(CommonUtil.dailynumeronumber.equals("3")){

                    link="https://links.example/3";
                }
                else if(CommonUtil.dailynumeronumber.equals("4")){

                    link="https://links.example/4";
                }
                else if(CommonUtil.dailynumeronumber.equals("5")){

                    link="https://links.example/5";
                }
                else if(CommonUtil.dailynumeronumber.equals("6")){

                    link="https://links.example/6";
                }
                else if(CommonUtil.dailynumeronumber.equals("7")){

                    link="https://links.example/7";
                }
                else if(CommonUtil.dailynumeronumber.equals("8")){

                    link="https://links.example/8";
                }
                else if(CommonUtil.dailynumeronumber.equals("9")){

                    link="https://links.example/9";
                }
                else{

                    link="https://links.example/default";
                }
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Daily Numeroscope");
                sendIntent.putExtra(Intent.EXTRA_TEXT,"Ruling No. "+CommonUtil.dailynumeronumber +" Daily Numeroscope for "+date+" - "+textnew+" \n" +
                        "Check yours at: "+link+"\n" +
                        "Copyright © Braridor App");
                sendIntent.setType("text/plain");
                // The chooser asks the user to pick an app for each share instead of reusing a
                // default.
                startActivity(Intent.createChooser(sendIntent, "Share via"));
                break;


            case R.id.continue_btn:
                // Passes CommonUtil.BirthPathNumberper as an extra under the "BirthPathNumber"
                // key.
                Intent myIntent = new Intent(getActivity(), RulingNumberActivity.class);
                myIntent.putExtra("BirthPathNumber",CommonUtil.BirthPathNumberper);
                startActivity(myIntent);
                break;
        }

    }
}
