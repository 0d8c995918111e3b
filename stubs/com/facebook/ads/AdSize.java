// Stand-in for Facebook Audience Network (not served here): banner heights.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    private AdSize(int height) {
    }
}
