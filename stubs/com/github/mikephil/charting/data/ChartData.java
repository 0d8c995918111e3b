// Stand-in for MPAndroidChart 3 (no registry here serves it): what a chart shows.
package com.github.mikephil.charting.data;

public abstract class ChartData {
    private boolean drawValues = true;

    public abstract int getEntryCount();

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
