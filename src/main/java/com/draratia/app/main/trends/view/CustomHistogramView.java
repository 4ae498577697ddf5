/*
 * Draws one white bar for each HistogramItem, evenly spaced across the width, with the item's
 * label centred under it and optional vertical guide lines. setHistogramData copies the list,
 * stores the scaling and line choices, and requests a redraw. onDraw finds the scale from the
 * values and lays out the bars in the height left above the labels.
 */
package com.draratia.app.main.trends.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.pedometer.main.ui.trends.model.HistogramItem;

import java.util.ArrayList;

/**
 * Bar chart of a series: one bar per item, labels under the bars.
 */
public class CustomHistogramView extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts empty, so onDraw returns at once until data is set.
     */
    private ArrayList<HistogramItem> items = new ArrayList<>();
    private boolean scaleByMax;
    private boolean drawVerticalLine;

    public CustomHistogramView(Context context) {
        this(context, null);
    }

    public CustomHistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.WHITE);
        textPaint.setColor(0xCCFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 10 density-independent pixels; the label band below the bars is sized from this.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().density);
    }

    /**
     * isScaleByMax scales the highest bar to full height; otherwise bars share a scale with a 1
     * floor, so a series of small values stays low. isUpdateTotal and pageType belong to the caller.
     */
    public void setHistogramData(ArrayList<HistogramItem> items, boolean isScaleByMax, boolean drawVerticalLine,
                                 boolean isUpdateTotal, int pageType) {
        // A copy, so later changes to the caller's list do not reach the chart until the next
        // call.
        this.items = new ArrayList<>(items);
        this.scaleByMax = isScaleByMax;
        this.drawVerticalLine = drawVerticalLine;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = items.size();
        if (count == 0) {
            return;
        }
        // With scaleByMax the largest value sets the full height; without it the maximum never
        // drops below 1, so a series whose values all stay under 1 never fills the height.
        float max = scaleByMax ? 0 : 1;
        for (HistogramItem item : items) {
            max = Math.max(max, item.value);
        }
        // A band 1.5 text heights tall is kept at the bottom for the labels, and the bars stand on
        // its top edge.
        float labelHeight = textPaint.getTextSize() * 1.5f;
        float chartHeight = getHeight() - labelHeight;
        // Each item gets an equal slot: with 4 items on a 400-pixel view each slot is 100 pixels,
        // and the first bar, half a slot wide, runs from 25 to 75.
        float slot = getWidth() / (float) count;
        for (int i = 0; i < count; i++) {
            HistogramItem item = items.get(i);
            float cx = slot * i + slot / 2;
            if (drawVerticalLine) {
                canvas.drawLine(cx, 0, cx, chartHeight, textPaint);
            }
            // The bar top is measured down from the top of the chart area; when max is 0 (all
            // values 0 under scaleByMax), the bar gets no height instead of dividing by zero.
            float top = max > 0 ? chartHeight * (1 - item.value / max) : chartHeight;
            canvas.drawRect(cx - slot / 4, top, cx + slot / 4, chartHeight, barPaint);
            if (item.label != null) {
                // The baseline sits a third of the text size above the bottom edge, so descenders
                // stay inside the view.
                canvas.drawText(item.label, cx, getHeight() - textPaint.getTextSize() / 3, textPaint);
            }
        }
    }
}
