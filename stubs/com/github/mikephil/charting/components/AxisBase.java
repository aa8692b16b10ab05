// Stand-in for the chart library's AxisBase (not served here): keeps what it is given, draws nothing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private int labelCount = 6;
    private boolean forceLabels;
    private float granularity = 1f;
    private IValueFormatter valueFormatter;
    private final List<LimitLine> limitLines = new ArrayList<>();
    private float axisMinimum;
    private float axisMaximum;
    private float[] gridDash;
    private boolean drawLimitLinesBehindData;

    public void setLabelCount(int count) { this.labelCount = count; }
    /**
     * Stores any count, unlike the library's AxisBase, which clamps it to 2 through 25.
     */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
        this.forceLabels = force;
    }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public void setValueFormatter(IValueFormatter f) { this.valueFormatter = f; }
    public void addLimitLine(LimitLine l) { limitLines.add(l); }
    public void removeAllLimitLines() { limitLines.clear(); }
    public void setAxisMinimum(float min) { this.axisMinimum = min; }
    public void setAxisMaximum(float max) { this.axisMaximum = max; }
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        this.gridDash = new float[] {lineLength, spaceLength, phase};
    }
    public void setDrawLimitLinesBehindData(boolean behind) { this.drawLimitLinesBehindData = behind; }
}
