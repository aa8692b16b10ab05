// Stand-in for the chart library's DataSet (not served here): keeps what it is given, draws nothing.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class DataSet<T extends Entry> {
    private final List<T> values;
    private final String label;
    private List<Integer> colors = new ArrayList<>();

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<T>() : values;
        this.label = label;
    }

    public List<T> getValues() { return values; }
    public T getEntryForIndex(int index) { return values.get(index); }
    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }
    public void setColors(List<Integer> colors) { this.colors = colors; }
}
