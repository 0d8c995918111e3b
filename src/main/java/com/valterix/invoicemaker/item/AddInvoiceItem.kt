/*
 * Collects one invoice line item (name, price, quantity, unit, discount, tax rate and description)
 * and keeps a running total as fields change. A launch extra picks among edit, prefilled add and
 * blank add modes, and each mode wires the shared listeners and then its own save handler. The
 * spinner listener and the TextWatchers from runtimeChecking all share the same pricing formula
 * and the discounttype field. A successful save adds an InvocieItem to the shared companion
 * itemlist, may write to the database, and returns a result after a short delay. Unless a saved
 * flag is set, a Google banner is shown, falling back to a Facebook banner.
 */
package com.valterix.invoicemaker.item

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

import com.valterix.invoicemaker.AddInvoice
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.databinding.AddinvoiceitemBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.item.model.InvocieItem
import com.valterix.invoicemaker.perefrences.SelectedCurrency
import com.valterix.invoicemaker.perefrences.SubscribePerefrences
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds

import java.io.Serializable

/**
 * Each mode sets up its views and listeners in onCreate, and the activity then waits for the user
 * to save or go back.
 */
class AddInvoiceItem : AppCompatActivity() {
    val binding by lazy { AddinvoiceitemBinding.inflate(layoutInflater) }
    /**
     * Holds "Percentage" or "Flat Amount", set only by the spinner listener; the watchers read it,
     * and each save handler needs it to be non-null.
     */
    var discounttype: String?=null
    /**
     * Index of the row being edited, sent back in the result of edit mode; it stays null in the
     * add modes.
     */
    var position:Int ?= null
    var invoiceno:String?=null
    /**
     * Only the value "update" makes an edit-mode save also update the database row named by id.
     */
    var updatestatus:String?=null
    var id:String ?= null
    /**
     * Comes from the "status" extra and picks the mode: "edit", "aadd" or anything else, which
     * means a blank add.
     */
    var type:String ?= null
    /**
     * Filled in onCreate before runtimeChecking builds the adapter, so index 0 is Percentage and
     * index 1 is Flat Amount, which the setSelection calls rely on.
     */
    var array_list_disc: ArrayList<String> = ArrayList<String>()
    var databaseAccess:DatabaseAccess? = null
    /**
     * From the "edit" extra; "yes" makes an add-mode save also insert a row for the invoice.
     */
    var editstatus:String ?= null

    /**
     * Primary banner, created only when ads are on; the lifecycle methods forward to it when it is
     * non-null.
     */
    var admobBanner: com.google.android.gms.ads.AdView ?= null
    /**
     * Fallback banner, built only after the primary banner fails to load; it is destroyed and
     * replaced on each later failure.
     */
    var adView: AdView? = null
    /**
     * True when the saved flag says ads are off; then no banner is built, and the lifecycle
     * methods skip the ad calls.
     */
    var adsstatus:Boolean=false

    /**
     * Turns the container's pixel width into density-independent pixels for an anchored adaptive
     * size, e.g. 1080 px at density 2.75 gives 392.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // The container is only measured after layout, and onCreate calls this right after
        // addView, so the width can still be 0 here.
        var adWidthPixels = binding.adViewContainer.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // The cast to Int truncates, so 392.7 becomes 392.
        val adWidth = (adWidthPixels / density).toInt()
        // Here, an Anchored Adaptive Banner is used but ad size can be scaled based on orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Resumes the primary banner only while ads are on and it was created.
     */
    override fun onResume() {
        super.onResume()
        if (!adsstatus){
            if (admobBanner != null) {
                admobBanner!!.resume()
            }
        }
    }

    /**
     * Pauses the banner before the superclass call, the reverse of the order in onResume.
     */
    override fun onPause() {
        if (!adsstatus){
            if (admobBanner != null) {
                admobBanner!!.pause()
            }
        }
        super.onPause()
    }

