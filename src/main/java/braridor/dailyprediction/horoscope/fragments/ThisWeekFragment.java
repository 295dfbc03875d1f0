/*
 * Shows the stored current prediction from CommonUtil as a weekly page, beside a personality text,
 * a native ad and two buttons. onCreateView binds the views and wires both buttons first, then
 * calls settext, which renders the stored HTML strings and builds the date range with makeToWeek.
 * settext copies the rendered date and prediction into fields that onClick later uses for the
 * share text, so a share before settext has run sends null for both. A native ad is requested
 * last, after its asset views are registered on adView, since the load callback fills those views.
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.activity.RulingNumberActivity;
import braridor.dailyprediction.horoscope.utils.CommonUtil;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

public class ThisWeekFragment extends Fragment implements View.OnClickListener {

    private TextView display_horoscope_text,display_horoscope_date,tv;
    private Button continue_btn,sharemyprediction_btn;
    /**
     * date and textnew keep the plain text settext put on screen, for the share message; link is
     * reassigned on every share click.
     */
    private String link,date,land,textnew,landfinal;

    private UnifiedNativeAdView adView;
    private AdLoader adLoader;
    private static final String ADMOB_AD_UNIT_ID="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }
    /**
     * Requests one native ad, skipped entirely when no activity is attached, because the builder
     * needs it as context.
     */
    private void  loadNativeAds() {

        if (getActivity()!= null){
            AdLoader.Builder builder = new AdLoader.Builder(getActivity(), ADMOB_AD_UNIT_ID);
            // The callback passes the loaded ad to populateNativeAdView, which relies on the asset
            // views registered in onCreateView.
            adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    populateNativeAdView(unifiedNativeAd);
                }
            }).withAdListener(new AdListener(){
                // Failures are ignored, leaving the ad views as inflated.
                @Override
                public void onAdFailedToLoad(int i) {
                }
            }).build();



            adLoader.loadAd(new AdRequest.Builder().build());

        }

    }
    /**
     * The layout must give the headline and body ids TextViews, the call-to-action id a Button and
     * the icon id an ImageView, or these casts fail.
     */
    private void populateNativeAdView(UnifiedNativeAd unifiedNativeAd) {

        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

        NativeAd.Image icon = unifiedNativeAd.getIcon();

        // An ad with no icon hides the icon view but keeps its space, since INVISIBLE still takes
        // part in layout.
        if (icon == null) {

            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {

            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Comes after the assets are filled, so the view is tied to the ad once its content is in
        // place.
        adView.setNativeAd(unifiedNativeAd);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.weekone_new, container, false);

        display_horoscope_text = rootView.findViewById(R.id.display_horoscope_text);
        display_horoscope_date = rootView.findViewById(R.id.display_horoscope_date);
        continue_btn = rootView.findViewById(R.id.continue_btn);
        sharemyprediction_btn = rootView.findViewById(R.id.sharemyprediction_btn);
        tv = rootView.findViewById(R.id.tv);


        // The buttons are wired before settext, so they still respond when settext throws.
        sharemyprediction_btn.setOnClickListener(this);
        continue_btn.setOnClickListener(this);

        // Any exception from settext is caught and dropped; the ad setup below and the return
        // still run.
        try {
            settext();

        } catch (Exception e) {
        }

        // Asset views are registered here, before loadNativeAds, because populateNativeAdView
        // reads them through adView's getters.
        adView = rootView.findViewById(R.id.ad_view);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));

        loadNativeAds();
        return rootView;
    }

    /**
     * Fills the page from static strings in CommonUtil, then stores the rendered date and text for
     * the share button.
     */
    public void settext(){

        display_horoscope_text.setText(Html.fromHtml(CommonUtil.TodayPrediction));

        // The next line replaces this text, so the range that stays on screen comes from
        // TodayPredictiondate.
        display_horoscope_date.setText(Html.fromHtml(makeToWeek(CommonUtil.YesterdayPredictiondate)));
        display_horoscope_date.setText(Html.fromHtml(makeToWeek(CommonUtil.TodayPredictiondate)));

        land= StatusPreference.getdynamicland(getActivity());


        // Read back after rendering, so the shared text has no HTML tags.
        date= display_horoscope_date.getText().toString();
        textnew= display_horoscope_text.getText().toString();
        tv.setText(Html.fromHtml(CommonUtil.Predictionpersonality));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.continue_btn:

                // Starts the ruling-number screen with the stored birth path number in the
                // "BirthPathNumber" extra.
                Intent intent = new Intent(getActivity(), RulingNumberActivity.class);
                intent.putExtra("BirthPathNumber",CommonUtil.BirthPathNumberper);
                startActivity(intent);

                break;

            case R.id.sharemyprediction_btn:
                // weeklyNumber "1" to "9" each select a matching link; every other value, for
                // example "12", takes the final else.
                if (CommonUtil.weeklyNumber.equals("1")){

                    link = "https://weekly-share.example/1";

                }
                else if (CommonUtil.weeklyNumber.equals("2")){

                    link = "https://weekly-share.example/2";

                }
                else if (CommonUtil.weeklyNumber.equals("3")){

                    link = "https://weekly-share.example/3";

                }
                else if (CommonUtil.weeklyNumber.equals("4")){

                    link = "https://weekly-share.example/4";

                }
                else if (CommonUtil.weeklyNumber.equals("5")){

                    link = "https://weekly-share.example/5";

                }
                else if (CommonUtil.weeklyNumber.equals("6")){

                    link = "https://weekly-share.example/6";

                }
                else if (CommonUtil.weeklyNumber.equals("7")){

                    link = "https://weekly-share.example/7";

                }
                else if (CommonUtil.weeklyNumber.equals("8")){

                    link = "https://weekly-share.example/8";

                }

                else if (CommonUtil.weeklyNumber.equals("9")){

                    link = "https://weekly-share.example/9";

                }

                else{

                    link = "https://weekly-share.example/other";
                }





                // A text/plain ACTION_SEND intent shown through a chooser, so the user picks the
                // receiving app each time.
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                String shareSubText ="";
                String shareBody ="";
                String shareSub = "Weekly Numeroscope";
                // With weeklyNumber "7" the message opens "Ruling No. 7 Weekly Numeroscope for the
                // week of ", then the range, " - " and the prediction.
                shareSubText= "Ruling No. "+CommonUtil.weeklyNumber+" Weekly Numeroscope for the week of "+date+" - "+textnew;
                shareBody = shareBody+" \nCheck yours at: " + link + "\nCopyright © Braridor App";
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareSubText + shareBody);
                sharingIntent.setType("text/plain");
                startActivity(Intent.createChooser(sharingIntent, "Share via"));


                break;

        }
    }

    // Turns a full date into the range "start - start + 6 days"; empty if it can't be parsed.
    private String makeToWeek(String valueOf) {
        StringBuilder sb = new StringBuilder();
        // Parsing expects a leading English weekday name; formatting uses only month, day and
        // year.
        DateFormat FOMAT1 = new SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.ENGLISH);
        DateFormat FOMAT = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
        Date d = null;
        try {
            // A string that does not match leaves d null and the method returns an empty string.
            d = FOMAT1.parse(valueOf);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (d != null) {
            sb.append(FOMAT.format(d));
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            // Adding 6 to the week field counts days and carries across month and year ends, so a
            // start on the 29th of a 31-day month ends on the 4th of the next.
            c.add(Calendar.DAY_OF_WEEK, 6);
            sb.append(" - ").append(FOMAT.format(c.getTime()));
        }
        return sb.toString();
    }

}
