/*
 * Shows tax records for a chosen period (All, Today, Weekly or Monthly) from the local database,
 * totals their amounts and can export the shown list to a PDF. Unless the stored "status" flag is
 * true, it also runs banner and interstitial ads. onCreate reads that flag, sets up ads, wires the
 * PDF button and the four period tabs, then loads the "All" list. showAllInvoices refills the
 * shared invoicemodellist, and the PDF export reads that list and the types label, so the file
 * matches the selected tab. Back press either finishes at once or goes through displayIntrestial,
 * which shows a ready interstitial or requests a new one and finishes.
 */
package com.valterix.invoicemaker

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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

import com.valterix.invoicemaker.adapter.TaxManagementAdapter
import com.valterix.invoicemaker.databinding.TaxmanagementBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.model.ItemTax
import com.valterix.invoicemaker.perefrences.SubscribePerefrences
import com.valterix.invoicemaker.utils.TaxPdfGenerate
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

/**
 * Activity whose fields are shared between the lifecycle callbacks, the ad callbacks and the click
 * handlers registered in onCreate.
 */
class TaxManagement : AppCompatActivity() {
    /**
     * Rebuilt on every showAllInvoices call, so it always wraps the list most recently read from
     * the database.
     */
    var adminInvoiceAdapter: TaxManagementAdapter? = null
    /**
     * Replaced, not only cleared, by showAllInvoices with the list returned from the database; the
     * PDF export reads this field, so it exports whatever the last filter produced.
     */
    var invoicemodellist = ArrayList<ItemTax>()
    /**
     * Lazy, so inflation happens on first access, which is the setContentView call in onCreate.
     */
    val binding: TaxmanagementBinding by lazy {
        TaxmanagementBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Facebook banner, created only after the AdMob banner fails to load.
     */
    var adView: AdView? = null
    /**
     * Read from the preference key "status" in onCreate; when true, no ad objects are created and
     * every ad lifecycle call below is skipped.
     */
    var adsstatus = false
    /**
     * AdMob banner; it is created inside a posted runnable, so it can still be null when the
     * lifecycle methods run, hence their null checks.
     */
    var mAdView: com.google.android.gms.ads.AdView? = null
    /**
     * Label of the selected tab, passed into the PDF's client-details section; each tab handler
     * sets it right after reloading the list.
     */
    var types = "All"
    /**
     * Set by the PDF export and read by openDialog to display and open the written file.
     */
    var outPath: String? = null
    /**
     * Releases both banners when ads were enabled; either may be null if it was never created.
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
     * Only the AdMob banner is paused here; the Facebook banner gets no pause or resume call.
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
     * Computes an anchored adaptive banner size from the container width converted to dp.
     */
    private fun getAdSize(): AdSize {

        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        // The container can report 0 before layout; the screen width is used then, e.g. 1080 px at
        // density 2.75 gives 392 dp.
        var adWidthPixels = binding.adViewContainer!!.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()


        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * AdMob interstitial preloaded in onCreate and reloaded after use; null means none is ready.
     */
    var admobIntrestial: InterstitialAd? = null
    /**
     * Facebook interstitial, created and loaded in onCreate; its dismiss listener finishes the
     * activity.
     */
    var interstitialAd: com.facebook.ads.InterstitialAd? = null
    /**
     * Tries AdMob first, then Facebook if loaded and not invalidated, otherwise requests a new
     * AdMob ad and finishes. In the AdMob path, finish happens only in the failed-to-show or
     * dismissed callbacks, so the activity stays open while the ad is on screen.
     */
    fun displayIntrestial() {
        if (admobIntrestial != null) {
            admobIntrestial!!.show(this)
            val adRequest = AdRequest.Builder().build()
            admobIntrestial!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    // Cleared once shown so the same ad object is not shown a second time.
                    admobIntrestial = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    admobIntrestial = null
                    finish()
                }

                override fun onAdDismissedFullScreenContent() {
                    // A fresh interstitial is requested before finishing.
                    InterstitialAd.load(
                        this@TaxManagement,
                        this@TaxManagement.resources.getString(R.string.admobintrestial),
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
            // An invalidated Facebook ad is not shown; an AdMob load is requested and the activity
            // finishes.
            if (interstitialAd!!.isAdInvalidated) {
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    this, resources.getString(R.string.admobintrestial), adRequest,
                    object : InterstitialAdLoadCallback() {

                        override fun onAdLoaded(interstitialAd1: InterstitialAd) {
                            admobIntrestial = interstitialAd1
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            admobIntrestial = null
                        }
                    })
                finish()
            } else {
                // Finishing for this path comes from onInterstitialDismissed in the listener set
                // up in onCreate.
                interstitialAd!!.show()
            }
        } else {
            // Neither network has an ad ready: a new AdMob load is requested and the activity
            // finishes without showing anything.
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this, resources.getString(R.string.admobintrestial), adRequest,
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
        val window = this.window
        // Status and navigation bars both take the purple_200 color.
        window.navigationBarColor = resources.getColor(R.color.purple_200)

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // finally change the color
        window.statusBarColor = resources.getColor(R.color.purple_200)

        // init must run before readbool so the preferences are available.
        SubscribePerefrences.init(this)
        adsstatus = SubscribePerefrences.readbool("status", false)!!

        // With the flag set, both banner containers are hidden and no ad is requested at all.
        if (adsstatus) {
            binding.adViewContainer!!.visibility = View.GONE
            binding.bannerContainer!!.visibility = View.GONE
        } else {
            MobileAds.initialize(this) {}
            // Posted so the container has been laid out and getAdSize can read its real width.
            binding.adViewContainer?.post {
                mAdView = com.google.android.gms.ads.AdView(this@TaxManagement)
                mAdView!!.adUnitId = getString(R.string.admobbanner)
                binding.adViewContainer?.removeAllViews()
                binding.adViewContainer?.addView(mAdView)
                // The size is set before loadAd, which AdMob requires.
                mAdView!!.setAdSize(getAdSize())
                val adBuilder = AdRequest.Builder().build()
                mAdView!!.loadAd(adBuilder)
                // Falls back to a Facebook banner when the AdMob banner fails to load
                mAdView!!.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        //AdView loaded successfully
                        binding.adViewContainer!!.visibility = View.VISIBLE
                        binding.bannerContainer!!.visibility = View.GONE
                    }

                    // Swaps visible containers and builds a Facebook banner; any earlier Facebook
                    // banner is removed and destroyed first, so repeated failures do not stack
                    // views.
                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        binding.adViewContainer!!.visibility = View.GONE
                        binding.bannerContainer!!.visibility = View.VISIBLE
                        if (adView != null) {
                            binding.bannerContainer!!.removeView(adView)
                            adView!!.destroy()
                        }
                        adView = AdView(
                            this@TaxManagement,
                            resources.getString(R.string.facebookbanner),
                            com.facebook.ads.AdSize.BANNER_HEIGHT_50
                        )
                        binding.bannerContainer!!.addView(adView)
                        val loadAdConfig = adView!!.buildLoadAdConfig()
                            .withAdListener(object : com.facebook.ads.AdListener {
                                // Facebook errors are ignored, leaving bannerContainer visible but
                                // empty.
                                override fun onError(ad: Ad?, adError: com.facebook.ads.AdError?) {}
                                override fun onAdLoaded(ad: Ad?) {
                                    //Ad loaded successfully
                                    binding.adViewContainer!!.visibility = View.GONE
                                    binding.bannerContainer!!.visibility = View.VISIBLE
                                }

                                override fun onAdClicked(ad: Ad?) {}
                                override fun onLoggingImpression(ad: Ad?) {}
                            })
                            .build()
                        adView!!.loadAd(loadAdConfig)
                    }
                }
            }
        }
        // Both interstitials are preloaded so displayIntrestial can show one on back press.
        if (!adsstatus) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this, resources.getString(R.string.admobintrestial), adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        admobIntrestial = interstitialAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        admobIntrestial = null
                    }
                })
            // Facebook interstitial
            interstitialAd = com.facebook.ads.InterstitialAd(
                this,
                resources.getString(R.string.facebookintrestial)
            )
            // Create listeners for the Interstitial Ad
            val interstitialAdListener: InterstitialAdListener =
                object : InterstitialAdListener {
                    override fun onInterstitialDisplayed(ad: Ad) {
                        // Interstitial displayed callback
                    }

                    override fun onInterstitialDismissed(ad: Ad) {
                        // Interstitial dismissed callback
                        finish()
                    }

                    override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {
                        // Ad error callback
                    }

                    override fun onAdLoaded(ad: Ad) {}
                    override fun onAdClicked(ad: Ad) {
                        // Ad clicked callback
                    }

                    override fun onLoggingImpression(ad: Ad) {
                        // Ad impression logged callback
                    }
                }

            interstitialAd!!.loadAd(
                interstitialAd!!.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build()
            )
        }
        // Export runs only when the current filtered list has rows; otherwise a toast is shown.
        binding.pdf.setOnClickListener {
            if (invoicemodellist.size > 0) {
                var mFilePath = ""
                try {
                    // SDK above 29 writes under the public Documents directory, older versions
                    // under the external storage root, both in an "Invoice Tax Report" folder.
                    mFilePath = if (Build.VERSION.SDK_INT > 29) {
                        val extStorageDirectory1 =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                                .toString()
                        File("$extStorageDirectory1/Invoice Tax Report").absolutePath
                    } else {
                        val extStorageDirectory1 =
                            Environment.getExternalStorageDirectory().toString()
                        File("$extStorageDirectory1/Invoice Tax Report").absolutePath
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("jdoe", e.toString())
                }

                val pdfFolder = File(mFilePath)
                // The folder is created on first export.
                if (!pdfFolder.exists()) {
                    pdfFolder.mkdirs()
                }
                // File name is a 14-digit timestamp followed by seven zeros, so two exports within
                // the same second share a name and the later one overwrites the earlier.
                val date = SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + ("0000000")
                val document = Document(PageSize.A4, 0f, 0f, 0f, 0f)
                outPath = pdfFolder.absolutePath + "/" + date + ".pdf"
                // The writer must be attached before document.open so content is streamed to
                // outPath.
                PdfWriter.getInstance(document, FileOutputStream(outPath))
                document.open()
                // Business details are read once per export for the header.
                var database = DatabaseAccess.getInstance(this@TaxManagement)
                database!!.open()
                var modelCompany = database!!.getAllBusiness()!!
                database!!.close()
                // Sections are added in this order (header, period details, table header, item
                // rows, total), which is their order in the PDF.
                TaxPdfGenerate.initInvoiceHeader(
                    document, modelCompany,
                    BaseColor(40, 116, 240)
                )
                // Margins change only after the header is added.
                document.setMargins(0f, 0f, 20f, 20f)
                TaxPdfGenerate.initInvoiceClientDetails(
                    document, types,
                    BaseColor(40, 116, 240)
                )
                TaxPdfGenerate.initTableHeader(
                    document, BaseColor(40, 116, 240),
                    BaseColor(40, 116, 240)
                )

                TaxPdfGenerate.initItemsTable(
                    document, invoicemodellist, BaseColor(184, 208, 250),
                    BaseColor(184, 208, 250)
                )
                TaxPdfGenerate.initInvoicetotal(
                    document, invoicemodellist, BaseColor(184, 208, 250),
                    BaseColor(184, 208, 250)
                )
                // openDialog returns as soon as the dialog is shown, and close runs before any
                // click can be handled, so the file is complete when the user taps open.
                openDialog()
                document.close()
            } else {
                Toast.makeText(this@TaxManagement, "No Record Found", Toast.LENGTH_SHORT).show()
            }
        }
        // Initial tab styling matches the "All" list loaded just below.
        binding.allinvoice.setBackgroundColor(resources.getColor(R.color.purple_200));
        binding.todayinvoice.setBackgroundColor(resources.getColor(R.color.white));
        binding.weeklyinvoice.setBackgroundColor(resources.getColor(R.color.white));
        binding.monthlyinvoice.setBackgroundColor(resources.getColor(R.color.white));
        binding.all.setTextColor(resources.getColor(R.color.white));
        binding.today.setTextColor(resources.getColor(R.color.black_blue));
        binding.weekly.setTextColor(resources.getColor(R.color.black_blue));
        binding.monthly.setTextColor(resources.getColor(R.color.black_blue));
        showAllInvoices("All")
        types = "All"
        // Each tab handler repaints all four tabs so only the chosen one is highlighted, reloads
        // the list for its label, then records that label in types.
        binding.allinvoice.setOnClickListener {
            binding.allinvoice.setBackgroundColor(resources.getColor(R.color.purple_200));
            binding.todayinvoice.setBackgroundColor(resources.getColor(R.color.white));
            binding.weeklyinvoice.setBackgroundColor(resources.getColor(R.color.white));
            binding.monthlyinvoice.setBackgroundColor(resources.getColor(R.color.white));
            binding.all.setTextColor(resources.getColor(R.color.white));
            binding.today.setTextColor(resources.getColor(R.color.black_blue));
            binding.weekly.setTextColor(resources.getColor(R.color.black_blue));
            binding.monthly.setTextColor(resources.getColor(R.color.black_blue));
            showAllInvoices("All")
            types = "All"
        }
        // Same pattern, selecting "Today".
        binding.todayinvoice.setOnClickListener {
            binding.allinvoice.setBackgroundColor(resources.getColor(R.color.white));
            binding.todayinvoice.setBackgroundColor(resources.getColor(R.color.purple_200));
            binding.weeklyinvoice.setBackgroundColor(resources.getColor(R.color.white));
            binding.monthlyinvoice.setBackgroundColor(resources.getColor(R.color.white));
            binding.all.setTextColor(resources.getColor(R.color.black_blue));
            binding.today.setTextColor(resources.getColor(R.color.white));
            binding.weekly.setTextColor(resources.getColor(R.color.black_blue));
            binding.monthly.setTextColor(resources.getColor(R.color.black_blue));
            showAllInvoices("Today")
            types = "Today"
        }
        // Same pattern, selecting "Weekly".
        binding.weeklyinvoice.setOnClickListener {
            binding.allinvoice.setBackgroundColor(resources.getColor(R.color.white));
            binding.todayinvoice.setBackgroundColor(resources.getColor(R.color.white));
            binding.weeklyinvoice.setBackgroundColor(resources.getColor(R.color.purple_200));
            binding.monthlyinvoice.setBackgroundColor(resources.getColor(R.color.white));
            binding.all.setTextColor(resources.getColor(R.color.black_blue));
            binding.today.setTextColor(resources.getColor(R.color.black_blue));
            binding.weekly.setTextColor(resources.getColor(R.color.white));
            binding.monthly.setTextColor(resources.getColor(R.color.black_blue));
            showAllInvoices("Weekly")
            types = "Weekly"
        }
        // Same pattern, selecting "Monthly".
        binding.monthlyinvoice.setOnClickListener {
            binding.allinvoice.setBackgroundColor(resources.getColor(R.color.white));
            binding.todayinvoice.setBackgroundColor(resources.getColor(R.color.white));
            binding.weeklyinvoice.setBackgroundColor(resources.getColor(R.color.white));
            binding.monthlyinvoice.setBackgroundColor(resources.getColor(R.color.purple_200));
            binding.all.setTextColor(resources.getColor(R.color.black_blue));
            binding.today.setTextColor(resources.getColor(R.color.black_blue));
            binding.weekly.setTextColor(resources.getColor(R.color.black_blue));
            binding.monthly.setTextColor(resources.getColor(R.color.white));
            showAllInvoices("Monthly")
            types = "Monthly"
        }
    }

    /**
     * Passes the period label straight to the database query, then rebuilds the list view and the
     * total from the result.
     */
    fun showAllInvoices(type: String) {
        try {
            // Empties the previous list object before the field is replaced.
            invoicemodellist.clear()
            var database = DatabaseAccess.getInstance(this@TaxManagement)
            database!!.open()
            invoicemodellist = database!!.getAdminTaxInvoice(type)!!
            database!!.close()
            binding.invoicelist.visibility = View.VISIBLE
            binding.invoicelist.setHasFixedSize(true)
            // A new adapter and layout manager are attached on every call.
            adminInvoiceAdapter = TaxManagementAdapter(invoicemodellist, this)
            binding.invoicelist.setLayoutManager(
                LinearLayoutManager(
                    this, LinearLayoutManager.VERTICAL,
                    false
                )
            )
            binding.invoicelist.setAdapter(adminInvoiceAdapter)

            if (invoicemodellist.size > 0) {
                binding.nolayout.visibility = View.GONE
                var total = BigDecimal.ZERO

                for (item in invoicemodellist) {

                    total += item.amount.toDouble().toBigDecimal()
                }
                // toPlainString shows the sum in plain decimal form.
                binding.totalamount.setText("" + total.toPlainString())

            } else {
                binding.nolayout.visibility = View.VISIBLE
                // An empty result shows the "no records" layout and a total of 0.0.
                binding.totalamount.setText("" + 0.0)
            }
        } catch (e: Exception) {
            // Any failure in the query or binding is logged and reported with a toast.
            Log.e("jdoe", e.toString())
            Toast.makeText(this@TaxManagement, "Unable to load records", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows the saved path and lets the user open the PDF in another app or close the dialog.
     */
    private fun openDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialogdownload)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        val ok = dialog.findViewById<AppCompatButton>(R.id.open)
        val update = dialog.findViewById<TextView>(R.id.path)
        update.text = outPath;
        ok.setOnClickListener {
            dialog.dismiss()

            // Builds a content URI through the FileProvider authority, so the viewer app gets a
            // URI instead of a file path.
            val grantedUri = FileProvider.getUriForFile(
                applicationContext,
                "com.valterix.invoicemaker.provider",
                File(outPath)
            )
            try {
                val i = Intent(Intent.ACTION_VIEW)
                i.setDataAndType(grantedUri, "application/pdf")
                // Grants the receiving app temporary read access to that URI.
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                // Shown when no installed app handles application/pdf.
                Toast.makeText(this, "No PDF viewer found", Toast.LENGTH_SHORT).show()
            }
        }
        val cancel = dialog.findViewById<AppCompatButton>(R.id.cancel)
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Subscribed users, meaning those with the flag set, leave at once; everyone else goes through
     * the interstitial flow, which finishes the activity itself.
     */
    override fun onBackPressed() {
        if (adsstatus) {
            finish()
        } else {
            displayIntrestial()
        }
    }
}
