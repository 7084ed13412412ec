// Stand-in for MPAndroidChart's IndexAxisValueFormatter: turns an axis value into its label.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter {

    public String getFormattedValue(float value) {
        return "";
    }
}
