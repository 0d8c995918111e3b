/*
 * Shows each attachment's name in a list row and passes taps on the row's delete icon, with the
 * row position, to a hosting AddInvoice through refreshAttachment. The adapter itself never
 * changes invoiceattachmentlist.
 */
package com.valterix.invoicemaker.item.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valterix.invoicemaker.AddInvoice
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.item.model.Attachment

import java.util.ArrayList

class AdapterInvoiceAttachment(var invoiceattachmentlist: ArrayList<Attachment>, var context: Context) :
    RecyclerView.Adapter<AdapterInvoiceAttachment.Holder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): Holder {
        return Holder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.adapterinvoiceattachment, viewGroup, false)
        )
    }

    override fun onBindViewHolder(holder: Holder, @SuppressLint("RecyclerView") position: Int) {
        holder.name.text = invoiceattachmentlist[position].name
        // Only an AddInvoice context acts on the tap; under any other Context the click does
        // nothing. The position used is the one captured at this bind.
        holder.delete.setOnClickListener {
            if (context is AddInvoice){
                (context as AddInvoice).refreshAttachment(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return invoiceattachmentlist.size
    }


    /**
     * findViewById with !! makes a layout without name or delete fail when the holder is built,
     * not at bind time.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name = itemView.findViewById<TextView>(R.id.name)!!
        val delete = itemView.findViewById<ImageView>(R.id.delete)!!
    }

}
