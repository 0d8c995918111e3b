/*
 * Opens the plans screen and taps its two buttons. Cancel must start a view intent aimed at the
 * store's subscription management page, and close must finish the screen.
 */
package com.valterix.invoicemaker

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The plans screen, with billing answering unpaid (the stand-in). */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest {

    @Before
    fun fresh() = AppState.reset()

    @Test
    fun plansScreenButtonsManageTheSubscriptionAndClose() {
        val p = AppState.start(Payments::class.java)
        p.findViewById<android.view.View>(R.id.cancel).performClick()
        // nextStartedActivity returns the intent the cancel click started and removes it from the
        // shadow's queue, so it has to be read before another start.
        val manage = shadowOf(p).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, manage.action)
        assertEquals(Uri.parse("https://play.google.com/store/account/subscriptions"), manage.data)
        p.findViewById<android.view.View>(R.id.close).performClick()
        assertTrue(p.isFinishing)
    }
}
