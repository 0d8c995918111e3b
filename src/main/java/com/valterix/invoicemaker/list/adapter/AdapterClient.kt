/*
 * Lists clients in a RecyclerView and lets the user filter them by name, edit them, delete them or
 * mark one as selected. Binding follows the same pattern as AdapterBusiness: edit starts AddClient
 * with status "update", and the check icon stores the client id via SelectedClient under
 * "clients". Delete removes the record through DatabaseAccess, and both check and delete then
 * refresh a hosting ListClient. Filtering reads from a snapshot copy taken when the adapter is
 * built and writes its matches back into clientList in place.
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
import com.valterix.invoicemaker.add.AddClient
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.list.ListClient
import com.valterix.invoicemaker.model.Clients
import com.valterix.invoicemaker.perefrences.SelectedClient

/**
 * clientList is both the displayed data and the list that publishResults overwrites. Because it is
 * the caller's own ArrayList object, the caller also sees the filtered contents.
 */
class AdapterClient(var clientList: ArrayList<Clients>, var context: Context): RecyclerView.Adapter<AdapterClient.Holder>(), Filterable {

    class Holder(itemView: View): RecyclerView.ViewHolder(itemView){

        var check = itemView.findViewById(R.id.check) as ImageView
        val name = itemView.findViewById(R.id.name) as TextView
        val email = itemView.findViewById(R.id.email) as TextView
        val phone = itemView.findViewById(R.id.phone) as TextView
        val edit = itemView.findViewById(R.id.edit) as ImageView
        val delete = itemView.findViewById(R.id.delete) as ImageView

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {

        val v = LayoutInflater.from(parent.context).inflate(R.layout.adapterclient , parent, false)

        return Holder(v)

    }

    override fun onBindViewHolder(holder: Holder, position: Int) {

        // Runs on each bind so the read below and the write in the check listener find
        // SelectedClient initialised.
        SelectedClient.init(context)

        val client = clientList.get(position)

        holder.name.text = client.name
        holder.email.text = client.email
        holder.phone.text = client.phone

        holder.edit.setOnClickListener {

            val intent = Intent(context, AddClient::class.java)
            intent.putExtra("status", "update")
            intent.putExtra("client_id", clientList.get(position).id)

            context.startActivity(intent)

        }

        // Exactly the rows whose id equals the value stored under "clients" show ic_check; all the
        // others show ic_uncheck.
        if (SelectedClient.read("clients", "1") == clientList.get(position).id){

            holder.check.setImageResource(R.drawable.ic_check)

        } else{

            holder.check.setImageResource(R.drawable.ic_uncheck)

        }

        holder.check.setOnClickListener {

            SelectedClient.write("clients", clientList.get(position).id)

            if (context is ListClient){

                (context as ListClient).refresh()

            }


        }

        holder.delete.setOnClickListener {

            // Opens, deletes and closes in that order on the shared DatabaseAccess instance; the
            // !! throws if getInstance returns null.
            val dbaccess = DatabaseAccess.getInstance(context)!!

            dbaccess.open()

            // Only the database record is removed here, and clientList is not changed, so what the
            // list shows afterwards depends on the refresh below.
            dbaccess.deleteClient(clientList.get(position).id)

            dbaccess.close()

            if (context is ListClient){

                (context as ListClient).refresh()

            }

        }


    }

    /**
     * Reflects the current, possibly filtered, contents of clientList rather than the snapshot.
     */
    override fun getItemCount(): Int {
        return clientList.size
    }

    // Unfiltered copy of the clients, used as the source when filtering
    var clientListfilter: ArrayList<Clients>? = ArrayList(clientList)

    /**
     * Returns the same Filter object every time; callers run it through filter(constraint).
     */
    override fun getFilter(): Filter {
        return exampleFilter
    }

    /**
     * Android's Filter calls performFiltering on a worker thread and publishResults on the main
     * thread, so only publishResults touches the adapter and its list.
     */
    private val exampleFilter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults? {
            val filteredList = ArrayList<Clients>()
            // A null or empty constraint passes the whole snapshot through, which restores the
            // list as it was at construction.
            if (constraint.isNullOrEmpty()) {
                filteredList.addAll(clientListfilter!!)
            } else {
                // Lower-cases the constraint and strips leading and trailing characters up to and
                // including space. For example, "  Ann " becomes "ann", which matches a client
                // named "Joanne" because the test is a substring check, not a prefix check.
                val filterPattern = constraint.toString().lowercase().trim { it <= ' ' }
                for (item in clientListfilter!!) {
                    if (item.name .lowercase().contains(filterPattern)) {
                        filteredList.add(item)
                    }
                }
            }
            val results = FilterResults()
            results.values = filteredList
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Clearing and refilling, rather than reassigning, keeps the same list object the
            // caller holds; notifyDataSetChanged then redraws every row.
            clientList.clear()
            clientList.addAll(results.values as ArrayList<Clients>)
            notifyDataSetChanged()
        }
    }
}
