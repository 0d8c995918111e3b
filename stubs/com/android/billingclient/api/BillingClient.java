// Stand-in for Google Play Billing (not served here). There is no Play Store on this machine:
// connecting reports BILLING_UNAVAILABLE, the client is never ready, there are no products and
// no purchases, and nothing here can make a purchase. Results come on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;
    }

    public static final class SkuType {
        public static final String SUBS = "subs";
    }

    private static final BillingResult UNAVAILABLE = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE);
    private static final BillingResult DISCONNECTED = new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);

    private final Handler main = new Handler(Looper.getMainLooper());

    private BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        // Always reports BILLING_UNAVAILABLE, posted to the main looper, in this stub; Play
        // Billing would connect to the Play Store service.
        main.post(() -> listener.onBillingSetupFinished(UNAVAILABLE));
    }

    public boolean isReady() {
        // Always false in this stub, unlike Play Billing once setup succeeds.
        return false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        main.post(() -> listener.onSkuDetailsResponse(DISCONNECTED, null));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return DISCONNECTED;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        main.post(() -> listener.onAcknowledgePurchaseResponse(DISCONNECTED));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        main.post(() -> listener.onQueryPurchasesResponse(DISCONNECTED, new ArrayList<>()));
    }
}
