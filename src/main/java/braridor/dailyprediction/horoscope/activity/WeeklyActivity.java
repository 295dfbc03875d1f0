/*
 * Shows a weekly numerology screen for the number passed in the launching intent. onCreate reads
 * that number, fills the header icon and, when online, asks for weekly predictions. The weekly
 * onSuccess copies the previous-week and current-week predictions into static CommonUtil fields
 * and then starts the ruling-number request. That request's onSuccess stores a personality
 * prediction and builds the pager. Errors and offline checks switch between the main layout and a
 * no-internet panel whose refresh icon restarts the whole chain, and onDestroy cancels both call
 * objects.
 */
package braridor.dailyprediction.horoscope.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.apptentive.android.sdk.Apptentive;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.viewpagerindicator.TitlePageIndicator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.adapter.WeeklyBraridorAdapter;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getrulingnumbersumm.GetRulingNumberSummApiResponseInterface;
import braridor.dailyprediction.horoscope.apicall.getrulingnumbersumm.GetRulingNumberSummApicall;
import braridor.dailyprediction.horoscope.apicall.getrulingnumbersumm.getrulingnumbersummbeandata.DatumGetRulingNumberSumm;
import braridor.dailyprediction.horoscope.apicall.getrulingnumbersumm.getrulingnumbersummbeandata.GetRulingNumberSummResponse;
import braridor.dailyprediction.horoscope.apicall.getweeklynumerology.GetWeeklyBraridorApiResponseInterface;
import braridor.dailyprediction.horoscope.apicall.getweeklynumerology.GetWeeklyBraridorApicall;
import braridor.dailyprediction.horoscope.apicall.getweeklynumerology.getweeklynumerologybeandata.DatumGetWeeklyBraridor;
import braridor.dailyprediction.horoscope.apicall.getweeklynumerology.getweeklynumerologybeandata.WeeklyBraridorResponse;
import braridor.dailyprediction.horoscope.utils.CommonUtil;
import braridor.dailyprediction.horoscope.utils.ConnectionDetector;
import braridor.dailyprediction.horoscope.utils.StatusPreference;
import braridor.dailyprediction.horoscope.utils.WeeklyEnum;

/**
 * Passes itself three times to each API call object, so both responses arrive at the overloaded
 * onSuccess methods and failures at onError.
 */
