/*
 * Serves a single-page pager whose only fragment, a Fragmentyearly, is created at position 0 and
 * titled "Yearly".
 */
package braridor.dailyprediction.horoscope.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import braridor.dailyprediction.horoscope.fragments.Fragmentyearly;

public class YearlyBraridorAdapter extends FragmentPagerAdapter {

    protected static final String[] CONTENT = new String[]{"Yearly"};

    private int mCount = CONTENT.length;

    public YearlyBraridorAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new Fragmentyearly();
            // Every position other than 0 gets null.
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
        // With one title, position % 1 is always 0, so every position is titled "Yearly".
        return CONTENT[position % CONTENT.length];
    }

    public void setCount(int count) {
        // Counts outside 1 to 10 are ignored; others replace mCount and notify the pager.
        if (count > 0 && count <= 10) {
            mCount = count;
            notifyDataSetChanged();
        }
    }
}
