/*
 * Drives the Main screen under Robolectric against freshly reset data, seeding invoices and
 * clients through AppState before each launch. Assertions read Main's binding, the dialogs it
 * opens through ShadowDialog, and the intents it starts. shadowOf hands those intents out one at a
 * time, so each check sees only the screen the latest click started. Most tests first mark the
 * user subscribed; the one that does not covers the upgrade dialog and the ad containers.
 */
package com.valterix.invoicemaker

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.valterix.invoicemaker.list.ListBusiness
import com.valterix.invoicemaker.list.ListClient
import com.valterix.invoicemaker.list.ListItem
import com.valterix.invoicemaker.perefrences.SelectedFingureLock
import com.valterix.invoicemaker.saving.Saving
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home screen: invoice list and totals, tabs, filter, status badge, navigation and the lock. */
@RunWith(RobolectricTestRunner::class)
class MainTest {

    /**
     * Runs before every test, so singletons built for an earlier test's application are dropped
     * and rebuilt over a new data folder.
     */
    @Before
    fun fresh() = AppState.reset()

    private fun main() = AppState.start(Main::class.java)
    private fun rows(m: Main) = AppState.rows(m.binding.invoicelist)
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity

    @Test
    fun homeListsInvoicesWithTotalsAndMarksPastDueOverdue() {
        AppState.subscribe()
        AppState.addInvoice("INV00001", "10", "Paid")
        AppState.addInvoice("INV00002", "20.5", "Unpaid")
        // Due two days ago and still Unpaid, this invoice counts toward the overdue total, not the
        // unpaid one.
        AppState.addInvoice("INV00003", "30", "Unpaid", due = AppState.day(-2))

        val m = main()
        assertEquals(3, rows(m))
        // With one invoice per status, each total equals that invoice's amount followed by " $":
        // "20.5" keeps its decimal and "10" gains none.
        assertEquals("10 $", m.binding.txtTotalPaid.text.toString())
        assertEquals("20.5 $", m.binding.txtTotalUnpaid.text.toString())
        assertEquals("30 $", m.binding.txtTotalOverdue.text.toString())
        // Loading the list also rewrites the stored status of the past-due invoice to Overdue.
        assertEquals("Overdue", AppState.database().getInvoice("INV00003").single().status)
    }

    @Test
    fun tabsShowOneStatusAndSayWhenNoneIsFound() {
        AppState.subscribe()
        val empty = main()
        assertEquals(View.VISIBLE, empty.binding.nolayout.visibility)
        assertEquals("No Invoice Found", empty.binding.notxt.text.toString())

        AppState.addInvoice("INV00001", "10", "Paid")
        // Built by hand rather than through AppState.start, to keep the controller for the pause
        // and resume below.
        val screen = org.robolectric.Robolectric.buildActivity(Main::class.java).setup()
        val m = screen.get()
        m.binding.selection.unpaidinvoice.performClick()
        assertEquals(0, rows(m))
        assertEquals("No Unpaid Invoice Found", m.binding.notxt.text.toString())
        // Back from another screen, the list keeps the chosen tab.
        screen.pause().resume()
        assertEquals(0, rows(m))
        m.binding.selection.paidinvoice.performClick()
        assertEquals(1, rows(m))
        assertEquals(View.GONE, m.binding.nolayout.visibility)
    }

    private fun openFilter(m: Main): android.app.Dialog {
        m.binding.selection.sorting.performClick()
        return ShadowDialog.getLatestDialog()
    }

    private fun pickDate(m: Main, field: TextView, year: Int, month: Int, day: Int) {
        field.performClick()
        AppState.idle()
        // The date field opens a DatePicker fragment tagged "DATE PICK", and its dialog is driven
        // directly.
        val picker = (m.supportFragmentManager.findFragmentByTag("DATE PICK") as DialogFragment).dialog as DatePickerDialog
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppState.idle()
    }

    @Test
    fun filterByClientAndByDateRange() {
        AppState.subscribe()
        val ann = AppState.addClient("Ann")
        val bob = AppState.addClient("Bob")
        AppState.addInvoice("INV00001", "1", "Paid", client = ann, created = "05/03/2026")
        AppState.addInvoice("INV00002", "2", "Paid", client = ann, created = "15/03/2026")
        AppState.addInvoice("INV00003", "3", "Paid", client = bob, created = "16/03/2026")
        val m = main()

        // No client picked ("Select Client"): every invoice.
        openFilter(m).findViewById<AppCompatButton>(R.id.apply).performClick()
        assertEquals(3, rows(m))

        val byClient = openFilter(m)
        // Position 0 is the "Select Client" entry; position 1 leaves two rows, the count of Ann's
        // invoices.
        byClient.findViewById<Spinner>(R.id.clientnames).setSelection(1)
        AppState.idle()
        byClient.findViewById<AppCompatButton>(R.id.apply).performClick()
        assertEquals(2, rows(m))

        val byDate = openFilter(m)
        assertEquals("From Date", byDate.findViewById<TextView>(R.id.fromdate).text.toString())
        // Months are zero-based in DatePickerDialog, so (2026, 2, 10) is 10 March and the field
        // reads 10/03/2026.
        pickDate(m, byDate.findViewById(R.id.fromdate), 2026, 2, 10)
        pickDate(m, byDate.findViewById(R.id.todate), 2026, 2, 20)
        assertEquals("10/03/2026", byDate.findViewById<TextView>(R.id.fromdate).text.toString())
        byDate.findViewById<AppCompatButton>(R.id.apply).performClick()
        // From 10/03 to 20/03 keeps 15/03 and 16/03 and drops 05/03; the earlier client choice no
        // longer applies, or Bob's 16/03 invoice would be missing.
        assertEquals(2, rows(m))

        // Only a to date: the range is open at its start.
        val toOnly = openFilter(m)
        pickDate(m, toOnly.findViewById(R.id.todate), 2026, 2, 15)
        toOnly.findViewById<AppCompatButton>(R.id.apply).performClick()
        // Up to 15/03 keeps 05/03 and 15/03 itself, so the end date is inclusive.
        assertEquals(2, rows(m))
    }

