package com.valterix.invoicemaker

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.item.adapter.AdapterInvoiceAttachment
import com.valterix.invoicemaker.item.model.Attachment
import com.valterix.invoicemaker.item.model.InvocieItem
import com.valterix.invoicemaker.list.ListPayment
import com.valterix.invoicemaker.list.ListSign
import com.valterix.invoicemaker.list.ListSignText
import com.valterix.invoicemaker.list.ListTerm
import com.valterix.invoicemaker.perefrences.SelectedCurrency
import com.valterix.invoicemaker.perefrences.SelectedDate
import com.valterix.invoicemaker.perefrences.SelectedPayment
import com.valterix.invoicemaker.perefrences.SelectedSign
import com.valterix.invoicemaker.perefrences.SelectedSignText
import com.valterix.invoicemaker.perefrences.SelectedTerm
import com.valterix.invoicemaker.saving.Saving
import com.valterix.invoicemaker.utils.PhotoData
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

class AddInvoice : AppCompatActivity() {

    /**
     * While this is false, save and preview show an ad through adsDisplay instead of doing their
     * work.
     */
    private var adsstatus = false
    private var ADSS: String? = null

    private var databaseAccess: DatabaseAccess? = null
    private var invoiceitemList: ArrayList<InvocieItem> = ArrayList()

