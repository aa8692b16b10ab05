// Stand-in for the chart library's Description (not served here): keeps what it is given, draws nothing.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public void setText(String text) { this.text = text; }
}
