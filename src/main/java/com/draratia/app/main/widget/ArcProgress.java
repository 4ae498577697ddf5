/*
 * Draws a 270-degree ring: a faint track and, over it, a white arc whose length is progress over
 * max. Each setter stores its value and requests a redraw. onDraw recomputes the oval from the
 * current size, padding and stroke width, so the setters can be called in any order.
 */
package com.draratia.app.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The home goal ring: a 270-degree track with today's progress drawn over it.
 */
public class ArcProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;
    private int padding;
    private int shadowWidth;
    private boolean shadowEnable;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setShadowEnable(boolean enable) {
        shadowEnable = enable;
        invalidate();
    }

    public void setPadding(int padding) {
        this.padding = padding;
        invalidate();
    }

    public void setShadowWidth(int width) {
        shadowWidth = width;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shadow width doubles as the stroke width, at least 1 pixel.
        float stroke = Math.max(shadowWidth, 1);
        // The oval is inset by half the stroke as well as the padding, because a stroke is centred
        // on its path and would otherwise be cut at the edges.
        float inset = padding + stroke / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setStrokeWidth(stroke);
        paint.setColor(shadowEnable ? 0x55FFFFFF : 0x22FFFFFF);
        // Angle 135 points down-left and the sweep runs clockwise, so the arc ends at 45 degrees
        // and leaves a 90-degree gap at the bottom.
        canvas.drawArc(oval, 135, 270, false, paint);
        // Clamped to a full ring, and a max of 0 or less draws no progress; for example, 50 of 200
        // gives 0.25, a 67.5-degree arc.
        float ratio = max > 0 ? Math.min(1f, progress / (float) max) : 0;
        paint.setColor(Color.WHITE);
        canvas.drawArc(oval, 135, 270 * ratio, false, paint);
    }
}
