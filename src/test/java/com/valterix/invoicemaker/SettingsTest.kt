/*
 * Drives the settings screen under Robolectric and checks what each row does. Choice rows open a
 * dialog whose RecyclerView rows store a preference and relabel the row. Switches store booleans
 * that a freshly opened screen shows again, and list rows start their list screens. Link rows
 * start mail, browser, store and share intents. Each dialog is fetched with
 * ShadowDialog.getLatestDialog right after the click that opens it. All tests but the last call
 * AppState.subscribe before opening the screen.
 */
package com.valterix.invoicemaker

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.valterix.invoicemaker.list.ListBusiness
import com.valterix.invoicemaker.list.ListPayment
import com.valterix.invoicemaker.list.ListSign
import com.valterix.invoicemaker.list.ListSignText
import com.valterix.invoicemaker.list.ListTax
import com.valterix.invoicemaker.list.ListTerm
import com.valterix.invoicemaker.perefrences.SelectedCurrency
import com.valterix.invoicemaker.perefrences.SelectedDate
import com.valterix.invoicemaker.perefrences.SelectedDueTerm
import com.valterix.invoicemaker.perefrences.SelectedNumber
import com.valterix.invoicemaker.perefrences.SwitchInvoice
import com.valterix.invoicemaker.perefrences.SwitchPaidShow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun fresh() = AppState.reset()

    /**
     * Each call starts a new Settings activity, which switchesStoreTheirState uses to see stored
     * values come back.
     */
    private fun settings() = AppState.start(Settings::class.java)

    /**
     * Every choice dialog below holds its list under the id recyclerView.
     */
    private fun list(dialog: Dialog) = dialog.findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun choiceDialogsStoreTheChoiceAndShowIt() {
        AppState.subscribe()
        val s = settings()
        // The label is the stored term followed by " Days", and 5 is the term expected before any
        // choice is made.
        assertEquals("5 Days", s.binding.txtDueTerms.text.toString())

        s.binding.dueday.performClick()
        // Row 13 of the due-term list is expected to hold 30. The due-term, number and date
        // dialogs take the click on the row's check view, while the currency dialog takes it on
        // the row itself.
        AppState.row(list(ShadowDialog.getLatestDialog()), 13).findViewById<android.view.View>(R.id.check).performClick()
        assertEquals("30", SelectedDueTerm.read("dueterms", "5"))
        assertEquals("30 Days", s.binding.txtDueTerms.text.toString())

        s.binding.currencylayout.performClick()
        AppState.row(list(ShadowDialog.getLatestDialog()), 1).performClick()
        assertEquals("EUR", SelectedCurrency.read("abbrivation", "USD"))
        // The currency label joins the stored abbreviation and its symbol with a space.
        assertEquals("EUR €", s.binding.txtCurrency.text.toString())

        s.binding.numberformat.performClick()
        AppState.row(list(ShadowDialog.getLatestDialog()), 1).findViewById<android.view.View>(R.id.check).performClick()
        assertEquals("1.000.000,00", SelectedNumber.read("number", ""))
        assertEquals("1.000.000,00", s.binding.txtNumberFormat.text.toString())

        s.binding.dateformat.performClick()
        AppState.row(list(ShadowDialog.getLatestDialog()), 4).findViewById<android.view.View>(R.id.check).performClick()
        assertEquals("MM/dd/yyyy", SelectedDate.read("date", ""))
        assertEquals("MM/dd/yyyy", s.binding.txtDateFormat.text.toString())
    }

    @Test
    fun switchesStoreTheirState() {
        AppState.subscribe()
        val s = settings()
        s.binding.switchcutominvoice.performClick()
        s.binding.switchpaid.performClick()
        // read returns a nullable Boolean here, hence the !!.
        assertTrue(SwitchInvoice.read("cinvoice", false)!!)
        assertTrue(SwitchPaidShow.read("paidshow", false)!!)
        // A second Settings instance must show the switch as on, so the state has to come from
        // storage and not from the first screen's view.
        assertTrue(settings().binding.switchpaid.isChecked)
    }

    @Test
    fun rowsOpenTheirListsAndLinksStartTheirIntents() {
        AppState.subscribe()
        val s = settings()
        val b = s.binding
        for ((row, screen) in listOf(b.businessinfo to ListBusiness::class.java, b.taxinfo to ListTax::class.java,
                b.paymentinfo to ListPayment::class.java, b.termconditioninfo to ListTerm::class.java,
                b.signatureinfo to ListSign::class.java, b.signaturetxtinfo to ListSignText::class.java)) {
            row.performClick()
            // Each click starts exactly one activity, and nextStartedActivity pops them in order,
            // so every pair checks its own click.
            assertEquals(screen.name, shadowOf(s).nextStartedActivity.component!!.className)
        }
        b.feedback.performClick()
        // Feedback starts a chooser, so the send intent sits inside it under EXTRA_INTENT and
        // carries a single recipient.
        val mail = shadowOf(s).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("feedback@appdev.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        b.privacy.performClick()
        assertEquals(Uri.parse("https://privacy.appdev.example/policy"), shadowOf(s).nextStartedActivity.data)
        b.rateus.performClick()
        // Rate us opens the market scheme with the app's own package as the id.
        assertEquals("market://details?id=com.valterix.invoicemaker", shadowOf(s).nextStartedActivity.dataString)
        b.shareapp.performClick()
        val share = shadowOf(s).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("text/plain", share.type)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=com.valterix.invoicemaker"))
    }

    @Test
    fun backLeavesThroughTheInterstitialPathWhenNoAdLoads() {
        // There is no subscribe call here, and back still has to finish the screen.
        val s = settings()
        s.binding.back.performClick()
        assertTrue(s.isFinishing)
    }
}
