package com.valterix.invoicemaker

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.valterix.invoicemaker.perefrences.SubscribePerefrences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The plans screen, with billing answering unpaid (the stand-in). */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest {

    @Before
    fun fresh() = AppState.reset()

    @Test
    fun plansScreenOpensUnpaidAndItsButtonsWork() {
        val p = Robolectric.buildActivity(Payments::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // No products come back, so no price is shown and buying is not offered.
        assertEquals("", p.findViewById<TextView>(R.id.price1).text.toString())
        assertFalse(SubscribePerefrences.readbool("status", false)!!)

        p.findViewById<android.view.View>(R.id.cancel).performClick()
        val manage = shadowOf(p).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, manage.action)
        assertEquals(Uri.parse("https://play.google.com/store/account/subscriptions"), manage.data)
        p.findViewById<android.view.View>(R.id.close).performClick()
        assertTrue(p.isFinishing)
    }
}
