/*
 * Runs the settings screen: it shows the stored invoice preferences (due term, currency, number
 * format, date format and two on/off switches), opens picker dialogs that edit them, and links out
 * to other list screens, feedback, the privacy page, the store page and sharing. onCreate reads a
 * stored flag into adsstatus; when it is false, a Google Mobile Ads banner is loaded with a
 * Facebook Audience Network banner as fallback, and interstitial() preloads one interstitial from
 * each library. Leaving the screen by back goes through adsDisplay, which shows whichever
 * interstitial is ready and finishes the activity either right away or once the ad is dismissed.
 * Each picker dialog has a refresh method that rebuilds its adapter, scrolls to the stored
 * position again and updates the summary text; these depend on the dialog having been opened
 * first.
 */
package com.valterix.invoicemaker

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterix.invoicemaker.adapter.AdapterCurrency
import com.valterix.invoicemaker.adapter.AdapterDateFormat
import com.valterix.invoicemaker.adapter.AdapterDueTerm
import com.valterix.invoicemaker.adapter.AdapterNumberFormat
import com.valterix.invoicemaker.databinding.SettingBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.list.ListBusiness
import com.valterix.invoicemaker.list.ListPayment
import com.valterix.invoicemaker.list.ListSign
import com.valterix.invoicemaker.list.ListSignText
import com.valterix.invoicemaker.list.ListTax
import com.valterix.invoicemaker.list.ListTerm
import com.valterix.invoicemaker.model.Currency
import com.valterix.invoicemaker.perefrences.SelectedCurrency
import com.valterix.invoicemaker.perefrences.SelectedDate
import com.valterix.invoicemaker.perefrences.SelectedDueTerm
import com.valterix.invoicemaker.perefrences.SelectedNumber
import com.valterix.invoicemaker.perefrences.SubscribePerefrences
import com.valterix.invoicemaker.perefrences.SwitchInvoice
import com.valterix.invoicemaker.perefrences.SwitchPaidShow
import com.facebook.ads.Ad
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class Settings : AppCompatActivity() {

    /**
     * True when the stored "status" flag is set; then no ad objects are created, the ad containers
     * are hidden, and both back paths close the screen without trying any interstitial. Read once
     * in onCreate.
     */
    var adsstatus=false
    /**
     * Option lists for the three fixed pickers, filled once by dataFill in onCreate; dataFill only
     * appends, so calling it again would duplicate every entry.
     */
    var listdueterm= ArrayList<String>()
    var numberFormat= ArrayList<String>()
    var dateformatlist= ArrayList<String>()
    /**
     * Each picker builds a fresh Dialog on every open and keeps it here so its close button can
     * dismiss it.
     */
    var duetermDialog: Dialog?=null
    var numberDialog: Dialog?=null
    var dateDialog: Dialog?=null
    var dialog_currency: Dialog?=null
    /**
     * Facebook banner, created only after the Google banner fails to load; an earlier one is
     * removed and destroyed before a new one is made.
     */
    var adView: AdView?=null
    /**
     * Facebook interstitial created in interstitial(); its dismiss callback finishes the activity.
     */
    var interstitialAd: com.facebook.ads.InterstitialAd? = null
    /**
     * Google adaptive banner shown in adViewContainer; paused, resumed and destroyed with the
     * activity only while ads are active.
     */
    var admobBanner: com.google.android.gms.ads.AdView?=null
    /**
     * RecyclerViews and adapters of the picker dialogs; the refresh methods swap the adapter on
     * these, so the views must have been set by opening the matching dialog, or the !! in the
     * refresh method throws.
     */
    var recyclerView_due_terms: RecyclerView?=null
    var adapterDueTerm:AdapterDueTerm?=null
    var adapterNumberFormat:AdapterNumberFormat?=null
    var adapterDateFormat:AdapterDateFormat?=null
    var adapterCurrency:AdapterCurrency?=null
    var recyclerViewnumber: RecyclerView?=null
    var recyclerDate: RecyclerView?=null
    var recyclerView: RecyclerView?=null
    /**
     * Currencies read from the database on the last dialogCurrency call, reused by
     * refreshCurrencyDialog without a new query.
     */
    var listcurrecy:ArrayList<Currency>?=null
    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later
     * binding use sees the same view tree.
     */
    val binding: SettingBinding by lazy {
        SettingBinding.inflate(layoutInflater)
    }
    /**
     * Google interstitial ready to show, or null when none has loaded, the last load failed, or
     * the previous one has already been shown.
     */
    var admobIntrestial: InterstitialAd?=null
    /**
     * Leaves the screen through an interstitial when one is available, preferring the Google ad
     * over the Facebook one. Every branch ends in finish(): at once when nothing can be shown, or
     * from a dismiss or show-failure callback when an ad is on screen. Paths that show no Google
     * ad still start a new Google load whose result lands in admobIntrestial.
     */
    fun adsDisplay() {
        if(admobIntrestial != null)
        { admobIntrestial?.show(this)

            val adRequest:AdRequest= AdRequest.Builder().build()
            // Dismissal starts loading a new Google interstitial and then finishes, so the user
            // returns to the previous screen only after closing the ad.
            admobIntrestial?.fullScreenContentCallback=object :FullScreenContentCallback(){
                override fun onAdDismissedFullScreenContent() {
                    InterstitialAd.load(this@Settings,resources.getString(R.string.admobintrestial), adRequest, object :
                        InterstitialAdLoadCallback(){
                        override fun onAdFailedToLoad(p0: LoadAdError) {
                            admobIntrestial=null
                        }
                        override fun onAdLoaded(p0: InterstitialAd) {
                            admobIntrestial=p0
                        }
                    })
                    finish()
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    admobIntrestial=null
                    finish()
                }

                // Cleared once on screen so the same ad object is never offered for showing again.
                override fun onAdShowedFullScreenContent() {
                    admobIntrestial=null
                }
            }
        }
        else if(interstitialAd!=null){
            if(interstitialAd!!.isAdLoaded) {
                // A loaded but invalidated Facebook ad cannot be shown, so it is handled like no
                // ad: reload Google and close.
                if (interstitialAd!!.isAdInvalidated) {
                    val request = AdRequest.Builder().build()
                    InterstitialAd.load(this, resources.getString(R.string.admobintrestial), request, object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(p0: LoadAdError)
                        {
                            admobIntrestial=null
                        }

                        override fun onAdLoaded(p0: InterstitialAd) {
                            admobIntrestial=p0
                        }
                    })
                    finish()
                }
                else
                {

                            // No finish here; the dismiss callback set up in interstitial() closes
                            // the activity after the user dismisses this ad.
                            interstitialAd!!.show()

                }
            }
            else {
                // Facebook ad not loaded yet: show nothing on this exit, start a Google load and
                // close.
                val request = AdRequest.Builder().build()
                InterstitialAd.load(
                    this,
                    resources.getString(R.string.admobintrestial),
                    request,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(p0: LoadAdError) {
                            admobIntrestial = null
                        }

                        override fun onAdLoaded(p0: InterstitialAd) {
                            admobIntrestial = p0
                        }

                    })
                finish()
            }

        }
        else

        {
            // No interstitial object of either kind exists: start a Google load and close right
            // away.
            val request = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                resources.getString(R.string.admobintrestial),
                request,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        admobIntrestial = null
                    }

                    override fun onAdLoaded(p0: InterstitialAd) {
                        admobIntrestial = p0
                    }

                })
            finish()
        }
    }

    /**
     * Ad objects exist only when adsstatus is false, so only then are they released, before
     * super.onDestroy.
     */
    override fun onDestroy() {
        if(!adsstatus) {
            admobBanner?.destroy()
            adView?.destroy()
            interstitialAd?.destroy()
        }
        super.onDestroy()
    }

    /**
     * Only the Google banner receives resume and pause; the Facebook ads get no lifecycle calls
     * besides destroy.
     */
    override fun onResume() {
        if(!adsstatus) {
            admobBanner?.resume()
        }
        super.onResume()
    }

    override fun onPause() {
        if(!adsstatus) {
            admobBanner?.pause()
        }
        super.onPause()
    }
    /**
     * Computes the anchored adaptive banner size for the current orientation from the container
     * width in dp. For example, an unmeasured container (width 0) on a 1080-pixel-wide screen with
     * density 2.75 falls back to 1080 px, and 1080 / 2.75 = 392.7 is truncated to 392 dp.
     */
    private fun getAdSize(): com.google.android.gms.ads.AdSize {
        // Get the ad size with screen width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = binding.adViewContainer.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // Converting to Int truncates, so the requested width never exceeds the available width.
        val adWidth = (adWidthPixels / density).toInt()

        // Get adaptive ad size and return for setting on the ad view.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this,
            adWidth
        )
    }
    /**
     * Builds the screen in a fixed order: window colors, ad setup decided by the stored flag,
     * interstitial preload, click and switch listeners, option lists through dataFill, and finally
     * the summary texts through initialValue.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Navigation and status bars take the same color; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
        // the window draw bar backgrounds so statusBarColor takes effect.
        getWindow().setNavigationBarColor((ResourcesCompat.getColor(getResources(), R.color.purple_200, null)))

        getWindow().apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)

        }
        SubscribePerefrences.init(this)
        // A missing flag reads as false, so ads are on by default; the !! throws if the read
        // returns null.
        adsstatus=SubscribePerefrences.readbool("status",false)!!
        if (adsstatus) {
            binding.bannerContainer.visibility = View.GONE
            binding.adViewContainer.visibility = View.GONE
        } else {
            // Initialize the Mobile Ads SDK.
             MobileAds.initialize(this) {}

            // The banner is built in code and placed as the container's only child.
            admobBanner = com.google.android.gms.ads.AdView(this)
            admobBanner!!.setAdUnitId(getString(R.string.admobbanner))
            binding.adViewContainer.removeAllViews()
            binding.adViewContainer.addView(admobBanner)
            // Set the adaptive ad size on the ad view.
            val adSize = getAdSize()
            // Start loading the ad in the background.
            admobBanner!!.setAdSize(adSize)
            val adRequest = AdRequest.Builder().build()
            admobBanner!!.loadAd(adRequest)
            admobBanner!!.setAdListener(object : com.google.android.gms.ads.AdListener() {
                override fun onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                }

                // Fallback: hide the Google container, show the Facebook one and load a Facebook
                // banner of height 50, first removing and destroying any earlier Facebook banner
                // so only one sits in bannerContainer.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Code to be executed when an ad request fails.
                    binding.adViewContainer.visibility = View.GONE
                    binding.bannerContainer.visibility = View.VISIBLE
                    if (adView != null) {
                        binding.bannerContainer.removeView(adView)
                        adView!!.destroy()
                    }
                    adView = AdView(
                        this@Settings,
                        resources.getString(R.string.facebookbanner),
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50
                    )

                    binding.bannerContainer.addView(adView)
                    val adListener: com.facebook.ads.AdListener = object :
                        com.facebook.ads.AdListener {
                        // A Facebook load error leaves bannerContainer visible but empty; no
                        // further fallback is tried.
                        override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {

                        }

                        override fun onAdLoaded(ad: Ad) {
                            binding.adViewContainer.visibility = View.GONE
                            binding.bannerContainer.visibility = View.VISIBLE
                        }

                        override fun onAdClicked(ad: Ad) {}

                        override fun onLoggingImpression(ad: Ad) {}
                    }
                    val loadAdConfig =
                        adView!!.buildLoadAdConfig().withAdListener(adListener).build()
                    adView!!.loadAd(loadAdConfig)
                }

                override fun onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    binding.adViewContainer.visibility = View.VISIBLE
                    binding.bannerContainer.visibility = View.GONE
                }
            })

        }

        // Called whether or not ads are active; interstitial() does nothing when adsstatus is
        // true.
        interstitial()

            // Same exit rule as onBackPressed: close directly when ads are off, otherwise go
            // through adsDisplay, which closes the screen itself.
            binding.back.setOnClickListener {
                if (adsstatus)
                   finish()
                else
                adsDisplay()
            }
            // Each list screen is opened with a "status" extra, "setting" for the business list
            // and "add" for the others; exceptions from starting them are ignored.
            binding.businessinfo.setOnClickListener {
                try {
                    val intent = Intent(this, ListBusiness::class.java)
                    intent.putExtra("status", "setting")
                    startActivity(intent)
                } catch (ignored: Exception) {
                }
            }
            binding.taxinfo.setOnClickListener {
                try {
                    val intent = Intent(this, ListTax::class.java)
                    intent.putExtra("status", "add")
                    startActivity(intent)
                } catch (ignored: Exception) {
                }
            }
            binding.paymentinfo.setOnClickListener {
                try {
                    val intent = Intent(this, ListPayment::class.java)
                    intent.putExtra("status", "add")
                    startActivity(intent)
                } catch (ignored: Exception) {
                }
            }
            binding.termconditioninfo.setOnClickListener {
                try {
                    val intent = Intent(this, ListTerm::class.java)
                    intent.putExtra("status", "add")
                    startActivity(intent)
                } catch (ignored: Exception) {
                }
            }
            binding.signatureinfo.setOnClickListener {
                try {
                    val intent = Intent(this, ListSign::class.java)
                    intent.putExtra("status", "add")
                    startActivity(intent)
                } catch (ignored: Exception) {
                }
            }
            binding.signaturetxtinfo.setOnClickListener {
                try {
                    val intent = Intent(this, ListSignText::class.java)
                    intent.putExtra("status", "add")
                    startActivity(intent)
                } catch (ignored: Exception) {
                }
            }
            // Only this picker is opened inside try/catch, so a non-numeric stored position
            // (NumberFormatException from toInt) is ignored here but propagates from the other
            // three pickers.
            binding.dueday.setOnClickListener {
                try
                {
                    dialogDueterm()
                }
                catch (e:Exception)
                {

                }
            }
            // Must run before any picker opens, since the fixed pickers bind directly to these
            // lists.
            dataFill()
            // The switch is set from the stored value (default false) before its listener is
            // attached, so the initial setChecked does not write back; each later toggle writes
            // the new state immediately.
            SwitchInvoice.init(this)
            val cinvoice=SwitchInvoice.read("cinvoice",false)!!
            if (cinvoice)
                binding.switchcutominvoice.isChecked=true
            else
                binding.switchcutominvoice.isChecked=false
            binding.switchcutominvoice.setOnCheckedChangeListener { compoundButton, b ->
                if (b)
                    SwitchInvoice.write("cinvoice",true)
                else
                    SwitchInvoice.write("cinvoice",false)
            }

            // Same pattern for the second switch, under key "paidshow" with default false.
            SwitchPaidShow.init(this)
            val paidshow=SwitchPaidShow.read("paidshow",false)!!
            if (paidshow)
                binding.switchpaid.isChecked=true
            else
                binding.switchpaid.isChecked=false
            binding.switchpaid.setOnCheckedChangeListener { compoundButton, b ->
                if (b)
                    SwitchPaidShow.write("paidshow",true)
                else
                    SwitchPaidShow.write("paidshow",false)
            }

            binding.currencylayout.setOnClickListener {
                dialogCurrency()
            }

            binding.numberformat.setOnClickListener {
                dialogNumberFormat()
            }
            binding.dateformat.setOnClickListener {
                dialogDate()
            }

            // Opens a chooser for an ACTION_SEND message with fixed recipient, subject and opening
            // text; any failure, such as no app handling it, is ignored.
            binding.feedback.setOnClickListener {
                try {

                    val email=Intent(Intent.ACTION_SEND)
                    email.type="text/email"
                    email.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@appdev.example"))
                    email.putExtra(Intent.EXTRA_SUBJECT,"Feedback");
                    email.putExtra(Intent.EXTRA_TEXT,"Dear ...,");
                    startActivity(Intent.createChooser(email, "Send Feedback:"))
                }
                catch (e:Exception)
                {

                }
            }
            // Opens the privacy page with whatever handles ACTION_VIEW for that URI; exceptions
            // are ignored.
            binding.privacy.setOnClickListener {
                try {

                    val uri =
                        Uri.parse("https://privacy.appdev.example/policy")
                    val policy = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(policy)

                }
                catch (e:Exception)
                {

                }
            }
            // Tries the store app's market scheme first; if no activity handles it,
            // ActivityNotFoundException switches to the web store page for the same package name.
            // A failure in that fallback is not caught.
            binding.rateus.setOnClickListener {
                try {
                    val uri = Uri.parse("market://details?id=" + this.packageName)
                    val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
                    this.startActivity(myAppLinkToMarket)
                } catch (e: ActivityNotFoundException) {
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id="
                        + this.packageName
                    )
                    val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
                    this.startActivity(myAppLinkToMarket)
                }
            }
            // Shares a plain-text message ending in the store page for this package name, through
            // a chooser.
            binding.shareapp.setOnClickListener {
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name")
                    var shareMessage = "\nLet me recommend you this application\n\n"
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + this.packageName
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    startActivity(Intent.createChooser(shareIntent, "choose one"))
                } catch (e: Exception) {
                }
            }
            // Runs last so the summary texts show the stored values once all listeners are in
            // place.
            initialValue()
        }


    /**
     * Preloads both interstitials when ads are active so adsDisplay can show one at exit. The
     * Google load result replaces admobIntrestial, or clears it on failure; the Facebook ad is
     * created here, and its dismissal finishes the activity, which is the exit path when
     * adsDisplay shows it.
     */
    private fun interstitial()
    {
        if(!adsstatus) {
            val request = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                resources.getString(R.string.admobintrestial),
                request,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        admobIntrestial = null
                    }

                    override fun onAdLoaded(p0: InterstitialAd) {
                        admobIntrestial = p0
                    }
                })

            interstitialAd =
                com.facebook.ads.InterstitialAd(this, resources.getString(R.string.facebookintrestial))
            // Only onInterstitialDismissed acts; a load error leaves interstitialAd non-null but
            // not loaded, which adsDisplay handles as no ad.
            val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
                override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {
                    // Interstitial ad failed to load

                }

                override fun onAdLoaded(ad: Ad) {
                    // Interstitial ad is loaded and ready to be displayed

                }

                override fun onAdClicked(ad: Ad) {
                    // Interstitial ad clicked
                }

                override fun onLoggingImpression(ad: Ad) {
                    // Interstitial ad impression logged
                }

                override fun onInterstitialDisplayed(ad: Ad) {
                    // Interstitial ad displayed callback
                }

                override fun onInterstitialDismissed(ad: Ad) {
                    // Interstitial dismissed callback
                    finish()

                }
            }
                val loadAdConfig = interstitialAd!!.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build()
                interstitialAd!!.loadAd(loadAdConfig)
            }
        }


    /**
     * Fills the four summary texts from stored preferences, initializing each preference helper
     * before its first read. With nothing stored the texts read "5 Days", "USD $", "1,000,000.00"
     * and "dd/MM/yyyy".
     */
    fun initialValue()
    {
        SelectedDueTerm.init(this)
        SelectedCurrency.init(this)
        SelectedNumber.init(this)
        SelectedDate.init(this)
        binding.txtDueTerms.setText(SelectedDueTerm.read("dueterms","5")+" Days")
        binding.txtCurrency.setText(SelectedCurrency.read("abbrivation","USD")+" "+SelectedCurrency.read("currency","$"))
        binding.txtNumberFormat.setText(SelectedNumber.read("number","1,000,000.00"))
        binding.txtDateFormat.setText(SelectedDate.read("date","dd/MM/yyyy"))
    }

    /**
     * Fills the option lists: 20 due terms (None, Due on receipt, then day counts from 1 to 180),
     * 6 number formats and 6 date patterns. Pickers scroll to the stored "position" as an index
     * into these lists; for example "5" sits at index 6 of the due terms.
     */
    fun dataFill()
    {
        listdueterm.add("None")
        listdueterm.add("Due on receipt")
        listdueterm.add("1")
        listdueterm.add("2")
        listdueterm.add("3")
        listdueterm.add("4")
        listdueterm.add("5")
        listdueterm.add("6")
        listdueterm.add("7")
        listdueterm.add("10")
        listdueterm.add("15")
        listdueterm.add("20")
        listdueterm.add("28")
        listdueterm.add("30")
        listdueterm.add("45")
        listdueterm.add("60")
        listdueterm.add("75")
        listdueterm.add("90")
        listdueterm.add("120")
        listdueterm.add("180")


        numberFormat.add("1,000,000.00")
        numberFormat.add("1.000.000,00")
        numberFormat.add("1 000 000 00")
        numberFormat.add("10,00,000.00")
        numberFormat.add("1.00.000,00")
        numberFormat.add("1 000 000,00")

        dateformatlist.add("dd/MM/yyyy")
        dateformatlist.add("dd/MM/yy")
        dateformatlist.add("dd.MM.yyyy")
        dateformatlist.add("dd-MM-yyyy")
        dateformatlist.add("MM/dd/yyyy")
        dateformatlist.add("yyyy/MM/dd")

    }

    /**
     * Opens a new cancelable due-term picker whose transparent window background lets the layout's
     * own shape show, scrolled to the stored "position" (default 1). refreshDialog later reuses
     * the RecyclerView stored here.
     */
    @SuppressLint("WrongConstant")
    fun dialogDueterm()
    {
        SelectedDueTerm.init(this)
        duetermDialog= Dialog(this)
        duetermDialog!!.setContentView(R.layout.dialogdueterms)
        duetermDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        duetermDialog!!.setCancelable(true)
        recyclerView_due_terms=duetermDialog!!.findViewById(R.id.recyclerView)
        adapterDueTerm=AdapterDueTerm(listdueterm,this)
        recyclerView_due_terms!!.setHasFixedSize(true)
        val layoutManager= LinearLayoutManager(this)
        recyclerView_due_terms!!.layoutManager = layoutManager
        recyclerView_due_terms!!.adapter = adapterDueTerm
        // Position is stored as text; toInt throws on a non-numeric value.
        val position=SelectedDueTerm.read("position","1")!!.toInt()

        recyclerView_due_terms!!.scrollToPosition(position)
        duetermDialog!!.findViewById<ImageView>(R.id.img_close).setOnClickListener {
            duetermDialog!!.dismiss()
        }
        if (duetermDialog == null) {
        } else
        {
            duetermDialog!!.show()
        }
    }

    /**
     * Rebuilds the due-term list from scratch (clear, then the same 20 entries as dataFill),
     * attaches a new adapter to the picker, updates the summary with the " Days" suffix and
     * scrolls to the stored position. Requires dialogDueterm to have run, because
     * recyclerView_due_terms is used with !!.
     */
    fun refreshDialog()
    {
        listdueterm.clear()

        listdueterm.add("None")
        listdueterm.add("Due on receipt")
        listdueterm.add("1")
        listdueterm.add("2")
        listdueterm.add("3")
        listdueterm.add("4")
        listdueterm.add("5")
        listdueterm.add("6")
        listdueterm.add("7")
        listdueterm.add("10")
        listdueterm.add("15")
        listdueterm.add("20")
        listdueterm.add("28")
        listdueterm.add("30")
        listdueterm.add("45")
        listdueterm.add("60")
        listdueterm.add("75")
        listdueterm.add("90")
        listdueterm.add("120")
        listdueterm.add("180")
        // A fresh adapter makes every row bind again.
        adapterDueTerm=null
        adapterDueTerm=AdapterDueTerm(listdueterm,this)
        recyclerView_due_terms!!.adapter = adapterDueTerm
        val position=SelectedDueTerm.read("position","1")!!.toInt()
        binding.txtDueTerms.setText(SelectedDueTerm.read("dueterms","5")+" Days")
        recyclerView_due_terms!!.scrollToPosition(position)

    }


    /**
     * Opens the currency picker; unlike the other pickers its options come from the database,
     * opened and closed around one getAllCuurency query on each open. The adapter is tagged
     * "Setting" and the list scrolls to the stored currency "position".
     */
    @SuppressLint("WrongConstant")
    fun dialogCurrency()
    {
        SelectedCurrency.init(this)
        dialog_currency=Dialog(this)
        dialog_currency!!.setContentView(R.layout.dialogcurrency)
        dialog_currency!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog_currency!!.setCancelable(true)

        val databaseAccess = DatabaseAccess.getInstance(this)
        databaseAccess!!.open()
        listcurrecy = databaseAccess.getAllCuurency()
        databaseAccess.close()
        recyclerView=dialog_currency!!.findViewById(R.id.recyclerView)
        adapterCurrency= AdapterCurrency(listcurrecy!!,this,"Setting")
        recyclerView!!.setHasFixedSize(true)
        val manager = LinearLayoutManager(this)
        recyclerView!!.layoutManager = manager
        recyclerView!!.adapter = adapterCurrency

        val position=SelectedCurrency.read("position","1")!!.toInt()
        recyclerView!!.scrollToPosition(position)

        dialog_currency!!.findViewById<ImageView>(R.id.img_close).setOnClickListener {
            dialog_currency!!.dismiss()
        }

        if (dialog_currency == null) {
        } else{
            dialog_currency!!.show()
        }
    }

    /**
     * Redraws the currency picker with the list from the last query and sets the summary to
     * abbreviation plus symbol, "USD $" with defaults. Requires dialogCurrency to have run first,
     * since listcurrecy and recyclerView are used with !!.
     */
    fun refreshCurrencyDialog()
    {
        adapterCurrency=null
        adapterCurrency= AdapterCurrency(listcurrecy!!,this,"Setting")
        recyclerView!!.adapter = adapterCurrency

        val position=SelectedCurrency.read("position","1")!!.toInt()
        binding.txtCurrency.setText(SelectedCurrency.read("abbrivation","USD")+" "+SelectedCurrency.read("currency","$"))
        recyclerView!!.scrollToPosition(position)

    }

    /**
     * Opens the number-format picker over the six fixed samples, scrolled to the stored position;
     * set up the same way as the due-term picker.
     */
    @SuppressLint("WrongConstant")
    fun dialogNumberFormat()
    {
        SelectedNumber.init(this)
        numberDialog= Dialog(this)
        numberDialog!!.setContentView(R.layout.dialognumberformat)
        numberDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        numberDialog!!.setCancelable(true)
        recyclerViewnumber=numberDialog!!.findViewById(R.id.recyclerView)
        adapterNumberFormat=AdapterNumberFormat(numberFormat,this)
        recyclerViewnumber!!.setHasFixedSize(true)
        val layoutManager= LinearLayoutManager(this)
        recyclerViewnumber!!.layoutManager = layoutManager
        recyclerViewnumber!!.adapter = adapterNumberFormat
        val position=SelectedNumber.read("position","1")!!.toInt()

        recyclerViewnumber!!.scrollToPosition(position)
        numberDialog!!.findViewById<ImageView>(R.id.img_close).setOnClickListener {
            numberDialog!!.dismiss()
        }


        if (numberDialog == null) {
        } else {
            numberDialog!!.show()
        }
    }

    /**
     * Rebinds the number-format picker and updates its summary text; needs dialogNumberFormat to
     * have run so recyclerViewnumber is set.
     */
    fun refreshNumberDialog()
    {

        adapterNumberFormat=null
        adapterNumberFormat=AdapterNumberFormat(numberFormat,this)
        recyclerViewnumber!!.adapter = adapterNumberFormat
        val position=SelectedNumber.read("position","1")!!.toInt()
        binding.txtNumberFormat.setText(SelectedNumber.read("number","1,000,000.00"))
        recyclerViewnumber!!.scrollToPosition(position)
    }

    /**
     * Opens the date-format picker; it reuses the number-format dialog layout, so that layout must
     * keep the recyclerView and img_close ids both pickers look up.
     */
    @SuppressLint("WrongConstant")
    fun dialogDate()
    {
        SelectedDate.init(this)
        dateDialog= Dialog(this)
        dateDialog!!.setContentView(R.layout.dialognumberformat)
        dateDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dateDialog!!.setCancelable(true)

        recyclerDate=dateDialog!!.findViewById(R.id.recyclerView)
        adapterDateFormat= AdapterDateFormat(dateformatlist,this)
        recyclerDate!!.setHasFixedSize(true)
        val manager = LinearLayoutManager(this)
        recyclerDate!!.layoutManager = manager
        recyclerDate!!.adapter = adapterDateFormat
        val position=SelectedDate.read("position","1")!!.toInt()
        recyclerDate!!.scrollToPosition(position)
        dateDialog!!.findViewById<ImageView>(R.id.img_close).setOnClickListener {
            dateDialog!!.dismiss()
        }
        if (dateDialog == null) {
        } else {
            dateDialog!!.show()
        }
    }

    /**
     * Rebinds the date picker and sets the summary to the stored pattern, default dd/MM/yyyy;
     * needs dialogDate to have run first.
     */
    fun refreshDateDialog()
    {
        adapterDateFormat=null
        adapterDateFormat= AdapterDateFormat(dateformatlist,this)
        recyclerDate!!.adapter = adapterDateFormat
        val position=SelectedDate.read("position","1")!!.toInt()
        binding.txtDateFormat.setText(SelectedDate.read("date","dd/MM/yyyy"))
        recyclerDate!!.scrollToPosition(position)
    }

    /**
     * System back follows the same rule as the on-screen back button; super.onBackPressed is not
     * called, so the activity closes only through finish(), either here or inside adsDisplay.
     */
    override fun onBackPressed() {
        if (adsstatus)
        finish()
        else
        adsDisplay()
    }
}
