/*
 * Fills the view from the bottom up to progress (0..1) with two sine waves. The back wave is drawn
 * first, shifted by offsetX along the wave and raised by offsetY, and then the front wave is drawn
 * over it. The setters store colours, shift and wave shape and then repaint. setProgressVal turns
 * a value out of maxVal into a fraction.
 */
package com.draratia.app.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A cup filled with water up to the progress (0..1): a back and a front wave.
 */
public class XWaveView extends View {
    public final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public int offsetX;
    public int offsetY;
    public float waveLength = 90f;
    public float waveHeight = 60f;
    public int maxVal = 1;
    public float progress;

    public XWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int frontColor, int backColor) {
        frontPaint.setColor(frontColor);
        backPaint.setColor(backColor);
        invalidate();
    }

    /** Shift of the back wave against the front one. */
    public void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
        invalidate();
    }

    public void setWave(float length, float height) {
        waveLength = length;
        waveHeight = height;
        invalidate();
    }

    public void setMaxVal(int max) {
        // Nothing is redrawn here; the new maximum applies from the next setProgressVal.
        maxVal = max;
    }

    /** The level as a count out of the maximum value. */
    public void setProgressVal(float value) {
        // With maxVal 8000 and a value of 2000, progress is 0.25; a maximum of 0 or less gives 0.
        setProgress(maxVal > 0 ? value / maxVal : 0f);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The level is measured from the top: at height 400 and progress 0.25, the water line is
        // at y 300.
        float level = getHeight() * (1f - progress);
        drawWave(canvas, backPaint, offsetX, level - offsetY);
        drawWave(canvas, frontPaint, 0, level);
    }

    public final void drawWave(Canvas canvas, Paint paint, float shift, float level) {
        // With waveHeight 60 and height 400, progress 0.05 gives min(15, 10) = 10 and progress 0
        // gives a flat line, so a low level never swings below the bottom.
        float amplitude = Math.min(waveHeight / 4f, getHeight() * progress / 2f);
        path.reset();
        // The path goes from the bottom left, along the wave every 4 px, to the bottom right, and
        // closes, so the area under the wave is filled.
        path.moveTo(0, getHeight());
        for (int x = 0; x <= getWidth(); x += 4) {
            // One full sine period spans waveLength pixels, and shift moves the wave along x.
            path.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * (x + shift) / waveLength));
        }
        path.lineTo(getWidth(), getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }
}
