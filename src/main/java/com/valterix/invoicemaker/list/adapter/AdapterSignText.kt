/*
 * Binds a list of SignText rows to RecyclerView items that show each row's text with edit and
 * delete icons. Edits and picks are handed to the hosting ListSignText activity, but only when the
 * Context is one. Deletes go straight to DatabaseAccess, and afterwards that activity is asked to
 * refresh. The status string sets the mode: only "selection" makes a row tap do anything.
 */
package com.valterix.invoicemaker.list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.list.ListSignText
import com.valterix.invoicemaker.model.SignText
import com.valterix.invoicemaker.perefrences.SelectedSignText

/**
 * signtxtList is read by reference on every bind and count. context also serves as the callback
 * target, so no callback fires unless it is a ListSignText.
 */
class AdapterSignText(var signtxtList: ArrayList<SignText>, var context: Context, var status: String) :
    RecyclerView.Adapter<AdapterSignText.Holder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): Holder {
        return Holder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.adaptersigntext, viewGroup, false)
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        SelectedSignText.init(context)
        val signt = signtxtList[position]
        holder.signtext.text = signt.text

        holder.edit.setOnClickListener {
            if (context is ListSignText) {
                (context as ListSignText).updateSignText(signtxtList[position].id)
            }
        }
        // Opens the database, deletes by the row's id and closes it again before asking the host
        // to refresh, so the connection is released before the list reloads.
        holder.delete.setOnClickListener {
            val instance = DatabaseAccess.getInstance(context)!!
            instance.open()
            instance.deleteSignText(signtxtList[position].id)
            instance.close()
            if (context is ListSignText) {
                (context as ListSignText).refresh()
            }
        }


        // With any other status a row tap is ignored. In selection mode the row's text, not its
        // id, is passed back to the host.
        holder.itemView.setOnClickListener {
            if (status == "selection") {
                if (context is ListSignText) {
                    (context as ListSignText).signtext(signtxtList[position].text)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return signtxtList.size
    }

    /**
     * Looks up the three views once per inflated row, so rebinding only sets text and listeners.
     */
    class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val signtext: TextView
        val edit: ImageView
        val delete: ImageView

        init {
            signtext = v.findViewById(R.id.signtext) as TextView
            edit = v.findViewById(R.id.edit) as ImageView
            delete = v.findViewById(R.id.delete) as ImageView
        }
    }


}
