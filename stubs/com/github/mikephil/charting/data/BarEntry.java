// Stand-in for MPAndroidChart 3 (no registry here serves it): one bar.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
