package com.draratia.app.main.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.easy.pedometer.step.counter.app.R;

/**
 * Top bar of the exercise screens with a close button.
 */
public class MyToolbar extends FrameLayout {
    public final TextView closeView;

    public MyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        closeView = new TextView(context);
        closeView.setText(R.string.program_close);
        closeView.setTextColor(context.getResources().getColor(R.color.program_text));
        closeView.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        closeView.setPadding(pad, 0, pad, 0);
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        // Without a listener of its own, close acts as the Back key of the screen that holds it.
        closeView.setOnClickListener(v -> ((Activity) context).onBackPressed());
    }

    public void setOnClickCloseListener(View.OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }
}
