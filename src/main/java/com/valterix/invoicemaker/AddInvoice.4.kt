package com.valterix.invoicemaker

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.invoiceinfo.InvoiceInfo
import com.valterix.invoicemaker.list.ListItem
import com.valterix.invoicemaker.model.Invoice
import com.valterix.invoicemaker.perefrences.SelectedDate
import com.valterix.invoicemaker.perefrences.SelectedDueTerm
import com.valterix.invoicemaker.template.CustomTemplate
import com.valterix.invoicemaker.template.Template2
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar

class AddInvoice : AppCompatActivity() {
    private lateinit var type: String
    private var barcodeText: TextView? = null
    private var barcodeData: String? = null
    private var templateifGlobal:String="1"
    private var duetermsGloabl: String? = null
    private var databaseAccess: DatabaseAccess? = null
    // barcode scanning
    private var surfaceView: SurfaceView? = null
    private var barcodeDetector: BarcodeDetector? = null
    private var cameraSource: CameraSource? = null
    private val REQUEST_CAMERA_PERMISSION = 0

    //for barcode
    var barcodelist: ArrayList<String> = ArrayList()

    companion object {
        // This is shared by every instance. invoiceUi sets it in both modes, and the edit branch
        // of invoiceDesign reads it with !!, so invoiceUi must run first.
        var invoiceNo: String? = null
    }

