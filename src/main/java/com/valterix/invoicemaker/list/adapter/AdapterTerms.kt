/*
 * Lists Terms rows as text with edit and delete icons, and filters them by substring. Edits,
 * refreshes after delete and selection picks all go through the hosting ListTerm activity, but
 * only when the Context is one. The deletion itself is done here through DatabaseAccess. Filtering
 * starts from termsListfilter, a copy made at construction, and refills termsList in place, so the
 * caller's list holds only the matches.
 */
package com.valterix.invoicemaker.list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.list.ListTerm
import com.valterix.invoicemaker.model.Terms
import com.valterix.invoicemaker.perefrences.SelectedTerm

class AdapterTerms(var termsList: ArrayList<Terms>, var context: Context, var status: String) :
    RecyclerView.Adapter<AdapterTerms.Holder>(), Filterable {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): Holder {
        return Holder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.adapterterms, viewGroup, false)
        )
    }

    /**
     * Filter source fixed at construction. Rows added to termsList later are not part of it, since
     * each pass rebuilds from this copy.
     */
    var termsListfilter: ArrayList<Terms>? = ArrayList(termsList)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        SelectedTerm.init(context)
        val tax = termsList[position]
        holder.terms.text = tax.terms

        // Editing is delegated by id to the host, unlike the tax adapter, which launches its own
        // screen.
        holder.edit.setOnClickListener {
            if (context is ListTerm) {
                (context as ListTerm).updateTerm(termsList[position].id)
            }
        }
        // Closes the database before refreshing, so the host reloads on a released connection.
        holder.delete.setOnClickListener {
            val instance = DatabaseAccess.getInstance(context)!!
            instance.open()
            instance.deleteTerms(termsList[position].id)
            instance.close()
            if (context is ListTerm) {
                (context as ListTerm).refresh()
            }
        }


        holder.itemView.setOnClickListener {
            // Picks report the position inside the current termsList, which after filtering may
            // differ from the row's place in the full list.
            if (status == "selection") {
                if (context is ListTerm) {
                    (context as ListTerm).term(position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return termsList.size
    }

    class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val terms: TextView
        val edit: ImageView
        val delete: ImageView

        init {
            terms = v.findViewById(R.id.terms) as TextView
            edit = v.findViewById(R.id.edit) as ImageView
            delete = v.findViewById(R.id.delete) as ImageView
        }
    }


    override fun getFilter(): Filter {
        return exampleFilter
    }

    private val exampleFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredList: ArrayList<Terms> = ArrayList()
            // With no query every snapshot row comes back, undoing an earlier narrower filter.
            if (constraint == null || constraint.isEmpty()) {
                filteredList.addAll(termsListfilter!!)
            } else {
                // For example, " Net 30 " becomes "net 30" and matches terms text "Payment due net
                // 30 days".
                val filterPattern = constraint.toString().lowercase().trim { it <= ' ' }
                for (item in termsListfilter!!) {
                    if (item.terms.lowercase().contains(filterPattern)) {
                        filteredList.add(item)
                    }
                }
            }

            val results = FilterResults()
            results.values = filteredList
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Replaces the contents of the shared list before notifying, so getItemCount and binds
            // see the filtered rows.
            termsList.clear()
            termsList.addAll(results.values as ArrayList<Terms>)
            notifyDataSetChanged()
        }
    }


}
