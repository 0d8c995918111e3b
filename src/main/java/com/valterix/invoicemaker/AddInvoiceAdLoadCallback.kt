/*
 * Keeps AddInvoice.admobIntrestial in step with the latest interstitial load: it holds the loaded
 * ad on success and is reset to null on any failure.
 */
package com.valterix.invoicemaker

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AddInvoiceAdLoadCallback(private val addInvoice: AddInvoice) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        addInvoice.admobIntrestial = interstitialAd
    }
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        addInvoice.admobIntrestial = null
    }
}
