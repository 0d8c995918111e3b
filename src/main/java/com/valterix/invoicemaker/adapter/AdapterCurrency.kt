/*
 * Shows currencies as selectable rows and keeps the user's pick in SelectedCurrency. Each bind
 * compares the row with the stored "currency" symbol and "abbrivation" code, and it highlights the
 * row only when both match. A click writes the symbol, the code and the row index back under those
 * keys, then asks the host screen to refresh its currency dialog. The status string decides
 * whether that host is expected to be Settings or AddInvoice.
 */
package com.valterix.invoicemaker.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valterix.invoicemaker.AddInvoice
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.Settings
import com.valterix.invoicemaker.model.Currency
import com.valterix.invoicemaker.perefrences.SelectedCurrency

import java.util.ArrayList

/**
 * A status of exactly "Setting" sends clicks to Settings; any other value sends them to
 * AddInvoice.
 */
class AdapterCurrency(
    var currencylist: ArrayList<Currency>,
    var context: Context,
    var status: String
) : RecyclerView.Adapter<AdapterCurrency.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adaptercurrency, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return currencylist.size

    }

    override fun onBindViewHolder(holder: Holder, @SuppressLint("RecyclerView") position: Int) {

        // Runs before every read and write below, on each bind.
        SelectedCurrency.init(context)
        holder.name.setText(currencylist[position].name)
        holder.symbol.setText(currencylist[position].symbol)
        holder.abbrivation.setText(currencylist[position].abbrivation)

        // "$" and "USD" are the fallbacks passed to read; the !! throws if read still returns
        // null.
        val currency: String = SelectedCurrency.read("currency", "$")!!
        // The symbol alone is not enough, since currencies can share a sign: a stored "$"/"USD"
        // leaves a "$"/"CAD" row white with its marker hidden.
        if (currency.equals(currencylist[position].symbol)) {
            val abbrivation: String = SelectedCurrency.read("abbrivation", "USD")!!
            if (abbrivation.equals(currencylist[position].abbrivation)) {

                holder.view.visibility = View.VISIBLE
                holder.main.setBackgroundColor(context.resources.getColor(R.color.purple_200))
            } else {
                holder.view.visibility = View.GONE
                holder.main.setBackgroundColor(context.resources.getColor(R.color.white))

            }
        } else {
            holder.view.visibility = View.GONE
            holder.main.setBackgroundColor(context.resources.getColor(R.color.white))

        }

        // The writes run before the host refresh, so a refresh that reads SelectedCurrency sees
        // the new pick.
        holder.itemView.setOnClickListener {
            SelectedCurrency.write("currency", currencylist[position].symbol)
            SelectedCurrency.write(
                "abbrivation",
                currencylist[position].abbrivation
            )
            SelectedCurrency.write("position", position.toString() + "")
            if (status.equals("Setting")) {
                // If the context is not the expected screen type, the pick is still saved but
                // nothing is refreshed.
                if (context is Settings) {
                    (context as Settings).refreshCurrencyDialog()
                }
            } else {
                if (context is AddInvoice) {
                    (context as AddInvoice).refreshCurrencyDialog()
                }
            }
        }
    }

    /**
     * The view lookups are done once per inflated row and reused each time the holder is rebound.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.name)
        val symbol: TextView = itemView.findViewById(R.id.symbol)
        val abbrivation: TextView = itemView.findViewById(R.id.code)
        val view: View = itemView.findViewById(R.id.view)
        val main: RelativeLayout = itemView.findViewById(R.id.main)


    }
}
