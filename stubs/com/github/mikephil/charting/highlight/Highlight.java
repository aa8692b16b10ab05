// Stand-in for the chart library's Highlight (not served here): keeps what it is given, draws nothing.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
