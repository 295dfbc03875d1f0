/*
 * Shows one day's prediction and its date from static CommonUtil fields, the shared personality
 * text, and a native ad below them. onCreateView inflates the layout, binds the views and fills
 * them through settext. It then registers the ad's asset views and starts the ad request, whose
 * callback later writes into those same views. onClick either shares a plain-text message built
 * from what settext captured, or opens RulingNumberActivity.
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

public class TodayFragment extends Fragment implements View.OnClickListener {

    /**
     * Bound in onCreateView; settext and onClick both dereference them, so neither can run before
     * the view is created.
     */
    private TextView display_horoscope_text,display_horoscope_date;
    private Button continue_btn,sharemyprediction_btn;
    private String landfinal;
    private String land;
    /**
     * Plain-text copies of the shown date and prediction, captured in settext and used only in the
     * share message; they stay null if settext threw before reaching them.
     */
    private String date;
    private String textnew,link;
    private TextView tv;

    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * Assigned in onCreateView before loadNativeAds is called, and populateNativeAdView relies on
     * that order to find its asset views.
     */
    private UnifiedNativeAdView adView;
    private AdLoader adLoader;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Builds a loader for one unified native ad and passes the loaded ad to populateNativeAdView.
     * When the fragment has no host activity, no request is made and the ad view stays unfilled.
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
                        // A failed load does nothing, so the ad view keeps its unfilled asset
                        // views.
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
     * Copies headline, body and call-to-action text into the asset views registered in
     * onCreateView, casting each to the widget type the layout is expected to provide.
     */
    private void populateNativeAdView(UnifiedNativeAd unifiedNativeAd) {

        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        NativeAd.Image icon = unifiedNativeAd.getIcon();
        if (icon == null) {
            // INVISIBLE rather than GONE, so the icon keeps its space and the ad layout does not
            // shift.
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Runs after all assets are set, binding this ad object to the view that now displays it.
        adView.setNativeAd(unifiedNativeAd);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // TomorrowFragment uses the same layout, and the two differ only in the CommonUtil fields
        // read by settext.
        View rootView=inflater.inflate(R.layout.today_fragment,container,false);

        display_horoscope_text=rootView.findViewById(R.id.display_horoscope_text);
        display_horoscope_date=rootView.findViewById(R.id.display_horoscope_date);
        continue_btn=rootView.findViewById(R.id.continue_btn);
        tv=rootView.findViewById(R.id.tv);
        sharemyprediction_btn=rootView.findViewById(R.id.sharemyprediction_btn);
        sharemyprediction_btn.setOnClickListener(TodayFragment.this);
        continue_btn.setOnClickListener(TodayFragment.this);

        // Any exception from settext is caught and dropped, so the ad setup below and the return
        // of the view still happen; the text views then keep their layout defaults.
        try {
            settext();
        }
        catch (Exception e){

        }


        // Each asset view is registered on the ad view here, before the request starts, because
        // populateNativeAdView reads them back through the getters.
        adView = rootView.findViewById(R.id.ad_viewt);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headlinet));
        adView.setBodyView(adView.findViewById(R.id.ad_bodyt));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_actiont));
        adView.setIconView(adView.findViewById(R.id.ad_icont));
        loadNativeAds();


        return rootView;
    }

    /**
     * Renders the HTML strings from CommonUtil into the text views. The date and text are then
     * read back from the views, so they hold the rendered text without markup, and onClick shares
     * those.
     */
    public void  settext(){

        display_horoscope_text.setText(Html.fromHtml(CommonUtil.TodayPrediction));
        display_horoscope_date.setText(Html.fromHtml(CommonUtil. TodayPredictiondate));

       land= StatusPreference.getdynamicland(getActivity());
        date=display_horoscope_date.getText().toString();
        textnew=display_horoscope_text.getText().toString();
       tv.setText(Html.fromHtml(CommonUtil.Predictionpersonality));

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.sharemyprediction_btn:



                // Chooses the share link from the ruling number string; only the exact strings "1"
                // to "9" match, so a value such as "10" or "" gets the default link.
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
                // Wrapping in a chooser asks the user to pick the target app on each share.
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            break;


            case R.id.continue_btn:
                // Sends CommonUtil.BirthPathNumberper as an extra under the key "BirthPathNumber".
                Intent myIntent = new Intent(getActivity(), RulingNumberActivity.class);
                myIntent.putExtra("BirthPathNumber",CommonUtil.BirthPathNumberper);
                startActivity(myIntent);
                break;
        }

    }
}
