package com.valterix.invoicemaker

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.perefrences.SelectedCurrency
import com.valterix.invoicemaker.perefrences.SelectedDate
import com.valterix.invoicemaker.perefrences.SelectedDueTerm
import com.valterix.invoicemaker.perefrences.SubscribePerefrences
import com.valterix.invoicemaker.saving.Saving
import com.facebook.ads.Ad
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.io.ByteArrayOutputStream

// This file shows one part of the AddInvoice activity: its banner and interstitial ad setup,
// its lifecycle hooks, and the onCreate flow that saves a new invoice and its items.
// Members used here but declared in other parts of the class:
//   val templateifGlobal: String
//   val businessidGlobal: String
//   val clientGlobal: String
//   val totalAmountGlobal: String
//   val signGlobalstatus: String
//   val binding: AddinvoiceBinding
//   val discountdoublevalues: Double
//   val taxexvalues: Double
//   val ADSS: String
//   val invoiceitemList: ArrayList<InvocieItem>
//   val invoiceattachList: ArrayList<Attachment>
//   fun setAdmobIntrestial(admobIntrestial: InterstitialAd?)
//   fun dialog_barcode()
//   fun invoiceUi()
//   fun invoiceDesign()
//   fun fromtoInvoice()
//   fun itemadd()
//   fun subtotalofItem()
//   fun allInvoicediscount()
//   fun allInvoicetax()
//   fun shippingCharges()
//   fun totalInvoiceAmount()
//   fun optionSetUp()
class AddInvoice : AppCompatActivity() {
    var signGlobal: Bitmap? = null
    var termconditionGlobal: String? = "No Term & Condition"
    var taxnameGlobal: String? = "Tax (00%)"
    var signtextGlobal: String? = "No Signature Text"
    var paymentGlobal: String? = "No Payment Method"
    var duetermsGloabl: String? = null
    var discounttypetxt: String? = null
    var databaseAccess: DatabaseAccess? = null
    private var type: String? = null


    companion object{
        var invoiceNo: String?=null

    }
    var adView : AdView?= null
    private var admobBanner: com.google.android.gms.ads.AdView?=null
    private var interstitialAd : com.facebook.ads.InterstitialAd?= null

    private var adsstatus = false


    override fun onDestroy() {
        // The banners are destroyed before super.onDestroy() so they are released while the
        // activity is still alive.
        if (!adsstatus){
            if (admobBanner!=null){
                admobBanner!!.destroy()
            }
            if (adView!=null){
                adView!!.destroy()
            }
        }

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (!adsstatus){
            if (admobBanner!=null){
                admobBanner!!.resume()
            }
        }

    }

