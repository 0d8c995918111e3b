package com.valterix.invoicemaker

import android.app.Dialog
import android.graphics.Bitmap
import android.net.Uri
import android.view.SurfaceView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.valterix.invoicemaker.adapter.AdapterCurrency
import com.valterix.invoicemaker.databinding.AddinvoiceBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.item.adapter.AdapterInvoiceAttachment
import com.valterix.invoicemaker.item.adapter.AdapterInvoiceItem
import com.valterix.invoicemaker.item.model.Attachment
import com.valterix.invoicemaker.item.model.InvocieItem
import com.valterix.invoicemaker.model.Currency
import com.valterix.invoicemaker.utils.PhotoData
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.barcode.BarcodeDetector
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Log
import android.widget.Toast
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
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import com.valterix.invoicemaker.perefrences.SelectedDueTerm
import com.valterix.invoicemaker.perefrences.SubscribePerefrences
import com.facebook.ads.Ad
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.view.SurfaceHolder
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import androidx.core.app.ActivityCompat
import com.valterix.invoicemaker.invoiceinfo.InvoiceInfo
import com.valterix.invoicemaker.list.ListItem
import com.valterix.invoicemaker.model.Invoice
import com.valterix.invoicemaker.template.CustomTemplate
import com.valterix.invoicemaker.template.Template2
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterix.invoicemaker.item.AddInvoiceItem
import com.valterix.invoicemaker.list.ListBusiness
import com.valterix.invoicemaker.list.ListClient
import com.valterix.invoicemaker.model.Business
import com.valterix.invoicemaker.model.Clients
import com.valterix.invoicemaker.perefrences.SelectedBusiness
import com.valterix.invoicemaker.perefrences.SelectedClient
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import com.valterix.invoicemaker.list.ListTax
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import android.app.Activity
import android.os.Environment
import android.provider.MediaStore
import com.valterix.invoicemaker.item.AddInvoiceItem.Companion.itemlist
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.HashMap
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.widget.RelativeLayout
import androidx.core.content.FileProvider
import com.valterix.invoicemaker.list.ListPayment
import com.valterix.invoicemaker.list.ListSign
import com.valterix.invoicemaker.list.ListSignText
import com.valterix.invoicemaker.list.ListTerm
import com.valterix.invoicemaker.perefrences.SelectedPayment
import com.valterix.invoicemaker.perefrences.SelectedSign
import com.valterix.invoicemaker.perefrences.SelectedSignText
import com.valterix.invoicemaker.perefrences.SelectedTerm
import android.widget.ImageView

/**
 * Deprecation is suppressed for the calls used here, such as defaultDisplay, getMetrics,
 * startActivityForResult, onActivityResult and MediaStore.Images.Media.getBitmap.
 */
@Suppress("DEPRECATION")
class AddInvoice : AppCompatActivity() {
    /**
     * Inflated on first access; onCreate hands binding.root to setContentView before any other
     * code touches a view, so every later binding access reaches the views on screen.
     */
    val binding by lazy { AddinvoiceBinding.inflate(layoutInflater) }
    /**
     * Assigned in onCreate after the ad setup and before invoiceUi, so every method that opens the
     * database must run after that point; each use opens and closes it around a short read or
     * write.
     */
    lateinit var databaseAccess: DatabaseAccess
    /**
     * Built afresh by initialiseDetectorsAndSources for each barcode dialog, which releases the
     * previous one first; onDestroy releases the last one.
     */
    private var cameraSource: CameraSource? = null
    private var surfaceView: SurfaceView? = null
    private var barcodeText: TextView? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var barcodeDetector:BarcodeDetector
    /**
     * Text of the first barcode in the latest detection, set on the UI thread just before the
     * lookup that uses it.
     */
    private var barcodeData: String? = null
    /**
     * Codes already sent to the item picker on this screen; exist() checks it so the same product
     * is not offered twice. It is kept only in memory and starts empty each time the screen opens.
     */
    var barcodelist = ArrayList<String>()
    /**
     * AdMob banner, created in onCreate only when ads are enabled; onPause, onResume and onDestroy
     * pause, resume and destroy it.
     */
    var admobBanner: com.google.android.gms.ads.AdView? = null
    /**
     * Facebook banner, created only after the AdMob banner fails to load.
     */
    var adView: com.facebook.ads.AdView? = null
    /**
     * Facebook interstitial loaded in onCreate; its listener runs the pending save or update when
     * the ad is dismissed.
     */
    var interstitialAd: com.facebook.ads.InterstitialAd? = null
    /**
     * Ready AdMob interstitial, or null while none is loaded and as soon as one has been shown.
     */
    var admobIntrestial: com.google.android.gms.ads.interstitial.InterstitialAd? = null
    /**
     * True when the subscription flag read in onCreate is set; then no ad is created, and the save
     * and update buttons act at once instead of going through adsDisplay.
     */
    var adsstatus = false
    /**
     * Selects the action that adsDisplay and the Facebook dismiss listener run: "a1" for the
     * update buttons of an edited invoice, "a2" for saving a new one. Any other value, including
     * the initial null, runs neither.
     */
    var ADSS: String? = null
    /**
     * Either "Percentage" or "Flat Amount". It comes from the discount dialog's spinner or, in
     * edit mode, from the stored row. A new invoice starts with "Percentage"; while it is still
     * null, discountUpdate takes the flat branch.
     */
    var discounttypetxt: String? = null
    /**
     * Set once a discount is applied or a stored one is loaded, so the dialog reopens prefilled
     * with discountValues and the matching spinner entry.
     */
    var discountStatus = false
    /**
     * Number typed in the discount dialog, a percentage or a flat amount depending on
     * discounttypetxt; discountUpdate re-applies it whenever the subtotal changes.
     */
    var discountValues = 0.0
    /**
     * Template id saved with the invoice; it stays "1" until a request 102 result or, in edit
     * mode, the stored row replaces it.
     */
    var templateifGlobal = "1"
    /**
     * Business and client ids written into a new invoice row; they keep "1" unless fromtoInvoice
     * or a picker result finds a matching record.
     */
    var businessidGlobal = "1"
    var clientGlobal = "1"
    /**
     * Tax rate in percent, e.g. 5.0 for five percent, used in the arithmetic of taxUpdate and
     * updateTaxex.
     */
    var taxValues =0.0
    /**
     * Signature image saved with the invoice when signGlobalstatus is "Yes"; otherwise the bundled
     * nosign drawable is stored in its place.
     */
    var signGlobal: Bitmap? = null
    /**
     * "Yes" or "No"; it stays null until optionSetUp or a signature result sets it.
     */
    var signGlobalstatus: String? = null
    /**
     * Tax name saved as taxtype; a new invoice saves this placeholder when no tax was picked.
     */
    var taxnameGlobal = "Tax (00%)"
    /**
     * Placeholder texts saved when no signature text, terms or payment method is chosen;
     * optionSetUp copies the shown labels into these fields.
     */
    var signtextGlobal = "No Signature Text"
    var termconditionGlobal = "No Term & Condition"
    /**
     * Sum of the item totals, rebuilt after every item change; both the discount and the grand
     * total start from it.
     */
    var subTotalsGlobal=0.0
    /**
     * Shipping amount without the currency symbol; refreshCurrencyDialog rebuilds the shipping
     * label from it.
     */
    var shipmentValues=0.0
    var paymentGlobal = "No Payment Method"
    /**
     * Grand total as text, written by totalInvoiceAmount and copied into the saved row.
     */
    var totalAmountGlobal = "0.0"
    /**
     * Amount left after the discount, e.g. 180.0 for a subtotal of 200 with a 10 percent discount.
     * Every tax computation on this screen uses this value as its base, not the subtotal.
     */
    var afterdiscountamount=0.0
    /**
     * Due term saved with a new invoice: a day count such as "5", or a word such as "None".
     * Request 101 strips " Days" before storing it here.
     */
    var duetermsGloabl: String? = null
    /**
     * Entries of the discount dialog's spinner; allInvoicediscount appends both types once from
     * onCreate, so position 0 is "Percentage" and position 1 is "Flat Amount".
     */
    var discountlist = ArrayList <String>()
    /**
     * Same number as discountValues; this copy is written to the database as discountvalue.
     */
    var discountdoublevalues= 0.0
    /**
     * "edit" loads and updates a stored invoice; any other value, including "null" when no extra
     * was passed, is treated as a new invoice.
     */
    var type="new"


    /**
     * Adapters are rebuilt over their lists, not notified, whenever those lists change.
     */
    private var adapterInvoiceAttachment: AdapterInvoiceAttachment? = null
    private var adapterInvoiceItem: AdapterInvoiceItem? = null
    private var adapterCurrency: AdapterCurrency? = null


    /**
     * Rows shown in the item list. In edit mode they are replaced by the stored items; for a new
     * invoice they grow through request 106 and are saved only on Save.
     */
    private var invoiceitemList = ArrayList<InvocieItem>()
    /**
     * Attachments of this invoice; a new invoice keeps them here until insertInvoiceAttach runs on
     * save.
     */
    private var invoiceattachList = ArrayList<Attachment>()
    /**
     * Currency picker dialog, kept so refreshCurrencyDialog can dismiss it.
     */
    private var dialog_currency: Dialog? = null
    /**
     * All currencies from the database, loaded by dialogCurrency and reused by
     * refreshCurrencyDialog, which therefore needs the dialog to have been opened first.
     */
    private var listcurrecy: ArrayList<Currency>? = null
    /**
     * Tax rate saved in the tax column; taxValues holds the same rate for the arithmetic.
     */
    var taxexvalues= 0.0





    /**
     * Shared by every instance of the screen. onActivityResult tests the literals 1111 and 2222,
     * which equal these two constants.
     */
    companion object {
        private const val CAMERA_INTENT = 1111
        private const val GALLERY_INTENT = 2222

        /**
         * Number of the invoice being edited or created; every save and update reads it. It is
         * static, so it outlives the activity until the next screen replaces it.
         */
        var invoiceNo: String?=null
    }

    /**
     * Request code for the runtime camera permission asked from the barcode preview.
     */
    private val REQUEST_CAMERA_PERMISSION = 201

    /**
     * Path of the last file made by createImageFile.
     */
    private var currentPhotoPath : String? = null
    /**
     * Content URI handed to the camera app; request 1111 reads the photo back from it.
     */
    private var photoURI: Uri? = null
    /**
     * Created together with the attachment setup in optionSetUp.
     */
    private var photoData: PhotoData? = null

