/*
 * Shows saved signature images in a RecyclerView, each with a delete button. In "selection" mode
 * it reports a tapped signature to the hosting ListSign screen. Each bind decodes the stored bytes
 * into a bitmap, and this list has no search.
 */
package com.valterix.invoicemaker.list.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.list.ListSign
import com.valterix.invoicemaker.model.Sign
import com.valterix.invoicemaker.perefrences.SelectedSign

class AdapterSign(
    var signList: ArrayList<Sign>,
    var context: Context,
    var status: String
) :
    RecyclerView.Adapter<AdapterSign.Holder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): Holder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.adaptersign, viewGroup, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {

        SelectedSign.init(context)

        // sign!! throws when the stored bytes are null, and BitmapFactory returns null for bytes
        // it cannot decode.
        val bitmap =
            BitmapFactory.decodeByteArray(signList[position].sign, 0, signList[position].sign!!.size)
        holder.sign.setImageBitmap(bitmap)

        // Deletes by id through DatabaseAccess, then asks a ListSign host to reload the list.
        holder.delete.setOnClickListener {

            val instance = DatabaseAccess.getInstance(context)!!
            instance.open()
            instance.deleteSign(signList[position].id)
            instance.close()

            if (context is ListSign){
                (context as ListSign).refresh()
            }
        }


        holder.itemView.setOnClickListener {

            if (status.equals("selection")) {

                // Selection passes the signature id, not its position.
                if (context is ListSign) {
                    (context as ListSign).sign(signList[position].id)
                }

            }
        }

    }

    override fun getItemCount(): Int {
        return signList.size
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        /**
         * Both views must exist in adaptersign or the !! throws.
         */
        val sign = itemView.findViewById<ImageView>(R.id.sign)!!
        val delete = itemView.findViewById<ImageView>(R.id.delete)!!
    }
}