    override fun onPause() {
        if (!adsstatus){
            if (admobBanner!=null){
                admobBanner!!.pause()
            }
        }


        super.onPause()
    }
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // The container reports a width of 0 until layout has run, which is why the screen-width
        // fallback below is needed.
        var adWidthPixels = binding.adViewContainer!!.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Converts pixels to dp for the adaptive size. For example, 1080 px at density 2.75 gives
        // 392 dp.
        val adWidth = (adWidthPixels / density).toInt()

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this, adWidth
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.navigationBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null);
        SubscribePerefrences.init(this)
        // A true "status" flag hides both banner containers and skips creating any ad view. The
        // lifecycle hooks check the same flag, so they never touch an ad that was not built. The
        // !! throws if readbool returns null.
        adsstatus = (SubscribePerefrences.readbool("status",false))!!;
        if (adsstatus){
            binding.bannerContainer!!.visibility = View.GONE
            binding.adViewContainer!!.visibility = View.GONE

        }else{
            MobileAds.initialize(this) {}
            admobBanner = com.google.android.gms.ads.AdView(this)
            admobBanner!!.adUnitId = getString(R.string.admobbanner)

            // Clearing the container first makes sure it holds only this one AdMob banner.
            binding.adViewContainer!!.removeAllViews()
            binding.adViewContainer!!.addView(admobBanner)
            val adSize = getAdSize()
            admobBanner!!.setAdSize(adSize)
            val adRequest = AdRequest.Builder().build()
            admobBanner!!.loadAd(adRequest)
            admobBanner!!.adListener = object : AdListener() {
                override fun onAdLoaded() {

                    binding.adViewContainer?.visibility = View.VISIBLE
                    binding.bannerContainer!!.visibility = View.GONE

                }

                // If the AdMob banner fails, its container is hidden and a Facebook banner is
                // loaded into bannerContainer instead.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    binding.adViewContainer?.visibility = View.GONE
                    binding.bannerContainer!!.visibility = View.VISIBLE

                    adView = AdView(
                        this@AddInvoice,
                        resources.getString(R.string.facebookbanner),
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50
                    )

                    binding.bannerContainer!!.addView(adView)

                    val adListener: com.facebook.ads.AdListener = object : com.facebook.ads.AdListener {
                        override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {

                        }

                        override fun onAdLoaded(ad: Ad) {

                        }

                        override fun onAdClicked(ad: Ad) {

                        }

                        override fun onLoggingImpression(ad: Ad) {

                        }
                    }

                    adView!!.loadAd(adView!!.buildLoadAdConfig().withAdListener(adListener).build())
                }

                override fun onAdClosed() {

                }
            }
        }
        if (!adsstatus){

                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    this,
                    resources.getString(R.string.admobintrestial),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        // The loaded AdMob interstitial is handed over through setAdmobIntrestial.
                        // A failed load hands over null instead.
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            setAdmobIntrestial(interstitialAd)
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            setAdmobIntrestial(null)
                        }
                    })
                interstitialAd = com.facebook.ads.InterstitialAd(this,resources.getString(R.string.facebookintrestial))
                val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
                    override fun onInterstitialDisplayed(ad: Ad) {

                    }

                    // The real work for this screen runs when the Facebook interstitial is
                    // dismissed. ADSS "a1" reports an update and closes the screen, and "a2" saves
                    // a new invoice.
                    override fun onInterstitialDismissed(ad: Ad) {

                        if (ADSS== "a1"){
                            Toast.makeText(this@AddInvoice,"Invoice Updated Successfully",Toast.LENGTH_SHORT).show()
                            val t1 = object : Thread() {
                                override fun run() {
                                    finish()
                                }
                            }
                            t1.start()

                        }else if (ADSS == "a2"){

                            // These labels are the placeholders shown while no business or client
                            // is chosen. While either is still shown, only a toast appears and
                            // nothing is saved.
                            if (binding.frombusinesstxt.text.toString()=="Add Business"){
                                Toast.makeText(this@AddInvoice,"Add Business Details",Toast.LENGTH_LONG).show()
                            }else if (binding.clienttxt.text.toString()=="Add Client"){
                                Toast.makeText(this@AddInvoice,"Add Client Details",Toast.LENGTH_LONG).show()
                            }
                            else{
                                SelectedDate.init(this@AddInvoice)
                                SelectedCurrency.init(this@AddInvoice)
                                var invoicemap = HashMap<String,String>()
                                // invoiceNo lives in the companion object, so every instance
                                // shares it. The !! throws if it was never set.
                                invoicemap["invoiceid"] = invoiceNo!!
                                // Prefixing "" turns the CharSequence (or Double) into a String.
                                // For example, a discount of 12.5 is stored as "12.5".
                                invoicemap["createddate"] = ""+binding.createdDate.text
                                invoicemap["duedate"] = ""+binding.dueDate.text
                                invoicemap["dateformat"] = ""+SelectedDate.read("date","dd/MM/yyyy")
                                invoicemap["dueterms"] = duetermsGloabl!!
                                invoicemap["purchaseorder"] = ""+binding.purchaseorder.text
                                invoicemap["templateid"] = templateifGlobal
                                invoicemap["businessid"] = businessidGlobal
                                invoicemap["clientid"] = clientGlobal
                                invoicemap["discount"] = ""+binding.amountdicount.text
                                invoicemap["discounttype"] = discounttypetxt!!
                                invoicemap["discountvalue"] = ""+discountdoublevalues
                                invoicemap["taxvalue"] = ""+binding.taxamount.text
                                invoicemap["taxtype"] = taxnameGlobal!!
                                invoicemap["tax"] = ""+taxexvalues
                                invoicemap["shippingcharge"] = ""+binding.shippingprice.text
                                invoicemap["currencysymbols"] = ""+SelectedCurrency.read("currency","$")
                                invoicemap["currencycode"] = ""+SelectedCurrency.read("abbrivation","USD")
                                // The signature is stored as PNG bytes. When signGlobalstatus is
                                // not "Yes", the nosign drawable is stored instead, so the byte
                                // array is never empty.
                                var imageInByte: ByteArray
                                if (signGlobalstatus=="Yes") {
                                    val baos = ByteArrayOutputStream()
                                    signGlobal!!.compress(Bitmap.CompressFormat.PNG, 100, baos)
                                    imageInByte = baos.toByteArray()

                                }
                                else{
                                    val largeIcon = BitmapFactory.decodeResource(resources, R.drawable.nosign)
                                    val baos = ByteArrayOutputStream()
                                    largeIcon.compress(Bitmap.CompressFormat.PNG, 100, baos)
                                    imageInByte = baos.toByteArray()
                                }
                                invoicemap["signaturetext"] = signtextGlobal!!
                                invoicemap["termcondition"] = termconditionGlobal!!
                                invoicemap["paymentmethod"] = paymentGlobal!!
                                invoicemap["total"] = totalAmountGlobal
                                // Every invoice saved from this path starts out as "Unpaid".
                                invoicemap["status"] = "Unpaid"
                                Log.e("Detial",invoicemap.toString())
                                if (signGlobalstatus=="Yes") {
                                    // Each insert opens and closes the database around its own
                                    // call. The invoice row is written before its attachments and
                                    // items.
                                    databaseAccess!!.open()
                                    databaseAccess!!.insertInvoice1(invoicemap,imageInByte)
                                    databaseAccess!!.close()

                                }
                                else{
                                    databaseAccess!!.open()
                                    databaseAccess!!.insertInvoice1(invoicemap,imageInByte)
                                    databaseAccess!!.close()
                                }
                                databaseAccess!!.open()
                                // Attachments are keyed by invoiceNo, the same id given to the
                                // invoice row above.
                                databaseAccess!!.insertInvoiceAttach(invoiceattachList,invoiceNo)
                                databaseAccess!!.close()
                                // This local list shadows the member of the same name, so the
                                // member is reached through this@AddInvoice.
                                var invoiceitemList = ArrayList<HashMap<String, String>>()
                                for (i in  this@AddInvoice.invoiceitemList.indices){
                                    var hashmapitem = HashMap<String, String>()
                                    hashmapitem["invoiceid"] = this@AddInvoice.invoiceitemList[i].invoiceno
                                    hashmapitem["itemname"] = this@AddInvoice.invoiceitemList[i].itemname
                                    hashmapitem["itemprice"] = this@AddInvoice.invoiceitemList[i].itemprice
                                    hashmapitem["itemquantity"] = this@AddInvoice.invoiceitemList[i].itemquantity
                                    hashmapitem["itemunit"] = this@AddInvoice.invoiceitemList[i].unitmeasure
                                    hashmapitem["discount"] = this@AddInvoice.invoiceitemList[i].discount
                                    hashmapitem["discounttype"] = this@AddInvoice.invoiceitemList[i].discounttype
                                    hashmapitem["taxrate"] = this@AddInvoice.invoiceitemList[i].taxrate
                                    hashmapitem["itemdesc"] = this@AddInvoice.invoiceitemList[i].itemdesc
                                    hashmapitem["amount"] = this@AddInvoice.invoiceitemList[i].amount
                                    hashmapitem["status"] = this@AddInvoice.invoiceitemList[i].status
                                    invoiceitemList.add(hashmapitem)
                                }
                                // The item insert is skipped entirely when the invoice has no
                                // items.
                                if (invoiceitemList.size>0){
                                    databaseAccess!!.open()
                                    databaseAccess!!.insertInvoiceItem(invoiceitemList)
                                    databaseAccess!!.close()
                                }


                                // finish() only schedules this screen to close. The Saving screen
                                // below is still started with the new invoice number, and it
                                // replaces this one.
                                finish()

                                val intent = Intent(this@AddInvoice, Saving::class.java)
                                intent.putExtra("invoiceno",invoiceNo)
                                startActivity(intent)
                            }
                        }
                    }

                    override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {

                    }

                    override fun onAdLoaded(ad: Ad) {

                    }

                    override fun onAdClicked(ad: Ad) {

                    }

                    override fun onLoggingImpression(ad: Ad) {

                    }
                }
                interstitialAd!!.loadAd(
                    interstitialAd!!.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build())
            }

        // getStringExtra returns null when no "type" extra is given, and toString() then turns
        // that into the text "null".
        type = intent.getStringExtra("type").toString()
        // The save path in the dismiss listener dereferences databaseAccess with !!, so it relies
        // on this assignment having run before the ad is dismissed.
        databaseAccess=DatabaseAccess.getInstance(this)
        SelectedDate.init(this)
        SelectedDueTerm.init(this)
        SelectedCurrency.init(this)
        invoiceUi()
        invoiceDesign()
        fromtoInvoice()
        itemadd()
        subtotalofItem()
        allInvoicediscount()
        allInvoicetax()
        shippingCharges()
        totalInvoiceAmount()
        optionSetUp()
        binding.imgBarcode.setOnClickListener { dialog_barcode() }

    }
}
