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

class AddInvoice : AppCompatActivity() {
    /**
     * Inflated on first access rather than at construction, so layoutInflater is only read once
     * the activity exists.
     */
    val binding by lazy { AddinvoiceBinding.inflate(layoutInflater) }
    var databaseAccess: DatabaseAccess? = null
    private var cameraSource: CameraSource? = null
    private var surfaceView: SurfaceView? = null
    private var barcodeText: TextView? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var barcodeDetector:BarcodeDetector
    private var barcodeData: String? = null
    var barcodelist = ArrayList<String>()
    /**
     * Fully qualified because both ad libraries name their classes AdView and InterstitialAd, and
     * importing both would clash.
     */
    var admobBanner: com.google.android.gms.ads.AdView? = null
    var adView: com.facebook.ads.AdView? = null
    var interstitialAd: com.facebook.ads.InterstitialAd? = null
    var admobIntrestial: com.google.android.gms.ads.interstitial.InterstitialAd? = null
    var adsstatus = false
    var ADSS: String? = null
    var discounttypetxt: String? = null
    var discountStatus = false
    var discountValues = 0.0
    var templateifGlobal = "1"
    var businessidGlobal = "1"
    var clientGlobal = "1"
    var taxValues =0.0
    var signGlobal: Bitmap? = null
    var signGlobalstatus: String? = null
    var taxnameGlobal = "Tax (00%)"
    var signtextGlobal = "No Signature Text"
    var termconditionGlobal = "No Term & Condition"
    var subTotalsGlobal=0.0
    var shipmentValues=0.0
    var paymentGlobal = "No Payment Method"
    /**
     * Kept as a String, unlike the Double totals around it.
     */
    var totalAmountGlobal = "0.0"
    var afterdiscountamount=0.0
    var duetermsGloabl: String? = null
    var discountlist = ArrayList <String>()
    var discountdoublevalues= 0.0
    var type="new"


    private var adapterInvoiceAttachment: AdapterInvoiceAttachment? = null
    private var adapterInvoiceItem: AdapterInvoiceItem? = null
    private var adapterCurrency: AdapterCurrency? = null


    private var invoiceitemList = ArrayList<InvocieItem>()
    private var invoiceattachList = ArrayList<Attachment>()
    private var dialog_currency: Dialog? = null
    private var listcurrecy: ArrayList<Currency>? = null
    var taxexvalues= 0.0





    companion object {
        /**
         * The two request codes and REQUEST_CAMERA_PERMISSION are all distinct, so each result
         * callback can tell which request it answers.
         */
        private const val CAMERA_INTENT = 1111
        private const val GALLERY_INTENT = 2222

        /**
         * Lives in the companion object, so one value is shared by every AddInvoice instance and
         * outlives the activity until the process ends; nothing here resets it.
         */
        var invoiceNo: String?=null
    }

    private val REQUEST_CAMERA_PERMISSION = 201

    private var currentPhotoPath : String? = null
    private var photoURI: Uri? = null
    private var photoData: PhotoData? = null




}
