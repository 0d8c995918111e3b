/*
 * Shows a form for creating or editing a tax entry with a name and a tax value, with a banner ad
 * below it unless a stored "status" flag turns ads off. onCreate sets the bar colours, decides on
 * ads, fills the form from the database when the intent's "status" extra is "update", and wires
 * the back and save buttons. Saving opens DatabaseAccess, either updates the row for the "tax_id"
 * extra or inserts a new one, closes it and finishes the screen shortly after. The adsstatus flag
 * read in onCreate decides whether onResume, onPause and onDestroy touch the banners, and a failed
 * AdMob banner falls back to a Facebook banner.
 */
package com.valterix.invoicemaker.add

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.databinding.AddtaxBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.model.Tax
import com.valterix.invoicemaker.perefrences.SubscribePerefrences
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds

class AddTax : AppCompatActivity() {
     /**
      * Intent "status" extra; the value "update" puts the screen in edit mode, while any other
      * value, including null, means insert.
      */
     var status: String? = null
    /**
     * Id of the tax being edited, set only in update mode and passed to updateTax on save.
     */
    var tid: String? = null
    val binding: AddtaxBinding by lazy {
        AddtaxBinding.inflate(layoutInflater)
    }
    /**
     * True when the stored "status" preference is true; then no banner is created and the
     * lifecycle methods leave ads alone.
     */
    var adsstatus = false
    var admobBanner: com.google.android.gms.ads.AdView? = null
    /**
     * Facebook banner, created only after the AdMob banner fails to load and replaced on each
     * later failure.
     */
    var adView: AdView? = null

    /**
     * Destroys whichever banners exist; each has its own null check because the Facebook one may
     * never have been made.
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
     * Only the AdMob banner is resumed here and paused in onPause; the Facebook banner is not
     * touched.
     */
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
     * Width in dp for an anchored adaptive banner: the container's pixel width, or the full screen
     * width when the container has not been laid out yet and reports 0, divided by density. For
     * example, 1080 px at density 2.75 gives 392 dp.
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
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ResourcesCompat.getColor(resources, R.color.purple_200, null).also {
            window.navigationBarColor = it
        }

        // let the window draw the system bar backgrounds:
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // finally change the color
            statusBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)
        }
        SubscribePerefrences.init(this)
         // The ad decision is made once here and is not read again for the life of the screen.
         adsstatus= SubscribePerefrences.readbool("status", false)!!
        if (adsstatus) {
            binding.bannerContainer.visibility = View.GONE
            binding.adViewContainer.visibility = View.GONE
        } else {
            MobileAds.initialize(this) { }
            admobBanner = com.google.android.gms.ads.AdView(this)
            admobBanner!!.adUnitId = getString(R.string.admobbanner)
            // Clears the container before adding, so only this banner sits in it.
            binding.adViewContainer.removeAllViews()
            binding.adViewContainer.addView(admobBanner)
            val adSize = adSize
            admobBanner!!.setAdSize(adSize)
            val adRequest = AdRequest.Builder().build()
            admobBanner!!.loadAd(adRequest)
            admobBanner!!.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    binding.adViewContainer.visibility = View.VISIBLE
                    binding.bannerContainer.visibility = View.GONE
                }

                // On AdMob failure the Facebook container is shown instead; any earlier Facebook
                // banner is removed and destroyed first, so repeated failures do not stack views.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    binding.adViewContainer.visibility = View.GONE
                    binding.bannerContainer.visibility = View.VISIBLE
                    if (adView != null) {
                        binding.bannerContainer.removeView(adView)
                        adView!!.destroy()
                    }
                    adView = AdView(
                        this@AddTax, resources.getString(R.string.facebookbanner), com.facebook.ads.AdSize.BANNER_HEIGHT_50
                    )
                    binding.bannerContainer.addView(adView)
                    val adListener: com.facebook.ads.AdListener = object : com.facebook.ads.AdListener {
                        override fun onError(ad: Ad, adError: AdError) {
                        }

                        override fun onAdLoaded(ad: Ad) {
                            binding.adViewContainer.visibility = View.GONE
                            binding.bannerContainer.visibility = View.VISIBLE
                            // Ad loaded callback
                        }

                        override fun onAdClicked(ad: Ad) {
                        }

                        override fun onLoggingImpression(ad: Ad) {
                        }
                    }
                    val loadAdConfig = adView!!.buildLoadAdConfig().withAdListener(adListener).build()
                    adView!!.loadAd(loadAdConfig)
                }

                override fun onAdClosed() {}
            })
        }
        // Edit mode loads the saved row by tax_id and fills both fields from the first element of
        // the result; the tax value becomes text by joining it to an empty string.
        val intent: Intent = getIntent()
        status = intent.getStringExtra("status")
        if (status.equals("update")) {
            binding.updatetxt.setText("Update Tax")
            tid = intent.getStringExtra("tax_id")
            val db = DatabaseAccess.getInstance(this)
            db!!.open()
            val map = db.getSelectedTax(tid!!)!!
            binding.name.setText((map[0] as Tax?)!!.name.toString())
            binding.tax.setText("" + (map[0] as Tax?)!!.tax)
            db.close()
        }
        binding.back.setOnClickListener(View.OnClickListener { finish() })
        // Checks the name before the tax value; the first empty field gets an error and nothing is
        // written.
        binding.save.setOnClickListener(View.OnClickListener {
            if (TextUtils.isEmpty(binding.name.getText().toString())) {
                binding.name.setError("Enter Tax Name...")
            } else if (TextUtils.isEmpty(binding.tax.getText().toString())) {
                binding.tax.setError("Enter Tax Info ...")
            } else {
                // The keys "name" and "tax" are what insertTax and updateTax receive.
                val map = HashMap<String, String>()
                map["name"] = binding.name.getText().toString()
                map["tax"] = binding.tax.getText().toString()
                val db = DatabaseAccess.getInstance(this)
                db!!.open()
                // The same status test as in onCreate chooses between update and insert.
                if (status.equals("update")) {
                    db.updateTax(map, tid!!)
                    Toast.makeText(this, "Tax Updated Successfully", Toast.LENGTH_SHORT).show()
                } else {
                    db.insertTax(map)
                    Toast.makeText(this, "Tax Added Successfully", Toast.LENGTH_SHORT).show()
                }
                db.close()
                // Closes the screen about 500 ms after saving, on a separate thread; finish sits
                // in finally, so it runs even if the sleep is interrupted.
                val t: Thread = object : Thread() {
                    override fun run() {
                        try {
                            sleep(500)
                        } catch (ignored: InterruptedException) {
                        } finally {
                            finish()
                        }
                    }
                }
                t.start()
            }
        })
    }
}
