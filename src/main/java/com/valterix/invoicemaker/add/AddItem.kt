/*
 * Lets the user create a new item or edit a stored one through DatabaseAccess, and fill the
 * barcode field by scanning with the camera. onCreate may set up a banner, fills the form when the
 * launching intent has status "update" plus an item_id, and wires the back, scan and save buttons.
 * The scan button opens a dialog whose SurfaceView feeds a CameraSource built around a
 * BarcodeDetector. The detector's processor checks each scanned value against the database and
 * copies it into the form only when no stored item has it. cameraSource and surfaceView are shared
 * fields, so the permission callback starts the camera built most recently and onDestroy releases
 * it.
 */
package com.valterix.invoicemaker.add

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.databinding.AdditemBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.model.Item
import com.valterix.invoicemaker.perefrences.SubscribePerefrences
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Detector.Detections
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import java.io.IOException

class AddItem : AppCompatActivity(){
    /**
     * Inflated on first use; setContentView in onCreate is the first access, and the adSize getter
     * reads the same instance.
     */
    val binding : AdditemBinding by lazy {  AdditemBinding.inflate(layoutInflater) }
    private var barcodeText: TextView? = null
    /**
     * Last scanned display value, written on the main thread inside the detector's posted block.
     */
    private var barcodeData: String? = null
    private var surfaceView: SurfaceView? = null
    private var barcodeDetector: BarcodeDetector? = null
    private var cameraSource: CameraSource? = null
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult, so only the camera
     * request leads to a camera start.
     */
    private val REQUEST_CAMERA_PERMISSION = 201
    /**
     * Intent extra "status": the exact value "update" selects edit mode, and any other value,
     * including null, selects insert mode.
     */
    var status: String? = null
    /**
     * Item id from the "item_id" extra, set only in edit mode and used both to load the item and
     * to update it on save.
     */
    var iid: String? = null

    /**
     * True when the stored "status" preference is true; then no banner is created and the
     * lifecycle methods skip the banner calls.
     */
    var adsstatus: Boolean = false
    var admobBanner: com.google.android.gms.ads.AdView? = null
    var adView: AdView? = null
    override fun onDestroy() {
        // Banners are destroyed only when they were created, and the camera source is then
        // released so the camera is not held after the screen closes.
        if (!adsstatus){
            if (admobBanner != null) {
                admobBanner!!.destroy()
            }
            if (adView != null) {
                adView!!.destroy()
            }
        }
        cameraSource?.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Only the admob banner is resumed and paused; the com.facebook.ads fallback banner gets
        // only destroy.
        if (!adsstatus){
            if (admobBanner != null) {
                admobBanner!!.resume()
            }
        }
    }

