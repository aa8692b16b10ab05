// Stand-in for the chart library's Chart (not served here): keeps what it is given, draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private MarkerView marker;
    private OnChartValueSelectedListener listener;
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float[] extraOffsets = new float[4];
    private int animationDurationX;
    private int animationDurationY;
    private Easing.EasingFunction easing;
    private Highlight[] highlighted;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the data, unlike the library's Chart, which also computes value ranges and
     * redraws on setData.
     */
    public void setData(T data) { this.data = data; }
    public T getData() { return data; }
    public void setDescription(Description d) { this.description = d; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { this.listener = l; }
    public void setTouchEnabled(boolean enabled) { this.touchEnabled = enabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { this.highlightPerTapEnabled = enabled; }
    public void setDragDecelerationFrictionCoef(float coef) { this.dragDecelerationFrictionCoef = coef; }
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        this.extraOffsets = new float[] {left, top, right, bottom};
    }
    /**
     * Records the duration only, unlike the library's Chart, which runs the animation; no getter
     * reads these fields back.
     */
    public void animateX(int durationMillis) { this.animationDurationX = durationMillis; }
    public void animateY(int durationMillis) { this.animationDurationY = durationMillis; }
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        this.animationDurationY = durationMillis;
        this.easing = easing;
    }
    public void highlightValues(Highlight[] highs) { this.highlighted = highs; }
}
