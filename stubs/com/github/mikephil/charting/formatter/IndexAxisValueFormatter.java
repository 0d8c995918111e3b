// Stand-in for MPAndroidChart 3 (no registry here serves it): axis labels by entry index.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

public class IndexAxisValueFormatter {
    public IndexAxisValueFormatter(Collection<String> values) {
    }
}