    override fun onPause() {
        if (!adsstatus){
            if (admobBanner != null) {
                admobBanner!!.pause()
            }
        }
        super.onPause()
    }
    /**
     * Computes the adaptive banner width in dp. It uses the container's width, or the screen width
     * while the container has not been measured (width 0). Example: 1080 px at density 2.75 gives
     * 392.7, truncated to 392 dp.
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
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this,
                adWidth
            )
        }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.navigationBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)
        SubscribePerefrences.init(this@AddItem)
        // The default is false, so without a stored value the ads path runs.
        adsstatus = SubscribePerefrences.readbool("status", false)!!
        if (adsstatus) {
            binding.bannerContainer.visibility = View.GONE
            binding.adViewContainer.visibility = View.GONE
        }else{
            // The banner is added to the container before its size is computed. In onCreate the
            // container has usually not been measured yet, so the adSize getter falls back to the
            // screen width.
            MobileAds.initialize(this@AddItem) {}
            admobBanner = com.google.android.gms.ads.AdView(this@AddItem)
            admobBanner!!.adUnitId = getString(R.string.admobbanner)
            binding.adViewContainer.removeAllViews()
            binding.adViewContainer.addView(admobBanner)
            val adSize = adSize
            admobBanner!!.setAdSize(adSize)
            val adRequest = AdRequest.Builder().build()
            admobBanner!!.loadAd(adRequest)
            admobBanner!!.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    binding.adViewContainer.visibility = View.VISIBLE
                    binding.bannerContainer.visibility = View.GONE
                }

                // On admob failure the fallback container is shown. Any earlier fallback banner is
                // removed and destroyed before a new one is built, so repeated failures do not
                // stack views.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    binding.adViewContainer.visibility = View.GONE
                    binding.bannerContainer.visibility = View.VISIBLE
                    if (adView != null) {
                        binding.bannerContainer.removeView(adView)
                        adView!!.destroy()
                    }
                    adView = AdView(
                        this@AddItem,
                        resources.getString(R.string.facebookbanner),
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50
                    )
                    binding.bannerContainer.addView(adView)
                    val adListener: com.facebook.ads.AdListener =
                        object : com.facebook.ads.AdListener {
                            override fun onError(ad: Ad, adError: AdError) {

                            }

                            // A fallback load keeps the admob container hidden and shows the
                            // fallback one.
                            override fun onAdLoaded(ad: Ad) {
                                binding.adViewContainer.visibility = View.GONE
                                binding.bannerContainer.visibility = View.VISIBLE
                            }

                            override fun onAdClicked(ad: Ad) {

                            }

                            override fun onLoggingImpression(ad: Ad) {

                            }
                        }
                    adView!!.loadAd(
                        adView!!.buildLoadAdConfig().withAdListener(adListener)
                            .build()
                    )
                }

                override fun onAdClosed() {
                }
            }

        }
        val extras = intent
        status = extras.getStringExtra("status")
        // Kotlin's nullable String.equals returns false for a null receiver here, so a missing
        // extra means insert mode.
        if (status.equals("update", ignoreCase = false)) {
            iid = extras.getStringExtra("item_id")
            val db: DatabaseAccess = DatabaseAccess.getInstance(this@AddItem)!!
            db.open()
            // Only the first returned row fills the form; price and description are turned into
            // text by concatenating with an empty string.
            val list: ArrayList<Item> = db.getSelectedItem(iid!!)!!
            binding.name.setText(list[0].name.toString())
            binding.price.setText("" + list[0].price)
            binding.unit.setText(list[0].unit.toString())
            binding.description.setText("" + list[0].description)
            binding.txtBarcodeId.setText(list[0].code.toString())
            binding.quantity.setText(list[0].quantity.toString())
            binding.saveitem.text = "Update Item"
            db.close()
        }
        binding.back.setOnClickListener { finish() }

        binding.imgBarcode.setOnClickListener {
            dialog_barcode(binding.txtBarcodeId)
        }

        // Checks name, price, unit and quantity in that order and flags only the first empty one.
        // Description and barcode may be empty. The map keys are the field names passed to
        // insertItem or updateItem.
        binding.save.setOnClickListener{
            if (TextUtils.isEmpty(binding.name.getText().toString())) {
                binding.name.setError("Enter Item Name...")
            } else if (TextUtils.isEmpty(binding.price.getText().toString())) {
                binding.price.setError("Enter Item Price...")
            } else if (TextUtils.isEmpty(binding.unit.getText().toString())) {
                binding.unit.setError("Enter Item Unit ...")
            }  else if (TextUtils.isEmpty(binding.quantity.getText().toString())) {
                binding.quantity.setError("Enter Item Quantity...")
            } else {
                val data: HashMap<String, String> = HashMap()
                data["name"] = binding.name.getText().toString()
                data["price"] = binding.price.getText().toString()
                data["unit"] = binding.unit.getText().toString()
                data["description"] = binding.description.getText().toString() + ""
                data["code"] = binding.txtBarcodeId.getText().toString() + ""
                data["quantity"] = binding.quantity.getText().toString() + ""
                val db: DatabaseAccess = DatabaseAccess.getInstance(this@AddItem)!!
                db.open()

                // Uses the same status test as onCreate: edit mode updates the row for iid, and
                // any other status inserts a new row.
                if (status.equals("update", ignoreCase = false)) {
                    db.updateItem(data, iid!!)
                    Toast.makeText(this@AddItem, "Item Updated Successfully", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    db.insertItem(data)
                    Toast.makeText(this@AddItem, "Item Saved Successfully", Toast.LENGTH_SHORT).show()
                }
                db.close()
                // Close the screen shortly after saving so the toast can be seen
                object : Thread() {
                    override fun run() {
                        try {
                            sleep(500)
                        } catch (ignored: InterruptedException) {
                        } finally {
                            finish()
                        }
                    }
                }.start()
            }
        }
    }

    /**
     * The surface view and status text are stored in fields before initialiseDetectorsAndSources
     * runs, because that method dereferences surfaceView. Both buttons only dismiss the dialog; a
     * scanned value reaches the form only through the detector's processor.
     */
    private fun dialog_barcode(barcode: TextView) {

        val dialog = Dialog(this@AddItem)
        dialog.setContentView(R.layout.barcodedialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)

        surfaceView = dialog.findViewById(R.id.surface_view)
        barcodeText = dialog.findViewById<TextView>(R.id.barcode_text)

        val txt_title = dialog.findViewById<TextView>(R.id.txt_title)
        val txt_content = dialog.findViewById<TextView>(R.id.txt_content)
        initialiseDetectorsAndSources(dialog, barcode, txt_title, txt_content)

        val btn_ok: Button? = dialog.findViewById<Button>(R.id.btn_ok)
        val btn_cancel: Button? = dialog.findViewById<Button>(R.id.btn_cancel)
        btn_ok!!.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        btn_cancel!!.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        dialog.show()
    }

