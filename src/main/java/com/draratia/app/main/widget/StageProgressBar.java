/*
 * Draws a row of equal segments separated by GAP pixels, one per stage: segments before
 * currentIndex are filled completely, the segment at currentIndex is filled by progress, and later
 * ones show only the grey track. Each setter stores its value and calls invalidate, so onDraw
 * repaints from the three fields.
 */
package com.draratia.app.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One segment per action of the course: the ones before the current are full, the current one
 * fills with its progress.
 */
public class StageProgressBar extends View {
    public static final float GAP = 4f;
    public final Paint track = new Paint();
    public final Paint done = new Paint();
    public int totalStage = 1;
    public int currentIndex;
    public float progress;

    public StageProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.LTGRAY);
        done.setColor(0xFF4CAF50);
    }

    public void setTotalStage(int totalStage) {
        // At least one stage is kept so that the width division in onDraw never divides by zero.
        this.totalStage = Math.max(1, totalStage);
        invalidate();
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        invalidate();
    }

    /** Progress of the current stage, 0..1. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With a view 100 px wide and 3 stages, each segment is (100 - 8) / 3, about 30.67 px, and
        // segment i starts at i * (width + GAP).
        float width = (getWidth() - GAP * (totalStage - 1)) / totalStage;
        for (int i = 0; i < totalStage; i++) {
            float left = i * (width + GAP);
            canvas.drawRect(left, 0, left + width, getHeight(), track);
            float filled = i < currentIndex ? 1f : i == currentIndex ? progress : 0f;
            // The fill starts at the segment's left edge over the track, so the green grows from
            // left to right.
            canvas.drawRect(left, 0, left + width * filled, getHeight(), done);
        }
    }
}
