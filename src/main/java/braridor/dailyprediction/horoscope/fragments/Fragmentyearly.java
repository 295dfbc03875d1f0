/*
 * Shows a yearly prediction screen. onCreateView inflates new_yearlyfragment and binds its views.
 * It then calls settext, which copies the prediction and date strings from CommonUtil into fields
 * and renders the personality text, and it starts a native ad request. The stored prediction is
 * split at its periods into two halves, and each half is rendered as HTML into its own text view
 * beside the rendered date. The ad arrives asynchronously and is drawn into adView, so adView and
 * its asset views must be bound before loadNativeAds runs. The two buttons either open
 * RulingNumberActivity or share the prediction through a chooser.
 */
package braridor.dailyprediction.horoscope.fragments;

import android.content.Intent;
import android.os.Build;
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

public class Fragmentyearly extends Fragment implements View.OnClickListener {

    /**
     * tv shows the rendered personality text, and the share action reads its current text back.
     */
    private TextView display_horoscope_text_textone,display_horoscope_text_texttwo, display_horoscope_date,tv;
    private Button continue_btn,sharemyprediction_btn;
    /**
     * date and textnew hold the unrendered HTML strings copied in settext. They stay null until
     * settext runs, and a null textnew skips the whole split-and-render block in onCreateView.
     */
    private String land,date,textnew,landfinal;
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private AdLoader adLoader;
    private UnifiedNativeAdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);





    }
    /**
     * Requests one unified native ad, but only while the fragment is attached to an activity. The
     * loaded ad is handed to populateNativeAdView from the listener callback. A failed load leaves
     * the ad view as it was inflated.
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
     * Copies the ad's headline, body and call-to-action into the asset views registered in
     * onCreateView. Those views must be a TextView, a TextView and a Button, or the casts throw.
     * setNativeAd comes last, after every asset is filled.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {

            // INVISIBLE hides the icon but keeps its space in the layout.
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {

            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);

    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.new_yearlyfragment, container, false);
        continue_btn = rootView.findViewById(R.id.continue_btn);
        sharemyprediction_btn=rootView.findViewById(R.id.sharemyprediction_btn);
        display_horoscope_text_textone = rootView.findViewById(R.id.display_horoscope_text_textone);
        display_horoscope_text_texttwo = rootView.findViewById(R.id.display_horoscope_text_texttwo);
        display_horoscope_date = rootView.findViewById(R.id.display_horoscope_date);
        tv=rootView.findViewById(R.id.tv);

        sharemyprediction_btn.setOnClickListener(this);
        continue_btn.setOnClickListener(this);
        // These asset ids differ from YesterdayFragment's and must match new_yearlyfragment.
        adView = rootView.findViewById(R.id.ad_viewm);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        // settext and the ad request share one try block, so an exception in settext means no ad
        // is requested for this view.
        try {

            settext();
            loadNativeAds();
        }
        catch (Exception e)
        {

        }


        try {

            if(textnew != null) {


                // Split the prediction at its sentences: first half goes to the first text view, the rest to the second
                String[] result = textnew.split("[.]");
                // Trailing empty pieces are dropped, so the final period is not doubled. For
                // example, "A. B. C." gives ["A", " B", " C"], size 3.
                StringBuilder textone = new StringBuilder();
                StringBuilder texttwo = new StringBuilder();
                int size = result.length;

                    // Indexes below size/2 go to the first view. For size 3, size/2 is 1, so piece
                    // 0 goes to textone and pieces 1 and 2 go to texttwo. When the text has no
                    // period there is one piece, textone stays empty, and everything lands in
                    // texttwo with a period added.
                    for (int i = 0; i < size; i++) {
                        if (i < size / 2) {
                            textone.append(result[i]).append(".");
                        } else {
                            texttwo.append(result[i]).append(".");
                        }
                    }


                try {
                    // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists from API 24;
                    // older releases use the one-argument form. An exception while rendering is
                    // caught here and leaves the views as inflated.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                        display_horoscope_text_textone.setText(Html.fromHtml(textone.toString(), Html.FROM_HTML_MODE_LEGACY));
                        display_horoscope_date.setText(Html.fromHtml(date, Html.FROM_HTML_MODE_LEGACY));
                        display_horoscope_text_texttwo.setText(Html.fromHtml(texttwo.toString(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        display_horoscope_text_textone.setText(Html.fromHtml(textone.toString()));
                        display_horoscope_date.setText(Html.fromHtml(date));
                        display_horoscope_text_texttwo.setText(Html.fromHtml(texttwo.toString()));
                    }

                }
                catch (Exception e){

                }



            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Must run after onCreateView has bound tv, because it writes the personality text straight
     * into it.
     */
    public void settext() {
        land = StatusPreference.getdynamicland(getActivity());

            // Stores the raw HTML strings, which are rendered later in onCreateView.
            // YesterdayFragment, by contrast, renders them at once.
            date = CommonUtil.YesterdayPredictiondate;
            textnew = CommonUtil.YesterdayPrediction;
            tv.setText(Html.fromHtml(CommonUtil.Predictionpersonality));


    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.continue_btn:
                // Passes CommonUtil.BirthPathNumberper to the next activity under the key
                // BirthPathNumber.
                Intent i = new Intent(getActivity(), RulingNumberActivity.class);
                i.putExtra("BirthPathNumber",CommonUtil.BirthPathNumberper);
                startActivity(i);
                break;
            case R.id.sharemyprediction_btn:
                landfinal = "https://share.example/y";
                Intent in = new Intent();
                in.setAction(Intent.ACTION_SEND);
                in.putExtra(Intent.EXTRA_SUBJECT,"Yearly Numeroscope");
                // date and textnew are the raw strings from settext, so any HTML markup in them
                // goes into the message unrendered. The personality part comes from the already
                // rendered tv.
                in.putExtra(Intent.EXTRA_TEXT,date+" Annual Numeroscope for Personal Year No. "+tv.getText().toString()+" - "+textnew + " \nCheck yours at: " + landfinal + "\nCopyright © Braridor App");
                in.setType("text/plain");
                startActivity(Intent.createChooser(in, "Share via"));
                break;
        }
    }
}
