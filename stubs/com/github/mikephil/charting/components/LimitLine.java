// Stand-in for the chart library's LimitLine (not served here): keeps what it is given, draws nothing.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
    public enum LimitLabelPosition { RIGHT_TOP }

    private final float limit;
    private final String label;
    private float lineWidth = 2f;
    private int lineColor = 0xFFED5B5B;
    private LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public void setLineWidth(float width) { this.lineWidth = width; }
    public void setLineColor(int color) { this.lineColor = color; }
    public void setLabelPosition(LimitLabelPosition pos) { this.labelPosition = pos; }
}
