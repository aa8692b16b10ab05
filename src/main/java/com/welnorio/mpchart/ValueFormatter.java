package com.welnorio.mpchart;

import com.github.mikephil.charting.formatter.IValueFormatter;

/**
 * Formats an axis value as its label.
 */
public abstract class ValueFormatter implements IValueFormatter {

    @Override
    public abstract String getFormattedValue(float value);
}
