/*
 * Shows one saved invoice, picked by the "invoiceno" intent extra, and runs every action on it:
 * changing its paid status, choosing one of 40 PDF templates, editing, deleting and exporting.
 * onCreate loads the invoice and its client, fills the header views, builds the template strip and
 * wires the buttons. Each of the four export handlers re-reads the invoice, client and business,
 * writes an A4 PDF through PdfGenerate in the colours at index positions, and then opens a dialog
 * that views, prints, mails or shares that file. Delete and edit can pass through the BioMatric
 * screen and resume in onActivityResult, and delete can first show an interstitial ad whose
 * dismissal continues the same confirm-and-delete flow. The fields databaseAccess, invoiceno,
 * positions and outPath carry state between these handlers, and every database call here is
 * wrapped in an open and a close.
 */
package com.valterix.invoicemaker.saving

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.print.PrintManager
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterix.invoicemaker.AddInvoice
import com.valterix.invoicemaker.BioMatric
import com.valterix.invoicemaker.PdfGenerate
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.adapter.AdapterTemplate2
import com.valterix.invoicemaker.databinding.SavingBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.model.Invoice
import com.valterix.invoicemaker.perefrences.SelectedFingureLock
import com.valterix.invoicemaker.perefrences.SelectedTheme
import com.valterix.invoicemaker.perefrences.SubscribePerefrences
import com.valterix.invoicemaker.perefrences.SwitchPaidShow
import com.valterix.invoicemaker.print.PDFPrintDocumentAdapter
import com.valterix.invoicemaker.template.CustomTemplate
import com.valterix.invoicemaker.template.model.TemplateModel
import com.facebook.ads.Ad
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import com.itextpdf.text.PageSize
import com.itextpdf.text.pdf.PdfWriter
import java.io.File
import java.io.FileOutputStream

/**
 * Activity whose state is spread over handlers that run at different times. onCreate sets
 * invoiceno, databaseAccess and positions. The export buttons set outPath. The dialogs read
 * outPath later, when the user taps their open button. The delete and edit flows may leave for
 * BioMatric and come back through onActivityResult with request code 104 or 105.
 */
