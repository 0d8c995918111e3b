/*
 * Edits the header details of one invoice: invoice number, created date, due term, due date and
 * purchase order. onCreate reads the intent extra "type". For "edit" it loads the stored invoice
 * through DatabaseAccess; any other value starts a new invoice with the next number, today's date
 * and the default term kept in SelectedDueTerm. The term picker dialog, refreshDialog and
 * onDateSet keep duedayterm, the created date and the due date consistent with each other, so
 * changing one recomputes the others. Save writes to the database only in edit mode, then returns
 * the field texts to the caller as the activity result. When the subscription flag is false, a
 * banner ad is shown, with AdMob tried first and Facebook used as the fallback.
 */
package com.valterix.invoicemaker.invoiceinfo

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.databinding.InvoiceinfoBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.invoiceinfo.adapter.DueTermAdapter
import com.valterix.invoicemaker.perefrences.SelectedDate
import com.valterix.invoicemaker.perefrences.SelectedDueTerm
import com.valterix.invoicemaker.perefrences.SubscribePerefrences
import com.valterix.invoicemaker.perefrences.SwitchInvoice
import com.valterix.invoicemaker.view.DatePicker
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Also acts as the date listener for the DatePicker dialogs it shows, so every picked date comes
 * back through onDateSet.
 */
