/*
 * Backs a two-page pager with last week at position 0 and this week at position 1. getPageTitle
 * reads the same positions from CONTENT, and getCount returns mCount.
 */
package braridor.dailyprediction.horoscope.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import braridor.dailyprediction.horoscope.fragments.LastWeekFragment;
import braridor.dailyprediction.horoscope.fragments.ThisWeekFragment;

public class WeeklyBraridorAdapter extends FragmentPagerAdapter {

    protected static final String[] CONTENT = new String[]{"Last Week", "This Week"};

    private int mCount = CONTENT.length;

    public WeeklyBraridorAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new LastWeekFragment();

            case 1:
                return new ThisWeekFragment();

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
        // Positions wrap modulo 2, so position 3 is titled "This Week".
        return CONTENT[position % CONTENT.length];
    }

    public void setCount(int count) {
        // A count from 1 to 10 is stored and the pager is notified; any other count is dropped.
        if (count > 0 && count <= 10) {
            mCount = count;
            notifyDataSetChanged();
        }
    }
}
