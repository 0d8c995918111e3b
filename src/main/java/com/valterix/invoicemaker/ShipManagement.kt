/*
 * Shows shipment invoices filtered by All, Today, Weekly or Monthly, totals their amounts, and
 * exports the loaded list to a PDF report. onCreate sets up ads unless the stored "status" flag is
 * true, wires the four filter tabs and the PDF button, then loads the "All" list. showAllInvoices
 * fills invoicemodellist from DatabaseAccess, and the PDF button and the types label both read
 * whatever the last filter left there. After a PDF is written, openDialog shows the path held in
 * outPath and can open the file in a viewer through a FileProvider URI. Back presses leave
 * directly when ads are off, otherwise through displayIntrestial, which finishes the activity
 * after or instead of an interstitial.
 */
package com.valterix.invoicemaker

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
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

import com.valterix.invoicemaker.adapter.ShipManagementAdapter
import com.valterix.invoicemaker.databinding.ShipmanagementBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.model.ItemShip
import com.valterix.invoicemaker.perefrences.SubscribePerefrences
import com.valterix.invoicemaker.utils.ShipPdfGenerate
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
import java.util.Date

class ShipManagement : AppCompatActivity() {
    /**
     * Inflated on first access; onCreate passes its root to setContentView before any view in it
     * is used.
     */
    val binding by lazy { ShipmanagementBinding.inflate(layoutInflater) }
    /**
     * Reassigned by showAllInvoices to the list returned from the database; the adapter, the total
     * and the PDF export all read it from this field.
     */
    var invoicemodellist: ArrayList<ItemShip> = ArrayList()
    var adminInvoiceAdapter: ShipManagementAdapter? = null
    /**
     * Label of the active filter, written after each reload and passed into the PDF's
     * client-details section.
     */
    var types = "All"
    /**
     * Facebook interstitial loaded in onCreate; its listener there finishes the activity when the
     * ad is dismissed.
     */
    var interstitialAd: com.facebook.ads.InterstitialAd? = null
    var mAdView: com.google.android.gms.ads.AdView? = null
    /**
     * True when the stored "status" flag turns ads off; ad setup, the lifecycle calls and the
     * back-press path all check it.
     */
    var adsstatus = false
    /**
     * AdMob interstitial set by the load callbacks and cleared when it is shown or when a load or
     * show fails, so non-null means one is ready.
     */
    var admobIntrestial: InterstitialAd? = null
    /**
     * Facebook banner, created only after the AdMob banner fails; any earlier one is removed and
     * destroyed before it is replaced.
     */
    var adView: AdView? = null
    /**
     * Path of the last PDF written; openDialog shows it and builds the viewer URI from it.
     */
    var outPath: String? = null

