package com.draratia.app.main.trends.view;

import android.content.Context;
import android.util.AttributeSet;

import app.pedometer.main.ui.trends.model.HistogramItem;

import java.util.ArrayList;

/**
 * The home card's hourly chart: the trends histogram under the name its holder calls.
 */
public class HomeHistogramView extends CustomHistogramView {
    public HomeHistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(ArrayList<HistogramItem> items, boolean isScaleByMax, boolean drawVerticalLine,
                        boolean isUpdateTotal, int pageType) {
        setHistogramData(items, isScaleByMax, drawVerticalLine, isUpdateTotal, pageType);
    }
}
