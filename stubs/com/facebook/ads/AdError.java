// Stand-in for Facebook Audience Network (not served here): why an ad did not load.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill (ads stand-in).");

    public AdError(int errorCode, String errorMessage) {
    }
}
