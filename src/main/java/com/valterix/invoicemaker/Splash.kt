/*
 * Shows the splash layout for three seconds, refreshes the stored subscription flag in the
 * background, then opens Main or the Permission screen. checkSubscription connects a
 * BillingClient, queries subscriptions and writes the "status" preference that Payments also sets.
 * The delayed routing does not wait for that query, so the flag may change after the next screen
 * has opened. The permission test matches the one in Permission, so Main is reached only when
 * every permission for the device's API level is granted.
 */
package com.valterix.invoicemaker

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.valterix.invoicemaker.perefrences.SubscribePerefrences

class Splash : AppCompatActivity() {
    /**
     * Used only for the subscription query. Its purchase listener is empty because no purchase
     * flow is started here.
     */
    lateinit var billingClient: BillingClient
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash)
        window.navigationBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)
        // Must come before checkSubscription, whose callbacks write to the preferences.
        SubscribePerefrences.init(this)
        checkSubscription()
        // Routes after 3000 ms. finish removes the splash so Back does not return to it.
        Handler().postDelayed({
            if (CheckingPermissionIsEnabledOrNot()) {
                startActivity(Intent(this, Main::class.java))
                finish()
            } else {
                startActivity(Intent(this, Permission::class.java))
                finish()
            }
        },3000)

    }
    // This function will return TRUE if the required permissions are already enabled, otherwise FALSE.
    fun CheckingPermissionIsEnabledOrNot(): Boolean {
        // Android 13 and above need CAMERA and READ_MEDIA_IMAGES. Older versions need both storage
        // permissions plus CAMERA.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val result = ContextCompat.checkSelfPermission(applicationContext, CAMERA)
            val result1 = ContextCompat.checkSelfPermission(applicationContext, READ_MEDIA_IMAGES)
            result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED
        } else {
            val result = ContextCompat.checkSelfPermission(applicationContext, WRITE_EXTERNAL_STORAGE)
            val result1 = ContextCompat.checkSelfPermission(applicationContext, READ_EXTERNAL_STORAGE)
            val result2 = ContextCompat.checkSelfPermission(applicationContext, CAMERA)
            result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED
        }
    }
    // Stores in the preferences whether one of the invoice subscriptions is active
    private fun checkSubscription() {
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener { billingResult, list -> }.build()
        billingClient.startConnection(object :BillingClientStateListener{
            override fun onBillingServiceDisconnected() {
                // A lost connection is only logged, and the flag keeps whatever value it had
                // before.
                Log.e("SubTest", "Disconnect")
            }
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode==BillingClient.BillingResponseCode.OK){
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult1, purchaseList ->
                        if (billingResult1.responseCode == BillingClient.BillingResponseCode.OK
                        ) {
                            if (purchaseList != null) {
                                // Purchases are checked in order. The first PURCHASED one whose
                                // first SKU is a known plan writes true and stops the loop, while
                                // each other purchase before it writes false. For example,
                                // [invoice2 not yet PURCHASED, purchased invoice3] writes false
                                // then true, ending true. An empty list writes nothing and leaves
                                // the old value.
                                for (purchase in purchaseList) {
                                    val purchased = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                                    // Only skus[0] is examined, so a purchase is matched by its
                                    // first product ID alone.
                                    if (purchased && purchase.skus[0] == "invoice1") {
                                        Log.e("invoice1", "" + purchase.orderId)

                                        SubscribePerefrences.writebool(
                                            "status",
                                            true
                                        )
                                        break
                                    } else if (purchased && purchase.skus[0] == "invoice2") {
                                        Log.e("invoice2", "" + purchase.orderId)
                                        SubscribePerefrences.writebool(
                                            "status",
                                            true
                                        )
                                        break
                                    } else if (purchased && purchase.skus[0] == "invoice3") {
                                        Log.e("invoice3", "" + purchase.orderId)
                                        SubscribePerefrences.writebool(
                                            "status",
                                            true
                                        )
                                        break
                                    } else {
                                        SubscribePerefrences.writebool(
                                            "status",
                                            false
                                        )
                                    }
                                }
                            }

                        }
                    }
                }
            }
        })
    }
}
