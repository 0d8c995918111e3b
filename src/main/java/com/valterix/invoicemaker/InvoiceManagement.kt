/*
 * Shows stored invoices filtered as All, Today, Weekly or Monthly, with their summed total,
 * exports the list on screen to an A4 PDF, and runs banner and interstitial ads unless the saved
 * "status" flag is true. A tab click calls showAllInvoices, which reloads invoicemodellist from
 * DatabaseAccess and rebuilds the adapter, then types records the chosen label. The pdf button
 * writes invoicemodellist and types through InvoicePdfGenerate to a file whose path goes into
 * outPath, which openDialog then shows and opens. Back presses go through displayIntrestial, which
 * shows a preloaded AdMob or Facebook interstitial and finishes the activity when it closes.
 */
package com.valterix.invoicemaker

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterix.invoicemaker.adapter.InvoiceManagementAdapter
import com.valterix.invoicemaker.databinding.InvoicemanagementBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.model.Business
import com.valterix.invoicemaker.model.Invoice
import com.valterix.invoicemaker.perefrences.SubscribePerefrences
import com.valterix.invoicemaker.utils.InvoicePdfGenerate
import com.facebook.ads.Ad
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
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
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class InvoiceManagement : AppCompatActivity() {
    /**
     * Inflated lazily on first access, which is setContentView in onCreate; every later view
     * lookup goes through this same instance.
     */
    val binding: InvoicemanagementBinding by lazy {
        InvoicemanagementBinding.inflate(layoutInflater)
    }
    /**
     * Facebook banner, created only after the AdMob banner fails to load and replaced on each
     * later failure.
     */
    var adView: AdView? = null
    /**
     * Full path of the last exported PDF; the export handler sets it before openDialog reads it
     * for the path label and the viewer intent.
     */
    var outPath: String? = null

    /**
     * Rows for the current filter; replaced by a new list on each showAllInvoices call, and the
     * PDF export reads whatever it holds at click time.
     */
    var invoicemodellist: ArrayList<Invoice> = arrayListOf()
    var adminInvoiceAdapter: InvoiceManagementAdapter? = null
    /**
     * Label of the selected filter, passed into the PDF as the client-details text; it changes
     * only after showAllInvoices returns.
     */
    var types = "All"

    /**
     * Ad views are only created when ads are enabled, so both are released under the same flag
     * before the activity is torn down.
     */
    override fun onDestroy() {
        if (!adsstatus) {
            if (mAdView != null) {
                mAdView!!.destroy()
            }
            if (adView != null) {
                adView!!.destroy()
            }

        }
        super.onDestroy()
    }


    /**
     * Only the AdMob banner is paused and resumed; the Facebook banner gets no lifecycle calls
     * here.
     */
    override fun onPause() {
        if (!adsstatus) {
            if (mAdView != null) {
                mAdView!!.pause()
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!adsstatus) {
            if (mAdView != null) {
                mAdView!!.resume()
            }
        }
    }

    /**
     * Facebook interstitial, created and loaded in onCreate as a second choice when no AdMob
     * interstitial is ready.
     */
    var interstitialAd: com.facebook.ads.InterstitialAd? = null
    var mAdView: com.google.android.gms.ads.AdView? = null
    /**
     * True once the "status" preference is set; it hides both banner containers, skips every ad
     * load and lets Back finish at once.
     */
    var adsstatus: Boolean = false

    /**
     * Width for the adaptive banner in dp: the container's measured width, or the screen width if
     * the container has not been laid out yet. For example, 1080 px at density 2.625 gives 411 dp
     * after toInt truncates 411.43.
     */
    private fun getAdSize(): AdSize {

        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = binding.adViewContainer!!.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Preloaded AdMob interstitial; set when a load succeeds, cleared when shown or when a load
     * fails.
     */
    var admobIntrestial: InterstitialAd? = null


    /**
     * Tries the AdMob interstitial first, then the Facebook one, and finishes the activity in
     * every path, either at once or after the ad closes.
     */
    fun displayIntrestial() {
        if (admobIntrestial != null) {
            admobIntrestial!!.show(this)
            val adRequest = AdRequest.Builder().build()
            // The callback is attached after show(); on dismissal it starts a fresh load and
            // finishes, and a show failure finishes at once.
            admobIntrestial!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    // Cleared so a second Back press cannot show the same ad again.
                    admobIntrestial = null

                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    admobIntrestial = null
                    finish()
                }

                override fun onAdDismissedFullScreenContent() {
                    InterstitialAd.load(
                        this@InvoiceManagement,
                        resources.getString(R.string.admobintrestial),
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                admobIntrestial = interstitialAd
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                admobIntrestial = null
                            }
                        })
                    finish()
                }
            }
        } else if (interstitialAd != null && interstitialAd!!.isAdLoaded) {

            // An invalidated Facebook ad cannot be shown, so the activity finishes without an ad
            // after starting a new AdMob load.
            if (interstitialAd!!.isAdInvalidated) {
                val request = AdRequest.Builder().build()
                InterstitialAd.load(
                    this,
                    resources.getString(R.string.admobintrestial),
                    request,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            admobIntrestial = interstitialAd
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            admobIntrestial = null
                        }
                    })
                finish()
            } else {
                // Finishing for this path happens in the listener's onInterstitialDismissed set in
                // onCreate.
                interstitialAd!!.show()
            }

        } else {
            // With no ad ready, a load is started and the activity finishes at once.
            val request = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                resources.getString(R.string.admobintrestial),
                request,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        admobIntrestial = interstitialAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        admobIntrestial = null
                    }
                })
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Colors the navigation and status bars; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for
        // statusBarColor to take effect, and the translucent flag is cleared so the color is not
        // overlaid.
        window.navigationBarColor = resources.getColor(R.color.purple_200)
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = resources.getColor(R.color.purple_200)
        }

        // Must run before readbool so the preferences store is ready.
        SubscribePerefrences.init(this)

        adsstatus = SubscribePerefrences.readbool("status", false)!!

        if (adsstatus) {
            binding.adViewContainer!!.visibility = View.GONE
            binding.bannerContainer!!.visibility = View.GONE
        } else {
            MobileAds.initialize(
                this
            ) {}
            val adViewContainer = binding.adViewContainer
            // Posted so the container has been measured when getAdSize reads its width.
            adViewContainer?.post {
                mAdView = com.google.android.gms.ads.AdView(this)
                mAdView!!.adUnitId = getString(R.string.admobbanner)
                // Clears any earlier banner so only one AdMob view sits in the container.
                binding.adViewContainer?.removeAllViews()
                binding.adViewContainer?.addView(mAdView)
                mAdView!!.adSize = getAdSize()
                // Create an ad request.
                val adRequest = AdRequest.Builder().build()

                // Start loading the ad in the background.
                mAdView!!.loadAd(adRequest)
                mAdView?.adListener = object : AdListener() {
                    override fun onAdClosed() {

                    }

                    // Falls back to a Facebook banner: the AdMob container is hidden, any earlier
                    // Facebook view is removed and destroyed, and a new 50-height banner is added
                    // and loaded.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Code to be executed when an ad request fails.
                        binding.adViewContainer!!.visibility = View.GONE
                        binding.bannerContainer!!.visibility = View.VISIBLE
                        if (adView != null) {
                            binding.bannerContainer!!.removeView(adView)
                            adView!!.destroy()
                        }
                        adView = AdView(
                            this@InvoiceManagement,
                            resources.getString(R.string.facebookbanner),
                            com.facebook.ads.AdSize.BANNER_HEIGHT_50
                        )
                        binding.bannerContainer!!.addView(adView)
                        val listener: com.facebook.ads.AdListener = object : com.facebook.ads.AdListener {
                            override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {
                                // Ad error callback
                            }

                            // Keeps the Facebook container shown and the AdMob one hidden once the
                            // fallback loads.
                            override fun onAdLoaded(ad: Ad) {
                                binding.adViewContainer!!.visibility = View.GONE
                                binding.bannerContainer!!.visibility = View.VISIBLE
                            }

                            override fun onAdClicked(ad: Ad) {
                                // Ad clicked callback
                            }

                            override fun onLoggingImpression(ad: Ad) {
                                // Ad impression logged callback
                            }
                        }

                        // Request an ad
                        adView!!.loadAd(adView!!.buildLoadAdConfig().withAdListener(listener).build())


                    }

                    override fun onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                    }

                    override fun onAdClicked() {
                        // Code to be executed when the user clicks on an ad.
                    }

                    // A successful AdMob load shows its container and hides the Facebook one.
                    override fun onAdLoaded() {
                        binding.adViewContainer!!.visibility = View.VISIBLE
                        binding.bannerContainer!!.visibility = View.GONE
                    }
                }
            }
        }

        // Both interstitials are preloaded here so displayIntrestial has one ready on the first
        // Back press.
        if (!adsstatus) {
            val request = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                resources.getString(R.string.admobintrestial),
                request,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        admobIntrestial = interstitialAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        admobIntrestial = null
                    }
                })


            interstitialAd = com.facebook.ads.InterstitialAd(
                this,
                resources.getString(R.string.facebookintrestial)
            )

            val listener: InterstitialAdListener = object : InterstitialAdListener {
                override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {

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

                override fun onInterstitialDisplayed(ad: Ad) {
                    // Interstitial displayed callback
                }

                // Back closes the activity only after the Facebook interstitial is dismissed.
                override fun onInterstitialDismissed(ad: Ad) {
                    finish()
                }
            }

            interstitialAd!!.loadAd(
                interstitialAd!!.buildLoadAdConfig()
                    .withAdListener(listener)
                    .build()
            )

        }

        // Initial state: the All tab is highlighted and all invoices are loaded before any click.
        binding.allinvoice.setBackgroundColor(resources.getColor(R.color.purple_200))
        binding.todayinvoice.setBackgroundColor(resources.getColor(R.color.white))
        binding.weeklyinvoice.setBackgroundColor(resources.getColor(R.color.white))
        binding.monthlyinvoice.setBackgroundColor(resources.getColor(R.color.white))

        binding.all.setTextColor(resources.getColor(R.color.white))
        binding.today.setTextColor(resources.getColor(R.color.black_blue))
        binding.weekly.setTextColor(resources.getColor(R.color.black_blue))
        binding.monthly.setTextColor(resources.getColor(R.color.black_blue))
        showAllInvoices("All")
        types = "All"

        // Each tab handler sets its own button to purple_200 with white text, sets the other three
        // to white with black_blue text, then reloads the list and stores the label.
        binding.allinvoice.setOnClickListener {
            binding.allinvoice.setBackgroundColor(resources.getColor(R.color.purple_200))
            binding.todayinvoice.setBackgroundColor(resources.getColor(R.color.white))
            binding.weeklyinvoice.setBackgroundColor(resources.getColor(R.color.white))
            binding.monthlyinvoice.setBackgroundColor(resources.getColor(R.color.white))

            binding.all.setTextColor(resources.getColor(R.color.white))
            binding.today.setTextColor(resources.getColor(R.color.black_blue))
            binding.weekly.setTextColor(resources.getColor(R.color.black_blue))
            binding.monthly.setTextColor(resources.getColor(R.color.black_blue))
            showAllInvoices("All")
            types = "All"


        }
        binding.todayinvoice.setOnClickListener {
            binding.allinvoice.setBackgroundColor(resources.getColor(R.color.white))
            binding.todayinvoice.setBackgroundColor(resources.getColor(R.color.purple_200))
            binding.weeklyinvoice.setBackgroundColor(resources.getColor(R.color.white))
            binding.monthlyinvoice.setBackgroundColor(resources.getColor(R.color.white))

            binding.all.setTextColor(resources.getColor(R.color.black_blue))
            binding.today.setTextColor(resources.getColor(R.color.white))
            binding.weekly.setTextColor(resources.getColor(R.color.black_blue))
            binding.monthly.setTextColor(resources.getColor(R.color.black_blue))


            showAllInvoices("Today")
            types = "Today"


        }
        binding.weeklyinvoice.setOnClickListener {
            binding.allinvoice.setBackgroundColor(resources.getColor(R.color.white))
            binding.todayinvoice.setBackgroundColor(resources.getColor(R.color.white))
            binding.weeklyinvoice.setBackgroundColor(resources.getColor(R.color.purple_200))
            binding.monthlyinvoice.setBackgroundColor(resources.getColor(R.color.white))

            binding.all.setTextColor(resources.getColor(R.color.black_blue))
            binding.today.setTextColor(resources.getColor(R.color.black_blue))
            binding.weekly.setTextColor(resources.getColor(R.color.white))
            binding.monthly.setTextColor(resources.getColor(R.color.black_blue))
            showAllInvoices("Weekly")
            types = "Weekly"

        }
        binding.monthlyinvoice.setOnClickListener {
            binding.allinvoice.setBackgroundColor(resources.getColor(R.color.white))
            binding.todayinvoice.setBackgroundColor(resources.getColor(R.color.white))
            binding.weeklyinvoice.setBackgroundColor(resources.getColor(R.color.white))
            binding.monthlyinvoice.setBackgroundColor(resources.getColor(R.color.purple_200))

            binding.all.setTextColor(resources.getColor(R.color.black_blue))
            binding.today.setTextColor(resources.getColor(R.color.black_blue))
            binding.weekly.setTextColor(resources.getColor(R.color.black_blue))
            binding.monthly.setTextColor(resources.getColor(R.color.white))
            showAllInvoices("Monthly")
            types = "Monthly"

        }

        // Builds the PDF from the list and filter label on screen, then offers to open it.
        binding.pdf.setOnClickListener {
            @Suppress("DEPRECATION")
            var files: String
            try {
                // Above Android 10 the folder goes under the public Documents directory; on older
                // versions it sits at the root of external storage. Both use the deprecated path
                // calls.
                files = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    @Suppress("DEPRECATION")
                    File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/Invoice Management"
                    ).absolutePath.toString()
                } else {

                    File(
                        Environment.getExternalStorageDirectory()
                            .toString() + "/Invoice Management"
                    ).absolutePath.toString()
                }
            } catch (e: Exception) {
                files = ""
                // The path error is only logged, and the export goes on with the fallback value.
                Log.e("InvoiceExport", e.toString())
            }
            var file = File(files)

            if (!file.exists()) {

                // Creates the folder and any missing parents on first export.
                file.mkdirs()
            }
            // The name is the 14-digit local time with "0000" appended, then ".pdf".
            val timeStamp: String = SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + "0000"
            // Create new Document
            val document = Document(PageSize.A4, 0f, 0f, 0f, 0f)
            // Set before the writer opens the file so openDialog can show the same path.
            outPath = file.absolutePath + "/" + timeStamp + ".pdf"
            // Create new PdfWriter for document and FileOutputStream
            // object as constructor parameters.
            PdfWriter.getInstance(document, FileOutputStream(outPath))

            // Now we just need to open the document
            document.open()
            // The connection is opened only to read the business rows and closed before any PDF
            // content is written.
            val databaseAccess: DatabaseAccess = DatabaseAccess.getInstance(this)!!
            databaseAccess.open()

            val business: ArrayList<Business> = databaseAccess.getAllBusiness()!!
            databaseAccess.close()


            // The header is laid out while the page margins are still zero.
            InvoicePdfGenerate.initInvoiceHeader(
                document,
                business,
                BaseColor(40, 116, 240)
            )

            // Margins are given as left, right, top and bottom in points, so only the top and
            // bottom get 20.
            document.setMargins(0f, 0f, 20f, 20f)
            InvoicePdfGenerate.initInvoiceClientDetails(
                document,
                types,
                BaseColor(40, 116, 240)
            )


            InvoicePdfGenerate.initTableHeader(
                document,
                BaseColor(40, 116, 240),
                BaseColor(40, 116, 240)
            )

            // Item rows and totals both come from invoicemodellist, so the PDF matches the list
            // and filter shown at click time.
            InvoicePdfGenerate.initItemsTable(
                this,
                document,
                invoicemodellist,
                BaseColor(184, 208, 250),
                BaseColor(184, 208, 250)
            )


            InvoicePdfGenerate.initInvoicetotal(
                document,
                invoicemodellist,
                BaseColor(184, 208, 250),
                BaseColor(184, 208, 250)
            )
            // The dialog is shown before close(), but close runs in the same click handler, so the
            // file is finished before the user can tap Open.
            openDialog()
            document.close()

        }

    }

    /**
     * Reloads invoices for the given label, rebuilds the adapter, and shows either the list with
     * its total or the empty layout. Any exception is swallowed, leaving the screen as it was
     * after the failing step.
     */
    fun showAllInvoices(type: String) {
        try {

            // Empties the old list before the database returns a new list object for
            // invoicemodellist.
            invoicemodellist.clear()
            val database: DatabaseAccess? = DatabaseAccess.getInstance(this)
            database!!.open()
            invoicemodellist = database.getempInvoice(type)!!
            database.close()

            binding.invoicelist.visibility = View.VISIBLE
            binding.invoicelist.setHasFixedSize(true)
            // A new adapter is built on each call instead of updating the old one.
            adminInvoiceAdapter = InvoiceManagementAdapter(invoicemodellist, this)
            binding.invoicelist.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.invoicelist.adapter = adminInvoiceAdapter


            if (invoicemodellist.size > 0) {
                binding.nolayout.visibility = View.GONE

                // Each total is turned into a Double and then a BigDecimal through its shortest
                // decimal form, so the sum has no binary drift. For example, 0.1 and 0.2 sum to
                // 0.3, not 0.30000000000000004.
                var total = BigDecimal.ZERO
                for (p in invoicemodellist) {
                    total += p.total.toDouble().toBigDecimal()
                }
                // toPlainString keeps large or small sums out of scientific notation.
                binding.totalamount.text = "" + total.toPlainString()
            } else {

                binding.nolayout.visibility = View.VISIBLE
                // An empty result shows "0.0".
                binding.totalamount.text = "" + 0.0
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Shows the saved path, with buttons to open the PDF in an external viewer or close the
     * dialog.
     */
    private fun openDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialogdownload)
        val window = dialog.window
        window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.setCancelable(true)
        val openpdf: AppCompatButton = dialog.findViewById(R.id.open)
        val path: TextView = dialog.findViewById(R.id.path)
        path.text = outPath
        openpdf.setOnClickListener {
            dialog.dismiss()
            val file = File(outPath)
            // The authority string must match the FileProvider entry in the manifest, or
            // getUriForFile throws.
            val uri: Uri = FileProvider.getUriForFile(
                applicationContext,
                "com.valterix.invoicemaker.provider",
                file
            )
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/pdf")
            // Lets the receiving viewer read the content URI without storage permission.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            try {

                // If no app can display PDFs, the dialog closes and a message says so.
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "No PDF viewer found", Toast.LENGTH_SHORT).show()
            }

        }
        val cancel: AppCompatButton = dialog.findViewById(R.id.cancel)
        cancel.setOnClickListener {

            dialog.dismiss()
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()

    }

    /**
     * Users with the "status" flag set leave at once; others leave through the interstitial flow.
     */
    override fun onBackPressed() {
        if (adsstatus) {
            finish()
        } else {
            displayIntrestial()
        }

    }
}
