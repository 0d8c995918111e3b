/*
 * Maps the selected position into discountlist and saves its text as discounttypetxt; when the
 * selection is cleared, the previous value stays.
 */
package com.valterix.invoicemaker

import android.view.View
import android.widget.AdapterView

class DiscountSpinnerListenerTwo(private val addInvoice: AddInvoice) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        addInvoice.discounttypetxt = addInvoice.discountlist.get(position).toString()
    }
    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing
    }


}
