/*
 * Hosts the home screen's tabbed pager and its two buttons. onCreate styles the title indicator,
 * fills the pager from MainScreenPagerAdapter and jumps to the stored landing tab. The indicator
 * is tied to the pager only after that, and onClick opens profile editing or reminders.
 */
package braridor.dailyprediction.horoscope.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.TitlePageIndicator;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.adapter.MainScreenPagerAdapter;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

/**
 * Home screen: the five tabs of MainScreenPagerAdapter. It opens on the tab that the last screen
 * stored as landing page, and leads to EditProfile and AddReminder.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Kept as a field but read only inside onCreate.
     */
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.pager);
        TitlePageIndicator indicator = findViewById(R.id.tab_layout);
        findViewById(R.id.edit_profile_btn).setOnClickListener(this);
        findViewById(R.id.reminder_btn).setOnClickListener(this);

        // Sizes below are in dp and are scaled to pixels. For example, at density 2.0 the 3 dp
        // indicator becomes 6 px and the 60 dp title padding becomes 120 px.
        float density = getResources().getDisplayMetrics().density;
        indicator.setFooterColor(ContextCompat.getColor(this, R.color.textColorPrimary));
        // A height of zero draws no footer line under the titles.
        indicator.setFooterLineHeight(0 * density);
        indicator.setFooterIndicatorHeight(3 * density);
        indicator.setFooterIndicatorStyle(TitlePageIndicator.IndicatorStyle.None);
        indicator.setTextColor(ContextCompat.getColor(this, R.color.lightback));
        indicator.setSelectedColor(ContextCompat.getColor(this, R.color.textColorPrimary));
        indicator.setTitlePadding(60 * density);
        indicator.setSelectedBold(true);
        // The adapter must be set before setCurrentItem. Without pages, ViewPager ignores the
        // requested item and stays on the first tab.
        viewPager.setAdapter(new MainScreenPagerAdapter(getSupportFragmentManager()));
        // "0" Compatibility to "3" Yearly, as the screens store it before coming back here with
        // CLEAR_TOP, which creates this activity again.
        viewPager.setCurrentItem(Integer.parseInt(StatusPreference.getlandingpage(this)));
        // Attached last, after the adapter and current page are set, so the indicator starts on
        // the tab chosen above.
        indicator.setViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        // Only the two registered buttons reach this method. Any other id falls through and does
        // nothing.
        if (v.getId() == R.id.edit_profile_btn) {
            // MainActivity is not finished, so Back returns to it.
            startActivity(new Intent(this, EditProfile.class));
        } else if (v.getId() == R.id.reminder_btn) {
            startActivity(new Intent(this, AddReminder.class));
        }
    }
}
