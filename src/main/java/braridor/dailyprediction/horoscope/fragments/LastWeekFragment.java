/*
 * Shows the stored earlier prediction from CommonUtil as a weekly page, with a personality text, a
 * native ad and two buttons. onCreateView inflates the layout, binds the views and calls settext,
 * which fills the text views and turns the stored date into a seven-day range through makeToWeek.
 * settext also keeps the shown date and prediction as plain strings, which onClick later puts into
 * the share message, so settext must run before any share. The ad's asset views are registered on
 * adView before loadNativeAds starts the request, because the load callback writes into them.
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

public class LastWeekFragment extends Fragment implements View.OnClickListener {

    private TextView display_horoscope_text,display_horoscope_date,tv;
    private Button continue_btn,sharemyprediction_btn;
    /**
     * date and textnew hold the plain text last shown by settext and feed the share message; link
     * is picked again on each share click.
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
     * Builds and starts one native-ad request, and only while the fragment is attached, since the
     * builder needs the hosting activity as its context.
     */
    private void  loadNativeAds() {

        if (getActivity()!= null){

            AdLoader.Builder builder = new AdLoader.Builder(getActivity(), ADMOB_AD_UNIT_ID);
            // The loaded ad goes to populateNativeAdView, which writes into the asset views set up
            // in onCreateView.
            adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    populateNativeAdView(unifiedNativeAd);
                }
            }).withAdListener(new AdListener(){
                // A failed load does nothing, so the ad views keep their inflated contents.
                @Override
                public void onAdFailedToLoad(int i) {
                }

            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());

        }

    }
    /**
     * The casts below require the layout to use TextViews for the headline and body, a Button for
     * the call to action and an ImageView for the icon.
     */
    private void populateNativeAdView(UnifiedNativeAd unifiedNativeAd) {

        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

        NativeAd.Image icon = unifiedNativeAd.getIcon();

        // INVISIBLE, unlike GONE, keeps the icon's space in the layout when the ad has no icon.
        if (icon == null) {

            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {

            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(unifiedNativeAd);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.weekone_new, container, false);
        continue_btn = rootView.findViewById(R.id.continue_btn);
        sharemyprediction_btn = rootView.findViewById(R.id.sharemyprediction_btn);
        display_horoscope_text = rootView.findViewById(R.id.display_horoscope_text);
        display_horoscope_date = rootView.findViewById(R.id.display_horoscope_date);
        tv = rootView.findViewById(R.id.tv);
        // Any exception from settext is swallowed, so the listeners, the ad setup and the return
        // still run; the text views keep whatever settext had set before it failed.
        try {
            settext();

        } catch (Exception e) {
        }
        sharemyprediction_btn.setOnClickListener(this);
        continue_btn.setOnClickListener(this);


         // The asset views must be registered before loadNativeAds, because populateNativeAdView
         // reads them back through the getters.
         adView = rootView.findViewById(R.id.ad_view);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));

        loadNativeAds();
        return rootView;
    }

    public void settext(){

        land= StatusPreference.getdynamicland(getActivity());

        // Html.fromHtml renders the stored markup; the getText().toString() calls below read the
        // text back without tags.
        display_horoscope_text.setText(Html.fromHtml(CommonUtil.YesterdayPrediction));

        // makeToWeek gives an empty string when the stored date does not match its pattern, which
        // leaves the date view blank.
        display_horoscope_date.setText(Html.fromHtml(makeToWeek(CommonUtil.YesterdayPredictiondate)));




        // Read after rendering, so the share message carries what the user sees rather than the
        // raw markup.
        date= display_horoscope_date.getText().toString();
        textnew= display_horoscope_text.getText().toString();
        tv.setText(Html.fromHtml(CommonUtil.Predictionpersonality));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.continue_btn:

                // Opens the ruling-number screen, passing the stored birth path number under the
                // "BirthPathNumber" key.
                Intent intent = new Intent(getActivity(), RulingNumberActivity.class);
                intent.putExtra("BirthPathNumber",CommonUtil.BirthPathNumberper);
                startActivity(intent);

                break;

            case R.id.sharemyprediction_btn:
                // Each of weeklyNumber "1" to "9" picks its own share link; any other value, such
                // as "10", falls through to the last branch.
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





                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                String shareSubText ="";
                String shareBody ="";
                String shareSub = "Weekly Numeroscope";
                // For weeklyNumber "3" this reads "Ruling No. 3 Weekly Numeroscope for the week of
                // ", then the date range, " - " and the prediction text.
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
        // The input must start with an English weekday name; the output drops it and keeps only
        // month, day and year.
        DateFormat FOMAT1 = new SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.ENGLISH);
        DateFormat FOMAT = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
        Date d = null;
        try {
            // On a ParseException d stays null, the block below is skipped and the result is an
            // empty string.
            d = FOMAT1.parse(valueOf);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (d != null) {
            sb.append(FOMAT.format(d));
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            // Adding 6 to the week field moves the date forward by days and carries over month
            // ends, so a start on the 28th of a 30-day month ends on the 4th of the next.
            c.add(Calendar.DAY_OF_WEEK, 6);
            sb.append(" - ").append(FOMAT.format(c.getTime()));
        }
        return sb.toString();
    }

}
