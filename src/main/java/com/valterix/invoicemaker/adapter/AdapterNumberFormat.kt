/*
 * Lists number-format strings as selectable rows. The row whose text equals the value saved in
 * SelectedNumber under "number" is highlighted, and the default is "1,000,000.00". Tapping a row's
 * check icon saves that string and its position. It then asks a Settings host to run
 * refreshNumberDialog, which is the only way the highlight moves.
 */
package com.valterix.invoicemaker.adapter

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
import com.valterix.invoicemaker.perefrences.SelectedNumber

import java.util.ArrayList

class AdapterNumberFormat(var numberlist: ArrayList<String>, var context: Context) : RecyclerView.Adapter<AdapterNumberFormat.Holder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapternumberformat, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // SelectedNumber is initialised with the context on every bind, before it is read or
        // written.
        SelectedNumber.init(context!!)
       holder.vlaue.setText(numberlist[position])

        // The match is an exact string comparison. With nothing saved, only the row "1,000,000.00"
        // is checked.
        if(SelectedNumber.read("number","1,000,000.00").equals(numberlist[position])){
            holder.check.setImageResource(R.drawable.ic_check)
            holder.view.visibility=View.VISIBLE
            holder.main.setBackgroundColor(context!!.resources.getColor(R.color.purple_200))
        }else{
            holder.check.setImageResource(R.drawable.ic_uncheck)
            holder.view.visibility=View.GONE
            holder.main.setBackgroundColor(context!!.resources.getColor(R.color.white))
        }

        holder.check.setOnClickListener {

            SelectedNumber.write("number",numberlist[position])
            // The position is stored as text, so the third row is saved as "2".
            SelectedNumber.write("position",""+position)

            // The adapter never notifies itself of changes, so the rows redraw only when the
            // Settings host refreshes them.
            if(context!! is Settings){
                (context as Settings).refreshNumberDialog()
            }

        }

    }

    override fun getItemCount(): Int {
        return numberlist.size
    }

    /**
     * A nested class rather than an inner one, so holders keep no reference to the adapter.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var check: ImageView = itemView.findViewById(R.id.check)
        val vlaue: TextView = itemView.findViewById(R.id.vlaue)
        val view: View = itemView.findViewById(R.id.view)
        val main: RelativeLayout = itemView.findViewById(R.id.main)


    }
}
