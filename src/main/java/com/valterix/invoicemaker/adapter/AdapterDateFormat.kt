/*
 * Lists date format patterns and marks the one that matches the value stored under "date" in
 * SelectedDate, passing "dd/MM/yyyy" as the read fallback. The marked row gets a check icon, a
 * visible marker and a purple background. Unmarked rows are reset explicitly, because recycled
 * holders keep their old state. Tapping a check icon stores that pattern and its row index, then
 * asks a Settings host to refresh its date dialog.
 */
package com.valterix.invoicemaker.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.Settings
import com.valterix.invoicemaker.perefrences.SelectedDate

import java.util.ArrayList

class AdapterDateFormat(
    var datelist: ArrayList<String>,
    var context: Context,
) : RecyclerView.Adapter<AdapterDateFormat.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapterdateformat, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return datelist.size

    }

    override fun onBindViewHolder(holder: Holder, @SuppressLint("RecyclerView") position: Int) {

        SelectedDate.init(context)
        holder.vlaue.setText(datelist[position])


        // The result is nullable, and no !! is used here.
        val date: String? = SelectedDate.read("date", "dd/MM/yyyy")

        // A null date equals no entry, so every row is then drawn unchecked with a white
        // background.
        if (date.equals(datelist[position])) {

            holder.check.setImageResource(R.drawable.ic_check)
            holder.view.visibility = View.VISIBLE
            holder.main.setBackgroundColor(context.resources.getColor(R.color.purple_200))

        } else {

            holder.check.setImageResource(R.drawable.ic_uncheck)
            holder.view.visibility = View.GONE
            holder.main.setBackgroundColor(context.resources.getColor(R.color.white))

        }

        // Only the check icon takes clicks; tapping elsewhere on the row changes nothing.
        holder.check.setOnClickListener {
            SelectedDate.write("date", datelist[position])
            SelectedDate.write("position", position.toString() + "")

            // Outside Settings, the pattern is saved but no dialog refresh is requested.
            if (context is Settings) {
                (context as Settings).refreshDateDialog()
            }
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var check: ImageView = itemView.findViewById(R.id.check)
        val vlaue: TextView = itemView.findViewById(R.id.vlaue)
        val view: View = itemView.findViewById(R.id.view)
        val main: RelativeLayout = itemView.findViewById(R.id.main)


    }
}
