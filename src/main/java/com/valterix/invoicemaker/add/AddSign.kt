/*
 * Runs a screen where the user draws a signature, changes pen colour and width, and saves the
 * drawing as PNG bytes in the database. onCreate reads a stored "status" flag. When the flag is
 * false it loads an adaptive AdMob banner, and only if that fails it loads a Facebook banner in a
 * second container. The lifecycle methods pause, resume and destroy the AdMob banner only while
 * the flag is false. Buttons wire the drawing view to clear, colour picker, pen-width dialog and
 * save actions, and saving closes the screen once the insert returns.
 */
package com.valterix.invoicemaker.add

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.databinding.AddsignBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.perefrences.SubscribePerefrences
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import java.io.ByteArrayOutputStream

/**
 * Implementing ColorPickerDialogListener lets the picker started from imgColor report the chosen
 * colour back through onColorSelected.
 */
class AddSign : AppCompatActivity(), ColorPickerDialogListener {
    var admobBanner: AdView?=null
    /**
     * The fallback banner is created only inside AdMob's failure callback, so it stays null
     * whenever AdMob loads; onDestroy therefore uses a safe call on it.
     */
    var adView: com.facebook.ads.AdView?=null

    /**
     * Ad teardown runs only when ads were set up, mirroring the branch in onCreate, and happens
     * before super.onDestroy().
     */
    override fun onDestroy() {
        if (!adsstatus) {

            if (admobBanner != null) {
                admobBanner!!.destroy()
            }
            adView?.destroy()
        }

        super.onDestroy()
    }
    /**
     * The flag is read once in onCreate, which runs before onResume, onPause and onDestroy. When
     * it is true, both ad containers are hidden and no ad object is created.
     */
    var adsstatus: Boolean = false
    override fun onResume() {
        super.onResume()
        if (!adsstatus) {

            if (admobBanner != null) {
                admobBanner!!.resume()
            }


        }
    }

