// Stand-in for the chart library's YAxis (not served here): keeps what it is given, draws nothing.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
