package com.draratia.app.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal ruler read as a major and a minor part (tens and units of cm, feet and inches,
 * kg and tenths...): minorBase minor ticks make one major tick. Dragging moves the value one minor
 * tick per step and reports it to the listener.
 */
public class RuleView extends View {

    public interface OnValueChangedListener {
        void onValueChanged(int major, int minor);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float spacing;
    private int base = 10;
    private int min;
    private int max;
    private int value;
    private boolean scaledLabels;
    private float lastX;
    private OnValueChangedListener listener;

    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        spacing = 8 * density;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(density);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sets the range and the value without telling the listener. With scaledLabels a major tick is
     * labelled major * minorBase (170 cm, 130 lb), else major (60 kg, 5 ft).
     */
    public void configure(int minMajor, int minMinor, int maxMajor, int maxMinor, int curMajor, int curMinor,
                          int minorBase, boolean scaledLabels) {
        base = minorBase;
        min = minMajor * base + minMinor;
        max = maxMajor * base + maxMinor;
        value = Math.max(min, Math.min(max, curMajor * base + curMinor));
        this.scaledLabels = scaledLabels;
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Dragging left shows larger values, as on a tape moved under a fixed mark.
            int steps = (int) ((lastX - event.getX()) / spacing);
            if (steps != 0) {
                lastX -= steps * spacing;
                int next = Math.max(min, Math.min(max, value + steps));
                if (next != value) {
                    value = next;
                    invalidate();
                    if (listener != null) listener.onValueChanged(value / base, value % base);
                }
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getWidth() / 2f;
        float height = getHeight();
        int half = (int) (center / spacing) + 1;
        for (int i = Math.max(min, value - half); i <= Math.min(max, value + half); i++) {
            float x = center + (i - value) * spacing;
            boolean major = i % base == 0;
            canvas.drawLine(x, 0, x, height * (major ? 0.5f : 0.25f), paint);
            if (major) {
                canvas.drawText(String.valueOf(scaledLabels ? i : i / base), x, height * 0.85f, paint);
            }
        }
        canvas.drawLine(center, 0, center, height * 0.65f, paint);
    }
}
