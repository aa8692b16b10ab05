// Stand-in for the chart library's IValueFormatter (not served here): keeps what it is given, draws nothing.
package com.github.mikephil.charting.formatter;

public interface IValueFormatter {
    String getFormattedValue(float value);
}
