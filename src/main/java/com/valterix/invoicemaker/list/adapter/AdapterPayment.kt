/*
 * Lists stored payment entries in a RecyclerView with a text search and per-row edit, delete and
 * pick actions. Searches filter the snapshot taken at construction against each payment's text.
 * The matches are copied back into paymentList, which is the caller's own list object, before
 * redrawing. Edits, refreshes and selections go to the hosting ListPayment screen only when it is
 * the adapter's context, while deletions go straight to DatabaseAccess.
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
import com.valterix.invoicemaker.list.ListPayment
import com.valterix.invoicemaker.model.Payment
import com.valterix.invoicemaker.perefrences.SelectedPayment

import java.util.Locale

/**
 * Only a status of "selection" makes row clicks report a position.
 */
class AdapterPayment(var paymentList: ArrayList<Payment>, var context: Context,var status:String) :
    RecyclerView.Adapter<AdapterPayment.Holder>(), Filterable {

    // Unfiltered copy that searches run against
    var paymentListfilter: ArrayList<Payment>? = ArrayList<Payment>(paymentList)

    override fun getFilter(): Filter {
        return exampleFilter
    }

    private val exampleFilter = object : Filter() {
        // A null or empty query returns everything. Otherwise a payment is kept when its
        // lowercased text contains the lowercased, edge-trimmed query, so "card" matches "Credit
        // Card".
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filteredList: ArrayList<Payment> = ArrayList<Payment>()

            if (charSequence == null || charSequence.isEmpty()) {
                filteredList.addAll(paymentListfilter!!)
            } else {
                val filterPattern = charSequence.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                for (it in paymentListfilter!!) {
                    if ((it.payment).lowercase(Locale.getDefault()).contains(filterPattern))
                        filteredList.add(it)
                }
            }

            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        override fun publishResults(
            charSequence: CharSequence?,
            filterResults: FilterResults
        ) {
            // Clears and refills paymentList in place, so the RecyclerView and the caller see the
            // same filtered contents.
            paymentList.clear()
            paymentList.addAll(filterResults.values as ArrayList<Payment>)
            notifyDataSetChanged()

        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): Holder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.adapterpayment, viewGroup, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {

        // SelectedPayment is initialised on every bind, before the row is set up.
        SelectedPayment.init(context)

        val payment = paymentList[position]

        holder.payment.text = payment.payment

        // Unlike items, editing is handed to the host by payment id rather than by opening a
        // screen here.
        holder.edit.setOnClickListener {

            if (context is ListPayment){
                (context as ListPayment).updatePayment(paymentList[position].id)
            }
        }

        holder.delete.setOnClickListener {

            // Opens, deletes and closes the database in that order; the row stays until the host's
            // refresh reloads the list.
            val instance = DatabaseAccess.getInstance(context)!!
            instance.open()
            instance.deletePayment(paymentList[position].id)
            instance.close()

            if (context is ListPayment){
                (context as ListPayment).refresh()
            }
        }


        holder.itemView.setOnClickListener {

            if (status.equals("selection")) {

                if (context is ListPayment) {
                    (context as ListPayment).payment(position)
                }

            }
        }

    }

    override fun getItemCount(): Int {
        return paymentList.size
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val payment = itemView.findViewById<TextView>(R.id.payment)!!
        val edit = itemView.findViewById<ImageView>(R.id.edit)!!
        val delete = itemView.findViewById<ImageView>(R.id.delete)!!
    }
}
