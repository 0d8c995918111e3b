/*
 * Runs the app's home screen: an invoice list with All, Unpaid, Paid and Overdue tabs, paid,
 * unpaid and overdue totals, a filter dialog by client and date range, a side drawer linking to
 * the other screens, and an exit dialog. Every list load follows the same path. It opens
 * DatabaseAccess, replaces invoiceList with the query result, closes the database, then rebuilds
 * the RecyclerView adapter or shows the empty layout. selectedTab is the state shared between the
 * tab listeners and onResume, which reloads that tab and the totals each time the screen returns.
 * Ads load only after a consent check and when the premium flag is off; if the AdMob banner fails,
 * a Facebook banner replaces it. Preference helpers are initialised before they are read:
 * SubscribePerefrences before the premium flag, SelectedCurrency before dataLoad, and SelectedDate
 * before onDateSet formats a date.
 */
package com.valterix.invoicemaker

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.valterix.invoicemaker.adapter.AdapterInvoices
import com.valterix.invoicemaker.databinding.MainBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.list.ListBusiness
import com.valterix.invoicemaker.list.ListClient
import com.valterix.invoicemaker.list.ListItem
import com.valterix.invoicemaker.model.Invoice
import com.valterix.invoicemaker.perefrences.SelectedCurrency
import com.valterix.invoicemaker.perefrences.SelectedDate
import com.valterix.invoicemaker.perefrences.SelectedFingureLock
import com.valterix.invoicemaker.perefrences.SubscribePerefrences
import com.valterix.invoicemaker.utils.GoogleMobileAdsConsentManager
import com.valterix.invoicemaker.view.DatePicker
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds

import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements OnDateSetListener so onDateSet can receive the dates picked for the filter dialog;
 * the field check tells it which of the two date fields to fill.
 */
class Main :AppCompatActivity(), DatePickerDialog.OnDateSetListener {
    /**
     * Facebook fallback banner. It is created only inside the AdMob failure callback, and each new
     * failure destroys and replaces the previous one.
     */
    var adView: AdView? = null
    /**
     * Holds the instance from DatabaseAccess.getInstance. Every method here opens it before its
     * queries and closes it right after, so no connection stays open between calls.
     */
    var databaseAccess: DatabaseAccess? = null
    var toggle: ActionBarDrawerToggle? = null
    /**
     * Rebuilt on every list load, and left null when the query returns no invoices.
     */
    var invoiceadapter: AdapterInvoices? = null
    /**
     * Reassigned to each new query result rather than refilled in place.
     */
    var invoiceList = ArrayList<Invoice>()
    var status:String? = null
    /**
     * The tab most recently passed to showInvoice. Filter results are not recorded here, so
     * returning to the screen replaces a filtered list with this tab's list.
     */
    private var selectedTab = "All"
    /**
     * Premium flag read from the "status" preference. When true, it hides both ad containers,
     * suppresses the subscribe dialog and skips the banner lifecycle calls.
     */
    var adsstatus:Boolean = false
    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later access
     * reuses that same binding.
     */
    val binding by lazy { MainBinding.inflate(layoutInflater) }
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * Lets the ads SDK initialise only once, even though initializeMobileAdsSdk is called both
     * from the consent callback and directly from onCreate.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private val initialLayoutComplete = AtomicBoolean(false)
    /**
     * Re-pointed at the views of the most recently opened filter dialog; onDateSet writes the
     * formatted date into one of these two views.
     */
    var fromdate:TextView? = null
    var todate:TextView? = null
    /**
     * Set to "1" by the From field and to "2" by the To field before the date picker opens.
     * onDateSet treats any value other than "1" as the To field.
     */
    var check:String? = null
    /**
     * Stays null when ads are disabled or when ads cannot be requested at creation time; every
     * lifecycle call checks for null first.
     */
    var admobBanner: com.google.android.gms.ads.AdView? = null
    /**
     * Exit dialog built once in onCreate; onBackPressed shows it.
     */
    var closedialog: Dialog? = null

    /**
     * Releases whichever banners were created before the activity is torn down. When the premium
     * flag is set, no banner exists, so the step is skipped.
     */
    override fun onDestroy() {
        if (!adsstatus) {
            if (admobBanner != null) {
                admobBanner!!.destroy()
            }
            if (adView != null) {
                adView!!.destroy()
            }
        }
        super.onDestroy()
    }

    /**
     * Runs changeStatus before the reload, so the list query and the totals that follow see
     * whatever it changes. On first launch this reloads the list that onCreate has just built.
     */
    override fun onResume() {
        databaseAccess = DatabaseAccess.getInstance(this)
        databaseAccess!!.open()
        databaseAccess!!.changeStatus()
        databaseAccess!!.close()
        // Reloads the tab that was last chosen.
        refreshInvoice(selectedTab)
        // Recomputes the three totals so edits made on other screens appear here.
        dataLoad()
        super.onResume()
        // Resumes the AdMob banner only; the Facebook fallback has no resume call here.
        if (!adsstatus) {
            if (admobBanner != null) {
                admobBanner!!.resume()
            }
        }
    }

