// Stand-in for MPAndroidChart 3 (no registry here serves it): a bar chart drawing one bar per entry, scaled to the largest value, in the set's colours.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * These border, bar-shadow, value-position, grid-background and pinch-zoom settings are
     * ignored in this stub, while MPAndroidChart applies them.
     */
    public void setBorderColor(int color) {
    }

    public void setBorderWidth(float width) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        BarData data = getData();
        // Draws nothing here when there is no data, whereas MPAndroidChart shows its no-data text.
        if (data == null || data.getEntryCount() == 0) return;
        BarDataSet set = data.getDataSet();
        float max = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) max = Math.max(max, set.getEntryForIndex(i).getY());
        if (max <= 0f) return;
        float slot = (float) getWidth() / set.getEntryCount();
        float bar = slot * data.getBarWidth();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float left = i * slot + (slot - bar) / 2;
            paint.setColor(set.getColor(i));
            canvas.drawRect(left, getHeight() * (1 - set.getEntryForIndex(i).getY() / max), left + bar, getHeight(), paint);
        }
    }
}
