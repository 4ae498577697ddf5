/*
 * Completion page for the plank session that shows the millisecond duration passed to start() as
 * minutes and seconds, with bold numbers and smaller unit labels.
 */
package com.draratia.app.main.animation.plank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.easy.pedometer.step.counter.app.R;

import app.base.BaseActivity;
import app.step.counter.util.TimeUtil;

/**
 * 平板支撑完美完成
 */
public class PlankCompleteActivity extends BaseActivity {

    public TextView tvTime;

    /**
     * time is in milliseconds, stored under the "time" extra.
     */
    public static void start(Context context, long time) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, PlankCompleteActivity.class);
        // PlankActivity.showCount calls this with itself as the context.
        starter.putExtra("time", time);
        context.startActivity(starter);
    }

    @Override
    public void initViews() {
        // A missing extra reads as 0 ms.
        long time = getIntent().getLongExtra("time", 0);
        long minutes = TimeUtil.minutesOf(time);
        long seconds = TimeUtil.secondsOf(time);

        // Example: 1 minute 30 seconds gives '1 分 30 秒 ', 9 chars: '1' bold at [0,1), ' 分 ' shrunk
        // at [1,4), '30' bold at [4,6) and ' 秒 ' shrunk at [6,9). Unlike PlankActivity.onProgress,
        // no range check is applied.
        SpannableString ss =
                new SpannableString(minutes + " 分 " + seconds + " 秒 ");
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(minutes).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD),
                (minutes + " 分 ").length(),
                (minutes + " 分 " + seconds).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(.85f),
                String.valueOf(minutes).length(),
                (minutes + " 分 ").length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(.85f),
                (minutes + " 分 " + seconds).length(),
                ss.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvTime.setText(ss);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plank_complate;
    }
}
