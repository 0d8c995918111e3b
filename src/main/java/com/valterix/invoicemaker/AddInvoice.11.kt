package com.valterix.invoicemaker

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterix.invoicemaker.adapter.AdapterCurrency
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.item.adapter.AdapterInvoiceAttachment
import com.valterix.invoicemaker.item.adapter.AdapterInvoiceItem
import com.valterix.invoicemaker.item.model.Attachment
import com.valterix.invoicemaker.item.model.InvocieItem
import com.valterix.invoicemaker.model.Currency
import com.valterix.invoicemaker.model.Invoice
import com.valterix.invoicemaker.perefrences.SelectedCurrency
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date

class AddInvoice : AppCompatActivity() {

    private lateinit var invoiceattachList: ArrayList<Attachment>
    private lateinit var invoiceitemList: ArrayList<InvocieItem>
    private lateinit var type: String

    private var adapterInvoiceItem: AdapterInvoiceItem? = null
    private var adapterInvoiceAttachment: AdapterInvoiceAttachment? = null

    var recyclerView: RecyclerView? = null
    var adapterCurrency: AdapterCurrency? = null

    private var databaseAccess: DatabaseAccess? = null
    var listcurrecy: ArrayList<Currency>? = null
    var dialog_currency: Dialog? = null


    private var taxValues = 0.0
    private var shipmentValues = 0.0
    private var afterdiscountamount = 0.0
    private var subTotalsGlobal = 0.0

