/*
 * Binds invoice items to rows of the savingdesignitemlist layout, numbering them from 1,
 * alternating background colors, and adding the currency symbol to the price and total. The list,
 * context, symbol and color fields are read again on each bind, so changing them affects only rows
 * bound afterward.
 */
package com.valterix.invoicemaker.saving.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.item.model.InvocieItem

import java.util.ArrayList

/**
 * support12 must be a color resource id, since it is passed to getColor.
 */
class SavingDesignItemList(
    var list: ArrayList<InvocieItem>,
    var context: Context,
    var symbols: String,
    var support12: Int
) : RecyclerView.Adapter<SavingDesignItemList.Holder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): Holder {
        return Holder(LayoutInflater.from(viewGroup.context).inflate(R.layout.savingdesignitemlist, viewGroup, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = list[position]
        Log.e("Harlow", "" + position)
        // Even rows use the supplied color, odd rows stay white.
        if ((position + 1) % 2 == 0) {
            // For example, position 1 is row 2, so (1 + 1) % 2 == 0 and the row gets support12,
            // while position 0 stays white.
            holder.mainlayout.setBackgroundColor(context.resources.getColor(support12))
        } else {
            holder.mainlayout.setBackgroundColor(context.resources.getColor(R.color.white))
        }
        // Row numbers are one-based, so position 0 shows 1.
        holder.sno.text = "" + (position + 1)
        // The name and description appear on two lines of one text view.
        holder.namedescription.text = data.itemname + "\n" + data.itemdesc
        holder.quantity.text = data.itemquantity + " " + data.unitmeasure
        // The price is shown as stored text with no number formatting and the total as a Double;
        // the symbol follows each. For example, price 12.50 with symbol Rs shows "12.50 Rs".
        holder.peritemprice.text = data.itemprice + " " + symbols
        holder.totalamount.text = data.total.toString() + " " + symbols
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Looks up each view once when the holder is created, so binding only sets text and color.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var sno: TextView
        var namedescription: TextView
        var quantity: TextView
        var peritemprice: TextView
        var totalamount: TextView
        var mainlayout: LinearLayout

        init {
            sno = itemView.findViewById(R.id.sno)
            namedescription = itemView.findViewById(R.id.namedescription)
            quantity = itemView.findViewById(R.id.quantity)
            peritemprice = itemView.findViewById(R.id.peritemprice)
            totalamount = itemView.findViewById(R.id.totalamount)
            mainlayout = itemView.findViewById(R.id.mainlayout)
        }
    }
}
