/*
 * Shows a screen with a banner ad and two buttons: one opens ReminderPickNumber and closes this
 * screen, the other simply closes it.
 */
package braridor.dailyprediction.horoscope.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.notification.ReminderPickNumber;

public class AddReminder extends Activity  {
    Button Addreminder_btn;
    private ImageButton backbutton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_reminder);


        // The banner request asks for general-audience ads only through the max_ad_content_rating
        // extra. Any exception while building or loading it is printed, so the two buttons below
        // are still wired up when the ad fails.
        AdView mAdView = findViewById(R.id.adView);
        try {
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "G");
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        backbutton = findViewById(R.id.backbutton);
        Addreminder_btn = findViewById(R.id.Addreminder_btn);

        Addreminder_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(AddReminder.this, ReminderPickNumber.class);
                startActivity(i);
                // Finishing here removes this screen from the back stack, so leaving the picker
                // does not come back to it.
                finish();
            }
        });
        backbutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });

    }
}
