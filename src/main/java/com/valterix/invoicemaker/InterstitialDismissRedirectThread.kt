/*
 * Runs after an interstitial is dismissed: sleeps two seconds off the main thread, then finishes
 * AddInvoice and starts Saving with the current invoice number.
 */
package com.valterix.invoicemaker

import android.content.Intent
import com.valterix.invoicemaker.saving.Saving

class InterstitialDismissRedirectThread (private val addInvoice: AddInvoice) : Thread() {
    override fun run() {
        try {
            sleep(2000)
        } catch (e: InterruptedException) {
        } finally {
            addInvoice.finish()
            val intent3 = Intent(addInvoice, Saving::class.java)
            intent3.putExtra("invoiceno", AddInvoice.invoiceNo)
            addInvoice.startActivity(intent3)
        }
    }
}
