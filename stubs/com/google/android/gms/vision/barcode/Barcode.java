// Stand-in for Play services vision (not served here): a barcode the camera stand-in saw.
package com.google.android.gms.vision.barcode;

public class Barcode {
    public static final int ALL_FORMATS = 0;

    public final String displayValue;

    public Barcode(String displayValue) {
        this.displayValue = displayValue;
    }
}
