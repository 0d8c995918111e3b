package com.valterix.invoicemaker

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import com.valterix.invoicemaker.databinding.AddinvoiceBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.item.model.Attachment
import com.valterix.invoicemaker.item.model.InvocieItem
import com.valterix.invoicemaker.perefrences.SelectedCurrency
import com.valterix.invoicemaker.perefrences.SelectedDate
import com.valterix.invoicemaker.saving.Saving
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.io.ByteArrayOutputStream

class AddInvoice : AppCompatActivity() {
    var admobIntrestial: InterstitialAd? = null
    private var interstitialAd: com.facebook.ads.InterstitialAd? = null
    var ADSS: String? = null

    lateinit var binding: AddinvoiceBinding
    var duetermsGloabl: String? = null
    /**
     * These ids default to "1" and are stored as they are when nothing else is assigned.
     */
    var templateifGlobal: String = "1"
    var businessidGlobal: String = "1"
    var clientGlobal: String = "1"

    var discounttypetxt: String? = null
    var discountdoublevalues = 0.0
    /**
     * These defaults are written into the invoice row when the user sets nothing. They also let
     * the !! reads below succeed unless something assigns null.
     */
    var taxnameGlobal: String? = "Tax (00%)"
    var taxexvalues = 0.0
    var signtextGlobal: String? = "No Signature Text"
    var termconditionGlobal: String? = "No Term & Condition"
    var paymentGlobal: String? = "No Payment Method"
    /**
     * The total is kept as a String and stored unchanged under "total".
     */
    var totalAmountGlobal: String = "0.0"
    var signGlobal: Bitmap? = null
    /**
     * This is compared against "Yes" to decide whether signGlobal or the bundled nosign image is
     * stored.
     */
    var signGlobalstatus: String? = null

    var databaseAccess: DatabaseAccess? = null
    lateinit var invoiceitemList: ArrayList<InvocieItem>
    lateinit var invoiceattachList: ArrayList<Attachment>


    companion object {
        // invoiceNo is held in the companion object, so every instance shares it and it outlives
        // this activity. Nothing here resets it between invoices.
        var invoiceNo: String? = null
    }