public class WeeklyActivity extends AppCompatActivity implements MainViewInterface,
		GetWeeklyBraridorApiResponseInterface,GetRulingNumberSummApiResponseInterface {
	private ViewPager viewPager;
	private WeeklyBraridorAdapter adapter;
	private TitlePageIndicator indicator;
	private ProgressDialog dialog;
	TextView icon_title, header_text;
	ImageView image_iconnumber;
	ImageButton backbutton;
	Context context;
	private ProgressDialog pDialog;

	/**
	 * These two panels are always toggled in opposite directions, so only one of them is visible
	 * at a time.
	 */
	private RelativeLayout mMainRelativeLayout;
	private LinearLayout mNoInternetLinear;
	ConnectionDetector cd;
	String date, numero_number;
	private GetWeeklyBraridorApicall mGetWeeklyBraridorApicall;
	private GetRulingNumberSummApicall mGetRulingNumberSummApicall;
	InterstitialAd mInterstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dailynumerology_activity);

		mMainRelativeLayout = findViewById(R.id.relative_head);
		mNoInternetLinear = findViewById(R.id.no_internet_linear);
		ImageView refreshImageview = findViewById(R.id.refresh_content_imageview);
		refreshImageview.setOnClickListener(onRefreshIconClick());
		AdView mAdView = findViewById(R.id.adView);
		try {
			Bundle extras = new Bundle();
			// Puts the general-audience content rating into the AdMob network extras; any
			// exception while building or loading the banner is printed and the screen carries on
			// without it.
			extras.putString("max_ad_content_rating", "G");
			AdRequest adRequest = new AdRequest.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.build();
			mAdView.loadAd(adRequest);
		}catch (Exception e) {
			e.printStackTrace();

		}

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		cd = new ConnectionDetector(this);
		context = this;
		image_iconnumber = findViewById(R.id.horoscope_selectedicon);
		icon_title = findViewById(R.id.icon_title);

		header_text = findViewById(R.id.header_text);
		viewPager = findViewById(R.id.pager);
		backbutton = findViewById(R.id.backbutton);
		indicator = findViewById(R.id.tab_layout);
		header_text.setText("WEEKLY NUMEROSCOPE");

		// Throws if the intent has no extras; the number is also copied into two static CommonUtil
		// fields for other screens to read.
		numero_number = getIntent().getExtras().getString("numero_number");
		CommonUtil.weeklyNumber = numero_number;
		CommonUtil.BirthPathNumberper = numero_number;
		// Must run after context, icon_title and image_iconnumber are assigned above, because
		// numberset uses all three.
		numberset();
		SimpleDateFormat dateformat = new SimpleDateFormat("MM-dd-yyyy");
		Calendar calender = Calendar.getInstance();
		date = dateformat.format(calender.getTime());
		mGetWeeklyBraridorApicall = new GetWeeklyBraridorApicall(this, this, this);

		// When offline at creation, no request is made and the no-internet panel stays up until
		// the refresh icon succeeds.
		if (cd.isConnectingToInternet()) {
			mGetWeeklyBraridorApicall.updateWeeklyBraridor(null,numero_number);

		} else {
			mNoInternetLinear.setVisibility(View.VISIBLE);
			mMainRelativeLayout.setVisibility(View.GONE);
			Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_LONG).show();
		}

		// Behaves like onBackPressed: it logs the event, records landing page "2", and returns to
		// MainActivity with CLEAR_TOP before finishing.
		backbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Apptentive.engage(WeeklyActivity.this, "Home_from_weekly_numeroscope");
				StatusPreference.setlandingpage(WeeklyActivity.this,"2");
				startActivity(new Intent(WeeklyActivity.this,MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				finish();
			}
		});
	}

	/**
	 * Converts dp to pixels with the screen density, e.g. at density 2.0 the indicator bar is 3 ×
	 * 2 = 6 px and title padding is 60 × 2 = 120 px; a footer line height of 0 hides the line.
	 * Each call creates a fresh adapter and opens on page index 1. The indicator is bound last
	 * because TitlePageIndicator requires the ViewPager to already have an adapter.
	 */
	public void setscroll() {
		float density = getResources().getDisplayMetrics().density;
		indicator.setFooterColor(ContextCompat.getColor(this, R.color.textColorPrimary));
		indicator.setFooterLineHeight(0 * density);
		indicator.setFooterIndicatorHeight(3 * density);
		indicator.setFooterIndicatorStyle(TitlePageIndicator.IndicatorStyle.None);
		indicator.setTextColor(ContextCompat.getColor(this, R.color.lightback));
		indicator.setSelectedColor(ContextCompat.getColor(this, R.color.textColorPrimary));
		indicator.setTitlePadding(60 * density);
		indicator.setSelectedBold(true);
		adapter = new WeeklyBraridorAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		viewPager.setCurrentItem(1);
		indicator.setViewPager(viewPager);

	}

	/**
	 * Maps "1" to "9" to a word and drawable; any other value, such as "0" or "10", leaves both
	 * views unchanged, and a null number throws.
	 */
	public void numberset() {
		if (numero_number.equals("1")) {
			icon_title.setText("ONE");
			image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_one));
		} else if (numero_number.equals("2")) {
			icon_title.setText("TWO");
			image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_two));
		} else if (numero_number.equals("3")) {
			icon_title.setText("THREE");
			image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_three));
		} else if (numero_number.equals("4")) {
			icon_title.setText("FOUR");
			image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_four));
		} else if (numero_number.equals("5")) {
			icon_title.setText("FIVE");
			image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_five));
		} else if (numero_number.equals("6")) {
			icon_title.setText("SIX");
			image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_six));
		} else if (numero_number.equals("7")) {
			icon_title.setText("SEVEN");
			image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_seven));
		} else if (numero_number.equals("8")) {
			icon_title.setText("EIGHT");
			image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_eight));
		} else if (numero_number.equals("9")) {
			icon_title.setText("NINE");
			image_iconnumber.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.number_nine));
		}
	}

	@Override
	public void showDialog() {
		dialog = new ProgressDialog(context);
		try {
			dialog.show();
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			if (dialog.getWindow() != null)
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.setContentView(R.layout.progress_item_center);
			dialog.setCancelable(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void hideDialog() {
		// The null check covers hideDialog being called before showDialog ever ran.
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}

	/**
	 * Matches frequencies case-insensitively: the PreviousWeek entry fills the Yesterday fields,
	 * the CurrentWeek entry fills the Today fields, other frequencies are ignored, and a repeated
	 * frequency keeps the last one. A null data list throws here.
	 */
	public void onSuccess(WeeklyBraridorResponse response) {

		List<DatumGetWeeklyBraridor> mDatumList = response.getData();
		mNoInternetLinear.setVisibility(View.GONE);
		mMainRelativeLayout.setVisibility(View.VISIBLE);
		for (DatumGetWeeklyBraridor datum : mDatumList) {
			if (datum.getFrequency().equalsIgnoreCase(WeeklyEnum.PreviousWeek.getweeklyId())) {
				CommonUtil.YesterdayPrediction = datum.getPrediction();
				CommonUtil.YesterdayPredictiondate = String.valueOf(datum.getPredictionDateWeekly().getDateStr());
			} else if (datum.getFrequency().equalsIgnoreCase(WeeklyEnum.CurrentWeek.getweeklyId())) {
			    CommonUtil.TodayPrediction = datum.getPrediction();
                CommonUtil.TodayPredictiondate = String.valueOf(datum.getPredictionDateWeekly().getDateStr());
			}
		}
		// The ruling-number request starts only after the weekly data is stored, so the pager
		// later built in setscroll follows both results.
		mGetRulingNumberSummApicall = new GetRulingNumberSummApicall(this, this, this);
		if (cd.isConnectingToInternet()) {
			mGetRulingNumberSummApicall.updateRulingNumberSumm(null,numero_number,null );
		} else {
			Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_LONG).show();
		}
	}


	/**
	 * Each item overwrites Predictionpersonality and rebuilds the pager, so with two items the
	 * pager is built twice and ends with the second prediction; with an empty list the main layout
	 * is shown but no pager is built.
	 */
	public void onSuccess(GetRulingNumberSummResponse response) {

		mNoInternetLinear.setVisibility(View.GONE);
		mMainRelativeLayout.setVisibility(View.VISIBLE);

		for (final DatumGetRulingNumberSumm data_bean : response.getData()) {
			CommonUtil.Predictionpersonality = data_bean.getPrediction();
			setscroll();
		}
	}

	@Override
	public void onError(String errorMsg) {
		Toast.makeText(this,errorMsg,Toast.LENGTH_SHORT).show();
		// Only this exact message, ignoring case, switches to the no-internet panel; every other
		// error keeps the main layout after the toast.
		if (errorMsg.equalsIgnoreCase("Internet connection is slow please try again.")) {
			mNoInternetLinear.setVisibility(View.VISIBLE);
			mMainRelativeLayout.setVisibility(View.GONE);
		} else {
			mNoInternetLinear.setVisibility(View.GONE);
			mMainRelativeLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Reuses the weekly call object from onCreate, so a refresh reruns the full chain: weekly
	 * data, then ruling number, then pager.
	 */
	private View.OnClickListener onRefreshIconClick() {

		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (cd.isConnectingToInternet()) {
					mGetWeeklyBraridorApicall.updateWeeklyBraridor(null,numero_number);

				} else {
					Toast.makeText(WeeklyActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
				}
			}
		};
	}

	@Override
	public void onBackPressed() {
		// Same navigation as the header back button, so both exits record landing page "2" and
		// reuse an existing MainActivity.
		Apptentive.engage(this, "Home_from_weekly_numeroscope");
		StatusPreference.setlandingpage(this,"2");
		startActivity(new Intent(this,MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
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
		// The null checks matter because the ruling-number call object exists only after a weekly
		// response succeeded, e.g. it is still null when the screen opened offline.
		if (mGetWeeklyBraridorApicall != null){
			mGetWeeklyBraridorApicall.cancelCall();

		}
		if (mGetRulingNumberSummApicall != null){
			mGetRulingNumberSummApicall.cancelCall();

		}
	}
}
