// Stand-in for Google Play Billing (not served here): a purchase. The stand-in client never
// reports one, so nothing makes an instance.
package com.android.billingclient.api;

import java.util.ArrayList;

public abstract class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    public abstract int getPurchaseState();

    public abstract String getPurchaseToken();

    public abstract long getPurchaseTime();

    public abstract String getOrderId();

    public abstract boolean isAcknowledged();

    public abstract ArrayList<String> getSkus();
}
