/*
 * Feeds the main screen's pager with five fragments in a fixed order: compatibility, daily,
 * weekly, yearly and the more-about-you page. getItem creates a new fragment for positions 0 to 4,
 * getCount returns mCount, and getPageTitle picks the CONTENT entry at the same index. The titles
 * in CONTENT and the switch cases must therefore stay in the same order.
 */
package braridor.dailyprediction.horoscope.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import braridor.dailyprediction.horoscope.fragments.CompatibilityFragment;
import braridor.dailyprediction.horoscope.fragments.DailyBraridorFragment;
import braridor.dailyprediction.horoscope.fragments.MoreAboutYou;
import braridor.dailyprediction.horoscope.fragments.WeeklyBraridor;
import braridor.dailyprediction.horoscope.fragments.YearlyNumerologyfragment;

public class MainScreenPagerAdapter extends FragmentPagerAdapter {

    protected static final String[] CONTENT = new String[]{"Compatibility", "Daily Numeroscope", "Weekly Numeroscope", "Yearly Numeroscope", "More About You"};

    /**
     * Starts at 5, one page per title.
     */
    private int mCount = CONTENT.length;

    public MainScreenPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new CompatibilityFragment();

            case 1:
                return new DailyBraridorFragment();

            case 2:
                return new WeeklyBraridor();

            case 3:
                return new YearlyNumerologyfragment();

            case 4:
                return new MoreAboutYou();

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position % 5 wraps out-of-range positions, so position 7 gives CONTENT[2], "Weekly
        // Numeroscope".
        return CONTENT[position % CONTENT.length];
    }

    public void setCount(int count) {
        // Only 1 to 10 is accepted; any other value leaves the count unchanged and sends no change
        // notice.
        if (count > 0 && count <= 10) {
            mCount = count;
            notifyDataSetChanged();
        }
    }
}
