/*
 * Shows one trends page as a histogram plus totals and daily averages. The metric comes from the
 * page type: 1 and 5 chart a raw count, 2 distance, 3 calories, and 4 a duration. The period comes
 * from a radio group that sets tabIndex: 3 for days, 1 for month, 2 for year, and 0 for anything
 * else. onViewCreated gets four services from ServiceRegistry, registers the three listener
 * objects and the fragment itself on them, and asks the presenter to load data. The static setData
 * overloads turn a series into histogram items and then call updateSummary. onDestroyView
 * unregisters the same listener objects.
 */
package com.draratia.app.main.trends.fragment;

import android.os.Bundle;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.SparseLongArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import lib.core.impl.DependencyContainer;
import app.common.util.EventLogger;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.main.trends.TrendsFragment;
import com.draratia.app.main.trends.view.CustomHistogramView;
import com.draratia.app.main.trends.view.HorizontalViewPager;

import app.steps.record.BadgeRecordListener;
import app.steps.record.RecordManager;
import app.pedometer.main.data.record.stats.DailyStatsProvider;
import app.pedometer.main.data.record.stats.DailyStatsListener;
import app.daily.DailyRecord;
import pedometer.step.app.core.data.DataChangeListener;
import app.pedometer.main.data.daily.DailyRecordPresenter;
import app.data.StepRepository;
import app.container.ServiceRegistry;
import pedometer.step.app.core.resource.AssetUtils;
import app.step.counter.util.TimeUtil;
import app.base.BaseFragment;
import app.pedometer.main.ui.trends.model.HistogramItem;
import app.pedometer.main.ui.trends.listener.RecordStepListener;
import app.pedometer.main.ui.trends.listener.RecordPresenterCallback;
import app.pedometer.main.ui.trends.listener.RecordDataListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * description :随时间变化图表
 */
public class RecordFragment extends BaseFragment implements BadgeRecordListener {

    /**
     * The page type is stored under "page_type"; onCreate reads it back with 1 as the default.
     */
    public static RecordFragment newInstance(int pageType) {
        RecordFragment recordFragment = new RecordFragment();
        Bundle args = new Bundle();
        args.putInt("page_type", pageType);
        recordFragment.setArguments(args);
        return recordFragment;
    }

    /**
     * Static accessors that read the given fragment's state, for code that holds a fragment
     * reference.
     */
    public static int getTabIndex(RecordFragment fragment) {
        return fragment.tabIndex;
    }

    public static int getPageType(RecordFragment fragment) {
        return fragment.pageType;
    }

    public static DailyRecord getRecordPresenter(RecordFragment fragment) {
        return fragment.recordPresenter;
    }

    public RadioButton mTvDays;
    public RadioGroup mRadioGroupTop;
    public CustomHistogramView mCustomHistogram;
    public FrameLayout mFlPer;
    public TextView mTvDate;
    public TextView mTvTotalValue1;
    public TextView mTvTotalUnitValue1;
    public TextView mTvAverageDailyValue1;
    public TextView mTvAverageDailyUnitValue1;
    public FrameLayout mFlNext;
    public TextView mTvAverage;
    public TextView mTvTotalValue2;
    public TextView mTvTotalUnitValue2;
    public TextView mTvAverageDailyValue2;
    public TextView mTvAverageDailyUnitValue2;

    /**
     * Null until onViewCreated assigns it; setData and onDestroyView check for null before using
     * it.
     */
    public StepRepository stepRepository;
    public int pageType;
    /**
     * Reused across calls: setData clears and refills it, and updateSummary uses its size as the
     * day count outside the year tab.
     */
    public ArrayList<HistogramItem> histogramItems = new ArrayList<>();
    /**
     * 3 days, 1 month, 2 year, 0 for any other checked id; set to 3 when the view is created.
     */
    public int tabIndex = 0;
    /**
     * Indexed by bar position in setData only after the size checks pass, so they are read for
     * exactly 7 (weekStrings) or 12 (yearStrings) positions.
     */
    public String[] weekStrings;
    public String[] yearStrings;
    /**
     * The fragment registers itself on this as a BadgeRecordListener, which routes updateSteps and
     * updateDuration here.
     */
    public RecordManager dataLoader;
    public DailyRecord recordPresenter;
    public DailyStatsProvider dailyStatsProvider;

