/*
 * Lists stored items in a RecyclerView with a name search and per-row edit, delete and pick
 * actions. A search filters the snapshot taken at construction and copies the matches back into
 * itemtList, which is the caller's own list object, before redrawing. Row buttons pass work to
 * AddItem, DatabaseAccess or the hosting ListItem screen. The ListItem screen only receives
 * refresh and selection calls when it is the adapter's context.
 */
package com.valterix.invoicemaker.list.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.add.AddItem
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.list.ListItem
import com.valterix.invoicemaker.model.Item
import com.valterix.invoicemaker.perefrences.SelectedCurrency

import java.util.Locale

/**
 * status sets row-click behaviour: only the value "selection" makes a row click report its
 * position.
 */
class AdapterItem(
    var itemtList: ArrayList<Item>,
    var context: Context, var status: String
) :
    RecyclerView.Adapter<AdapterItem.Holder>(), Filterable {

// Unfiltered copy that searches run against
var itemtListfilter: ArrayList<Item>? = ArrayList<Item>(itemtList)

    override fun getFilter(): Filter {
        return exampleFilter
    }

    private val exampleFilter = object : Filter() {
        // A null or empty query returns the whole snapshot. Otherwise the query is lowercased and
        // trimmed of edge spaces and control characters, and it must occur in the lowercased name,
        // so " Pen " matches "Ballpoint pen". A query of only spaces trims to "", which every name
        // contains.
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filteredList: ArrayList<Item> = ArrayList<Item>()

            if (charSequence == null || charSequence.isEmpty()) {
                filteredList.addAll(itemtListfilter!!)
            } else {
                val filterPattern = charSequence.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                for (it in itemtListfilter!!) {
                    if ((it.name).lowercase(Locale.getDefault()).contains(filterPattern))
                        filteredList.add(it)
                }
            }

            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        // Replaces itemtList's contents in place, so items added to it after construction are not
        // in the snapshot and vanish after any filter.
        override fun publishResults(
            charSequence: CharSequence?,
            filterResults: FilterResults
        ) {
            itemtList.clear()
            itemtList.addAll(filterResults.values as ArrayList<Item>)
            notifyDataSetChanged()

        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): Holder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.adapteritem, viewGroup, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = itemtList[position]

        holder.name.text = item.name
        SelectedCurrency.init(context)
        // init runs before read on every bind; with read returning "€" and a price of 12.5, the
        // text reads "€ 12.5".
        holder.price.text = "${SelectedCurrency.read("currency", "$")} ${item.price}"
        holder.unit.text = "Unit : ${(item.unit).toString()}"

        // Any quantity whose toInt() is zero or below shows as Out of Stock in red.
        if (item.quantity.toInt() <= 0) {
            holder.stock.text = "Out of Stock"
            holder.stock.setTextColor(context.resources.getColor(R.color.red))
        } else {
            holder.stock.text = "In Stock : ${item.quantity}"
            holder.stock.setTextColor(context.resources.getColor(R.color.black))

        }

        // Opens AddItem in "update" mode for this row's id.
        holder.edit.setOnClickListener {
            val intent = Intent(context, AddItem::class.java)
            intent.putExtra("status", "update")
            intent.putExtra("item_id", itemtList[position].id)
            context.startActivity(intent)
        }

        // The row is deleted from the database only; the shown list changes when the ListItem
        // host's refresh runs.
        holder.delete.setOnClickListener {
            val instance = DatabaseAccess.getInstance(context)!!
            instance.open()
            instance.deleteItem(itemtList[position].id)
            instance.close()

            if (context is ListItem){
                (context as ListItem).refresh()
            }
        }



        holder.itemView.setOnClickListener {

            // position is the row's index in itemtList as currently filtered.
            if (status.equals("selection")) {

                if (context is ListItem) {
                    (context as ListItem).itemClickListener(position)
                }

            }
        }

    }

    override fun getItemCount(): Int {
        return itemtList.size
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each !! throws if the inflated layout lacks that id.
         */
        val name = itemView.findViewById<TextView>(R.id.name)!!
        val stock = itemView.findViewById<TextView>(R.id.stock)!!
        val price = itemView.findViewById<TextView>(R.id.price)!!
        val unit = itemView.findViewById<TextView>(R.id.unit)!!
        val edit = itemView.findViewById<ImageView>(R.id.edit)!!
        val delete = itemView.findViewById<ImageView>(R.id.delete)!!
    }
}
