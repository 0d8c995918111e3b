package com.valterix.invoicemaker

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.list.ListTax
import com.valterix.invoicemaker.model.Invoice
import com.valterix.invoicemaker.perefrences.SelectedCurrency
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

// Discount and tax sections of the invoice editor, their dialogs and the saved amounts.
// binding and totalInvoiceAmount() are declared with the rest of the activity.
class AddInvoice : AppCompatActivity() {

    private var type: String = ""
    private lateinit var discountlist: ArrayList<String>
    private var discounttypetxt: String? = null
    private var discountdoublevalues: Double = 0.0
    private var discountValues: Double = 0.0
    private var discountStatus: Boolean = false
    private var databaseAccess: DatabaseAccess? = null
    private var subTotalsGlobal = 0.0
    private var taxValues: Double = 0.0
    private var afterdiscountamount = 0.0

    companion object {
        /**
         * This is shared by every instance through the companion object. The edit paths read it
         * with !!, so it must be set before they run.
         */
        var invoiceNo: String? = null
    }

    fun allInvoicediscount() {
        if (type == "edit") {
            // The spinner relies on this order: index 0 is "Percentage" and index 1 is "Flat
            // Amount", matching the setSelection calls below.
            discountlist.add("Percentage")
            discountlist.add("Flat Amount")
            databaseAccess!!.open()
            // Edit mode needs invoiceNo to be set and at least one saved row. A null result or an
            // empty list throws here.
            val data: ArrayList<Invoice> = databaseAccess!!.getInvoice(invoiceNo!!)!!
            discounttypetxt = data[0].discounttype
            // discountdoublevalues is the value that gets saved, and discountValues prefills the
            // dialog. Both start from the stored value.
            discountdoublevalues = data[0].discountvalue.toDouble()
            discountValues = data[0].discountvalue.toDouble()
            // This marks a discount as present, so the dialog opens prefilled with it.
            discountStatus = true
            if (discounttypetxt == "Percentage") {
                binding.discountvalue.text =
                    "Percentage ( " + data[0].discountvalue + " %)"

                // subTotalsGlobal must already hold the current subtotal when this runs, because
                // every figure below is derived from it.
                val subTotals = subTotalsGlobal
                // In this branch "discount" is the amount left after the discount, not the
                // discount itself. With a subtotal of 200 and 10 %: discount = 90 * 200 / 100 =
                // 180, discountval = 200 - 180 = 20, afterdiscountamount = 180, and the row shows
                // "- 20".
                val discount: Double = ((100 - data[0].discountvalue.toDouble()) * subTotals) / 100
                val df = DecimalFormat("#.##")
                val symbols = DecimalFormatSymbols()
                symbols.decimalSeparator = '.'
                df.decimalFormatSymbols = symbols
                val discountval = df.format(subTotals - discount).toDouble()
                afterdiscountamount = df.format(discount).toDouble()
                binding.amountdicount.text =
                    "- " + df.format(discountval) + " " + data[0].currencysymbols
            } else {
                binding.discountvalue.text =
                    "Flat Amount ( " + data[0].discountvalue + " )"
                val subTotals = subTotalsGlobal
                // Here too "discount" is the remaining amount. A subtotal of 200 with a flat 15
                // gives 185, which is stored as afterdiscountamount, while the row shows 200 - 185
                // = "- 15".
                val discount: Double = (subTotals - data[0].discountvalue.toDouble())
                val df = DecimalFormat("#.##")
                val symbols = DecimalFormatSymbols()
                symbols.decimalSeparator = '.'
                df.decimalFormatSymbols = symbols
                val discountval = df.format(discount).toDouble()
                afterdiscountamount = df.format(discountval).toDouble()
                binding.amountdicount.text =
                    "- " + df.format(subTotals - discountval) + " " + data[0].currencysymbols
            }

            totalInvoiceAmount()
            databaseAccess!!.close()
            binding.discountlayout.setOnClickListener {
                val dialog = Dialog(this)
                dialog.setContentView(R.layout.dialogdiscount)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(true)
                val add: AppCompatButton =
                    dialog.findViewById(R.id.add) as AppCompatButton
                val cancel: AppCompatButton =
                    dialog.findViewById(R.id.cancel) as AppCompatButton
                val spinnerList: Spinner = dialog.findViewById(R.id.discounttype) as Spinner
                val discountvalue: EditText = dialog.findViewById(R.id.discount) as EditText
                // Create an ArrayAdapter from the discount types with a default spinner layout
                val spinnerArrayAdapter = ArrayAdapter(
                    this,
                    android.R.layout.simple_spinner_item, discountlist
                )
                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinnerList.adapter = spinnerArrayAdapter
                // Prefilling with the last applied value and selecting its type means reopening
                // the dialog shows the current discount.
                if (discountStatus) {
                    discountvalue.setText("$discountValues")
                    if (discounttypetxt == "Percentage") {
                        spinnerList.setSelection(0)
                    } else {
                        spinnerList.setSelection(1)
                    }
                }
                spinnerList.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(p0: AdapterView<*>?) {
                        // With nothing selected, the type falls back to Percentage, the same
                        // default new invoices start with.
                        discounttypetxt = "Percentage"
                    }

                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        val items = parent.getItemAtPosition(position)
                        // Any item other than "Percentage" is treated as a flat amount.
                        if (items.equals("Percentage")) {
                            discounttypetxt = "Percentage"
                        } else {
                            discounttypetxt = "Flat Amount"
                        }
                    }
                }

                add.setOnClickListener {
                    applyDiscountFromDialog(
                        dialog,
                        this,
                        discountvalue,
                        data,
                        it
                    )
                }
                cancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            }

        } else {


            discountlist.add("Percentage")
            discountlist.add("Flat Amount")
            // New invoices default to Percentage until the spinner reports a choice.
            discounttypetxt = "Percentage"
            binding.discountlayout.setOnClickListener {
                val dialog = Dialog(this)
                dialog.setContentView(R.layout.dialogdiscount)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(true)

                val add: AppCompatButton =
                    dialog.findViewById(R.id.add) as AppCompatButton
                val cancel: AppCompatButton =
                    dialog.findViewById(R.id.cancel) as AppCompatButton
                val spinnerlist: Spinner = dialog.findViewById(R.id.discounttype) as Spinner
                val discountvalue: EditText = dialog.findViewById(R.id.discount) as EditText
                val spArrayAdapter = ArrayAdapter(
                    this,
                    android.R.layout.simple_spinner_item, discountlist
                )
                spArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinnerlist.adapter = spArrayAdapter
                if (discountStatus) {
                    discountvalue.setText("" + discountValues)
                    if (discounttypetxt == "Percentage") {
                        spinnerlist.setSelection(0)
                    } else {
                        spinnerlist.setSelection(1)
                    }
                }

                spinnerlist.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(p0: AdapterView<*>?) {
                        discounttypetxt = "Percentage"
                    }

                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        val items = parent.getItemAtPosition(position)
                        if (items.equals("Percentage")) {
                            discounttypetxt = "Percentage"
                        } else {
                            discounttypetxt = "Flat Amount"
                        }
                    }
                }


                // Unlike the edit path, this only updates the screen. Nothing is written to the
                // database, and the tax row is not recomputed here.
                add.setOnClickListener {
                    discountdoublevalues = discountvalue.text.toString().toDouble()
                    discountValues = discountvalue.text.toString().toDouble()
                    discountStatus = true

                    if (discounttypetxt == "Percentage") {
                        binding.discountvalue.text = "Percentage ( " + discountvalue.text + " %)"

                        val subTotals = subTotalsGlobal
                        val discount: Double =
                            ((100 - discountvalue.text.toString().toDouble()) * subTotals) / 100
                        val df = DecimalFormat("#.##")
                        val symbols = DecimalFormatSymbols()
                        symbols.decimalSeparator = '.'
                        df.decimalFormatSymbols = symbols
                        val discountval = df.format(subTotals - discount).toDouble()
                        afterdiscountamount = df.format(discount).toDouble()
                        // New invoices take the symbol from the saved currency preference, or "$"
                        // if none is stored. The edit path uses the invoice's own currencysymbols
                        // instead.
                        binding.amountdicount.text =
                            "- " + df.format(discountval) + " " + SelectedCurrency.read(
                                "currency",
                                "$"
                            )
                    } else {
                        binding.discountvalue.text =
                            "Flat Amount ( " + discountvalue.text + " )"
                        val subTotals = subTotalsGlobal
                        val discount: Double = (subTotals - discountvalue.text.toString()
                            .toDouble())
                        val df = DecimalFormat("#.##")
                        val symbols = DecimalFormatSymbols()
                        symbols.decimalSeparator = '.'
                        df.decimalFormatSymbols = symbols
                        val discountval = df.format(discount).toDouble()
                        afterdiscountamount = df.format(discountval).toDouble()
                        binding.amountdicount.text =
                            "- " + df.format(subTotals - discountval) + " " + SelectedCurrency.read(
                                "currency",
                                "$"
                            )
                    }

                    totalInvoiceAmount()
                    dialog.dismiss()
                }

                cancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            }

        }
    }

    // Applies the discount entered in the dialog, saves it and recomputes the tax
    // on the discounted amount.
    private fun applyDiscountFromDialog(
        dialog: Dialog,
        invoice: AddInvoice,
        discountvalue: EditText,
        data: ArrayList<Invoice>,
        view: View?
    ) {
        invoice.discountdoublevalues = discountvalue.text.toString().toDouble()
        invoice.discountValues = discountvalue.text.toString().toDouble()
        invoice.discountStatus = true

        if (invoice.discounttypetxt == "Percentage") {
            invoice.binding.discountvalue.text = "Percentage ( " + discountvalue.text + " %)"

            val subTotals = invoice.subTotalsGlobal
            val discount: Double =
                ((100 - discountvalue.text.toString().toDouble()) * subTotals) / 100
            val df = DecimalFormat("#.##")
            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = '.'
            df.decimalFormatSymbols = symbols
            val discountval = df.format(subTotals - discount).toDouble()
            invoice.afterdiscountamount = df.format(discount).toDouble()
            invoice.binding.amountdicount.text =
                "- " + df.format(discountval) + " " + data[0].currencysymbols
        } else {
            invoice.binding.discountvalue.text =
                "Flat Amount ( " + discountvalue.text + " )"
            val subTotals = invoice.subTotalsGlobal
            val discount: Double = (subTotals - discountvalue.text.toString().toDouble())
            val df = DecimalFormat("#.##")
            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = '.'
            df.decimalFormatSymbols = symbols
            val discountval = df.format(discount).toDouble()
            invoice.afterdiscountamount = df.format(discountval).toDouble()
            invoice.binding.amountdicount.text =
                "- " + df.format(subTotals - discountval) + " " + data[0].currencysymbols
        }

        // The discount is saved before the tax is recomputed from it. Each update opens and closes
        // the database around itself.
        invoice.databaseAccess!!.open()
        val mapsdiscount: MutableMap<String, String> = HashMap()
        mapsdiscount["invoiceno"] = invoiceNo!!
        // The saved discount is the display text, sign and currency symbol included, such as "- 20
        // $", not a number.
        mapsdiscount["discount"] = invoice.binding.amountdicount.text.toString()
        mapsdiscount["discounttype"] = "" + invoice.discounttypetxt!!
        mapsdiscount["discountvalue"] = "" + invoice.discountdoublevalues
        invoice.databaseAccess!!.updateInvoice("discount", mapsdiscount)
        invoice.databaseAccess!!.close()

        // This must come after the discount branch above, which sets afterdiscountamount. Reading
        // it earlier would tax the previous amount.
        val aftertaxamount = invoice.afterdiscountamount
        // The rate comes from the invoice row loaded when the discount section was set up, not
        // from a fresh read.
        invoice.taxValues = data[0].tax.toDouble()

        val subTotals = aftertaxamount
        // Tax is charged on the discounted amount, not on the subtotal. With 180 left and a 5 %
        // rate: discount = 95 * 180 / 100 = 171, so discountval = 9 and the row shows "+ 9".
        val discount: Double = ((100 - invoice.taxValues) * subTotals) / 100
        val df = DecimalFormat("#.##")
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = '.'
        df.decimalFormatSymbols = symbols
        val discountval = df.format(subTotals - discount).toDouble()
        invoice.binding.taxamount.text =
            "+ " + df.format(discountval) + " " + data[0].currencysymbols

        val maps1: MutableMap<String, String> = HashMap()
        maps1["invoiceno"] = invoiceNo!!
        // This is saved as display text such as "+ 9 $". In edit mode, allInvoicetax shows this
        // string back unchanged.
        maps1["taxvalue"] = "" + invoice.binding.taxamount.text
        invoice.databaseAccess!!.open()
        invoice.databaseAccess!!.updateInvoice("tax1", maps1)
        invoice.databaseAccess!!.close()

        invoice.totalInvoiceAmount()
        dialog.dismiss()
    }

    fun allInvoicetax() {
        if (type == "edit") {
            databaseAccess!!.open()
            val data: ArrayList<Invoice> = databaseAccess!!.getInvoice(invoiceNo!!)!!
            binding.txttype.text = data[0].taxtype + " " + data[0].tax + " " + "%"
            // taxvalue is shown exactly as stored, since it was saved already formatted.
            binding.taxamount.text = "" + data[0].taxvalue
            taxValues = data[0].tax.toDouble()
            databaseAccess!!.close()

            binding.taxinfo.setOnClickListener {
                val intent = Intent(this, ListTax::class.java)
                intent.putExtra("status", "selection")
                // 108 identifies this request when ListTax returns its result, and "selection" is
                // passed as its status extra.
                startActivityForResult(intent, 108)
            }
        } else {


            binding.taxinfo.setOnClickListener {
                val intent = Intent(this, ListTax::class.java)
                intent.putExtra("status", "selection")
                startActivityForResult(intent, 108)
            }
        }
    }

}