    /**
     * Pauses the AdMob banner before the activity leaves the foreground.
     */
    override fun onPause() {
        if (!adsstatus) {
            if (admobBanner != null) {
                admobBanner!!.pause()
            }
        }
        super.onPause()
    }


    /**
     * Converts the available width to dp for an adaptive banner. For example, 1080 px at density
     * 2.75 gives 392 dp.
     */
    private val adSize: AdSize
        get() {
            // Determine the screen width (less decorations) to use for the ad width.
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = binding.adViewContainer.width.toFloat()
            // Falls back to the full screen width when the container has not been laid out yet.
            // That is the case when this getter is read from onCreate.
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            // toInt truncates, so the banner width is never wider than the space available.
            val adWidth = (adWidthPixels / density).toInt()
            // Asks the ads SDK for an anchored banner size, with its height, that fits this width
            // in the current orientation.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }



    /**
     * Sets up consent and ads, the subscribe dialog, the tab, filter and drawer listeners, and the
     * exit dialog, then loads the first list and the totals.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Tints both system bars with the app's purple_200 color; the flag lets the window draw
        // their backgrounds.
        window.navigationBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = (ResourcesCompat.getColor(resources, R.color.purple_200, null))


        // gatherConsent completes asynchronously. The lambda may run after the rest of onCreate
        // has finished.
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
        googleMobileAdsConsentManager.gatherConsent(this) { consentError ->
            if (consentError != null) {
                // Consent not obtained in current session.
                Log.d("TAG", "${consentError.errorCode}: ${consentError.message}")
            }

            // This may run a second time after the direct call below; the AtomicBoolean inside
            // initializeMobileAdsSdk makes the repeat a no-op.
            if (googleMobileAdsConsentManager.canRequestAds) {
                initializeMobileAdsSdk()
            }

            // Menu refresh only. The drawer's consent entry below keeps the visibility that
            // onCreate gave it.
            if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                // Regenerate the options menu to include a privacy setting.
                invalidateOptionsMenu()
            }
        }

        // Try loading ads using consent obtained in the previous session.
        if (googleMobileAdsConsentManager.canRequestAds) {
            // This uses consent stored from an earlier session. The banner block below checks
            // canRequestAds synchronously at this point, so consent granted later in the callback
            // starts the SDK but builds no banner during this creation.
            initializeMobileAdsSdk()
        }






        // Must run before readbool, which reads from the preferences this initialises.
        SubscribePerefrences.init(this)

        // The default of false means ads show until the premium flag has been stored as true.
        adsstatus = SubscribePerefrences.readbool("status", false)!!
        // Premium users see neither the AdMob container nor the fallback container.
        if (adsstatus) {
            binding.bannerContainer.visibility = View.GONE
            binding.adViewContainer.visibility = View.GONE
        } else if (googleMobileAdsConsentManager.canRequestAds) {

            // The banner is created in code rather than in the layout, so its adaptive size can be
            // computed from the screen width.
            admobBanner = com.google.android.gms.ads.AdView(this)
            admobBanner!!.adUnitId = getString(R.string.admobbanner)
            // Clears the container first, so it only ever holds this one banner.
            binding.adViewContainer.removeAllViews()
            binding.adViewContainer.addView(admobBanner)

            val adSize = this.adSize
            admobBanner!!.setAdSize(adSize)

            val adRequest = AdRequest.Builder().build()
            admobBanner!!.loadAd(adRequest)
            admobBanner!!.adListener = object : AdListener() {
                // On success, the AdMob container is shown and the fallback container is hidden.
                override fun onAdLoaded() {
                    if (binding.adViewContainer != null)
                        binding.adViewContainer.visibility = View.VISIBLE
                    binding.bannerContainer.visibility = View.GONE
                }

                // On AdMob failure, the screen switches to the Facebook banner in bannerContainer.
                // An earlier fallback banner is removed and destroyed first, so repeated failures
                // never stack views.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Code to be executed when an ad request fails.
                    if (binding.adViewContainer != null)
                        binding.adViewContainer.visibility = View.GONE
                    binding.bannerContainer.visibility = View.VISIBLE
                    if (adView != null) {
                        binding.bannerContainer.removeView(adView)
                        adView!!.destroy()
                    }
                    // Fixed 50 dp high banner using the Facebook placement id from resources.
                    adView = AdView(this@Main, resources.getString(R.string.facebookbanner), com.facebook.ads.AdSize.BANNER_HEIGHT_50)
                    binding.bannerContainer.addView(adView)
                    // The listener only changes visibility when the fallback loads. Errors, clicks
                    // and impressions are ignored, and the request that follows attaches this
                    // listener to the load.
                    val adListener: com.facebook.ads.AdListener = object : com.facebook.ads.AdListener {
                        override fun onError(ad: Ad, adError: AdError) {
                            // Ad error callback
                        }

                        // Keeps the AdMob container hidden and shows the fallback, whatever order
                        // the callbacks arrive in.
                        override fun onAdLoaded(ad: Ad) {
                            if (binding.adViewContainer != null)
                                binding.adViewContainer.visibility = View.GONE
                            binding.bannerContainer.visibility = View.VISIBLE
                        }

                        override fun onAdClicked(ad: Ad) {
                            // Ad clicked callback
                        }

                        override fun onLoggingImpression(ad: Ad) {
                            // Ad impression logged callback
                        }
                    }

                    // Request an ad
                    adView!!.loadAd(adView!!.buildLoadAdConfig().withAdListener(adListener).build())
                }

                override fun onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                }
            }
        }

        // Must run before dataLoad, which reads the currency symbol from it.
        SelectedCurrency.init(this)

        // changeStatus runs at creation as well as in every onResume.
        databaseAccess = DatabaseAccess.getInstance(this)
        databaseAccess!!.open()
        databaseAccess!!.changeStatus()
        databaseAccess!!.close()

        // Gravity.LEFT opens the drawer attached to the left edge.
        binding.menuBtn.setOnClickListener {
            binding.drlay.openDrawer(Gravity.LEFT);
        }

        binding.settingBtn.setOnClickListener {
            startActivity(Intent(this, Settings::class.java));
        }

        //subscribe
        val subscribe = Dialog(this@Main)
        // Subscribe dialog, shown on each creation of this screen unless the premium flag is set.
        // Back and close only dismiss it; the premium button also opens Payments.
        subscribe.requestWindowFeature(Window.FEATURE_NO_TITLE)
        subscribe.setCancelable(true)
        subscribe.setContentView(R.layout.subscribedialog)
        val back = subscribe.findViewById<ImageView>(R.id.back)
        val close = subscribe.findViewById<ImageView>(R.id.close)
        val getpremium = subscribe.findViewById<AppCompatButton>(R.id.subcribe)
        back.setOnClickListener { v: View? -> subscribe.dismiss() }
        close.setOnClickListener { v: View? -> subscribe.dismiss() }
        getpremium.setOnClickListener { v: View? ->
            startActivity(Intent(this, com.valterix.invoicemaker.Payments::class.java))
            subscribe.dismiss()
        }
        if (!adsstatus) subscribe.show()

        // This banner-area button opens the same Payments screen as the subscribe dialog.
        binding.addblock.setOnClickListener {
            startActivity(Intent(this, com.valterix.invoicemaker.Payments::class.java));
        }

        // The initial highlight matches the "All" tab that is loaded just below.
        binding.selection.allinvoice.setBackgroundColor(resources.getColor(R.color.purple_200))
        binding.selection.unpaidinvoice.setBackgroundColor(resources.getColor(R.color.white))
        binding.selection.paidinvoice.setBackgroundColor(resources.getColor(R.color.white))
        binding.selection.overdueinvoice.setBackgroundColor(resources.getColor(R.color.white))

        binding.selection.txtAll.setTextColor(resources.getColor(R.color.white))
        binding.selection.txtPaid.setTextColor(resources.getColor(R.color.black_blue))
        binding.selection.txtUnpaid.setTextColor(resources.getColor(R.color.black_blue))
        binding.selection.txtOverdue.setTextColor(resources.getColor(R.color.black_blue))
        // Fills the list and records "All" as selectedTab before onResume reloads that tab.
        showInvoice("All")

        // Each tab listener colors its own tab purple_200 with white text and the others white
        // with black_blue text. It then calls showInvoice, which also stores the tab for onResume.
        binding.selection.allinvoice.setOnClickListener {
            binding.selection.allinvoice.setBackgroundColor(resources.getColor(R.color.purple_200))
            binding.selection.unpaidinvoice.setBackgroundColor(resources.getColor(R.color.white))
            binding.selection.paidinvoice.setBackgroundColor(resources.getColor(R.color.white))
            binding.selection.overdueinvoice.setBackgroundColor(resources.getColor(R.color.white))
            binding.selection.txtAll.setTextColor(resources.getColor(R.color.white))
            binding.selection.txtPaid.setTextColor(resources.getColor(R.color.black_blue))
            binding.selection.txtUnpaid.setTextColor(resources.getColor(R.color.black_blue))
            binding.selection.txtOverdue.setTextColor(resources.getColor(R.color.black_blue))
            showInvoice("All")
        }

        binding.selection.unpaidinvoice.setOnClickListener {
            binding.selection.allinvoice.setBackgroundColor(resources.getColor(R.color.white))
            binding.selection.unpaidinvoice.setBackgroundColor(resources.getColor(R.color.purple_200))
            binding.selection.paidinvoice.setBackgroundColor(resources.getColor(R.color.white))
            binding.selection.overdueinvoice.setBackgroundColor(resources.getColor(R.color.white))
            binding.selection.txtAll.setTextColor(resources.getColor(R.color.black_blue))
            binding.selection.txtPaid.setTextColor(resources.getColor(R.color.black_blue))
            binding.selection.txtUnpaid.setTextColor(resources.getColor(R.color.white))
            binding.selection.txtOverdue.setTextColor(resources.getColor(R.color.black_blue))
            showInvoice("Unpaid")
        }

        binding.selection.paidinvoice.setOnClickListener {
            binding.selection.allinvoice.setBackgroundColor(resources.getColor(R.color.white))
            binding.selection.unpaidinvoice.setBackgroundColor(resources.getColor(R.color.white))
            binding.selection.paidinvoice.setBackgroundColor(resources.getColor(R.color.purple_200))
            binding.selection.overdueinvoice.setBackgroundColor(resources.getColor(R.color.white))
            binding.selection.txtAll.setTextColor(resources.getColor(R.color.black_blue))
            binding.selection.txtPaid.setTextColor(resources.getColor(R.color.white))
            binding.selection.txtUnpaid.setTextColor(resources.getColor(R.color.black_blue))
            binding.selection.txtOverdue.setTextColor(resources.getColor(R.color.black_blue))
            showInvoice("Paid")
        }

        binding.selection.overdueinvoice.setOnClickListener {
            binding.selection.allinvoice.setBackgroundColor(resources.getColor(R.color.white))
            binding.selection.unpaidinvoice.setBackgroundColor(resources.getColor(R.color.white))
            binding.selection.paidinvoice.setBackgroundColor(resources.getColor(R.color.white))
            binding.selection.overdueinvoice.setBackgroundColor(resources.getColor(R.color.purple_200))
            binding.selection.txtAll.setTextColor(resources.getColor(R.color.black_blue))
            binding.selection.txtPaid.setTextColor(resources.getColor(R.color.black_blue))
            binding.selection.txtUnpaid.setTextColor(resources.getColor(R.color.black_blue))
            binding.selection.txtOverdue.setTextColor(resources.getColor(R.color.white))
            showInvoice("Overdue")
        }

        binding.statistics.setOnClickListener {
            startActivity(Intent(this, Statistics::class.java))
        }

        // Opens a new filter dialog on each tap. The client spinner and the two date fields decide
        // which filter query runs on Apply.
        binding.selection.sorting.setOnClickListener {
            // "0" means no client chosen. A Spinner with a non-empty adapter normally reports its
            // first selection once laid out, so clientid usually holds the first client's id
            // before the user touches it.
            var clientid = "0"
            // Initialised here so that onDateSet can read the date pattern when a date is picked.
            SelectedDate.init(this)
            val opendialog = Dialog(this)
            opendialog.setContentView(R.layout.dialogfilter)
            opendialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            opendialog.setCancelable(true)
            // The client names are added in the same order as clientlist, so a spinner position
            // indexes straight back into clientlist.
            databaseAccess!!.open()
            var clientlist = databaseAccess!!.getAllClient2()!!
            val arrayClient = ArrayList<String?>()
            for (i in clientlist.indices) {
                arrayClient.add(clientlist[i].name)
            }
            databaseAccess!!.close()

            val clientadapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, arrayClient)
            clientadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            val clients = opendialog.findViewById<Spinner>(R.id.clientnames)
            clients.adapter = clientadapter
            clients.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The position in arrayClient is also the position in clientlist, because both
                    // were filled in the same loop.
                    clientid = clientlist[position].id
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }

            val cancel = opendialog.findViewById<AppCompatButton>(R.id.cancel)
            val apply = opendialog.findViewById<AppCompatButton>(R.id.apply)
            val close = opendialog.findViewById<ImageView>(R.id.close)
            // The activity fields are reassigned to this dialog's views, so onDateSet updates the
            // dialog that is currently open.
            fromdate = opendialog.findViewById(R.id.fromdate)
            todate = opendialog.findViewById(R.id.todate)

            // check tells onDateSet which field the picked date belongs to.
            fromdate!!.setOnClickListener {
                check = "1"
                DatePicker().show(supportFragmentManager, "DATE PICK")
            }

            todate!!.setOnClickListener {
                check = "2"
                DatePicker().show(supportFragmentManager, "DATE PICK")
            }

            close.setOnClickListener {
                opendialog.dismiss()
            }

            cancel.setOnClickListener {
                opendialog.dismiss()
            }

            // Apply always filters across all statuses ("All"), whatever tab is selected. The
            // client and date choices come from the dialog.
            apply.setOnClickListener {
                opendialog.dismiss()
                // These literals must equal the placeholder text in the dialog layout. They are
                // the only way the code tells that no date was picked. A date left unpicked leaves
                // its end of the range open: "" sorts before any date text, "\uFFFF" after it.
                val from = if (fromdate!!.text.toString() == "From Date") "" else fromdate!!.text.toString()
                val to = if (todate!!.text.toString() == "To Date") "\uFFFF" else todate!!.text.toString()
                // With both dates left as placeholders, only the client filter runs. As soon as
                // either date is set, the range query runs with the open end filled in. For
                // example, with only To set, from is "" and the range has no lower bound. The
                // clientid branches call the same method, so "0" is passed through unchanged.
                if (fromdate!!.text.toString() == "From Date") {
                    if (todate!!.text.toString() == "To Date") {
                        if (clientid == "0") {
                            showFilterInvoice("All", clientid)
                        } else {
                            showFilterInvoice("All", clientid)
                        }
                    } else {
                        if (clientid == "0") {
                            showFilterDateInvoice("All", clientid, from, to)
                        } else {
                            showFilterDateInvoice("All", clientid, from, to)
                        }
                    }
                } else {
                    if (clientid == "0") {
                        showFilterDateInvoice("All", clientid, from, to)
                    } else {
                        showFilterDateInvoice("All", clientid, from, to)
                    }
                }
            }

            // The dialog is cancelable, so back or an outside tap closes it without filtering.
            opendialog.show()
        }

        // If the fingerprint lock preference is "1", BioMatric runs first and onActivityResult
        // opens AddInvoice under request code 103. Otherwise AddInvoice opens directly in "new"
        // mode.
        binding.addnewinvoice.setOnClickListener {
            SelectedFingureLock.init(this)
            // equals on the nullable String returned by read is a Kotlin call that tolerates null;
            // any value other than "1" skips the lock.
            if (SelectedFingureLock.read("lock", "0").equals("1"))
                startActivityForResult(Intent(this@Main, BioMatric::class.java), 103)
            else {
                val type = Intent(this, AddInvoice::class.java)
                type.putExtra("type", "new")
                startActivity(type)
            }

        }

        // Each drawer entry closes the drawer before starting its screen, so the drawer is already
        // shut when the user comes back.
        binding.menuitem.addnewbusiness.setOnClickListener {
            binding.drlay.closeDrawers();
            startActivity(Intent(this, ListBusiness::class.java))
        }

        // Same lock check and the same 103 request as the add-invoice button.
        binding.menuitem.invoicesmenu.setOnClickListener {
            binding.drlay.closeDrawers();
            SelectedFingureLock.init(this)
            if (SelectedFingureLock.read("lock", "0").equals("1"))
                startActivityForResult(Intent(this@Main, BioMatric::class.java), 103)
            else {
                val type = Intent(this, AddInvoice::class.java)
                type.putExtra("type", "new")
                startActivity(type)
            }
        }

        // Passes "setting" as status to the client list; that screen reads the extra.
        binding.menuitem.clientmenu.setOnClickListener {
            binding.drlay.closeDrawers();
            val type = Intent(this, ListClient::class.java)
            type.putExtra("status", "setting")
            startActivity(type)
        }

        // Opens the item list with status "setting" and edit "no" as extras.
        binding.menuitem.itemmenu.setOnClickListener {
            binding.drlay.closeDrawers()
            val type = Intent(this, ListItem::class.java)
            type.putExtra("status", "setting")
            type.putExtra("edit", "no")
            startActivity(type)
        }


        // Closes the drawer and starts nothing else.
        binding.menuitem.backupmenu.setOnClickListener {
            binding.drlay.closeDrawers()
        }


        binding.menuitem.settingmenu.setOnClickListener {
            binding.drlay.closeDrawers()
            startActivity(Intent(this, Settings::class.java))
        }

        binding.menuitem.invoicemenu.setOnClickListener {
            binding.drlay.closeDrawers()
            startActivity(Intent(this, InvoiceManagement::class.java))
        }

        binding.menuitem.taxmenu.setOnClickListener {
            binding.drlay.closeDrawers()
            startActivity(Intent(this, TaxManagement::class.java))
        }

        binding.menuitem.shipmenu.setOnClickListener {
            binding.drlay.closeDrawers()
            startActivity(Intent(this, ShipManagement::class.java))
        }

        // Visibility is decided once, at creation. If consent finishes later and changes
        // isPrivacyOptionsRequired, this entry keeps its old visibility until the activity is
        // created again.
        if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
            binding.menuitem.conpolicy?.visibility = View.VISIBLE
        } else {
            binding.menuitem.conpolicy?.visibility = View.GONE
        }


        // Opens the consent manager's privacy options form; only a form error is reported to the
        // user, as a short toast.
        binding.menuitem.conpolicy.setOnClickListener {
            binding.drlay.closeDrawers()
            googleMobileAdsConsentManager.showPrivacyOptionsForm(this) { formError ->
                if (formError != null) {
                    Toast.makeText(this, formError.message, Toast.LENGTH_SHORT).show()
                }
            }
        }


        // Both accessibility descriptions reuse app_name. syncState aligns the toggle with the
        // drawer's current open or closed state.
        toggle = ActionBarDrawerToggle(this, binding.drlay, R.string.app_name, R.string.app_name)
        toggle!!.isDrawerSlideAnimationEnabled
        binding.drlay.addDrawerListener(toggle!!)
        toggle!!.syncState()
        // Raises the navigation view above the content, so it receives touches while the drawer is
        // open.
        binding.SideNavigation.bringToFront()

        // Returns true for every item, so each selection is consumed, but no item has an action.
        binding.SideNavigation.setNavigationItemSelectedListener { item: MenuItem ->
            when (item.itemId) {


                else -> {
                }
            }
            true
        }

        // Runs once per creation; the totals below come from the database after changeStatus.
        createDirectory()
        dataLoad()


        // Exit dialog. Touches outside it do nothing, but back dismisses it without finishing the
        // activity, since it is cancelable.
        closedialog = Dialog(this@Main)
        closedialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        closedialog!!.setContentView(R.layout.closedialog)
        closedialog!!.setCanceledOnTouchOutside(false)
        closedialog!!.setCancelable(true)
        // The close icon both dismisses the dialog and finishes this activity, which is the exit
        // path that onBackPressed leads to.
        closedialog!!.findViewById<ImageView>(R.id.close).setOnClickListener {
            closedialog!!.dismiss()
            finish()

        }

        // Each of layout1 to layout7 opens one hard-coded app's Google Play web page through
        // ACTION_VIEW. The seven blocks differ only in the package id.
        closedialog!!.findViewById<RelativeLayout>(R.id.layout1).setOnClickListener {
            val appPackageName = "com.exampledev.signpdfdocument"
            val uri = "https://play.google.com/store/apps/details?id=$appPackageName"
            val intent = Intent(ACTION_VIEW)
            intent.data = Uri.parse(uri)
            // NEW_TASK starts the handler in its own task, CLEAR_TOP drops activities above an
            // existing instance, and NO_ANIMATION suppresses the transition.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)
        }
        closedialog!!.findViewById<RelativeLayout>(R.id.layout2).setOnClickListener {
            val appPackageName = "com.bluetoothpos.bluetooththermalpos"
            val uri = "https://play.google.com/store/apps/details?id=$appPackageName"
            val intent = Intent(ACTION_VIEW)
            intent.data = Uri.parse(uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)
        }
        closedialog!!.findViewById<RelativeLayout>(R.id.layout3).setOnClickListener {
            val appPackageName = "com.exampledev.fancynickname"
            val uri = "https://play.google.com/store/apps/details?id=$appPackageName"
            val intent = Intent(ACTION_VIEW)
            intent.data = Uri.parse(uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)
        }
        closedialog!!.findViewById<RelativeLayout>(R.id.layout4).setOnClickListener {
            val appPackageName = "com.exampledev.screenrecorderscreencapture"
            val uri = "https://play.google.com/store/apps/details?id=$appPackageName"
            val intent = Intent(ACTION_VIEW)
            intent.data = Uri.parse(uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)
        }
        closedialog!!.findViewById<RelativeLayout>(R.id.layout5).setOnClickListener {
            val appPackageName = "com.exampledev.livemicrophonemic"
            val uri = "https://play.google.com/store/apps/details?id=$appPackageName"
            val intent = Intent(ACTION_VIEW)
            intent.data = Uri.parse(uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)
        }
        closedialog!!.findViewById<RelativeLayout>(R.id.layout6).setOnClickListener {
            val appPackageName = "com.exampledev.bluetoothdevicefinder"
            val uri = "https://play.google.com/store/apps/details?id=$appPackageName"
            val intent = Intent(ACTION_VIEW)
            intent.data = Uri.parse(uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)
        }
        closedialog!!.findViewById<RelativeLayout>(R.id.layout7).setOnClickListener {
            val appPackageName = "com.exampledev.pdftoslideshow"
            val uri = "https://play.google.com/store/apps/details?id=$appPackageName"
            val intent = Intent(ACTION_VIEW)
            intent.data = Uri.parse(uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)
        }
        // The three buttons share the close icon's behavior for Close; Rate and More open store
        // pages.
        val rate = closedialog!!.findViewById<AppCompatButton>(R.id.rate)
        val more = closedialog!!.findViewById<AppCompatButton>(R.id.more)
        val closeButton = closedialog!!.findViewById<AppCompatButton>(R.id.closeb)
        // Tries the Play Store app's market scheme first. If no app handles it, startActivity
        // throws ActivityNotFoundException and the https store page for this package opens
        // instead.
        rate.setOnClickListener {
            val appPackageName = packageName
            try {
                startActivity(
                    Intent(
                        ACTION_VIEW, Uri.parse(
                            "market://details?id=$appPackageName"
                        )
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/details?id=$appPackageName"
                        )
                    )
                )
            }
        }
        // Searches the store by publisher name, with the same market-then-web fallback as Rate.
        more.setOnClickListener {
            try {
                startActivity(
                    Intent(
                        ACTION_VIEW,
                        Uri.parse("market://search?q=pub:EXAMPLE DEV")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/developer?id=EXAMPLE DEV")
                    )
                )
            }
        }
        // Same as the close icon: dismisses the dialog and ends this activity.
        closeButton.setOnClickListener {
            closedialog!!.dismiss()
            finish()
        }
    }

    /**
     * The picker's month is 0-based, like Calendar.MONTH, so it is set unchanged. For example,
     * month index 2 is the third month in both, and with the default pattern day 7 prints as 07/03
     * followed by the year. The rest of the Calendar keeps the current time of day, which this
     * pattern does not print.
     */
    override fun onDateSet(view: android.widget.DatePicker, year: Int, month: Int, day: Int) {
        if (check.equals("1")) {
            val c = Calendar.getInstance()
            c.set(Calendar.YEAR, year)
            c.set(Calendar.MONTH, month)
            c.set(Calendar.DAY_OF_MONTH, day)
            // The pattern comes from the "date" preference and defaults to dd/MM/yyyy.
            // SimpleDateFormat uses the device's default locale.
            val sdf = SimpleDateFormat(SelectedDate.read("date", "dd/MM/yyyy"))
            val selectedDate = sdf.format(c.time)
            fromdate!!.text = selectedDate
        } else {
            val c = Calendar.getInstance()
            c.set(Calendar.YEAR, year)
            c.set(Calendar.MONTH, month)
            c.set(Calendar.DAY_OF_MONTH, day)
            val sdf = SimpleDateFormat(SelectedDate.read("date", "dd/MM/yyyy"))
            val selectedDate = sdf.format(c.time)
            todate!!.text = selectedDate
        }
    }

    /**
     * Builds a folder named by folder_name under the external storage root. mkdirs creates any
     * missing parents, and its boolean result is not checked.
     */
    fun createDirectory() {
        val path = Environment.getExternalStorageDirectory().absolutePath + "/"
        val pathname = "$path/" + getString(R.string.folder_name)
        val directr = File(pathname)
        if (!directr.exists()) {
            directr.mkdirs()
        }
    }

    /**
     * Loads invoices of the given status for one client within the date range. When nothing
     * matches, the empty layout is shown but notxt keeps whatever message was set last.
     */
    fun showFilterDateInvoice(type: String, clientid: String, formdate: String, todate: String) {
        databaseAccess!!.open()
        // The adapter is detached, then clear() empties the list it was built on before the field
        // is pointed at the new result.
        binding.invoicelist.adapter = null
        invoiceList.clear()
        invoiceadapter = null
        invoiceList = databaseAccess!!.getFilterDateInvoiceAll(type, clientid, formdate, todate)!!
        databaseAccess!!.close()
        // A new LinearLayoutManager is attached on every load, replacing the previous one.
        binding.invoicelist.setHasFixedSize(true)
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this@Main)
        binding.invoicelist.layoutManager = layoutManager
        // The adapter is only built for a non-empty result; for an empty result the RecyclerView
        // keeps the null adapter set above.
        if (invoiceList.size > 0) {
            binding.nolayout.visibility = View.GONE
            invoiceadapter = AdapterInvoices(invoiceList, this)
            binding.invoicelist.adapter = invoiceadapter
        } else {
            binding.nolayout.visibility = View.VISIBLE
        }
    }

