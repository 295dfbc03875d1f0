/*
 * Shows a prediction screen from the today_fragment layout. onCreateView binds the views and calls
 * settext, which renders the CommonUtil prediction, date and personality strings as HTML. It then
 * binds the native ad view and requests an ad. settext keeps the plain text of the rendered
 * prediction and date in fields. The share action builds its message from those fields plus a link
 * chosen by CommonUtil.dailynumeronumber, and the other button opens RulingNumberActivity.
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

public class YesterdayFragment extends Fragment implements View.OnClickListener{

    private Button continue_btn,sharemyprediction_btn;
    private String land;
    /**
     * Set only in the share branch of onClick, from CommonUtil.dailynumeronumber.
     */
    private String link;
    private TextView display_horoscope_text,display_horoscope_date,tv;
    /**
     * date and textnew hold plain text read back from the rendered views, not the HTML source.
     * They stay null if settext throws.
     */
    private String date;
    private String textnew;
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private AdLoader adLoader;
    private UnifiedNativeAdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }
    /**
     * Requests one unified native ad only while an activity is attached. The ad arrives through
     * the listener, which passes it to populateNativeAdView; a failed load leaves the ad view
     * untouched.
     */
    private void loadNativeAds() {
        if (getActivity() != null) {
            AdLoader.Builder builder = new AdLoader.Builder(getActivity(), ADMOB_AD_UNIT_ID);
            adLoader = builder.forUnifiedNativeAd(
                    new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            populateNativeAdView(unifiedNativeAd);
                        }
                    }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {

                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
     }
    /**
     * The registered headline and body views must be TextViews and the call-to-action a Button, or
     * the casts throw. A missing icon is made INVISIBLE, so its space in the layout is kept. The
     * ad is attached with setNativeAd only after all assets are filled.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {

            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {

            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        adView.setNativeAd(nativeAd);
    }



    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager attaches the returned view.
        View rootView = inflater.inflate(R.layout.today_fragment, container, false);
        continue_btn = rootView.findViewById(R.id.continue_btn);
        sharemyprediction_btn=rootView.findViewById(R.id.sharemyprediction_btn);
        display_horoscope_text = rootView.findViewById(R.id.display_horoscope_text);
        display_horoscope_date = rootView.findViewById(R.id.display_horoscope_date);
        tv = rootView.findViewById(R.id.tv);
        // settext needs the text views bound above. Any exception it throws is swallowed, which
        // leaves the views as inflated and date and textnew null, but the listeners and the ad
        // request below still run.
        try {
            settext();
        }
        catch (Exception e)
        {

        }

        sharemyprediction_btn.setOnClickListener(this);
        continue_btn.setOnClickListener(this);

        // The asset ids end in t to match today_fragment. They are registered before loadNativeAds
        // so populateNativeAdView finds them when the ad arrives.
        adView = rootView.findViewById(R.id.ad_viewt);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headlinet));
        adView.setBodyView(adView.findViewById(R.id.ad_bodyt));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_actiont));
        adView.setIconView(adView.findViewById(R.id.ad_icont));
        loadNativeAds();
        return rootView;
    }

    public void settext() {
        land = StatusPreference.getdynamicland(getActivity());
            // Rendering first and then reading getText back strips the markup, so the shared
            // message carries plain text.
            display_horoscope_text.setText(Html.fromHtml(CommonUtil.YesterdayPrediction));
            display_horoscope_date.setText(Html.fromHtml(CommonUtil.YesterdayPredictiondate));
            date=display_horoscope_date.getText().toString();
            textnew=display_horoscope_text.getText().toString();
            tv.setText(Html.fromHtml(CommonUtil.Predictionpersonality));

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.continue_btn:


                Intent i = new Intent(getActivity(), RulingNumberActivity.class);
                i.putExtra("BirthPathNumber",CommonUtil.BirthPathNumberper);
                startActivity(i);


                break;

            case R.id.sharemyprediction_btn:


                // Each value from "1" to "9" selects its own link; for example, "5" gives the d5
                // link. Any other value, such as "0" or a two-digit string, falls through to the
                // d0 link.
                if (CommonUtil.dailynumeronumber.equals("1"))
                {
                    link="https://share.example/d1";
                }
                else if (CommonUtil.dailynumeronumber.equals("2"))
                {
                    link="https://share.example/d2";
                }
                else if (CommonUtil.dailynumeronumber.equals("3"))
                {
                    link="https://share.example/d3";
                }
                else if (CommonUtil.dailynumeronumber.equals("4"))
                {
                    link="https://share.example/d4";
                }
                else if (CommonUtil.dailynumeronumber.equals("5"))
                {
                    link="https://share.example/d5";
                }
                else if (CommonUtil.dailynumeronumber.equals("6"))
                {
                    link="https://share.example/d6";
                }
                else if (CommonUtil.dailynumeronumber.equals("7"))
                {
                    link="https://share.example/d7";
                }
                else if (CommonUtil.dailynumeronumber.equals("8"))
                {
                    link="https://share.example/d8";
                }
                else if (CommonUtil.dailynumeronumber.equals("9"))
                {
                    link="https://share.example/d9";
                }
                else
                {
                    link="https://share.example/d0";
                }

                Intent in = new Intent();
                in.setAction(Intent.ACTION_SEND);
                in.putExtra(Intent.EXTRA_SUBJECT,"Daily Numeroscope");
                // In Java string concatenation a null date or textnew appears as the word null.
                in.putExtra(Intent.EXTRA_TEXT, "Ruling No. "+ CommonUtil.dailynumeronumber +" Daily Numeroscope for "+date+" - "+textnew + " \nCheck yours at: " + link + "\nCopyright © Braridor App");
                in.setType("text/plain");
                startActivity(Intent.createChooser(in, "Share via"));
                break;
        }
    }
}
