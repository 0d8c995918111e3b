/*
 * Fills each invoice line-item row with quantity times unit price, the discount, the tax and the
 * line total, each followed by a currency symbol. The type passed in picks where that symbol comes
 * from: "edit" reads the stored invoice through DatabaseAccess, and any other value reads
 * SelectedCurrency. Both branches compute the same way: discount first, then tax on the discounted
 * amount, then the total, each rounded to two places with a '.' separator. Taps on a row or on its
 * remove icon go to a hosting AddInvoice by position, and in "edit" mode the item is first deleted
 * from the database.
 */
package com.valterix.invoicemaker.item.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valterix.invoicemaker.AddInvoice
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.item.model.InvocieItem
import com.valterix.invoicemaker.model.Invoice
import com.valterix.invoicemaker.perefrences.SelectedCurrency

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList

/**
 * type is only compared with "edit". The list is read by position on each bind and is never
 * changed here.
 */
class AdapterInvoiceItem(var invoiceitemlist: ArrayList<InvocieItem>, var context: Context, var type:String) :
    RecyclerView.Adapter<AdapterInvoiceItem.Holder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): Holder {
        return Holder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.adapterinvoiceitem, viewGroup, false)
        )
    }

    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: Holder, @SuppressLint("RecyclerView") position: Int) {
        if (type == "edit") {
            // Each bind in edit mode opens the database, loads the invoice for item 0's invoiceno
            // and closes it again. The !! throws if no list comes back, and invoicelist[0] below
            // must exist, so every row shows the currency of item 0's invoice.
            val databaseeaccess = DatabaseAccess.getInstance(context)!!
            databaseeaccess.open()
            val invoicelist = databaseeaccess.getInvoice(invoiceitemlist[0].invoiceno)!!
            databaseeaccess.close()

            holder.itemname.text = invoiceitemlist[position].itemname
            // Built from the raw strings as entered, so quantity and price appear unformatted,
            // e.g. "3 kg * 10 $".
            holder.itemqualityprice.text = invoiceitemlist[position].itemquantity + " " + invoiceitemlist[position].unitmeasure + " * " + invoiceitemlist[position].itemprice + " " +invoicelist[0].currencysymbols
            // price after the discount; tax is charged on this amount
            var discountedprice:Double = 0.0
            // rounded amount taken off the item total
            var discountamount:Double
            if (invoiceitemlist[position].discounttype == "Percentage") {
                holder.discount.text = "Discount (" + invoiceitemlist[position].discount + "%)"
                val price = invoiceitemlist[position].itemprice.toDouble() * invoiceitemlist[position].itemquantity.toDouble()
                val x = 100.0
                // discountedprice becomes price * (100 - discount) / 100. With price 10, quantity
                // 3 and discount 10, price is 30, y is 2700 and discountedprice is 27.
                val y = (100.0 - invoiceitemlist[position].discount.toDouble()) * price
                discountedprice = y/x
                // final is the amount taken off, 30 - 27 = 3 in that example.
                val final = price - discountedprice
                val decimalFormat = DecimalFormat("#.##")
                val decimalFormatSymbols = DecimalFormatSymbols()
                decimalFormatSymbols.decimalSeparator = '.'
                decimalFormat.decimalFormatSymbols = decimalFormatSymbols
                discountamount = decimalFormat.format(final).toDouble()
                // The label shows the parsed Double, so 3 appears as "3.0". The flat branch shows
                // the formatted string instead.
                holder.dicountamount.text = "- " + decimalFormat.format(final).toDouble() + " " + invoicelist[0].currencysymbols

            } else {
                holder.discount.text = "Flat Amount"
                val price = invoiceitemlist[position].itemprice.toDouble()
                val discountitem = invoiceitemlist[position].itemquantity.toDouble()
                val discount = invoiceitemlist[position].discount.toDouble()
                val decimalFormat = DecimalFormat("#.##")
                val decimalFormatSymbols = DecimalFormatSymbols()
                decimalFormatSymbols.decimalSeparator = '.'
                decimalFormat.decimalFormatSymbols = decimalFormatSymbols
                // Rounded before use, so a discount of 4.567 becomes 4.57 in both the label and
                // the totals.
                discountamount = decimalFormat.format(discount).toDouble()
                holder.dicountamount.text = "- " + decimalFormat.format(discountamount) + " " + invoicelist[0].currencysymbols
                // The flat discount comes off the whole line, not off each unit: price 10,
                // quantity 3 and discount 4.57 give 25.43, the base for the tax step.
                discountedprice = price * discountitem - discountamount
            }

            holder.tax.text = "Tax (" + invoiceitemlist[position].taxrate + "%)"
            val x = 100.0
            // This works out to discountedprice * taxrate / 100, so tax is charged on the price
            // after the discount. Example: 27 at 5% gives 1.35.
            val y = (100.0 - invoiceitemlist[position].taxrate.toDouble()) * discountedprice
            val txamount = discountedprice - (y/x)
            val decimalFormat = DecimalFormat("#.##")
            val decimalFormatSymbols = DecimalFormatSymbols()
            decimalFormatSymbols.decimalSeparator = '.'
            decimalFormat.decimalFormatSymbols = decimalFormatSymbols
            // Tax is rounded to two places before it enters the total, so the total adds parts
            // that are already rounded.
            val tax = decimalFormat.format(txamount).toDouble()
            holder.taxamount.text = tax.toString() + " " + invoicelist[0].currencysymbols

            // The gross price is worked out again instead of reusing discountedprice, and the
            // rounded discountamount is taken off it: 30 - 3 + 1.35 = 28.35 in the percentage
            // example.
            val total = ((invoiceitemlist[position].itemprice.toDouble() * invoiceitemlist[position].itemquantity.toDouble()) - discountamount) + tax
            val decimalFormat1 = DecimalFormat("#.##")
            val decimalFormatSymbols1 = DecimalFormatSymbols()
            decimalFormatSymbols1.decimalSeparator = '.'
            decimalFormat1.decimalFormatSymbols = decimalFormatSymbols1
            holder.itemtotal.text = decimalFormat1.format(total).toDouble().toString() + " " + invoicelist[0].currencysymbols
            // A row tap passes this bind's position to AddInvoice.updateItem; other hosts ignore
            // it.
            holder.itemView.setOnClickListener {
                if(context is AddInvoice){
                    (context as AddInvoice).updateItem(position)
                }
            }

            // The stored item is deleted by id, with DatabaseAccess opened and closed around the
            // delete, before AddInvoice is told. The delete runs even when the context is not an
            // AddInvoice.
            holder.remove.setOnClickListener {
                val databaseeaccess = DatabaseAccess.getInstance(context)!!
                databaseeaccess.open()
                databaseeaccess.deleteInvoiceSingleItem(invoiceitemlist[position].id)
                databaseeaccess.close()
                if(context is AddInvoice){
                    (context as AddInvoice).updateItems(position)
                }
            }
        }else{
            // init is called on every bind before the reads below. In this branch the currency
            // text comes from SelectedCurrency, not from the database.
            SelectedCurrency.init(context)
            holder.itemname.text = invoiceitemlist[position].itemname
            holder.itemqualityprice.text = invoiceitemlist[position].itemquantity + " " + invoiceitemlist[position].unitmeasure + " * " + invoiceitemlist[position].itemprice + " " + SelectedCurrency.read("currency","$")
            // price after the discount; tax is charged on this amount
            var discountedprice:Double = 0.0
            // rounded amount taken off the item total
            var discountamount:Double
            // Same arithmetic as the edit branch; only the currency source differs, so a formula
            // change has to be made in both places.
            if (invoiceitemlist[position].discounttype == "Percentage") {
                holder.discount.text = "Discount (" + invoiceitemlist[position].discount + "%)"
                val price = invoiceitemlist[position].itemprice.toDouble() * invoiceitemlist[position].itemquantity.toDouble()
                val x = 100.0
                val y = (100.0 - invoiceitemlist[position].discount.toDouble()) * price
                discountedprice = y/x
                val final = price - discountedprice
                val decimalFormat = DecimalFormat("#.##")
                val decimalFormatSymbols = DecimalFormatSymbols()
                decimalFormatSymbols.decimalSeparator = '.'
                decimalFormat.decimalFormatSymbols = decimalFormatSymbols
                discountamount = decimalFormat.format(final).toDouble()
                holder.dicountamount.text = "- " + decimalFormat.format(final).toDouble() + " " + SelectedCurrency.read("currency","$")

            } else {
                holder.discount.text = "Flat Amount"
                val price = invoiceitemlist[position].itemprice.toDouble()
                val discountitem = invoiceitemlist[position].itemquantity.toDouble()
                val discount = invoiceitemlist[position].discount.toDouble()
                val decimalFormat = DecimalFormat("#.##")
                val decimalFormatSymbols = DecimalFormatSymbols()
                decimalFormatSymbols.decimalSeparator = '.'
                decimalFormat.decimalFormatSymbols = decimalFormatSymbols
                discountamount = decimalFormat.format(discount).toDouble()
                holder.dicountamount.text = "- " + decimalFormat.format(discountamount) + " " + SelectedCurrency.read("currency","$")
                discountedprice = price * discountitem - discountamount
            }

            holder.tax.text = "Tax (" + invoiceitemlist[position].taxrate + "%)"
            // As in edit mode, txamount equals discountedprice * taxrate / 100. The flat example
            // of 25.43 at 10% gives 2.543, rounded to 2.54 below.
            val x = 100.0
            val y = (100.0 - invoiceitemlist[position].taxrate.toDouble()) * discountedprice
            val txamount = discountedprice - (y/x)
            val decimalFormat = DecimalFormat("#.##")
            val decimalFormatSymbols = DecimalFormatSymbols()
            decimalFormatSymbols.decimalSeparator = '.'
            decimalFormat.decimalFormatSymbols = decimalFormatSymbols
            val tax = decimalFormat.format(txamount).toDouble()
            holder.taxamount.text = tax.toString() + " " + SelectedCurrency.read("currency","$")

            // For the flat example: 30 - 4.57 + 2.54 = 32.97.
            val total = ((invoiceitemlist[position].itemprice.toDouble() * invoiceitemlist[position].itemquantity.toDouble()) - discountamount) + tax
            val decimalFormat1 = DecimalFormat("#.##")
            val decimalFormatSymbols1 = DecimalFormatSymbols()
            decimalFormatSymbols1.decimalSeparator = '.'
            decimalFormat1.decimalFormatSymbols = decimalFormatSymbols1
            holder.itemtotal.text = decimalFormat1.format(total).toDouble().toString() + " " + SelectedCurrency.read("currency","$")

            holder.itemView.setOnClickListener {
                if(context is AddInvoice){
                    (context as AddInvoice).updateItem(position)
                }
            }
            // A new invoice has nothing stored yet, so only the list changes.
            holder.remove.setOnClickListener {
                if(context is AddInvoice){
                    (context as AddInvoice).updateItems(position)
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return invoiceitemlist.size
    }


    /**
     * Each view is looked up once per holder with !!, so a layout missing any of these ids throws
     * when the holder is created.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemname = itemView.findViewById<TextView>(R.id.itemname)!!
        val itemqualityprice = itemView.findViewById<TextView>(R.id.itemqualityprice)!!
        val discount = itemView.findViewById<TextView>(R.id.discount)!!
        val dicountamount = itemView.findViewById<TextView>(R.id.dicountamount)!!
        val tax = itemView.findViewById<TextView>(R.id.tax)!!
        val taxamount = itemView.findViewById<TextView>(R.id.taxamount)!!
        val itemtotal = itemView.findViewById<TextView>(R.id.itemtotal)!!
        val remove = itemView.findViewById<ImageView>(R.id.remove)!!

    }
}