    private fun dialog_barcode() {
        val dialog = Dialog(this@AddInvoice)
        dialog.setContentView(R.layout.barcodedialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        surfaceView = dialog.findViewById(R.id.surface_view)
        barcodeText = dialog.findViewById(R.id.barcode_text)
        val txtTitle = dialog.findViewById<TextView>(R.id.txt_title)
        val txtContent = dialog.findViewById<TextView>(R.id.txt_content)
        // The surface callback must be registered before dialog.show(), or surfaceCreated can fire
        // before anyone listens and the camera never starts.
        initialiseDetectorsAndSources(dialog,txtTitle,txtContent)
        val btn_ok = dialog.findViewById(R.id.btn_ok) as Button
        val btn_cancel = dialog.findViewById(R.id.btn_cancel) as Button
        btn_ok.setOnClickListener { dialog.dismiss() }
        btn_cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }


    private fun initialiseDetectorsAndSources(dialog: Dialog,txtTitle:TextView,txtContent:TextView) {
        barcodeDetector = BarcodeDetector.Builder(this)
            .setBarcodeFormats(Barcode.ALL_FORMATS)
            .build()
        // Any barcode format is accepted. The preview size is a request, and the camera source
        // settles on a size the device supports.
        cameraSource = CameraSource.Builder(this, barcodeDetector!!)
            .setRequestedPreviewSize(1920, 1080)
            .setAutoFocusEnabled(true)
            .build()
        surfaceView!!.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                try {
                    // The camera starts only if the permission is already held when the surface is
                    // created. Otherwise this callback just asks for it.
                    if (ActivityCompat.checkSelfPermission(
                            this@AddInvoice,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        cameraSource!!.start(surfaceView!!.holder)
                    } else {
                        ActivityCompat.requestPermissions(
                            this@AddInvoice,
                            arrayOf(Manifest.permission.CAMERA),
                            REQUEST_CAMERA_PERMISSION
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Dismissing the dialog destroys the surface, which stops the camera.
                cameraSource!!.stop()
            }
        })
        barcodeDetector!!.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {}
            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                    val barcodes = detections.detectedItems
                    if (barcodes.size() != 0) {
                        // Detections arrive off the main thread, so all view, toast, database and
                        // activity work is posted to the UI thread through barcodeText.
                        barcodeText!!.post {
                            barcodeData = barcodes.valueAt(0)!!.displayValue
                            if (barcodes.toString() == null) {
                                Toast.makeText(this@AddInvoice, "Error", Toast.LENGTH_SHORT).show()
                            } else {
                                val instance = DatabaseAccess.getInstance(this@AddInvoice)!!
                                instance.open()
                                val res = instance.checkAlreadyExist(barcodeData!!)
                                instance.close()
                                // A code counts as already added when it matches an entry in
                                // barcodelist regardless of case. In that case the dialog stays
                                // open with a notice, and the camera keeps scanning.
                                if (!exist(
                                        barcodeData!!
                                    )
                                ) {
                                    if (res) {
                                        val intent = Intent(this@AddInvoice, ListItem::class.java)
                                        intent.putExtra("status", "selection")
                                        intent.putExtra("edit", "no")
                                        intent.putExtra("code", barcodeData!!)
                                        // Request code 106 identifies the item selection result
                                        // for the scanned code.
                                        startActivityForResult(intent, 106)
                                        // Only codes that matched a stored product and opened the
                                        // selection screen are remembered. A code that was not
                                        // found can be scanned again and gets the same toast.
                                        barcodelist.add(barcodeData!!)
                                        dialog.dismiss()
                                    } else {
                                        dialog.dismiss()
                                        Toast.makeText(
                                            this@AddInvoice,
                                            "Product not Found",
                                            Toast.LENGTH_SHORT
                                        )
                                            .show()
                                    }
                                } else {
                                    txtTitle.visibility=VISIBLE
                                    txtContent.visibility=VISIBLE
                                    txtTitle.text="Already Added"
                                    txtContent.text="This product already added for current client"
                                }
                            }
                            // The scan sound plays for every posted detection, whether it was
                            // added, a duplicate or not found.
                            val mp = MediaPlayer.create(this@AddInvoice, R.raw.barcode)
                            mp.start()
                        }
                    }
            }
        })
    }

    /**
     * This is a linear scan, and an empty list always returns false.
     */
    private fun exist(barcode_id: String): Boolean {
        for (i in barcodelist.indices) {
            val item = barcodelist[i]
            if (barcode_id.equals(item, ignoreCase =  true)) {
                return true
            }
        }
        return false
    }

    // Sets up the invoice header: loads the stored invoice when editing, otherwise prepares a new one
    fun invoiceUi(){
        if (type.equals("edit")){
            invoiceNo= intent.getStringExtra("invoiceno").toString()
            binding.layoutinvoice.setOnClickListener {
                val intent = Intent(this,InvoiceInfo::class.java)
                intent.putExtra("type",type)
                // InvoiceInfo receives the number currently shown. Request code 101 marks its
                // result, just as 102 marks Template2 and 103 marks CustomTemplate.
                intent.putExtra("invoiceno",binding.invoiceno.text.toString())
                startActivityForResult(intent,101)
            }
            databaseAccess!!.open()
            val list: ArrayList<Invoice> =
                databaseAccess!!.getInvoice(invoiceNo!!)
           // This assumes getInvoice returned at least one row for invoiceNo. An empty list throws
           // here.
           binding.invoiceno.text=list[0].invoiceid
            binding.createdDate.text=list[0].createddate
            // Stored due terms are "Due on receipt", "None" or a day count as text.
            val dueTerm = SelectedDueTerm.read("dueterms","5")
            Log.e("Due Date",dueTerm!!)
            if (dueTerm.equals("Due on receipt")){
                binding.dueDate.text=list[0].duedate
            }
            else if (dueTerm.equals("None")){
                binding.dueDate.visibility=GONE
            }
            else{
                binding.dueDate.text=list[0].duedate
            }
            // "PO #" is the stored placeholder for an invoice with no purchase order, so both PO
            // views are hidden.
            if (list[0].purchaseorder.equals("PO #")){
                binding.postLayout.visibility=GONE
                binding.purchaseorder.visibility=GONE
            }else{
                binding.purchaseorder.visibility=VISIBLE
                binding.postLayout.visibility= VISIBLE
                binding.purchaseorder.text = ""+list[0].purchaseorder
            }
            databaseAccess!!.close()
        }else{
            binding.layoutinvoice.setOnClickListener {
                val intent = Intent(this,InvoiceInfo::class.java)
                intent.putExtra("type",type)
                intent.putExtra("invoiceno",binding.invoiceno.text.toString())
                startActivityForResult(intent,101)
            }
            duetermsGloabl= SelectedDueTerm.read("duetermsGloabl","5")
            databaseAccess!!.open()
            // A new invoice takes the next number the database reports, and that number is shown
            // before being copied to invoiceNo.
            binding.invoiceno.text = "" + databaseAccess!!.invoiceno
            databaseAccess!!.close()
            invoiceNo=binding.invoiceno.text.toString()

            val c = Calendar.getInstance()
            val dfFormat = SelectedDate.read("date","dd/MM/yyyy")
            // One formatter is used for both the created date and the due date, so they share the
            // user's chosen pattern, which defaults to dd/MM/yyyy.
            val df = SimpleDateFormat(dfFormat)
            val formattedDate = df.format(c.time)
            binding.createdDate.text=formattedDate
            val dueTerm = SelectedDueTerm.read("dueterms","5")
            if (dueTerm.equals("Due on receipt",ignoreCase = false)){
                binding.dueDate.text=formattedDate
            }
            else if (dueTerm.equals("None",ignoreCase = false)){
                binding.dueDate.visibility=GONE
            }
            else{
               val cal = Calendar.getInstance()
                // The same key is read again and parsed as days. For example, "30" makes the due
                // date today plus 30 days. Text that is not numeric throws NumberFormatException.
                val number = SelectedDueTerm.read("dueterms","0")
                cal.add(Calendar.DATE, number!!.toInt())
                val duedate =  df.format(cal.time)
                binding.dueDate.text=duedate
            }

        }
    }
    fun invoiceDesign(){
        if (type.equals("edit")){
            binding.templates.setOnClickListener{
                val intent = Intent(this,Template2::class.java)
                intent.putExtra("type",type)
                intent.putExtra("invoiceno",binding.invoiceno.text.toString())
                startActivityForResult(intent,102)
            }
            binding.customdesign.setOnClickListener {
                val intent = Intent(this,CustomTemplate::class.java)
                intent.putExtra("type",type)
                intent.putExtra("invoiceno",binding.invoiceno.text.toString())
                startActivityForResult(intent,103)
            }
            //get selected template
            databaseAccess!!.open()
            val list: ArrayList<Invoice> =
                databaseAccess!!.getInvoice(invoiceNo!!)
            // In edit mode the stored invoice's template replaces the default "1".
            templateifGlobal = list[0].templateid!!
            binding.selecttemp.text ="Saving Selected for Invoice"
            databaseAccess!!.close()
        }else{
            databaseAccess!!.open()
            databaseAccess!!.close()
            binding.templates.setOnClickListener{
                val intent = Intent(this,Template2::class.java)
                intent.putExtra("type",type)
                intent.putExtra("invoiceno",binding.invoiceno.text.toString())
                startActivityForResult(intent,102)
            }
            binding.customdesign.setOnClickListener {
                val intent = Intent(this,CustomTemplate::class.java)
                intent.putExtra("type",type)
                intent.putExtra("invoiceno",binding.invoiceno.text.toString())
                startActivityForResult(intent,103)
            }

        }
    }

}
