/*
 * Binds invoices to list rows, showing the invoice id, a client name looked up in the database,
 * the creation date, the total with its currency symbol and a coloured status badge. Tapping a row
 * opens the Saving screen with the invoice id under the extra "invoiceno". Tapping the badge opens
 * a dialog that writes "Paid" or "Unpaid" back to the database and, when the context is Main, asks
 * it to reload with "All". The shared DatabaseAccess instance is opened and closed around each
 * single call, both while binding and in the dialog handlers.
 */
package com.valterix.invoicemaker.adapter

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.valterix.invoicemaker.Main
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.model.Invoice
import com.valterix.invoicemaker.saving.Saving

import java.util.ArrayList

class AdapterInvoices(var list: ArrayList<Invoice>, var context: Context) : RecyclerView.Adapter<AdapterInvoices.Holder>() {


    /**
     * The row is inflated without attaching it to the parent, because RecyclerView attaches rows
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapterinvoice, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, @SuppressLint("RecyclerView") position: Int) {

        var invoice = list[position]!!
        holder.txt_inv_no.setText(invoice.invoiceid)



        // This lookup runs on every bind, so each row scrolled into view costs one open, query and
        // close of the database.
        var dbAccess= DatabaseAccess.getInstance(context)!!
        dbAccess.open()
        val clients = dbAccess.getSelectedClient(invoice.clientid)!!
        dbAccess.close()

        // Only the first matching client is used, and an empty result shows "Unknown Client".
        if(clients.size > 0){
            val client = clients[0]
            holder.txt_client_name.setText(client.name)
        }
        else{
            holder.txt_client_name.setText("Unknown Client")
        }

        holder.txt_create_date.setText(invoice.createddate)

        // The amount comes first and the symbol follows after a space, so a total of 120 with
        // symbol € reads "120 €".
        val total = "${invoice.total} ${invoice.currencysymbols}"

        holder.txt_total_amount.setText("$total")

        // The status match is exact and case-sensitive, and no branch runs for any value other
        // than these three.
        if(invoice.status == "Paid"){
            holder.txt_paid_unpaid.setTextColor(context.resources.getColor(R.color.white))
            holder.txt_paid_unpaid.setBackgroundColor(context.resources.getColor(R.color.green))
            holder.txt_paid_unpaid.setText("Paid")
            holder.txt_status.setText("----------")
        }
        else if(invoice.status == "Unpaid"){
            holder.txt_paid_unpaid.setTextColor(context.resources.getColor(R.color.white))
            holder.txt_paid_unpaid.setBackgroundColor(context.resources.getColor(R.color.purple_200))
            holder.txt_paid_unpaid.setText("Unpaid")
            // The due terms are shown as a day count, so dueterms 15 gives "Overdue :15 Days".
            holder.txt_status.setText("Overdue :${invoice.dueterms} Days")
        }
        else if(invoice.status == "Overdue"){
            holder.txt_paid_unpaid.setTextColor(context.resources.getColor(R.color.white))
            holder.txt_paid_unpaid.setBackgroundColor(context.resources.getColor(R.color.red))
            holder.txt_paid_unpaid.setText("Overdue")
            holder.txt_status.setText("Overdue")
        }




        // The listener reads list[position] when the row is clicked, using the position captured
        // at bind time.
        holder.itemView.setOnClickListener {
            val intent=Intent(context,Saving::class.java)
            intent.putExtra("invoiceno",list[position].invoiceid)
            context.startActivity(intent)
        }

        // The badge click passes the id of the invoice bound to this row.
        holder.txt_paid_unpaid.setOnClickListener {
            DialogStatus(context,invoice.invoiceid)
        }
    }



    /**
     * Builds a new dialog on each call and keeps no reference to it. Closing, choosing a status or
     * cancelling dismisses it.
     */
    fun DialogStatus(context: Context,invoiceid: String){

        var dialog : Dialog
        dialog = Dialog(context!!)
        dialog.setContentView(R.layout.dialogpaidunpaid)
        val window: Window? = dialog.getWindow()
        // A transparent window background leaves only the layout's own drawing visible around the
        // dialog content.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)

        // These casts throw if the layout's paid or unpaid views are not AppCompatButton.
        val paid = dialog.findViewById(R.id.paid) as AppCompatButton
        val unpaid = dialog.findViewById(R.id.unpaid) as AppCompatButton
        val close = dialog.findViewById<ImageView>(R.id.close)

        close.setOnClickListener {
            dialog.dismiss()
        }

        // Both status handlers follow the same order: open, update, close, refresh, dismiss. Only
        // a Main host is told to reload. Under any other host, the list shows the new status only
        // after it is rebound.
        paid.setOnClickListener {
            var dbAccess= DatabaseAccess.getInstance(context)!!
            dbAccess.open()
            dbAccess.updateInvoiceStatus(invoiceid,"Paid")
            dbAccess.close()
            if(context is Main){
                context.refreshInvoice("All")
            }
            dialog.dismiss()
        }
        unpaid.setOnClickListener {
            var dbAccess= DatabaseAccess.getInstance(context)!!
            dbAccess.open()
            dbAccess.updateInvoiceStatus(invoiceid,"Unpaid")
            dbAccess.close()
            if(context is Main){
                context.refreshInvoice("All")
            }
            dialog.dismiss()
        }

        dialog.show()

    }



    override fun getItemCount(): Int {
        return list.size
    }


    /**
     * Declared as an inner class, so each holder keeps a reference to the adapter. Its views are
     * looked up once per holder, not on every bind.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var txt_inv_no: TextView = itemView.findViewById(R.id.txt_inv_no)
        var txt_client_name: TextView = itemView.findViewById(R.id.txt_client_name)
        var txt_create_date: TextView = itemView.findViewById(R.id.txt_create_date)
        /**
         * The amount text view has the layout id txt_total_money.
         */
        var txt_total_amount: TextView = itemView.findViewById(R.id.txt_total_money)
        var txt_status: TextView = itemView.findViewById(R.id.txt_status)
        var txt_paid_unpaid: TextView = itemView.findViewById(R.id.txt_paid_unpaid)



    }
}
