/*
 * Shows a splash image with a Ken Burns animation, starts the Facebook and Mobile Ads SDKs, and
 * counts launches in preferences. After a delay of 7000 ms when the stored count reads 1, or 2000
 * ms otherwise, it routes to MainActivity if the profile flag is "yes" and to EnterDetailsScreen
 * if not. A "notifytype" extra is read into notificationid first, but the three branches for a
 * read profile start MainActivity with the same flags and extras. onDestroy removes the pending
 * routing callback. buildDeepLink stands apart from this flow and assembles a link URI from its
 * arguments.
 */
package braridor.dailyprediction.horoscope.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;

import com.apptentive.android.sdk.Apptentive;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;
import com.flaviofaria.kenburnsview.Transition;
import com.google.android.gms.ads.MobileAds;

import java.util.Iterator;
import java.util.Set;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.utils.ConnectionDetector;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

public class Splash extends Activity {
	private static int SPLASH_TIME_OUT = 3000;
	private Button leave_btn;
	ConnectionDetector cd;
	int currentSplashCount;
	int splashDelay;
	private KenBurnsView kenBurnsView;
	private String profileview;
	String landingPage="1";
	int splashCount;
	String count;
	String notificationid;
	/**
	 * Kept as a field so onDestroy can remove the delayed runnable posted on it.
	 */
	private final Handler handler = new Handler();
	public static final String YEARLY__DEEP_LINK="http://www.braridor-site.example/braridor/2017-braridor-predictions.aspx";
	public static final String BRARIDOR_DEEP_LINK="http://www.braridor-site.example/braridor/";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// The landing page is set to "1" here and again to landingPage, also "1", just before
		// MainActivity starts.
		StatusPreference.setlandingpage(Splash.this, "1");

		// SDK start-up failures are caught and ignored so the splash still routes onward.
		try {
			FacebookSdk.sdkInitialize(getApplicationContext());
			AppEventsLogger.activateApp(getApplication());
		} catch (Exception e) {

		}
		try {
			MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
		} catch (Exception e) {

		}
		StatusPreference.setexitapp(Splash.this, "null");
		cd = new ConnectionDetector(this);
		kenBurnsView = findViewById(R.id.image);
		count = StatusPreference.getsplashcount(this);
		// parseInt throws NumberFormatException if the stored count is not a plain integer.
		splashCount = Integer.parseInt(count);
		splashCount++;
		// The post-increment stores the value before its own increment. For example, a stored "0"
		// becomes 1 after the line above, "1" is saved, and the re-read gives 1, so the 7000 ms
		// delay applies.
		count = String.valueOf(splashCount++);
		StatusPreference.setsplashcount(this,count);
		count = StatusPreference.getsplashcount(this);
		currentSplashCount = Integer.parseInt(count);
		// Longer splash on the first launch
		if (currentSplashCount == 1) {
			splashDelay = 7000;

		} else {
			splashDelay = 2000;

		}
		final AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
		// Each random pan and zoom lasts 5000 ms and eases in and out with the interpolator.
		final RandomTransitionGenerator transitionGenerator = new RandomTransitionGenerator(5000,
				accelerateDecelerateInterpolator);
		kenBurnsView.setTransitionGenerator(transitionGenerator);
		kenBurnsView.setTransitionListener(onTransittionListener());


		handler.postDelayed(new Runnable() {

			@Override
			public void run() {

				// The profile flag is read when the delay ends, not when the screen is created.
				profileview = StatusPreference.getreadprofile(Splash.this);
				
				 try {
						Bundle extras = getIntent().getExtras();
						if (extras != null) {
							Set<String> keys = extras.keySet();
						
							Iterator<String> keyIterator = keys.iterator();
							
								while (keyIterator.hasNext()) {
									String key = keyIterator.next();
									// Bundle.getString returns null for a key whose value is not a
									// String, so a non-string "notifytype" leaves notificationid
									// null.
									String value = getIntent().getExtras().getString(key);
									
									if (key.equalsIgnoreCase("notifytype")) {
										notificationid = value;
									}

								}

						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				try {
					// Only the exact string "yes" counts as a read profile; any other value sends
					// the user to the details screen.
					if (profileview.equals("yes")) {
						if (notificationid != null) {
							if(notificationid.equalsIgnoreCase("2")){
								Apptentive.engage(Splash.this, "Splash_to_home");
								StatusPreference.setlandingpage(Splash.this, landingPage);
							Intent i = new Intent(Splash.this,
									MainActivity.class);
							// CLEAR_TASK with NEW_TASK replaces the whole task with MainActivity,
							// so back from there cannot reach the splash.
							i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
							i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							i.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
							i.putExtra("Notification", false);
							i.putExtra("Tab", 0);
							startActivity(i);
							finish();
							}else {
								Apptentive.engage(Splash.this, "Splash_to_home");
								StatusPreference.setlandingpage(Splash.this, landingPage);
								Intent i = new Intent(Splash.this,
										MainActivity.class);
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
								i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								i.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
								i.putExtra("Notification", false);
								i.putExtra("Tab", 0);
								startActivity(i);
								finish();
							}
						} else {
							Apptentive.engage(Splash.this, "Splash_to_home");
							StatusPreference.setlandingpage(Splash.this, landingPage);
							Intent i = new Intent(Splash.this,
									MainActivity.class);
							i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
							i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							i.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
							i.putExtra("Notification", false);
							i.putExtra("Tab", 0);
						startActivity(i);
						finish();
						}
					} else {
						// The details screen opens without task flags, and finish removes the
						// splash from the back stack.
						Intent i = new Intent(Splash.this,EnterDetailsScreen.class);
						startActivity(i);
						finish();
					}
				} catch (Exception e) {

				}
			}
		}, splashDelay);

	}
	/**
	 * For example, with showAd false and minVersion 0 the URI has only the "link" and "apn"
	 * parameters. showAd true adds ad=1, and a positive minVersion adds it as "amv". The host is
	 * the app_code string resource followed by ".app.goo.gl".
	 */
	public Uri buildDeepLink(Uri deepLink, int minVersion, boolean showAd) {
		String appCode = getString(R.string.app_code);
		String appPackageName = getApplicationContext().getPackageName();
		Uri.Builder builder = new Uri.Builder()
				.scheme("https")
				.authority(appCode + ".app.goo.gl")
				.path("/")
				.appendQueryParameter("link", deepLink.toString())
				.appendQueryParameter("apn", appPackageName);

		if (showAd)
			builder.appendQueryParameter("ad", "1");

		if (minVersion > 0)
			builder.appendQueryParameter("amv", Integer.toString(minVersion));

		return builder.build();
	}
	/**
	 * Both callbacks are empty, so the animation runs with no side effects.
	 */
	private KenBurnsView.TransitionListener onTransittionListener() {
		return new KenBurnsView.TransitionListener() {
			@Override
			public void onTransitionStart(Transition transition) {

			}

			@Override
			public void onTransitionEnd(Transition transition) {

			}
		};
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
		// A splash closed before its delay ends opens no next screen.
		handler.removeCallbacksAndMessages(null);
	}
}