class Saving:AppCompatActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later binding
     * reference reuses that same view tree, so the views updated by DialogStatus are the ones on
     * screen.
     */
    val binding : SavingBinding by lazy {
        SavingBinding.inflate(layoutInflater)
    }
    /**
     * Set once in onCreate from DatabaseAccess.getInstance. Every handler calls open before its
     * queries and close after them, so no connection stays open between user actions; the !! uses
     * assume onCreate has already assigned it.
     */
    var databaseAccess: DatabaseAccess?=null
    /**
     * Invoice id taken from the "invoiceno" extra. Every reload passes it with !!, so starting
     * this activity without that extra makes onCreate throw. It is also passed to the watermark
     * functions and to refresh when the template id is saved.
     */
    var invoiceno: String?=null

    /**
     * Built in onCreate over templatelist and handed this activity; refresh changes the select
     * flags in the shared list and then calls notifyDataSetChanged on it so the strip redraws.
     */
    var adapterTemplate: AdapterTemplate2 ?=null
    /**
     * Absolute path of the last PDF written by any export button. The dialog buttons read it only
     * when tapped, so it always names the file of the most recent export in this activity.
     */
    var outPath: String?=null
    /**
     * Fetched from the PRINT_SERVICE system service in openPrintDialog, just before it is needed,
     * and used with !! in that dialog's open button.
     */
    var printManager: PrintManager?=null
    /**
     * Filled in onCreate with 40 entries whose list index equals the template id stored with the
     * invoice (0 to 39); after refresh exactly one entry has select set to true.
     */
    var templatelist: ArrayList<TemplateModel> = ArrayList()

    /**
     * Holds the loaded AdMob interstitial, or null when none has loaded, loading failed, or the ad
     * has just been shown; adsDisplay tries this ad first and falls back to the Facebook one only
     * when it is null.
     */
    var admobIntrestial: InterstitialAd? = null
    /**
     * Created and loaded in onCreate only when adsstatus is false, so it stays null when ads are
     * off; adsDisplay checks both that it exists and that isAdLoaded is true before using it.
     */
    var interstitialAd: com.facebook.ads.InterstitialAd? = null
    /**
     * Copy of the "status" flag from SubscribePerefrences, false when missing. While it is false,
     * onCreate loads both ad networks and the delete button goes through adsDisplay; while it is
     * true, no ads load and delete goes straight to the lock check.
     */
    var adsstatus = false
    /**
     * Index of the chosen template. The same index selects the colour from both PDF colour lists,
     * so template 5 renders with pdfSaveColor[5] and pdfSaveColorPrimary[5]. onCreate sets it from
     * the invoice, getTemplate and refresh change it, and the save button stores it.
     */
    var positions=0

    companion object {
        /**
         * Set from outPath by the print dialog's open button just before printing starts. It lives
         * in the companion object, so it can be read as Saving.paths without a reference to this
         * activity, and it keeps the last printed path after the activity is gone.
         */
        var paths:String?=null
    }

    /**
     * The steps run in this order: window colours, the optional ad setup, the two colour tables,
     * the invoice and client load, the header views, the template strip, and finally every click
     * listener. The colour lists and the first invoice snapshot are locals, and the lambdas
     * defined below capture them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Gives the navigation bar the same colour resource as the status bar set just below.
        this.window.navigationBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)
        val window: Window = this.window
        // On Android the window must carry FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS for statusBarColor to
        // take effect, so this flag is added before the colour is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ResourcesCompat.getColor(
            resources,
            R.color.purple_200,
            null
        )
        // The preference helper has to be initialised with a context before readbool; the stored
        // flag decides whether any ad code below runs.
        SubscribePerefrences.init(this)
        adsstatus = SubscribePerefrences.readbool("status",false)!!
        // Everything up to the end of this block runs only when the flag is false; when it is
        // true, both admobIntrestial and interstitialAd stay null for the activity's lifetime.
        if (adsstatus == false) {
        // Starts the AdMob SDK with an empty completion callback; the ad load below is requested
        // right away and does not wait for that callback.
        MobileAds.initialize(this) {}

        // on below line we are initializing
        // our admob intrestial ad.
        val adRequest: AdRequest = AdRequest.Builder().build()

        // on below line we are loading
        // our add for intrestial ads.
        InterstitialAd.load(
            this,
            resources.getString(R.string.admobintrestial),
            adRequest,
            object : InterstitialAdLoadCallback() {
                // in on add loaded method we are
                // simply setting our ad to our variable.
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    admobIntrestial = interstitialAd
                }

                // in on ad failed to load method we are
                // setting our admob intrestial ad to null.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    admobIntrestial = null
                }
            })

        // The only Facebook callback that does work is onInterstitialDismissed. It continues the
        // delete flow after the Facebook ad that adsDisplay shows is closed, so dismissing the ad
        // leads to the lock check or the confirm dialog.
        val interstitialAdListener: InterstitialAdListener =
            object : InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad) {
                    // Interstitial displayed callback
                }

                override fun onInterstitialDismissed(ad: Ad) {

                    databaseAccess?.open()
                    // Reads the invoice again at dismissal time, not at onCreate, and the delete
                    // lambda below captures this list; element 0 is used, so an empty result
                    // throws here.
                    var invoiceinfomodel = databaseAccess!!.getInvoice(invoiceno!!)!!
                    databaseAccess?.close()
                    SelectedFingureLock.init(this@Saving)
                    // A stored lock value of "1" routes through BioMatric with request code 104.
                    // The confirm dialog is then built in onActivityResult only when that screen
                    // returns "yes"; any other value shows the dialog here directly.
                    if (SelectedFingureLock.read("lock", "0") == "1") {
                        // lauch biomatric activity for Security
                        val intent = Intent(this@Saving, BioMatric::class.java)

                        startActivityForResult(intent, 104)
                    } else {
                        // Confirm dialog built from the dialogconfirm layout, which must contain
                        // the ids cancel, delete and close, or the findViewById results are null
                        // and the setOnClickListener calls fail.
                        val dialog = Dialog(this@Saving)
                        dialog.setContentView(R.layout.dialogconfirm)
                        val window = dialog.window
                        // Transparent window background, so only what the dialog layout draws
                        // itself is visible around its content.
                        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // set background transparent
                        dialog.setCancelable(true)
                        val cancelbtn = dialog.findViewById<AppCompatButton>(R.id.cancel)
                        val deletebtn = dialog.findViewById<AppCompatButton>(R.id.delete)
                        val close = dialog.findViewById<ImageView>(R.id.close)
                        close.setOnClickListener { dialog.dismiss() }
                        cancelbtn.setOnClickListener { dialog.dismiss() }
                        deletebtn.setOnClickListener {
                            dialog.dismiss()
                            databaseAccess?.open()
                            // The invoice, its items and its attachments are all removed by the
                            // same invoice id inside one open and close, so the three tables are
                            // cleared together before the toast.
                            databaseAccess!!.deleteInvoice(invoiceinfomodel.get(0).invoiceid)
                            databaseAccess!!.deleteInvoiceItem(invoiceinfomodel.get(0).invoiceid)
                            databaseAccess!!.deleteInvoiceAttachment(invoiceinfomodel.get(0).invoiceid)
                            databaseAccess?.close()
                            Toast.makeText(
                                this@Saving,
                                "Invoice Deleted Successfully",
                                Toast.LENGTH_LONG
                            ).show()
                            // The thread does no work of its own. It posts onBackPressed back to
                            // the UI thread, so the back navigation runs only after this click
                            // handler has returned and the toast has been queued.
                            class DelayedThread : Thread() {
                                override fun run() {
                                    runOnUiThread { onBackPressed() }
                                }
                            }

                            DelayedThread().start()
                        }
                        if (dialog != null) {
                            dialog.show()
                        }
                    }
                }

                override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {
                    // Ad error callback
                }

                override fun onAdLoaded(ad: Ad) {
                    // Interstitial ad is loaded and ready to be displayed
                }

                override fun onAdClicked(ad: Ad) {
                    // Ad clicked callback
                }

                override fun onLoggingImpression(ad: Ad) {
                    // Ad impression logged callback
                }
            }

        // Facebook interstitial for the placement in R.string.facebookintrestial; loadAd attaches
        // the listener above, so onInterstitialDismissed fires when this ad is closed after
        // adsDisplay shows it.
        interstitialAd =
            com.facebook.ads.InterstitialAd(this, resources.getString(R.string.facebookintrestial))
        interstitialAd!!.loadAd(
            interstitialAd!!.buildLoadAdConfig().withAdListener(interstitialAdListener).build()
        )
        }

        // Forty-one colours, indexed by positions in every export handler and passed as the single
        // colour to the header, design, client, signature and sign-text sections of PdfGenerate.
        // The template list holds 40 entries, so positions only reaches indices 0 to 39 here.
        var pdfSaveColor:MutableList<BaseColor> = mutableListOf()
        pdfSaveColor.add(BaseColor(0xEC, 0xEF, 0xF1))
        pdfSaveColor.add(BaseColor(0xC0, 0x9F, 0x1C)) //Gold
        pdfSaveColor.add(BaseColor(0xBC, 0x67, 0x1D)) //Brown
        pdfSaveColor.add(BaseColor(0x12,0x52,0x0B))
        pdfSaveColor.add(BaseColor(0xFF,0x07,0x07))
        pdfSaveColor.add(BaseColor(0xA6,0x16,0xAB))
        pdfSaveColor.add(BaseColor(0,128,128)) //Teal
        pdfSaveColor.add(BaseColor(128,128,0)) //Olive
        pdfSaveColor.add(BaseColor(0x70,0x80,0x90)) //SlateGray
        pdfSaveColor.add(BaseColor(0x2F,0x4F,0x4F)) //DarkSlateGray
        pdfSaveColor.add(BaseColor(255,165,0)) //Orange
        pdfSaveColor.add(BaseColor(0xFF,0x63,0x47)) //Tomato
        pdfSaveColor.add(BaseColor(255,140,0)) //DarkOrange
        pdfSaveColor.add(BaseColor(128,0,128)) //Purple
        pdfSaveColor.add(BaseColor(0xB8,0x86,0x0B)) //DarkGolden
        pdfSaveColor.add(BaseColor(85,107,47)) //DarkOliveGreen
        pdfSaveColor.add(BaseColor(139,69,19)) //SaddleBrown
        pdfSaveColor.add(BaseColor(0xBC,0x8F,0x8F)) //RosyBrown
        pdfSaveColor.add(BaseColor(105,105,105)) //DimGray
        pdfSaveColor.add(BaseColor(210,180,140)) //Tan
        pdfSaveColor.add(BaseColor(41, 182, 246)) //Blue
        pdfSaveColor.add(BaseColor(239, 83, 80)) //Red
        pdfSaveColor.add(BaseColor(236, 64, 122)) //Pink
        pdfSaveColor.add(BaseColor(171, 71, 188)) //Purple
        pdfSaveColor.add(BaseColor(126, 87, 194)) //DeepPurple
        pdfSaveColor.add(BaseColor(102, 187, 106)) //Green
        pdfSaveColor.add(BaseColor(156, 204, 101)) //LightGreen
        pdfSaveColor.add(BaseColor(212, 225, 87)) //Lime
        pdfSaveColor.add(BaseColor(255, 238, 88)) //Yellow
        pdfSaveColor.add(BaseColor(255, 202, 40)) //Amber
        pdfSaveColor.add(BaseColor(255, 167, 38)) //Orange
        pdfSaveColor.add(BaseColor(255, 112, 67)) //DeepOrange
        pdfSaveColor.add(BaseColor(141, 110, 99)) //Brown
        pdfSaveColor.add(BaseColor(189,189,189)) //Gray
        pdfSaveColor.add(BaseColor(0x78,0x90,0x9C)) //BlueGray
        pdfSaveColor.add(BaseColor(64,196,255)) //LightBlue
        pdfSaveColor.add(BaseColor(0x00,0xE6,0x76)) //LightGreen
        pdfSaveColor.add(BaseColor(0xFF,0x6E,0x40))
        pdfSaveColor.add(BaseColor(0xFF,0xAB,0x00))
        pdfSaveColor.add(BaseColor(0xB2,0xFF,0x59))
        pdfSaveColor.add(BaseColor(40, 116, 240)) //Blue

        // Parallel list of the same length, read at the same index as pdfSaveColor and passed as
        // the second colour to the table header, items table and totals. Reordering one list
        // without the other changes which pair a template gets.
        var pdfSaveColorPrimary:MutableList<BaseColor> = mutableListOf()

        pdfSaveColorPrimary.add(BaseColor(0xFF,0xFF,0xFF))
        pdfSaveColorPrimary.add(BaseColor(0xD0,0xC8,0xA8))
        pdfSaveColorPrimary.add(BaseColor(0xDB,0xC6,0xB4))
        pdfSaveColorPrimary.add(BaseColor(0x90,0xB5,0x8C))
        pdfSaveColorPrimary.add(BaseColor(0xFA,0xB3,0xB3))
        pdfSaveColorPrimary.add(BaseColor(0xAC,0x80,0xAE))
        pdfSaveColorPrimary.add(BaseColor(0x8B,0xBA,0xBA))
        pdfSaveColorPrimary.add(BaseColor(0x92,0x92,0x7F))
        pdfSaveColorPrimary.add(BaseColor(0xAE,0xAE,0xAE))
        pdfSaveColorPrimary.add(BaseColor(0xC5,0xE4,0xE4))
        pdfSaveColorPrimary.add(BaseColor(0xEF,0xDD,0xBA))
        pdfSaveColorPrimary.add(BaseColor(0xFD,0xCF,0xC6))
        pdfSaveColorPrimary.add(BaseColor(0xFF,0xE2,0xBC))
        pdfSaveColorPrimary.add(BaseColor(0xD1,0x91,0xD1))
        pdfSaveColorPrimary.add(BaseColor(0xF3,0xDF,0xA6))
        pdfSaveColorPrimary.add(BaseColor(0x8F,0x95,0x86))
        pdfSaveColorPrimary.add(BaseColor(0xB9,0xA6,0x98))
        pdfSaveColorPrimary.add(BaseColor(0xD8,0xD0,0xD0))
        pdfSaveColorPrimary.add(BaseColor(0xF5,0xF5,0xF5))
        pdfSaveColorPrimary.add(BaseColor(0xE4,0xD4,0xC0))
        pdfSaveColorPrimary.add(BaseColor(0xB3,0xE5,0xFC))
        pdfSaveColorPrimary.add(BaseColor(0xFF,0xCD,0xD2))
        pdfSaveColorPrimary.add(BaseColor(0xF8,0xBB,0xD0))
        pdfSaveColorPrimary.add(BaseColor(0xE1,0xBE,0xE7))
        pdfSaveColorPrimary.add(BaseColor(0xD1,0xC4,0xE9))
        pdfSaveColorPrimary.add(BaseColor(0xB2,0xDF,0xDB))
        pdfSaveColorPrimary.add(BaseColor(0xDC,0xED,0xC8))
        pdfSaveColorPrimary.add(BaseColor(0xF0,0xF4,0xC3))
        pdfSaveColorPrimary.add(BaseColor(0xFF,0xF9,0xC4))
        pdfSaveColorPrimary.add(BaseColor(0xFF,0xEC,0xB3))
        pdfSaveColorPrimary.add(BaseColor(0xFF,0xE0,0xB2))
        pdfSaveColorPrimary.add(BaseColor(0xFF,0xCC,0xBC))
        pdfSaveColorPrimary.add(BaseColor(0xD7,0xCC,0xC8))
        pdfSaveColorPrimary.add(BaseColor(0xF5,0xF5,0xF5))
        pdfSaveColorPrimary.add(BaseColor(0xCF,0xD8,0xDC))
        pdfSaveColorPrimary.add(BaseColor(0xB3,0xE5,0xFC))
        pdfSaveColorPrimary.add(BaseColor(0xA5,0xD6,0xA7))
        pdfSaveColorPrimary.add(BaseColor(0xFF,0x9E,0x80))
        pdfSaveColorPrimary.add(BaseColor(0xFF,0xD7,0x40))
        pdfSaveColorPrimary.add(BaseColor(0xDC,0xED,0xC8))
        pdfSaveColorPrimary.add(BaseColor(0xb8,0xd0,0xfa))

        // The id of the invoice to show; every database reload on this screen uses it.
        invoiceno = intent.getStringExtra("invoiceno")
        databaseAccess = DatabaseAccess.getInstance(this@Saving)
        databaseAccess?.open()
        // getInvoice returns a list, and only element 0 is ever read, so an unknown id makes the
        // indexing throw. clientid must be non-null because of the !!.
        var invoiceinfomodel = databaseAccess!!.getInvoice(invoiceno!!)!!
        var clientmodel = databaseAccess!!.getSelectedClient(invoiceinfomodel[0].clientid!!)!!
        databaseAccess?.close()

        // The binding fields are read with safe calls here, so a missing view is simply skipped;
        // txtPaidUnpaid is also used without one at the click listener below.
        binding.txtinvno?.setText(invoiceinfomodel[0].invoiceid)
        // An empty client list, for example when the client row no longer exists, shows "Unknown
        // Client" instead of failing on index 0.
        if (clientmodel.size > 0) {
            binding.txtclientname?.setText(clientmodel[0].name)
        } else {

            binding.txtclientname?.setText("Unknown Client")
        }

        binding.txtcreatedate?.setText(invoiceinfomodel[0].createddate)
        // Joins the total and the currency symbol with a space; a total of 150.0 with symbol "$"
        // shows "150.0 $".
        binding.txttotalmoney?.setText(
            invoiceinfomodel[0].total.toString() + " " + invoiceinfomodel[0].currencysymbols
        )
        // Only "Paid", "Unpaid" and "Overdue" are handled. Any other status string leaves the
        // badge and the status line as the layout defines them. DialogStatus repeats this same
        // mapping after a change.
        if (invoiceinfomodel[0].status == "Paid") {
            binding.txtPaidUnpaid?.setTextColor(resources.getColor(R.color.white))
            binding.txtPaidUnpaid?.setBackgroundColor(resources.getColor(R.color.green))
            binding.txtPaidUnpaid?.text = "Paid"
            binding.txtStatus?.setText("----------")
        } else if (invoiceinfomodel[0].status == "Unpaid") {
            binding.txtPaidUnpaid?.setTextColor(resources.getColor(R.color.white))
            binding.txtPaidUnpaid?.setBackgroundColor(resources.getColor(R.color.purple_200))
            binding.txtPaidUnpaid?.text = "Unpaid"
            // For unpaid invoices the line shows the due terms, so dueterms 30 gives "Overdue :30
            // Days".
            binding.txtStatus?.setText("Overdue :" + invoiceinfomodel.get(0).dueterms + " Days")
        } else if (invoiceinfomodel[0].status == "Overdue") {
            binding.txtPaidUnpaid?.setTextColor(resources.getColor(R.color.white))
            binding.txtPaidUnpaid?.setBackgroundColor(resources.getColor(R.color.red))
            binding.txtPaidUnpaid?.text = "Overdue"
            binding.txtStatus?.setText("Overdue")
        }

        // Opens the paid or unpaid picker for the id loaded in onCreate; the picker writes the new
        // status and redraws these same views.
        binding.txtPaidUnpaid.setOnClickListener {
            DialogStatus(invoiceinfomodel.get(0).invoiceid)
        }

        // Template ids 0 to 39 equal their list positions; the fourth argument is the preview
        // drawable, and every entry starts unselected.
        templatelist.add(TemplateModel(false, 0, "Template 1", R.drawable.temp1))
        templatelist.add(TemplateModel(false, 1, "Template 2", R.drawable.temp2))
        templatelist.add(TemplateModel(false, 2, "Template 3", R.drawable.temp3))
        templatelist.add(TemplateModel(false, 3, "Template 4", R.drawable.temp4))
        templatelist.add(TemplateModel(false, 4, "Template 5", R.drawable.temp5))
        templatelist.add(TemplateModel(false, 5, "Template 6", R.drawable.temp6))
        templatelist.add(TemplateModel(false, 6, "Template 7", R.drawable.temp7))
        templatelist.add(TemplateModel(false, 7, "Template 8", R.drawable.temp8))
        templatelist.add(TemplateModel(false, 8, "Template 9", R.drawable.temp9))
        templatelist.add(TemplateModel(false, 9, "Template 10", R.drawable.temp10))
        templatelist.add(TemplateModel(false, 10, "Template 11", R.drawable.temp11))
        templatelist.add(TemplateModel(false, 11, "Template 12", R.drawable.temp12))
        templatelist.add(TemplateModel(false, 12, "Template 13", R.drawable.temp13))
        templatelist.add(TemplateModel(false, 13, "Template 14", R.drawable.temp14))
        templatelist.add(TemplateModel(false, 14, "Template 15", R.drawable.temp15))
        templatelist.add(TemplateModel(false, 15, "Template 16", R.drawable.temp16))
        templatelist.add(TemplateModel(false, 16, "Template 17", R.drawable.temp17))
        templatelist.add(TemplateModel(false, 17, "Template 18", R.drawable.temp18))
        templatelist.add(TemplateModel(false, 18, "Template 19", R.drawable.temp19))
        templatelist.add(TemplateModel(false, 19, "Template 20", R.drawable.temp20))
        templatelist.add(TemplateModel(false, 20, "Template 21", R.drawable.temp21))
        templatelist.add(TemplateModel(false, 21, "Template 22", R.drawable.temp22))
        templatelist.add(TemplateModel(false, 22, "Template 23", R.drawable.temp23))
        templatelist.add(TemplateModel(false, 23, "Template 24", R.drawable.temp24))
        templatelist.add(TemplateModel(false, 24, "Template 25", R.drawable.temp25))
        templatelist.add(TemplateModel(false, 25, "Template 26", R.drawable.temp26))
        templatelist.add(TemplateModel(false, 26, "Template 27", R.drawable.temp27))
        templatelist.add(TemplateModel(false, 27, "Template 28", R.drawable.temp28))
        templatelist.add(TemplateModel(false, 28, "Template 29", R.drawable.temp29))
        templatelist.add(TemplateModel(false, 29, "Template 30", R.drawable.temp30))
        templatelist.add(TemplateModel(false, 30, "Template 31", R.drawable.temp31))
        templatelist.add(TemplateModel(false, 31, "Template 32", R.drawable.temp32))
        templatelist.add(TemplateModel(false, 32, "Template 33", R.drawable.temp33))
        templatelist.add(TemplateModel(false, 33, "Template 34", R.drawable.temp34))
        templatelist.add(TemplateModel(false, 34, "Template 35", R.drawable.temp35))
        templatelist.add(TemplateModel(false, 35, "Template 36", R.drawable.temp36))
        templatelist.add(TemplateModel(false, 36, "Template 37", R.drawable.temp37))
        templatelist.add(TemplateModel(false, 37, "Template 38", R.drawable.temp38))
        templatelist.add(TemplateModel(false, 38, "Template 39", R.drawable.temp39))
        templatelist.add(TemplateModel(false, 39, "Template 40", R.drawable.temp40))

        // The stored templateid string must parse to 0 to 39. Non-numeric text throws
        // NumberFormatException and larger values go past the 40-entry list. The flag is set
        // before the adapter is built, so the first draw already shows it.
        templatelist[invoiceinfomodel.get(0).templateid.toInt()].select = true

        SelectedTheme.init(this@Saving)

        // Reads the saved "positions" value from SelectedTheme after init; the rest of onCreate
        // takes its starting index from the invoice's own templateid instead.
        var positionss: Int = SelectedTheme.read("positions", 0)!!.toInt()
        binding.templatelist.setHasFixedSize(true)

        // Horizontal, non-reversed strip of template previews.
        val templatemanager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.templatelist.layoutManager = templatemanager


        // on below line we are initializing our adapter class.
        adapterTemplate = AdapterTemplate2(templatelist, this)

        // on below line we are setting adapter to our recycler view.
        binding.templatelist.adapter = adapterTemplate
        // Scrolls the strip so the invoice's current template is in view on open.
        binding.templatelist.layoutManager!!.scrollToPosition(invoiceinfomodel.get(0).templateid.toInt())
        // Starts positions from the invoice's stored template, so an export made without touching
        // the strip uses that template's colours.
        positions = invoiceinfomodel.get(0).templateid.toInt()
        // Stores positions under "positions" in SelectedTheme and returns it to the caller as a
        // string extra named "position" with RESULT_OK; positions 7 gives "7".
        binding.save.setOnClickListener {

            SelectedTheme.write("positions", positions)
            var data = Intent()
            data.putExtra("position", "" + positions)
            setResult(RESULT_OK, data)
            finish()
        }
        // Finishing without setResult leaves the Android default of RESULT_CANCELED for the
        // caller.
        binding.back.setOnClickListener {
            finish()
        }
        // Opens CustomTemplate in edit mode for this invoice with request code 103.
        binding.customizelayout.setOnClickListener {
            var intent = Intent(this@Saving, CustomTemplate::class.java)
            intent.putExtra("type", "edit")
            intent.putExtra("invoiceno", invoiceinfomodel.get(0).invoiceid)

            startActivityForResult(intent, 103)
        }
        // With the lock on, BioMatric returns through request code 105, and onActivityResult then
        // opens the editor. Without the lock, finish only marks this activity as finishing, so the
        // startActivity after it still runs and AddInvoice opens for this invoice.
        binding.editlayout.setOnClickListener {
            SelectedFingureLock.init(this@Saving)
            if (SelectedFingureLock.read("lock", "0") == "1") {
                // lauch biomatric activity for Security
                val intent = Intent(this@Saving, BioMatric::class.java)

                startActivityForResult(intent, 105)
            } else {
                finish()
                var intent = Intent(this@Saving, AddInvoice::class.java)
                intent.putExtra("type", "edit")
                intent.putExtra("invoiceno", invoiceinfomodel.get(0).invoiceid)
                startActivity(intent)
            }
        }
        // Shows or hides the export options panel; each export button below only acts while this
        // panel is visible.
        binding.exportlayout.setOnClickListener {
            if (binding.exportoption.visibility == View.VISIBLE) {
                binding.exportoption.visibility = View.GONE
            } else {
                binding.exportoption.visibility = View.VISIBLE

            }
        }
        // When adsstatus is true, delete goes straight to the lock check or the confirm dialog.
        // When it is false, adsDisplay shows an interstitial first and then runs the same
        // lock-and-confirm steps itself.
        binding.deletelayout.setOnClickListener {
            if(adsstatus){
            SelectedFingureLock.init(this@Saving)
            if (SelectedFingureLock.read("lock", "0") == "1") {
                // lauch biomatric activity for Security
                val intent = Intent(this@Saving, BioMatric::class.java)

                startActivityForResult(intent, 104)
            } else {
                val dialog = Dialog(this@Saving)
                dialog.setContentView(R.layout.dialogconfirm)
                val window = dialog.window
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // set background transparent
                dialog.setCancelable(true)
                val cancelbtn = dialog.findViewById<AppCompatButton>(R.id.cancel)
                val deletebtn = dialog.findViewById<AppCompatButton>(R.id.delete)
                val close = dialog.findViewById<ImageView>(R.id.close)
                close.setOnClickListener { dialog.dismiss() }
                cancelbtn.setOnClickListener { dialog.dismiss() }
                deletebtn.setOnClickListener {
                    dialog.dismiss()
                    databaseAccess?.open()
                    databaseAccess!!.deleteInvoice(invoiceinfomodel.get(0).invoiceid)
                    databaseAccess!!.deleteInvoiceItem(invoiceinfomodel.get(0).invoiceid)
                    databaseAccess!!.deleteInvoiceAttachment(invoiceinfomodel.get(0).invoiceid)
                    databaseAccess?.close()
                    Toast.makeText(
                        this@Saving,
                        "Invoice Deleted Successfully",
                        Toast.LENGTH_LONG
                    ).show()
                    class DelayedThread : Thread() {
                        override fun run() {
                            runOnUiThread { onBackPressed() }
                        }
                    }

                    DelayedThread().start()
                }
                if (dialog != null) {
                    dialog.show()
                }
            }
            }else{
                adsDisplay()
            }
        }
        // Second control that toggles the same export panel.
        binding.closebottom.setOnClickListener {
            if (binding.exportoption.visibility == View.VISIBLE) {
                binding.exportoption.visibility = View.GONE
            } else {
                binding.exportoption.visibility = View.VISIBLE

            }
        }
        // A tap while the panel is hidden only shows it. A tap while it is shown hides it and
        // exports. The invoice, client and business are read again, shadowing the onCreate locals,
        // so a status changed through DialogStatus appears in the PDF.
        binding.download.setOnClickListener {
            if (binding.exportoption.visibility == View.VISIBLE) {
                binding.exportoption.visibility = View.GONE

                databaseAccess?.open()
                var invoiceinfomodel = databaseAccess!!.getInvoice(invoiceno!!)!!
                var clientmodel = databaseAccess!!.getSelectedClient(invoiceinfomodel[0].clientid!!)!!
                var businessmodel =
                    databaseAccess!!.getSelectedBusiness(invoiceinfomodel.get(0).businessid!!)!!
                databaseAccess?.close()
                var root = ""
                try {
                    // documents/file
                    root = if (android.os.Build.VERSION.SDK_INT > 29) {
                        File(
                            (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                                .toString() + "/" + "Invoice")
                        ).absolutePath.toString()
                    } else {
                        File((Environment.getExternalStorageDirectory().toString() + "/Invoice")).absolutePath.toString()
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("pdfexport", e.toString())
                }

                val myDir = File(root)

                // mkdirs also creates any missing parent folders; when the folder already exists
                // nothing is created.
                if (!myDir.exists()) {
                    myDir.mkdirs()
                }

                // A4 page with all four margins at zero, which applies to the first page where the
                // header is drawn.
                val document = Document(PageSize.A4, 0f, 0f, 0f, 0f)
                //Initialize pdfWriter
                outPath = myDir.absolutePath + "/" + invoiceinfomodel.get(0).invoiceid + ".pdf"


                // The writer has to be bound to the document before open, otherwise the content
                // added below goes to no output.
                PdfWriter.getInstance(document, FileOutputStream(outPath))
                document.open()
                // Sections are added in page order, header first, each in the colour at positions;
                // the calls after it append below it in the order they are made.
                PdfGenerate.initInvoiceHeader(
                    document,
                    businessmodel,
                    invoiceinfomodel,
                    clientmodel,
                    pdfSaveColor[positions]
                )
                // iText applies margins changed after open from the next page on, so the header
                // page keeps zero margins while later pages get 20 at top and bottom.
                document.setMargins(0F, 0F, 20F, 20F)
                PdfGenerate.initInvoiceDesign(document, pdfSaveColor[positions])
                PdfGenerate.initInvoiceClientDetails(
                    document,
                    businessmodel,
                    invoiceinfomodel,
                    clientmodel, pdfSaveColor.get(positions)
                )
                // The table header, items table and totals are the only sections that also receive
                // the second colour from the parallel list at the same index.
                PdfGenerate.initTableHeader(
                    document,
                    pdfSaveColor.get(positions),
                    pdfSaveColorPrimary.get(positions)
                )
                PdfGenerate.initItemsTable(
                    document,
                    invoiceinfomodel, pdfSaveColor.get(positions),
                    pdfSaveColorPrimary.get(positions)
                )
                PdfGenerate.initInvoicetotal(
                    document,
                    invoiceinfomodel,
                    clientmodel,
                    pdfSaveColor.get(positions),
                    pdfSaveColorPrimary.get(positions)
                )
                PdfGenerate.addSign(
                    document, invoiceinfomodel, pdfSaveColor.get(
                        positions
                    )
                )
                PdfGenerate.signText(
                    document, invoiceinfomodel, pdfSaveColor.get(
                        positions
                    )
                )
                // Appends the invoice's attachment list after the signature, so attachments come
                // last in the file.
                PdfGenerate.addAttachment(
                    document, invoiceinfomodel[0].invocieAttachArrayList
                )
                // Showing the dialog does not block. Its buttons can only be tapped after this
                // handler returns, which is after close below has finished the file, so the open
                // button always finds a complete PDF at outPath.
                openDialog()
                // Closing the iText document finishes the PDF and closes its writer and the file
                // stream opened above.
                document.close()

            } else {
                binding.exportoption.visibility = View.VISIBLE
            }
        }
        // Same export steps and file path as the download button; only the follow-up dialog
        // differs, and that dialog hands the file to the print service.
        binding.print.setOnClickListener {
            if (binding.exportoption.visibility == View.VISIBLE) {
                binding.exportoption.visibility = View.GONE

                databaseAccess?.open()
                var invoiceinfomodel = databaseAccess!!.getInvoice(invoiceno!!)!!
                var clientmodel = databaseAccess!!.getSelectedClient(invoiceinfomodel[0].clientid!!)!!
                var businessmodel =
                    databaseAccess!!.getSelectedBusiness(invoiceinfomodel.get(0).businessid!!)!!
                databaseAccess?.close()
                var root = ""
                try {
                    // documents/file
                    root = if (android.os.Build.VERSION.SDK_INT > 29) {
                        File(
                            (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                                .toString() + "/" + "Invoice")
                        ).absolutePath.toString()
                    } else {
                        File((Environment.getExternalStorageDirectory().toString() + "/Invoice")).absolutePath.toString()
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("pdfexport", e.toString())
                }

                val myDir = File(root)

                if (!myDir.exists()) {
                    myDir.mkdirs()
                }

                val document = Document(PageSize.A4, 0f, 0f, 0f, 0f)
                //Initialize pdfWriter
                outPath = myDir.absolutePath + "/" + invoiceinfomodel.get(0).invoiceid + ".pdf"
                PdfWriter.getInstance(document, FileOutputStream(outPath))
                document.open()
                PdfGenerate.initInvoiceHeader(
                    document,
                    businessmodel,
                    invoiceinfomodel,
                    clientmodel,
                    pdfSaveColor[positions]
                )
                document.setMargins(0F, 0F, 20F, 20F)
                PdfGenerate.initInvoiceDesign(document, pdfSaveColor[positions])
                PdfGenerate.initInvoiceClientDetails(
                    document,
                    businessmodel,
                    invoiceinfomodel,
                    clientmodel, pdfSaveColor.get(positions)
                )
                PdfGenerate.initTableHeader(
                    document,
                    pdfSaveColor.get(positions),
                    pdfSaveColorPrimary.get(positions)
                )
                PdfGenerate.initItemsTable(
                    document,
                    invoiceinfomodel, pdfSaveColor.get(positions),
                    pdfSaveColorPrimary.get(positions)
                )
                PdfGenerate.initInvoicetotal(
                    document,
                    invoiceinfomodel,
                    clientmodel,
                    pdfSaveColor.get(positions),
                    pdfSaveColorPrimary.get(positions)
                )
                PdfGenerate.addSign(
                    document, invoiceinfomodel, pdfSaveColor.get(
                        positions
                    )
                )
                PdfGenerate.signText(
                    document, invoiceinfomodel, pdfSaveColor.get(
                        positions
                    )
                )
                PdfGenerate.addAttachment(
                    document, invoiceinfomodel[0].invocieAttachArrayList
                )
                // The print dialog's button uses outPath, which was set above before this call.
                openPrintDialog()
                document.close()

            } else {
                binding.exportoption.visibility = View.VISIBLE
            }
        }
        // Same export steps again, ending in the email dialog, which sends the file with
        // ACTION_SEND.
        binding.email.setOnClickListener {
            if (binding.exportoption.visibility == View.VISIBLE) {
                binding.exportoption.visibility = View.GONE

                databaseAccess?.open()
                var invoiceinfomodel = databaseAccess!!.getInvoice(invoiceno!!)!!
                var clientmodel = databaseAccess!!.getSelectedClient(invoiceinfomodel[0].clientid!!)!!
                var businessmodel =
                    databaseAccess!!.getSelectedBusiness(invoiceinfomodel.get(0).businessid!!)!!
                databaseAccess?.close()
                var root = ""
                try {
                    // documents/file
                    root = if (android.os.Build.VERSION.SDK_INT > 29) {
                        File(
                            (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                                .toString() + "/" + "Invoice")
                        ).absolutePath.toString()
                    } else {
                        File((Environment.getExternalStorageDirectory().toString() + "/Invoice")).absolutePath.toString()
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("pdfexport", e.toString())
                }

                val myDir = File(root)

                if (!myDir.exists()) {
                    myDir.mkdirs()
                }

                val document = Document(PageSize.A4, 0f, 0f, 0f, 0f)
                //Initialize pdfWriter
                outPath = myDir.absolutePath + "/" + invoiceinfomodel.get(0).invoiceid + ".pdf"

                PdfWriter.getInstance(document, FileOutputStream(outPath))
                document.open()
                PdfGenerate.initInvoiceHeader(
                    document,
                    businessmodel,
                    invoiceinfomodel,
                    clientmodel,
                    pdfSaveColor[positions]
                )
                document.setMargins(0F, 0F, 20F, 20F)
                PdfGenerate.initInvoiceDesign(document, pdfSaveColor[positions])
                PdfGenerate.initInvoiceClientDetails(
                    document,
                    businessmodel,
                    invoiceinfomodel,
                    clientmodel, pdfSaveColor.get(positions)
                )
                PdfGenerate.initTableHeader(
                    document,
                    pdfSaveColor.get(positions),
                    pdfSaveColorPrimary.get(positions)
                )
                PdfGenerate.initItemsTable(
                    document,
                    invoiceinfomodel, pdfSaveColor.get(positions),
                    pdfSaveColorPrimary.get(positions)
                )
                PdfGenerate.initInvoicetotal(
                    document,
                    invoiceinfomodel,
                    clientmodel,
                    pdfSaveColor.get(positions),
                    pdfSaveColorPrimary.get(positions)
                )
                PdfGenerate.addSign(
                    document, invoiceinfomodel, pdfSaveColor.get(
                        positions
                    )
                )
                PdfGenerate.signText(
                    document, invoiceinfomodel, pdfSaveColor.get(
                        positions
                    )
                )
                PdfGenerate.addAttachment(
                    document, invoiceinfomodel[0].invocieAttachArrayList
                )
                // Shown before close for the same reason as in the download handler: its button
                // cannot run until this handler has finished the file.
                openEmailDialog()
                document.close()

            } else {
                binding.exportoption.visibility = View.VISIBLE
            }
        }
        // Same export steps, ending in the share dialog; the email and share dialogs differ only
        // in the layout they inflate.
        binding.share.setOnClickListener {
            if (binding.exportoption.visibility == View.VISIBLE) {
                binding.exportoption.visibility = View.GONE

                databaseAccess?.open()
                var invoiceinfomodel = databaseAccess!!.getInvoice(invoiceno!!)!!
                var clientmodel = databaseAccess!!.getSelectedClient(invoiceinfomodel[0].clientid!!)!!
                var businessmodel =
                    databaseAccess!!.getSelectedBusiness(invoiceinfomodel.get(0).businessid!!)!!
                databaseAccess?.close()
                var root = ""
                try {
                    // documents/file
                    root = if (android.os.Build.VERSION.SDK_INT > 29) {
                        File(
                            (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                                .toString() + "/" + "Invoice")
                        ).absolutePath.toString()
                    } else {
                        File((Environment.getExternalStorageDirectory().toString() + "/Invoice")).absolutePath.toString()
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("pdfexport", e.toString())
                }

                val myDir = File(root)

                if (!myDir.exists()) {
                    myDir.mkdirs()
                }

                val document = Document(PageSize.A4, 0f, 0f, 0f, 0f)
                //Initialize pdfWriter
                outPath = myDir.absolutePath + "/" + invoiceinfomodel.get(0).invoiceid + ".pdf"

                PdfWriter.getInstance(document, FileOutputStream(outPath))
                document.open()
                PdfGenerate.initInvoiceHeader(
                    document,
                    businessmodel,
                    invoiceinfomodel,
                    clientmodel,
                    pdfSaveColor[positions]
                )
                document.setMargins(0F, 0F, 20F, 20F)
                PdfGenerate.initInvoiceDesign(document, pdfSaveColor[positions])
                PdfGenerate.initInvoiceClientDetails(
                    document,
                    businessmodel,
                    invoiceinfomodel,
                    clientmodel, pdfSaveColor.get(positions)
                )
                PdfGenerate.initTableHeader(
                    document,
                    pdfSaveColor.get(positions),
                    pdfSaveColorPrimary.get(positions)
                )
                PdfGenerate.initItemsTable(
                    document,
                    invoiceinfomodel, pdfSaveColor.get(positions),
                    pdfSaveColorPrimary.get(positions)
                )
                PdfGenerate.initInvoicetotal(
                    document,
                    invoiceinfomodel,
                    clientmodel,
                    pdfSaveColor.get(positions),
                    pdfSaveColorPrimary.get(positions)
                )
                PdfGenerate.addSign(
                    document, invoiceinfomodel, pdfSaveColor.get(
                        positions
                    )
                )
                PdfGenerate.signText(
                    document, invoiceinfomodel, pdfSaveColor.get(
                        positions
                    )
                )
                PdfGenerate.addAttachment(
                    document, invoiceinfomodel[0].invocieAttachArrayList
                )
                // Shown before close, as in the other export handlers; the share button reads the
                // finished file later.
                openShareDialog()
                document.close()

            } else {
                binding.exportoption.visibility = View.VISIBLE
            }
        }

    }
    /**
     * Shows an interstitial before deleting and then runs the lock check or the confirm dialog. It
     * tries the AdMob ad first, then a loaded, valid Facebook ad. With neither ready it reloads
     * AdMob and goes on to delete without any ad. The invoice read here is captured by the delete
     * lambdas in every branch.
     */
    fun adsDisplay() {
        databaseAccess?.open()
        var invoiceinfomodel = databaseAccess!!.getInvoice(invoiceno!!)!!
        databaseAccess?.close()

        // A non-null AdMob ad is shown, and its dismissal callback holds the delete flow, so the
        // lock check or confirm dialog appears only after the ad is closed.
        if (admobIntrestial != null) {
            admobIntrestial!!.show(this@Saving)
            val adRequest = AdRequest.Builder().build()
            // After dismissal the callback requests a fresh AdMob ad for the next delete, then
            // runs the same lock check and confirm dialog as the other delete paths.
            admobIntrestial!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    InterstitialAd.load(
                        this@Saving,
                        resources.getString(R.string.admobintrestial),
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                admobIntrestial = interstitialAd
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                admobIntrestial = null
                            }
                        }
                    )
                    SelectedFingureLock.init(this@Saving)

                    // Lock value "1" sends the user to BioMatric with code 104; the confirm dialog
                    // is then built in onActivityResult.
                    if (SelectedFingureLock.read("lock", "0") == "1") {
                        // lauch biomatric activity for Security
                        val intent = Intent(this@Saving, BioMatric::class.java)

                        startActivityForResult(intent, 104)
                    } else {
                        val dialog = Dialog(this@Saving)
                        dialog.setContentView(R.layout.dialogconfirm)
                        val window = dialog.window
                        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // set background transparent
                        dialog.setCancelable(true)
                        val cancelbtn = dialog.findViewById<AppCompatButton>(R.id.cancel)
                        val deletebtn = dialog.findViewById<AppCompatButton>(R.id.delete)
                        val close = dialog.findViewById<ImageView>(R.id.close)
                        close.setOnClickListener { dialog.dismiss() }
                        cancelbtn.setOnClickListener { dialog.dismiss() }
                        // Deletes the invoice captured at the start of adsDisplay, together with
                        // its items and attachments, then posts a back press.
                        deletebtn.setOnClickListener {
                            dialog.dismiss()
                            databaseAccess?.open()
                            databaseAccess!!.deleteInvoice(invoiceinfomodel.get(0).invoiceid)
                            databaseAccess!!.deleteInvoiceItem(invoiceinfomodel.get(0).invoiceid)
                            databaseAccess!!.deleteInvoiceAttachment(invoiceinfomodel.get(0).invoiceid)
                            databaseAccess?.close()
                            Toast.makeText(
                                this@Saving,
                                "Invoice Deleted Successfully",
                                Toast.LENGTH_LONG
                            ).show()
                            class DelayedThread : Thread() {
                                override fun run() {
                                    runOnUiThread { onBackPressed() }
                                }
                            }

                            DelayedThread().start()
                        }
                        if (dialog != null) {
                            dialog.show()
                        }
                    }
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    admobIntrestial = null
                }

                // A failed show goes through the dismissal path, so a broken ad still reloads and
                // leads on to delete.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    onAdDismissedFullScreenContent()
                }
            }
            // on below line we are checking if the
            // interstitail ad is not null.
        } else {
            // Fallback when no AdMob ad is held: the Facebook ad is used only if it exists and
            // reports a finished load.
            if (interstitialAd != null && interstitialAd!!.isAdLoaded) {
                // An invalidated Facebook ad is not shown. An AdMob reload is requested and the
                // delete flow starts right away, without any ad.
                if (interstitialAd!!.isAdInvalidated) {
                    val adRequest: AdRequest = AdRequest.Builder().build()

                    // on below line we are loading
                    // our add for intrestial ads.
                    InterstitialAd.load(
                        this,
                        this.resources.getString(R.string.admobintrestial),
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            // in on add loaded method we are
                            // simply setting our ad to our variable.
                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                admobIntrestial = interstitialAd
                            }

                            // in on ad failed to load method we are
                            // setting our admob intrestial ad to null.
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                admobIntrestial = null
                            }
                        })

                    // Same lock check and confirm dialog as in the AdMob dismissal path, reached
                    // here without showing any ad.
                    SelectedFingureLock.init(this@Saving)

                    if (SelectedFingureLock.read("lock", "0") == "1") {
                        // lauch biomatric activity for Security
                        val intent = Intent(this@Saving, BioMatric::class.java)

                        startActivityForResult(intent, 104)
                    } else {
                        val dialog = Dialog(this@Saving)
                        dialog.setContentView(R.layout.dialogconfirm)
                        val window = dialog.window
                        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // set background transparent
                        dialog.setCancelable(true)
                        val cancelbtn = dialog.findViewById<AppCompatButton>(R.id.cancel)
                        val deletebtn = dialog.findViewById<AppCompatButton>(R.id.delete)
                        val close = dialog.findViewById<ImageView>(R.id.close)
                        close.setOnClickListener { dialog.dismiss() }
                        cancelbtn.setOnClickListener { dialog.dismiss() }
                        deletebtn.setOnClickListener {
                            dialog.dismiss()
                            databaseAccess?.open()
                            databaseAccess!!.deleteInvoice(invoiceinfomodel.get(0).invoiceid)
                            databaseAccess!!.deleteInvoiceItem(invoiceinfomodel.get(0).invoiceid)
                            databaseAccess!!.deleteInvoiceAttachment(invoiceinfomodel.get(0).invoiceid)
                            databaseAccess?.close()
                            Toast.makeText(
                                this@Saving,
                                "Invoice Deleted Successfully",
                                Toast.LENGTH_LONG
                            ).show()
                            class DelayedThread : Thread() {
                                override fun run() {
                                    runOnUiThread { onBackPressed() }
                                }
                            }

                            DelayedThread().start()
                        }
                        if (dialog != null) {
                            dialog.show()
                        }
                    }
                } else {
                    // Shows the Facebook ad; its listener set up in onCreate re-reads the invoice
                    // and continues the delete flow when the ad is closed.
                    interstitialAd!!.show()
                }
            } else {
                // here we are creating an request to show ad.
                val adRequest: AdRequest = AdRequest.Builder().build()

                // on below line we are loading
                // our add for intrestial ads.
                InterstitialAd.load(
                    this,
                    this.resources.getString(R.string.admobintrestial),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        // in on add loaded method we are
                        // simply setting our ad to our variable.
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            admobIntrestial = interstitialAd
                        }

                        // in on ad failed to load method we are
                        // setting our admob intrestial ad to null.
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            admobIntrestial = null
                        }
                    })

                // No ad was ready: an AdMob load is requested for later and the lock check or
                // confirm dialog runs immediately.
                SelectedFingureLock.init(this@Saving)

                if (SelectedFingureLock.read("lock", "0") == "1") {
                    // lauch biomatric activity for Security
                    val intent = Intent(this@Saving, BioMatric::class.java)

                    startActivityForResult(intent, 104)
                } else {
                    val dialog = Dialog(this@Saving)
                    dialog.setContentView(R.layout.dialogconfirm)
                    val window = dialog.window
                    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // set background transparent
                    dialog.setCancelable(true)
                    val cancelbtn = dialog.findViewById<AppCompatButton>(R.id.cancel)
                    val deletebtn = dialog.findViewById<AppCompatButton>(R.id.delete)
                    val close = dialog.findViewById<ImageView>(R.id.close)
                    close.setOnClickListener { dialog.dismiss() }
                    cancelbtn.setOnClickListener { dialog.dismiss() }
                    // Same delete order as the other paths: invoice, then items, then attachments,
                    // each keyed by the id captured at the top of adsDisplay.
                    deletebtn.setOnClickListener {
                        dialog.dismiss()
                        databaseAccess?.open()
                        databaseAccess!!.deleteInvoice(invoiceinfomodel.get(0).invoiceid)
                        databaseAccess!!.deleteInvoiceItem(invoiceinfomodel.get(0).invoiceid)
                        databaseAccess!!.deleteInvoiceAttachment(invoiceinfomodel.get(0).invoiceid)
                        databaseAccess?.close()
                        Toast.makeText(
                            this@Saving,
                            "Invoice Deleted Successfully",
                            Toast.LENGTH_LONG
                        ).show()
                        class DelayedThread : Thread() {
                            override fun run() {
                                runOnUiThread { onBackPressed() }
                            }
                        }

                        DelayedThread().start()
                    }
                    if (dialog != null) {
                        dialog.show()
                    }
                }
            }
        }
    }
    /**
     * Opens a picker with paid and unpaid buttons. Each button writes the new status for the given
     * id, closes the picker and then reloads the invoice by invoiceno to redraw the header with
     * the mapping used in onCreate. Closing with the close icon changes nothing.
     */
    fun DialogStatus(invoiceid:String){

        val dialog = Dialog(this@Saving)
        dialog.setContentView(R.layout.dialogpaidunpaid)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // set background transparent
        dialog.setCancelable(true)
        val paid = dialog.findViewById<AppCompatButton>(R.id.paid)
        val unpaid = dialog.findViewById<AppCompatButton>(R.id.unpaid)
        val close = dialog.findViewById<ImageView>(R.id.close)
        close.setOnClickListener { dialog.dismiss() }
        paid.setOnClickListener {
            // A fresh getInstance result kept in a local that hides the field of the same name; it
            // is opened and closed around the single status update.
            val databaseAccess = DatabaseAccess.getInstance(this@Saving)!!
            databaseAccess.open()
            databaseAccess.updateInvoiceStatus(invoiceid, "Paid")
            databaseAccess.close()
            dialog.dismiss()

            // Reads the invoice again after the update, so the badge shows whatever status the
            // database now holds, not the value the button meant to set.
            val databaseAccess2 = DatabaseAccess.getInstance(this@Saving)!!
            databaseAccess2.open()
            var invoiceinfomodel = databaseAccess2!!.getInvoice(invoiceno!!)!!
            var clientmodel=databaseAccess2!!.getSelectedClient(invoiceinfomodel[0].clientid!!)!!
            databaseAccess2.close()
            binding.txtinvno?.setText(invoiceinfomodel[0].invoiceid)
            // An empty client list again falls back to "Unknown Client".
            if(clientmodel.size>0){
                binding.txtclientname?.setText(clientmodel[0].name)
            }else{

                binding.txtclientname?.setText("Unknown Client")
            }

            binding.txtcreatedate?.setText(invoiceinfomodel[0].createddate)
            binding.txttotalmoney?.setText(invoiceinfomodel[0].total.toString() + " " + invoiceinfomodel[0].currencysymbols)
            // Only "Paid" and "Unpaid" can be written by this dialog, but "Overdue" is still
            // mapped in case the stored status already holds that value.
            if (invoiceinfomodel[0].status == "Paid") {
                binding.txtPaidUnpaid?.setTextColor(resources.getColor(R.color.white))
                binding.txtPaidUnpaid?.setBackgroundColor(resources.getColor(R.color.green))
                binding.txtPaidUnpaid?.setText("Paid")
                binding.txtStatus?.setText("----------")
            } else if(invoiceinfomodel[0].status=="Unpaid"){
                binding.txtPaidUnpaid?.setTextColor(resources.getColor(R.color.white))
                binding.txtPaidUnpaid?.setBackgroundColor(resources.getColor(R.color.purple_200))
                binding.txtPaidUnpaid?.setText("Unpaid")
                binding.txtStatus?.setText("Overdue :"+invoiceinfomodel.get(0).dueterms+" Days")
            }else if(invoiceinfomodel[0].status=="Overdue") {
                binding.txtPaidUnpaid?.setTextColor(resources.getColor(R.color.white))
                binding.txtPaidUnpaid?.setBackgroundColor(resources.getColor(R.color.red))
                binding.txtPaidUnpaid?.setText("Overdue")
                binding.txtStatus?.setText("Overdue")
            }

        }
        //unpaid btn
        unpaid.setOnClickListener {
            // Mirror of the paid button: stores "Unpaid", then redraws from a fresh read, so the
            // status line shows the due terms, for example "Overdue :14 Days".
            val databaseAccess = DatabaseAccess.getInstance(this@Saving)!!
            databaseAccess.open()
            databaseAccess.updateInvoiceStatus(invoiceid, "Unpaid")
            databaseAccess.close()
            dialog.dismiss()
            val databaseAccess2 = DatabaseAccess.getInstance(this@Saving)!!
            databaseAccess2.open()
            var invoiceinfomodel = databaseAccess2!!.getInvoice(invoiceno!!)!!
            var clientmodel=databaseAccess2!!.getSelectedClient(invoiceinfomodel[0].clientid!!)!!
            databaseAccess2.close()
            binding.txtinvno?.setText(invoiceinfomodel[0].invoiceid)
            if(clientmodel.size>0){
                binding.txtclientname?.setText(clientmodel[0].name)
            }else{

                binding.txtclientname?.setText("Unknown Client")
            }

            binding.txtcreatedate?.setText(invoiceinfomodel[0].createddate)
            binding.txttotalmoney?.setText(invoiceinfomodel[0].total.toString() + " " + invoiceinfomodel[0].currencysymbols)
            if (invoiceinfomodel[0].status == "Paid") {
                binding.txtPaidUnpaid?.setTextColor(resources.getColor(R.color.white))
                binding.txtPaidUnpaid?.setBackgroundColor(resources.getColor(R.color.green))
                binding.txtPaidUnpaid?.setText("Paid")
                binding.txtStatus?.setText("----------")
            } else if(invoiceinfomodel[0].status=="Unpaid"){
                binding.txtPaidUnpaid?.setTextColor(resources.getColor(R.color.white))
                binding.txtPaidUnpaid?.setBackgroundColor(resources.getColor(R.color.purple_200))
                binding.txtPaidUnpaid?.setText("Unpaid")
                binding.txtStatus?.setText("Overdue :"+invoiceinfomodel.get(0).dueterms+" Days")
            }else if(invoiceinfomodel[0].status=="Overdue") {
                binding.txtPaidUnpaid?.setTextColor(resources.getColor(R.color.white))
                binding.txtPaidUnpaid?.setBackgroundColor(resources.getColor(R.color.red))
                binding.txtPaidUnpaid?.setText("Overdue")
                binding.txtStatus?.setText("Overdue")
            }

        }

        if (dialog != null) {
            dialog.show()
        }
    }


    /**
     * Shows where the PDF was saved and opens it in a viewer when its open button is tapped. With
     * the "paidshow" switch on, the file is first watermarked according to the current invoice
     * status and the watermarked copy is opened; with the switch off, the file at outPath is
     * opened as it is.
     */
    private fun openDialog() {
        val dialog = Dialog(this@Saving)
        dialog.setContentView(R.layout.dialogdownload)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }
        dialog.setCancelable(true)
        val okbtn = dialog.findViewById<AppCompatButton>(R.id.open)
        val path = dialog.findViewById<TextView>(R.id.path)
        // outPath was set by the export handler just before this dialog was shown.
        path.text = outPath
        okbtn.setOnClickListener {
            dialog.dismiss()
            val context = this@Saving
            SwitchPaidShow.init(context)
            // The status is read again at tap time. A status other than "Unpaid", "Paid" or
            // "Overdue" leaves all three branches unmatched, so the tap only closes the dialog and
            // opens nothing.
            if (SwitchPaidShow.read("paidshow", false)!!){
                databaseAccess?.open()
                var invoiceinfomodel = databaseAccess!!.getInvoice(invoiceno!!)!!
                databaseAccess?.close()
                if (invoiceinfomodel.get(0).status == "Unpaid") {
                    val file = File(outPath)

                    // The watermark call takes the exported file and the invoice id and returns a
                    // path string; that returned file, not outPath, is what the viewer opens.
                    val outPathnamed = PdfGenerate.waterMarkUnPaid(file, invoiceno!!)
                    val pdfFile = File(outPathnamed)

                    // on below line we are creating object for our pdf file.

                    val uri = pdfFile.let {
                        // The authority string must match the FileProvider declared in the
                        // manifest, and the file must sit under one of its configured paths, or
                        // getUriForFile throws.
                        FileProvider.getUriForFile(
                            applicationContext,
                            "com.valterix.invoicemaker.provider",
                            it
                        )
                    }


                    // below line is to start a new task
                    // to display our pdf file.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(uri, "application/pdf")
                        // Grants the receiving viewer read access to the content URI; without it
                        // the viewer cannot open a file owned by this app.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // When no installed app handles ACTION_VIEW for application/pdf, a short
                        // toast is shown instead of a crash.
                        Toast.makeText(this@Saving, "No PDF viewer found", Toast.LENGTH_SHORT).show()
                    }

                }else if ((invoiceinfomodel.get(0).status == "Paid")) {
                    val file = File(outPath)

                    val outPathnamed = PdfGenerate.waterMarkPaid(file, invoiceno!!)
                    val pdfFile = File(outPathnamed)

                    // on below line we are creating object for our pdf file.

                    val uri =pdfFile.let {
                        FileProvider.getUriForFile(
                            applicationContext,
                            "com.valterix.invoicemaker.provider",
                            it
                        )
                    }


                    // below line is to start a new task
                    // to display our pdf file.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(uri, "application/pdf")
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(this@Saving, "No PDF viewer found", Toast.LENGTH_SHORT).show()
                    }

                }
                else if ((invoiceinfomodel.get(0).status == "Overdue")) {
                    val file = File(outPath)

                    val outPathnamed = PdfGenerate.waterMarkOverdue(file, invoiceno!!)
                    val pdfFile = File(outPathnamed)

                    // on below line we are creating object for our pdf file.

                    val uri =pdfFile.let {
                        FileProvider.getUriForFile(
                            applicationContext,
                            "com.valterix.invoicemaker.provider",
                            it
                        )
                    }


                    // below line is to start a new task
                    // to display our pdf file.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(uri, "application/pdf")
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(this@Saving, "No PDF viewer found", Toast.LENGTH_SHORT).show()
                    }

                }
            }else{
                // The switch is off, so the plain export at outPath is opened with no watermark
                // step.
                val file = File(outPath)
                // on below line we are creating object for our pdf file.

                val uri =file.let {
                    FileProvider.getUriForFile(
                        applicationContext,
                        "com.valterix.invoicemaker.provider",
                        it
                    )
                }


                // below line is to start a new task
                // to display our pdf file.
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, "application/pdf")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this@Saving, "No PDF viewer found", Toast.LENGTH_SHORT).show()
                }

            }
        }
        val cancelbtn = dialog.findViewById<AppCompatButton>(R.id.cancel)
        cancelbtn.setOnClickListener { dialog.dismiss() }
        cancelbtn.setOnClickListener { dialog.dismiss() }

        if (dialog != null) {
            dialog.show()
        }
    }
    /**
     * Shows the saved path and, on tap, sends the PDF to the Android print service. The file at
     * outPath is printed as written; this dialog has no watermark step.
     */
    private fun openPrintDialog() {

        // Looked up every time the dialog opens; the open button below uses this value with !!.
        printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager


        val dialog = Dialog(this@Saving)
        dialog.setContentView(R.layout.dialogprintdownload)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }
        dialog.setCancelable(true)
        val okbtn = dialog.findViewById<AppCompatButton>(R.id.open)
        val path = dialog.findViewById<TextView>(R.id.path)
        path.text = outPath
        okbtn.setOnClickListener {
            dialog.dismiss()



            // Stored in the companion object just before the print job starts, so the path can be
            // read without this instance.
            paths=outPath
            // The print job is named after the app name resource followed by " Document".
            val jobName = this.getString(R.string.app_name) + " Document"
            // PDFPrintDocumentAdapter gets this activity, the label "Print Invoice" and the file
            // path; null attributes leave page size and other options to the print dialog's
            // defaults.
            printManager!!.print(
                jobName, PDFPrintDocumentAdapter(
                    this@Saving, "Print Invoice", outPath!!
                ), null
            )

        }
        val cancelbtn = dialog.findViewById<AppCompatButton>(R.id.cancel)
        cancelbtn.setOnClickListener { dialog.dismiss() }
        cancelbtn.setOnClickListener { dialog.dismiss() }

        if (dialog != null) {
            dialog.show()
        }
    }
    /**
     * Shows the saved path and, on tap, offers the PDF to apps through an ACTION_SEND chooser. The
     * "paidshow" switch picks the status-watermarked copy or the plain file, as in openDialog.
     */
    private fun openEmailDialog() {
        val dialog = Dialog(this@Saving)
        dialog.setContentView(R.layout.dialogemaildownload)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }
        dialog.setCancelable(true)
        val okbtn = dialog.findViewById<AppCompatButton>(R.id.open)
        val path = dialog.findViewById<TextView>(R.id.path)
        path.text = outPath
        okbtn.setOnClickListener {
            dialog.dismiss()
            val context = this@Saving
            SwitchPaidShow.init(context)
            if (SwitchPaidShow.read("paidshow", false)!!){
                databaseAccess?.open()
                var invoiceinfomodel = databaseAccess!!.getInvoice(invoiceno!!)!!
                databaseAccess?.close()
                if (invoiceinfomodel.get(0).status == "Unpaid") {
                    val file = File(outPath)

                    val outPathnamed = PdfGenerate.waterMarkUnPaid(file, invoiceno!!)

                    // Declared before the try and assigned once inside it, so a failure in File or
                    // getUriForFile skips the intent and is only logged.
                    val pdffile : File
                    val uri : Uri
                    try {
                        pdffile = File(outPathnamed)
                        uri = FileProvider.getUriForFile(
                            this,
                            "com.valterix.invoicemaker.provider", pdffile
                        )
                        val intent = Intent()
                        // ACTION_SEND carries the content URI in EXTRA_STREAM with the
                        // application/pdf type; the chooser lets the user pick the mail app,
                        // titled "Pdf Share".
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        intent.type = "application/pdf"
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        startActivity(Intent.createChooser(intent, "Pdf Share"))
                    } catch (e: java.lang.Exception) {
                        Log.e("pdfshare", e.toString())
                    }

                }else if ((invoiceinfomodel.get(0).status == "Paid")) {
                    val file = File(outPath)

                    val outPathnamed = PdfGenerate.waterMarkPaid(file, invoiceno!!)

                    val pdffile : File
                    val uri : Uri
                    try {
                        pdffile = File(outPathnamed)
                        uri = FileProvider.getUriForFile(
                            this,
                            "com.valterix.invoicemaker.provider", pdffile
                        )
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        intent.type = "application/pdf"
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        startActivity(Intent.createChooser(intent, "Pdf Share"))
                    } catch (e: java.lang.Exception) {
                        Log.e("pdfshare", e.toString())
                    }

                }
                else if ((invoiceinfomodel.get(0).status == "Overdue")) {
                    val file = File(outPath)

                    val outPathnamed = PdfGenerate.waterMarkOverdue(file, invoiceno!!)

                    val pdffile : File
                    val uri : Uri
                    try {
                        pdffile = File(outPathnamed)
                        uri = FileProvider.getUriForFile(
                            this,
                            "com.valterix.invoicemaker.provider", pdffile
                        )
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        intent.type = "application/pdf"
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        startActivity(Intent.createChooser(intent, "Pdf Share"))
                    } catch (e: java.lang.Exception) {
                        Log.e("pdfshare", e.toString())
                    }

                }
            }else{


                // Switch off: the unwatermarked file at outPath is sent through the same chooser.
                val pdffile : File
                val uri : Uri
                try {
                    pdffile = File(outPath)
                    uri = FileProvider.getUriForFile(
                        this,
                        "com.valterix.invoicemaker.provider", pdffile
                    )
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.type = "application/pdf"
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(Intent.createChooser(intent, "Pdf Share"))
                } catch (e: java.lang.Exception) {
                    Log.e("pdfshare", e.toString())
                }

            }
        }
        val cancelbtn = dialog.findViewById<AppCompatButton>(R.id.cancel)
        cancelbtn.setOnClickListener { dialog.dismiss() }
        cancelbtn.setOnClickListener { dialog.dismiss() }

        if (dialog != null) {
            dialog.show()
        }
    }
    /**
     * Same steps as openEmailDialog, with the dialogsharedownload layout; the watermark choice,
     * FileProvider URI and ACTION_SEND chooser are built the same way.
     */
    private  fun openShareDialog() {
        val dialog = Dialog(this@Saving)
        dialog.setContentView(R.layout.dialogsharedownload)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }
        dialog.setCancelable(true)
        val okbtn = dialog.findViewById<AppCompatButton>(R.id.open)
        val path = dialog.findViewById<TextView>(R.id.path)
        path.text = outPath
        okbtn.setOnClickListener {
            dialog.dismiss()
            val context = this@Saving
            SwitchPaidShow.init(context)
            // The switch is read at tap time, so turning it on or off between export and tap
            // changes which file is shared.
            if (SwitchPaidShow.read("paidshow", false)!!){
                databaseAccess?.open()
                var invoiceinfomodel = databaseAccess!!.getInvoice(invoiceno!!)!!
                databaseAccess?.close()
                if (invoiceinfomodel.get(0).status == "Unpaid") {
                    val file = File(outPath)

                    val outPathnamed = PdfGenerate.waterMarkUnPaid(file, invoiceno!!)

                    val pdffile : File
                    val uri : Uri
                    try {
                        pdffile = File(outPathnamed)
                        uri = FileProvider.getUriForFile(
                            this,
                            "com.valterix.invoicemaker.provider", pdffile
                        )
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        intent.type = "application/pdf"
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        startActivity(Intent.createChooser(intent, "Pdf Share"))
                    } catch (e: java.lang.Exception) {
                        Log.e("pdfshare", e.toString())
                    }

                }else if ((invoiceinfomodel.get(0).status == "Paid")) {
                    val file = File(outPath)

                    val outPathnamed = PdfGenerate.waterMarkPaid(file, invoiceno!!)

                    val pdffile : File
                    val uri : Uri
                    try {
                        pdffile = File(outPathnamed)
                        uri = FileProvider.getUriForFile(
                            this,
                            "com.valterix.invoicemaker.provider", pdffile
                        )
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        intent.type = "application/pdf"
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        startActivity(Intent.createChooser(intent, "Pdf Share"))
                    } catch (e: java.lang.Exception) {
                        Log.e("pdfshare", e.toString())
                    }

                }
                else if ((invoiceinfomodel.get(0).status == "Overdue")) {
                    val file = File(outPath)

                    // An overdue invoice is shared as the copy returned by waterMarkOverdue, under
                    // the same "Pdf Share" chooser.
                    val outPathnamed = PdfGenerate.waterMarkOverdue(file, invoiceno!!)

                    val pdffile : File
                    val uri : Uri
                    try {
                        pdffile = File(outPathnamed)
                        uri = FileProvider.getUriForFile(
                            this,
                            "com.valterix.invoicemaker.provider", pdffile
                        )
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        intent.type = "application/pdf"
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        startActivity(Intent.createChooser(intent, "Pdf Share"))
                    } catch (e: java.lang.Exception) {
                        Log.e("pdfshare", e.toString())
                    }

                }
            }else{


                // Plain share of the exported file when the switch is off; failures are logged
                // under "pdfshare".
                val pdffile : File
                val uri : Uri
                try {
                    pdffile = File(outPath)
                    uri = FileProvider.getUriForFile(
                        this,
                        "com.valterix.invoicemaker.provider", pdffile
                    )
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.type = "application/pdf"
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(Intent.createChooser(intent, "Pdf Share"))
                } catch (e: java.lang.Exception) {
                    Log.e("pdfshare", e.toString())
                }

            }
        }
        val cancelbtn = dialog.findViewById<AppCompatButton>(R.id.cancel)
        cancelbtn.setOnClickListener { dialog.dismiss() }
        cancelbtn.setOnClickListener { dialog.dismiss() }

        if (dialog != null) {
            dialog.show()
        }
    }
    /**
     * Public setter for positions. It updates neither the selection flags, the adapter nor the
     * database, so only later exports and the save button see the change.
     */
    fun getTemplate(poion:Int){
        positions=poion
    }
    /**
     * Selects template poion. It clears every select flag, marks the chosen one and redraws the
     * strip, then stores the id with the invoice so the next onCreate starts from it. refresh(5)
     * marks entry 5, saves templateid "5", and later exports use the colours at index 5. Values
     * outside 0 to 39 throw when the list is indexed.
     */
    fun refresh(poion: Int) {
        positions = poion
        for (i in templatelist.indices) {
            templatelist[i].select = false
        }
        templatelist[positions].select = true
        adapterTemplate!!.notifyDataSetChanged()

        // A local instance that hides the field; it is opened only for the single update and then
        // closed.
        val databaseAccess = DatabaseAccess.getInstance(this@Saving)
        val invoice = HashMap<String, String>()
        invoice["invoiceno"] = invoiceno!!
        // The map passes the invoice number and the new template id as strings to updateInvoice
        // under the "template" key.
        invoice["templateid"] = positions.toString() + ""
        databaseAccess!!.open()
        databaseAccess.updateInvoice("template", invoice)
        databaseAccess.close()
    }


    /**
     * Resumes flows that left for another screen. Code 104 follows BioMatric for delete and shows
     * the confirm dialog. Code 105 follows BioMatric for edit and opens AddInvoice. Both act only
     * on RESULT_OK with a "status" extra of "yes", and data is dereferenced with !! once the
     * result is OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 103) {
            if (resultCode == RESULT_OK) {

                var status: String? = data!!.getStringExtra("position")
            }
        }

        if (requestCode == 104) {
            if (resultCode == RESULT_OK) {

                var status: String? = data!!.getStringExtra("status")
                // Kotlin's equals on a nullable String returns false for null, so a missing
                // "status" extra ends the flow quietly, just like any value other than "yes".
                if (status.equals("yes")) {

                    // permission granted
                    databaseAccess?.open()
                    // The invoice read here is captured by the delete lambda; getSelectedClient is
                    // also called, and a null clientid would throw at its !!.
                    var invoiceinfomodel = databaseAccess!!.getInvoice(invoiceno!!)!!
                    var clientmodel =
                        databaseAccess!!.getSelectedClient(invoiceinfomodel[0].clientid!!)!!
                    databaseAccess?.close()

                    val dialog = Dialog(this@Saving)
                    dialog.setContentView(R.layout.dialogconfirm)
                    val window = dialog.window
                    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // set background transparent
                    dialog.setCancelable(true)
                    val cancelbtn = dialog.findViewById<AppCompatButton>(R.id.cancel)
                    val deletebtn = dialog.findViewById<AppCompatButton>(R.id.delete)
                    val close = dialog.findViewById<ImageView>(R.id.close)
                    close.setOnClickListener { dialog.dismiss() }
                    cancelbtn.setOnClickListener { dialog.dismiss() }
                    // Same delete order as the other delete paths: invoice, items, attachments,
                    // then a toast and a back press posted to the UI thread.
                    deletebtn.setOnClickListener {
                        dialog.dismiss()
                        databaseAccess?.open()
                        databaseAccess!!.deleteInvoice(invoiceinfomodel.get(0).invoiceid)
                        databaseAccess!!.deleteInvoiceItem(invoiceinfomodel.get(0).invoiceid)
                        databaseAccess!!.deleteInvoiceAttachment(invoiceinfomodel.get(0).invoiceid)
                        databaseAccess?.close()
                        Toast.makeText(
                            this@Saving,
                            "Invoice Deleted Successfully",
                            Toast.LENGTH_LONG
                        ).show()
                        class DelayedThread : Thread() {
                            override fun run() {
                                runOnUiThread { onBackPressed() }
                            }
                        }

                        DelayedThread().start()
                    }
                    if (dialog != null) {
                        dialog.show()
                    }

                }
            }
        }
        // Edit passed the lock check: this screen finishes and AddInvoice opens in edit mode for
        // the invoice just read.
        if (requestCode == 105) {
            if (resultCode == RESULT_OK) {

                var status: String? = data!!.getStringExtra("status")
                if (status.equals("yes")) {

                    // permission granted
                    databaseAccess?.open()
                    var invoiceinfomodel = databaseAccess!!.getInvoice(invoiceno!!)!!
                    var clientmodel =
                        databaseAccess!!.getSelectedClient(invoiceinfomodel[0].clientid!!)!!
                    databaseAccess?.close()
                    // finish only marks this activity as finishing, so the intent below is still
                    // built and started.
                    finish()

                    var intent = Intent(this@Saving, AddInvoice::class.java)
                    intent.putExtra("type", "edit")
                    intent.putExtra("invoiceno", invoiceinfomodel.get(0).invoiceid)
                    startActivity(intent)
                }
            }
        }
    }
}
