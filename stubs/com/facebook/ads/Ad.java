// Stand-in for Facebook Audience Network (not served here): an ad placement.
package com.facebook.ads;

public interface Ad {
}
