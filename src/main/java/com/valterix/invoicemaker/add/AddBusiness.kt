/*
 * Lets the user enter a business's details and save them through DatabaseAccess, inserting a new
 * row or updating the row whose id came with the intent. onCreate colours the system bars and
 * reads the subscription flag. When that flag is false, it loads an AdMob adaptive banner and
 * swaps in a Facebook banner if AdMob fails; the lifecycle methods pause, resume and destroy
 * banners under the same flag. Tapping the logo opens the gallery with LOGO_INTENT, and
 * onActivityResult fills logoPath. Save writes only once a name is typed and logoPath is set.
 */
package com.valterix.invoicemaker.add

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.databinding.AddbusinessBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.perefrences.SubscribePerefrences
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds

/**
 * Adds a business, or edits one when started with status "update" and its business_id. The logo
 * is an image file picked from the gallery; its path is stored, and readers decode it with
 * BitmapFactory.decodeFile.
 */
class AddBusiness : AppCompatActivity() {
    /**
     * Compared with "update" through Kotlin's null-safe equals, so a missing extra or any other
     * value puts the screen in add mode.
     */
    var status: String? = null
    /**
     * Read from the intent only in update mode, and dereferenced only on the update branches.
     */
    var bid: String? = null
    /**
     * Stays null until a logo is picked or an existing business is loaded; save refuses to write
     * while it is null.
     */
    var logoPath: String? = null
    val binding: AddbusinessBinding by lazy {
        AddbusinessBinding.inflate(layoutInflater)
    }
    /**
     * True when the "status" preference is set; then no banner is created, and the lifecycle
     * methods skip all ad calls.
     */
    var adsstatus = false
    var admobBanner: com.google.android.gms.ads.AdView? = null
    var adView: AdView? = null

    /**
     * Each banner is null-checked because the Facebook one exists only after an AdMob failure, and
     * neither exists when adsstatus is true.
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
     * The width is the container's width in pixels, or the screen width while the container is
     * still unmeasured and reports 0, converted to dp. For example, 1080 px at density 2.75 gives
     * 392 dp.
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
         // readbool is given false as its default, and the result is asserted non-null.
         adsstatus= SubscribePerefrences.readbool("status", false)!!
        if (adsstatus) {
            binding.bannerContainer.visibility = View.GONE
            binding.adViewContainer.visibility = View.GONE
        } else {
            MobileAds.initialize(this) { }
            admobBanner = com.google.android.gms.ads.AdView(this)
            admobBanner!!.adUnitId = getString(R.string.admobbanner)
            binding.adViewContainer.removeAllViews()
            binding.adViewContainer.addView(admobBanner)
            // Read in onCreate, before layout, so the container usually reports width 0 and the
            // screen width is used.
            val adSize = adSize
            admobBanner!!.setAdSize(adSize)
            val adRequest = AdRequest.Builder().build()
            admobBanner!!.loadAd(adRequest)
            admobBanner!!.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    // A loaded AdMob banner hides the Facebook container.
                    binding.adViewContainer.visibility = View.VISIBLE
                    binding.bannerContainer.visibility = View.GONE
                }

                // Any earlier Facebook view is removed and destroyed before a new one is made, so
                // the container holds at most one.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    binding.adViewContainer.visibility = View.GONE
                    binding.bannerContainer.visibility = View.VISIBLE
                    if (adView != null) {
                        binding.bannerContainer.removeView(adView)
                        adView!!.destroy()
                    }
                    adView = AdView(
                        this@AddBusiness, resources.getString(R.string.facebookbanner), com.facebook.ads.AdSize.BANNER_HEIGHT_50
                    )
                    binding.bannerContainer.addView(adView)
                    val adListener: com.facebook.ads.AdListener = object : com.facebook.ads.AdListener {
                        // On a Facebook error, both views keep the visibility set just above: the
                        // AdMob container gone and the Facebook container shown.
                        override fun onError(ad: Ad, adError: AdError) {
                        }

                        // Shows the Facebook container and hides the AdMob one.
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
        val intent: Intent = getIntent()
        status = intent.getStringExtra("status")
        if (status.equals("update")) {
            binding.txtsaveupdate.setText("Update")
            bid = intent.getStringExtra("business_id")
            val db = DatabaseAccess.getInstance(this)
            db!!.open()
            // Only the first matching row is used; an empty result throws
            // IndexOutOfBoundsException here.
            val business = db.getSelectedBusiness(bid!!)[0]
            db.close()
            binding.name.setText(business.name)
            binding.email.setText(business.email)
            binding.phone.setText(business.phone)
            binding.address1.setText(business.address1)
            binding.address2.setText(business.address2)
            binding.website.setText(business.website)
            // The stored path is kept, so saving without picking a new logo writes the same path
            // back.
            logoPath = business.logo
            // decodeFile returns null when the path cannot be decoded, so the image view is left
            // empty.
            binding.logo.setImageBitmap(BitmapFactory.decodeFile(logoPath))
        }
        binding.back.setOnClickListener(View.OnClickListener { finish() })
        binding.logo.setOnClickListener {
            val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(pickIntent, LOGO_INTENT)
        }
        binding.save.setOnClickListener(View.OnClickListener {
            // The PDF header draws the logo, so a business cannot be saved without one.
            if (TextUtils.isEmpty(binding.name.getText().toString())) {
                binding.name.setError("Enter Business Name...")
            } else if (logoPath == null) {
                Toast.makeText(this, "Select Business Logo", Toast.LENGTH_SHORT).show()
            } else {
                // The same map feeds both insertBusiness and updateBusiness, and every field is
                // written even when empty.
                val map = HashMap<String, String>()
                map["name"] = binding.name.getText().toString()
                map["email"] = binding.email.getText().toString()
                map["phone"] = binding.phone.getText().toString()
                map["address1"] = binding.address1.getText().toString()
                map["address2"] = binding.address2.getText().toString()
                map["website"] = binding.website.getText().toString()
                map["logo"] = logoPath!!
                val db = DatabaseAccess.getInstance(this)
                db!!.open()
                // Mirrors the branch in onCreate: only status "update" updates the row with id
                // bid; anything else inserts a new row.
                if (status.equals("update")) {
                    db.updateBusiness(map, bid!!)
                    Toast.makeText(this, "Business Updated Successfully", Toast.LENGTH_SHORT).show()
                } else {
                    db.insertBusiness(map)
                    Toast.makeText(this, "Business Added Successfully", Toast.LENGTH_SHORT).show()
                }
                db.close()
                // finish() runs after about 500 ms on a background thread. It sits in the finally
                // block, so an interrupted sleep still closes the screen.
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

    // The gallery Uri is resolved to the image's file path through the MediaStore DATA column.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores other request codes, a cancelled pick, and a result without a Uri; logoPath
        // keeps its previous value in each case.
        if (requestCode == LOGO_INTENT && resultCode == Activity.RESULT_OK && data?.data != null) {
            val column = arrayOf(MediaStore.Images.Media.DATA)
            // A null cursor returns at once and leaves logoPath unchanged.
            val cursor = contentResolver.query(data.data!!, column, null, null, null) ?: return
            // An empty cursor also leaves logoPath unchanged; the cursor is closed either way.
            if (cursor.moveToFirst()) {
                logoPath = cursor.getString(cursor.getColumnIndex(column[0]))
                binding.logo.setImageBitmap(BitmapFactory.decodeFile(logoPath))
            }
            cursor.close()
        }
    }

    companion object {
        /**
         * The request code that onActivityResult matches to recognise the gallery pick.
         */
        private const val LOGO_INTENT = 2222
    }
}