    override fun onPause() {
        if (!adsstatus) {
            if (admobBanner != null) {
                admobBanner!!.pause()
            }


        }
        super.onPause()
    }
    /**
     * The banner width in dp is the container width in pixels divided by density. For example, a
     * 1080 px width at density 2.75 gives 392.7, which truncates to 392 dp.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = binding.adViewContainer!!.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * The binding is inflated lazily on first access, which is setContentView in onCreate.
     * getAdSize and every listener read this same instance.
     */
    val binding:AddsignBinding by lazy { AddsignBinding.inflate(layoutInflater)}
    var dialog: Dialog? = null
    /**
     * This id is passed to the picker and comes back in both callbacks, but neither callback
     * checks it.
     */
    var DIALOG_ID = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.navigationBarColor =
            ResourcesCompat.getColor(resources, R.color.purple_200, null);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null);

        // init must run before readbool. A missing value defaults to false, so ads are shown
        // unless the flag was stored as true.
        SubscribePerefrences.init(this@AddSign)

        adsstatus = SubscribePerefrences.readbool("status", false)!!
        if (adsstatus) {

            binding.bannerContainer!!.visibility=View.GONE
            binding.adViewContainer!!.visibility=View.GONE

        } else {

            MobileAds.initialize(this) {}

            // Step 1 - Create an AdView and set the ad unit ID on it.
            admobBanner = AdView(this)
            admobBanner!!.adUnitId = getString(R.string.admobbanner)
            // Clearing the container first leaves the new banner as its only child.
            binding.adViewContainer!!.removeAllViews()
            binding.adViewContainer!!.addView(admobBanner)
            // If the container has not been measured yet, getAdSize falls back to the full screen
            // width.
            var adSize = getAdSize()
            admobBanner!!.setAdSize(adSize)
            // Create an ad request.
            val adRequest = AdRequest.Builder().build()

            // Start loading the ad.
            admobBanner!!.loadAd(adRequest)

            // Step 3 - Set an AdListener on the AdView to monitor the ad load callback.
            admobBanner!!.adListener = object : AdListener() {
                override fun onAdClosed() {}

                override fun onAdLoaded() {
                    binding.adViewContainer?.visibility = View.VISIBLE
                    binding.bannerContainer!!.visibility = View.GONE
                }

                // On failure the containers swap and a 50 dp Facebook banner is requested. Its
                // onError is empty, so if it also fails nothing more is attempted.
                override fun onAdFailedToLoad(adError: LoadAdError) {

                    binding.adViewContainer?.visibility = View.GONE
                    binding.bannerContainer!!.visibility = View.VISIBLE
                    val adtag = resources.getString(R.string.facebookbanner)
                    adView = com.facebook.ads.AdView(
                        this@AddSign,
                        adtag,
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50
                    )

                    binding.bannerContainer!!.addView(adView)
                    val adListener: com.facebook.ads.AdListener =
                        object : com.facebook.ads.AdListener {
                            override fun onError(ad: Ad, adError: AdError) {

                            }

                            // A successful fallback load keeps the AdMob container hidden and the
                            // Facebook one visible.
                            override fun onAdLoaded(ad: Ad) {
                                binding.adViewContainer?.visibility = View.GONE
                                binding.bannerContainer!!.visibility = View.VISIBLE


                            }

                            override fun onAdClicked(ad: Ad) {}
                            override fun onLoggingImpression(ad: Ad) {}
                        }
                    // The listener is attached through the load config, not set on the view.
                    adView!!.loadAd(
                        adView!!.buildLoadAdConfig().withAdListener(adListener).build()
                    )
                }
            }

        }

        binding.signView.setOnClickListener {
                                        binding.signView.getTouched()
        }
        binding.imgClear.setOnClickListener { binding.signView.clear() }
        binding.imgColor.setOnClickListener {
            // The picker opens in preset mode with custom presets turned off and always starts at
            // black, whatever the current pen colour is. The alpha slider means the chosen colour
            // may be translucent.
            ColorPickerDialog.newBuilder()
                .setDialogType(ColorPickerDialog.TYPE_PRESETS)
                .setAllowPresets(false)
                .setDialogId(DIALOG_ID)
                .setColor(Color.BLACK)
                .setShowAlphaSlider(true)
                .show(this@AddSign)
        }

        binding.imgSave.setOnClickListener { saveNewSign() }


        binding.signView.init(this)
        binding.imgLineWidth.setOnClickListener {

            // A new dialog is built on every tap. The listener is attached after setProgress(7),
            // so opening the dialog does not change the pen width; only moving the bar does.
            dialog = Dialog(this@AddSign)
            dialog!!.setContentView(R.layout.dialogpensize)
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.setCancelable(true)
            var pen = dialog!!.findViewById<SeekBar>(R.id.penSeekBar)
            var pensize = dialog!!.findViewById<TextView>(R.id.penSizeText)
            pen.setMax(100)
            pen.setProgress(7)
            pen.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {


                    // The width is applied live on every bar change, from 0 to 100. Set and Cancel
                    // both just dismiss the dialog, so Cancel does not undo the change.
                    binding.signView.setPaintWidth(progress)
                    pensize.text = "Pen Size =" + progress.toString()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })

            var set =  dialog!!.findViewById<AppCompatButton>(
                R.id.set
            )
            set.setOnClickListener(View.OnClickListener { view: View? ->
                dialog!!.dismiss()
            })
            var cancel = dialog!!.findViewById<AppCompatButton>(R.id.cancel)
            cancel.setOnClickListener(View.OnClickListener { view: View? -> dialog!!.dismiss() })
            dialog?.show()

        }
    }
    private fun saveNewSign() {
        try {
            // The drawing view's cached bitmap is compressed to PNG. PNG is lossless, so the
            // quality value 90 has no effect.
            val bitmap = binding.signView.cachebBitmap
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
            val b = stream.toByteArray()
            // The database is opened just around the single insert and closed before finish().
            val databaseAccess: DatabaseAccess = DatabaseAccess.getInstance(this)!!
            databaseAccess.open()
            databaseAccess.insertSign(b)
            Toast.makeText(this, "New sign added success", Toast.LENGTH_SHORT).show()
            databaseAccess.close()
            // The screen closes only after the insert succeeds. On any exception the error is
            // logged and a message is shown, and the user stays on this screen with the drawing
            // intact.
            finish()
        } catch (e: java.lang.Exception) {
            Log.e("AddSign", e.toString())
            Toast.makeText(this, "Could not save sign", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Tinting the colour button makes it show the current pen colour.
     */
    override fun onColorSelected(dialogId: Int, color: Int) {
        binding.signView.setPenColor(color)
        binding.imgColor.setColorFilter(color)
    }

    /**
     * Dismissing the picker without a choice leaves the pen colour as it was.
     */
    override fun onDialogDismissed(dialogId: Int) {

    }
}