    /**
     * Width in dp for an anchored adaptive AdMob banner. The container's pixel width is used, or
     * the screen width while the container reports 0 because it has not been laid out yet;
     * dividing by density gives dp, so 1080 px at density 2.75 gives 392.7, truncated to 392.
     */
    private val adSize: AdSize
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = binding.adViewContainer.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    override fun onDestroy() {
        // Ads exist only when adsstatus is false, and the null checks cover the case where the
        // posted banner setup has not run yet.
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

    override fun onPause() {
        // Only the AdMob banner is paused and resumed; the Facebook banner is handled only in
        // onDestroy.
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
     * Shows an interstitial before leaving. A ready AdMob ad is tried first; otherwise a loaded,
     * still valid Facebook ad is shown and its listener from onCreate finishes the activity. In
     * every other case a new AdMob ad is requested and the activity finishes at once, without
     * waiting for that request.
     */
    fun displayIntrestial() {
        if (admobIntrestial != null) {
            admobIntrestial!!.show(this)
            val adRequest = AdRequest.Builder().build()
            // The callback is attached after show; dismissal starts a reload into the field and
            // finishes, and a failed show finishes without reloading.
            admobIntrestial!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    InterstitialAd.load(
                        this@ShipManagement,
                        this@ShipManagement.resources.getString(R.string.admobintrestial),
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(ad: InterstitialAd) {
                                admobIntrestial = ad
                            }

                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                admobIntrestial = null
                            }
                        })
                    finish()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    admobIntrestial = null
                    finish()
                }
                override fun onAdShowedFullScreenContent() {
                    // Clearing the field once the ad is on screen means it no longer claims a
                    // ready ad.
                    admobIntrestial = null
                }
            }
        } else if (interstitialAd != null) {
            if (interstitialAd!!.isAdLoaded) {
                // An invalidated Facebook ad is treated like a missing one: an AdMob load starts
                // and the activity finishes without showing anything.
                if (interstitialAd!!.isAdInvalidated) {
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(
                        this@ShipManagement,
                        resources.getString(R.string.admobintrestial),
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(ad: InterstitialAd) {
                                admobIntrestial = ad
                            }

                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                admobIntrestial = null
                            }
                        })
                    finish()
                } else {
                    interstitialAd!!.show()
                }
            } else {
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    this@ShipManagement,
                    resources.getString(R.string.admobintrestial),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(ad: InterstitialAd) {
                            admobIntrestial = ad
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            admobIntrestial = null
                        }
                    })
                finish()
            }
        } else {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this@ShipManagement,
                resources.getString(R.string.admobintrestial),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        admobIntrestial = ad
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        admobIntrestial = null
                    }
                })
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.navigationBarColor = resources.getColor(R.color.purple_200)
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = resources.getColor(R.color.purple_200)
        val context: Context = this
        SubscribePerefrences.init(context)
        // The flag is read with a default of false and forced non-null; true hides both ad
        // containers and skips all ad setup below.
        adsstatus = SubscribePerefrences.readbool("status", false)!!
        if (adsstatus) {
            binding.adViewContainer.visibility = View.GONE
            binding.bannerContainer.visibility = View.GONE
        } else {
            MobileAds.initialize(context) { }
            if (binding.adViewContainer != null) {
                // Posting to the container defers banner creation until after layout, so adSize
                // can read the container's real width instead of 0.
                binding.adViewContainer.post {
                    mAdView = com.google.android.gms.ads.AdView(this@ShipManagement)
                    mAdView!!.adUnitId = getString(R.string.admobbanner)
                    if (binding.adViewContainer != null) {
                        binding.adViewContainer.removeAllViews()
                    }
                    if (binding.adViewContainer != null) {
                        binding.adViewContainer.addView(mAdView)
                    }
                    val adSize = adSize
                    mAdView!!.setAdSize(adSize)
                    val adRequest = AdRequest.Builder().build()
                    mAdView!!.loadAd(adRequest)
                    if (mAdView != null) {
                        // On success the AdMob container is shown and the Facebook one hidden; the
                        // failure branch below swaps them.
                        mAdView!!.adListener = object : AdListener() {
                            override fun onAdLoaded() {
                                binding.adViewContainer.visibility = View.VISIBLE
                                binding.bannerContainer.visibility = View.GONE
                            }

                            // Fall back to a Facebook banner when the AdMob banner fails
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                binding.adViewContainer.visibility = View.GONE
                                binding.bannerContainer.visibility = View.VISIBLE
                                if (adView != null) {
                                    binding.bannerContainer.removeView(adView)
                                    adView!!.destroy()
                                }
                                // BANNER_HEIGHT_50 is a fixed 50 dp height, unlike the adaptive
                                // size used for the AdMob banner.
                                adView = AdView(
                                    this@ShipManagement,
                                    resources.getString(R.string.facebookbanner),
                                    com.facebook.ads.AdSize.BANNER_HEIGHT_50
                                )
                                binding.bannerContainer.addView(adView)
                                val listener: com.facebook.ads.AdListener =
                                    object : com.facebook.ads.AdListener {
                                        // Facebook load errors are ignored, so the banner
                                        // container stays visible with nothing in it.
                                        override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {}
                                        override fun onAdLoaded(ad: Ad) {
                                            binding.adViewContainer.visibility = View.GONE
                                            binding.bannerContainer.visibility = View.VISIBLE
                                        }

                                        override fun onAdClicked(ad: Ad) {}
                                        override fun onLoggingImpression(ad: Ad) {}
                                    }
                                val loadAdConfig =
                                    adView!!.buildLoadAdConfig().withAdListener(listener)
                                        .build()
                                adView!!.loadAd(loadAdConfig)
                            }

                            override fun onAdOpened() {}
                            override fun onAdClicked() {}
                            override fun onAdClosed() {}
                        }
                    }
                }
            }
        }
        if (!adsstatus) {
            val adRequest = AdRequest.Builder().build()
            // Both interstitials are preloaded here so that displayIntrestial usually has one
            // ready when back is pressed.
            InterstitialAd.load(
                context,
                resources.getString(R.string.admobintrestial),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        admobIntrestial = ad
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        admobIntrestial = null
                    }
                })
            interstitialAd = com.facebook.ads.InterstitialAd(
                context,
                resources.getString(R.string.facebookintrestial)
            )
            val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad) {}
                // Finishing on dismissal completes the back press that showed this ad.
                override fun onInterstitialDismissed(ad: Ad) {
                    finish()
                }

                override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {}
                override fun onAdLoaded(ad: Ad) {}
                override fun onAdClicked(ad: Ad) {}
                override fun onLoggingImpression(ad: Ad) {}
            }
            interstitialAd!!.loadAd(
                interstitialAd!!.buildLoadAdConfig().withAdListener(interstitialAdListener)
                    .build()
            )
        }
        // Exports the list loaded by the active filter; an empty list only shows a toast and
        // writes no file.
        binding.pdf.setOnClickListener {
            if (invoicemodellist.size > 0) {
                val path: String = try {
                    // Above Android 10 the report folder goes under the public Documents
                    // directory; on Android 10 and below it goes at the root of external storage.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                                .toString() + "/Invoice Shipment Report"
                        ).absolutePath.toString()
                    } else {
                        File(Environment.getExternalStorageDirectory().toString() + "/Invoice Shipment Report").absolutePath.toString()
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("alex", e.toString())
                    ""
                }

                val foldername = File(path.toString())

                if (!foldername.exists()) {
                    (foldername.mkdirs());
                }
                // The file name is the current time to the second as fourteen digits in
                // yyyyMMddHHmmss form with a fixed suffix, so two exports in the same second get
                // the same name and the later one overwrites the earlier.
                val timeStamp: String =
                    SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + "0000000"
                // A4 page with all four margins at 0 for the content added first.
                val document = Document(PageSize.A4, 0f, 0f, 0f, 0f)
                outPath = "" + foldername.absolutePath + "/" + timeStamp + ".pdf"
                val outStream = FileOutputStream(outPath)
                try {
                    PdfWriter.getInstance(document, outStream)
                    document.open()
                    // Business settings are read and the database closed before any page content
                    // is written, so the connection is not held while the PDF is built.
                    val databaseAccess: DatabaseAccess = DatabaseAccess.getInstance(this)!!
                    databaseAccess.open()
                    val invoicesetting = databaseAccess.getAllBusiness()!!
                    databaseAccess.close()
                    // Sections go in page order: header with business details, client details
                    // labelled with the filter, table header, item rows, then totals. Headers use
                    // RGB 40,116,240, and the item rows and totals use RGB 184,208,250.
                    ShipPdfGenerate.initInvoiceHeader(
                        document,
                        invoicesetting,
                        BaseColor(40, 116, 240)
                    )
                    // setMargins takes left, right, top and bottom: the sides stay at 0 and the
                    // top and bottom become 20 points once the header is in place.
                    document.setMargins(0f, 0f, 20f, 20f)
                    ShipPdfGenerate.initInvoiceClientDetails(
                        document,
                        types.toString(),
                        BaseColor(40, 116, 240)
                    )
                    ShipPdfGenerate.initTableHeader(
                        document,
                        BaseColor(40, 116, 240),
                        BaseColor(40, 116, 240)
                    )
                    ShipPdfGenerate.initItemsTable(
                        document,
                        invoicemodellist,
                        BaseColor(184, 208, 250),
                        BaseColor(184, 208, 250)
                    )
                    ShipPdfGenerate.initInvoicetotal(
                        document,
                        invoicemodellist,
                        BaseColor(184, 208, 250),
                        BaseColor(184, 208, 250)
                    )
                    // The dialog appears only after this click handler returns, so document.close
                    // below finishes the file before Open can be tapped.
                    openDialog()
                    document.close()
                } catch (e: Exception) {
                    Log.e("alex", e.toString())
                    try {
                        if (document.isOpen) document.close()
                    } catch (ignored: Exception) {
                    }
                    outStream.close()
                    File(outPath).delete()
                    Toast.makeText(this, "Could not create PDF", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT).show()
            }
        }
        // The All tab starts selected, with a purple background and white text, while the others
        // are white with dark text; each tab handler below repeats this pattern for its own tab.
        binding.allinvoice.setBackgroundColor(resources.getColor(R.color.purple_200))
        binding.todayinvoice.setBackgroundColor(resources.getColor(R.color.white))
        binding.weeklyinvoice.setBackgroundColor(resources.getColor(R.color.white))
        binding.monthlyinvoice.setBackgroundColor(resources.getColor(R.color.white))
        binding.all.setTextColor(resources.getColor(R.color.white))
        binding.today.setTextColor(resources.getColor(R.color.black_blue))
        binding.weekly.setTextColor(resources.getColor(R.color.black_blue))
        binding.monthly.setTextColor(resources.getColor(R.color.black_blue))
        // types is set after the reload, so during showAllInvoices it still holds the previous
        // label.
        showAllInvoices("All")
        types = "All"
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
    }

    /**
     * This reloads the list for the given filter label ("All", "Today", "Weekly" or "Monthly"),
     * rebuilds the adapter and shows the summed amount. Any exception, including an amount that
     * fails to convert, is logged and reported. The list stays as far as it got, and the total
     * text is left unchanged.
     */
    fun showAllInvoices(type: String) {
        try {
            // Clearing first matters when the query fails: the previous adapter still holds this
            // same list, so the refresh in the catch block shows it empty.
            invoicemodellist.clear()
            val databaseAccess: DatabaseAccess = DatabaseAccess.getInstance(this)!!
            databaseAccess.open()
            try {
                // The database returns a new list, so the field is reassigned and the adapter
                // below must be rebuilt to see it.
                invoicemodellist = databaseAccess.getAdminShipInvoice(type)!!
            } finally {
                // finally closes the database even when the query throws; the outer catch then
                // reports the error.
                databaseAccess.close()
            }
            binding.invoicelist.visibility = View.VISIBLE
            binding.invoicelist.setHasFixedSize(true)
            adminInvoiceAdapter =
                ShipManagementAdapter(invoicemodellist, this)
            binding.invoicelist.layoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL, false
            )
            binding.invoicelist.adapter = adminInvoiceAdapter
            if (invoicemodellist.size > 0) {
                binding.nolayout.visibility = View.GONE
                var total = BigDecimal.ZERO
                for (invoicemodel in invoicemodellist) {
                    // Each amount is summed as the decimal that Double prints for it, so 120.5 and
                    // 79.5 display as "200.0", and 0.1 and 0.2 as "0.3".
                    val am = invoicemodel.amount.toDouble()
                    total += am.toBigDecimal()
                }
                // toPlainString keeps large or very small totals out of exponent notation.
                binding.totalamount.text = total.toPlainString()
            } else {
                binding.nolayout.visibility = View.VISIBLE
                // An empty result shows "0.0", the same text Double gives for zero.
                binding.totalamount.text = "" + 0.0
            }
        } catch (e: Exception) {
            Log.e("alex", e.toString())
            adminInvoiceAdapter?.notifyDataSetChanged()
            Toast.makeText(this, "Could not load invoices", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows where the report was saved and offers to open it. The path text and the viewer URI
     * both come from outPath, so it must be set before this is called.
     */
    private fun openDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialogdownload)
        if (dialog.getWindow() != null) {
            dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Cancelable, so the back button also closes the dialog.
        dialog.setCancelable(true)
        val open = dialog.findViewById<AppCompatButton>(R.id.open)
        val path: TextView = dialog.findViewById<TextView>(R.id.path)
        path.text = outPath
        open.setOnClickListener {
            dialog.dismiss()
            val file = File(outPath)
            // The authority must match the FileProvider declared for the app; a content URI lets
            // another app read the file without being given a raw file path.
            val path1 = FileProvider.getUriForFile(
                applicationContext,
                "com.valterix.invoicemaker.provider", file
            )
            try {
                val pdfIntent = Intent(Intent.ACTION_VIEW)
                pdfIntent.setDataAndType(path1, "application/pdf")
                // Grants the chosen viewer temporary read access to that content URI.
                pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // With no app that handles application/pdf, startActivity throws and a toast is
                // shown instead.
                startActivity(pdfIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "No PDF viewer found", Toast.LENGTH_SHORT).show()
            }
        }
        val cancel = dialog.findViewById<AppCompatButton>(R.id.cancel)
        cancel.setOnClickListener { dialog.dismiss() }
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * When ads are off the activity leaves at once; otherwise displayIntrestial finishes the
     * activity itself, so super is not called here.
     */
    override fun onBackPressed() {
        if (adsstatus) {
            finish()
        } else {
            displayIntrestial()
        }
    }
}