    /**
     * This method takes one of three paths. A loaded AdMob interstitial is shown, and the save
     * waits until that ad is dismissed. A loaded Facebook interstitial that is still valid is
     * shown, and then this method does nothing more. Otherwise an AdMob ad is requested for next
     * time and the save runs at once. In every path, an ADSS other than "a1" or "a2", including
     * null, leaves the screen open and writes nothing.
     */
    fun adsDisplay() {
        if (admobIntrestial != null) {
            admobIntrestial!!.show(this@AddInvoice)

            val adRequest = AdRequest.Builder().build()
            // The save or update work sits in onAdDismissedFullScreenContent, so it runs only
            // after the user closes the AdMob ad. It does not run when show() is called.
            admobIntrestial!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // This preloads the next ad. A failed load sets admobIntrestial to null, so
                    // the next call falls through to the Facebook or no-ad branch.
                    InterstitialAd.load(this@AddInvoice, resources.getString(R.string.admobintrestial), adRequest, object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            admobIntrestial = interstitialAd
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            admobIntrestial = null
                        }
                    })
                    // ADSS is a nullable String, and Kotlin's String?.equals returns false for a
                    // null receiver. A null value therefore matches neither "a1" nor "a2".
                    if (ADSS.equals("a1")){
                        Toast.makeText(this@AddInvoice,"Invoice Updated Successfully",Toast.LENGTH_SHORT).show()
                        // The 2000 ms pause runs on its own thread, so the toast stays visible
                        // without holding up the UI thread. Because the exit steps sit in finally,
                        // an interruption still finishes this screen and opens Saving.
                        val t1 = object : Thread() {
                            override fun run() {
                                try {
                                    sleep(2000)
                                } catch (e: InterruptedException) {
                                    // an interruption only cuts the wait short
                                } finally {
                                    // finish() is called before startActivity, so this form leaves
                                    // the back stack and pressing back in Saving does not return
                                    // here.
                                    finish()
                                    val intent = Intent(this@AddInvoice, Saving::class.java)
                                    intent.putExtra("invoiceno", invoiceNo)
                                    startActivity(intent)
                                }
                            }
                        }
                        t1.start()
                    }else if (ADSS.equals("a2")){
                        // While either label still holds its prompt text, the save is refused with
                        // a toast and the activity stays open with nothing written.
                        if (binding.frombusinesstxt.text.toString().equals("Add Business")){
                            Toast.makeText(this@AddInvoice,"Add Business Details",Toast.LENGTH_LONG).show()
                        }else{
                            if (binding.clienttxt.text.toString().equals("Add Client")){
                                Toast.makeText(this@AddInvoice,"Add Client Details",Toast.LENGTH_LONG).show()
                            }else{
                                // Both preference helpers are initialised with this context before
                                // the read calls below use them.
                                SelectedDate.init(this@AddInvoice)
                                SelectedCurrency.init(this@AddInvoice)

                                val map1: MutableMap<String, String> = HashMap()
                                // invoiceNo, duetermsGloabl, discounttypetxt, taxnameGlobal,
                                // signtextGlobal, termconditionGlobal and paymentGlobal are all
                                // read with !!. Each must be non-null by the time "a2" is handled,
                                // or a NullPointerException is thrown from inside the ad callback.
                                map1["invoiceid"] = invoiceNo!!
                                map1["createddate"] = binding.createdDate.text.toString()+""
                                map1["duedate"] = binding.dueDate.text.toString()+""
                                // When no date format preference is stored, this falls back to
                                // "dd/MM/yyyy". The pattern is saved with the row, next to the
                                // date strings taken as typed.
                                map1["dateformat"] = SelectedDate.read("date", "dd/MM/yyyy").toString()+""
                                map1["dueterms"] = duetermsGloabl!!
                                map1["purchaseorder"] = binding.purchaseorder.text.toString()+""
                                map1["templateid"] = "$templateifGlobal"
                                map1["businessid"] = "$businessidGlobal"
                                map1["clientid"] = "$clientGlobal"
                                map1["discount"] = binding.amountdicount.text.toString()+""
                                map1["discounttype"] = discounttypetxt!!
                                // The Double is turned into text by interpolation, so 0.0 is
                                // stored as "0.0" and 12.5 as "12.5".
                                map1["discountvalue"] = "$discountdoublevalues"
                                map1["taxvalue"] = binding.taxamount.text.toString()+""
                                map1["taxtype"] = taxnameGlobal!!
                                map1["tax"] = "$taxexvalues"
                                map1["shippingcharge"] = binding.shippingprice.text.toString()+""
                                // The defaults are "$" and "USD" when no currency has been chosen.
                                map1["currencysymbols"] = SelectedCurrency.read("currency", "$").toString()+""
                                map1["currencycode"] = SelectedCurrency.read("abbrivation", "USD").toString()+""

                                val byteArray: ByteArray
                                // Only the exact string "Yes" uses the drawn signature, and in
                                // that case signGlobal must be non-null. Any other value,
                                // including null, stores the bundled nosign image, so the row
                                // always gets image bytes.
                                if (signGlobalstatus.equals("Yes")){
                                    val bitmap = signGlobal
                                    val stream = ByteArrayOutputStream()
                                    // PNG is lossless, so Bitmap.compress ignores the quality
                                    // argument of 100.
                                    bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                    byteArray = stream.toByteArray()
                                }else{
                                    val bitmap1 = BitmapFactory.decodeResource(resources, R.drawable.nosign)
                                    val stream1 = ByteArrayOutputStream()
                                    bitmap1.compress(Bitmap.CompressFormat.PNG, 100, stream1)
                                    byteArray = stream1.toByteArray()
                                }

                                map1["signaturetext"] = signtextGlobal!!;
                                map1["termcondition"] = termconditionGlobal!!;
                                map1["paymentmethod"] = paymentGlobal!!;
                                map1["total"] = "$totalAmountGlobal";
                                // A new invoice always starts as "Unpaid".
                                map1["status"] = "Unpaid";
                                Log.e("Detial", map1.toString())
                                // The invoice row is written first. Attachments and items follow
                                // under the same invoice id, each with its own open and close.
                                if (signGlobalstatus.equals("Yes")){
                                    databaseAccess!!.open()
                                    databaseAccess!!.insertInvoice1(map1, byteArray)
                                    databaseAccess!!.close()
                                }else{
                                    databaseAccess!!.open()
                                    databaseAccess!!.insertInvoice1(map1, byteArray)
                                    databaseAccess!!.close()
                                }

                                databaseAccess!!.open()
                                // insertInvoiceAttach is called even when invoiceattachList is
                                // empty.
                                databaseAccess!!.insertInvoiceAttach(invoiceattachList, invoiceNo)
                                databaseAccess!!.close()

                                // Each item becomes a map keyed by column name. Its id comes from
                                // the item's own invoiceno, not from invoiceNo.
                                val itemListing: ArrayList<HashMap<String, String>> = ArrayList()
                                for (i in 0 until invoiceitemList.size) {
                                    val map: HashMap<String, String> = HashMap()
                                    map["invoiceid"] = invoiceitemList[i].invoiceno
                                    map["itemname"] = invoiceitemList[i].itemname
                                    map["itemprice"] = invoiceitemList[i].itemprice
                                    map["itemquantity"] = invoiceitemList[i].itemquantity
                                    map["itemunit"] = invoiceitemList[i].unitmeasure
                                    map["discount"] = invoiceitemList[i].discount
                                    map["discounttype"] = invoiceitemList[i].discounttype
                                    map["taxrate"] = invoiceitemList[i].taxrate
                                    map["itemdesc"] = invoiceitemList[i].itemdesc
                                    map["amount"] = invoiceitemList[i].amount
                                    map["status"] = invoiceitemList[i].status
                                    itemListing.add(map)
                                }
                                // An empty item list skips insertInvoiceItem entirely, which
                                // leaves an invoice row with no item rows.
                                if (itemListing.size > 0) {
                                    databaseAccess!!.open()
                                    databaseAccess!!.insertInvoiceItem(itemListing)
                                    databaseAccess!!.close()
                                }
                                // All writes above have finished and closed before Saving is
                                // started with the invoice number.
                                finish()
                                val intent = Intent(this@AddInvoice, Saving::class.java)
                                intent.putExtra("invoiceno", invoiceNo)
                                startActivity(intent)

                            }
                        }
                    }

                }
                override fun onAdShowedFullScreenContent() {
                    // The field is cleared as soon as the ad is on screen, so the same one-shot ad
                    // object is never shown twice. A replacement comes from the reload started on
                    // dismissal.
                    admobIntrestial = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                }
            }
        }else{
            // The Facebook ad is shown only if it is loaded and not invalidated. Once it is shown,
            // no save or navigation happens from this method.
            if (interstitialAd != null) {
                if (interstitialAd!!.isAdLoaded && !interstitialAd!!.isAdInvalidated){
                    interstitialAd!!.show()
                }else{
                    // Neither ad is ready here. An AdMob ad is requested for the next call, and
                    // the work below runs at once without waiting for it.
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(this, resources.getString(R.string.admobintrestial), adRequest, object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            admobIntrestial = interstitialAd
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            admobIntrestial = null
                        }
                    })
                    // This handles "a1" and "a2" the same way as the dismissal handler above.
                    if (ADSS.equals("a1")){
                        Toast.makeText(this@AddInvoice,"Invoice Updated Successfully",Toast.LENGTH_SHORT).show()
                        object : Thread() {
                            override fun run() {
                                try {
                                    sleep(2000)
                                } catch (e: InterruptedException) {
                                    // an interruption only cuts the wait short
                                } finally {
                                    finish()
                                    val intent = Intent(this@AddInvoice, Saving::class.java)
                                    intent.putExtra("invoiceno", invoiceNo)
                                    startActivity(intent)
                                }
                            }
                        }.start()
                    }else if(ADSS.equals("a2")){
                        if (binding.frombusinesstxt.text.toString().equals("Add Business")){
                            Toast.makeText(this@AddInvoice,"Add Business Details",Toast.LENGTH_LONG).show()
                        }else{
                            if (binding.clienttxt.text.toString().equals("Add Client")){
                                Toast.makeText(this@AddInvoice,"Add Client Details",Toast.LENGTH_LONG).show()
                            }else{
                                SelectedDate.init(this@AddInvoice)
                                SelectedCurrency.init(this@AddInvoice)

                                val map1: MutableMap<String, String> = HashMap()
                                map1["invoiceid"] = invoiceNo!!
                                map1["createddate"] = binding.createdDate.text.toString()+""
                                map1["duedate"] = binding.dueDate.text.toString()+""
                                map1["dateformat"] = SelectedDate.read("date", "dd/MM/yyyy").toString()+""
                                map1["dueterms"] = duetermsGloabl!!
                                map1["purchaseorder"] = binding.purchaseorder.text.toString()+""
                                map1["templateid"] = "$templateifGlobal"
                                map1["businessid"] = "$businessidGlobal"
                                map1["clientid"] = "$clientGlobal"
                                map1["discount"] = binding.amountdicount.text.toString()+""
                                map1["discounttype"] = discounttypetxt!!
                                map1["discountvalue"] = "$discountdoublevalues"
                                map1["taxvalue"] = binding.taxamount.text.toString()+""
                                map1["taxtype"] = taxnameGlobal!!
                                map1["tax"] = "$taxexvalues"
                                map1["shippingcharge"] = binding.shippingprice.text.toString()+""
                                map1["currencysymbols"] = SelectedCurrency.read("currency", "$").toString()+""
                                map1["currencycode"] = SelectedCurrency.read("abbrivation", "USD").toString()+""

                                val byteArray: ByteArray
                                if (signGlobalstatus.equals("Yes")){
                                    val bitmap = signGlobal
                                    val stream = ByteArrayOutputStream()
                                    bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                    byteArray = stream.toByteArray()
                                }else{
                                    val bitmap1 = BitmapFactory.decodeResource(resources, R.drawable.nosign)
                                    val stream1 = ByteArrayOutputStream()
                                    bitmap1.compress(Bitmap.CompressFormat.PNG, 100, stream1)
                                    byteArray = stream1.toByteArray()
                                }

                                map1["signaturetext"] = signtextGlobal!!;
                                map1["termcondition"] = termconditionGlobal!!;
                                map1["paymentmethod"] = paymentGlobal!!;
                                map1["total"] = "$totalAmountGlobal";
                                map1["status"] = "Unpaid";
                                Log.e("Detial", map1.toString())
                                if (signGlobalstatus.equals("Yes")){
                                    databaseAccess!!.open()
                                    databaseAccess!!.insertInvoice1(map1, byteArray)
                                    databaseAccess!!.close()
                                }else{
                                    databaseAccess!!.open()
                                    databaseAccess!!.insertInvoice1(map1, byteArray)
                                    databaseAccess!!.close()
                                }

                                databaseAccess!!.open()
                                databaseAccess!!.insertInvoiceAttach(invoiceattachList, invoiceNo)
                                databaseAccess!!.close()

                                val itemListing: ArrayList<HashMap<String, String>> = ArrayList()
                                for (i in 0 until invoiceitemList.size) {
                                    val map: HashMap<String, String> = HashMap()
                                    map["invoiceid"] = invoiceitemList[i].invoiceno
                                    map["itemname"] = invoiceitemList[i].itemname
                                    map["itemprice"] = invoiceitemList[i].itemprice
                                    map["itemquantity"] = invoiceitemList[i].itemquantity
                                    map["itemunit"] = invoiceitemList[i].unitmeasure
                                    map["discount"] = invoiceitemList[i].discount
                                    map["discounttype"] = invoiceitemList[i].discounttype
                                    map["taxrate"] = invoiceitemList[i].taxrate
                                    map["itemdesc"] = invoiceitemList[i].itemdesc
                                    map["amount"] = invoiceitemList[i].amount
                                    map["status"] = invoiceitemList[i].status
                                    itemListing.add(map)
                                }
                                if (itemListing.size > 0) {
                                    databaseAccess!!.open()
                                    databaseAccess!!.insertInvoiceItem(itemListing)
                                    databaseAccess!!.close()
                                }
                                finish()
                                val intent = Intent(this@AddInvoice, Saving::class.java)
                                intent.putExtra("invoiceno", invoiceNo)
                                startActivity(intent)

                            }
                        }
                    }
                }
            }else{
                // No Facebook ad object exists. As in the branch above, an AdMob ad is requested
                // for later and the work continues straight away.
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(this, resources.getString(R.string.admobintrestial), adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        admobIntrestial = interstitialAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        admobIntrestial = null
                    }
                })
                if (ADSS.equals("a1")){
                    Toast.makeText(this@AddInvoice,"Invoice Updated Successfully",Toast.LENGTH_SHORT).show()
                    object : Thread() {
                        override fun run() {
                            try {
                                sleep(2000)
                            } catch (e: InterruptedException) {
                                // an interruption only cuts the wait short
                            } finally {
                                finish()
                                val intent = Intent(this@AddInvoice, Saving::class.java)
                                intent.putExtra("invoiceno", invoiceNo)
                                startActivity(intent)
                            }
                        }
                    }.start()
                }else if(ADSS.equals("a2")){
                    if (binding.frombusinesstxt.text.toString().equals("Add Business")){
                        Toast.makeText(this@AddInvoice,"Add Business Details",Toast.LENGTH_LONG).show()
                    }else{
                        if (binding.clienttxt.text.toString().equals("Add Client")){
                            Toast.makeText(this@AddInvoice,"Add Client Details",Toast.LENGTH_LONG).show()
                        }else{
                            SelectedDate.init(this@AddInvoice)
                            SelectedCurrency.init(this@AddInvoice)

                            val map1: MutableMap<String, String> = HashMap()
                            map1["invoiceid"] = invoiceNo!!
                            map1["createddate"] = binding.createdDate.text.toString()+""
                            map1["duedate"] = binding.dueDate.text.toString()+""
                            map1["dateformat"] = SelectedDate.read("date", "dd/MM/yyyy").toString()+""
                            map1["dueterms"] = duetermsGloabl!!
                            map1["purchaseorder"] = binding.purchaseorder.text.toString()+""
                            map1["templateid"] = "$templateifGlobal"
                            map1["businessid"] = "$businessidGlobal"
                            map1["clientid"] = "$clientGlobal"
                            map1["discount"] = binding.amountdicount.text.toString()+""
                            map1["discounttype"] = discounttypetxt!!
                            map1["discountvalue"] = "$discountdoublevalues"
                            map1["taxvalue"] = binding.taxamount.text.toString()+""
                            map1["taxtype"] = taxnameGlobal!!
                            map1["tax"] = "$taxexvalues"
                            map1["shippingcharge"] = binding.shippingprice.text.toString()+""
                            map1["currencysymbols"] = SelectedCurrency.read("currency", "$").toString()+""
                            map1["currencycode"] = SelectedCurrency.read("abbrivation", "USD").toString()+""

                            val byteArray: ByteArray
                            if (signGlobalstatus.equals("Yes")){
                                val bitmap = signGlobal
                                val stream = ByteArrayOutputStream()
                                bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                byteArray = stream.toByteArray()
                            }else{
                                val bitmap1 = BitmapFactory.decodeResource(resources, R.drawable.nosign)
                                val stream1 = ByteArrayOutputStream()
                                bitmap1.compress(Bitmap.CompressFormat.PNG, 100, stream1)
                                byteArray = stream1.toByteArray()
                            }

                            map1["signaturetext"] = signtextGlobal!!;
                            map1["termcondition"] = termconditionGlobal!!;
                            map1["paymentmethod"] = paymentGlobal!!;
                            map1["total"] = "$totalAmountGlobal";
                            map1["status"] = "Unpaid";
                            Log.e("Detial", map1.toString())
                            if (signGlobalstatus.equals("Yes")){
                                databaseAccess!!.open()
                                databaseAccess!!.insertInvoice1(map1, byteArray)
                                databaseAccess!!.close()
                            }else{
                                databaseAccess!!.open()
                                databaseAccess!!.insertInvoice1(map1, byteArray)
                                databaseAccess!!.close()
                            }

                            databaseAccess!!.open()
                            databaseAccess!!.insertInvoiceAttach(invoiceattachList, invoiceNo)
                            databaseAccess!!.close()

                            val itemListing: ArrayList<HashMap<String, String>> = ArrayList()
                            for (i in 0 until invoiceitemList.size) {
                                val map: HashMap<String, String> = HashMap()
                                map["invoiceid"] = invoiceitemList[i].invoiceno
                                map["itemname"] = invoiceitemList[i].itemname
                                map["itemprice"] = invoiceitemList[i].itemprice
                                map["itemquantity"] = invoiceitemList[i].itemquantity
                                map["itemunit"] = invoiceitemList[i].unitmeasure
                                map["discount"] = invoiceitemList[i].discount
                                map["discounttype"] = invoiceitemList[i].discounttype
                                map["taxrate"] = invoiceitemList[i].taxrate
                                map["itemdesc"] = invoiceitemList[i].itemdesc
                                map["amount"] = invoiceitemList[i].amount
                                map["status"] = invoiceitemList[i].status
                                itemListing.add(map)
                            }
                            if (itemListing.size > 0) {
                                databaseAccess!!.open()
                                databaseAccess!!.insertInvoiceItem(itemListing)
                                databaseAccess!!.close()
                            }
                            finish()
                            val intent = Intent(this@AddInvoice, Saving::class.java)
                            intent.putExtra("invoiceno", invoiceNo)
                            startActivity(intent)

                        }
                    }
                }
            }

        }
    }

}