    /**
     * Both banners are released here, since either may have been created during the activity.
     */
    override fun onDestroy() {
        if (!adsstatus){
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
     * Sets up the bars and ads, then reads the mode from the intent, prefills fields and attaches
     * the save handler for that mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The navigation bar and status bar both take the purple_200 color;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added so the status bar color is drawn.
        window.navigationBarColor = ResourcesCompat.getColor(resources,
            R.color.purple_200,
            null)
        val window = getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ResourcesCompat.getColor(resources,
            R.color.purple_200,
            null)

        // The preferences helper must be initialised before it is read on the next line.
        SubscribePerefrences.init(this)
        // Key "status", defaulting to false, so ads show unless the flag was saved as true.
        adsstatus=SubscribePerefrences.readbool("status",false)!!

        // Both ad containers are hidden here, so no space is kept for a banner.
        if (adsstatus){
            binding.bannerContainer.visibility=View.GONE
            binding.adViewContainer.visibility = View.GONE
        } else {

            // The SDK is initialised with an empty completion callback, and the banner request
            // goes out without waiting for it.
            MobileAds.initialize(this) {}
            admobBanner = com.google.android.gms.ads.AdView(this)
            admobBanner!!.adUnitId=getString(R.string.admobbanner)

            // Clears the container so that only one banner view is ever attached.
            binding.adViewContainer.removeAllViews()
            binding.adViewContainer.addView(admobBanner)
            // The size must be set before loadAd, and it can be set only once per AdView.
            val adSize = getAdSize()

            admobBanner!!.setAdSize(adSize)
            val adRequest = AdRequest.Builder()
                .build()
            // The listener is attached after the load request, and it swaps which container is
            // visible when the outcome comes in.
            admobBanner!!.loadAd(adRequest)
            // On success only the Google container shows; on failure the Facebook banner is tried
            // in bannerContainer.
            admobBanner!!.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    if (binding.adViewContainer != null) {
                        binding.adViewContainer.visibility = View.VISIBLE
                    }
                    binding.bannerContainer.visibility = View.GONE
                }

                // Shows the fallback container at once, even though its banner is still empty
                // until the Facebook ad loads.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    if (binding.adViewContainer != null) {
                        binding.adViewContainer.visibility = View.GONE
                    }
                    binding.bannerContainer.visibility = View.VISIBLE
                    // Each failure removes and destroys any earlier fallback, so at most one
                    // Facebook view stays attached.
                    if (adView != null) {
                        binding.bannerContainer.removeView(adView)
                        adView!!.destroy()
                    }
                    // A 50 dp high Facebook banner using the placement ID from resources.
                    adView = AdView(
                        this@AddInvoiceItem,
                        resources.getString(R.string.facebookbanner),
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50
                    )
                    // Add the ad view to your activity layout
                    binding.bannerContainer.addView(adView)
                    // Only onAdLoaded changes the UI, hiding the Google container again; errors,
                    // clicks and impressions do nothing.
                    val adListener: com.facebook.ads.AdListener = object : com.facebook.ads.AdListener {
                        override fun onError(ad: Ad, adError: AdError) {
                            // Ad error callback
                        }
                        override fun onAdLoaded(ad: Ad) {
                            // Ad loaded callback
                            if (binding.adViewContainer != null) {
                                binding.adViewContainer.visibility = View.GONE
                            }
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
                    adView!!.loadAd( adView!!.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build())

                }

                override fun onAdClosed() {
                }
            }

        }


