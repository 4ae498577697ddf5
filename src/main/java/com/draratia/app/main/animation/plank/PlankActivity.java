/*
 * Plank timing page that implements CountdownView for a CountdownPlayer presenter taken from
 * ServiceRegistry. initViews fills the presenter's fields directly: this page as its view, two
 * schedulers, a PlankRecorder callback, and a SoundPool with its load listener and clips; it then
 * shows the get-ready text and the best past time. The finish button records the elapsed time
 * through the recorder and calls showCount, which opens PlankCompleteActivity and finishes. onStop
 * adds a 'pull_plank' record for any stop before that point and resets the presenter.
 */
package com.draratia.app.main.animation.plank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.core.CoreContext;
import sdk.core.service.container.SchedulerImpl;
import sdk.core.service.timer.Scheduler;
import app.common.util.EventLogger;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.main.widget.MyToolbar;

import app.container.ServiceRegistry;
import app.countdown.CountdownContract;
import app.countdown.CountdownPlayer;
import app.countdown.CountdownView;
import app.countdown.PlankRecorder;
import app.record.RecordDao;
import app.record.RecordRepository;
import app.main.animation.base.BaseDialog2;
import app.step.counter.util.TimeUtil;

/**
 * 平板支撑
 */
public class PlankActivity extends BaseDialog2
        implements CountdownView {

    public TextView tvTime;
    public TextView tvBestTime;
    public Button btFinish;
    public MyToolbar toolBar;
    public CountdownContract presenter;
    /**
     * Set by showCount; tells onStop whether the session has already reached the completion page.
     */
    public boolean finished;

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, PlankActivity.class);
        if (!(context instanceof Activity)) {
            // 如果不是 activity context，务必设置 FLAG_ACTIVITY_NEW_TASK
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    public void initViews() {
        // Resolved without an implementation class; the code below assumes it is a
        // CountdownPlayer.
        presenter = ServiceRegistry.getInstance().resolve(CountdownContract.class, null);
        toolBar.setOnClickCloseListener(v -> {
            onBackPressed();
        });

        btFinish.setOnClickListener((v) -> {
            // 保存本次用时并通知页面
            CountdownPlayer current = (CountdownPlayer) presenter;
            PlankRecorder recorder = (PlankRecorder) current.callback;
            // tickCount is multiplied by 1000, so 45 ticks become 45000 ms, the value both
            // recordPlank and showCount receive.
            int duration = current.tickCount * 1000;
            recorder.recordPlank(duration);
            // view is assigned to this page further down in initViews, before any click can run,
            // so this reaches this page's showCount.
            CountdownView view = current.view;
            if (view != null) {
                view.showCount(current.tickCount * 1000);
            }
        });

        CountdownPlayer countdownPresenter = (CountdownPlayer) presenter;
        countdownPresenter.view = this;
        countdownPresenter.tickTimer =
                CoreContext.getFactory().resolve(Scheduler.class, SchedulerImpl.class);
        countdownPresenter.elapsedTimer =
                CoreContext.getFactory().resolve(Scheduler.class, SchedulerImpl.class);
        countdownPresenter.callback =
                ServiceRegistry.getInstance().resolve(PlankRecorder.class, null);
        countdownPresenter.soundPool = new SoundPool.Builder().setMaxStreams(3).build();
        // Set before any loadSound call; every load completion is forwarded to onSoundLoaded.
        countdownPresenter.soundPool.setOnLoadCompleteListener(
                (pool, sampleId, status) -> countdownPresenter.onSoundLoaded(pool, sampleId, status));
        // Index n holds count_n for 1 to 3 and index 0 the go clip, the same order NeckActivity
        // uses.
        countdownPresenter.tones = new int[]{
                countdownPresenter.loadSound(R.raw.go),
                countdownPresenter.loadSound(R.raw.count_1),
                countdownPresenter.loadSound(R.raw.count_2),
                countdownPresenter.loadSound(R.raw.count_3)};
        countdownPresenter.startSoundId = countdownPresenter.loadSound(R.raw.bo);
        showText(formatLabel(R.string.get_ready));

        // 记录过程
        PlankRecorder recorder = (PlankRecorder) countdownPresenter.callback;
        // The best time is split into minutes and seconds by TimeUtil and passed to onProgress,
        // which ignores out-of-range values.
        long historyBest = recorder.queryLongestPlank(TimeUtil.currentTime());
        onProgress(TimeUtil.minutesOf(historyBest), TimeUtil.secondsOf(historyBest));
        // 记录启动
        EventLogger.log("plank", "start", null);
    }

    @Override
    public String formatLabel(int id) {
        return getString(id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plank;
    }

    @Override
    public ViewGroup getAdContainer() {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets only when the page is going away; onStop resets again on every stop.
        if (isFinishing()) {
            // 释放资源
            if (presenter != null) {
                ((CountdownPlayer) presenter).reset();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // 记录过程
        if (!finished) {
            RecordRepository recordRepository =
                    ServiceRegistry.getInstance().resolve(RecordRepository.class, null);
            if (recordRepository != null) {
                ((RecordDao) recordRepository).addRecord("pull_plank", 1);
            }
        }

        if (presenter != null) {
            ((CountdownPlayer) presenter).reset();
        }
    }

    @Override
    public void onBackPressed() {
        showAdvert();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showCount(int count) {
        // Set first so the onStop that follows finish() adds no second record.
        finished = true;

        // 记录过程
        EventLogger.log("plank", "finish", null);
        // 跳转完成页
        PlankCompleteActivity.start(this, ((CountdownPlayer) presenter).tickCount * 1000L);
        // count is 0 only when tickCount is 0; then no record is added.
        if (count != 0) {
            // 记录完成
            RecordRepository recordRepository =
                    ServiceRegistry.getInstance().resolve(RecordRepository.class, null);
            if (recordRepository != null) {
                ((RecordDao) recordRepository).addRecord("pull_plank", 1);
            }
        }
        showAd();
        finish();
    }

    @Override
    public void showText(String text) {
        // Null or empty text is ignored and the previous text stays; tvTime can be null once the
        // binding is cleared.
        if (!TextUtils.isEmpty(text)) {
            if (tvTime != null) {
                tvTime.setText(text);
            }
        }
    }

    @Override
    public void onProgress(long minutes, long seconds) {
        // Values above 60 leave tvBestTime unchanged; 60 itself is still shown.
        if (minutes > 60 || seconds > 60) {
            return;
        }
        // Example: minutes 2, seconds 5 gives '个人最佳：2 分 5 秒 ', 13 chars; the label is 5 chars, so
        // '2' is bold at [5,6), ' 分 ' shrinks at [6,9), '5' is bold at [9,10) and ' 秒 ' shrinks at
        // [10,13).
        String best = "个人最佳：" + minutes + " 分 " + seconds + " 秒 ";
        SpannableString ss = new SpannableString(best);
        ss.setSpan(new StyleSpan(Typeface.BOLD), "个人最佳：".length(),
                ("个人最佳：" + minutes).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD),
                ("个人最佳：" + minutes + " 分 ").length(),
                ("个人最佳：" + minutes + " 分 " + seconds).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(.85f),
                ("个人最佳：" + minutes).length(),
                ("个人最佳：" + minutes + " 分 ").length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(.85f),
                ("个人最佳：" + minutes + " 分 " + seconds).length(),
                ss.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvBestTime.setText(ss);
    }

}
