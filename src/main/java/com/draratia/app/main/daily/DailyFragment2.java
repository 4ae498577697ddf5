/*
 * Shows the daily plan list. onViewCreated takes the record repository and sensor hub from the
 * service container, registers this fragment's two listeners on them, builds the row keys and
 * hands them to a ProgramAdapter on the bound RecyclerView. initSleepTip seeds the tips_sleep
 * record and schedules its tip from day 7 on, and onDestroy unregisters both listeners.
 */
package com.draratia.app.main.daily;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.container.ServiceRegistry;
import app.step.counter.service.record.HealthListener;
import app.record.RecordDao;
import app.record.RecordRepository;
import app.step.counter.service.sensor.SensorHub;
import app.step.counter.service.sensor.SensorListener;
import app.step.counter.service.sleep.SleepTipScheduler;
import app.daily.listener.DailyDataChangeListener;
import app.daily.listener.DailyItemDecoration;
import app.daily.listener.DailyListener;
import app.step.counter.util.TimeUtil;

import com.easy.pedometer.step.counter.app.R;

import lib.core.impl.DependencyContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 每日计划页面
 */
public class DailyFragment2 extends BaseFragment {
    /**
     * Stays null until onViewCreated looks it up, which is why onDestroy checks it before
     * unregistering.
     */
    public RecordRepository healthStore;
    public ProgramAdapter adapter;
    /**
     * Both listeners are built with this fragment when it is constructed, before any view exists,
     * and are only attached once onViewCreated runs.
     */
    public HealthListener healthListener = new DailyDataChangeListener(this);
    public SensorListener sensorListener = new DailyListener(this);
    public SensorHub sensorHub;

    /**
     * Filled by DailyFragment2_ViewBinding from R.id.recycler_view, and it must be bound before
     * onViewCreated sets its layout manager.
     */
    public RecyclerView recyclerView;
    /**
     * Row keys in display order, the five programKeys and then tips_sleep when its record is
     * found; the adapter holds this same instance.
     */
    public List<String> programs;
    public String[] programKeys = new String[]{
            "pull_drink",
            "pull_fruit",
            "pull_breath",
            "pull_plank",
            "pull_neck"
    };

    /**
     * These static accessors let code holding only the fragment reach its rows, adapter and
     * sleep-tip setup; the first two return null before onViewCreated.
     */
    public static List<String> getPrograms(DailyFragment2 fragment) {
        return fragment.programs;
    }

    public static ProgramAdapter getAdapter(DailyFragment2 fragment) {
        return fragment.adapter;
    }

    public static void updateSleepTip(DailyFragment2 fragment) {
        fragment.initSleepTip();
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_daily2;
    }

    @Override public void onDestroy() {
        if (healthStore != null && healthListener != null) {
            healthStore.removeListener(healthListener);
        }

        if (sensorHub != null && sensorListener != null) {
            sensorHub.removeListener(sensorListener);
        }
        super.onDestroy();
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both lookups are used right away without a null check, so both services must already be
        // registered when the view is created.
        healthStore =
                ((DependencyContainer) ServiceRegistry.getContainer()).get(RecordRepository.class,
                        null);
        sensorHub = ((DependencyContainer) ServiceRegistry.getContainer()).get(SensorHub.class,
                null);

        healthStore.addListener(healthListener);
        sensorHub.addListener(sensorListener);

        programs = new ArrayList<>();
        programs.addAll(Arrays.asList(programKeys));
        // The sleep row, which opens the sleep setting, joins once its tip is seeded (day 7 on).
        if (((RecordDao) healthStore).findEntry("tips_sleep", System.currentTimeMillis()) != null) {
            programs.add("tips_sleep");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ProgramAdapter(getContext(), programs, "");
        recyclerView.addItemDecoration(new DailyItemDecoration(this));
        adapter.addData(programs);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns early before day 7 or with no repository; it saves 8 * 60 * 60 * 1000 = 28,800,000
     * and schedules only when no tips_sleep entry is found, so a call that finds one changes
     * nothing.
     */
    public final void initSleepTip() {
        // Before day 7 no sleep tip is seeded or scheduled.
        if (TimeUtil.getDayCount() < 7) {
            return;
        }
        RecordRepository recordRepository =
                ((DependencyContainer) ServiceRegistry.getContainer()).get(RecordRepository.class,
                        null);
        if (recordRepository == null) {
            return;
        }

        if (((RecordDao) recordRepository).findEntry("tips_sleep", System.currentTimeMillis()) == null) {
            ((RecordDao) recordRepository).saveEntry("tips_sleep", 8 * 60 * 60 * 1000);
            SleepTipScheduler tipScheduler =
                    ((DependencyContainer) ServiceRegistry.getContainer()).get(
                            SleepTipScheduler.class, null);
            // The window starts one day before timeOfDay(23, 0) and ends at timeOfDay(7, 0).
            if (tipScheduler != null) {
                // 23:00
                long windowStart = TimeUtil.timeOfDay(23, 0) - TimeUtil.DAY;
                // 7:00
                long windowEnd = TimeUtil.timeOfDay(7, 0);
                // Scheduling happens only in the call that seeds the entry; with no scheduler
                // registered the entry is still saved and no tip is scheduled.
                tipScheduler.schedule(windowStart, windowEnd,
                        System.currentTimeMillis() - TimeUtil.DAY);
            }
        }
    }

    /**
     * Gives the last position equal to program, or 0 for a null list or no match, so a missing key
     * reads as the first row; with the five keys plus tips_sleep, pull_plank gives 3.
     */
    public static int indexOfProgram(DailyFragment2 fragment, String program) {
        int index = 0;
        if (fragment.programs == null) {
            index = 0;
        } else {
            for (int i = 0; i < fragment.programs.size(); i++) {
                if (TextUtils.equals(program, fragment.programs.get(i))) {
                    index = i;
                }
            }
        }
        return index;
    }
}