class InvoiceInfo : AppCompatActivity(), DatePickerDialog.OnDateSetListener {
    /**
     * Inflated on first access; onCreate must call setContentView with binding.root before any
     * view is used.
     */
    val binding: InvoiceinfoBinding by lazy { InvoiceinfoBinding.inflate(layoutInflater) }
    var admobBanner: com.google.android.gms.ads.AdView? = null
    var adView: AdView? = null
    /**
     * True when the stored subscription flag "status" is set. In that case no ad views are created
     * and every ad lifecycle call is skipped.
     */
    var adsstatus = false
    var duetermDialog: Dialog? = null
    var type: String? = null
    var invoiceno: String? = null
    var adapterDueTerm: DueTermAdapter? = null
    var databaseAccess: DatabaseAccess? = null
    /**
     * Holds the current term without the " Days" suffix: "None", "Due on receipt", or a day count
     * such as "30". Both date handlers read it to place the due date.
     */
    var duedayterm: String? = null
    var recyclerView_due_terms: RecyclerView? = null
    /**
     * "1" means the next onDateSet result is the created date; any other value, which the code
     * sets to "2", means it is the due date.
     */
    var check = "1"
    /**
     * Its order is relied on: index 0 is "None" and index 1 is "Due on receipt", and dialogDueterm
     * scrolls to those positions.
     */
    var listdueterm: ArrayList<String> = ArrayList()
    override fun onDestroy() {
        // Both ad views stay null when ads are disabled, so the null checks cover the case where
        // the Facebook fallback was never created.
        if (!adsstatus) {
            if (admobBanner != null) {
                admobBanner?.destroy()
            }
            if (adView != null) {
                adView!!.destroy()
            }
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Only the AdMob banner is paused and resumed here; the Facebook view is only destroyed,
        // in onDestroy.
        if (!adsstatus) {
            if (admobBanner != null) admobBanner?.resume()
        }
    }

    override fun onPause() {
        if (!adsstatus) {
            if (admobBanner != null) admobBanner?.pause()
        }
        super.onPause()
    }

    /**
     * Converts the container width from pixels to dp, because the adaptive banner size is
     * requested in dp. For example, 1080 px at density 2.75 gives 392 dp, since toInt truncates
     * 392.7.
     */
    private fun  getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density


        var adWidthPixels = binding.adViewContainer.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The navigation bar and status bar both use the purple_200 colour. The status bar colour
        // only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.navigationBarColor =
            ResourcesCompat.getColor(resources, R.color.purple_200, null)
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

// finally change the color
        window.statusBarColor =
            ResourcesCompat.getColor(resources, R.color.purple_200, null)
        // init must run before readbool. The !! makes a null result throw instead of falling back.
        SubscribePerefrences.init(this@InvoiceInfo)
        adsstatus = SubscribePerefrences.readbool("status", false)!!
        // Subscribed users see neither banner container.
        if (adsstatus) {
            binding.bannerContainer.visibility = View.GONE
            binding.adViewContainer.visibility = View.GONE
        } else {
            MobileAds.initialize(this@InvoiceInfo) {}
            admobBanner = com.google.android.gms.ads.AdView(this)

            admobBanner!!.adUnitId = getString(R.string.admobbanner)
            // The AdMob view becomes the only child of its container before its size is computed
            // and the ad is requested.
            binding.adViewContainer.removeAllViews()
            binding.adViewContainer.addView(admobBanner)
            val adSize = getAdSize()
            // The ad size has to be set before loadAd.
            admobBanner!!.adSize = adSize
            val adRequest = AdRequest.Builder().build()
            admobBanner!!.loadAd(adRequest)
            admobBanner!!.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    binding.adViewContainer?.visibility = View.VISIBLE
                    binding.bannerContainer.visibility = View.GONE
                }

                // If the AdMob request fails, the Facebook container is shown instead. Any earlier
                // Facebook view is removed and destroyed first, so a repeated failure never stacks
                // two banners.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    binding.adViewContainer?.visibility = View.GONE
                    binding.bannerContainer.visibility = View.VISIBLE
                    if (adView != null) {
                        binding.bannerContainer.removeView(adView)
                        adView!!.destroy()
                    }
                    adView = AdView(
                        this@InvoiceInfo,
                        resources.getString(R.string.facebookbanner),
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50
                    )
                    binding.bannerContainer.addView(adView)
                    val adListener: com.facebook.ads.AdListener = object : com.facebook.ads.AdListener {
                        // A Facebook error does nothing, so the Facebook container stays visible
                        // even if it is empty.
                        override fun onError(ad: Ad, adError: AdError) {}
                        override fun onAdLoaded(ad: Ad) {
                            binding.adViewContainer?.visibility = View.GONE
                            binding.bannerContainer.visibility = View.VISIBLE
                        }

                        override fun onAdClicked(ad: Ad) {}
                        override fun onLoggingImpression(ad: Ad) {}
                    }
                    val loadAdConfig = adView!!
                        .buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build()
                    adView!!.loadAd(loadAdConfig)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                }
            }
        }
        // One shared accessor is used here. Every query below is wrapped in its own open and close
        // pair.
        databaseAccess = DatabaseAccess.getInstance(this)
        SelectedDate.init(this@InvoiceInfo)
        SelectedDueTerm.init(this@InvoiceInfo)
        SwitchInvoice.init(this@InvoiceInfo)
        // A missing extra becomes the text "null" through toString, so type is never Kotlin null.
        // Any value other than "edit", including "null", takes the new-invoice branch.
        type = intent.getStringExtra("type").toString()
        invoiceno = intent.getStringExtra("invoiceno").toString()
        if (type == "edit") {
            // Both branches call dataFill exactly once, so the term list holds its 20 entries
            // before any dialog opens.
            dataFill()
            databaseAccess!!.open()
            // At least one row is expected for this invoice number; index 0 is read with no size
            // check.
            val invoiceInfoModelList = databaseAccess!!.getInvoice(invoiceno!!)!!
            binding.invoiceno.setText(invoiceInfoModelList[0].invoiceid.toString() + "")
            // The invoice number field can be edited only when the "cinvoice" switch is on;
            // otherwise it only displays the number.
            if (SwitchInvoice.read("cinvoice", false)!!) {
                binding.invoiceno.setEnabled(true)
            } else {
                binding.invoiceno.setEnabled(false)
            }
            binding.createdDate.text = invoiceInfoModelList[0].createddate
            // The choice depends on the default term in SelectedDueTerm, not on the term stored
            // with this invoice. Only a default of "None" blanks the due date; every other default
            // shows the stored due date.
            if (SelectedDueTerm.read("dueterms", "5") == "Due on receipt") {
                binding.duedate.text = invoiceInfoModelList[0].duedate
            } else if (SelectedDueTerm.read("dueterms", "5") == "None") {
                binding.duedate.visibility = View.VISIBLE
                binding.duedate.text = ""
            } else {
                binding.duedate.text = invoiceInfoModelList[0].duedate
            }
            databaseAccess!!.close()
            binding.txtdueterms.text = invoiceInfoModelList[0].dueterms
            // Strips the suffix that dueTermLabel adds, so "30 Days" becomes "30", which matches
            // the entries in listdueterm. The text terms pass through unchanged.
            duedayterm = invoiceInfoModelList[0].dueterms.toString().replace(" Days", "")
            // duedayterm is read when the user taps, so the dialog opens on the latest term rather
            // than the one loaded here.
            binding.dueterms.setOnClickListener { v -> dialogDueterm(duedayterm!!) }
            // check tells the shared onDateSet callback which field the picked date belongs to.
            binding.createdDate.setOnClickListener { v: View? ->
                check = "1"
                DatePicker()
                    .show(supportFragmentManager, "DATE PICK")
            }
            binding.duedate.setOnClickListener { v: View? ->
                check = "2"
                DatePicker()
                    .show(supportFragmentManager, "DATE PICK")
            }
            binding.purchaseorder.setText(invoiceInfoModelList[0].purchaseorder)
            binding.back.setOnClickListener {
                finish()
            }
        } else {
            dataFill()
            databaseAccess!!.open()
            // Gets the number for the new invoice from the database and shows it in the field.
            binding.invoiceno.setText("" + databaseAccess!!.getInvoiceno())
            databaseAccess!!.close()
            if (SwitchInvoice.read("cinvoice", false)!!) {
                binding.invoiceno.setEnabled(true)
            } else {
                binding.invoiceno.setEnabled(false)
            }

            val c = Calendar.getInstance().time
            // The user's chosen pattern formats every date on this screen. refreshDialog and
            // onDateSet later parse these texts with the same pattern.
            val df = SimpleDateFormat(SelectedDate.read("date", "dd/MM/yyyy"))
            val formattedDate = df.format(c)
            binding.createdDate.text = formattedDate
            if (SelectedDueTerm.read("dueterms", "5") == "Due on receipt") {
                binding.duedate.text = formattedDate
            } else if (SelectedDueTerm.read("dueterms", "5") == "None") {
                binding.duedate.visibility = View.VISIBLE
                binding.duedate.text = ""
            } else {
                // A numeric default is added to today's date. For example, the default "5" on day
                // 1 gives day 6. toInt throws if the stored term is neither one of the two text
                // terms nor a number.
                val cal = Calendar.getInstance()
                val alterdate = SelectedDueTerm.read("dueterms", "5")!!.toInt()
                cal.add(Calendar.DATE, alterdate)
                val update = df.format(cal.time)
                binding.duedate.text = update
            }
            binding.txtdueterms.text = dueTermLabel(SelectedDueTerm.read("dueterms", "5"))
            // Stored without the suffix, so it matches the entries in listdueterm.
            duedayterm = SelectedDueTerm.read("dueterms", "5")
            binding.dueterms.setOnClickListener { v -> dialogDueterm(duedayterm!!) }
            binding.createdDate.setOnClickListener { v: View? ->
                check = "1"
                DatePicker()
                    .show(supportFragmentManager, "DATE PICK")
            }
            binding.duedate.setOnClickListener { v: View? ->
                check = "2"
                DatePicker()
                    .show(supportFragmentManager, "DATE PICK")
            }
            binding.back.setOnClickListener {
                finish()
            }
        }
        // An empty due date is rejected in both modes; the branches then differ by whether the
        // purchase order is empty.
        binding.save.setOnClickListener {
            if (type == "edit") {
                if (TextUtils.isEmpty(binding.duedate.text.toString())) {
                    binding.duedate.error = "Enter Due Date ...."
                } else if (TextUtils.isEmpty(binding.purchaseorder.text.toString())) {
                    // The row to update is keyed by the invoiceno extra, not by the possibly
                    // edited number field. That field's text is returned in the result instead.
                    val update = HashMap<String, String>()
                    update["invoiceno"] = invoiceno!!
                    update["createdate"] = binding.createdDate.text.toString()
                    update["duedate"] = binding.duedate.text.toString()
                    update["dateformat"] = SelectedDate.read("date", "dd/MM/yyyy")!!
                    update["dueterms"] = binding.txtdueterms.text.toString()
                    update["purchaseorder"] = "" + binding.purchaseorder.text
                    databaseAccess!!.open()
                    databaseAccess!!.updateInvoice("info", update)
                    databaseAccess!!.close()
                    Toast.makeText(
                        this,
                        "Invoice info Updated\nSuccessfully",
                        Toast.LENGTH_SHORT
                    ).show()
                    // The result is built on a worker thread after a short pause, from the field
                    // texts as they are when the pause ends.
                    object : Thread() {
                        override fun run() {
                            try {
                                sleep(500)
                            } catch (e: InterruptedException) {
                                // an interrupted wait still returns the result
                            } finally {
                                val intent1 = Intent()
                                intent1.putExtra("invoiceno", binding.invoiceno.text.toString())
                                intent1.putExtra("createdate", binding.createdDate.text.toString())
                                intent1.putExtra("dueterms", binding.txtdueterms.text.toString())
                                intent1.putExtra("duedate", binding.duedate.text.toString())
                                // An empty purchase order is returned as the text "PO #" instead
                                // of an empty string.
                                intent1.putExtra("purchaseorder", "PO #")
                                setResult(RESULT_OK, intent1)
                                finish()
                            }
                        }
                    }.start()
                } else {
                    val update = HashMap<String, String>()
                    update["invoiceno"] = invoiceno!!
                    update["createdate"] = binding.createdDate.text.toString()
                    update["duedate"] = binding.duedate.text.toString()
                    update["dateformat"] = SelectedDate.read("date", "dd/MM/yyyy")!!
                    update["dueterms"] = binding.txtdueterms.text.toString()
                    update["purchaseorder"] = "" + binding.purchaseorder.text
                    databaseAccess!!.open()
                    databaseAccess!!.updateInvoice("info", update)
                    databaseAccess!!.close()
                    Toast.makeText(
                        this,
                        "Invoice info Updated\nSuccessfully",
                        Toast.LENGTH_SHORT
                    ).show()
                    object : Thread() {
                        override fun run() {
                            try {
                                sleep(1000)
                            } catch (e: InterruptedException) {
                                // an interrupted wait still returns the result
                            } finally {
                                val intent1 = Intent()
                                intent1.putExtra("invoiceno", binding.invoiceno.text.toString())
                                intent1.putExtra("createdate", binding.createdDate.text.toString())
                                intent1.putExtra("dueterms", binding.txtdueterms.text.toString())
                                intent1.putExtra("duedate", binding.duedate.text.toString())
                                intent1.putExtra("purchaseorder", "" + binding.purchaseorder.text)
                                setResult(RESULT_OK, intent1)
                                finish()
                            }
                        }
                    }.start()
                }
            } else {
                // A new invoice is not written here. The caller receives every value only through
                // the result intent.
                if (TextUtils.isEmpty(binding.duedate.text.toString())) {
                    binding.duedate.error = "Enter Due Date ...."
                } else if (TextUtils.isEmpty(binding.purchaseorder.text.toString())) {
                    Toast.makeText(
                        this,
                        "Invoice info Added\nSuccessfully",
                        Toast.LENGTH_SHORT
                    ).show()
                    object : Thread() {
                        override fun run() {
                            try {
                                sleep(1000)
                            } catch (e: InterruptedException) {
                                // an interrupted wait still returns the result
                            } finally {
                                val intent1 = Intent()
                                intent1.putExtra("invoiceno", binding.invoiceno.text.toString())
                                intent1.putExtra("createdate", binding.createdDate.text.toString())
                                intent1.putExtra("dueterms", binding.txtdueterms.text.toString())
                                intent1.putExtra("duedate", binding.duedate.text.toString())
                                intent1.putExtra("purchaseorder", "PO #")
                                setResult(RESULT_OK, intent1)
                                finish()
                            }
                        }
                    }.start()
                } else {
                    Toast.makeText(
                        this,
                        "Invoice info Added\nSuccessfully",
                        Toast.LENGTH_SHORT
                    ).show()
                    object : Thread() {
                        override fun run() {
                            try {
                                sleep(1000)
                            } catch (e: InterruptedException) {
                                // an interrupted wait still returns the result
                            } finally {
                                val intent1 = Intent()
                                intent1.putExtra("invoiceno", binding.invoiceno.text.toString())
                                intent1.putExtra("createdate", binding.createdDate.text.toString())
                                intent1.putExtra("dueterms", binding.txtdueterms.text.toString())
                                intent1.putExtra("duedate", binding.duedate.text.toString())
                                intent1.putExtra("purchaseorder", "" + binding.purchaseorder.text)
                                setResult(RESULT_OK, intent1)
                                finish()
                            }
                        }
                    }.start()
                }
            }
        }
    }

    /**
     * Adds the two text terms and then the day counts in ascending order. It only appends, so each
     * call adds another 20 entries.
     */
    fun dataFill() {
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
    }

    /**
     * Builds a new dialog on every call. It passes the current term to DueTermAdapter and keeps
     * the RecyclerView in a field so refreshDialog can reach it later.
     */
    fun dialogDueterm(dueterm: String) {
        SelectedDueTerm.init(this@InvoiceInfo)
        duetermDialog = Dialog(this)
        duetermDialog!!.setContentView(R.layout.dialogdueterms)
        val window = duetermDialog!!.window
        // The transparent window background lets the layout's own shape show in place of the
        // default dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        duetermDialog!!.setCancelable(true)
        recyclerView_due_terms = duetermDialog!!.findViewById(R.id.recyclerView)
        adapterDueTerm = DueTermAdapter(listdueterm, this@InvoiceInfo, dueterm)
        recyclerView_due_terms!!.setHasFixedSize(true)
        val mLayoutManager1 = LinearLayoutManager(this@InvoiceInfo)
        recyclerView_due_terms!!.layoutManager = mLayoutManager1
        recyclerView_due_terms!!.adapter = adapterDueTerm
        if (duedayterm == "Due on receipt") {
            recyclerView_due_terms!!.scrollToPosition(1)
        } else if (duedayterm == "None") {
            recyclerView_due_terms!!.scrollToPosition(0)
        } else {
            // A numeric term scrolls to its own entry in the list. A term that is not in the list
            // leaves the scroll where it is.
            val position = listdueterm.indexOf(dueterm)
            recyclerView_due_terms!!.scrollToPosition(position)
        }
        (duetermDialog!!.findViewById<View>(R.id.img_close) as ImageView).setOnClickListener {
            duetermDialog!!.dismiss()
        }
        duetermDialog?.show()
    }

    /** The two text terms are shown as they are; a number of days gets " Days". */
    private fun dueTermLabel(term: String?) =
        if (term == "None" || term == "Due on receipt") term else "$term Days"

    /**
     * Takes a newly chosen term, rebuilds the adapter for it, updates the label, closes the dialog
     * and recomputes the due date. recyclerView_due_terms must already be set, which means
     * dialogDueterm must have run first.
     */
    fun refreshDialog(dueterm: String) {
        duedayterm = dueterm
        adapterDueTerm = null
        adapterDueTerm = DueTermAdapter(listdueterm, this@InvoiceInfo, dueterm)
        recyclerView_due_terms!!.adapter = adapterDueTerm
        // The scroll position comes from the stored "position" value, which defaults to "1". It is
        // not looked up from the term.
        val pos = SelectedDueTerm.read("position", "1")
        val position = pos!!.toInt()
        binding.txtdueterms.text = dueTermLabel(duedayterm)
        recyclerView_due_terms!!.scrollToPosition(position)
        duetermDialog?.dismiss()

        // The created-date text must parse with the current pattern. For example, created on the
        // 10th with term "15" gives a due date on the 25th.
        val dtformat = SelectedDate.read("date", "dd/MM/yyyy")
        val df = SimpleDateFormat(dtformat)
        val creatednate = binding.createdDate.text.toString()
        // "Due on receipt" copies the created date unchanged.
        if (duedayterm == "Due on receipt") {
            binding.duedate.text = creatednate
        } else if (duedayterm == "None") {
            binding.duedate.visibility = View.VISIBLE
            binding.duedate.text = ""
        } else {
            val d = df.parse(binding.createdDate.text.toString())
            val cal = Calendar.getInstance()
            cal.time = d
            // Any other term must be a whole number of days for toInt to succeed.
            val alterdate = duedayterm!!.toInt()
            cal.add(Calendar.DATE, alterdate)
            val update = df.format(cal.time)
            binding.duedate.text = update
        }
    }

    /**
     * DatePicker months are zero-based, and so are Calendar.MONTH values, so month is stored
     * without adjustment.
     */
    override fun onDateSet(datePicker: android.widget.DatePicker?, year: Int, month: Int, day: Int) {
        if (check == "1") {
            val cal = Calendar.getInstance()
            cal[Calendar.YEAR] = year
            cal[Calendar.MONTH] = month
            cal[Calendar.DAY_OF_MONTH] = day
            val df = SimpleDateFormat(SelectedDate.read("date", "dd/MM/yyyy"))
            // The same Calendar is formatted first and then moved forward by the term. This keeps
            // the due date the same number of days after the newly picked created date.
            val creatednate = df.format(cal.time)
            binding.createdDate.text = creatednate
            if (duedayterm == "Due on receipt") {
                binding.duedate.text = creatednate
            } else if (duedayterm == "None") {
                binding.duedate.visibility = View.VISIBLE
                binding.duedate.text = ""
            } else {
                val alterdate = duedayterm!!.toInt()
                cal.add(Calendar.DATE, alterdate)
                val update = df.format(cal.time)
                binding.duedate.text = update
            }
        } else {
            // Picking a due date works the other way: the term is derived from the gap between the
            // two dates, instead of the due date being derived from the term.
            val cal = Calendar.getInstance()
            cal[Calendar.YEAR] = year
            cal[Calendar.MONTH] = month
            cal[Calendar.DAY_OF_MONTH] = day
            val df = SimpleDateFormat(SelectedDate.read("date", "dd/MM/yyyy"))
            val updatedate = df.format(cal.time)
            binding.duedate.text = updatedate
            val date1: Date
            val date2: Date
            // Both texts are reparsed with the current pattern. With a date-only pattern both fall
            // on midnight, so the rounding below absorbs days of 23 or 25 hours.
            val dateString1 = binding.createdDate.text.toString()
            val dateString2 = binding.duedate.text.toString()
            try {
                date1 = df.parse(dateString1)
                date2 = df.parse(dateString2)
                val difference = date2.time - date1.time
                // Day count between the two dates at 86,400,000 ms per day, rounded to the nearest
                // day. For example, due on the 11th against created on the 1st gives 10, shown as
                // "10 Days". Zero becomes "Due on receipt", and a due date before the created date
                // gives a negative count.
                val days = Math.round(difference / (24 * 60 * 60 * 1000).toDouble())
                // A result of 0 is turned into "Due on receipt", the text term, so it matches list
                // entry 1 rather than a numeric entry.
                if (days == 0L) {
                    duedayterm = "Due on receipt"
                } else {
                    duedayterm = days.toString() + ""
                }
                if (duedayterm == "Due on receipt") {
                    binding.txtdueterms.text = "Due on receipt"
                } else if (duedayterm == "None") {
                    binding.duedate.visibility = View.VISIBLE
                    binding.duedate.text = ""
                } else {
                    binding.txtdueterms.text = "$duedayterm Days"
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
    }
}
