package com.valterix.invoicemaker

import android.net.Uri
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.item.adapter.AdapterInvoiceAttachment
import com.valterix.invoicemaker.item.model.Attachment
import com.valterix.invoicemaker.perefrences.SelectedCurrency
import com.valterix.invoicemaker.utils.PhotoData
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.HashMap

// Recalculates the invoice's discount and tax amounts, shows them and saves them.
class AddInvoice : AppCompatActivity() {
    companion object {
        var invoiceNo: String? = null
    }

    private lateinit var type: String
    private var taxnameGlobal: String? = "Tax (00%)"

    var photoURI: Uri? = null

    var adapterInvoiceAttachment: AdapterInvoiceAttachment? = null

    lateinit var invoiceattachList : ArrayList<Attachment>


    private lateinit var databaseAccess: DatabaseAccess

    var photoData: PhotoData? = null

    private var subTotalsGlobal = 0.0
    private var discountValues = 0.0
    private var taxexvalues = 0.0
    private var taxValues = 0.0
    private var afterdiscountamount = 0.0

    private var discountdoublevalues = 0.0

    private var discounttypetxt: String? = null

    /**
     * Percentage mode stores the discounted total in afterdiscountamount, which taxUpdate reads,
     * so this must run before taxUpdate. Only percentage mode writes the discount to the database.
     */
    fun discountUpdate() {
        if (discounttypetxt.equals("Percentage")) {
            // This is the amount left after the discount. For example, a subtotal of 200 with a
            // 10% discount gives 180, so the discount shown is 20.
            val amount = (100.0 - discountValues) * subTotalsGlobal / 100.0

            val subamount = (subTotalsGlobal - amount)

            // Round to two decimals, always with '.' as separator
            val decimalFormatter = DecimalFormat("#.##")

            val symbols = DecimalFormatSymbols()
            // Double.valueOf only accepts '.', so a locale that uses ',' would otherwise make the
            // round trip through text fail.
            symbols.decimalSeparator = '.'
            decimalFormatter.decimalFormatSymbols = symbols


            // If the rounded discount can't be parsed back, it falls back to 0.0 and shows as "-
            // 0".
            val subAmountDecimal = try {
                val subamounttxt = decimalFormatter.format(subamount)
                java.lang.Double.valueOf(subamounttxt)
            } catch (e: NumberFormatException) {
                0.0
            }

            val amountDecimal = decimalFormatter.format(amount)

            afterdiscountamount = java.lang.Double.valueOf(amountDecimal)

            // When editing, the currency symbol comes from the saved invoice. Otherwise it comes
            // from the currency preference, defaulting to "$".
            if (type.equals("edit")) {
                databaseAccess.open()
                val invoiceList = databaseAccess.getInvoice(invoiceNo!!)!!
                databaseAccess.close()

                binding.amountdicount.setText("- " + decimalFormatter.format(subAmountDecimal) + " " + invoiceList[0].currencysymbols)
            } else {
                binding.amountdicount.setText("- ${decimalFormatter.format(subAmountDecimal)} ${SelectedCurrency.read("currency","$")}")
            }

            databaseAccess.open()

            val discountMap = HashMap<String, String>()

            discountMap["invoiceno"] = invoiceNo!!
            // The stored discount is the displayed text, including "- " and the currency symbol.
            // The raw figure goes in discountvalue.
            discountMap["discount"] = binding.amountdicount.text.toString()
            discountMap["discounttype"] = "${discounttypetxt!!}"
            discountMap["discountvalue"] = "$discountdoublevalues"

            databaseAccess.updateInvoice("discount", discountMap)

            databaseAccess.close()
        } else {
            // A flat discount is subtracted directly. For example, 200 minus 15 leaves 185 and
            // shows "- 15".
            val discountAmount = subTotalsGlobal - discountValues
            val decimalFormatter = DecimalFormat("#.##")

            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = '.'
            decimalFormatter.decimalFormatSymbols = symbols

            val discountamount = decimalFormatter.format(discountAmount)
            val amountDecimal = java.lang.Double.valueOf(discountamount)

            val amountDecimal2 = decimalFormatter.format(amountDecimal)

            afterdiscountamount = java.lang.Double.valueOf(amountDecimal2)

            if (type.equals("edit")) {
                databaseAccess.open()
                val invoiceList = databaseAccess.getInvoice(invoiceNo!!)!!
                databaseAccess.close()
                binding.amountdicount.setText("- " + decimalFormatter.format(subTotalsGlobal - amountDecimal) + " " + invoiceList[0].currencysymbols)
            } else {
                binding.amountdicount.setText("- ${decimalFormatter.format(subTotalsGlobal - amountDecimal)} ${SelectedCurrency.read("currency","$")}")
            }
        }
    }

    /**
     * Tax is worked out on afterdiscountamount, not on the subtotal. In both branches
     * totalInvoiceAmount runs only after the tax has been shown.
     */
    fun taxUpdate() {
        if (type.equals("edit")) {
            // This equals afterdiscountamount × taxValues / 100. For example, 180 at 5% gives 9.
            val taxamount = afterdiscountamount - (100.0 - taxValues) * afterdiscountamount / 100.0

            // Round to two decimals, always with '.' as separator
            val decimalFormatter = DecimalFormat("#.##")

            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = '.'
            decimalFormatter.decimalFormatSymbols = symbols

            val taxvaluesamount = decimalFormatter.format(taxamount)
            val taxDecimal = java.lang.Double.valueOf(taxvaluesamount)

            if (type.equals("edit")) {
                databaseAccess.open()
                val invoiceList = databaseAccess.getInvoice(invoiceNo!!)!!
                databaseAccess.close()
                binding.taxamount.setText("+ " + decimalFormatter.format(taxDecimal) + " " + invoiceList[0].currencysymbols)
            } else {
                binding.taxamount.setText("+ ${decimalFormatter.format(taxDecimal)} ${SelectedCurrency.read("currency","$")}")
            }

            val taxMap = HashMap<String, String>()

            taxMap["invoiceno"] = invoiceNo!!
            // As with the discount, the stored tax value is the displayed text with "+ " and the
            // currency symbol.
            taxMap["taxvalue"] = "${binding.taxamount.text}"
            taxMap["taxtype"] = taxnameGlobal!!
            taxMap["tax"] = "$taxexvalues"


            Log.e("tax info", taxMap.toString())

            databaseAccess.open()
            databaseAccess.updateInvoice("tax", taxMap)
            databaseAccess.close()

            totalInvoiceAmount()
        } else {
            val taxamount = afterdiscountamount - (100.0 - taxValues) * afterdiscountamount / 100.0

            // Round to two decimals, always with '.' as separator
            val decimalFormatter = DecimalFormat("#.##")

            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = '.'
            decimalFormatter.decimalFormatSymbols = symbols

            val taxvaluesamount = decimalFormatter.format(taxamount)
            val taxDecimal = java.lang.Double.valueOf(taxvaluesamount)

            if (type.equals("edit")) {
                databaseAccess.open()
                val invoiceList = databaseAccess.getInvoice(invoiceNo!!)!!
                databaseAccess.close()
                binding.taxamount.setText("+ " + decimalFormatter.format(taxDecimal) + " " + invoiceList[0].currencysymbols)
            } else {
                binding.taxamount.setText("+ ${decimalFormatter.format(taxDecimal)} ${SelectedCurrency.read("currency","$")}")
            }

            totalInvoiceAmount()
        }
    }





}
