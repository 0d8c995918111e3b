/*
 * Lists due term strings and marks the row whose text equals the value stored under "dueterms" in
 * SelectedDueTerm. The marked row shows a check icon, a visible marker and a purple background,
 * and every other row is reset to unchecked and white. Tapping a check icon saves that term and
 * its row index, then calls refreshDialog on a Settings host so the change appears.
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
import com.valterix.invoicemaker.perefrences.SelectedDueTerm

import java.util.ArrayList

class AdapterDueTerm(
    var duetermlist: ArrayList<String>,
    var context: Context,
) : RecyclerView.Adapter<AdapterDueTerm.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapterdueterm, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return duetermlist.size

    }

    override fun onBindViewHolder(holder: Holder, @SuppressLint("RecyclerView") position: Int) {

            SelectedDueTerm.init(context)
        holder.vlaue.setText(duetermlist[position])

        // Despite its name, radius holds the stored due term, with "5" as the fallback.
        val radius: String? = SelectedDueTerm.read("dueterms", "5")

        // The match is on exact text: a stored "5" does not select a row reading "5 days".
        if (radius.equals(duetermlist[position])) {

            holder.check.setImageResource(R.drawable.ic_check)
            holder.view.visibility = View.VISIBLE
            holder.main.setBackgroundColor(context.resources.getColor(R.color.purple_200))

        } else {

            holder.check.setImageResource(R.drawable.ic_uncheck)
            holder.view.visibility = View.GONE
            holder.main.setBackgroundColor(context.resources.getColor(R.color.white))

        }

        // The click handler is on the check icon only, so it matches the icon-only listener in the
        // date format list.
        holder.check.setOnClickListener {
            SelectedDueTerm.write("dueterms", duetermlist[position])
            SelectedDueTerm.write("position", position.toString() + "")
            // Any other host keeps the saved term without a refresh.
            if (context is Settings) {
                (context as Settings).refreshDialog()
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
