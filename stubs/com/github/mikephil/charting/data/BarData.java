// Stand-in for MPAndroidChart 3 (no registry here serves it): the bars of a bar chart.
package com.github.mikephil.charting.data;

public class BarData extends ChartData {
    private final BarDataSet dataSet;
    private float barWidth = 0.85f;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public BarDataSet getDataSet() {
        return dataSet;
    }

    @Override
    public int getEntryCount() {
        return dataSet.getEntryCount();
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }
}