        // Shared database helper; each use below opens it before the call and closes it after.
        databaseAccess= DatabaseAccess.getInstance(this)
        val bundle=intent
        // Calling toString on a missing extra gives the text "null", so type is never null and
        // falls to the blank add branch.
        type=bundle.getStringExtra("status").toString()
        // Filled before runtimeChecking creates the adapter over this list.
        array_list_disc.add("Percentage")
        array_list_disc.add("Flat Amount")
        // Edit mode: every field is prefilled from the extras, and saving returns status "yes" and
        // the position.
        if (type.equals("edit")){
            // Defaults to 0 when the caller sends no position.
            position=bundle.getIntExtra("position",0)
            binding.itemname.setText(bundle.getStringExtra("name"))
            binding.itemprice.setText(bundle.getStringExtra("price"))
            binding.quantity.setText(bundle.getStringExtra("quantity"))
            binding.unit.setText(bundle.getStringExtra("unit"))
            binding.discount.setText(bundle.getStringExtra("discount"))
            // The "update" extra decides whether this save writes to the database or only changes
            // the shared list.
            updatestatus=bundle.getStringExtra("update")
            id=bundle.getStringExtra("id")
            // The database key for an edit comes from the extras here, while add-mode saves use
            // AddInvoice.invoiceNo.
            invoiceno=bundle.getStringExtra("invoiceno")
            SelectedCurrency.init(this)
            binding.currencysign.setText(""+SelectedCurrency.read("currency","$"))

            binding.taxrate.setText(bundle.getStringExtra("taxrate"))
            binding.totalamount.setText(bundle.getStringExtra("total"))
            binding.itemdescription.setText(""+bundle.getStringExtra("description"))

            databaseAccess!!.open()
            databaseAccess!!.close()

            binding.back.setOnClickListener { finish() }
            SelectedCurrency.init(this)

            // Prefilling with setText happened before the watchers were attached, so the stored
            // total in the "total" extra is not recomputed at this point.
            runtimeChecking()
            // Selected once runtimeChecking() has given the spinner its adapter. A template on a
            // missing extra gives "null", which selects index 1, Flat Amount.
            if ("${bundle.getStringExtra("discounttype")}".equals("Percentage")){
                binding.discounttype.setSelection(0)
            } else{
                binding.discounttype.setSelection(1)
            }
            // Sets up default filling on focus so the watchers' number parses see values.
            checkFocus()

            // The fields are checked in order and only the first empty one gets an error; tax rate
            // and description are never checked.
            binding.save.setOnClickListener {

                if ( TextUtils.isEmpty(binding.itemname.text.toString())){
                    binding.itemname.setError("Enter Item Name...")
                } else if ( TextUtils.isEmpty(binding.itemprice.text.toString()) ){
                    binding.itemprice.setError("Enter Item Price...")

                } else if ( TextUtils.isEmpty(binding.quantity.text.toString()) ){
                    binding.quantity.setError("Enter Item Quantity ...")

                } else if ( TextUtils.isEmpty(binding.unit.text.toString()) ){
                    binding.unit.setError("Enter Item Unit , Measure ...")

                } else if ( TextUtils.isEmpty(binding.discount.text.toString()) ){
                    binding.discount.setError("Enter Item Discount ...")

                } else{
                    // Both branches add to itemlist and finish with the same result; only "update"
                    // also writes to the database.
                    if (updatestatus.equals("update")){
                        // The first argument is always "1". The total is passed as text and also
                        // as a Double parsed from the same text.
                        var invocieItem=InvocieItem("1",invoiceno!!,binding.itemname.text.toString(),binding.itemprice.text.toString(),binding.quantity.text.toString(),
                            binding.unit.text.toString(),binding.discount.text.toString(),discounttype!!, binding.taxrate.text.toString(),"${binding.itemdescription.text}",binding.totalamount.text.toString(),"Unpaid",binding.totalamount.text.toString().toDouble())
                        // Appends rather than replacing the row at position, so the caller decides
                        // what to do with the new entry.
                        itemlist.add(invocieItem)
                        // Disabled so a second tap during the 500 ms wait cannot add the item
                        // twice.
                        binding.save.isEnabled=false
                        Toast.makeText(this@AddInvoiceItem,"Item Updated\nSuccessfully",Toast.LENGTH_SHORT).show()
                        databaseAccess!!.open()
                        // Map keys are column names for updateInvoice on table "item", and "id"
                        // picks the row; status is always reset to "Unpaid".
                        var hashMap=HashMap<String,String>()
                        hashMap.put("id",id!!)
                        hashMap.put("invoiceno",invoiceno!!)
                        hashMap.put("itemname",binding.itemname.text.toString())
                        hashMap.put("itemprice",binding.itemprice.text.toString())
                        hashMap.put("itemquantity",binding.quantity.text.toString())
                        hashMap.put("itemunit",binding.unit.text.toString())
                        hashMap.put("discount",binding.discount.text.toString())
                        hashMap.put("discounttype",discounttype!!)
                        hashMap.put("taxrate",binding.taxrate.text.toString())
                        hashMap.put("itemdesc", "${binding.itemdescription.text}")
                        hashMap.put("amount", binding.totalamount.text.toString())
                        hashMap.put("status","Unpaid")

                        // The database is opened just above and closed right after, so no
                        // connection stays open across the delay.
                        databaseAccess!!.updateInvoice("item",hashMap)
                        databaseAccess!!.close()
                        // Sleeps 500 ms on a separate thread before returning. An interrupt ends
                        // the sleep early, but the finally block still sets the result and
                        // finishes.
                        val t : Thread = object : Thread() {
                            override fun run() {
                                try {
                                    sleep(500)
                                } catch (e: InterruptedException) {
                                } finally {
                                    val intent = Intent()
                                    intent.putExtra("status", "yes")
                                    // position is an Int?, sent as a Serializable so that a null
                                    // value can still be put in the extra.
                                    intent.putExtra("position",position as Serializable?)
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                }
                            }
                        }
                        t.start()
                    } else{
                        // This edit mode without "update" uses the current AddInvoice.invoiceNo
                        // and does not touch the database.
                        var invocieItem=InvocieItem("1",AddInvoice.invoiceNo!!,binding.itemname.text.toString(),binding.itemprice.text.toString(),binding.quantity.text.toString(),
                            binding.unit.text.toString(),binding.discount.text.toString(),discounttype!!,binding.taxrate.text.toString(),"${binding.itemdescription.text}",binding.totalamount.text.toString(),"Unpaid", binding.totalamount.text.toString().toDouble())
                        itemlist.add(invocieItem)
                        binding.save.isEnabled=false
                        Toast.makeText(this@AddInvoiceItem,"Item Updated\nSuccessfully",Toast.LENGTH_SHORT).show()


                        val t : Thread = object : Thread() {
                            override fun run() {
                                try {
                                    sleep(500)
                                } catch (e: InterruptedException) {
                                } finally {
                                    val intent = Intent()
                                    intent.putExtra("status", "yes")
                                    intent.putExtra("position",position as Serializable?)
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                }
                            }
                        }
                        t.start()
                    }
                }
            }

        } else {
            // "aadd" prefills from a chosen catalogue item: quantity, discount and tax are left to
            // the user, and additemlayout is hidden.
            if (type.equals("aadd")){
                binding.itemname.setText(bundle.getStringExtra("name"))
                binding.itemprice.setText(bundle.getStringExtra("price"))
                binding.unit.setText(bundle.getStringExtra("unit"))
                binding.itemdescription.setText( ""+ bundle.getStringExtra("description"))
                // Hiding this layout takes the "save to items" option out of this mode.
                binding.additemlayout.visibility= View.GONE
            }

            // A missing extra leaves this null, and equals("yes") is then false.
            editstatus=bundle.getStringExtra("edit")
            binding.back.setOnClickListener { finish() }
            SelectedCurrency.init(this)

            // Same listener setup as edit mode; the discount spinner keeps its default first entry
            // here, Percentage.
            runtimeChecking()
            checkFocus()
            SelectedCurrency.init(this)
            // The sign is read from the currency preferences with "$" as default, like the price
            // label in runtimeChecking.
            binding.currencysign.setText(""+SelectedCurrency.read("currency","$"))
            // Add-mode save: adds to itemlist, may add a catalogue item and an invoice row, then
            // returns RESULT_OK with no extras.
            binding.save.setOnClickListener {
                if ( TextUtils.isEmpty(binding.itemname.text.toString())){
                    binding.itemname.setError("Enter Item Name...")
                } else if ( TextUtils.isEmpty(binding.itemprice.text.toString()) ){
                    binding.itemprice.setError("Enter Item Price...")

                } else if ( TextUtils.isEmpty(binding.quantity.text.toString()) ){
                    binding.quantity.setError("Enter Item Quantity ...")

                } else if ( TextUtils.isEmpty(binding.unit.text.toString()) ){
                    binding.unit.setError("Enter Item Unit , Measure ...")

                } else if ( TextUtils.isEmpty(binding.discount.text.toString()) ){
                    binding.discount.setError("Enter Item Discount ...")

                }  else{
                    // AddInvoice.invoiceNo must be set by the caller's screen before this save, or
                    // the !! throws.
                    var invocieItem=InvocieItem("1",AddInvoice.invoiceNo!!,binding.itemname.text.toString(),binding.itemprice.text.toString(),binding.quantity.text.toString(),
                        binding.unit.text.toString(),binding.discount.text.toString(),
                        discounttype!!,binding.taxrate.text.toString(),"${binding.itemdescription.text}",binding.totalamount.text.toString(),"Unpaid",binding.totalamount.text.toString().toDouble())
                    itemlist.add(invocieItem)
                    binding.save.isEnabled=false
                    // When checked, the item is also stored in the reusable item catalogue; any
                    // failure there is swallowed and the save continues.
                    if (binding.checkitem.isChecked){
                        var hashMap=HashMap<String,String>()
                        hashMap.put("name",binding.itemname.text.toString())
                        hashMap.put("price",binding.itemprice.text.toString())
                        hashMap.put("unit",binding.unit.text.toString())
                        hashMap.put("description","${binding.itemdescription.text}")
                        // Marks the catalogue entry as entered by hand; the quantity is stored as
                        // well.
                        hashMap.put("code","Not Scan")
                        hashMap.put("quantity","${binding.quantity.text.toString()}")
                        // A separate helper instance is fetched here, each time this branch runs.
                        try {
                            val instance=DatabaseAccess.getInstance(this@AddInvoiceItem)
                            instance!!.open()
                            instance.insertItem(hashMap)
                            instance.close()
                        } catch (e:Exception){
                        }
                    }

                    // Only when editing an invoice that already exists is the line written at
                    // once; otherwise it lives only in itemlist.
                    try {
                        if (editstatus.equals("yes")){
                            databaseAccess!!.open()
                            val hashMap=HashMap<String,String>()
                            // This map uses the key "invoiceid", where the update path uses
                            // "invoiceno" and "id".
                            hashMap.put("invoiceid",AddInvoice.invoiceNo!!)
                            hashMap.put("itemname",binding.itemname.text.toString())
                            hashMap.put("itemprice",binding.itemprice.text.toString())
                            hashMap.put("itemquantity",binding.quantity.text.toString())
                            hashMap.put("itemunit",binding.unit.text.toString())
                            hashMap.put("discount",binding.discount.text.toString())
                            hashMap.put("discounttype",discounttype!!)
                            hashMap.put("taxrate",binding.taxrate.text.toString())
                            hashMap.put("itemdesc", "${binding.itemdescription.text}")
                            hashMap.put("amount", binding.totalamount.text.toString())
                            hashMap.put("status","Unpaid")
                            databaseAccess!!.insertInvoiceSingleItem(hashMap)
                            databaseAccess!!.close()
                        }
                    } catch (e:Exception){
                        Log.e("AddInvoiceItem",e.toString())
                    }

                    Toast.makeText(this@AddInvoiceItem,"Item Added\nSuccessfully",Toast.LENGTH_SHORT).show()
                    // Same delayed finish as edit mode, but the result intent is empty, so the
                    // caller sees only RESULT_OK.
                    val t:Thread= object : Thread(){
                        override fun run() {
                            try {
                                sleep(500)
                            }catch (ex:InterruptedException){
                            }finally {
                                val intent = Intent()
                                // Set on the background thread in the finally block, so it runs
                                // even if the sleep is interrupted.
                                setResult(Activity.RESULT_OK, intent)
                                finish()

                            }
                        }
                    }
                    t.start()
                }
            }

        }
    }
    /**
     * Sets the price label, fills the spinner and attaches the total listeners; onCreate calls it
     * once per launch, before checkFocus.
     */
    fun runtimeChecking(){

        // Shows the currency sign and abbreviation, defaulting to "$" and "USD".
        binding.itempricesymbols.text = "Item Price ${SelectedCurrency.read("currency","$")} "+
                SelectedCurrency.read("abbrivation","USD")
        // The adapter reads array_list_disc in place, so the spinner order follows the list order.
        val dataadapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, array_list_disc)
        dataadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.discounttype.adapter = dataadapter
        // Selecting an entry stores discounttype, changes the discount label and recomputes the
        // total with the new rule.
        binding.discounttype.onItemSelectedListener=object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // This is the only place discounttype is set, so the watchers see null until the
                // first selection event.
                discounttype=array_list_disc[position]
                if (array_list_disc[position]=="Percentage"){
                    binding.discountsymbols.text="Discount % Percentage"
                    // Compares the literal text, so "0.00" passes and gives a total of 0 instead
                    // of skipping the update.
                    if (TextUtils.isEmpty(binding.quantity.text.toString())==false &&
                        TextUtils.isEmpty(binding.itemprice.text.toString())==false &&
                        binding.quantity.text.toString().equals("0")==false &&
                        binding.quantity.text.toString().equals("0.0")==false &&
                        binding.itemprice.text.toString().equals("0")==false &&
                        binding.itemprice.text.toString().equals("0.0")==false ){
                        // Percentage example: price 10, quantity 2 gives total 20; discount 10
                        // gives 90, so subtotal 18.
                        val total = binding.itemprice.text.toString().toDouble() *
                                binding.quantity.text.toString().toDouble()
                        // Parsed without an emptiness check, so an empty discount or tax field
                        // throws here; checkFocus fills them on focus.
                        val discount = (100.0 - binding.discount.text.toString().toDouble())
                        val subtotal = total*discount/100.0
                        val taxtotal = (100.0 - binding.taxrate.text.toString().toDouble())
                        val totalwithtax = subtotal*taxtotal/100.0
                        // subtotal minus totalwithtax is the tax amount, so this equals subtotal ×
                        // (1 + rate/100). With tax 5: 17.1 and 18 + 0.9 = 18.9.
                        val grandTotal = subtotal + (subtotal-totalwithtax)
                        binding.totalamount.setText("$grandTotal")
                    }
                } else{
                    binding.discountsymbols.text="Discount Flat Amount"
                    if (TextUtils.isEmpty(binding.quantity.text.toString())==false &&
                        TextUtils.isEmpty(binding.itemprice.text.toString())==false &&
                        binding.quantity.text.toString().equals("0")==false &&
                        binding.quantity.text.toString().equals("0.0")==false &&
                        binding.itemprice.text.toString().equals("0")==false &&
                        binding.itemprice.text.toString().equals("0.0")==false ){
                        // Flat example: price 10, quantity 2 gives total 20; discount 3 gives
                        // subtotal 17.
                        val total = binding.itemprice.text.toString().toDouble() *
                                binding.quantity.text.toString().toDouble()
                        // A flat discount larger than the total makes the subtotal, and so the
                        // grand total, negative.
                        val subtotal = total -binding.discount.text.toString().toDouble()
                        val taxtotal = (100.0 - binding.taxrate.text.toString().toDouble())
                        // With tax 10: 17 + (17 − 90 × 17 / 100) = 17 + 1.7 = 18.7, the same
                        // markup as the percentage branch.
                        val grandTotal = subtotal + (subtotal - taxtotal*subtotal/100.0)
                        binding.totalamount.setText("$grandTotal")
                    }

                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        // Recomputes on every price change; clearing the price resets the total to "0".
        binding.itemprice.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s!!.length>0){
                    // Checks quantity only, since the price is what just changed; a zero quantity
                    // leaves the old total showing.
                    if (TextUtils.isEmpty(binding.quantity.text.toString())==false &&
                        binding.quantity.text.toString().equals("0")==false &&
                        binding.quantity.text.toString().equals("0.0")==false ){
                        val total = binding.itemprice.text.toString().toDouble() *
                                binding.quantity.text.toString().toDouble()
                        // While discounttype is still null, the null-safe equals is false and the
                        // flat rule is used.
                        var subtotal = 0.0
                        if(discounttype.equals("Percentage")){
                            val discount = (100.0 - binding.discount.text.toString().toDouble())
                            subtotal = total*discount/100.0
                        } else{
                            subtotal = total -binding.discount.text.toString().toDouble()
                        }
                        val taxtotal = (100.0 - binding.taxrate.text.toString().toDouble())
                        val grandTotal = subtotal + (subtotal - taxtotal*subtotal/100.0)
                        binding.totalamount.setText("$grandTotal")
                    }
                } else{
                    // Only the price and quantity watchers reset the total when cleared; discount
                    // and tax leave it as it was.
                    binding.totalamount.setText("0")

                }

            }

        })
        binding.quantity.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s!!.length>0){
                    // With a price of "0" the total is not recomputed and keeps its previous
                    // value.
                    if (binding.itemprice.text.toString().equals("0")==false &&
                        binding.itemprice.text.toString().equals("0.0")==false ){
                        val total = binding.itemprice.text.toString().toDouble() *
                                binding.quantity.text.toString().toDouble()
                        var subtotal = 0.0
                        if(discounttype.equals("Percentage")){
                            val discount = (100.0 - binding.discount.text.toString().toDouble())
                            subtotal = total*discount/100.0
                        } else{
                            subtotal = total -binding.discount.text.toString().toDouble()
                        }
                        val taxtotal = (100.0 - binding.taxrate.text.toString().toDouble())
                        val grandTotal = subtotal + (subtotal - taxtotal*subtotal/100.0)
                        binding.totalamount.setText("$grandTotal")
                    }
                } else{
                    binding.totalamount.setText("0")

                }

            }

        })
        // Recomputes after a discount change if price and quantity are not zero-like; clearing the
        // discount changes nothing.
        binding.discount.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every discount keystroke reruns the full formula, so a partly typed value such
                // as "1" for "12" gives an interim total.
                if (s!!.length>0){
                    // Emptiness of price and quantity is not checked here; checkFocus fills them
                    // when this field gains focus.
                    if (binding.quantity.text.toString().equals("0")==false &&
                        binding.quantity.text.toString().equals("0.0")==false &&
                        binding.itemprice.text.toString().equals("0")==false &&
                        binding.itemprice.text.toString().equals("0.0")==false ){
                        val total = binding.itemprice.text.toString().toDouble() *
                                binding.quantity.text.toString().toDouble()
                        var subtotal = 0.0
                        if(discounttype.equals("Percentage")){
                            val discount = (100.0 - binding.discount.text.toString().toDouble())
                            subtotal = total*discount/100.0
                        } else{
                            subtotal = total -binding.discount.text.toString().toDouble()
                        }
                        val taxtotal = (100.0 - binding.taxrate.text.toString().toDouble())
                        val grandTotal = subtotal + (subtotal - taxtotal*subtotal/100.0)
                        binding.totalamount.setText("$grandTotal")
                    }
                }
            }
        })
        // Tax watcher with the same guard and formula as the discount watcher.
        binding.taxrate.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                // A cleared tax rate keeps the last computed total.
                if (s!!.length>0){
                    if (binding.quantity.text.toString().equals("0")==false &&
                        binding.quantity.text.toString().equals("0.0")==false &&
                        binding.itemprice.text.toString().equals("0")==false &&
                        binding.itemprice.text.toString().equals("0.0")==false ){
                        val total = binding.itemprice.text.toString().toDouble() *
                                binding.quantity.text.toString().toDouble()
                        var subtotal = 0.0
                        if(discounttype.equals("Percentage")){
                            val discount = (100.0 - binding.discount.text.toString().toDouble())
                            subtotal = total*discount/100.0
                        } else {
                            subtotal = total -binding.discount.text.toString().toDouble()
                        }
                        val taxtotal = (100.0 - binding.taxrate.text.toString().toDouble())
                        val grandTotal = subtotal + (subtotal - taxtotal*subtotal/100.0)
                        binding.totalamount.setText("$grandTotal")
                    }
                }

            }

        })


    }

    /**
     * Each listener runs only on gaining focus and fills every empty numeric field with a default:
     * price 0.0, quantity 1.0, discount 0.0, tax 0.0.
     */
    fun checkFocus(){
        // Focusing the name field, usually the first step, fills the defaults before any number is
        // typed.
        binding.itemname.setOnFocusChangeListener { view, b ->
            if (b){
                if ( TextUtils.isEmpty(binding.itemprice.text.toString())){
                binding.itemprice.setText("0.0")
               }
                if ( TextUtils.isEmpty(binding.quantity.text.toString())){
                    binding.quantity.setText("1.0")
                }
                if ( TextUtils.isEmpty(binding.discount.text.toString())){
                    binding.discount.setText("0.0")
                }
                if ( TextUtils.isEmpty(binding.taxrate.text.toString())){
                    binding.taxrate.setText("0.0")
                }
            }
        }
        // setText here also fires the TextWatchers, so filling in defaults can recompute the
        // total.
        binding.itemprice.setOnFocusChangeListener { view, b ->
            if (b){
                if ( TextUtils.isEmpty(binding.itemprice.text.toString())){
                    binding.itemprice.setText("0.0")
                }
                if ( TextUtils.isEmpty(binding.quantity.text.toString())){
                    binding.quantity.setText("1.0")
                }
                if ( TextUtils.isEmpty(binding.discount.text.toString())){
                    binding.discount.setText("0.0")
                }
                if ( TextUtils.isEmpty(binding.taxrate.text.toString())){
                    binding.taxrate.setText("0.0")
                }
                // The price was filled above, so this check always passes. setSelectAllOnFocus
                // applies from the next focus on, not the current one.
                if ( TextUtils.isEmpty(binding.itemprice.text.toString())==false){
                    binding.itemprice.setSelectAllOnFocus(true)
                }

            }
        }
        binding.quantity.setOnFocusChangeListener { view, b ->
            if (b){
                if ( TextUtils.isEmpty(binding.itemprice.text.toString())){
                    binding.itemprice.setText("0.0")
                }
                if ( TextUtils.isEmpty(binding.quantity.text.toString())){
                    binding.quantity.setText("1.0")
                }
                if ( TextUtils.isEmpty(binding.discount.text.toString())){
                    binding.discount.setText("0.0")
                }
                if ( TextUtils.isEmpty(binding.taxrate.text.toString())){
                    binding.taxrate.setText("0.0")
                }
                if ( TextUtils.isEmpty(binding.quantity.text.toString())==false){
                    binding.quantity.setSelectAllOnFocus(true)
                }

            }
        }
        binding.discount.setOnFocusChangeListener { view, b ->
            if (b){
                if ( TextUtils.isEmpty(binding.itemprice.text.toString())){
                    binding.itemprice.setText("0.0")
                }
                if ( TextUtils.isEmpty(binding.quantity.text.toString())){
                    binding.quantity.setText("1.0")
                }
                if ( TextUtils.isEmpty(binding.discount.text.toString())){
                    binding.discount.setText("0.0")
                }
                if ( TextUtils.isEmpty(binding.taxrate.text.toString())){
                    binding.taxrate.setText("0.0")
                }
                if ( TextUtils.isEmpty(binding.discount.text.toString())==false){
                    binding.discount.setSelectAllOnFocus(true)
                }

            }
        }
        binding.taxrate.setOnFocusChangeListener { view, b ->
            if (b){
                if ( TextUtils.isEmpty(binding.itemprice.text.toString())){
                    binding.itemprice.setText("0.0")
                }
                if ( TextUtils.isEmpty(binding.quantity.text.toString())){
                    binding.quantity.setText("1.0")
                }
                if ( TextUtils.isEmpty(binding.discount.text.toString())){
                    binding.discount.setText("0.0")
                }
                if ( TextUtils.isEmpty(binding.taxrate.text.toString())){
                    binding.taxrate.setText("0.0")
                }
                if ( TextUtils.isEmpty(binding.taxrate.text.toString())==false){
                    binding.taxrate.setSelectAllOnFocus(true)
                }
            }
        }
        // Unit and description only fill in defaults and have no select-all step.
        binding.unit.setOnFocusChangeListener { view, b ->
            if (b){
                if ( TextUtils.isEmpty(binding.itemprice.text.toString())){
                    binding.itemprice.setText("0.0")
                }
                if ( TextUtils.isEmpty(binding.quantity.text.toString())){
                    binding.quantity.setText("1.0")
                }
                if ( TextUtils.isEmpty(binding.discount.text.toString())){
                    binding.discount.setText("0.0")
                }
                if ( TextUtils.isEmpty(binding.taxrate.text.toString())){
                    binding.taxrate.setText("0.0")
                }

            }
        }
        // Same defaults as the unit field, so moving to the description also leaves every numeric
        // field parseable.
        binding.itemdescription.setOnFocusChangeListener { view, b ->
            if (b){
                if ( TextUtils.isEmpty(binding.itemprice.text.toString())){
                    binding.itemprice.setText("0.0")
                }
                if ( TextUtils.isEmpty(binding.quantity.text.toString())){
                    binding.quantity.setText("1.0")
                }
                if ( TextUtils.isEmpty(binding.discount.text.toString())){
                    binding.discount.setText("0.0")
                }
                if ( TextUtils.isEmpty(binding.taxrate.text.toString())){
                    binding.taxrate.setText("0.0")
                }

            }
        }

    }

    /**
     * itemlist is shared by every instance and lives for the whole process; each save here
     * appends, and other screens read it from here.
     */
    companion object{
        var itemlist:ArrayList<InvocieItem> =  ArrayList<InvocieItem>()
    }

    /**
     * Leaving without saving: edit mode still returns RESULT_OK with status "no", so the caller
     * can tell a cancel from a save.
     */
    override fun onBackPressed() {
        // The other modes finish with no result set.
        if (type.equals("edit")){
            val intent = Intent()
            intent.putExtra("status", "no")
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else{
            finish()
        }
    }
}