    fun refreshAttachment(pos: Int) {
        if (type == "edit") {
            databaseAccess!!.open()
            // The attachment is deleted from the database by name before removeAt, because the
            // name is read from the list at pos.
            databaseAccess!!.deleteInvoiceSingleAttachment(invoiceattachList[pos].name)
            databaseAccess!!.close()

            // The adapter is rebuilt over the shortened list instead of being notified of the
            // removal.
            adapterInvoiceAttachment = null
            invoiceattachList.removeAt(pos)
            adapterInvoiceAttachment = AdapterInvoiceAttachment(invoiceattachList, this@AddInvoice)
            binding.attachmentlist.setAdapter(adapterInvoiceAttachment)
        } else {
            adapterInvoiceAttachment = null
            invoiceattachList.removeAt(pos)
            adapterInvoiceAttachment = AdapterInvoiceAttachment(invoiceattachList, this@AddInvoice)
            binding.attachmentlist.setAdapter(adapterInvoiceAttachment)
        }
    }



    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds a unique part between the prefix and the suffix, so two photos taken
        // in the same second still get different names. A null storageDir falls back to the
        // default temp directory.
        val image = File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )

        // This records the path as a side effect, so the caller can read the file after the camera
        // writes to it.
        currentPhotoPath = image.absolutePath
        return image
    }

    var currentPhotoPath: String? = null

    companion object {
        var invoiceNo: String? = null
    }

    fun dialogCurrency() {
        SelectedCurrency.init(this)
        dialog_currency = Dialog(this)
        dialog_currency!!.setContentView(R.layout.dialogcurrency)
        dialog_currency!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog_currency!!.setCancelable(true)
        val databaseAccess = DatabaseAccess.getInstance(this@AddInvoice)!!
        databaseAccess.open()
        listcurrecy = databaseAccess.allCuurency
        databaseAccess.close()
        recyclerView = dialog_currency!!.findViewById(R.id.recyclerView)
        adapterCurrency = AdapterCurrency(listcurrecy!!, this, "Adding")
        recyclerView!!.setHasFixedSize(true)
        val mStaggeredLayoutManager = LinearLayoutManager(this)
        recyclerView!!.layoutManager = mStaggeredLayoutManager
        recyclerView!!.adapter = adapterCurrency
        // The saved position is stored as a string and defaults to "1". A value that is not
        // numeric makes toInt() throw.
        val selectedCurrencyPosition: Int = SelectedCurrency.read("position", "1")!!.toInt()
        recyclerView!!.scrollToPosition(selectedCurrencyPosition)
        val imgclose: ImageView = dialog_currency!!.findViewById(R.id.img_close)

        imgclose.setOnClickListener { dialog_currency!!.dismiss() }
        if (dialog_currency != null) {
            dialog_currency!!.show()
        }
    }

    fun refreshCurrencyDialog() {
        if (type == "edit") {

            val contentValues: HashMap<String, String> = HashMap<String, String>()
            // invoiceNo is shared through the companion object and must be set before edit mode
            // reaches this point, or the non-null assertion throws.
            contentValues.put("invoiceno", invoiceNo!!)
            contentValues.put("currencysymbols", "" + SelectedCurrency.read("currency", "$"))
            contentValues.put("currencycode", "" + SelectedCurrency.read("abbrivation", "USD"))
            databaseAccess!!.open()
            databaseAccess!!.updateInvoice("currency1", contentValues)
            databaseAccess!!.close()
        }
        adapterCurrency = null
        adapterCurrency = AdapterCurrency(listcurrecy!!, this, "Setting")
        recyclerView!!.adapter = adapterCurrency
        val selectedCurrencyPosition: Int = SelectedCurrency.read("position", "1")!!.toInt()
        binding.txtCurruncy.text =
            SelectedCurrency.read("abbrivation", "USD") + " " + SelectedCurrency.read(
                "currency",
                "$"
            )
        recyclerView!!.scrollToPosition(selectedCurrencyPosition)
        dialog_currency!!.dismiss()

        // The item adapter is recreated so the item rows are bound again after the currency
        // change.
        if (type == "edit") {
            adapterInvoiceItem = AdapterInvoiceItem(invoiceitemList, this, "edit")
        } else {
            adapterInvoiceItem = AdapterInvoiceItem(invoiceitemList, this, "add")
        }
        binding.itemrecyclerview.adapter = adapterInvoiceItem
        var subTotals = 0.0
        for (x in invoiceitemList.indices) {
            subTotals += invoiceitemList[x].total
        }

        // The subtotal is recomputed from the item totals. It is kept in subTotalsGlobal for later
        // totals.
        if (type == "edit") {
            databaseAccess!!.open()
            val inv: ArrayList<Any> = databaseAccess!!.getInvoice(invoiceNo!!)!!
            databaseAccess!!.close()
            if (subTotals == 0.0) {
                binding.subtotalamount.text =
                    0.0.toString() + " " + (inv[0] as Invoice).currencysymbols
                subTotalsGlobal = subTotals
            } else {
                binding.subtotalamount.text =
                    subTotals.toString() + " " + (inv[0] as Invoice).currencysymbols
                subTotalsGlobal = subTotals
            }
            binding.itemcount.text = "Item(" + invoiceitemList.size + ")"
            binding.shippingprice.text =
                shipmentValues.toString() + " " + (inv[0] as Invoice).currencysymbols
        } else {
            if (subTotals == 0.0) {
                binding.subtotalamount.text =
                    0.0.toString() + " " + SelectedCurrency.read("currency", "$")
                subTotalsGlobal = subTotals
            } else {
                binding.subtotalamount.text =
                    subTotals.toString() + " " + SelectedCurrency.read("currency", "$")
                subTotalsGlobal = subTotals
            }
            binding.itemcount.text = "Item(" + invoiceitemList.size + ")"

            binding.shippingprice.text =
                shipmentValues.toString() + " " + SelectedCurrency.read("currency", "$")
        }


        // The saved discount, tax and shipping fields below are copied from these labels as
        // displayed, including any prefix and symbol. The labels must be refreshed before they are
        // saved.
        discountUpdate()
        updateTaxex()

        if (type == "edit") {

            Log.e("dis", binding.amountdicount.text.toString())
            Log.e("tax", binding.taxamount.text.toString())
            Log.e("ship", binding.shippingprice.text.toString())

            // This second update stores the amount labels with the currency. The earlier
            // "currency1" update only switched the symbol and code, so getInvoice returns the new
            // symbol while the labels are rebuilt.
            val contentValues: HashMap<String, String> = HashMap<String, String>()
            contentValues.put("invoiceno", invoiceNo!!)
            contentValues.put("currencysymbols", "" + SelectedCurrency.read("currency", "$"))
            contentValues.put("currencycode", "" + SelectedCurrency.read("abbrivation", "USD"))
            contentValues.put("discount", "" + binding.amountdicount.text)
            contentValues.put("taxvalue", "" + binding.taxamount.text)
            contentValues.put("shippingcharge", "" + binding.shippingprice.text)
            databaseAccess!!.open()
            databaseAccess!!.updateInvoice("currency", contentValues)
            databaseAccess!!.close()
            Log.e("ssss", contentValues.toString())
        }
        totalInvoiceAmount()
        shippingCharges()
    }

    fun updateTaxex() {

        // Tax is afterdiscountamount * taxValues / 100, computed as the remainder after keeping
        // (100 - taxValues) percent. For example, 200.0 at 5% gives 95, then 190, then a tax of
        // 10.0.
        val finalValues = 100 - taxValues
        var v_afterdiscount = afterdiscountamount
        val onePercentage = (v_afterdiscount * finalValues) / 100
        val totalTaxesValues = afterdiscountamount - onePercentage
        val f = DecimalFormat("#.##")
        val otherSymbols = DecimalFormatSymbols()
        otherSymbols.decimalSeparator = '.'
        f.decimalFormatSymbols = otherSymbols
        // The tax is rounded to at most two decimals before display, so 10.456 becomes 10.46.
        val a: Double = f.format(totalTaxesValues).toDouble()
        if (type == "edit") {
            databaseAccess!!.open()
            val inv: ArrayList<Any> = databaseAccess!!.getInvoice(invoiceNo!!)!!
            databaseAccess!!.close()
            // In edit mode the symbol comes from the stored invoice, which refreshCurrencyDialog
            // has already updated to the chosen currency.
            binding.taxamount.text = "+ " + f.format(a) + " " + (inv[0] as Invoice).currencysymbols
        } else {
            binding.taxamount.text =
                "+ " + f.format(a) + " " + SelectedCurrency.read("currency", "$")
        }
    }
}
