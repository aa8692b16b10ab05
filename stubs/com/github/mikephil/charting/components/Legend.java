// Stand-in for the chart library's Legend (not served here): keeps what it is given, draws nothing.
package com.github.mikephil.charting.components;

/**
 * Stores legend settings and draws nothing; unlike the library, setPosition here sets no alignment
 * or orientation.
 */
public class Legend extends ComponentBase {
    public enum LegendForm { SQUARE }
    public enum LegendPosition { BELOW_CHART_CENTER }

    private LegendForm form = LegendForm.SQUARE;
    private LegendPosition position = LegendPosition.BELOW_CHART_CENTER;
    private float formSize = 8f;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;
    private boolean wordWrapEnabled;

    public void setForm(LegendForm form) { this.form = form; }
    public void setPosition(LegendPosition position) { this.position = position; }
    public void setFormSize(float size) { this.formSize = size; }
    public void setXEntrySpace(float space) { this.xEntrySpace = space; }
    public void setYEntrySpace(float space) { this.yEntrySpace = space; }
    public void setWordWrapEnabled(boolean enabled) { this.wordWrapEnabled = enabled; }
}