    /**
     * When nothing else is chosen, the template, business and client all fall back to id "1".
     */
    private var templateifGlobal = "1"
    private var businessidGlobal = "1"
    private var clientGlobal = "1"
    private var discountdoublevalues = 0.0
    private var discounttypetxt: String? = null
    private var taxexvalues = 0.0
    private var taxnameGlobal: String? = "Tax (00%)"
    private var signGlobal: Bitmap? = null
    private var signGlobalstatus: String? = null
    private var signtextGlobal: String? = "No Signature Text"
    private var termconditionGlobal: String? = "No Term & Condition"
    private var paymentGlobal: String? = "No Payment Method"
    private var duetermsGloabl: String? = null
    /**
     * The total is kept as text, starting as "0.0", and is saved as-is under "total".
     */
    private var totalAmountGlobal = 0.0.toString()
    private lateinit var adapterInvoiceAttachment: AdapterInvoiceAttachment
    private lateinit var photoData: PhotoData
    /**
     * This is only assigned in the camera path. Reading it before a capture has been started
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var photoURI: Uri
    private var invoiceattachList: ArrayList<Attachment> = ArrayList()
    private var type: String = ""

    /**
     * Edit mode loads every field from the stored invoice. Otherwise, each field is filled from
     * the last selection kept in preferences, falling back to a placeholder when nothing matches.
     */
    fun optionSetUp() {
        // Any value other than "edit", including the empty default, takes the new-invoice path.
        if (type.equals("edit")) {
            databaseAccess!!.open()
            // Only element 0 is read. A result with no rows throws IndexOutOfBoundsException, and
            // a null result throws at the !!.
            val invoice = databaseAccess!!.getInvoice(invoiceNo!!)!!
            binding.txtCurruncy.text =
                invoice[0].currencycode + " " + invoice[0].currencysymbols
            binding.currencylayout.setOnClickListener { v: View? ->
                dialogCurrency()
            }
            // The declared type is non-null Bitmap. If the stored signature bytes do not decode to
            // an image, the null from decodeByteArray fails right here, so an edited invoice must
            // always carry decodable signature bytes.
            val bitmap1: Bitmap = BitmapFactory
                .decodeByteArray(invoice[0].signature, 0, invoice[0].signature.size)
            binding.imgsignature.setImageBitmap(bitmap1)
            binding.signaturelayout.setOnClickListener { v: View? ->
                val signIntent = Intent(this, ListSign::class.java)
                signIntent.putExtra("status", "selection")
                // Request codes: 109 sign, 110 terms, 111 payment, 112 signature text, 1111
                // camera, 2222 gallery. Each must stay in step with the code that handles the
                // results.
                startActivityForResult(signIntent, 109)
            }
            binding.txttermcondition.text = invoice[0].termcondition
            binding.termconditionlayout.setOnClickListener { v: View? ->
                val termsIntent = Intent(this, ListTerm::class.java)
                termsIntent.putExtra("status", "selection")
                startActivityForResult(termsIntent, 110)
            }
            binding.signtext.text = invoice[0].signaturetext
            // The global copies what is shown, so the value saved is the stored text even before
            // the user picks another.
            signtextGlobal = binding.signtext.text.toString()
            binding.signaturetxtlayout.setOnClickListener { v: View? ->
                val signtextIntent = Intent(this, ListSignText::class.java)
                signtextIntent.putExtra("status", "selection")
                startActivityForResult(signtextIntent, 112)
            }

            binding.txtpaymentmethod.text = invoice[0].paymentmethod
            paymentGlobal = binding.txtpaymentmethod.text.toString()
            binding.paymentlayout.setOnClickListener { v: View? ->
                val paymentIntent = Intent(this, ListPayment::class.java)
                paymentIntent.putExtra("status", "selection")
                startActivityForResult(paymentIntent, 111)
            }
            photoData = PhotoData(this)
            // The adapter is given this same list object, so attachments added to
            // invoiceattachList appear in the list once the adapter is notified.
            invoiceattachList = invoice[0].invocieAttachArrayList
            binding.itemrecyclerview.setHasFixedSize(true)
            val attachmentLayoutManager = LinearLayoutManager(this)
            binding.attachmentlist.layoutManager = attachmentLayoutManager
            adapterInvoiceAttachment = AdapterInvoiceAttachment(invoiceattachList, this)
            binding.attachmentlist.adapter = adapterInvoiceAttachment
            binding.addattachment.setOnClickListener { v ->
                val attachDialog = Dialog(this)
                attachDialog.setContentView(R.layout.dialogattachment)
                val window = attachDialog.window
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attachDialog.setCancelable(true)
                val camera: RelativeLayout = attachDialog.findViewById<RelativeLayout>(R.id.camera)
                val gallery: RelativeLayout = attachDialog.findViewById<RelativeLayout>(R.id.gallery)
                camera.setOnClickListener { v1: View? ->
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // resolveActivity returns null when no app can take a picture. In that case
                    // nothing is launched, but the dialog is still dismissed.
                    val cameraActivity: ComponentName? = takePictureIntent.resolveActivity(packageManager)
                    if (cameraActivity != null) {
                        var photoFile: File? = null
                        try {
                            photoFile = createImageFile()
                        } catch (e: IOException) {
                            // Without a file the camera is not started
                        }
                        if (photoFile != null) {
                            // The authority "$packageName.provider" must match the FileProvider
                            // declared for this app, or getUriForFile throws
                            // IllegalArgumentException.
                            photoURI = FileProvider.getUriForFile(this, "$packageName.provider", photoFile)
                            // With EXTRA_OUTPUT set, the camera app writes the image to photoURI
                            // instead of returning it in the result intent.
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                            startActivityForResult(takePictureIntent, 1111)
                        }
                    }
                    attachDialog.dismiss()
                }
                gallery.setOnClickListener { view1: View? ->
                    val pickIntent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    startActivityForResult(pickIntent, 2222)
                    attachDialog.dismiss()
                }
                attachDialog.show()
            }
            // The database is closed before any click handler runs. The handlers in this branch do
            // not touch it.
            databaseAccess!!.close()
            binding.save.text = "Update Invoice"
            binding.save.setOnClickListener { v: View? ->
                if (adsstatus) {
                    Toast.makeText(this, "Invoice Updated Successfully", Toast.LENGTH_SHORT)
                        .show()
                    // The thread only posts back to the UI thread, so finish() and startActivity()
                    // both run on the main thread. finish() only schedules the close, so Saving is
                    // still started from this activity.
                    val t1: Thread = object : Thread() {
                        override fun run() {
                            runOnUiThread {
                                finish()
                                val intent = Intent(this@AddInvoice, Saving::class.java)
                                intent.putExtra("invoiceno", invoiceNo)
                                startActivity(intent)
                            }
                        }
                    }
                    t1.start()
                } else {
                    // ADSS records which flow asked for the ad: "a1" for edit, "a2" for a new
                    // invoice.
                    ADSS = "a1"
                    adsDisplay()
                }
            }
            binding.rating.setOnClickListener { v ->
                val uri = Uri.parse("market://details?id=" + packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                // NO_HISTORY keeps the store page off the back stack. MULTIPLE_TASK with
                // NEW_DOCUMENT opens it as a separate task.
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                )
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)
                        )
                    )
                }
            }
            binding.preview.text = "Update Preview"
            binding.preview.setOnClickListener { v: View? ->
                if (adsstatus) {
                    Toast.makeText(this, "Invoice Updated Successfully", Toast.LENGTH_SHORT)
                        .show()
                    val t1: Thread = object : Thread() {
                        override fun run() {
                            runOnUiThread {
                                finish()
                                val intent = Intent(this@AddInvoice, Saving::class.java)
                                intent.putExtra("invoiceno", invoiceNo)
                                startActivity(intent)
                            }
                        }
                    }
                    t1.start()
                } else {
                    ADSS = "a1"
                    adsDisplay()
                }
            }
        } else {
            // init must precede each read, since read takes its defaults from here: "USD" and "$".
            SelectedCurrency.init(this)
            binding.txtCurruncy.text =
                SelectedCurrency.read("abbrivation", "USD") + " " + SelectedCurrency.read("currency", "$")
            binding.currencylayout.setOnClickListener { v: View? ->
                binding.txtCurruncy.text =
                    SelectedCurrency.read("abbrivation", "USD") + " " + SelectedCurrency.read(
                        "currency",
                        "$"
                    )
                dialogCurrency()
            }
            SelectedSign.init(this)
            databaseAccess!!.open()
            // "1" is the id used when no sign has been chosen. A null result from getSelectedSign
            // throws at the !!.
            val selectedSigns = databaseAccess!!.getSelectedSign(SelectedSign.read("signs", "1")!!)!!
            databaseAccess!!.close()
            // When no sign matches, signGlobal stays null and the status is "No". Saving then
            // falls back to the nosign drawable instead of dereferencing signGlobal.
            if (selectedSigns.size > 0) {
                val bb: Bitmap = BitmapFactory
                    .decodeByteArray(selectedSigns[0].sign, 0, selectedSigns[0].sign.size)
                signGlobal = bb
                signGlobalstatus = "Yes"
                binding.imgsignature.setImageBitmap(bb)
            } else {

                signGlobalstatus = "No"
            }
            binding.signaturelayout.setOnClickListener { v: View? ->
                val intent = Intent(this, ListSign::class.java)
                intent.putExtra("status", "selection")
                startActivityForResult(intent, 109)
            }
            SelectedTerm.init(this)
            databaseAccess!!.open()
            val selectedTerms = databaseAccess!!.getSelectedTerms(SelectedTerm.read("terms", "1")!!)!!
            databaseAccess!!.close()
            if (selectedTerms.size > 0) {
                binding.txttermcondition.text = selectedTerms[0].terms
            } else {
                binding.txttermcondition.text = "No Term & Condition"
            }
            // This copies the displayed text, so the fallback "No Term & Condition" is what gets
            // saved when no term matches.
            termconditionGlobal = binding.txttermcondition.text.toString()
            binding.termconditionlayout.setOnClickListener { v: View? ->
                val intent = Intent(this, ListTerm::class.java)
                intent.putExtra("status", "selection")
                startActivityForResult(intent, 110)
            }
            SelectedPayment.init(this)
            databaseAccess!!.open()
            val selectedPayments = databaseAccess!!.getSelectedPayment(
                SelectedPayment.read("payments", "1")!!
            )!!
            databaseAccess!!.close()
            if (selectedPayments.size > 0) {
                binding.txtpaymentmethod.text = selectedPayments[0].payment
            } else {
                binding.txtpaymentmethod.text = "No Payment Method"
            }
            // This copies the displayed text, so the fallback "No Payment Method" is what gets
            // saved when no payment matches.
            paymentGlobal = binding.txtpaymentmethod.text.toString()
            binding.paymentlayout.setOnClickListener { v: View? ->
                val intent = Intent(this, ListPayment::class.java)
                intent.putExtra("status", "selection")
                startActivityForResult(intent, 111)
            }
            SelectedSignText.init(this)
            databaseAccess!!.open()
            val selectedSignTexts =
                databaseAccess!!.getSelectedSignText(SelectedSignText.read("signtext", "1")!!)!!
            databaseAccess!!.close()
            if (selectedSignTexts.size > 0) {
                binding.signtext.text = selectedSignTexts[0].text
            } else {
                binding.signtext.text = "No Signature Text"
            }
            // This copies the displayed text, so the fallback "No Signature Text" is what gets
            // saved when no text matches.
            signtextGlobal = binding.signtext.text.toString()
            binding.signaturetxtlayout.setOnClickListener { v: View? ->
                val intent = Intent(this, ListSignText::class.java)
                intent.putExtra("status", "selection")
                startActivityForResult(intent, 112)
            }
            photoData = PhotoData(this)
            binding.itemrecyclerview.setHasFixedSize(true)
            val attachmentLayoutManager = LinearLayoutManager(this)
            binding.attachmentlist.layoutManager = attachmentLayoutManager
            adapterInvoiceAttachment = AdapterInvoiceAttachment(invoiceattachList, this)
            binding.attachmentlist.adapter = adapterInvoiceAttachment
            binding.addattachment.setOnClickListener { v ->
                val attachDialog = Dialog(this)
                attachDialog.setContentView(R.layout.dialogattachment)
                val window = attachDialog.window
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attachDialog.setCancelable(true)
                val camera: RelativeLayout = attachDialog.findViewById<RelativeLayout>(R.id.camera)
                val gallery: RelativeLayout = attachDialog.findViewById<RelativeLayout>(R.id.gallery)
                camera.setOnClickListener { v1: View? ->
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    val cameraActivity: ComponentName? = takePictureIntent.resolveActivity(packageManager)
                    if (cameraActivity != null) {
                        var photoFile: File? = null
                        try {
                            photoFile = createImageFile()
                        } catch (e: IOException) {
                            // Without a file the camera is not started
                        }
                        if (photoFile != null) {
                            photoURI = FileProvider.getUriForFile(this, "$packageName.provider", photoFile)
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                            startActivityForResult(takePictureIntent, 1111)
                        }
                    }
                    attachDialog.dismiss()
                }
                gallery.setOnClickListener { view1: View? ->
                    val pickIntent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    startActivityForResult(pickIntent, 2222)
                    attachDialog.dismiss()
                }
                attachDialog.show()
            }
            binding.rating.setOnClickListener { v ->
                val uri = Uri.parse("market://details?id=" + packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                )
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)
                        )
                    )
                }
            }
            binding.preview.setOnClickListener { v: View? ->
                if (adsstatus) {
                    // Validation compares the label text with its placeholder. If "Add Business"
                    // or "Add Client" changes in the layout or its strings, these checks stop
                    // catching missing details.
                    if (binding.frombusinesstxt.text.toString() == "Add Business") {
                        Toast.makeText(this, "Add Business Details", Toast.LENGTH_LONG).show()
                    } else if (binding.clienttxt.text.toString() == "Add Client") {
                        Toast.makeText(this, "Add Client Details", Toast.LENGTH_LONG).show()
                    } else {
                        SelectedDate.init(this)
                        SelectedCurrency.init(this)
                        // Values are built with "" + x, which turns CharSequence, Double and
                        // nullable results into text. For example, discountdoublevalues 0.0
                        // becomes "0.0", and a null read becomes the four letters "null".
                        val invoices: MutableMap<String, Any> = HashMap()
                        invoices["invoiceid"] = invoiceNo!!
                        invoices["createddate"] = "" + binding.createdDate.text
                        invoices["duedate"] = "" + binding.dueDate.text
                        invoices["dateformat"] = "" + SelectedDate.read("date", "dd/MM/yyyy")
                        // duetermsGloabl and discounttypetxt start as null. They must be assigned
                        // before this handler runs, or the !! throws and nothing is written.
                        invoices["dueterms"] = duetermsGloabl!!
                        invoices["purchaseorder"] = "" + binding.purchaseorder.text
                        invoices["templateid"] = templateifGlobal
                        invoices["businessid"] = businessidGlobal
                        invoices["clientid"] = clientGlobal
                        invoices["discount"] = "" + binding.amountdicount.text
                        invoices["discounttype"] = discounttypetxt!!
                        invoices["discountvalue"] = "" + discountdoublevalues
                        invoices["taxvalue"] = "" + binding.taxamount.text
                        invoices["taxtype"] = taxnameGlobal!!
                        invoices["tax"] = "" + taxexvalues
                        invoices["shippingcharge"] = "" + binding.shippingprice.text
                        invoices["currencysymbols"] = "" + SelectedCurrency.read("currency", "$")
                        invoices["currencycode"] = "" + SelectedCurrency.read("abbrivation", "USD")
                        // The signature column always gets PNG bytes. They come from the chosen
                        // signature when signGlobalstatus is "Yes", and from the nosign drawable
                        // otherwise. PNG is lossless, so the quality value 100 has no effect.
                        var signatureImage: ByteArray?
                        if (signGlobalstatus == "Yes") {
                            val stream = ByteArrayOutputStream()
                            signGlobal!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            signatureImage = stream.toByteArray()
                        } else {
                            var largeIcon =
                                BitmapFactory.decodeResource(this.resources, R.drawable.nosign)
                            val stream = ByteArrayOutputStream()
                            largeIcon!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            signatureImage = stream.toByteArray()
                        }
                        invoices["signaturetext"] = signtextGlobal!!
                        invoices["termcondition"] = termconditionGlobal!!
                        invoices["paymentmethod"] = paymentGlobal!!
                        invoices["total"] = totalAmountGlobal
                        invoices["status"] = "Unpaid"
                        Log.e("Detial", invoices.toString())
                        // Both branches make the same call. The choice of signature bytes was
                        // already made above.
                        if (signGlobalstatus == "Yes") {
                            databaseAccess!!.open()
                            databaseAccess!!.insertInvoice1(invoices, signatureImage!!)
                            databaseAccess!!.close()
                        } else {
                            databaseAccess!!.open()
                            databaseAccess!!.insertInvoice1(invoices, signatureImage!!)
                            databaseAccess!!.close()
                        }
                        // Attachments are written after the invoice row, under the same invoiceNo.
                        databaseAccess!!.open()
                        databaseAccess!!.insertInvoiceAttach(invoiceattachList, invoiceNo)
                        databaseAccess!!.close()
                        val invoiceitems = ArrayList<HashMap<String, String>>()
                        // Each item keeps its own invoiceno rather than invoiceNo. Its unitmeasure
                        // is stored under the "itemunit" key.
                        for (i in invoiceitemList.indices) {
                            val invoiceitemdata = HashMap<String, String>()
                            invoiceitemdata["invoiceid"] = invoiceitemList[i].invoiceno
                            invoiceitemdata["itemname"] = invoiceitemList[i].itemname
                            invoiceitemdata["itemprice"] = invoiceitemList[i].itemprice
                            invoiceitemdata["itemquantity"] = invoiceitemList[i].itemquantity
                            invoiceitemdata["itemunit"] = invoiceitemList[i].unitmeasure
                            invoiceitemdata["discount"] = invoiceitemList[i].discount
                            invoiceitemdata["discounttype"] = invoiceitemList[i].discounttype
                            invoiceitemdata["taxrate"] = invoiceitemList[i].taxrate
                            invoiceitemdata["itemdesc"] = invoiceitemList[i].itemdesc
                            invoiceitemdata["amount"] = invoiceitemList[i].amount
                            invoiceitemdata["status"] = invoiceitemList[i].status
                            invoiceitems.add(invoiceitemdata)
                        }
                        // With no items, the insert is skipped, so an invoice can be saved without
                        // item rows.
                        if (invoiceitems.size > 0) {
                            databaseAccess!!.open()
                            databaseAccess!!.insertInvoiceItem(invoiceitems)
                            databaseAccess!!.close()
                        }
                        // finish() comes first, so going back from Saving does not return to this
                        // form. Saving receives the id through the "invoiceno" extra.
                        finish()
                        val intent = Intent(this, Saving::class.java)
                        intent.putExtra("invoiceno", invoiceNo)
                        startActivity(intent)
                    }
                } else {
                    ADSS = "a2"
                    adsDisplay()
                }
            }
            // Save does the same writes as preview and also ends on Saving.
            binding.save.setOnClickListener { v: View? ->
                if (adsstatus) {
                    if (binding.frombusinesstxt.text.toString() == "Add Business") {
                        Toast.makeText(this, "Add Business Details", Toast.LENGTH_LONG).show()
                    } else if (binding.clienttxt.text.toString() == "Add Client") {
                        Toast.makeText(this, "Add Client Details", Toast.LENGTH_LONG).show()
                    } else {
                        SelectedDate.init(this)
                        SelectedCurrency.init(this)
                        val invoice: MutableMap<String, Any> = HashMap()
                        invoice["invoiceid"] = invoiceNo!!
                        invoice["createddate"] = "" + binding.createdDate.text
                        invoice["duedate"] = "" + binding.dueDate.text
                        invoice["dateformat"] = "" + SelectedDate.read("date", "dd/MM/yyyy")
                        invoice["dueterms"] = duetermsGloabl!!
                        invoice["purchaseorder"] = "" + binding.purchaseorder.text
                        invoice["templateid"] = templateifGlobal
                        invoice["businessid"] = businessidGlobal
                        invoice["clientid"] = clientGlobal
                        invoice["discount"] = "" + binding.amountdicount.text
                        invoice["discounttype"] = discounttypetxt!!
                        invoice["discountvalue"] = "" + discountdoublevalues
                        invoice["taxvalue"] = "" + binding.taxamount.text
                        invoice["taxtype"] = taxnameGlobal!!
                        invoice["tax"] = "" + taxexvalues
                        invoice["shippingcharge"] = "" + binding.shippingprice.text
                        invoice["currencysymbols"] = "" + SelectedCurrency.read("currency", "$")
                        invoice["currencycode"] = "" + SelectedCurrency.read("abbrivation", "USD")
                        var signatureImage: ByteArray?
                        if (signGlobalstatus == "Yes") {
                            val stream = ByteArrayOutputStream()
                            signGlobal!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            signatureImage = stream.toByteArray()
                        } else {
                            var largeIcon =
                                BitmapFactory.decodeResource(this.resources, R.drawable.nosign)
                            val stream = ByteArrayOutputStream()
                            largeIcon!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            signatureImage = stream.toByteArray()
                        }
                        invoice["signaturetext"] = signtextGlobal!!
                        invoice["termcondition"] = termconditionGlobal!!
                        invoice["paymentmethod"] = paymentGlobal!!
                        invoice["total"] = totalAmountGlobal
                        invoice["status"] = "Unpaid"

                        Log.e("Detial", invoice.toString())
                        if (signGlobalstatus == "Yes") {
                            databaseAccess!!.open()
                            databaseAccess!!.insertInvoice1(invoice, signatureImage!!)
                            databaseAccess!!.close()
                        } else {
                            databaseAccess!!.open()
                            databaseAccess!!.insertInvoice1(invoice, signatureImage!!)
                            databaseAccess!!.close()
                        }
                        databaseAccess!!.open()
                        databaseAccess!!.insertInvoiceAttach(invoiceattachList, invoiceNo)
                        databaseAccess!!.close()
                        val invoiceitems = ArrayList<HashMap<String, String>>()
                        for (i in invoiceitemList.indices) {
                            val invoiceitemdata = HashMap<String, String>()
                            invoiceitemdata["invoiceid"] = invoiceitemList[i].invoiceno
                            invoiceitemdata["itemname"] = invoiceitemList[i].itemname
                            invoiceitemdata["itemprice"] = invoiceitemList[i].itemprice
                            invoiceitemdata["itemquantity"] = invoiceitemList[i].itemquantity
                            invoiceitemdata["itemunit"] = invoiceitemList[i].unitmeasure
                            invoiceitemdata["discount"] = invoiceitemList[i].discount
                            invoiceitemdata["discounttype"] = invoiceitemList[i].discounttype
                            invoiceitemdata["taxrate"] = invoiceitemList[i].taxrate
                            invoiceitemdata["itemdesc"] = invoiceitemList[i].itemdesc
                            invoiceitemdata["amount"] = invoiceitemList[i].amount
                            invoiceitemdata["status"] = invoiceitemList[i].status
                            invoiceitems.add(invoiceitemdata)
                        }
                        if (invoiceitems.size > 0) {
                            databaseAccess!!.open()
                            databaseAccess!!.insertInvoiceItem(invoiceitems)
                            databaseAccess!!.close()
                        }
                        finish()
                        val intent = Intent(this, Saving::class.java)
                        intent.putExtra("invoiceno", invoiceNo)
                        startActivity(intent)
                    }
                } else {
                    ADSS = "a2"
                    adsDisplay()
                }
            }
        }
    }

    companion object {
        /**
         * Held in the companion object, so one value is shared by every AddInvoice instance and
         * outlives any single one. It must be set before optionSetUp runs, because both branches
         * read it with !! and throw a NullPointerException on null.
         */
        var invoiceNo: String? = null
    }
}