    @Test
    fun statusBadgeMarksAnInvoicePaidAndUnpaid() {
        AppState.subscribe()
        AppState.addInvoice("INV00001", "10", "Unpaid")
        val m = main()
        // The badge on each row opens a paid/unpaid dialog whose buttons write the status to the
        // database.
        AppState.row(m.binding.invoicelist, 0).findViewById<TextView>(R.id.txt_paid_unpaid).performClick()
        ShadowDialog.getLatestDialog().findViewById<AppCompatButton>(R.id.paid).performClick()
        assertEquals("Paid", AppState.database().getInvoice("INV00001").single().status)

        // The badge works both ways: a Paid invoice can go back to Unpaid.
        AppState.row(m.binding.invoicelist, 0).findViewById<TextView>(R.id.txt_paid_unpaid).performClick()
        ShadowDialog.getLatestDialog().findViewById<AppCompatButton>(R.id.unpaid).performClick()
        assertEquals("Unpaid", AppState.database().getInvoice("INV00001").single().status)
    }

    @Test
    fun drawerAndButtonsOpenTheirScreensAndBackAsksBeforeLeaving() {
        AppState.subscribe()
        AppState.addInvoice("INV00001", "10", "Unpaid")
        val m = main()
        val b = m.binding
        val targets = listOf(
            b.settingBtn to Settings::class.java, b.statistics to Statistics::class.java,
            b.menuitem.addnewbusiness to ListBusiness::class.java, b.menuitem.clientmenu to ListClient::class.java,
            b.menuitem.itemmenu to ListItem::class.java, b.menuitem.settingmenu to Settings::class.java,
            b.menuitem.invoicemenu to InvoiceManagement::class.java, b.menuitem.taxmenu to TaxManagement::class.java,
            b.menuitem.shipmenu to ShipManagement::class.java, b.addblock to Payments::class.java
        )
        // started pops the queue, so each assertion checks the screen this click started and
        // nothing older.
        for ((view, screen) in targets) {
            view.performClick()
            assertEquals(screen.name, started(m).component!!.className)
        }
        b.addnewinvoice.performClick()
        val editor = started(m)
        assertEquals(AddInvoice::class.java.name, editor.component!!.className)
        // The "new" type extra tells the editor to start a blank invoice.
        assertEquals("new", editor.getStringExtra("type"))
        AppState.row(b.invoicelist, 0).performClick()
        val saving = started(m)
        assertEquals(Saving::class.java.name, saving.component!!.className)
        // A row click opens Saving keyed by the invoice number.
        assertEquals("INV00001", saving.getStringExtra("invoiceno"))

        // Back does not finish at once; it shows an exit dialog whose closeb button finishes the
        // activity.
        m.onBackPressed()
        val exit = ShadowDialog.getLatestDialog()
        assertTrue(exit.isShowing)
        exit.findViewById<AppCompatButton>(R.id.closeb).performClick()
        assertTrue(m.isFinishing)
    }

    @Test
    fun unsubscribedUserGetsTheUpgradeDialogAndTheBannerFallback() {
        // There is no subscribe call, so the status is unset as on a fresh install and Main shows
        // the upgrade dialog on start.
        val m = main()
        val upgrade = ShadowDialog.getLatestDialog()
        assertTrue(upgrade.isShowing)
        upgrade.findViewById<AppCompatButton>(R.id.subcribe).performClick()
        assertEquals(Payments::class.java.name, started(m).component!!.className)
        // The banner stand-in loads nothing: the AdMob container hides and the fallback shows.
        assertEquals(View.GONE, m.binding.adViewContainer.visibility)
        assertEquals(View.VISIBLE, m.binding.bannerContainer.visibility)
    }

    @Test
    fun lockSendsANewInvoiceThroughBioMatricAndOnlySuccessOpensTheEditor() {
        AppState.subscribe()
        SelectedFingureLock.init(RuntimeEnvironment.getApplication())
        // A lock value of "1" sends a new invoice through BioMatric first.
        SelectedFingureLock.write("lock", "1")
        val m = main()
        m.binding.addnewinvoice.performClick()
        val ask = shadowOf(m).nextStartedActivityForResult
        assertEquals(BioMatric::class.java.name, ask.intent.component!!.className)
        assertEquals(103, ask.requestCode)
        // Drains the plain started-activity queue, so the assertNull below sees only what the
        // lock's answer starts.
        started(m)

        // Leaving the lock screen with back answers "no".
        val lock = AppState.launch<BioMatric>(ask.intent)
        lock.onBackPressed()
        val no = shadowOf(lock).resultIntent
        assertEquals("no", no.getStringExtra("status"))
        // Feeding the "no" result back to Main under request code 103 must start nothing.
        shadowOf(m).receiveResult(ask.intent, Activity.RESULT_OK, no)
        assertNull(started(m))

        // Only a "yes" status opens the editor.
        shadowOf(m).receiveResult(ask.intent, Activity.RESULT_OK, Intent().putExtra("status", "yes"))
        assertEquals(AddInvoice::class.java.name, started(m).component!!.className)
    }
}
