/*
 * Application subclass whose onCreate opens the preference store. It starts the Google Mobile Ads
 * and Audience Network SDKs only when the stored "status" flag is false.
 */
package com.valterix.invoicemaker.utils

import android.app.Application
import android.util.Log

import com.valterix.invoicemaker.perefrences.SubscribePerefrences
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds

public class FaceBookMain : Application() {


    companion object {


    }
    var adsstatus =false
    override fun onCreate() {
        super.onCreate()

        // init must run before readbool, which returns false when "status" was never stored.
        SubscribePerefrences.init(this)
        adsstatus= SubscribePerefrences.readbool("status",false)!!
        Log.e("ststua", "" + adsstatus)
        if (adsstatus) {
            Log.e("buy", "" + adsstatus)

        } else {
            MobileAds.initialize(this) {}
            AudienceNetworkAds.initialize(this)

        }
    }


}