    /**
     * Built once per fragment by field initializers, so the same instances registered in
     * onViewCreated are the ones removed in onDestroyView.
     */
    public StepRepository.Listener stepListener = new RecordStepListener(this);

    public DataChangeListener presenterCallback = new RecordPresenterCallback(this);

    public DailyStatsListener dataListener = new RecordDataListener(this);



    // The parent pager may only be swiped while the year tab is shown
    public final void updateViewPagerScroll() {
        // Does nothing unless the parent is a TrendsFragment whose pager is still bound.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof TrendsFragment) {
            TrendsFragment trendsFragment = (TrendsFragment) parentFragment;
            HorizontalViewPager viewPager = trendsFragment.mVpTrends;
            if (viewPager != null) {
                viewPager.setCanScroll(tabIndex == 2);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, pageType keeps its field default of 0.
        if (getArguments() != null) {
            pageType = getArguments().getInt("page_type", 1);
        }

    }


    @Override
    public void onDestroyView() {
        // Each service is null-checked because it stays null if the view is destroyed before
        // onViewCreated assigned it.
        if (stepRepository != null && stepListener != null) {
            stepRepository.removeListener(stepListener);
        }
        if (recordPresenter != null) {
            recordPresenter.removeListener(presenterCallback);
        }
        if (dataLoader != null) {
            dataLoader.removeListener(this);
        }
        if (dailyStatsProvider != null) {
            dailyStatsProvider.removeListener(dataListener);
        }
        Log.i("nevermore", "onDestroyView: " + pageType);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // All pages share one parent pager, so the page being resumed reapplies the swipe lock for
        // its own tab.
        updateViewPagerScroll();
        EventLogger.debug("nevermore", "onResume: " + pageType);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        EventLogger.debug("nevermore", "onViewCreated: " + pageType);
        // The page starts on the days tab. clearCheck and setChecked run before the listener is
        // attached, so they trigger no load; the first load is the explicit call further down.
        tabIndex = 3;
        mRadioGroupTop.clearCheck();
        mTvDays.setChecked(true);
        mRadioGroupTop.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps the checked button to tabIndex; any unmatched id, including -1 from a cleared
            // group, gives 0.
            switch (checkedId) {
                case R.id.tv_days:
                    tabIndex = 3;
                    break;
                case R.id.tv_month:
                    tabIndex = 1;
                    break;
                case R.id.tv_year:
                    tabIndex = 2;
                    break;
                default:
                    tabIndex = 0;
                    break;
            }
            // The days tab uses its own average label; every other tab shares the general one.
            if (tabIndex == 3) {
                mTvAverage.setText(getString(R.string.record_day_text_average));
            } else {
                mTvAverage.setText(getString(R.string.record_text_average));
            }
            // The swipe lock is updated before the reload for the new tab. The cast fails with
            // ClassCastException if the registry supplies a different DailyRecord.
            updateViewPagerScroll();
            ((DailyRecordPresenter) recordPresenter).loadData(tabIndex, pageType);
        });

        // Each listener is registered right after its service is created, and the presenter's date
        // is set to the current time before the first loadData.
        stepRepository = ((DependencyContainer) ServiceRegistry.getInstance()).create(StepRepository.class, null);
        stepRepository.addListener(stepListener);
        dataLoader = ((DependencyContainer) ServiceRegistry.getInstance()).create(RecordManager.class, null);
        dataLoader.addListener(this);
        recordPresenter = ((DependencyContainer) ServiceRegistry.getInstance()).create(DailyRecord.class, null);
        recordPresenter.addListener(presenterCallback);

