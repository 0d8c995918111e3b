// Stand-in for MPAndroidChart 3 (no registry here serves it): the legend switch (no legend is drawn).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
