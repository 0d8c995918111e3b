/*
 * Shows a RecyclerView of template thumbnails and puts a check mark on each row whose model has
 * select set. Taps go to the host only when the context passed in is a Template2. A tap on the
 * icon calls refresh(position), and a tap elsewhere on the row calls getTemplate(position).
 */
package com.valterix.invoicemaker.template.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.template.Template2
import com.valterix.invoicemaker.template.model.TemplateModel

public class AdapterTemplate(var templatelist: ArrayList<TemplateModel>, var context: Context) : RecyclerView.Adapter<AdapterTemplate.Holder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {

        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.adaptertemplate, viewGroup, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.tempicon.setImageResource(templatelist.get(position).image)
        // Both branches set the visibility because recycled holders keep the state of the row they
        // showed before. Setting only VISIBLE would leave stale check marks.
        if(templatelist.get(position).select)
        {
        holder.check.visibility=View.VISIBLE
        }
        else{
            holder.check.visibility=View.GONE
        }

        // The icon takes its own taps, so they never reach the row listener below. With any other
        // context, both listeners do nothing.
        holder.tempicon.setOnClickListener(View.OnClickListener {
            if(context is Template2)
            {
             (context as Template2).refresh(position)
            }
        })

        holder.itemView.setOnClickListener(View.OnClickListener {

            if(context is Template2)
            {
                (context as Template2).getTemplate(position)
            }
        })




    }

    override fun getItemCount(): Int {

        return templatelist.size
    }


    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var check=itemView.findViewById(R.id.check) as ImageView
        val tempicon = itemView.findViewById(R.id.tempicon) as ImageView
    }


}
