// Stand-in for MPAndroidChart 3 (no registry here serves it): a series of pie slices.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet {
    int getEntryCount();

    PieEntry getEntryForIndex(int index);

    int getColor(int index);
}
