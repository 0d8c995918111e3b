package com.valterix.invoicemaker

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.perefrences.SelectedCurrency

// This file shows part 7 of 11 of the AddInvoice activity. This part handles the shipping charge
// dialog and recalculates the invoice total. The other parts hold the rest of the class.
// Members used here but declared in other parts:
//   val binding: AddinvoiceBinding
@Suppress("DEPRECATION")
class AddInvoice : AppCompatActivity() {

    private var subTotalsGlobal = 0.0
    private var totalAmountGlobal:String="0.0"
    private var shipmentValues=0.0

    private var databaseAccess: DatabaseAccess? = null

    companion object{
       var invoiceNo:String? = null
    }
    private lateinit var type:String

    fun shippingCharges(){
        if (type.equals("edit")){
            databaseAccess!!.open()
            var  invoiceinfomodel = databaseAccess!!.getInvoice(AddInvoice.invoiceNo!!)!!
            databaseAccess!!.close()

            shipmentValues = invoiceinfomodel.get(0).shippingcharge.toString()
                .replace(" "+invoiceinfomodel.get(0).currencysymbols,"").toDouble()
            val shippingcharge = invoiceinfomodel.get(0).shippingcharge
            binding.shippingprice.setText(shippingcharge)

            binding.shipping.setOnClickListener {

                // The invoice is read again on each click, so the dialog opens with the charge
                // most recently saved.
                databaseAccess!!.open()
                var  invoiceinfomodel = databaseAccess!!.getInvoice(AddInvoice.invoiceNo!!)!!
                databaseAccess!!.close()
                val dialog = Dialog(this)
                dialog.setContentView(R.layout.dialogshipping)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(true)
                val add: AppCompatButton = dialog.findViewById(R.id.add)
                val cancel: AppCompatButton = dialog.findViewById(R.id.cancel)
                val shippingamount: EditText = dialog.findViewById(R.id.shippingamount)
                val shippingCharges = invoiceinfomodel.get(0).shippingcharge
                var shippingCharges_without_symobols = shippingCharges.toString().replace(" "+invoiceinfomodel.get(0).currencysymbols,"")
                Log.e("khhhhh",shippingCharges_without_symobols)
                shippingamount.setText(shippingCharges_without_symobols)

                add.setOnClickListener {

                    shipmentValues = shippingamount.text.toString().toDouble()
                    // This must be set before totalInvoiceAmount(), which reads the shipping
                    // amount back from this view rather than from shipmentValues.
                    binding.shippingprice.setText(shippingamount.text.toString()+" "+invoiceinfomodel.get(0).currencysymbols)
                    totalInvoiceAmount()

                    val shippingdetailmap: HashMap<String, String> = HashMap()
                    shippingdetailmap["invoiceno"] = AddInvoice.invoiceNo!!
                    // The value is saved with its currency symbol attached, the same form that the
                    // parsing code strips on the next read.
                    shippingdetailmap["shippingcharge"] = binding.shippingprice.text.toString()
                    databaseAccess!!.open()
                    databaseAccess!!.updateInvoice("shipping", shippingdetailmap)
                    databaseAccess!!.close()

                    // invoiceinfomodel was read when the dialog opened, so this puts back the
                    // charge from before this save.
                    var shippingCharges_without_symobols2 = invoiceinfomodel.get(0).shippingcharge.toString().replace(" "+invoiceinfomodel.get(0).currencysymbols,"")
                    Log.e("khhhwwwhh",shippingCharges_without_symobols2)
                    shippingamount.setText(shippingCharges_without_symobols2)

                    dialog.dismiss()

                }
                cancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            }

        }
        else{
            binding.shipping.setOnClickListener {

                val dialog = Dialog(this)
                dialog.setContentView(R.layout.dialogshipping)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(true)
                val add: AppCompatButton = dialog.findViewById(R.id.add)
                val cancel: AppCompatButton = dialog.findViewById(R.id.cancel)
                val shippingamount: EditText = dialog.findViewById(R.id.shippingamount)

                add.setOnClickListener {

                    shipmentValues = shippingamount.text.toString().toDouble()
                    // New invoices take their symbol from the currency preference, with "$" as the
                    // default. Edited invoices use the symbol stored on the invoice.
                    binding.shippingprice.setText(shippingamount.text.toString()+" "+SelectedCurrency.read("currency","$"))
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




    /**
     * Total = subtotal - discount + tax + shipping. For example, subtotal 100, discount "- 10 $",
     * tax "+ 5 $" and shipping "7 $" give 102.0.
     */
    fun totalInvoiceAmount() {

        if (type.equals("edit")){

            // The database stays open from this read until the total is written at the end.
            databaseAccess!!.open()
            var  invoiceinfomodel = databaseAccess!!.getInvoice(AddInvoice.invoiceNo!!)!!


            val replace =
                binding.amountdicount.text.toString().replace(" "+invoiceinfomodel.get(0).currencysymbols, "")
            // The discount label carries a "- " prefix, which is removed so that the amount parses
            // as a positive number.
            var discount_without_symobols = replace.replace("- ", "")
            Log.e("khan",discount_without_symobols)


            val discount = discount_without_symobols.toDouble()
            var replace1 =
                binding.taxamount.text.toString().replace(" "+invoiceinfomodel.get(0).currencysymbols, "")

            // The tax label carries a "+ " prefix, which is removed before parsing.
            var discount_without_symobols2 = replace1.replace("+ ", "")
            var discount_without_symobols3 = discount_without_symobols2.replace(" "+invoiceinfomodel.get(0).currencysymbols, "")

            val taxdiscount = discount_without_symobols3.toDouble()

            var shippingvaldiscount = binding.shippingprice.text.toString().replace(" "+invoiceinfomodel.get(0).currencysymbols, "")
            var discount_without_symobols4 = shippingvaldiscount.replace(" "+ invoiceinfomodel.get(0).currencysymbols,"")

            val shippingdiscount = discount_without_symobols4.toDouble()

            val totalpricewithoutsymbols=  subTotalsGlobal - discount + taxdiscount + shippingdiscount



            // The total is kept as Double.toString() text with no symbol, for example "102.0", and
            // is saved to the invoice in that form.
            totalAmountGlobal = totalpricewithoutsymbols.toString()

            binding.totalvalue.setText(""+totalpricewithoutsymbols .toString()+" "+invoiceinfomodel.get(0).currencysymbols)

            val totalpricemap: HashMap<String, String> = HashMap()
            totalpricemap["invoiceno"] = AddInvoice.invoiceNo!!
            totalpricemap["total"] = totalAmountGlobal
            databaseAccess!!.updateInvoice("amount", totalpricemap)
            databaseAccess!!.close()

        }
        else{


            val discount =
                binding.amountdicount.text.toString().replace(" "+SelectedCurrency.read("currency", "$"), "").replace("- ","").toDouble()
            val taxdiscount = binding.taxamount.text.toString().replace(" "+SelectedCurrency.read("currency", "$"), "").replace("+ ","").toDouble()
            val shippingdiscount = binding.shippingprice.text.toString().replace(" "+SelectedCurrency.read("currency", "$"),"").toDouble()
            totalAmountGlobal = ""+(subTotalsGlobal - discount + taxdiscount + shippingdiscount)
            binding.totalvalue.setText(""+(subTotalsGlobal - discount + taxdiscount + shippingdiscount) +" "+SelectedCurrency.read("currency","$"))

        }
    }

}
