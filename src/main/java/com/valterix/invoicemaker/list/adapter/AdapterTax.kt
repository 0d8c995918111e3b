/*
 * Shows Tax rows with their name and percentage, and lets the user edit, delete or, in selection
 * mode, pick a row, or filter the rows by name. Editing starts AddTax in update mode with the
 * row's id. Deleting goes through DatabaseAccess and then asks a hosting ListTax to refresh.
 * Picking passes the row's position to ListTax.tax. Filtering reads from taxListfilter, a copy
 * taken when the adapter is built, and writes the matches back in place into taxList, the list the
 * caller passed in.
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
import com.valterix.invoicemaker.add.AddTax
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.list.ListTax
import com.valterix.invoicemaker.model.Tax
import com.valterix.invoicemaker.perefrences.SelectedTax

class AdapterTax(var taxList: ArrayList<Tax>, var context: Context, var status: String) :
    RecyclerView.Adapter<AdapterTax.Holder>(), Filterable {
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): Holder {
        return Holder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.adaptertax, viewGroup, false)
        )
    }

    /**
     * Snapshot of taxList taken at construction. Every filter pass starts from it, so clearing
     * taxList in publishResults does not lose rows that a wider query should bring back.
     */
    var taxListfilter: ArrayList<Tax>? = ArrayList(taxList)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        SelectedTax.init(context)
        val tax = taxList[position]
        holder.name.text = tax.name
        // Shown with a percent suffix, e.g. 5.0 is displayed as "5.0 %".
        holder.tax.text = tax.tax.toString() + " %"

        // The extras "status" = "update" and "tax_id" tell AddTax which existing row to edit.
        holder.edit.setOnClickListener {
            val i = Intent(context, AddTax::class.java)
            i.putExtra("status", "update")
            i.putExtra("tax_id", taxList[position].id)
            context.startActivity(i)
        }
        // Follows the same order as the other adapters: open, delete by id, close, then refresh,
        // and only when the host is a ListTax.
        holder.delete.setOnClickListener {
            val instance = DatabaseAccess.getInstance(context)!!
            instance.open()
            instance.deleteTax(taxList[position].id)
            instance.close()
            if (context is ListTax) {
                (context as ListTax).refresh()
            }
        }


        // Passes the adapter position, not the id, so the host must index the current, possibly
        // filtered, taxList.
        holder.itemView.setOnClickListener {
            if (status == "selection") {
                if (context is ListTax) {
                    (context as ListTax).tax(position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return taxList.size
    }

    class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val name: TextView
        val tax: TextView
        val edit: ImageView
        val delete: ImageView

        init {
            name = v.findViewById(R.id.name) as TextView
            tax = v.findViewById(R.id.tax) as TextView
            edit = v.findViewById(R.id.edit) as ImageView
            delete = v.findViewById(R.id.delete) as ImageView
        }
    }


    override fun getFilter(): Filter {
        return exampleFilter
    }

    private val exampleFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredList: ArrayList<Tax> = ArrayList()
            // A null or empty query restores every row of the snapshot.
            if (constraint == null || constraint.isEmpty()) {
                filteredList.addAll(taxListfilter!!)
            } else {
                // Lower-cases the query and strips leading and trailing characters up to space.
                // For example, "  Vat " becomes "vat", which matches a tax named "VAT 5%". Only
                // the name is searched, never the rate.
                val filterPattern = constraint.toString().lowercase().trim { it <= ' ' }
                for (item in taxListfilter!!) {
                    if (item.name.lowercase().contains(filterPattern)) {
                        filteredList.add(item)
                    }
                }
            }
            val results = FilterResults()
            results.values = filteredList
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Clears and refills the caller's own list object instead of swapping references, then
            // redraws all rows.
            taxList.clear()
            taxList.addAll(results.values as ArrayList<Tax>)
            notifyDataSetChanged()
        }
    }


}
