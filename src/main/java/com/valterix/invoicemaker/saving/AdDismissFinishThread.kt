package com.valterix.invoicemaker.saving

// Closes the screen after a short delay.
internal class AdDismissFinishThread(private val saving: Saving) : Thread() {
    override fun run() {
        try {
            // Waits 2000 ms; an interrupt ends the wait early but still reaches finish.
            sleep(2000)
        } catch (ignored: InterruptedException) {
        } finally {
            // Sits in finally, so the screen closes whether the 2000 ms sleep completes or is
            // interrupted.
            saving.finish()
        }
    }
}
