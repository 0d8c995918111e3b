/*
 * Checks the statistics charts and the invoice, tax and shipping report screens against invoices
 * written straight to the database. invoices() stores one business with a logo file, one client
 * and four invoices dated today with totals 10, 20, 30 and 40, summing to 100, each given a 1.0
 * tax value and 5.0 shipping by taxedInvoice. The report helper expects per-screen totals built
 * from those rows, a PDF in a Documents folder that contains them, and a view intent for it. The
 * remaining tests cover decimal sums, empty data and the back path when not subscribed.
 */
package com.valterix.invoicemaker.report

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valterix.invoicemaker.AppState
import com.valterix.invoicemaker.InvoiceManagement
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.ShipManagement
import com.valterix.invoicemaker.Statistics
import com.valterix.invoicemaker.TaxManagement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

/** Statistics and the invoice, tax and shipping reports. */
@RunWith(RobolectricTestRunner::class)
class ReportsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each test starts from a reset state with a subscription, which the last test turns off with
     * subscribe(false).
     */
    @Before
    fun fresh() {
        AppState.reset()
        AppState.subscribe()
    }

    /** A business with a logo, a client, and invoices made today: paid, two unpaid (one of another business) and overdue. */
    private fun invoices() {
        // A real 16 by 16 PNG is written so the business logo path points at a decodable file.
        val logo = File(app.filesDir, "logo.png")
        logo.outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val db = AppState.database()
        db.insertBusiness(hashMapOf("name" to "Acme", "email" to "a@acme.test", "phone" to "1", "address1" to "1 Road",
            "address2" to "Town", "website" to "acme.test", "logo" to logo.path))
        db.close()
        val client = AppState.addClient("Ann")
        // Statuses give the pie counts: one Paid, two Unpaid and one Overdue.
        for ((no, total, status) in listOf(Triple("INV00001", "10", "Paid"), Triple("INV00002", "20", "Unpaid"),
                Triple("INV00003", "30", "Overdue"), Triple("INV00004", "40", "Unpaid"))) {
            // Only INV00004 gets business id "2", so business "1" owns 10 + 20 + 30 = 60 of the
            // 100.
            taxedInvoice(no, total, status, client, business = if (no == "INV00004") "2" else "1")
        }
    }

    /** An invoice with VAT 10 % (1.0) and 5.0 shipping. */
    private fun taxedInvoice(no: String, total: String, status: String, client: String, business: String = "1", created: String = AppState.day(0)) {
        val row = AppState.invoice(no, total, status, client = client, created = created)
        // Four invoices with a tax value of 1.0 and shipping of 5.0 each give the tax report 4.0
        // and the ship report 20.0.
        row["businessid"] = business; row["taxtype"] = "VAT"; row["tax"] = "10.0"; row["taxvalue"] = "+ 1.0 $"; row["shippingcharge"] = "5.0 $"
        val db = AppState.database()
        db.insertInvoice1(row, ByteArray(0))
        db.close()
    }

    @Test
    fun statisticsChartsTotalsByWeekMonthAndYearAndCountsByStatus() {
        invoices()
        val s = AppState.start(Statistics::class.java)
        val b = s.binding
        // Expected entry counts of the weekly, monthly and yearly charts.
        assertEquals(7, b.weekly.data.entryCount)
        assertEquals(12, b.monthly.data.entryCount)
        assertEquals(11, b.yearly.data.entryCount)
        // All four invoices are dated today, so the weekly and monthly entries together hold the
        // whole 100.
        assertEquals(100f, b.weekly.data.dataSet.entries.map { it.y }.sum(), 0.01f)
        assertEquals(100f, b.monthly.data.dataSet.entries.map { it.y }.sum(), 0.01f)
        val pie = b.pieChartView.data.dataSet
        val slices = (0 until pie.entryCount).associate { pie.getEntryForIndex(it).label to pie.getEntryForIndex(it).value }
        // Unpaid counts two because INV00002 and INV00004 share that status.
        assertEquals(mapOf("PAID" to 1f, "UN PAID" to 2f, "OVERDUE" to 1f), slices)

        // A business picked in the spinner: its invoices alone.
        b.business.setSelection(1)
        AppState.idle()
        // After selecting spinner position 1 the week sums to 60, the three invoices of business
        // "1" without INV00004's 40.
        assertEquals(60f, b.weekly.data.dataSet.entries.map { it.y }.sum(), 0.01f)
    }

    /** The tabs, the listed rows and total, and the PDF written and viewed. */
    private fun report(type: Class<out Activity>, folder: String, total: String, shown: String) {
        invoices()
        val r = AppState.start(type)
        val list = r.findViewById<RecyclerView>(R.id.invoicelist)
        // All four invoices are listed, including the one of the other business.
        assertEquals(4, AppState.rows(list))
        assertEquals(total, r.findViewById<TextView>(R.id.totalamount).text.toString())
        // All invoices are dated today, so the weekly, monthly and today tabs each still show four
        // rows.
        for (tab in listOf(R.id.weeklyinvoice, R.id.monthlyinvoice, R.id.todayinvoice)) {
            r.findViewById<View>(tab).performClick()
            assertEquals(4, AppState.rows(list))
        }
        r.findViewById<FloatingActionButton>(R.id.pdf).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val path = dialog.findViewById<TextView>(R.id.path).text.toString()
        // The PDF path from the dialog must lie under Documents in the screen's own folder; the
        // path is the failure message.
        assertTrue(path, path.contains("/Documents/$folder/"))
        val text = AppState.pdfText(path)
        assertTrue("INV00002" in text)
        assertTrue(text, shown in text)
        dialog.findViewById<AppCompatButton>(R.id.open).performClick()
        val view = shadowOf(r).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The viewer is handed a content URI from the app's own provider authority rather than a
        // file path.
        assertEquals("com.valterix.invoicemaker.provider", view.data!!.authority)
    }

    /**
     * Invoice report: 10 + 20 + 30 + 40 totals "100.0", printed as "100" in the PDF.
     */
    @Test
    fun invoiceReportListsTotalsAndWritesItsPdf() = report(InvoiceManagement::class.java, "Invoice Management", "100.0", "100")

    /**
     * Tax report: four tax values of 1.0 give "4.0", printed as "4".
     */
    @Test
    fun taxReportListsTotalsAndWritesItsPdf() = report(TaxManagement::class.java, "Invoice Tax Report", "4.0", "4")

    /**
     * Ship report: four shipping charges of 5.0 give "20.0", printed as "20".
     */
    @Test
    fun shipReportListsTotalsAndWritesItsPdf() = report(ShipManagement::class.java, "Invoice Shipment Report", "20.0", "20")

    @Test
    fun invoiceReportAddsDecimalTotalsAsDecimals() {
        val db = AppState.database()
        db.insertBusiness(hashMapOf("name" to "Acme", "email" to "", "phone" to "", "address1" to "", "address2" to "",
            "website" to "", "logo" to ""))
        db.close()
        val client = AppState.addClient("Ann")
        taxedInvoice("INV00001", "0.1", "Paid", client)
        taxedInvoice("INV00002", "0.2", "Unpaid", client)
        val r = AppState.start(InvoiceManagement::class.java)
        // Added as doubles, 0.1 + 0.2 would show 0.30000000000000004, so "0.3" means the report
        // sums decimals exactly.
        assertEquals("0.3", r.binding.totalamount.text.toString())
        r.binding.pdf.performClick()
        val text = AppState.pdfText(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.path).text.toString())
        // The word boundary after 0.3 rejects trailing digits such as 0.30000000000000004 in the
        // PDF.
        assertTrue(text, Regex("USD 0\\.3\\b").containsMatchIn(text))
    }

    @Test
    fun taxAndShipReportsSayWhenThereIsNothingToPrint() {
        // No invoices exist, so the PDF button only shows a "No Record Found" toast.
        for (type in listOf(TaxManagement::class.java, ShipManagement::class.java)) {
            val r = AppState.start(type)
            r.findViewById<FloatingActionButton>(R.id.pdf).performClick()
            assertEquals("No Record Found", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun taxAndShipReportsShowNoTotalOnAnEmptyTab() {
        // The one invoice is 400 days old, so it cannot appear on today's tab.
        taxedInvoice("INV00001", "10", "Paid", AppState.addClient("Ann"), created = AppState.day(-400))
        for (type in listOf(TaxManagement::class.java, ShipManagement::class.java)) {
            val r = AppState.start(type)
            r.findViewById<View>(R.id.todayinvoice).performClick()
            assertEquals(0, AppState.rows(r.findViewById(R.id.invoicelist)))
            // An empty tab shows a total of "0.0".
            assertEquals("0.0", r.findViewById<TextView>(R.id.totalamount).text.toString())
        }
    }

    @Test
    fun unsubscribedBackFromEachReportTakesTheNoAdBranchAndLeaves() {
        // Turns the subscription off, so each report screen starts in its no-ad state.
        AppState.subscribe(false)
        for (type in listOf(InvoiceManagement::class.java, TaxManagement::class.java, ShipManagement::class.java)) {
            val r = AppState.start(type)
            // adsstatus is read through its generated getter by reflection and must be false.
            assertFalse(r.javaClass.getMethod("getAdsstatus").invoke(r) as Boolean)
            // Pressing back must still close the screen once queued work has run.
            r.onBackPressed()
            AppState.idle()
            assertTrue(r.isFinishing)
        }
    }
}
