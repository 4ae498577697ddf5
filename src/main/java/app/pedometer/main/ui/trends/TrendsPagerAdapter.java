/*
 * A FragmentPagerAdapter over a caller-supplied fragment list, with page titles taken by position
 * from a parallel string array. The short constructor reads those titles from TrendsFragment.
 */
package app.pedometer.main.ui.trends;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.draratia.app.main.trends.TrendsFragment;

import java.util.List;

/**
 * Pages of fixed fragments, titled in order from a string array.
 */
public class TrendsPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public TrendsPagerAdapter(TrendsFragment fragment, FragmentManager fm, int behavior, List<Fragment> fragments) {
        this(fm, behavior, fragments, fragment.titles);
    }

    public TrendsPagerAdapter(FragmentManager fm, int behavior, List<Fragment> fragments, String[] titles) {
        super(fm, behavior);
        // Kept by reference, so the caller's list decides both the page count and the content.
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every fragment, or this index throws.
        return titles[position];
    }
}
