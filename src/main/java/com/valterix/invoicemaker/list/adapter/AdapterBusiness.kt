/*
 * Shows business records in a RecyclerView, one row per Business, with a logo decoded from the
 * file path in business.logo and the record's name, email and website. Each bound row wires two
 * taps. The edit icon opens AddBusiness with the row's id and status "update". The check icon
 * stores that id through SelectedBusiness and asks a hosting ListBusiness to refresh. The check or
 * uncheck icon on each row comes from comparing the stored selection with the row's id.
 */
package com.valterix.invoicemaker.list.adapter

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.add.AddBusiness
import com.valterix.invoicemaker.list.ListBusiness
import com.valterix.invoicemaker.model.Business
import com.valterix.invoicemaker.perefrences.SelectedBusiness

/**
 * The list is held by reference, and the Context is used both to start AddBusiness and to reach
 * ListBusiness; taps only trigger a refresh when this context is a ListBusiness.
 */
class AdapterBusiness(var businessList: ArrayList<Business>, var context: Context): RecyclerView.Adapter<AdapterBusiness.Holder>() {

    class Holder(itemView: View): RecyclerView.ViewHolder(itemView){

        var check = itemView.findViewById(R.id.check) as ImageView
        val logo = itemView.findViewById(R.id.logo) as ImageView
        val name = itemView.findViewById(R.id.name) as TextView
        val email = itemView.findViewById(R.id.email) as TextView
        val website = itemView.findViewById(R.id.website) as TextView
        val edit = itemView.findViewById(R.id.edit) as ImageView

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {

        val v = LayoutInflater.from(parent.context).inflate(R.layout.adapterbusiness , parent, false)

        return Holder(v)

    }

    override fun onBindViewHolder(holder: Holder, position: Int) {

        // Runs on every bind, so SelectedBusiness is initialised before the read below and the
        // write in the check listener use it.
        SelectedBusiness.init(context)

        val business = businessList.get(position)

        // decodeFile returns null when the file at business.logo is missing or is not a decodable
        // image, and that null is what the logo view is given.
        val bitmap = BitmapFactory.decodeFile(business.logo)

        holder.logo.setImageBitmap(bitmap)

        holder.name.text = business.name
        holder.email.text = business.email
        holder.website.text = business.website

        holder.edit.setOnClickListener {

            val intent = Intent(context, AddBusiness::class.java)
            // These two extras are what AddBusiness is started with for this row.
            intent.putExtra("status", "update")
            intent.putExtra("business_id", businessList.get(position).id)

            context.startActivity(intent)

        }

        // Only a row whose id equals the value stored under "business" gets ic_check, and every
        // other row gets ic_uncheck; "1" is passed as read's second argument.
        if (SelectedBusiness.read("business", "1") == businessList.get(position).id){

            holder.check.setImageResource(R.drawable.ic_check)

        } else{

            holder.check.setImageResource(R.drawable.ic_uncheck)

        }

        holder.check.setOnClickListener {

            // Writing under the same key replaces the previous selection; the other rows only
            // change their icons once a refresh rebinds them.
            SelectedBusiness.write("business", businessList.get(position).id)

            if (context is ListBusiness){

                (context as ListBusiness).refresh()

            }


        }

    }

    /**
     * Counts the shared list directly, so any change to businessList has to be followed by a
     * notify or a refresh before the view matches.
     */
    override fun getItemCount(): Int {
        return businessList.size
    }
}