    private fun initialiseDetectorsAndSources(
        dialog: Dialog,
        barcode: TextView,
        txt_title: TextView,
        txt_content: TextView
    ) {
        // Each opening of the dialog builds a new detector and camera source. The previous source
        // is released first so it does not keep holding the camera.
        cameraSource?.release()
        barcodeDetector = BarcodeDetector.Builder(this)
            .setBarcodeFormats(Barcode.ALL_FORMATS)
            .build()

        cameraSource = CameraSource.Builder(this, barcodeDetector)
            .setRequestedPreviewSize(1920, 1080)
            .setAutoFocusEnabled(true)
            .build()

        surfaceView!!.holder.addCallback(object : SurfaceHolder.Callback {
            @SuppressLint("MissingPermission")
            override fun surfaceCreated(holder: SurfaceHolder) {
                try {
                    if (ActivityCompat.checkSelfPermission(
                            this@AddItem,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        cameraSource!!.start(surfaceView!!.holder)
                    } else {
                        ActivityCompat.requestPermissions(
                            this@AddItem, arrayOf(Manifest.permission.CAMERA),
                            REQUEST_CAMERA_PERMISSION
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun surfaceChanged(
                holderText: SurfaceHolder, format: Int, width: Int,
                height: Int
            ) {
            }

            override fun surfaceDestroyed(holderText: SurfaceHolder) {
                // Runs when the surface goes away, such as when the dialog closes, and stops the
                // camera preview.
                cameraSource!!.stop()
            }
        })

        barcodeDetector!!.setProcessor(object : Detector.Processor<Barcode?> {
            override fun release() {
            }

            // Detections are delivered away from the main thread, so the work is posted to
            // barcodeText's view to change text, show toasts and play sound on the main thread.
            override fun receiveDetections(detections: Detections<Barcode?>) {
                val barcodes: SparseArray<*> = detections.detectedItems
                if (barcodes.size() != 0) {
                    barcodeText!!.post() {
                        if (barcodes.toString() == null) {
                            Toast.makeText(this@AddItem, "Error", Toast.LENGTH_SHORT).show()
                        } else {
                            // Only the first detected barcode is used. While the dialog stays
                            // open, each frame that contains a barcode repeats this lookup and the
                            // sound.
                            barcodeData = (barcodes.valueAt(0) as Barcode).displayValue
                            val db = DatabaseAccess.getInstance(this@AddItem)!!
                            db.open()
                            val status = db.checkAlreadyExist(barcodeData!!)
                            db.close()
                            // A known code clears the form's barcode field and leaves the dialog
                            // open with a message. A new code is written into the form and the
                            // dialog closes.
                            if (status) {
                                barcode.text = ""
                                txt_title.visibility = View.VISIBLE
                                txt_content.visibility = View.VISIBLE
                                txt_title.text = "Already Exist"
                                txt_content.text = "This barcode id already exist"
                            } else {
                                txt_title.visibility = View.VISIBLE
                                txt_content.visibility = View.VISIBLE
                                txt_title.text = "Success"
                                txt_content.text = "Barcode id are recognized"
                                barcode.text = barcodeData
                                dialog.dismiss()
                            }
                            // A new player is created for each detection and releases itself when
                            // playback completes.
                            val player = MediaPlayer.create(this@AddItem, R.raw.barcode)
                            player.setOnCompletionListener { it.release() }
                            player.start()
                        }
                    }
                }
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only CAMERA was requested, so only grantResults[0] is checked. An empty result, as when
        // the request is cancelled, does nothing. On grant, the camera source built most recently
        // starts on the stored surface.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.size > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        cameraSource!!.start(surfaceView!!.holder)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    Toast.makeText(this, "Please allow camera access permission", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }}
