/*
 * Shows three subscription plans from Google Play Billing, lets the user buy one, and records an
 * acknowledged subscription as a true "status" flag in SubscribePerefrences. onCreate builds the
 * BillingClient and starts the connection. Once setup succeeds, showProducts fetches the plan
 * details and only then wires each plan row to launchPurchaseFlow. Completed purchases arrive in
 * the client listener and go to verifySubPurchase, which acknowledges them and writes the flag.
 * onResume sends any subscription that is bought but still unacknowledged through the same
 * acknowledgement.
 */
package com.valterix.invoicemaker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.valterix.invoicemaker.perefrences.SubscribePerefrences

class Payments : AppCompatActivity() {
    lateinit var first:RelativeLayout
    lateinit var price1:TextView
    lateinit var price2:TextView
    lateinit var price3:TextView
    lateinit var close: ImageView
    private lateinit var billingClient: BillingClient
    lateinit var second:RelativeLayout
    lateinit var third:RelativeLayout
    var subscribePerrfrences: SubscribePerefrences? =null
    lateinit var cancel: AppCompatButton
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payment)
        window.navigationBarColor = resources.getColor(R.color.purple_200)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = resources.getColor(R.color.purple_200)
        // The preferences must be initialised before verifySubPurchase can write the "status"
        // flag, and that can happen as soon as billing callbacks arrive.
        SubscribePerefrences.init(this)

        // Views are bound before billing starts because showProducts later writes into
        // price1..price3 and the three plan rows.
        initViews()
        // The listener receives the results of purchase flows. Only items in the PURCHASED state
        // are acknowledged, so a PENDING purchase is skipped here and is handled only once it
        // reaches PURCHASED.
        billingClient = BillingClient.newBuilder(this@Payments)
            .enablePendingPurchases()
            .setListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (purchase in purchases) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            verifySubPurchase(purchase)
                        }
                    }
                }
            }.build()
        // Connecting is asynchronous. The plan rows have no click listeners until setup succeeds
        // and showProducts gets details back, so taps before then do nothing.
        establishConnection()


        close=findViewById(R.id.close)
        close.setOnClickListener {
            finish()
        }
        cancel=findViewById(R.id.cancel)
        cancel.setOnClickListener {
            // Opens the Play Store subscriptions page in a new, cleared task, where the user
            // manages or cancels the subscription outside this app.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }

    }
    fun initViews(){
        first=findViewById(R.id.first)
        price1=findViewById(R.id.price1)
        price2=findViewById(R.id.price2)
        price3=findViewById(R.id.price3)
        second=findViewById(R.id.second)
        third=findViewById(R.id.third)


    }
    /**
     * Starts the billing connection and loads the products on a successful setup. Any other setup
     * result leaves the plans without prices or click handlers.
     */
    fun establishConnection(){
        billingClient.startConnection(object :BillingClientStateListener{
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode==BillingClient.BillingResponseCode.OK){
                    showProducts()
                }
            }

            // Keep retrying until the billing service is connected again
            override fun onBillingServiceDisconnected() {
                // Each disconnect starts a fresh connection at once, with no delay and no retry
                // limit.
                establishConnection()
            }
        })
    }
    fun showProducts(){
        // The three product IDs must match the subscriptions defined in Play Console. An ID the
        // query does not return simply leaves its row unfilled.
        val skuList= ArrayList<String>()
        skuList.add("invoice1")
        skuList.add("invoice2")
        skuList.add("invoice3")
        val param= SkuDetailsParams.newBuilder()
        param.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
            // View updates are posted with runOnUiThread so they happen on the main thread,
            // whichever thread delivers this callback.
            billingClient.querySkuDetailsAsync(param.build()) { billingResult, skuDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    for (skuDetails in skuDetailsList) {
                        if (skuDetails.sku.equals("invoice1")){
                            Log.e("price 1",""+skuDetails.price)
                            runOnUiThread {
                                // For example, a returned price of "$4.99" becomes "$4.99 Per
                                // Month". The click listener captures this SkuDetails for
                                // launching the purchase.
                                price1.text = skuDetails.price + " Per Month"
                                first.setOnClickListener {
                                    // isReady is rechecked at tap time because the connection can
                                    // drop after the prices were shown. When it is not ready, the
                                    // user is only asked to try again.
                                    if (  billingClient.isReady) {
                                        launchPurchaseFlow(skuDetails)
                                    }else{
                                        Toast.makeText(this@Payments,"Try Again",Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        }else if (skuDetails.sku.equals("invoice2")){
                            Log.e("price 2",""+skuDetails.price)
                            runOnUiThread {
                                price2.text = skuDetails.price + " for 3 Months"
                                second.setOnClickListener {
                                    if (  billingClient.isReady) {
                                        launchPurchaseFlow(skuDetails)
                                    }else{
                                        Toast.makeText(this@Payments,"Try Again",Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        }else if (skuDetails.sku.equals("invoice3")){
                            Log.e("price 3",""+skuDetails.price)
                            runOnUiThread {
                                price3.text = skuDetails.price + " for 6 Months"
                                third.setOnClickListener {
                                    if (  billingClient.isReady) {
                                        launchPurchaseFlow(skuDetails)
                                    }else{
                                        Toast.makeText(this@Payments,"Try Again",Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        }
                    }
                }
            }

    }
    /**
     * skuDetails comes from the query in showProducts and is not null there. The purchase outcome
     * arrives through the listener set in onCreate, not through this method.
     */
    fun launchPurchaseFlow(skuDetails: SkuDetails?) {
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails!!)
            .build()
        billingClient.launchBillingFlow(this@Payments, flowParams)
    }

    /**
     * Acknowledges one purchase by its token. The "status" flag is written true only when the
     * acknowledgement succeeds. A failed acknowledgement leaves the flag unchanged, and onResume
     * tries again while the purchase stays unacknowledged.
     */
    fun verifySubPurchase(purchases: Purchase) {
        val ackPurchaseResult = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchases.purchaseToken).build()

        billingClient.acknowledgePurchase(ackPurchaseResult) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Toast.makeText(this,"You are a premium user now",Toast.LENGTH_SHORT).show()
                SubscribePerefrences.writebool("status",true)
            }
        }
        // These logs run right after the acknowledgement request is sent, before its result is
        // known.
        Log.d("TAG", "Purchase Time: " + purchases.purchaseTime)
        Log.d("TAG", "Purchase OrderID: " + purchases.orderId)
    }
    override fun onResume() {
        super.onResume()

        // Acknowledge subscriptions that were bought but not yet acknowledged
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS){ billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Already acknowledged subscriptions are skipped, so the flag is not rewritten for
                // them on every resume.
                for (purchase in list) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        if (!purchase.isAcknowledged) {
                            verifySubPurchase(purchase)
                        }
                    }
                }
            }
        }
    }

}
