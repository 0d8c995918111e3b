/*
 * Binds a list of invoices into RecyclerView rows, showing the invoice id over the client's name,
 * the creation date over the client's phone, and the currency code with the total.
 * onCreateViewHolder inflates the row layout once per holder, and MyListHolder keeps its three
 * text views. onBindViewHolder reads the client details from DatabaseAccess on every bind, so
 * scrolling opens and closes the database once per row.
 */
package com.valterix.invoicemaker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.model.Clients
import com.valterix.invoicemaker.model.Invoice

class InvoiceManagementAdapter(var list: ArrayList<Invoice>?, var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val view= LayoutInflater.from(context).inflate(R.layout.invoicemanagementadapter, viewGroup, false)
        return MyListHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        val view=holder as MyListHolder
        // The list must be non-null before RecyclerView binds or counts rows, since both this line
        // and getItemCount force-unwrap it.
        val item=list!![position]

        val db_con= DatabaseAccess.getInstance(context)!!
        db_con.open()
        // The lookup must return at least one client, because only its first entry is read below.
        val client_info=db_con.getSelectedClient(item.clientid)!!
        db_con.close()

        view.txt_inv_no.text="${item.invoiceid}\n${client_info[0].name}"
        view.txt_create_date.text="${item.createddate}\n${client_info[0].phone}"
        view.txt_item_total.text=item.currencycode+" "+item.total
    }

    override fun getItemCount(): Int { return list!!.size }

    class MyListHolder(itemView: View): RecyclerView.ViewHolder(itemView)
    {
        var txt_inv_no:TextView= itemView.findViewById(R.id.txt_inv_no)
        var txt_create_date:TextView= itemView.findViewById(R.id.txt_create_date)
        var txt_item_total:TextView= itemView.findViewById(R.id.txt_item_total)
    }
}