        dailyStatsProvider = ((DependencyContainer) ServiceRegistry.getInstance()).create(DailyStatsProvider.class, null);
        dailyStatsProvider.addListener(dataListener);
        ((DailyRecordPresenter) recordPresenter).setDate(TimeUtil.currentTime());
        ((DailyRecordPresenter) recordPresenter).loadData(tabIndex, pageType);
        // The arrows call switchPeriod with 0 for previous and 1 for next. tabIndex is read when
        // the click happens, so they follow the tab selected at that time.
        mFlPer.setOnClickListener(v -> ((DailyRecordPresenter) recordPresenter).switchPeriod(pageType, tabIndex, 0));
        mFlNext.setOnClickListener(v -> ((DailyRecordPresenter) recordPresenter).switchPeriod(pageType, tabIndex, 1));
        // tabIndex was set to 3 above, so the first display takes the days branch.
        if (tabIndex == 3) {
            mTvAverage.setText(getString(R.string.record_day_text_average));
        } else {
            mTvAverage.setText(getString(R.string.record_text_average));
        }
    }

    /**
     * Draws a long-valued series. Returns without change when the histogram or stepRepository is
     * missing, when data is null, or when the size does not fit the tab: tab 0 needs exactly 7
     * entries, tab 2 exactly 12, and tabs 1 and 3 reject 7 or 12.
     */
    public static void setData(RecordFragment fragment, SparseLongArray data, boolean isScaleByMax,
                                boolean drawVerticalLine, boolean isUpdateTotal) {
        // An unbound histogram or a missing repository means the view is not ready, so the call is
        // dropped without clearing old items.
        if (fragment.histogramItems == null || fragment.mCustomHistogram == null ||
                fragment.stepRepository == null) {
            return;
        }
        EventLogger.debug("nevermore", "setData: mPageType:" + fragment.pageType +
                ",tabIndex" + fragment.tabIndex);
        if (null == data) {
            return;
        }
        int length = data.size();
        if (fragment.tabIndex == 0 && length != 7) {
            return;
        }
        if (fragment.tabIndex == 2 && length != 12) {
            return;
        }
        // Day and month tabs ignore data sized like a week or a year
        if (fragment.tabIndex != 0 && fragment.tabIndex != 2 &&
                (length == 7 || length == 12)) {
            return;
        }
        fragment.histogramItems.clear();
        float totalValue = 0;
        DecimalFormat df = new DecimalFormat("0.00");
        for (int i = 0; i < length; i++) {
            // Each entry is divided by 1000, e.g. 2500 becomes 2.5. The bar gets a copy formatted
            // to two decimals, while the total adds the unformatted value.
            float value = data.get(data.keyAt(i)) / 1000f;
            String axisStr = "";
            // Labels: the days tab uses 0-based indexes (0, 1, ...), the month tab 1-based ones
            // (1, 2, ...), and the week and year tabs their string arrays.
            if (fragment.tabIndex == 3) {
                axisStr = String.valueOf(i);
            } else {
                if (fragment.tabIndex == 0) {
                    axisStr = fragment.weekStrings[i];
                } else if (fragment.tabIndex == 1) {
                    axisStr = String.valueOf(i + 1);
                } else if (fragment.tabIndex == 2) {
                    axisStr = fragment.yearStrings[i];
                }
            }
            HistogramItem item = new HistogramItem(AssetUtils.parseValue(df.format(value)), axisStr);
            fragment.histogramItems.add(item);
            totalValue += value;
        }
        fragment.mCustomHistogram.setHistogramData(fragment.histogramItems, isScaleByMax, drawVerticalLine,
                isUpdateTotal, fragment.pageType);
        fragment.updateSummary(totalValue);
    }

    /**
     * Same readiness checks, size rules and labels as the long overload. This one converts each
     * int entry according to pageType before charting.
     */
    public static void setData( RecordFragment fragment, SparseIntArray data, boolean isScaleByMax,
                                 boolean drawVerticalLine, boolean isUpdateTotal) {
        if (fragment.histogramItems == null || fragment.mCustomHistogram == null || fragment.stepRepository == null) {
            return;
        }
        EventLogger.debug("nevermore", "setData: mPageType:" + fragment.pageType + ",tabIndex" + fragment.tabIndex);
        if (null == data) {
            return;
        }
        int length = data.size();
        if (fragment.tabIndex == 0 && length != 7) {
            return;
        }
        if (fragment.tabIndex == 2 && length != 12) {
            return;
        }
        // Day and month tabs ignore data sized like a week or a year
        if (fragment.tabIndex != 0 && fragment.tabIndex != 2 &&
                (length == 7 || length == 12)) {
            return;
        }
        fragment.histogramItems.clear();
        float totalValue = 0;
        DecimalFormat df = new DecimalFormat("0.00");
        for (int i = 0; i < length; i++) {
            // Entries are read by position through keyAt, so bars follow the array's key order
            // regardless of the key values.
            int intValue = data.get(data.keyAt(i));
            HistogramItem item = new HistogramItem();
            String axisStr = "";
            if (fragment.tabIndex == 3) {
                axisStr = String.valueOf(i);
            } else {
                if (fragment.tabIndex == 0) {
                    axisStr = fragment.weekStrings[i];
                } else if (fragment.tabIndex == 1) {
                    axisStr = String.valueOf(i + 1);
                } else if (fragment.tabIndex == 2) {
                    axisStr = fragment.yearStrings[i];
                }
            }
            float value = 0;
            // Types 1 and 5 chart the raw count; types 2 and 3 convert it through stepRepository to
            // distance and calories.
            switch (fragment.pageType) {
                case 1:
                    value = intValue;
                    break;
                case 2:
                    // With distance unit 0 the value from calcDistance is kept; any other unit
                    // divides by 1.6, e.g. 8.0 becomes 5.0.
                    value = fragment.stepRepository.calcDistance(intValue);
                    if (fragment.stepRepository.getDistanceUnit() != 0) {
                        // in miles, as Home shows them
                        value = value / 1.6f;
                    }
                    break;
                case 3:
                    value = fragment.stepRepository.stepsToCalories(intValue);
                    break;
                // Type 4 leaves the value at 0 in this overload.
                case 4:

                    break;
                case 5:
                    value = intValue;
                    break;
            }

            // Bars get the value rounded to two decimals, e.g. 3.456 becomes "3.46", while
            // totalValue below adds the unrounded value.
            item.value = AssetUtils.parseValue(df.format(value));
            item.label = axisStr;
            fragment.histogramItems.add(item);
            totalValue += value;
        }
        fragment.mCustomHistogram.setHistogramData(fragment.histogramItems, isScaleByMax, drawVerticalLine,
                isUpdateTotal, fragment.pageType);
        fragment.updateSummary(totalValue);
    }

    /**
     * Fills the totals and daily averages from value, the sum of one series. It returns early if
     * any of the eight text views is unbound.
     */
    public final void updateSummary(float value) {
        if (mTvTotalValue1 == null || mTvTotalUnitValue1 == null ||
                mTvAverageDailyValue1 == null || mTvAverageDailyUnitValue1 == null
                || mTvTotalValue2 == null || mTvTotalUnitValue2 == null ||
                mTvAverageDailyValue2 == null || mTvAverageDailyUnitValue2 == null) {
            return;
        }

        final int days;
        // The year tab divides by the length of the current clock's year (365 or 366). Other tabs
        // divide by the bar count, and an empty series counts as 1 day so the averages never
        // divide by zero.
        if (tabIndex == 2) {
            days = TimeUtil.getDaysInYear(Integer.valueOf(TimeUtil.getYear(System.currentTimeMillis())));
        } else {
            if (histogramItems.size() == 0) {
                days = 1;
            } else {
                days = histogramItems.size();
            }
        }

        // For type 4, value is treated as seconds. Both totals show the whole amount in their own
        // unit, e.g. 5400 s gives min 90 and hour 1.5, shown as "2" h and "90" m.
        if (pageType == 4) {
            mTvAverageDailyValue2.setVisibility(View.VISIBLE);
            mTvAverageDailyUnitValue2.setVisibility(View.VISIBLE);
            mTvTotalValue2.setVisibility(View.VISIBLE);
            mTvTotalUnitValue2.setVisibility(View.VISIBLE);

            float min = value / 60;
            float hour = min / 60;
            mTvTotalValue1.setText(String.valueOf(Math.round(hour)));
            mTvTotalValue2.setText(String.valueOf(Math.round(min)));
            // The days tab shows averages in minutes and seconds, other tabs in hours and minutes,
            // e.g. 7200 s over 24 bars gives 5 m and 300 s.
            if (tabIndex == 3) {
                mTvAverageDailyValue1.setText(String.valueOf(Math.round(
                        min / days)));
                mTvAverageDailyValue2.setText(String.valueOf(Math.round(
                        value / days)));
                mTvAverageDailyUnitValue1.setText("m");
                mTvAverageDailyUnitValue2.setText("s");
            } else {
                mTvAverageDailyValue1.setText(String.valueOf(Math.round(
                        hour / days)));
                mTvAverageDailyValue2.setText(String.valueOf(Math.round(
                        min / days)));
                mTvAverageDailyUnitValue1.setText("h");
                mTvAverageDailyUnitValue2.setText("m");
            }
            mTvTotalUnitValue1.setText("h");
            mTvTotalUnitValue2.setText("m");
        } else {
            // Other types use a single value and unit pair. The second row is hidden, and values
            // are shown with two decimals, e.g. 14 over 7 days gives "14.00" and "2.00".
            DecimalFormat df = new DecimalFormat("0.00");
            mTvAverageDailyValue2.setVisibility(View.GONE);
            mTvAverageDailyUnitValue2.setVisibility(View.GONE);
            mTvTotalValue2.setVisibility(View.GONE);
            mTvTotalUnitValue2.setVisibility(View.GONE);
            mTvTotalUnitValue1.setVisibility(View.VISIBLE);
            mTvAverageDailyUnitValue1.setVisibility(View.VISIBLE);
            mTvTotalValue1.setText(String.valueOf(df.format(value)));
            mTvAverageDailyValue1.setText(String.valueOf(df.format(value / days)));
            String unit = null;
            switch (pageType) {
                case 2:
                    // Uses the same distance-unit test as setData's conversion, so the unit label
                    // matches the charted numbers.
                    if (stepRepository.getDistanceUnit() == 0) {
                        unit = "km";
                    } else {
                        unit = "mile";
                    }
                    break;
                case 3:
                    unit = "kcal";
                    break;
                // Raw counts (types 1 and 5, or any unmatched type) hide the unit and replace the
                // two-decimal text with whole numbers, e.g. 10000 over 7 days gives "10000" and
                // "1429".
                default:
                    mTvTotalUnitValue1.setVisibility(View.GONE);
                    mTvAverageDailyUnitValue1.setVisibility(View.GONE);
                    unit = "";
                    mTvAverageDailyValue1.setText(String.valueOf(Math.round(
                            (value / days))));
                    mTvTotalValue1.setText(String.valueOf(Math.round(value)));
                    break;
            }
            // The unit text is set even when its view is hidden; in that case it is empty.
            mTvTotalUnitValue1.setText(unit);
            mTvAverageDailyUnitValue1.setText(unit);
        }


    }






    /**
     * Step changes reload every page except the duration page, which reloads only from
     * updateDuration below.
     */
    @Override
    public void updateSteps(int todaySteps) {
        if (pageType != 4) {
            ((DailyRecordPresenter) recordPresenter).loadData(tabIndex, pageType);
        }
    }



    /**
     * Duration changes reload only the type-4 page, so each page reloads just for the metric it
     * shows.
     */
    @Override
    public void updateDuration(long milliseconds) {
        if (pageType == 4) {
            ((DailyRecordPresenter) recordPresenter).loadData(tabIndex, pageType);
        }
    }

}
