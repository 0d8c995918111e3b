/*
 * When a banner ad loads, swaps adViewContainer out for bannerContainer on AddInvoice; clicks,
 * errors and impressions do nothing.
 */
package com.valterix.invoicemaker

import android.view.View
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener

class BannerAdListener(private val addInvoice: AddInvoice) : AdListener {
    override fun onAdLoaded(ad: Ad) {
        // The safe call skips a missing adViewContainer, but a null bannerContainer throws.
        addInvoice.binding.adViewContainer?.setVisibility(View.GONE)
        addInvoice.binding.bannerContainer!!.setVisibility(View.VISIBLE)
    }
    override fun onAdClicked(ad: Ad) {}
    override fun onError(ad: Ad, adError: AdError) {}
    override fun onLoggingImpression(ad: Ad) {}
}