    /**
     * Tries AdMob first, then Facebook, then neither. A ready AdMob interstitial is shown, and the
     * ADSS action runs from its dismiss callback. A loaded, valid Facebook interstitial is shown,
     * and the listener set in onCreate runs the action. Otherwise a new AdMob load starts and the
     * action runs at once.
     */
    fun adsDisplay() {
        if (admobIntrestial != null) {
            admobIntrestial!!.show(this@AddInvoice)

            // This request is used for the replacement ad loaded after dismissal.
            val adRequest = AdRequest.Builder().build()
            // The callback is registered on the ad being shown, so dismissal or a failed display
            // drives the pending action.
            admobIntrestial!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Loads the next interstitial so a later save can show one; the outcome only
                    // changes admobIntrestial and does not hold up the action below.
                    InterstitialAd.load(this@AddInvoice, resources.getString(R.string.admobintrestial), adRequest, object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            admobIntrestial = interstitialAd
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            admobIntrestial = null
                        }
                    })
                    // a1: the edited invoice is already stored, so only a message, a pause and the
                    // switch to Saving remain.
                    if (ADSS.equals("a1")){
                        Toast.makeText(this@AddInvoice,"Invoice Updated Successfully",Toast.LENGTH_SHORT).show()
                        // The pause runs on a worker thread, so the toast stays visible for about
                        // two seconds before the screen closes.
                        val t1 = object : Thread() {
                            override fun run() {
                                try {
                                    sleep(2000)
                                } catch (e: InterruptedException) {
                                    // an interruption only cuts the wait short
                                } finally {
                                    // finally runs whether or not the sleep is interrupted, so the
                                    // screen closes and Saving opens with the invoice number in
                                    // either case.
                                    finish()
                                    val intent = Intent(this@AddInvoice, Saving::class.java)
                                    intent.putExtra("invoiceno", invoiceNo)
                                    startActivity(intent)
                                }
                            }
                        }
                        t1.start()
                    }else if (ADSS.equals("a2")){
                        if (binding.frombusinesstxt.text.toString().equals("Add Business")){
                            Toast.makeText(this@AddInvoice,"Add Business Details",Toast.LENGTH_LONG).show()
                        }else{
                            if (binding.clienttxt.text.toString().equals("Add Client")){
                                Toast.makeText(this@AddInvoice,"Add Client Details",Toast.LENGTH_LONG).show()
                            }else{
                                // The preference helpers are initialised again before the date
                                // pattern and the currency are read.
                                SelectedDate.init(this@AddInvoice)
                                SelectedCurrency.init(this@AddInvoice)

                                // One entry per column for insertInvoice1. Labels are stored with
                                // their signs and symbols, e.g. discount "- 20 $", while
                                // discountvalue and tax hold the bare numbers.
                                val map1: HashMap<String, String> = HashMap()
                                // invoiceNo, duetermsGloabl, discounttypetxt and the other !!
                                // fields must be set by now; for a new invoice, onCreate and the
                                // result handlers fill them.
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

                                // The signature column is filled in both cases: with the chosen
                                // signature as PNG, or with the bundled nosign image when none is
                                // set.
                                val byteArray: ByteArray
                                if (signGlobalstatus.equals("Yes")){
                                    val bitmap = signGlobal
                                    val stream = ByteArrayOutputStream()
                                    bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                    byteArray = stream.toByteArray()
                                }else{
                                    // decodeResource produces the bundled placeholder image
                                    // whenever the invoice has no signature.
                                    val bitmap1 = BitmapFactory.decodeResource(resources, R.drawable.nosign)
                                    val stream1 = ByteArrayOutputStream()
                                    bitmap1.compress(Bitmap.CompressFormat.PNG, 100, stream1)
                                    byteArray = stream1.toByteArray()
                                }

                                // These four values come from the options row built by optionSetUp
                                // or from the picker results that replaced them.
                                map1["signaturetext"] = signtextGlobal!!;
                                map1["termcondition"] = termconditionGlobal!!;
                                map1["paymentmethod"] = paymentGlobal!!;
                                map1["total"] = "$totalAmountGlobal";
                                // Every invoice saved here starts as unpaid.
                                map1["status"] = "Unpaid";
                                Log.e("Detial", map1.toString())
                                // Both branches insert the same row with the bytes chosen above.
                                if (signGlobalstatus.equals("Yes")){
                                    databaseAccess!!.open()
                                    databaseAccess!!.insertInvoice1(map1, byteArray)
                                    databaseAccess!!.close()
                                }else{
                                    databaseAccess!!.open()
                                    databaseAccess!!.insertInvoice1(map1, byteArray)
                                    databaseAccess!!.close()
                                }

                                // Attachments and items are written after the invoice row, each
                                // with its own open and close.
                                databaseAccess!!.open()
                                databaseAccess!!.insertInvoiceAttach(invoiceattachList, invoiceNo)
                                databaseAccess!!.close()

                                // Each item becomes one map with the item table's columns. Its
                                // invoiceid comes from the item itself, which request 101 keeps in
                                // step with invoiceNo.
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
                                // An invoice without items writes no item rows.
                                if (itemListing.size > 0) {
                                    databaseAccess!!.open()
                                    databaseAccess!!.insertInvoiceItem(itemListing)
                                    databaseAccess!!.close()
                                }
                                // The screen closes first, then Saving opens with the number so it
                                // can load what was just stored.
                                finish()
                                val intent = Intent(this@AddInvoice, Saving::class.java)
                                intent.putExtra("invoiceno", invoiceNo)
                                startActivity(intent)

                            }
                        }
                    }

                }
                // Cleared as soon as the ad shows, so adsDisplay does not show it again; the
                // dismiss callback loads the next one.
                override fun onAdShowedFullScreenContent() {
                    admobIntrestial = null
                }

                // A failed display is treated like a dismissal, so the save or update still runs.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    onAdDismissedFullScreenContent()
                }
            }
        }else{
            // Facebook fallback, used only when no AdMob interstitial is ready.
            if (interstitialAd != null) {
                if (interstitialAd!!.isAdLoaded && !interstitialAd!!.isAdInvalidated){
                    // Once shown, the listener set in onCreate runs the ADSS action on dismissal.
                    interstitialAd!!.show()
                }else{
                    // Neither network can show an ad now: an AdMob load starts for next time, and
                    // the action runs directly.
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(this, resources.getString(R.string.admobintrestial), adRequest, object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            admobIntrestial = interstitialAd
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            admobIntrestial = null
                        }
                    })
                    // Same a1 and a2 handling as in the AdMob dismiss path above.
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

                                val map1: HashMap<String, String> = HashMap()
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
                // With no Facebook interstitial either, an AdMob load starts and the action runs
                // directly, as in the branch above.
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

                            val map1: HashMap<String, String> = HashMap()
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

    /**
     * Ad views exist only when ads are enabled; the camera source from the last barcode dialog is
     * released regardless of the ad state.
     */
    override fun onDestroy() {
        if (!adsstatus){
            if (admobBanner!=null){
                admobBanner!!.destroy()
            }
            if (adView!=null){
                adView!!.destroy()
            }
        }

        cameraSource?.release()
        super.onDestroy()
    }

    /**
     * Only the AdMob banner is resumed; the Facebook banner has no pause or resume here.
     */
    override fun onResume() {
        super.onResume()
        if (!adsstatus){
            if (admobBanner!=null){
                admobBanner!!.resume()
            }
        }

    }

    /**
     * Pauses the AdMob banner while the screen is hidden.
     */
    override fun onPause() {
        if (!adsstatus){
            if (admobBanner!=null){
                admobBanner!!.pause()
            }
        }


        super.onPause()
    }

    /**
     * Width for the adaptive banner in density-independent pixels: the container's pixel width
     * divided by density, e.g. 1080 px at density 3.0 gives 360.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // Called from onCreate before layout, when the container width is still 0, so the screen
        // width below is normally the one used.
        var adWidthPixels = binding.adViewContainer!!.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Truncated to whole dp, because the adaptive size call takes an Int.
        val adWidth = (adWidthPixels / density).toInt()

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this, adWidth
        )
    }

    /**
     * Order matters here. Ads come first, then type and databaseAccess, then invoiceUi, which sets
     * invoiceNo before any method reads the stored invoice. Items and the subtotal come before
     * discount, tax and shipping, and totalInvoiceAmount runs last to parse their labels.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Status and navigation bars take the app colour.
        window.navigationBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null);
        SubscribePerefrences.init(this)
        // A missing preference reads as false, so ads show until the subscription flag is stored.
        adsstatus = (SubscribePerefrences.readbool("status",false))!!;
        if (adsstatus){
            binding.bannerContainer!!.visibility = View.GONE
            binding.adViewContainer!!.visibility = View.GONE

        }else{
            // Ads path: an AdMob banner goes into adViewContainer; if it fails, a Facebook banner
            // replaces it in bannerContainer.
            MobileAds.initialize(this) {}
            admobBanner = com.google.android.gms.ads.AdView(this)
            admobBanner!!.adUnitId = getString(R.string.admobbanner)

            // Clears any earlier view so the container holds only this banner.
            binding.adViewContainer!!.removeAllViews()
            binding.adViewContainer!!.addView(admobBanner)
            // The size is set before loadAd, as the AdMob banner requires.
            val adSize = getAdSize()
            admobBanner!!.setAdSize(adSize)
            val adRequest = AdRequest.Builder().build()
            admobBanner!!.loadAd(adRequest)
            // The listener decides which of the two containers is visible.
            admobBanner!!.adListener = object : AdListener() {
                override fun onAdLoaded() {

                    // A loaded AdMob banner hides the Facebook container.
                    binding.adViewContainer?.visibility = View.VISIBLE
                    binding.bannerContainer!!.visibility = View.GONE

                }

                // Fallback: hides the AdMob container and shows a Facebook banner. Any previous
                // Facebook banner is removed and destroyed first, so repeated failures do not
                // stack views.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    binding.adViewContainer?.visibility = View.GONE
                    binding.bannerContainer!!.visibility = View.VISIBLE

                    if (adView != null) {
                        binding.bannerContainer!!.removeView(adView)
                        adView!!.destroy()
                    }
                    // A standard 50 dp high Facebook banner.
                    adView = AdView(
                        this@AddInvoice,
                        resources.getString(R.string.facebookbanner),
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50
                    )

                    binding.bannerContainer!!.addView(adView)

                    // The listener callbacks are empty; the banner stays in its container whatever
                    // the outcome.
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
        // Preloads both interstitials so adsDisplay has one ready when the user saves.
        if (!adsstatus){

                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    this,
                    resources.getString(R.string.admobintrestial),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        // The loaded AdMob interstitial is kept in admobIntrestial; a failed load
                        // leaves null there instead.
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            admobIntrestial = interstitialAd
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            admobIntrestial = null
                        }
                    })
                // The Facebook interstitial runs the ADSS action in its dismiss callback, because
                // adsDisplay returns right after showing it.
                interstitialAd = com.facebook.ads.InterstitialAd(this,resources.getString(R.string.facebookintrestial))
                val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
                    override fun onInterstitialDisplayed(ad: Ad) {

                    }

                    override fun onInterstitialDismissed(ad: Ad) {

                        // a1 only closes the screen here; Saving is not opened on this path.
                        if (ADSS== "a1"){
                            Toast.makeText(this@AddInvoice,"Invoice Updated Successfully",Toast.LENGTH_SHORT).show()
                            val t1 = object : Thread() {
                                override fun run() {
                                    finish()
                                }
                            }
                            t1.start()

                        }else if (ADSS == "a2"){

                            // Same placeholder checks and save as the a2 branch in adsDisplay.
                            if (binding.frombusinesstxt.text.toString()=="Add Business"){
                                Toast.makeText(this@AddInvoice,"Add Business Details",Toast.LENGTH_LONG).show()
                            }else if (binding.clienttxt.text.toString()=="Add Client"){
                                Toast.makeText(this@AddInvoice,"Add Client Details",Toast.LENGTH_LONG).show()
                            }
                            else{
                                // The preferences are initialised before the date pattern and the
                                // currency are read.
                                SelectedDate.init(this@AddInvoice)
                                SelectedCurrency.init(this@AddInvoice)
                                // Columns and values match the maps built in adsDisplay.
                                var invoicemap = HashMap<String,String>()
                                invoicemap["invoiceid"] = invoiceNo!!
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
                                invoicemap["status"] = "Unpaid"
                                Log.e("Detial",invoicemap.toString())
                                if (signGlobalstatus=="Yes") {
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
                                databaseAccess!!.insertInvoiceAttach(invoiceattachList,invoiceNo)
                                databaseAccess!!.close()
                                // This local list shadows the field, so the field is reached
                                // through this@AddInvoice.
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
                                if (invoiceitemList.size>0){
                                    databaseAccess!!.open()
                                    databaseAccess!!.insertInvoiceItem(invoiceitemList)
                                    databaseAccess!!.close()
                                }


                                // Closes, then opens Saving with the new number.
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

        // getStringExtra gives null when the extra is absent, and toString turns that into "null",
        // which counts as a new invoice.
        type = intent.getStringExtra("type").toString()
        // Must be assigned before invoiceUi, the first method below that opens the database.
        databaseAccess=DatabaseAccess.getInstance(this)!!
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
        // Scanning is available in both modes.
        binding.imgBarcode.setOnClickListener { dialog_barcode() }

    }

    /**
     * Opens the scanner dialog. Its SurfaceView and result text are kept in fields so the
     * callbacks set up by initialiseDetectorsAndSources can reach them. OK and Cancel only
     * dismiss; products are added by the detector itself.
     */
    private fun dialog_barcode() {
        val dialog = Dialog(this@AddInvoice)
        dialog.setContentView(R.layout.barcodedialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        surfaceView = dialog.findViewById(R.id.surface_view)
        barcodeText = dialog.findViewById(R.id.barcode_text)
        val txtTitle = dialog.findViewById<TextView>(R.id.txt_title)
        val txtContent = dialog.findViewById<TextView>(R.id.txt_content)
        // Detector and camera are wired before the dialog is shown, so the preview can start as
        // soon as its surface is created.
        initialiseDetectorsAndSources(dialog,txtTitle,txtContent)
        val btn_ok = dialog.findViewById(R.id.btn_ok) as Button
        val btn_cancel = dialog.findViewById(R.id.btn_cancel) as Button
        btn_ok.setOnClickListener { dialog.dismiss() }
        btn_cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Each dialog gets a new detector and camera source; releasing the old source first leaves
     * only one holding the camera.
     */
    private fun initialiseDetectorsAndSources(dialog: Dialog,txtTitle:TextView,txtContent:TextView) {
        cameraSource?.release()
        barcodeDetector = BarcodeDetector.Builder(this)
            .setBarcodeFormats(Barcode.ALL_FORMATS)
            .build()
        // Requests a 1920x1080 preview with autofocus.
        cameraSource = CameraSource.Builder(this, barcodeDetector!!)
            .setRequestedPreviewSize(1920, 1080)
            .setAutoFocusEnabled(true)
            .build()
        surfaceView!!.holder.addCallback(object : SurfaceHolder.Callback {
            // The camera starts only once the surface exists and only with the CAMERA permission;
            // without it a permission request is made and nothing starts in this call.
            override fun surfaceCreated(holder: SurfaceHolder) {
                try {
                    if (ActivityCompat.checkSelfPermission(
                            this@AddInvoice,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        cameraSource!!.start(surfaceView!!.holder)
                    } else {
                        ActivityCompat.requestPermissions(
                            this@AddInvoice,
                            arrayOf(Manifest.permission.CAMERA),
                            REQUEST_CAMERA_PERMISSION
                        )
                    }
                } catch (e: IOException) {
                    // An IOException from starting the camera is only printed.
                    e.printStackTrace()
                }
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            // Stops the preview when the dialog's surface goes away, so the camera is not left
            // running after dismissal.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                cameraSource!!.stop()
            }
        })
        // Detections arrive off the main thread, so the work below is posted to the thread of
        // barcodeText, the UI thread.
        barcodeDetector!!.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {}
            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                    val barcodes = detections.detectedItems
                    // Only the first barcode found is used.
                    if (barcodes.size() != 0) {
                        barcodeText!!.post {
                            // displayValue is the decoded text of the barcode.
                            barcodeData = barcodes.valueAt(0)!!.displayValue
                            if (barcodes.toString() == null) {
                                Toast.makeText(this@AddInvoice, "Error", Toast.LENGTH_SHORT).show()
                            } else {
                                // checkAlreadyExist reports whether the code belongs to a stored
                                // product; the instance here is fetched from getInstance for this
                                // lookup.
                                val instance = DatabaseAccess.getInstance(this@AddInvoice)!!
                                instance.open()
                                val res = instance.checkAlreadyExist(barcodeData!!)
                                instance.close()
                                // A code already picked on this screen shows "Already Added" and
                                // keeps the dialog open. A known new code opens the item picker
                                // with the code and is remembered. An unknown code closes the
                                // dialog with "Product not Found".
                                if (!exist(
                                        barcodeData!!
                                    )
                                ) {
                                    if (res) {
                                        val intent = Intent(this@AddInvoice, ListItem::class.java)
                                        intent.putExtra("status", "selection")
                                        intent.putExtra("edit", "no")
                                        intent.putExtra("code", barcodeData!!)
                                        // The picker reports back through request 106, like a
                                        // manual item pick.
                                        startActivityForResult(intent, 106)
                                        // Recorded after the picker is launched, so a second scan
                                        // of the same code shows the notice instead.
                                        barcodelist.add(barcodeData!!)
                                        dialog.dismiss()
                                    } else {
                                        dialog.dismiss()
                                        Toast.makeText(
                                            this@AddInvoice,
                                            "Product not Found",
                                            Toast.LENGTH_SHORT
                                        )
                                            .show()
                                    }
                                } else {
                                    // The dialog stays open to show the notice.
                                    txtTitle.visibility=VISIBLE
                                    txtContent.visibility=VISIBLE
                                    txtTitle.text="Already Added"
                                    txtContent.text="This product already added for current client"
                                }
                            }
                            // A beep plays for each posted detection, whatever the lookup result;
                            // the player releases itself when it finishes.
                            val mp = MediaPlayer.create(this@AddInvoice, R.raw.barcode)
                            mp.setOnCompletionListener { it.release() }
                            mp.start()
                        }
                    }
            }
        })
    }

    /**
     * Linear, case-insensitive search of barcodelist: "abc123" matches a stored "ABC123". An empty
     * list gives false.
     */
    private fun exist(barcode_id: String): Boolean {
        for (i in barcodelist.indices) {
            val item = barcodelist[i]
            if (barcode_id.equals(item, ignoreCase =  true)) {
                return true
            }
        }
        return false
    }

    // Sets up the invoice header: loads the stored invoice when editing, otherwise prepares a new one
    fun invoiceUi(){
        // The number comes from the launching Intent and is assigned to the shared invoiceNo,
        // which every later load and update in edit mode uses.
        if (type.equals("edit")){
            invoiceNo= intent.getStringExtra("invoiceno").toString()
            binding.layoutinvoice.setOnClickListener {
                val intent = Intent(this,InvoiceInfo::class.java)
                intent.putExtra("type",type)
                intent.putExtra("invoiceno",binding.invoiceno.text.toString())
                startActivityForResult(intent,101)
            }
            databaseAccess!!.open()
            val list: ArrayList<Invoice> =
                databaseAccess!!.getInvoice(invoiceNo!!)
           // getInvoice must return at least one row, because list[0] is read without a size
           // check.
           binding.invoiceno.text=list[0].invoiceid
            binding.createdDate.text=list[0].createddate
            // The due term comes from the saved preference, not from the row: "None" hides the due
            // date, and any other value shows the stored one.
            val dueTerm = SelectedDueTerm.read("dueterms","5")
            Log.e("Due Date",dueTerm!!)
            if (dueTerm.equals("Due on receipt")){
                binding.dueDate.text=list[0].duedate
            }
            else if (dueTerm.equals("None")){
                binding.dueDate.visibility=GONE
            }
            else{
                binding.dueDate.text=list[0].duedate
            }
            // "PO #" marks an invoice without a purchase order, so that row is hidden.
            if (list[0].purchaseorder.equals("PO #")){
                binding.postLayout.visibility=GONE
                binding.purchaseorder.visibility=GONE
            }else{
                binding.purchaseorder.visibility=VISIBLE
                binding.postLayout.visibility= VISIBLE
                binding.purchaseorder.text = ""+list[0].purchaseorder
            }
            databaseAccess!!.close()
        }else{
            // Both modes open InvoiceInfo with request 101 and pass the number shown.
            binding.layoutinvoice.setOnClickListener {
                val intent = Intent(this,InvoiceInfo::class.java)
                intent.putExtra("type",type)
                intent.putExtra("invoiceno",binding.invoiceno.text.toString())
                startActivityForResult(intent,101)
            }
            // The default "5" is a day count.
            duetermsGloabl= SelectedDueTerm.read("dueterms","5")
            databaseAccess!!.open()
            // The next number comes from the database and is copied into invoiceNo for every later
            // save.
            binding.invoiceno.text = "" + databaseAccess!!.getInvoiceno()
            databaseAccess!!.close()
            invoiceNo=binding.invoiceno.text.toString()

            val c = Calendar.getInstance()
            // The created date uses the saved pattern, "dd/MM/yyyy" by default.
            val dfFormat = SelectedDate.read("date","dd/MM/yyyy")
            val df = SimpleDateFormat(dfFormat)
            val formattedDate = df.format(c.time)
            binding.createdDate.text=formattedDate
            val dueTerm = SelectedDueTerm.read("dueterms","5")
            // The comparisons are case-sensitive; only the exact words match.
            if (dueTerm.equals("Due on receipt",ignoreCase = false)){
                binding.dueDate.text=formattedDate
            }
            else if (dueTerm.equals("None",ignoreCase = false)){
                binding.dueDate.visibility=GONE
            }
            else{
               // Any other term is read as a day count and added to today, so a term of "5" puts
               // the due date five days ahead. A term that is not a whole number makes toInt
               // throw.
               val cal = Calendar.getInstance()
                val number = SelectedDueTerm.read("dueterms","5")
                cal.add(Calendar.DATE, number!!.toInt())
                val duedate =  df.format(cal.time)
                binding.dueDate.text=duedate
            }

        }
    }

    /**
     * Both modes send Template2 to request 102 and CustomTemplate to request 103; edit mode also
     * reads the stored template id so an update keeps it.
     */
    fun invoiceDesign(){
        if (type.equals("edit")){
            binding.templates.setOnClickListener{
                val intent = Intent(this,Template2::class.java)
                intent.putExtra("type",type)
                intent.putExtra("invoiceno",binding.invoiceno.text.toString())
                startActivityForResult(intent,102)
            }
            binding.customdesign.setOnClickListener {
                val intent = Intent(this,CustomTemplate::class.java)
                intent.putExtra("type",type)
                intent.putExtra("invoiceno",binding.invoiceno.text.toString())
                startActivityForResult(intent,103)
            }
            //get selected template
            databaseAccess!!.open()
            val list: ArrayList<Invoice> =
                databaseAccess!!.getInvoice(invoiceNo!!)
            // The stored template id must be present.
            templateifGlobal = list[0].templateid!!
            binding.selecttemp.text ="Saving Selected for Invoice"
            databaseAccess!!.close()
        }else{
            databaseAccess!!.open()
            databaseAccess!!.close()
            binding.templates.setOnClickListener{
                val intent = Intent(this,Template2::class.java)
                intent.putExtra("type",type)
                intent.putExtra("invoiceno",binding.invoiceno.text.toString())
                startActivityForResult(intent,102)
            }
            binding.customdesign.setOnClickListener {
                val intent = Intent(this,CustomTemplate::class.java)
                intent.putExtra("type",type)
                intent.putExtra("invoiceno",binding.invoiceno.text.toString())
                startActivityForResult(intent,103)
            }

        }
    }

    // ================================================================== //
    //  UI
    // ================================================================== //

    fun fromtoInvoice() {
        // Edit mode shows the business and client stored in the invoice row. A new invoice starts
        // from those saved in the SelectedBusiness and SelectedClient preferences and records
        // their ids. Both modes open list screens with requests 104 and 105.
        if (type == "edit") {
            binding.from.setOnClickListener {
                val intent = Intent(this@AddInvoice, ListBusiness::class.java)
                intent.putExtra("status", "selection")
                startActivityForResult(intent, 104)
            }
            binding.billto.setOnClickListener {
                val intent = Intent(this@AddInvoice, ListClient::class.java)
                intent.putExtra("status", "selection")
                startActivityForResult(intent, 105)
            }
            databaseAccess!!.open()
            // The business and client ids come from the stored invoice.
            val invoiceList: ArrayList<Invoice> = databaseAccess!!.getInvoice(invoiceNo!!)!!
            val selectedBusiness: ArrayList<Business> = databaseAccess!!.getSelectedBusiness(invoiceList[0].businessid)!!
            // Each party shows as three lines: name, first address line, second address line. With
            // no match the label keeps its existing text.
            if (selectedBusiness.size > 0) {
                binding.frombusinesstxt.text = selectedBusiness[0].name + "\n" +
                        selectedBusiness[0].address1 + "\n" + selectedBusiness[0].address2
            }
            val selectedClient: ArrayList<Clients>? = databaseAccess!!.getSelectedClient(invoiceList[0].clientid)
            databaseAccess!!.close()
            if (selectedClient!!.size > 0) {
                binding.clienttxt.text = selectedClient[0].name + "\n" +
                        selectedClient[0].address1 + "\n" + selectedClient[0].address2
            }
            databaseAccess!!.close()
        } else {
            SelectedBusiness.init(this)
            // Default "1" is used when no business has been selected before.
            val selectedBusiness = SelectedBusiness.read("business", "1")
            databaseAccess!!.open()
            val selectedBusinessList: ArrayList<Business>? = databaseAccess!!.getSelectedBusiness(selectedBusiness!!)
            databaseAccess!!.close()
            // businessidGlobal changes only when the id matches a stored business.
            if (selectedBusinessList!!.size > 0) {
                businessidGlobal = selectedBusinessList[0].id
                binding.frombusinesstxt.text = selectedBusinessList[0].name + "\n" +
                        selectedBusinessList[0].address1 + "\n" + selectedBusinessList[0].address2
            }
            // The client is handled like the business, with "1" as its default id.
            SelectedClient.init(this)
            val selectedClientList1 = SelectedClient.read("clients", "1")
            databaseAccess!!.open()
            val selectedClientList: ArrayList<Clients>? = databaseAccess!!.getSelectedClient(selectedClientList1!!)
            databaseAccess!!.close()
            if (selectedClientList!!.size > 0) {
                clientGlobal = selectedClientList[0].id
                binding.clienttxt.text = selectedClientList[0].name + "\n" +
                        selectedClientList[0].address1 + "\n" + selectedClientList[0].address2
            }
            binding.from.setOnClickListener {
                val intent = Intent(this@AddInvoice, ListBusiness::class.java)
                intent.putExtra("status", "selection")
                startActivityForResult(intent, 104)
            }
            binding.billto.setOnClickListener {
                val intent = Intent(this@AddInvoice, ListClient::class.java)
                intent.putExtra("status", "selection")
                startActivityForResult(intent, 105)
            }
        }
    }

    /**
     * Refreshes the item list after a row is taken out, then re-runs the money chain: subtotal,
     * discountUpdate, taxUpdate, totalInvoiceAmount. In edit mode pos is not used and the list is
     * reloaded from the stored invoice; for a new invoice the row at pos is removed from memory.
     */
    fun updateItems(pos: Int) {

        if (type == "edit") {
            databaseAccess!!.open()
            // Rows are reloaded, so the list shows what is stored, not what was in memory.
            val invoicelist: ArrayList<Invoice> = databaseAccess!!.getInvoice(invoiceNo!!)!!
            invoiceitemList = invoicelist[0].invocieItemArrayList
            databaseAccess!!.close()

            // A new adapter is made each time rather than notifying the old one.
            adapterInvoiceItem = AdapterInvoiceItem(invoiceitemList, this, "edit")
            binding.itemrecyclerview.adapter = adapterInvoiceItem

            // The subtotal is the plain sum of item totals: 120.5 + 79.5 = 200.0, shown as "200.0
            // " plus the symbol. Both branches below set the same value.
            var subTotal = 0.0
            for (inti in 0 until invoiceitemList.size) {
                subTotal += invoiceitemList[inti].total
            }

            if (subTotal == 0.0) {
                // In edit mode the symbol comes from the stored row; a new invoice uses the saved
                // currency preference.
                binding.subtotalamount.text = "0.0 " + invoicelist[0].currencysymbols
                subTotalsGlobal = subTotal
            } else {
                binding.subtotalamount.text = subTotal.toString() + " " + invoicelist[0].currencysymbols
                subTotalsGlobal = subTotal
            }
            binding.itemcount.text = "Item(" + invoiceitemList.size + ")"

            // Order matters: the discount needs the new subtotal, the tax needs the new
            // afterdiscountamount, and the total parses both labels.
            discountUpdate()
            taxUpdate()
            totalInvoiceAmount()
        } else {
            // pos must be a valid index of the list.
            invoiceitemList.removeAt(pos)
            adapterInvoiceItem = AdapterInvoiceItem(invoiceitemList, this, "add")
            binding.itemrecyclerview.adapter = adapterInvoiceItem

            var subTotal = 0.0
            for (inti in 0 until invoiceitemList.size) {
                subTotal += invoiceitemList[inti].total
            }

            if (subTotal == 0.0) {
                binding.subtotalamount.text = "0.0 " + SelectedCurrency.read("currency", "$")
                subTotalsGlobal = subTotal
            } else {
                binding.subtotalamount.text = subTotal.toString() + " " + SelectedCurrency.read("currency", "$")
                subTotalsGlobal = subTotal
            }
            binding.itemcount.text = "Item(" + invoiceitemList.size + ")"

            discountUpdate()
            taxUpdate()
            totalInvoiceAmount()
        }
    }

    /**
     * Sets up the item list and its Add button; the "edit" extra tells ListItem whether the pick
     * belongs to a stored invoice. The picked item comes back through request 106.
     */
    fun itemadd() {
        if (type == "edit") {
            databaseAccess!!.open()
            val invoicelist: ArrayList<Invoice> = databaseAccess!!.getInvoice(invoiceNo!!)!!
            invoiceitemList = invoicelist[0].invocieItemArrayList
            databaseAccess!!.close()

            binding.itemcount.text = "Item(" + invoiceitemList.size + ")"
            // The item list uses a vertical LinearLayoutManager.
            binding.itemrecyclerview.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(this)
            binding.itemrecyclerview.layoutManager = layoutManager
            adapterInvoiceItem = AdapterInvoiceItem(invoiceitemList, this, "edit")
            binding.itemrecyclerview.adapter = adapterInvoiceItem

            binding.additem.setOnClickListener {
                val intent = Intent(this@AddInvoice, ListItem::class.java)
                intent.putExtra("status", "selection")
                intent.putExtra("edit", "yes")
                startActivityForResult(intent, 106)
            }

            // Placeholder text; subtotalofItem, called next from onCreate, writes the real
            // subtotal.
            binding.subtotalamount.text = "0"
        } else {
            binding.itemcount.text = "Item(" + invoiceitemList.size + ")"
            binding.itemrecyclerview.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(this)
            binding.itemrecyclerview.layoutManager = layoutManager
            adapterInvoiceItem = AdapterInvoiceItem(invoiceitemList, this, "add")
            binding.itemrecyclerview.adapter = adapterInvoiceItem

            binding.additem.setOnClickListener {
                val intent = Intent(this@AddInvoice, ListItem::class.java)
                intent.putExtra("status", "selection")
                intent.putExtra("edit", "no")
                startActivityForResult(intent, 106)
            }

            binding.subtotalamount.text = "0"
        }
    }

    /**
     * Opens AddInvoiceItem with every field of the row at position so it can be edited; "update"
     * tells it whether the invoice is already stored. The result returns through request 107 with
     * the same position.
     */
    fun updateItem(position: Int) {
        val intent = Intent(this@AddInvoice, AddInvoiceItem::class.java)
        if (type == "edit") {
            intent.putExtra("update", "update")
        } else {
            intent.putExtra("update", "noupdate")
        }
        intent.putExtra("status", "edit")
        intent.putExtra("position", position)
        intent.putExtra("id", invoiceitemList[position].id)
        intent.putExtra("invoiceno", invoiceitemList[position].invoiceno)
        intent.putExtra("name", invoiceitemList[position].itemname)
        // Every value is sent as a String; the receiver reads them with getStringExtra.
        intent.putExtra("price", "" + invoiceitemList[position].itemprice)
        intent.putExtra("quantity", invoiceitemList[position].itemquantity)
        intent.putExtra("unit", invoiceitemList[position].unitmeasure)
        intent.putExtra("discount", invoiceitemList[position].discount)
        intent.putExtra("discounttype", invoiceitemList[position].discounttype)
        intent.putExtra("taxrate", invoiceitemList[position].taxrate)
        intent.putExtra("description", invoiceitemList[position].itemdesc)
        intent.putExtra("total", invoiceitemList[position].total.toString())
        startActivityForResult(intent, 107)
    }

    /**
     * Sums the item totals into subTotalsGlobal and shows the sum with the currency symbol, taken
     * from the stored row in edit mode or from the preference otherwise. An empty list gives 0.0.
     */
    fun subtotalofItem() {
        if (type == "edit") {
            databaseAccess!!.open()
            databaseAccess!!.open()
            val invoicelist: ArrayList<Invoice> = databaseAccess!!.getInvoice(invoiceNo!!)!!

            var subTotal = 0.0
            for (inti in 0 until invoiceitemList.size) {
                subTotal += invoiceitemList[inti].total
            }

            if (subTotal == 0.0) {
                binding.subtotalamount.text = "0.0 " + invoicelist[0].currencysymbols
                subTotalsGlobal = subTotal
            } else {
                binding.subtotalamount.text = subTotal.toString() + " " + invoicelist[0].currencysymbols
                subTotalsGlobal = subTotal
            }
            databaseAccess!!.close()
        } else {
            var subTotal = 0.0
            for (inti in 0 until invoiceitemList.size) {
                subTotal += invoiceitemList[inti].total
            }

            if (subTotal == 0.0) {
                binding.subtotalamount.text = "0.0 " + SelectedCurrency.read("currency", "$")
                subTotalsGlobal = subTotal
            } else {
                binding.subtotalamount.text = subTotal.toString() + " " + SelectedCurrency.read("currency", "$")
                subTotalsGlobal = subTotal
            }
        }
    }

    /**
     * Fills the discount row and wires its dialog. The percentage case keeps the remainder and
     * shows the part taken off: a subtotal of 200 with 10 gives discount = (100 - 10) * 200 / 100
     * = 180, so the label shows "- 20" and afterdiscountamount is 180. The flat case with 30 gives
     * discount = 170, the label "- 30" and afterdiscountamount 170.
     */
    fun allInvoicediscount() {
        if (type == "edit") {
            // The spinner needs these two entries in this order, because selection index 0 means
            // percentage and 1 means flat.
            discountlist.add("Percentage")
            discountlist.add("Flat Amount")
            databaseAccess!!.open()
            val data: ArrayList<Invoice> = databaseAccess!!.getInvoice(invoiceNo!!)!!
            discounttypetxt = data[0].discounttype
            // The stored value fills both the saved copy and the working copy.
            discountdoublevalues = data[0].discountvalue.toDouble()
            discountValues = data[0].discountvalue.toDouble()
            discountStatus = true
            if (discounttypetxt == "Percentage") {
                binding.discountvalue.text =
                    "Percentage ( " + data[0].discountvalue + " %)"

                // Relies on subtotalofItem having run first, since subTotalsGlobal feeds this
                // arithmetic.
                val subTotals = subTotalsGlobal
                val discount: Double = ((100 - data[0].discountvalue.toDouble()) * subTotals) / 100
                val df = DecimalFormat("#.##")
                val symbols = DecimalFormatSymbols()
                symbols.decimalSeparator = '.'
                df.decimalFormatSymbols = symbols
                val discountval = df.format(subTotals - discount).toDouble()
                // afterdiscountamount keeps the remainder, the base that the tax computations use.
                afterdiscountamount = df.format(discount).toDouble()
                binding.amountdicount.text =
                    "- " + df.format(discountval) + " " + data[0].currencysymbols
            } else {
                binding.discountvalue.text =
                    "Flat Amount ( " + data[0].discountvalue + " )"
                val subTotals = subTotalsGlobal
                val discount: Double = (subTotals - data[0].discountvalue.toDouble())
                val df = DecimalFormat("#.##")
                val symbols = DecimalFormatSymbols()
                symbols.decimalSeparator = '.'
                df.decimalFormatSymbols = symbols
                val discountval = df.format(discount).toDouble()
                afterdiscountamount = df.format(discountval).toDouble()
                binding.amountdicount.text =
                    "- " + df.format(subTotals - discountval) + " " + data[0].currencysymbols
            }

            // Recomputes the total, which in edit mode also writes it to the row.
            totalInvoiceAmount()
            databaseAccess!!.close()
            // The dialog is built anew on each tap.
            binding.discountlayout.setOnClickListener {
                val dialog = Dialog(this)
                dialog.setContentView(R.layout.dialogdiscount)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(true)
                val add: AppCompatButton =
                    dialog.findViewById(R.id.add) as AppCompatButton
                val cancel: AppCompatButton =
                    dialog.findViewById(R.id.cancel) as AppCompatButton
                val spinnerList: Spinner = dialog.findViewById(R.id.discounttype) as Spinner
                val discountvalue: EditText = dialog.findViewById(R.id.discount) as EditText
                // Create an ArrayAdapter from the discount types with a default spinner layout
                val spinnerArrayAdapter = ArrayAdapter(
                    this,
                    android.R.layout.simple_spinner_item, discountlist
                )
                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinnerList.adapter = spinnerArrayAdapter
                // A reopened dialog shows the last value and type.
                if (discountStatus) {
                    discountvalue.setText("$discountValues")
                    if (discounttypetxt == "Percentage") {
                        spinnerList.setSelection(0)
                    } else {
                        spinnerList.setSelection(1)
                    }
                }
                // The listener only records the choice; nothing is recalculated until Add is
                // pressed.
                spinnerList.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(p0: AdapterView<*>?) {
                        discounttypetxt = "Percentage"
                    }

                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        val items = parent.getItemAtPosition(position)
                        // getItemAtPosition returns the list string, so equals compares text.
                        if (items.equals("Percentage")) {
                            discounttypetxt = "Percentage"
                        } else {
                            discounttypetxt = "Flat Amount"
                        }
                    }
                }

                // The row is read fresh on each press, so the currency symbol and the stored tax
                // rate are current.
                add.setOnClickListener {
                    databaseAccess.open()
                    val latest: ArrayList<Invoice> = databaseAccess.getInvoice(invoiceNo!!)!!
                    databaseAccess.close()
                    applyDiscountFromDialog(
                        dialog,
                        this,
                        discountvalue,
                        latest,
                        it
                    )
                }
                cancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            }

        } else {


            // A new invoice starts as a percentage discount with value 0 until the dialog sets
            // one.
            discountlist.add("Percentage")
            discountlist.add("Flat Amount")
            discounttypetxt = "Percentage"
            binding.discountlayout.setOnClickListener {
                val dialog = Dialog(this)
                dialog.setContentView(R.layout.dialogdiscount)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(true)

                val add: AppCompatButton =
                    dialog.findViewById(R.id.add) as AppCompatButton
                val cancel: AppCompatButton =
                    dialog.findViewById(R.id.cancel) as AppCompatButton
                val spinnerlist: Spinner = dialog.findViewById(R.id.discounttype) as Spinner
                val discountvalue: EditText = dialog.findViewById(R.id.discount) as EditText
                val spArrayAdapter = ArrayAdapter(
                    this,
                    android.R.layout.simple_spinner_item, discountlist
                )
                spArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinnerlist.adapter = spArrayAdapter
                if (discountStatus) {
                    discountvalue.setText("" + discountValues)
                    if (discounttypetxt == "Percentage") {
                        spinnerlist.setSelection(0)
                    } else {
                        spinnerlist.setSelection(1)
                    }
                }

                spinnerlist.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(p0: AdapterView<*>?) {
                        discounttypetxt = "Percentage"
                    }

                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        val items = parent.getItemAtPosition(position)
                        if (items.equals("Percentage")) {
                            discounttypetxt = "Percentage"
                        } else {
                            discounttypetxt = "Flat Amount"
                        }
                    }
                }


                // Unlike the edit path, this only updates the screen. Nothing is written to the
                // database; the tax row is recomputed from the new discount.
                add.setOnClickListener {
                    discountdoublevalues = discountvalue.text.toString().toDouble()
                    discountValues = discountvalue.text.toString().toDouble()
                    discountStatus = true

                    // Same arithmetic as the edit path, with the currency symbol taken from the
                    // preference.
                    if (discounttypetxt == "Percentage") {
                        binding.discountvalue.text = "Percentage ( " + discountvalue.text + " %)"

                        val subTotals = subTotalsGlobal
                        val discount: Double =
                            ((100 - discountvalue.text.toString().toDouble()) * subTotals) / 100
                        val df = DecimalFormat("#.##")
                        val symbols = DecimalFormatSymbols()
                        symbols.decimalSeparator = '.'
                        df.decimalFormatSymbols = symbols
                        val discountval = df.format(subTotals - discount).toDouble()
                        afterdiscountamount = df.format(discount).toDouble()
                        binding.amountdicount.text =
                            "- " + df.format(discountval) + " " + SelectedCurrency.read(
                                "currency",
                                "$"
                            )
                    } else {
                        binding.discountvalue.text =
                            "Flat Amount ( " + discountvalue.text + " )"
                        val subTotals = subTotalsGlobal
                        val discount: Double = (subTotals - discountvalue.text.toString()
                            .toDouble())
                        val df = DecimalFormat("#.##")
                        val symbols = DecimalFormatSymbols()
                        symbols.decimalSeparator = '.'
                        df.decimalFormatSymbols = symbols
                        val discountval = df.format(discount).toDouble()
                        afterdiscountamount = df.format(discountval).toDouble()
                        binding.amountdicount.text =
                            "- " + df.format(subTotals - discountval) + " " + SelectedCurrency.read(
                                "currency",
                                "$"
                            )
                    }

                    // taxUpdate reads the afterdiscountamount set just above, then the total is
                    // recomputed; this order keeps the tax on the new discounted amount.
                    taxUpdate()
                    totalInvoiceAmount()
                    dialog.dismiss()
                }

                cancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            }

        }
    }

    // Applies the discount entered in the dialog, saves it and recomputes the tax
    // on the discounted amount.
    private fun applyDiscountFromDialog(
        dialog: Dialog,
        invoice: AddInvoice,
        discountvalue: EditText,
        data: ArrayList<Invoice>,
        view: View?
    ) {
        // invoice is the activity itself, so these writes change the same fields the rest of the
        // screen reads.
        invoice.discountdoublevalues = discountvalue.text.toString().toDouble()
        invoice.discountValues = discountvalue.text.toString().toDouble()
        invoice.discountStatus = true

        // Same arithmetic as allInvoicediscount; the symbol comes from the row in data.
        if (invoice.discounttypetxt == "Percentage") {
            invoice.binding.discountvalue.text = "Percentage ( " + discountvalue.text + " %)"

            val subTotals = invoice.subTotalsGlobal
            val discount: Double =
                ((100 - discountvalue.text.toString().toDouble()) * subTotals) / 100
            val df = DecimalFormat("#.##")
            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = '.'
            df.decimalFormatSymbols = symbols
            val discountval = df.format(subTotals - discount).toDouble()
            invoice.afterdiscountamount = df.format(discount).toDouble()
            invoice.binding.amountdicount.text =
                "- " + df.format(discountval) + " " + data[0].currencysymbols
        } else {
            invoice.binding.discountvalue.text =
                "Flat Amount ( " + discountvalue.text + " )"
            val subTotals = invoice.subTotalsGlobal
            val discount: Double = (subTotals - discountvalue.text.toString().toDouble())
            val df = DecimalFormat("#.##")
            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = '.'
            df.decimalFormatSymbols = symbols
            val discountval = df.format(discount).toDouble()
            invoice.afterdiscountamount = df.format(discountval).toDouble()
            invoice.binding.amountdicount.text =
                "- " + df.format(subTotals - discountval) + " " + data[0].currencysymbols
        }

        // Writes the discount label, type and value under the "discount" update.
        invoice.databaseAccess!!.open()
        val mapsdiscount: HashMap<String, String> = HashMap()
        // The row is keyed by the shared invoiceNo, not by a value in data.
        mapsdiscount["invoiceno"] = invoiceNo!!
        mapsdiscount["discount"] = invoice.binding.amountdicount.text.toString()
        mapsdiscount["discounttype"] = "" + invoice.discounttypetxt!!
        mapsdiscount["discountvalue"] = "" + invoice.discountdoublevalues
        invoice.databaseAccess!!.updateInvoice("discount", mapsdiscount)
        invoice.databaseAccess!!.close()

        // The tax is computed on the amount left after the discount: with 180 left and a 5 percent
        // rate, discount = (100 - 5) * 180 / 100 = 171, and the tax shown is 180 - 171 = 9.
        val aftertaxamount = invoice.afterdiscountamount
        // The rate comes from the invoice row read when the discount was applied.
        invoice.taxValues = data[0].tax.toDouble()

        val subTotals = aftertaxamount
        val discount: Double = ((100 - invoice.taxValues) * subTotals) / 100
        val df = DecimalFormat("#.##")
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = '.'
        df.decimalFormatSymbols = symbols
        val discountval = df.format(subTotals - discount).toDouble()
        invoice.binding.taxamount.text =
            "+ " + df.format(discountval) + " " + data[0].currencysymbols

        // The "tax1" update stores only the tax label; the stored rate and name stay as they are.
        val maps1: HashMap<String, String> = HashMap()
        maps1["invoiceno"] = invoiceNo!!
        maps1["taxvalue"] = "" + invoice.binding.taxamount.text
        invoice.databaseAccess!!.open()
        invoice.databaseAccess!!.updateInvoice("tax1", maps1)
        invoice.databaseAccess!!.close()

        // Recomputes the grand total and, in edit mode, stores it.
        invoice.totalInvoiceAmount()
        dialog.dismiss()
    }

    /**
     * Edit mode loads the stored tax name, rate and amount label. Both modes open ListTax with
     * request 108, whose result recomputes the tax; a new invoice keeps a rate of 0 until then.
     */
    fun allInvoicetax() {
        if (type == "edit") {
            databaseAccess!!.open()
            val data: ArrayList<Invoice> = databaseAccess!!.getInvoice(invoiceNo!!)!!
            // A stored name "GST" with rate "5.0" shows as "GST 5.0 %".
            binding.txttype.text = data[0].taxtype + " " + data[0].tax + " " + "%"
            binding.taxamount.text = "" + data[0].taxvalue
            // taxValues drives the arithmetic; taxexvalues and taxnameGlobal are the values that
            // get saved.
            taxValues = data[0].tax.toDouble()
            taxnameGlobal = data[0].taxtype
            taxexvalues = data[0].tax.toDouble()
            databaseAccess!!.close()

            binding.taxinfo.setOnClickListener {
                val intent = Intent(this, ListTax::class.java)
                intent.putExtra("status", "selection")
                startActivityForResult(intent, 108)
            }
        } else {


            binding.taxinfo.setOnClickListener {
                val intent = Intent(this, ListTax::class.java)
                intent.putExtra("status", "selection")
                startActivityForResult(intent, 108)
            }
        }
    }

    /**
     * Edit mode seeds shipmentValues and the label from the row and saves each new amount under
     * "shipping". A new invoice only updates the label and shipmentValues. In both modes the total
     * is recomputed after an entry.
     */
    fun shippingCharges(){
        if (type.equals("edit")){
            databaseAccess!!.open()
            var  invoiceinfomodel = databaseAccess!!.getInvoice(AddInvoice.invoiceNo!!)!!
            databaseAccess!!.close()

            // The stored text carries the symbol: "15.0 $" minus " $" leaves "15.0".
            shipmentValues = invoiceinfomodel.get(0).shippingcharge.toString()
                .replace(" "+invoiceinfomodel.get(0).currencysymbols,"").toDouble()
            val shippingcharge = invoiceinfomodel.get(0).shippingcharge
            // The shipping label shows the stored text, symbol included.
            binding.shippingprice.setText(shippingcharge)

            binding.shipping.setOnClickListener {

                databaseAccess!!.open()
                // The row is read again each time the dialog opens, so the prefilled amount is the
                // last one saved.
                var  invoiceinfomodel = databaseAccess!!.getInvoice(AddInvoice.invoiceNo!!)!!
                databaseAccess!!.close()
                val dialog = Dialog(this)
                dialog.setContentView(R.layout.dialogshipping)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(true)
                val add: AppCompatButton = dialog.findViewById(R.id.add)
                val cancel: AppCompatButton = dialog.findViewById(R.id.cancel)
                val shippingamount: EditText = dialog.findViewById(R.id.shippingamount)
                val shippingCharges = invoiceinfomodel.get(0).shippingcharge
                var shippingCharges_without_symobols = shippingCharges.toString().replace(" "+invoiceinfomodel.get(0).currencysymbols,"")
                Log.e("khhhhh",shippingCharges_without_symobols)
                shippingamount.setText(shippingCharges_without_symobols)

                add.setOnClickListener {

                    shipmentValues = shippingamount.text.toString().toDouble()
                    binding.shippingprice.setText(shippingamount.text.toString()+" "+invoiceinfomodel.get(0).currencysymbols)
                    // The total is recomputed from the label just set, so the label must be
                    // written first.
                    totalInvoiceAmount()

                    // Saved under "shipping" as the label text, symbol included.
                    val shippingdetailmap: HashMap<String, String> = HashMap()
                    shippingdetailmap["invoiceno"] = AddInvoice.invoiceNo!!
                    shippingdetailmap["shippingcharge"] = binding.shippingprice.text.toString()
                    databaseAccess!!.open()
                    databaseAccess!!.updateInvoice("shipping", shippingdetailmap)
                    databaseAccess!!.close()

                    var shippingCharges_without_symobols2 = invoiceinfomodel.get(0).shippingcharge.toString().replace(" "+invoiceinfomodel.get(0).currencysymbols,"")
                    Log.e("khhhwwwhh",shippingCharges_without_symobols2)
                    shippingamount.setText(shippingCharges_without_symobols2)

                    dialog.dismiss()

                }
                cancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            }

        }
        else{
            // A new invoice stores nothing here; the label is saved with the rest of the invoice.
            binding.shipping.setOnClickListener {

                val dialog = Dialog(this)
                dialog.setContentView(R.layout.dialogshipping)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(true)
                val add: AppCompatButton = dialog.findViewById(R.id.add)
                val cancel: AppCompatButton = dialog.findViewById(R.id.cancel)
                val shippingamount: EditText = dialog.findViewById(R.id.shippingamount)

                add.setOnClickListener {

                    shipmentValues = shippingamount.text.toString().toDouble()
                    binding.shippingprice.setText(shippingamount.text.toString()+" "+SelectedCurrency.read("currency","$"))
                    totalInvoiceAmount()

                    dialog.dismiss()

                }
                cancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            }
        }
    }

    fun totalInvoiceAmount() {

        if (type.equals("edit")){

            // The database stays open until the amount is written at the end.
            databaseAccess!!.open()
            var  invoiceinfomodel = databaseAccess!!.getInvoice(AddInvoice.invoiceNo!!)!!


            // Strips the symbol, then the leading "- ": "- 20 $" becomes "20".
            val replace =
                binding.amountdicount.text.toString().replace(" "+invoiceinfomodel.get(0).currencysymbols, "")
            var discount_without_symobols = replace.replace("- ", "")
            Log.e("khan",discount_without_symobols)


            val discount = discount_without_symobols.toDouble()
            var replace1 =
                binding.taxamount.text.toString().replace(" "+invoiceinfomodel.get(0).currencysymbols, "")

            var discount_without_symobols2 = replace1.replace("+ ", "")
            var discount_without_symobols3 = discount_without_symobols2.replace(" "+invoiceinfomodel.get(0).currencysymbols, "")

            val taxdiscount = discount_without_symobols3.toDouble()

            // The shipping label has no sign, only the symbol.
            var shippingvaldiscount = binding.shippingprice.text.toString().replace(" "+invoiceinfomodel.get(0).currencysymbols, "")
            var discount_without_symobols4 = shippingvaldiscount.replace(" "+ invoiceinfomodel.get(0).currencysymbols,"")

            val shippingdiscount = discount_without_symobols4.toDouble()

            val totalpricewithoutsymbols=  subTotalsGlobal - discount + taxdiscount + shippingdiscount



            // Stored as text; Double.toString gives "204.0" for the example above.
            totalAmountGlobal = totalpricewithoutsymbols.toString()

            binding.totalvalue.setText(""+totalpricewithoutsymbols .toString()+" "+invoiceinfomodel.get(0).currencysymbols)

            val totalpricemap: HashMap<String, String> = HashMap()
            totalpricemap["invoiceno"] = AddInvoice.invoiceNo!!
            totalpricemap["total"] = totalAmountGlobal
            // Saved under "amount" while the database is still open from the start of this branch.
            databaseAccess!!.updateInvoice("amount", totalpricemap)
            databaseAccess!!.close()

        }
        else{


            // Same parsing for a new invoice, with the symbol from the currency preference;
            // nothing is stored.
            val discount =
                binding.amountdicount.text.toString().replace(" "+SelectedCurrency.read("currency", "$"), "").replace("- ","").toDouble()
            val taxdiscount = binding.taxamount.text.toString().replace(" "+SelectedCurrency.read("currency", "$"), "").replace("+ ","").toDouble()
            val shippingdiscount = binding.shippingprice.text.toString().replace(" "+SelectedCurrency.read("currency", "$"),"").toDouble()
            totalAmountGlobal = ""+(subTotalsGlobal - discount + taxdiscount + shippingdiscount)
            binding.totalvalue.setText(""+(subTotalsGlobal - discount + taxdiscount + shippingdiscount) +" "+SelectedCurrency.read("currency","$"))

        }
    }

    /**
     * Dispatches on the request code of the screen that returned: a chain of checks for 101 to
     * 112, then a separate block for attachments (1111 camera, 2222 gallery) that needs RESULT_OK.
     * Results that change money values re-run the discount, tax and total updates, and edit mode
     * also writes each change to the stored invoice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 101: header fields from InvoiceInfo.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                val invoiceno = data!!.getStringExtra("invoiceno")
                val createdate = data!!.getStringExtra("createdate")
                val dueterm = data!!.getStringExtra("dueterms")
                val duedate = data!!.getStringExtra("duedate")
                val purchaseorder = data!!.getStringExtra("purchaseorder")
                // A new invoice, its items and its attachments are saved under the number returned.
                if (type != "edit") {
                    invoiceNo = invoiceno
                    for (i in 0 until invoiceitemList.size) invoiceitemList[i].invoiceno = invoiceno!!
                }

                // "15 Days" becomes "15"; words such as "None" pass through unchanged.
                duetermsGloabl = dueterm!!.replace(" Days", "");
                binding.invoiceno.text = invoiceno
                binding.createdDate.text = createdate

                // An empty due date hides the field, as an empty purchase order does below.
                if (duedate == "") {
                    binding.dueDate.visibility = View.GONE
                } else {
                    binding.dueDate.visibility = View.VISIBLE
                    binding.dueDate.text = duedate
                }

                if (purchaseorder == "") {
                    binding.postLayout.visibility = View.GONE
                    binding.purchaseorder.visibility = View.GONE
                } else {
                    binding.purchaseorder.visibility = View.VISIBLE
                    binding.postLayout.visibility = View.VISIBLE
                    binding.purchaseorder.text = "" + purchaseorder
                }
            }
        } else if (requestCode == 102) {

            if (resultCode == RESULT_OK) {
                // 102: the template id arrives as the "position" string.
                val position = data!!.getStringExtra("position")
                templateifGlobal = position!!
                binding.selecttemp.text = "Template is Selected"
            }
        } else if (requestCode == 103) {

            if (resultCode == RESULT_OK) {
                val position = data!!.getStringExtra("position")
                // 103: only the label changes; templateifGlobal stays as it was.
                binding.selecttemp.text = "Custom Saving Selected for Invoice"

            }
        } else if (requestCode == 104) {
            // 104: the chosen id is read from the SelectedBusiness preference, not from the
            // returned Intent, and is written to the invoice row in both modes.
            if (resultCode == RESULT_OK) {
                SelectedBusiness.init(this)
                val busines_id: String? = SelectedBusiness.read("business", "1")

                // Update Business Information
                databaseAccess.open()

                val invoice_data: HashMap<String, String> = HashMap()
                invoice_data["invoiceno"] = invoiceNo!!
                invoice_data["businessid"] = busines_id!!
                databaseAccess.updateInvoice("business", invoice_data)

                val business_list = databaseAccess.getSelectedBusiness(busines_id)
                databaseAccess.close()

                // Show Data into Biz Area
                if (business_list!!.size > 0) {

                    // The field is updated only when the business exists.
                    businessidGlobal = business_list.get(0).id

                    val business_full_des: String = (business_list.get(0).name) + "\n" + business_list.get(0).address1 + "\n" + business_list.get(0).address2

                    binding.frombusinesstxt.text = business_full_des;

                }
            }

        } else if (requestCode == 105) {
            // 105: same as 104 for the client, through the SelectedClient preference and the
            // "client" update.
            if (resultCode == RESULT_OK) {
                SelectedClient.init(this)
                val client_id: String? = SelectedClient.read("clients", "1")

                // Update Client Information
                databaseAccess.open()

                val invoice_data: HashMap<String, String> = HashMap()
                invoice_data["invoiceno"] = invoiceNo!!
                invoice_data["clientid"] = client_id!!
                databaseAccess.updateInvoice("client", invoice_data)

                val client_list = databaseAccess.getSelectedClient(client_id)
                databaseAccess.close()

                // Show Data into Client Area
                if (client_list!!.size > 0) {

                    clientGlobal = client_list.get(0).id

                    val client_full_des: String = (client_list.get(0).name) + "\n" + client_list.get(0).address1 + "\n" + client_list.get(0).address2

                    binding.clienttxt.text = client_full_des;

                }
            }
        } else if (requestCode == 106) {
            // 106: every exception, including a null Intent from a cancelled pick, is caught and
            // ignored, and the list stays as it was.
            try {
                if (data!!.getStringExtra("status").toString() == "yes") {

                    // The picked item arrives in AddInvoiceItem's shared itemlist. Only its first
                    // element is taken, and the list is then cleared so the next pick starts
                    // empty.
                    invoiceitemList.add(itemlist!![0])


                    itemlist!!.clear()

                    if (type == "edit") {
                        adapterInvoiceItem = AdapterInvoiceItem(invoiceitemList, this, "edit");
                    } else {
                        adapterInvoiceItem = AdapterInvoiceItem(invoiceitemList, this, "add");
                    }


                    binding.itemrecyclerview.adapter = adapterInvoiceItem

                    // Calculate Total Price of All Added Item

                    var subTotal: Double = 0.0
                    // The subtotal is recomputed from all rows before the discount, tax and total
                    // updates below.
                    for (i in 0 until invoiceitemList.size) {
                        subTotal = subTotal + invoiceitemList[i].total

                    }

                    if (type == "edit") {

                        // In edit mode the symbol comes from the stored row.
                        databaseAccess.open()
                        val invoice = databaseAccess.getInvoice(invoiceNo!!)!!
                        databaseAccess.close()

                        if (subTotal == 0.0) {
                            binding.subtotalamount.text =
                                "0.0 " + invoice.get(0).currencysymbols.toString()
                            subTotalsGlobal = subTotal
                        } else {
                            binding.subtotalamount.text =
                                subTotal.toString() + " " + invoice.get(0).currencysymbols.toString()
                            subTotalsGlobal = subTotal
                        }
                    } else {
                        if (subTotal == 0.0) {
                            binding.subtotalamount.text =
                                "0.0 " + SelectedCurrency.read("currency", "$")
                            subTotalsGlobal = subTotal
                        } else {
                            binding.subtotalamount.text =
                                subTotal.toString() + " " + SelectedCurrency.read("currency", "$")
                            subTotalsGlobal = subTotal
                        }

                    }

                    binding.itemcount.text = "Item(" + invoiceitemList.size.toString() + ")"

                    // Same order as in updateItems.
                    discountUpdate()
                    taxUpdate()
                    totalInvoiceAmount()
                }
            } catch (e: Exception) {
            }
        } else if (requestCode == 107) {
            // 107: the edited item comes back in itemlist and replaces the fields of the row at
            // position, which defaults to 0 when the extra is missing. Errors are swallowed as in
            // 106.
            try {

                val status = data!!.getStringExtra("status").toString()
                val position: Int = data!!.getIntExtra("position", 0)

                if (status == "yes") {

                    databaseAccess.getInvoice(invoiceNo!!)!!

                    Log.e("item", itemlist!!.get(0).toString())

                    // Fields are copied onto the existing object, and the new adapter set below
                    // shows the change.
                    invoiceitemList[position].id = itemlist!![0].id
                    invoiceitemList[position].invoiceno = itemlist!![0].invoiceno
                    invoiceitemList[position].itemname = itemlist!![0].itemname
                    invoiceitemList[position].itemprice = itemlist!![0].itemprice
                    invoiceitemList[position].itemquantity = itemlist!![0].itemquantity
                    invoiceitemList[position].unitmeasure = itemlist!![0].unitmeasure
                    invoiceitemList[position].discount = itemlist!![0].discount
                    invoiceitemList[position].discounttype = itemlist!![0].discounttype
                    invoiceitemList[position].taxrate = itemlist!![0].taxrate
                    invoiceitemList[position].itemdesc = itemlist!![0].itemdesc
                    invoiceitemList[position].amount = itemlist!![0].amount
                    invoiceitemList[position].status = itemlist!![0].status
                    invoiceitemList[position].total = itemlist!![0].total

                    itemlist!!.clear()

                    if (type == "edit") {
                        adapterInvoiceItem = AdapterInvoiceItem(invoiceitemList, this, "edit");
                    } else {
                        adapterInvoiceItem = AdapterInvoiceItem(invoiceitemList, this, "add");
                    }

                    binding.itemrecyclerview.adapter = adapterInvoiceItem

                    // Calculate Total Price of All Added Item

                    var subTotal: Double = 0.0
                    for (i in 0 until invoiceitemList.size) {
                        subTotal = subTotal + invoiceitemList[i].total

                    }

                    if (type == "edit") {
                        databaseAccess.open()
                        val invoice = databaseAccess.getInvoice(invoiceNo!!)!!
                        databaseAccess.close()

                        if (subTotal == 0.0) {
                            binding.subtotalamount.text =
                                "0.0 " + invoice.get(0).currencysymbols.toString()
                            subTotalsGlobal = subTotal
                        } else {
                            binding.subtotalamount.text =
                                subTotal.toString() + " " + invoice.get(0).currencysymbols.toString()
                            subTotalsGlobal = subTotal
                        }
                    } else {
                        if (subTotal == 0.0) {
                            binding.subtotalamount.text =
                                "0.0 " + SelectedCurrency.read("currency", "$")
                            subTotalsGlobal = subTotal
                        } else {
                            binding.subtotalamount.text =
                                subTotal.toString() + " " + SelectedCurrency.read("currency", "$")
                            subTotalsGlobal = subTotal
                        }

                    }

                    binding.itemcount.text = "Item(" + invoiceitemList.size.toString() + ")"

                    discountUpdate()
                    taxUpdate()
                    totalInvoiceAmount()
                }
            } catch (e: Exception) {
            }
        } else if (requestCode == 108) {
            // 108: a tax picked from ListTax, with its name and rate as text.
            if (data!!.getStringExtra("status").toString() == "yes") {
                val name = data!!.getStringExtra("name")!!
                // The rate arrives as text and must parse as a number.
                val doubletaxs = data!!.getStringExtra("tax").toString().toDouble();

                // Name and rate are kept for saving; taxValues, set below, drives later
                // recomputation.
                taxnameGlobal = name;
                taxexvalues = doubletaxs;
                binding.txttype.text = "" + name + " " + doubletaxs + " %"

                var dis_am = afterdiscountamount;
                var taxs = doubletaxs

                taxValues = taxs

                Log.e("Update Tax from List", "" + taxValues)

                // Tax on the discounted amount: with 180 left and a rate of 5, tamounts = 171 and
                // total_amounts = 9.
                var tamounts: Double = (100 - doubletaxs) * dis_am / 100;
                var total_amounts: Double = dis_am - tamounts;

                var df: DecimalFormat = DecimalFormat("#.##");
                // The '.' separator keeps the text parseable by totalInvoiceAmount.
                df.decimalFormatSymbols = DecimalFormatSymbols().apply { decimalSeparator = '.' };
                val real_am = df.format(total_amounts).toDouble();

                if (type == "edit") {
                    databaseAccess.open()
                    val invoice = databaseAccess.getInvoice(invoiceNo!!)!!
                    databaseAccess.close()
                    binding.taxamount.text = "+ " + df.format(real_am) + " " + invoice.get(0)
                        .currencysymbols.toString()
                } else {
                    binding.taxamount.text =
                        "+ " + df.format(real_am) + " " + SelectedCurrency.read("currency", "$")
                }

                // Edit mode saves the label, name and rate under "tax".
                if (type == "edit") {
                    // Edit Tax
                    val hash: HashMap<String, String> = HashMap();
                    hash["invoiceno"] = invoiceNo!!
                    hash["taxvalue"] = "" + binding.taxamount.text
                    hash["taxtype"] = taxnameGlobal
                    hash["tax"] = "" + taxexvalues

                    Log.e("tax info", hash.toString())


                    databaseAccess.open()
                    databaseAccess.updateInvoice("tax", hash)
                    databaseAccess.close()
                }

                // Runs last, so the total parses the new tax label.
                totalInvoiceAmount()
            }
        } else if (requestCode == 109) {
            // 109: the picked signature is loaded by id, and its first stored image is decoded
            // into signGlobal.
            if (data!!.getStringExtra("status").toString() == "yes") {

                val signid = data!!.getStringExtra("id")!!

                databaseAccess.open()
                val sgins = databaseAccess.getSelectedSign(signid)!!
                databaseAccess.close()

                val bitmap = BitmapFactory.decodeByteArray(
                    sgins.get(0).sign,
                    0,
                    sgins.get(0).sign.size
                )

                databaseAccess.close()

                signGlobal = bitmap
                // Marks the signature as chosen, so the save paths compress signGlobal instead of
                // the nosign image.
                signGlobalstatus = "Yes"

                binding.imgsignature.setImageBitmap(bitmap)

                // Edit mode stores the signature again as PNG under the invoice number.
                if (type == "edit") {
                    var sgin: ByteArray? = null;
                    if (signGlobalstatus == "Yes") {
                        val stream = ByteArrayOutputStream()
                        signGlobal!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        sgin = stream.toByteArray()
                    }

                    // Edit Sign
                    databaseAccess.open()
                    databaseAccess.updateInvoiceSign(invoiceNo!!, sgin!!)
                    databaseAccess.close()
                }

            }
        } else if (requestCode == 110) {
            // 110: terms and conditions text; edit mode stores it under "term".
            if (data!!.getStringExtra("status").toString() == "yes") {
                if (type == "edit") {
                    val term = data!!.getStringExtra("term")!!;
                    termconditionGlobal = term;

                    binding.txttermcondition.text = term

                    // Edit Term Condition
                    val hash: HashMap<String, String> = HashMap();
                    hash["invoiceno"] = invoiceNo!!;
                    hash["termcondition"] = termconditionGlobal

                    databaseAccess.open()
                    databaseAccess.updateInvoice("term", hash)
                    databaseAccess.close()

                } else {

                    val term = data!!.getStringExtra("term")!!;
                    termconditionGlobal = term;

                    binding.txttermcondition.text = term

                }
            }
        } else if (requestCode == 111) {
            // 111: payment method; edit mode stores it under "method".
            if (data!!.getStringExtra("status").toString() == "yes") {
                if (type == "edit") {
                    val payment = data!!.getStringExtra("payment")!!;
                    paymentGlobal = payment;
                    binding.txtpaymentmethod.text = payment

                    // Edit Payment
                    val hash: HashMap<String, String> = HashMap()
                    hash["invoiceno"] = invoiceNo!!
                    hash["paymentmethod"] = paymentGlobal

                    databaseAccess.open()
                    databaseAccess.updateInvoice("method", hash)
                    databaseAccess.close()
                } else {
                    val payment = data!!.getStringExtra("payment")!!;
                    paymentGlobal = payment;
                    binding.txtpaymentmethod.text = payment
                }
            }
        } else if (requestCode == 112) {
            // 112: signature text; edit mode stores it under "signtext".
            if (data!!.getStringExtra("status").toString() == "yes") {
                if (type == "edit") {
                    val text = data!!.getStringExtra("text")!!;
                    signtextGlobal = text;
                    binding.signtext.text = text

                    // Edit Signature Text
                    val hash: HashMap<String, String> = HashMap()
                    hash["invoiceno"] = invoiceNo!!
                    hash["signaturetext"] = signtextGlobal

                    databaseAccess.open()
                    databaseAccess.updateInvoice("signtext", hash)
                    databaseAccess.close()

                } else {
                    val text = data!!.getStringExtra("text")!!;
                    signtextGlobal = text;
                    binding.signtext.text = text
                }


            }
        }


        // Attachments need RESULT_OK; a cancelled camera or gallery adds nothing.
        if (Activity.RESULT_OK == resultCode) {
            // attachment
            if (1111 == requestCode) {

                // The camera wrote its full-size photo to photoURI, which was set when the camera
                // was launched.
                val bitmap =
                    MediaStore.Images.Media.getBitmap(this.contentResolver, photoURI)

                // The file name is the current time as digits, in day, month, year, hour, minute,
                // second order, plus .jpg.
                val timeStamp = SimpleDateFormat("ddMMyyyyhhmmss").format(Date())

                // A JPEG copy goes into an "Invoice" folder on external storage, which is created
                // on first use.
                val path: String =
                    Environment.getExternalStorageDirectory().absolutePath + "/Invoice"

                val folder = File(path)
                if (!folder.exists()) {
                    folder.mkdirs()
                }

                val file: File = File(folder.absolutePath.toString(), "${timeStamp}.jpg")
                // A failed write shows a message, and no attachment is added.
                try {
                    val fos: FileOutputStream = FileOutputStream(file)
                    // Full-quality JPEG; the stream is flushed and closed before the file is
                    // attached.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                    fos.close()
                } catch (ioe: Exception) {
                    Toast.makeText(this, "Could not save the photo", Toast.LENGTH_SHORT).show()
                    return
                }

                // A new adapter is built over the grown list instead of notifying the old one.
                adapterInvoiceAttachment = null
                // Attachment holds the file name and its full path.
                invoiceattachList.add(Attachment(file.name.toString(), file.absolutePath.toString()))
                adapterInvoiceAttachment = AdapterInvoiceAttachment(invoiceattachList, this)
                binding.attachmentlist.adapter = adapterInvoiceAttachment

                // Edit mode stores the new attachment at once; a new invoice saves its whole list
                // on Save.
                if (type == "edit") {
                    databaseAccess.open()
                    databaseAccess.insertInvoiceSingleAttach(
                        invoiceNo!!,
                        file.name.toString(),
                        file.absolutePath.toString()
                    )
                    databaseAccess.close()
                }

            } else if (data != null) {
                // 2222: the gallery URI is turned into a file path through the MediaStore DATA
                // column, and that original file is attached without a copy.
                if (2222 == requestCode) {
                    val imageUri = data.data!!
                    val result = arrayOf(MediaStore.Images.Media.DATA)

                    Log.e("paths gallery", result.toString())

                    // Only the first row of the query is read.
                    val cursor = contentResolver.query(imageUri, result, null, null, null)
                    cursor!!.moveToFirst()
                    val imagePath: String = cursor.getString(cursor.getColumnIndex(result[0]))

                    val file: File = File(imagePath)

                    cursor!!.close()


                    adapterInvoiceAttachment = null
                    invoiceattachList.add(
                        Attachment(
                            file.name.toString(),
                            file.absolutePath.toString()
                        )
                    )
                    adapterInvoiceAttachment = AdapterInvoiceAttachment(invoiceattachList, this)
                    binding.attachmentlist.adapter = adapterInvoiceAttachment

                    if (type == "edit") {
                        databaseAccess.open()
                        databaseAccess.insertInvoiceSingleAttach(
                            invoiceNo!!,
                            file.name.toString(),
                            file.absolutePath.toString()
                        )
                        databaseAccess.close()
                    }
                }
            }

        }

    }

    /**
     * Re-applies the current discount to the current subtotal and sets afterdiscountamount, the
     * base for the tax. Percentage: a subtotal of 150 with 10 gives amount = 135, subamount = 15
     * and the label "- 15". Flat: a subtotal of 150 with 30 leaves 120 and shows "- 30". With no
     * discount yet the percentage value is 0, so the label reads "- 0" and afterdiscountamount
     * equals the subtotal.
     */
    fun discountUpdate() {
        // A null type fails equals and takes the flat branch.
        if (discounttypetxt.equals("Percentage")) {
            val amount = (100.0 - discountValues) * subTotalsGlobal / 100.0

            val subamount = (subTotalsGlobal - amount)

            // Round to two decimals, always with '.' as separator
            val decimalFormatter = DecimalFormat("#.##")

            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = '.'
            decimalFormatter.decimalFormatSymbols = symbols


            // The rounded text is parsed back; a parse failure counts as no discount.
            val subAmountDecimal = try {
                val subamounttxt = decimalFormatter.format(subamount)
                java.lang.Double.valueOf(subamounttxt)
            } catch (e: NumberFormatException) {
                0.0
            }

            val amountDecimal = decimalFormatter.format(amount)

            afterdiscountamount = java.lang.Double.valueOf(amountDecimal)

            if (type.equals("edit")) {
                databaseAccess.open()
                val invoiceList = databaseAccess.getInvoice(invoiceNo!!)!!
                databaseAccess.close()

                binding.amountdicount.setText("- " + decimalFormatter.format(subAmountDecimal) + " " + invoiceList[0].currencysymbols)
            } else {
                binding.amountdicount.setText("- ${decimalFormatter.format(subAmountDecimal)} ${SelectedCurrency.read("currency","$")}")
            }

            // The percentage branch stores the discount under "discount" in both modes; the flat
            // branch below stores nothing.
            databaseAccess.open()

            val discountMap = HashMap<String, String>()

            // Saved under the shared invoiceNo, for a new invoice as well.
            discountMap["invoiceno"] = invoiceNo!!
            discountMap["discount"] = binding.amountdicount.text.toString()
            discountMap["discounttype"] = "${discounttypetxt!!}"
            discountMap["discountvalue"] = "$discountdoublevalues"

            databaseAccess.updateInvoice("discount", discountMap)

            databaseAccess.close()
        } else {
            val discountAmount = subTotalsGlobal - discountValues
            val decimalFormatter = DecimalFormat("#.##")

            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = '.'
            decimalFormatter.decimalFormatSymbols = symbols

            // Rounded twice to two decimals; the result is the amount left after the flat
            // discount.
            val discountamount = decimalFormatter.format(discountAmount)
            val amountDecimal = java.lang.Double.valueOf(discountamount)

            val amountDecimal2 = decimalFormatter.format(amountDecimal)

            afterdiscountamount = java.lang.Double.valueOf(amountDecimal2)

            // The label shows the flat value again, as the subtotal minus the amount left.
            if (type.equals("edit")) {
                databaseAccess.open()
                val invoiceList = databaseAccess.getInvoice(invoiceNo!!)!!
                databaseAccess.close()
                binding.amountdicount.setText("- " + decimalFormatter.format(subTotalsGlobal - amountDecimal) + " " + invoiceList[0].currencysymbols)
            } else {
                binding.amountdicount.setText("- ${decimalFormatter.format(subTotalsGlobal - amountDecimal)} ${SelectedCurrency.read("currency","$")}")
            }
        }
    }

    /**
     * The tax equals afterdiscountamount * rate / 100, written as a remainder subtraction: 180 -
     * (100 - 5) * 180 / 100 = 9. Edit mode also stores the label, name and rate under "tax". Both
     * modes end by recomputing the total, which must follow the new tax label.
     */
    fun taxUpdate() {
        if (type.equals("edit")) {
            val taxamount = afterdiscountamount - (100.0 - taxValues) * afterdiscountamount / 100.0

            // Round to two decimals, always with '.' as separator
            val decimalFormatter = DecimalFormat("#.##")

            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = '.'
            decimalFormatter.decimalFormatSymbols = symbols

            // The rounded text is parsed back, so the label shows at most two decimals.
            val taxvaluesamount = decimalFormatter.format(taxamount)
            val taxDecimal = java.lang.Double.valueOf(taxvaluesamount)

            if (type.equals("edit")) {
                databaseAccess.open()
                val invoiceList = databaseAccess.getInvoice(invoiceNo!!)!!
                databaseAccess.close()
                binding.taxamount.setText("+ " + decimalFormatter.format(taxDecimal) + " " + invoiceList[0].currencysymbols)
            } else {
                binding.taxamount.setText("+ ${decimalFormatter.format(taxDecimal)} ${SelectedCurrency.read("currency","$")}")
            }

            val taxMap = HashMap<String, String>()

            taxMap["invoiceno"] = invoiceNo!!
            taxMap["taxvalue"] = "${binding.taxamount.text}"
            taxMap["taxtype"] = taxnameGlobal!!
            taxMap["tax"] = "$taxexvalues"


            Log.e("tax info", taxMap.toString())

            databaseAccess.open()
            databaseAccess.updateInvoice("tax", taxMap)
            databaseAccess.close()

            totalInvoiceAmount()
        } else {
            val taxamount = afterdiscountamount - (100.0 - taxValues) * afterdiscountamount / 100.0

            // Round to two decimals, always with '.' as separator
            val decimalFormatter = DecimalFormat("#.##")

            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = '.'
            decimalFormatter.decimalFormatSymbols = symbols

            val taxvaluesamount = decimalFormatter.format(taxamount)
            val taxDecimal = java.lang.Double.valueOf(taxvaluesamount)

            if (type.equals("edit")) {
                databaseAccess.open()
                val invoiceList = databaseAccess.getInvoice(invoiceNo!!)!!
                databaseAccess.close()
                binding.taxamount.setText("+ " + decimalFormatter.format(taxDecimal) + " " + invoiceList[0].currencysymbols)
            } else {
                binding.taxamount.setText("+ ${decimalFormatter.format(taxDecimal)} ${SelectedCurrency.read("currency","$")}")
            }

            totalInvoiceAmount()
        }
    }

    /**
     * Fills currency, signature, terms, signature text, payment method and attachments, and wires
     * their pickers (requests 109 to 112) plus Save, Preview and Rate. Edit mode reads these from
     * the stored row and turns Save and Preview into update buttons. A new invoice takes defaults
     * from the Selected preferences and saves everything when Save or Preview is pressed.
     */
    fun optionSetUp() {
        if (type.equals("edit")) {
            databaseAccess!!.open()
            val invoice = databaseAccess!!.getInvoice(invoiceNo!!)!!
            // Currency shows as code plus symbol, e.g. "USD $".
            binding.txtCurruncy.text =
                invoice[0].currencycode + " " + invoice[0].currencysymbols
            binding.currencylayout.setOnClickListener { v: View? ->
                dialogCurrency()
            }
            // The stored signature bytes are decoded for display only; signGlobal is replaced only
            // when request 109 returns.
            val bitmap1: Bitmap = BitmapFactory
                .decodeByteArray(invoice[0].signature, 0, invoice[0].signature.size)
            binding.imgsignature.setImageBitmap(bitmap1)
            binding.signaturelayout.setOnClickListener { v: View? ->
                val signIntent = Intent(this, ListSign::class.java)
                signIntent.putExtra("status", "selection")
                startActivityForResult(signIntent, 109)
            }
            binding.txttermcondition.text = invoice[0].termcondition
            binding.termconditionlayout.setOnClickListener { v: View? ->
                val termsIntent = Intent(this, ListTerm::class.java)
                termsIntent.putExtra("status", "selection")
                startActivityForResult(termsIntent, 110)
            }
            binding.signtext.text = invoice[0].signaturetext
            // Fields take the label text, so placeholder texts are saved as they are.
            signtextGlobal = binding.signtext.text.toString()
            binding.signaturetxtlayout.setOnClickListener { v: View? ->
                val signtextIntent = Intent(this, ListSignText::class.java)
                signtextIntent.putExtra("status", "selection")
                startActivityForResult(signtextIntent, 112)
            }

            binding.txtpaymentmethod.text = invoice[0].paymentmethod
            paymentGlobal = binding.txtpaymentmethod.text.toString()
            binding.paymentlayout.setOnClickListener { v: View? ->
                val paymentIntent = Intent(this, ListPayment::class.java)
                paymentIntent.putExtra("status", "selection")
                startActivityForResult(paymentIntent, 111)
            }
            // Attachments come from the row and are shown in attachmentlist.
            photoData = PhotoData(this)
            invoiceattachList = invoice[0].invocieAttachArrayList
            binding.itemrecyclerview.setHasFixedSize(true)
            val attachmentLayoutManager = LinearLayoutManager(this)
            binding.attachmentlist.layoutManager = attachmentLayoutManager
            adapterInvoiceAttachment = AdapterInvoiceAttachment(invoiceattachList, this)
            binding.attachmentlist.adapter = adapterInvoiceAttachment
            binding.addattachment.setOnClickListener { v ->
                val attachDialog = Dialog(this)
                attachDialog.setContentView(R.layout.dialogattachment)
                val window = attachDialog.window
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attachDialog.setCancelable(true)
                val camera: RelativeLayout = attachDialog.findViewById<RelativeLayout>(R.id.camera)
                val gallery: RelativeLayout = attachDialog.findViewById<RelativeLayout>(R.id.gallery)
                // resolveActivity gives null when no installed app can take a picture; then
                // nothing starts, and the dialog just closes.
                camera.setOnClickListener { v1: View? ->
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    val cameraActivity: ComponentName? = takePictureIntent.resolveActivity(packageManager)
                    if (cameraActivity != null) {
                        var photoFile: File? = null
                        try {
                            photoFile = createImageFile()
                        } catch (e: IOException) {
                            // Without a file the camera is not started
                        }
                        if (photoFile != null) {
                            // FileProvider needs a provider declared for the app under this
                            // authority; the URI lets the camera app write into the private file.
                            photoURI = FileProvider.getUriForFile(this, "$packageName.provider", photoFile)
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                            startActivityForResult(takePictureIntent, 1111)
                        }
                    }
                    attachDialog.dismiss()
                }
                gallery.setOnClickListener { view1: View? ->
                    val pickIntent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    startActivityForResult(pickIntent, 2222)
                    attachDialog.dismiss()
                }
                attachDialog.show()
            }
            databaseAccess!!.close()
            // The buttons are relabelled for edit mode.
            binding.save.text = "Update Invoice"
            // With the subscription, updates are already stored, so Save only confirms, closes and
            // opens Saving on the UI thread; without it the same happens through adsDisplay with
            // "a1".
            binding.save.setOnClickListener { v: View? ->
                if (adsstatus) {
                    Toast.makeText(this, "Invoice Updated Successfully", Toast.LENGTH_SHORT)
                        .show()
                    val t1: Thread = object : Thread() {
                        override fun run() {
                            runOnUiThread {
                                finish()
                                val intent = Intent(this@AddInvoice, Saving::class.java)
                                intent.putExtra("invoiceno", invoiceNo)
                                startActivity(intent)
                            }
                        }
                    }
                    t1.start()
                } else {
                    ADSS = "a1"
                    adsDisplay()
                }
            }
            // Opens the store page through the market scheme and falls back to the web page when
            // no app handles it.
            binding.rating.setOnClickListener { v ->
                val uri = Uri.parse("market://details?id=" + packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                )
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)
                        )
                    )
                }
            }
            binding.preview.text = "Update Preview"
            // Preview behaves the same as Save in edit mode.
            binding.preview.setOnClickListener { v: View? ->
                if (adsstatus) {
                    Toast.makeText(this, "Invoice Updated Successfully", Toast.LENGTH_SHORT)
                        .show()
                    val t1: Thread = object : Thread() {
                        override fun run() {
                            runOnUiThread {
                                finish()
                                val intent = Intent(this@AddInvoice, Saving::class.java)
                                intent.putExtra("invoiceno", invoiceNo)
                                startActivity(intent)
                            }
                        }
                    }
                    t1.start()
                } else {
                    ADSS = "a1"
                    adsDisplay()
                }
            }
        } else {
            SelectedCurrency.init(this)
            binding.txtCurruncy.text =
                SelectedCurrency.read("abbrivation", "USD") + " " + SelectedCurrency.read("currency", "$")
            // The label is refreshed before the dialog opens; the new choice is applied by
            // refreshCurrencyDialog.
            binding.currencylayout.setOnClickListener { v: View? ->
                binding.txtCurruncy.text =
                    SelectedCurrency.read("abbrivation", "USD") + " " + SelectedCurrency.read(
                        "currency",
                        "$"
                    )
                dialogCurrency()
            }
            SelectedSign.init(this)
            databaseAccess!!.open()
            // Saved signature id, "1" by default; with no match the status "No" makes saving use
            // the nosign image.
            val selectedSigns = databaseAccess!!.getSelectedSign(SelectedSign.read("signs", "1")!!)!!
            databaseAccess!!.close()
            if (selectedSigns.size > 0) {
                val bb: Bitmap = BitmapFactory
                    .decodeByteArray(selectedSigns[0].sign, 0, selectedSigns[0].sign.size)
                signGlobal = bb
                signGlobalstatus = "Yes"
                binding.imgsignature.setImageBitmap(bb)
            } else {

                signGlobalstatus = "No"
            }
            binding.signaturelayout.setOnClickListener { v: View? ->
                val intent = Intent(this, ListSign::class.java)
                intent.putExtra("status", "selection")
                startActivityForResult(intent, 109)
            }
            SelectedTerm.init(this)
            databaseAccess!!.open()
            val selectedTerms = databaseAccess!!.getSelectedTerms(SelectedTerm.read("terms", "1")!!)!!
            databaseAccess!!.close()
            // Missing terms, payment method or signature text fall back to placeholder text, which
            // is also what gets saved.
            if (selectedTerms.size > 0) {
                binding.txttermcondition.text = selectedTerms[0].terms
            } else {
                binding.txttermcondition.text = "No Term & Condition"
            }
            termconditionGlobal = binding.txttermcondition.text.toString()
            binding.termconditionlayout.setOnClickListener { v: View? ->
                val intent = Intent(this, ListTerm::class.java)
                intent.putExtra("status", "selection")
                startActivityForResult(intent, 110)
            }
            SelectedPayment.init(this)
            databaseAccess!!.open()
            val selectedPayments = databaseAccess!!.getSelectedPayment(
                SelectedPayment.read("payments", "1")!!
            )!!
            databaseAccess!!.close()
            if (selectedPayments.size > 0) {
                binding.txtpaymentmethod.text = selectedPayments[0].payment
            } else {
                binding.txtpaymentmethod.text = "No Payment Method"
            }
            paymentGlobal = binding.txtpaymentmethod.text.toString()
            binding.paymentlayout.setOnClickListener { v: View? ->
                val intent = Intent(this, ListPayment::class.java)
                intent.putExtra("status", "selection")
                startActivityForResult(intent, 111)
            }
            SelectedSignText.init(this)
            databaseAccess!!.open()
            val selectedSignTexts =
                databaseAccess!!.getSelectedSignText(SelectedSignText.read("signtext", "1")!!)!!
            databaseAccess!!.close()
            if (selectedSignTexts.size > 0) {
                binding.signtext.text = selectedSignTexts[0].text
            } else {
                binding.signtext.text = "No Signature Text"
            }
            signtextGlobal = binding.signtext.text.toString()
            binding.signaturetxtlayout.setOnClickListener { v: View? ->
                val intent = Intent(this, ListSignText::class.java)
                intent.putExtra("status", "selection")
                startActivityForResult(intent, 112)
            }
            // The attachment list starts from whatever invoiceattachList holds, which is empty on
            // a freshly opened screen.
            photoData = PhotoData(this)
            binding.itemrecyclerview.setHasFixedSize(true)
            val attachmentLayoutManager = LinearLayoutManager(this)
            binding.attachmentlist.layoutManager = attachmentLayoutManager
            adapterInvoiceAttachment = AdapterInvoiceAttachment(invoiceattachList, this)
            binding.attachmentlist.adapter = adapterInvoiceAttachment
            binding.addattachment.setOnClickListener { v ->
                val attachDialog = Dialog(this)
                attachDialog.setContentView(R.layout.dialogattachment)
                val window = attachDialog.window
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attachDialog.setCancelable(true)
                val camera: RelativeLayout = attachDialog.findViewById<RelativeLayout>(R.id.camera)
                val gallery: RelativeLayout = attachDialog.findViewById<RelativeLayout>(R.id.gallery)
                camera.setOnClickListener { v1: View? ->
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    val cameraActivity: ComponentName? = takePictureIntent.resolveActivity(packageManager)
                    if (cameraActivity != null) {
                        var photoFile: File? = null
                        try {
                            photoFile = createImageFile()
                        } catch (e: IOException) {
                            // Without a file the camera is not started
                        }
                        if (photoFile != null) {
                            photoURI = FileProvider.getUriForFile(this, "$packageName.provider", photoFile)
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                            startActivityForResult(takePictureIntent, 1111)
                        }
                    }
                    attachDialog.dismiss()
                }
                gallery.setOnClickListener { view1: View? ->
                    val pickIntent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    startActivityForResult(pickIntent, 2222)
                    attachDialog.dismiss()
                }
                attachDialog.show()
            }
            binding.rating.setOnClickListener { v ->
                val uri = Uri.parse("market://details?id=" + packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                )
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)
                        )
                    )
                }
            }
            // Preview saves a new invoice exactly as Save does, then opens Saving to show it.
            binding.preview.setOnClickListener { v: View? ->
                if (adsstatus) {
                    // Both placeholders must be replaced before anything is written.
                    if (binding.frombusinesstxt.text.toString() == "Add Business") {
                        Toast.makeText(this, "Add Business Details", Toast.LENGTH_LONG).show()
                    } else if (binding.clienttxt.text.toString() == "Add Client") {
                        Toast.makeText(this, "Add Client Details", Toast.LENGTH_LONG).show()
                    } else {
                        SelectedDate.init(this)
                        SelectedCurrency.init(this)
                        val invoices: HashMap<String, String> = HashMap()
                        invoices["invoiceid"] = invoiceNo!!
                        invoices["createddate"] = "" + binding.createdDate.text
                        invoices["duedate"] = "" + binding.dueDate.text
                        invoices["dateformat"] = "" + SelectedDate.read("date", "dd/MM/yyyy")
                        invoices["dueterms"] = duetermsGloabl!!
                        invoices["purchaseorder"] = "" + binding.purchaseorder.text
                        invoices["templateid"] = templateifGlobal
                        invoices["businessid"] = businessidGlobal
                        invoices["clientid"] = clientGlobal
                        invoices["discount"] = "" + binding.amountdicount.text
                        invoices["discounttype"] = discounttypetxt!!
                        invoices["discountvalue"] = "" + discountdoublevalues
                        invoices["taxvalue"] = "" + binding.taxamount.text
                        invoices["taxtype"] = taxnameGlobal!!
                        invoices["tax"] = "" + taxexvalues
                        invoices["shippingcharge"] = "" + binding.shippingprice.text
                        invoices["currencysymbols"] = "" + SelectedCurrency.read("currency", "$")
                        invoices["currencycode"] = "" + SelectedCurrency.read("abbrivation", "USD")
                        // Signature bytes are chosen as in adsDisplay.
                        var signatureImage: ByteArray?
                        if (signGlobalstatus == "Yes") {
                            val stream = ByteArrayOutputStream()
                            signGlobal!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            signatureImage = stream.toByteArray()
                        } else {
                            var largeIcon =
                                BitmapFactory.decodeResource(this.resources, R.drawable.nosign)
                            val stream = ByteArrayOutputStream()
                            largeIcon!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            signatureImage = stream.toByteArray()
                        }
                        invoices["signaturetext"] = signtextGlobal!!
                        invoices["termcondition"] = termconditionGlobal!!
                        invoices["paymentmethod"] = paymentGlobal!!
                        invoices["total"] = totalAmountGlobal
                        invoices["status"] = "Unpaid"
                        Log.e("Detial", invoices.toString())
                        if (signGlobalstatus == "Yes") {
                            databaseAccess!!.open()
                            databaseAccess!!.insertInvoice1(invoices, signatureImage!!)
                            databaseAccess!!.close()
                        } else {
                            databaseAccess!!.open()
                            databaseAccess!!.insertInvoice1(invoices, signatureImage!!)
                            databaseAccess!!.close()
                        }
                        databaseAccess!!.open()
                        databaseAccess!!.insertInvoiceAttach(invoiceattachList, invoiceNo)
                        databaseAccess!!.close()
                        val invoiceitems = ArrayList<HashMap<String, String>>()
                        for (i in invoiceitemList.indices) {
                            val invoiceitemdata = HashMap<String, String>()
                            invoiceitemdata["invoiceid"] = invoiceitemList[i].invoiceno
                            invoiceitemdata["itemname"] = invoiceitemList[i].itemname
                            invoiceitemdata["itemprice"] = invoiceitemList[i].itemprice
                            invoiceitemdata["itemquantity"] = invoiceitemList[i].itemquantity
                            invoiceitemdata["itemunit"] = invoiceitemList[i].unitmeasure
                            invoiceitemdata["discount"] = invoiceitemList[i].discount
                            invoiceitemdata["discounttype"] = invoiceitemList[i].discounttype
                            invoiceitemdata["taxrate"] = invoiceitemList[i].taxrate
                            invoiceitemdata["itemdesc"] = invoiceitemList[i].itemdesc
                            invoiceitemdata["amount"] = invoiceitemList[i].amount
                            invoiceitemdata["status"] = invoiceitemList[i].status
                            invoiceitems.add(invoiceitemdata)
                        }
                        if (invoiceitems.size > 0) {
                            databaseAccess!!.open()
                            databaseAccess!!.insertInvoiceItem(invoiceitems)
                            databaseAccess!!.close()
                        }
                        finish()
                        val intent = Intent(this, Saving::class.java)
                        intent.putExtra("invoiceno", invoiceNo)
                        startActivity(intent)
                    }
                } else {
                    ADSS = "a2"
                    adsDisplay()
                }
            }
            // Save: with the subscription, the invoice, its attachments and its items are inserted
            // at once; otherwise adsDisplay does the same with "a2" around an interstitial.
            binding.save.setOnClickListener { v: View? ->
                if (adsstatus) {
                    if (binding.frombusinesstxt.text.toString() == "Add Business") {
                        Toast.makeText(this, "Add Business Details", Toast.LENGTH_LONG).show()
                    } else if (binding.clienttxt.text.toString() == "Add Client") {
                        Toast.makeText(this, "Add Client Details", Toast.LENGTH_LONG).show()
                    } else {
                        SelectedDate.init(this)
                        SelectedCurrency.init(this)
                        val invoice: HashMap<String, String> = HashMap()
                        invoice["invoiceid"] = invoiceNo!!
                        invoice["createddate"] = "" + binding.createdDate.text
                        invoice["duedate"] = "" + binding.dueDate.text
                        invoice["dateformat"] = "" + SelectedDate.read("date", "dd/MM/yyyy")
                        invoice["dueterms"] = duetermsGloabl!!
                        invoice["purchaseorder"] = "" + binding.purchaseorder.text
                        invoice["templateid"] = templateifGlobal
                        invoice["businessid"] = businessidGlobal
                        invoice["clientid"] = clientGlobal
                        invoice["discount"] = "" + binding.amountdicount.text
                        invoice["discounttype"] = discounttypetxt!!
                        invoice["discountvalue"] = "" + discountdoublevalues
                        invoice["taxvalue"] = "" + binding.taxamount.text
                        invoice["taxtype"] = taxnameGlobal!!
                        invoice["tax"] = "" + taxexvalues
                        invoice["shippingcharge"] = "" + binding.shippingprice.text
                        invoice["currencysymbols"] = "" + SelectedCurrency.read("currency", "$")
                        invoice["currencycode"] = "" + SelectedCurrency.read("abbrivation", "USD")
                        var signatureImage: ByteArray?
                        if (signGlobalstatus == "Yes") {
                            val stream = ByteArrayOutputStream()
                            signGlobal!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            signatureImage = stream.toByteArray()
                        } else {
                            var largeIcon =
                                BitmapFactory.decodeResource(this.resources, R.drawable.nosign)
                            val stream = ByteArrayOutputStream()
                            largeIcon!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            signatureImage = stream.toByteArray()
                        }
                        invoice["signaturetext"] = signtextGlobal!!
                        invoice["termcondition"] = termconditionGlobal!!
                        invoice["paymentmethod"] = paymentGlobal!!
                        invoice["total"] = totalAmountGlobal
                        invoice["status"] = "Unpaid"

                        Log.e("Detial", invoice.toString())
                        if (signGlobalstatus == "Yes") {
                            databaseAccess!!.open()
                            databaseAccess!!.insertInvoice1(invoice, signatureImage!!)
                            databaseAccess!!.close()
                        } else {
                            databaseAccess!!.open()
                            databaseAccess!!.insertInvoice1(invoice, signatureImage!!)
                            databaseAccess!!.close()
                        }
                        databaseAccess!!.open()
                        databaseAccess!!.insertInvoiceAttach(invoiceattachList, invoiceNo)
                        databaseAccess!!.close()
                        val invoiceitems = ArrayList<HashMap<String, String>>()
                        for (i in invoiceitemList.indices) {
                            val invoiceitemdata = HashMap<String, String>()
                            invoiceitemdata["invoiceid"] = invoiceitemList[i].invoiceno
                            invoiceitemdata["itemname"] = invoiceitemList[i].itemname
                            invoiceitemdata["itemprice"] = invoiceitemList[i].itemprice
                            invoiceitemdata["itemquantity"] = invoiceitemList[i].itemquantity
                            invoiceitemdata["itemunit"] = invoiceitemList[i].unitmeasure
                            invoiceitemdata["discount"] = invoiceitemList[i].discount
                            invoiceitemdata["discounttype"] = invoiceitemList[i].discounttype
                            invoiceitemdata["taxrate"] = invoiceitemList[i].taxrate
                            invoiceitemdata["itemdesc"] = invoiceitemList[i].itemdesc
                            invoiceitemdata["amount"] = invoiceitemList[i].amount
                            invoiceitemdata["status"] = invoiceitemList[i].status
                            invoiceitems.add(invoiceitemdata)
                        }
                        if (invoiceitems.size > 0) {
                            databaseAccess!!.open()
                            databaseAccess!!.insertInvoiceItem(invoiceitems)
                            databaseAccess!!.close()
                        }
                        finish()
                        val intent = Intent(this, Saving::class.java)
                        intent.putExtra("invoiceno", invoiceNo)
                        startActivity(intent)
                    }
                } else {
                    ADSS = "a2"
                    adsDisplay()
                }
            }
        }
    }

    /**
     * Removes the attachment at pos. Edit mode first deletes its row by file name, so the name is
     * read before removeAt. The file on disk is left in place.
     */
    fun refreshAttachment(pos: Int) {
        if (type == "edit") {
            databaseAccess!!.open()
            databaseAccess!!.deleteInvoiceSingleAttachment(invoiceattachList[pos].name)
            databaseAccess!!.close()

            adapterInvoiceAttachment = null
            invoiceattachList.removeAt(pos)
            adapterInvoiceAttachment = AdapterInvoiceAttachment(invoiceattachList, this@AddInvoice)
            binding.attachmentlist.setAdapter(adapterInvoiceAttachment)
        } else {
            adapterInvoiceAttachment = null
            invoiceattachList.removeAt(pos)
            adapterInvoiceAttachment = AdapterInvoiceAttachment(invoiceattachList, this@AddInvoice)
            binding.attachmentlist.setAdapter(adapterInvoiceAttachment)
        }
    }

    /**
     * Creates an empty JPEG file in the app's external Pictures folder for the camera to fill.
     * createTempFile adds random digits between prefix and suffix, giving names such as
     * JPEG_<time>_<digits>.jpg, and throws IOException when the file cannot be made.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )

        // Kept as the path of the last file created.
        currentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Shows every stored currency in a list scrolled to the saved position, using AdapterCurrency
     * in "Adding" mode. dialog_currency, recyclerView and listcurrecy stay in fields for
     * refreshCurrencyDialog.
     */
    fun dialogCurrency() {
        SelectedCurrency.init(this)
        dialog_currency = Dialog(this)
        dialog_currency!!.setContentView(R.layout.dialogcurrency)
        dialog_currency!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog_currency!!.setCancelable(true)
        // A local DatabaseAccess from getInstance is used for this load.
        val databaseAccess = DatabaseAccess.getInstance(this@AddInvoice)!!
        databaseAccess.open()
        listcurrecy = databaseAccess.getAllCuurency()
        databaseAccess.close()
        recyclerView = dialog_currency!!.findViewById(R.id.recyclerView)
        adapterCurrency = AdapterCurrency(listcurrecy!!, this, "Adding")
        recyclerView!!.setHasFixedSize(true)
        val mStaggeredLayoutManager = LinearLayoutManager(this)
        recyclerView!!.layoutManager = mStaggeredLayoutManager
        recyclerView!!.adapter = adapterCurrency
        // The saved position, "1" by default, must be a whole number.
        val selectedCurrencyPosition: Int = SelectedCurrency.read("position", "1")!!.toInt()
        recyclerView!!.scrollToPosition(selectedCurrencyPosition)
        val imgclose: ImageView = dialog_currency!!.findViewById(R.id.img_close)

        imgclose.setOnClickListener { dialog_currency!!.dismiss() }
        if (dialog_currency != null) {
            dialog_currency!!.show()
        }
    }

    /**
     * Applies a newly selected currency to every money label and recomputes the chain. It needs
     * dialogCurrency to have run, since it uses listcurrecy, recyclerView and dialog_currency.
     */
    fun refreshCurrencyDialog() {
        // In edit mode the row's symbol is updated first, because the labels built below read the
        // symbol back from the row and totalInvoiceAmount strips that same symbol when parsing.
        if (type == "edit") {

            val contentValues: HashMap<String, String> = HashMap<String, String>()
            contentValues.put("invoiceno", invoiceNo!!)
            contentValues.put("currencysymbols", "" + SelectedCurrency.read("currency", "$"))
            contentValues.put("currencycode", "" + SelectedCurrency.read("abbrivation", "USD"))
            databaseAccess!!.open()
            databaseAccess!!.updateInvoice("currency1", contentValues)
            databaseAccess!!.close()
        }
        adapterCurrency = null
        // The adapter is rebuilt in "Setting" mode over the same list.
        adapterCurrency = AdapterCurrency(listcurrecy!!, this, "Setting")
        recyclerView!!.adapter = adapterCurrency
        val selectedCurrencyPosition: Int = SelectedCurrency.read("position", "1")!!.toInt()
        binding.txtCurruncy.text =
            SelectedCurrency.read("abbrivation", "USD") + " " + SelectedCurrency.read(
                "currency",
                "$"
            )
        recyclerView!!.scrollToPosition(selectedCurrencyPosition)
        dialog_currency!!.dismiss()

        if (type == "edit") {
            // The item adapter is rebuilt over the same rows.
            adapterInvoiceItem = AdapterInvoiceItem(invoiceitemList, this, "edit")
        } else {
            adapterInvoiceItem = AdapterInvoiceItem(invoiceitemList, this, "add")
        }
        binding.itemrecyclerview.adapter = adapterInvoiceItem
        // The subtotal is recomputed and relabelled with the new symbol.
        var subTotals = 0.0
        for (x in invoiceitemList.indices) {
            subTotals += invoiceitemList[x].total
        }

        if (type == "edit") {
            databaseAccess!!.open()
            val inv: ArrayList<Invoice> = databaseAccess!!.getInvoice(invoiceNo!!)!!
            databaseAccess!!.close()
            if (subTotals == 0.0) {
                binding.subtotalamount.text =
                    0.0.toString() + " " + inv[0].currencysymbols
                subTotalsGlobal = subTotals
            } else {
                binding.subtotalamount.text =
                    subTotals.toString() + " " + inv[0].currencysymbols
                subTotalsGlobal = subTotals
            }
            binding.itemcount.text = "Item(" + invoiceitemList.size + ")"
            // Shipping is relabelled from shipmentValues, which drops the old symbol.
            binding.shippingprice.text =
                shipmentValues.toString() + " " + inv[0].currencysymbols
        } else {
            if (subTotals == 0.0) {
                binding.subtotalamount.text =
                    0.0.toString() + " " + SelectedCurrency.read("currency", "$")
                subTotalsGlobal = subTotals
            } else {
                binding.subtotalamount.text =
                    subTotals.toString() + " " + SelectedCurrency.read("currency", "$")
                subTotalsGlobal = subTotals
            }
            binding.itemcount.text = "Item(" + invoiceitemList.size + ")"

            binding.shippingprice.text =
                shipmentValues.toString() + " " + SelectedCurrency.read("currency", "$")
        }


        // Discount comes before tax: updateTaxex uses the afterdiscountamount that discountUpdate
        // has just set.
        discountUpdate()
        updateTaxex()

        if (type == "edit") {

            Log.e("dis", binding.amountdicount.text.toString())
            Log.e("tax", binding.taxamount.text.toString())
            Log.e("ship", binding.shippingprice.text.toString())

            // Stores the relabelled discount, tax and shipping together with the currency under
            // "currency".
            val contentValues: HashMap<String, String> = HashMap<String, String>()
            contentValues.put("invoiceno", invoiceNo!!)
            contentValues.put("currencysymbols", "" + SelectedCurrency.read("currency", "$"))
            contentValues.put("currencycode", "" + SelectedCurrency.read("abbrivation", "USD"))
            contentValues.put("discount", "" + binding.amountdicount.text)
            contentValues.put("taxvalue", "" + binding.taxamount.text)
            contentValues.put("shippingcharge", "" + binding.shippingprice.text)
            databaseAccess!!.open()
            databaseAccess!!.updateInvoice("currency", contentValues)
            databaseAccess!!.close()
            Log.e("ssss", contentValues.toString())
        }
        // The total parses labels that now all carry the new symbol; shippingCharges then
        // re-registers the shipping dialog so it prefills from the updated row.
        totalInvoiceAmount()
        shippingCharges()
    }

    /**
     * Recomputes and shows the tax on afterdiscountamount with the same formula as taxUpdate, e.g.
     * 5 percent of 120 gives 120 - 114 = 6. It neither stores the tax nor updates the total;
     * refreshCurrencyDialog does both afterwards.
     */
    fun updateTaxex() {

        val finalValues = 100 - taxValues
        var v_afterdiscount = afterdiscountamount
        val onePercentage = (v_afterdiscount * finalValues) / 100
        val totalTaxesValues = afterdiscountamount - onePercentage
        val f = DecimalFormat("#.##")
        val otherSymbols = DecimalFormatSymbols()
        otherSymbols.decimalSeparator = '.'
        f.decimalFormatSymbols = otherSymbols
        val a: Double = f.format(totalTaxesValues).toDouble()
        if (type == "edit") {
            databaseAccess!!.open()
            val inv: ArrayList<Invoice> = databaseAccess!!.getInvoice(invoiceNo!!)!!
            databaseAccess!!.close()
            binding.taxamount.text = "+ " + f.format(a) + " " + inv[0].currencysymbols
        } else {
            binding.taxamount.text =
                "+ " + f.format(a) + " " + SelectedCurrency.read("currency", "$")
        }
    }
}
