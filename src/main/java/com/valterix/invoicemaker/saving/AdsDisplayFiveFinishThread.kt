/*
 * Sleeps two seconds on its own thread, then always calls finish on Saving, interrupted or not.
 */
package com.valterix.invoicemaker.saving

internal class AdsDisplayFiveFinishThread(private val saving: Saving) : Thread() {
    override fun run() {
        try {
            sleep(2000)
        } catch (ignored: InterruptedException) {
        } finally {
            saving.finish()
        }
    }
}
