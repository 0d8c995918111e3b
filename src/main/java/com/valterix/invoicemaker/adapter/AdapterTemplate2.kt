/*
 * Shows template thumbnails, with a check mark on each item whose select flag is true. Selection
 * state lives in the TemplateModel items, and this adapter only reflects it. Tapping the icon
 * calls Saving.refresh(position), and tapping elsewhere on the row calls
 * Saving.getTemplate(position). Both actions run only when the context is Saving and do nothing
 * otherwise.
 */
package com.valterix.invoicemaker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.saving.Saving
import com.valterix.invoicemaker.template.model.TemplateModel

import java.util.ArrayList

class AdapterTemplate2(var templatelist: ArrayList<TemplateModel>, var context: Context) : RecyclerView.Adapter<AdapterTemplate2.Holder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adaptertemplate2, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {

        // The image is used as a drawable resource id, and the !! throws if it is null.
        holder.tempicon.setImageResource(templatelist[position].image!!)

        if(templatelist[position].select){
            holder.check.visibility=View.VISIBLE
        }else{
            holder.check.visibility=View.GONE
        }

        // Because the icon has its own click listener, it takes taps on itself. The row listener
        // below therefore fires only for taps outside the icon.
        holder.tempicon.setOnClickListener {
            if(context is Saving){
                (context as Saving).refresh(position)
            }
        }

        holder.itemView.setOnClickListener {
            if(context is Saving){
                (context as Saving).getTemplate(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return templatelist.size
    }

    /**
     * Both views are looked up once, when the holder is created.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var check: ImageView = itemView.findViewById(R.id.check)
        val tempicon: ImageView = itemView.findViewById(R.id.tempicon)


    }
}
