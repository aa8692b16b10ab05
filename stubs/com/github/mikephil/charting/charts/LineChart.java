// Stand-in for the chart library's LineChart (not served here): keeps what it is given, draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean highlightPerDragEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setHighlightPerDragEnabled(boolean enabled) { this.highlightPerDragEnabled = enabled; }
    public void setScaleYEnabled(boolean enabled) { this.scaleYEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { this.pinchZoom = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { this.doubleTapToZoomEnabled = enabled; }

    public float getXChartMin() { return extreme(true, true); }
    public float getXChartMax() { return extreme(true, false); }
    public float getYChartMin() { return extreme(false, true); }
    public float getYChartMax() { return extreme(false, false); }
    /**
     * Returns the data's extreme, unlike the library's LineChart, whose visible range follows zoom
     * and scrolling.
     */
    public float getLowestVisibleX() { return getXChartMin(); }
    public float getHighestVisibleX() { return getXChartMax(); }

    /**
     * Scans all entries; null data or no entries gives 0, and axis limits are ignored, unlike the
     * library, which takes chart extremes from its axes.
     */
    private float extreme(boolean useX, boolean min) {
        boolean found = false;
        float result = 0f;
        if (data == null) {
            return 0f;
        }
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                float v = useX ? e.getX() : e.getY();
                if (!found || (min ? v < result : v > result)) {
                    result = v;
                    found = true;
                }
            }
        }
        return result;
    }
}
