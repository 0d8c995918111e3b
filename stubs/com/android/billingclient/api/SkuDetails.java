// Stand-in for Google Play Billing (not served here): a product. The stand-in client never
// reports one, so nothing makes an instance.
package com.android.billingclient.api;

public abstract class SkuDetails {
    public abstract String getSku();

    public abstract String getPrice();
}
