// Stand-in for Google Mobile Ads (not served here): why an ad did not load or show.
package com.google.android.gms.ads;

public class AdError {
    public AdError(int code, String message) {
    }
}
