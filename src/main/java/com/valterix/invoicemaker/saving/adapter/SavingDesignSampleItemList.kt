/*
 * Binds invoice items like SavingDesignItemList but with the savingdesignsampleitemlist layout and
 * no background coloring, so every row keeps whatever background the layout defines. It numbers
 * rows from 1, joins quantity with unit measure, and adds the symbol to price and total.
 */
package com.valterix.invoicemaker.saving.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.item.model.InvocieItem

import java.util.ArrayList

class SavingDesignSampleItemList(
    var list: ArrayList<InvocieItem>,
    var context: Context,
    var symbols: String
) : RecyclerView.Adapter<SavingDesignSampleItemList.Holder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): Holder {
        return Holder(LayoutInflater.from(viewGroup.context).inflate(R.layout.savingdesignsampleitemlist, viewGroup, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = list[position]
        // Numbering starts at 1, so position 4 shows 5.
        holder.sno.text = "" + (position + 1)
        holder.namedescription.text = data.itemname + "\n" + data.itemdesc
        // Quantity and unit are joined with one space, so 3 with pcs gives "3 pcs".
        holder.quantity.text = data.itemquantity + " " + data.unitmeasure
        // The price is stored text and the total a Double, each followed by the symbol. For
        // example, total 40.0 with symbol Rs shows "40.0 Rs".
        holder.peritemprice.text = data.itemprice + " " + symbols
        holder.totalamount.text = data.total.toString() + " " + symbols
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Caches the five text views once per inflated row, so they are reused across binds.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var sno: TextView
        var namedescription: TextView
        var quantity: TextView
        var peritemprice: TextView
        var totalamount: TextView

        init {
            sno = itemView.findViewById(R.id.sno)
            namedescription = itemView.findViewById(R.id.namedescription)
            quantity = itemView.findViewById(R.id.quantity)
            peritemprice = itemView.findViewById(R.id.peritemprice)
            totalamount = itemView.findViewById(R.id.totalamount)
        }
    }
}
