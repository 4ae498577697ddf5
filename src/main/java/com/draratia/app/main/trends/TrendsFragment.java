/*
 * Hosts the trends screen: five RecordFragment pages with page types 1 to 5, shown in a
 * HorizontalViewPager and linked to a TabLayout. onViewCreated needs mTlTrends and mVpTrends to be
 * set already, which TrendsFragment_ViewBinding does. A show event is logged on every resume.
 */
package com.draratia.app.main.trends;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.common.util.EventLogger;

import com.easy.pedometer.step.counter.app.R;
import com.google.android.material.tabs.TabLayout;
import com.draratia.app.main.trends.fragment.RecordFragment;
import com.draratia.app.main.trends.view.HorizontalViewPager;

import app.base.BaseFragment;
import app.pedometer.main.ui.trends.TrendsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TrendsFragment extends BaseFragment {

    public TabLayout mTlTrends;
    public HorizontalViewPager mVpTrends;
    /**
     * Filled by TrendsFragment_ViewBinding from the tabs_trends string array; it is not read in
     * this class.
     */
    public String[] titles;

    @Override
    public void onResume() {
        super.onResume();
        EventLogger.log("trends", "show", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trends;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // List order becomes page order, and each page receives its type, 1 to 5, which
        // RecordFragment uses to pick the metric it charts.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(RecordFragment.newInstance(1));
        fragmentList.add(RecordFragment.newInstance(2));
        fragmentList.add(RecordFragment.newInstance(3));
        fragmentList.add(RecordFragment.newInstance(4));
        fragmentList.add(RecordFragment.newInstance(5));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches onResume, so
        // the shown RecordFragment is the one that sets this pager's swipe lock.
        mVpTrends.setOffscreenPageLimit(1);
        mVpTrends.setAdapter(new TrendsPagerAdapter(this, getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList));
        // The TabLayout builds its tabs from the adapter's page titles and keeps the selected tab
        // in sync with the pager.
        mTlTrends.setupWithViewPager(mVpTrends);
    }
}
