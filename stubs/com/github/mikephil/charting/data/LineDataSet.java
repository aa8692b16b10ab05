// Stand-in for the chart library's LineDataSet (not served here): keeps what it is given, draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private float circleRadius = 4f;
    private float circleHoleRadius = 2f;
    private float lineWidth = 1f;
    private int circleColor = 0xFF8CEAFF;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setCircleRadius(float radius) { this.circleRadius = radius; }
    public void setCircleHoleRadius(float radius) { this.circleHoleRadius = radius; }
    public void setLineWidth(float width) { this.lineWidth = width; }
    public void setCircleColor(int color) { this.circleColor = color; }
}
