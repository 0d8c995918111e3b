// Stand-in for MPAndroidChart 3 (no registry here serves it): the entries of one series and their colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private float valueTextSize = 17f;

    /**
     * The label is dropped here, unlike MPAndroidChart, whose data set keeps it and returns it
     * from getLabel.
     */
    protected DataSet(List<T> entries, String label) {
        this.entries = entries;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getEntries() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    public List<Integer> getColors() {
        return colors;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** The colours with the given alpha (0 to 255). */
    public void setColors(int[] colors, int alpha) {
        List<Integer> list = new ArrayList<>();
        for (int color : colors) {
            list.add(Color.argb(Math.min(alpha, 255), Color.red(color), Color.green(color), Color.blue(color)));
        }
        this.colors = list;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }
}
