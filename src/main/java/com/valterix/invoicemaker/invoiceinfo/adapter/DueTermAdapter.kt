/*
 * Shows a list of due-term strings in a RecyclerView and marks the one equal to dueterm as
 * selected with a check icon, a visible marker view and a tinted background. Tapping a row's check
 * icon hands that term to InvoiceInfo.refreshDialog when the adapter's context is that activity.
 * The adapter itself never changes dueterm.
 */
package com.valterix.invoicemaker.invoiceinfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.invoiceinfo.InvoiceInfo

class DueTermAdapter(
        var duetermlist: ArrayList<String>,
        var context: Context,
        var dueterm: String

): RecyclerView.Adapter<DueTermAdapter.Holder>(){

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(viewGroup.context).inflate(R.layout.adapterdueterm, viewGroup, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.vlaue.text=duetermlist[position]

        // Rows are recycled, so both branches must set the icon, marker and background; otherwise
        // a reused row would keep the previous row's selection look. Matching is exact,
        // case-sensitive string equality.
        if (dueterm.equals(duetermlist[position])) {
            holder.check.setImageResource(R.drawable.ic_check)
            holder.view.visibility=View.VISIBLE
            holder.main.setBackgroundColor(context.resources.getColor(R.color.support16))

        } else {
            holder.check.setImageResource(R.drawable.ic_uncheck)
            holder.view.visibility=View.GONE
            holder.main.setBackgroundColor(context.resources.getColor(R.color.white))
        }

        // Only the check icon listens for taps, not the whole row, and a context of any other type
        // ignores the tap.
        holder.check.setOnClickListener {
            if(context is InvoiceInfo){
                (context as InvoiceInfo).refreshDialog(duetermlist[position])
            }

        }
    }

    override fun getItemCount(): Int {
        return duetermlist.size
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val main = itemView.findViewById(R.id.main) as RelativeLayout
        val vlaue = itemView.findViewById(R.id.vlaue) as TextView
        val view = itemView.findViewById(R.id.view) as View

        var check = itemView.findViewById(R.id.check) as ImageView
    }
}
