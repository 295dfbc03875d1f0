/*
 * Supplies a three-page pager with the Yesterday, Today and Tomorrow fragments. getItem builds a
 * fresh fragment for positions 0 to 2, getCount reports mCount, and getPageTitle maps a position
 * onto CONTENT.
 */
package braridor.dailyprediction.horoscope.adapter;

import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import braridor.dailyprediction.horoscope.fragments.YesterdayFragment;
import braridor.dailyprediction.horoscope.fragments.TodayFragment;
import braridor.dailyprediction.horoscope.fragments.TomorrowFragment;

public class DailyBraridorAdapter extends FragmentPagerAdapter {
        protected static final String[] CONTENT = new String[]{"Yesterday", "Today", "Tomorrow"};

        /**
         * The page count starts at the number of titles, 3, and only setCount changes it.
         */
        private int mCount = CONTENT.length;
        Button continue_btn;
        Button sharemyprediction_btn;



    public DailyBraridorAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new YesterdayFragment();

            case 1:
                return new TodayFragment();

            case 2:
                return new TomorrowFragment();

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
        // The modulo wraps positions past the end, so position 4 yields CONTENT[1], "Today".
        return CONTENT[position % CONTENT.length];
    }

    public void setCount(int count) {
        // Counts outside 1 to 10 are ignored without any signal; an accepted count calls
        // notifyDataSetChanged so the pager reads getCount again.
        if (count > 0 && count <= 10) {
            mCount = count;
            notifyDataSetChanged();
        }
    }
}
