// Stand-in for the chart library's PieChart (not served here): keeps what it is given, draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawHoleEnabled = true;
    private int holeColor = 0xFFFFFFFF;
    private int transparentCircleColor = 0xFFFFFFFF;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean drawEntryLabels = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each setter only stores its value and nothing is drawn, unlike the library's PieChart, which
     * uses these settings when it renders the slices.
     */
    public void setUsePercentValues(boolean enabled) { this.usePercentValues = enabled; }
    public void setDrawHoleEnabled(boolean enabled) { this.drawHoleEnabled = enabled; }
    public void setHoleColor(int color) { this.holeColor = color; }
    public void setTransparentCircleColor(int color) { this.transparentCircleColor = color; }
    public void setTransparentCircleAlpha(int alpha) { this.transparentCircleAlpha = alpha; }
    public void setHoleRadius(float percent) { this.holeRadius = percent; }
    public void setTransparentCircleRadius(float percent) { this.transparentCircleRadius = percent; }
    public void setDrawCenterText(boolean enabled) { this.drawCenterText = enabled; }
    public void setRotationAngle(float angle) { this.rotationAngle = angle; }
    public void setRotationEnabled(boolean enabled) { this.rotationEnabled = enabled; }
    public void setDrawEntryLabels(boolean enabled) { this.drawEntryLabels = enabled; }
}
