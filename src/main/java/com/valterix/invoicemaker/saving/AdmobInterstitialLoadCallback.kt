/*
 * Records the result of an interstitial ad load on the given Saving: a loaded ad is stored in its
 * admobIntrestial field for later display.
 */
package com.valterix.invoicemaker.saving

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdmobInterstitialLoadCallback(private val saving: Saving) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        saving.admobIntrestial = interstitialAd
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // A failed load clears that field.
        saving.admobIntrestial = null
    }
}
