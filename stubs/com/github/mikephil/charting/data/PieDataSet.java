// Stand-in for the chart library's PieDataSet (not served here): keeps what it is given, draws nothing.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Keeps pie slice settings as plain fields.
 */
public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { OUTSIDE_SLICE }

    private float sliceSpace;
    private float selectionShift = 18f;
    private ValuePosition xValuePosition;
    private ValuePosition yValuePosition;
    private float valueLinePart1OffsetPercentage = 75f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /**
     * Kept as given, while the library clamps slice space to 0–20 dp and converts it to pixels.
     */
    public void setSliceSpace(float space) { this.sliceSpace = space; }
    public void setSelectionShift(float shift) { this.selectionShift = shift; }
    public void setXValuePosition(ValuePosition pos) { this.xValuePosition = pos; }
    public void setYValuePosition(ValuePosition pos) { this.yValuePosition = pos; }
    public void setValueLinePart1OffsetPercentage(float p) { this.valueLinePart1OffsetPercentage = p; }
    public void setValueLinePart1Length(float len) { this.valueLinePart1Length = len; }
    public void setValueLinePart2Length(float len) { this.valueLinePart2Length = len; }
}