    /**
     * Same steps as showFilterDateInvoice with no date range: the query filters by status and
     * client only, and the empty case leaves notxt unchanged.
     */
    fun showFilterInvoice(type: String, clientid: String) {
        databaseAccess!!.open()
        binding.invoicelist.adapter = null
        invoiceList.clear()
        invoiceadapter = null
        invoiceList = databaseAccess!!.getFilternvoiceAll(type, clientid)!!
        databaseAccess!!.close()
        binding.invoicelist.setHasFixedSize(true)
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this@Main)
        binding.invoicelist.layoutManager = layoutManager
        if (invoiceList.size > 0) {
            binding.nolayout.visibility = View.GONE
            invoiceadapter = AdapterInvoices(invoiceList, this)
            binding.invoicelist.adapter = invoiceadapter
        } else {
            binding.nolayout.visibility = View.VISIBLE
        }
    }

    /**
     * Records the tab in selectedTab, then loads it. A type other than the four tab names leaves
     * invoiceList as the list just cleared, so the empty layout shows with notxt unchanged.
     */
    fun showInvoice(type: String) {
        selectedTab = type
        databaseAccess!!.open()
        binding.invoicelist.adapter = null
        invoiceList.clear()
        invoiceadapter = null
        // "All" has its own query; the other three tab names are passed as the status value to
        // getInvoiceType.
        if (type == "All") {
            invoiceList = databaseAccess!!.getInvoiceAll()!!
        } else if (type == "Paid") {
            invoiceList = databaseAccess!!.getInvoiceType(type)!!
        } else if (type == "Unpaid") {
            invoiceList = databaseAccess!!.getInvoiceType(type)!!
        } else if (type == "Overdue") {
            invoiceList = databaseAccess!!.getInvoiceType(type)!!
        }
        databaseAccess!!.close()
        binding.invoicelist.setHasFixedSize(true)
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this@Main)
        binding.invoicelist.layoutManager = layoutManager
        if (invoiceList.size > 0) {
            binding.nolayout.visibility = View.GONE
            invoiceadapter = AdapterInvoices(invoiceList, this)
            binding.invoicelist.adapter = invoiceadapter
        } else {
            binding.nolayout.visibility = View.VISIBLE
            if (type == "All") {
                binding.notxt.text = "No Invoice Found"
            } else if (type == "Paid") {
                binding.notxt.text = "No Paid Invoice Found"
            } else if (type == "Unpaid") {
                binding.notxt.text = "No Unpaid Invoice Found"
            } else if (type == "Overdue") {
                binding.notxt.text = "No Overdue Invoice Found"
            }
        }
    }

    /**
     * Same load as showInvoice, but selectedTab is left unchanged, so onResume can call it with
     * the stored tab without changing it. It also logs the result size.
     */
    fun refreshInvoice(type: String) {
        databaseAccess!!.open()
        binding.invoicelist.adapter = null
        invoiceList.clear()
        invoiceadapter = null
        if (type == "All") {
            invoiceList = databaseAccess!!.getInvoiceAll()!!
        } else if (type == "Paid") {
            invoiceList = databaseAccess!!.getInvoiceType(type)!!
        } else if (type == "Unpaid") {
            invoiceList = databaseAccess!!.getInvoiceType(type)!!
        } else if (type == "Overdue") {
            invoiceList = databaseAccess!!.getInvoiceType(type)!!
        }
        // Logs the count of loaded invoices under the "InvoiceLog" tag at error level.
        Log.e("InvoiceLog", "" + invoiceList.size)
        databaseAccess!!.close()
        binding.invoicelist.setHasFixedSize(true)
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this@Main)
        binding.invoicelist.layoutManager = layoutManager
        if (invoiceList.size > 0) {
            binding.nolayout.visibility = View.GONE
            invoiceadapter = AdapterInvoices(invoiceList, this)
            binding.invoicelist.adapter = invoiceadapter
        } else {
            binding.nolayout.visibility = View.VISIBLE
            if (type == "All") {
                binding.notxt.text = "No Invoice Found"
            } else if (type == "Paid") {
                binding.notxt.text = "No Paid Invoice Found"
            } else if (type == "Unpaid") {
                binding.notxt.text = "No Unpaid Invoice Found"
            } else if (type == "Overdue") {
                binding.notxt.text = "No Overdue Invoice Found"
            }
        }
    }

    /**
     * Shows the paid, unpaid and overdue totals, each followed by the stored currency symbol.
     */
    @SuppressLint("SetTextI18n")
    fun dataLoad(){
        // When called on the main thread, as both callers here are, runOnUiThread runs the block
        // immediately.
        runOnUiThread {
            // Uses its own reference from getInstance, opened and closed within this block, rather
            // than the databaseAccess field.
            val dbcc = DatabaseAccess.getInstance(this)!!
            dbcc.open()
            var totalunpaid: Double = dbcc.totalUnpaid()!!
            var totaloverdue: Double = dbcc.totalOverdue()
            var totalpaid: Double = dbcc.totalPaid()
            // "#.##" prints at most two decimals, drops trailing zeros and adds no grouping: 12.5
            // gives "12.5", 7.0 gives "7", 3.14159 gives "3.14", and 1234.5 gives "1234.5".
            val df = DecimalFormat("#.##")
            val dfs = DecimalFormatSymbols()
            // Forces '.' as the decimal separator whatever the device locale, so the totals format
            // the same way everywhere.
            dfs.decimalSeparator = '.'
            df.decimalFormatSymbols = dfs
            // The currency default " $" starts with a space, so the symbol sits after the number
            // with a gap, as in "12.5 $".
            binding.txtTotalUnpaid.text = df.format(totalunpaid) + SelectedCurrency.read("currency", " $").toString()
            binding.txtTotalOverdue.text = df.format(totaloverdue) + SelectedCurrency.read("currency", " $").toString()
            binding.txtTotalPaid.text = df.format(totalpaid) + SelectedCurrency.read("currency", " $").toString()
            dbcc.close()
        }
    }

    /**
     * Handles the lock check's result. AddInvoice opens only when the lock screen returns
     * RESULT_OK with a "status" extra of "yes"; any other result does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 103: result of the biometric lock check before creating an invoice
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            // data!! means a RESULT_OK reply must carry an Intent.
            if (data!!.getStringExtra("status").equals("yes")) {
                val type = Intent(this, AddInvoice::class.java)
                type.putExtra("type", "new")
                startActivity(type)
            }
        }
    }

    /**
     * Back never finishes the activity directly. It shows the exit dialog, and only that dialog's
     * close controls call finish.
     */
    override fun onBackPressed() {
        closedialog!!.show()
    }

    /**
     * getAndSet returns the previous value. The first call flips false to true and continues, and
     * every later call returns at once.
     */
    private fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this) {}
        initialLayoutComplete.get()

    }





}
