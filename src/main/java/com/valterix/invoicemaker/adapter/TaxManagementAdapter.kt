/*
 * Binds ItemTax records into RecyclerView rows using only data stored on each record, with the
 * same three-line layout as the shipping list but inflated from its own layout. Each row shows the
 * serial over the customer name, the date over the phone, and the format with the amount.
 * MyListHolder keeps the text views found when the row is created.
 */
package com.valterix.invoicemaker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.model.ItemTax

class TaxManagementAdapter(var list: ArrayList<ItemTax>?, var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val view= LayoutInflater.from(context).inflate(R.layout.taxmanagementadapter, viewGroup, false)
        return MyListHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        val view=holder as MyListHolder
        // The list must be non-null here and in getItemCount, or binding throws.
        val item=list!![position]

        view.txt_inv_no.text="${item.invserial}\n${item.cname}"
        view.txt_create_date.text="${item.date}\n${item.cphone}"
        // Format comes first, then one space, then the amount.
        view.txt_item_total.text=item.format+" "+item.amount
    }

    override fun getItemCount(): Int { return list!!.size }

    class MyListHolder(itemView: View): RecyclerView.ViewHolder(itemView)
    {
        var txt_inv_no:TextView= itemView.findViewById(R.id.txt_inv_no)
        var txt_create_date:TextView= itemView.findViewById(R.id.txt_create_date)
        var txt_item_total:TextView= itemView.findViewById(R.id.txt_item_total)
    }
}
