/*
 * Builds the main pager from a fragment list and the tabs_main string array. The array's order
 * must match the fragments, and it needs at least as many entries, since each title is looked up
 * by page position.
 */
package app.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.draratia.app.main.MainActivity;
import com.easy.pedometer.step.counter.app.R;

import app.pedometer.main.ui.trends.TrendsPagerAdapter;

import java.util.List;

/**
 * MainActivity's three pages, titled Home, Daily and Trends.
 */
public class MainPagerAdapter extends TrendsPagerAdapter {
    public MainPagerAdapter(MainActivity activity, FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior, fragments, activity.getResources().getStringArray(R.array.tabs_main));
    }
}
