/*
 * Robolectric tests for the Saving screen, opened on invoice INV00001 after the database is
 * seeded. Each test runs fresh, which resets app state and clears recorded print jobs, then
 * stored, which writes a business, client, item and attachment, then saving, which starts the
 * activity; it then taps views and checks the database, started intents, dialogs, toasts or PDF
 * text. Export actions take two taps through export: the export layout reveals the options, then a
 * button opens a dialog. PrintSpooler, registered in @Config, takes the place of
 * PrintManager.print and keeps each job in a static list, so the print test can drive the adapter
 * itself.
 */
package com.valterix.invoicemaker.saving

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintJob
import android.print.PrintManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.valterix.invoicemaker.AddInvoice
import com.valterix.invoicemaker.AppState
import com.valterix.invoicemaker.BioMatric
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.item.model.Attachment
import com.valterix.invoicemaker.perefrences.SelectedFingureLock
import com.valterix.invoicemaker.perefrences.SwitchPaidShow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

/** The saved-invoice screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SavingTest.PrintSpooler::class])
class SavingTest {

    /** The system's print spooler: keeps what the app hands to PrintManager. */
    @Implements(PrintManager::class)
    class PrintSpooler {
        @Implementation
        fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
            jobs += name to adapter
            return null
        }
        /**
         * Kept in the companion so jobs outlive the shadow instance that recorded them; being
         * static, the list also survives from test to test until fresh clears it.
         */
        companion object { val jobs = mutableListOf<Pair<String, PrintDocumentAdapter>>() }
    }

    /**
     * A getter, so each use asks Robolectric for the current test's application rather than
     * holding one from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        AppState.reset()
        // The lock test later calls subscribe(false) to reach the unsubscribed path, so the other
        // tests run under the state this call sets.
        AppState.subscribe()
        // Without this, a job left by an earlier test would make single() in the print test fail.
        PrintSpooler.jobs.clear()
    }

    /**
     * A 16x16 ARGB bitmap compressed to PNG bytes; it serves as the logo file's content and as the
     * image stored with the invoice row.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    /** An invoice as the editor saves it: business with a logo, client, one item, a signature and an attachment. */
    private fun stored(status: String = "Unpaid", client: String = "Ann") {
        // Written into filesDir so both the business logo path and the attachment path point at a
        // real file.
        val logo = File(app.filesDir, "logo.png").apply { writeBytes(png()) }
        val db = AppState.database()
        db.insertBusiness(hashMapOf("name" to "Acme", "email" to "a@acme.test", "phone" to "1", "address1" to "1 Road",
            "address2" to "Town", "website" to "acme.test", "logo" to logo.path))
        db.close()
        // The invoice stores this id, not the name, so the header resolves the name through the
        // client row; the first test deletes that row to reach the fallback.
        val clientId = AppState.addClient(client)
        val db2 = AppState.database()
        // businessid "1" links to the business inserted above, the first row in the reset
        // database; the total 25.5 matches the single item below.
        db2.insertInvoice1(AppState.invoice("INV00001", "25.5", status, client = clientId).apply { put("businessid", "1") }, png())
        // amount 25.5 comes from 12.75 × 2 with zero discount and zero tax; the download test
        // looks for both 12.75 USD and 25.5 in the PDF.
        db2.insertInvoiceItem(arrayListOf(hashMapOf("invoiceid" to "INV00001", "itemname" to "Pen", "itemprice" to "12.75",
            "itemquantity" to "2", "itemunit" to "pcs", "discount" to "0", "discounttype" to "Percentage", "taxrate" to "0",
            "itemdesc" to "blue", "amount" to "25.5", "status" to "Unpaid")))
        // Points at the same logo file, giving the delete test an attachment row to remove.
        db2.insertInvoiceAttach(arrayListOf(Attachment("logo.png", logo.path)), "INV00001")
        db2.close()
    }

    /**
     * The invoiceno extra must match the number used in stored, or the screen finds no rows.
     */
    private fun saving() = AppState.start(Saving::class.java, "invoiceno" to "INV00001")

    /** Opens the export options and taps one (the first tap on an export button only opens them). */
    private fun export(s: Saving, button: View): android.app.Dialog {
        // The first tap only reveals the export options, which the next line asserts, so the
        // button tap after it opens the dialog that ShadowDialog returns.
        s.binding.exportlayout.performClick()
        assertEquals(View.VISIBLE, s.binding.exportoption.visibility)
        button.performClick()
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun opensOnTheInvoiceAndShowsItsHeader() {
        stored()
        val s = saving()
        assertEquals("INV00001", s.binding.txtinvno.text.toString())
        assertEquals("Ann", s.binding.txtclientname.text.toString())
        assertEquals(AppState.day(0), s.binding.txtcreatedate.text.toString())
        // The header shows a "$" sign, while the download test expects the currency code USD
        // inside the PDF.
        assertEquals("25.5 $", s.binding.txttotalmoney.text.toString())
        assertEquals("Unpaid", s.binding.txtPaidUnpaid.text.toString())

        // single() requires exactly one client; after the delete a new Saving is started, and its
        // header falls back to "Unknown Client".
        AppState.database().deleteClient(AppState.database().getAllClient().single().id)
        assertEquals("Unknown Client", saving().binding.txtclientname.text.toString())
    }

    @Test
    fun statusBadgeAndTemplateStripWriteTheirRow() {
        stored()
        val s = saving()
        // The badge opens a dialog; its paid button has to update both the stored row and the
        // badge text, which the two asserts check.
        s.binding.txtPaidUnpaid.performClick()
        ShadowDialog.getLatestDialog().findViewById<AppCompatButton>(R.id.paid).performClick()
        assertEquals("Paid", AppState.database().getInvoice("INV00001").single().status)
        assertEquals("Paid", s.binding.txtPaidUnpaid.text.toString())

        // Tapping the icon in row 5 of the template strip stores templateid as the string "5".
        AppState.row(s.binding.templatelist, 5).findViewById<View>(R.id.tempicon).performClick()
        assertEquals("5", AppState.database().getInvoice("INV00001").single().templateid)
    }

    @Test
    fun downloadWritesThePdfAndOpenStampsItAndViewsIt() {
        // A non-ASCII client name checks that the character survives into the PDF text.
        stored(client = "Zoë")
        SwitchPaidShow.init(app)
        // With paidshow on, the open action also writes INV00001Watermark.pdf, and for an Unpaid
        // invoice that copy contains "UNPAID".
        SwitchPaidShow.write("paidshow", true)
        val s = saving()
        val dialog = export(s, s.binding.download)
        val path = dialog.findViewById<TextView>(R.id.path).text.toString()
        // The PDF is named after the invoice number inside Documents/Invoice.
        assertTrue(path.endsWith("/Documents/Invoice/INV00001.pdf"))
        val text = AppState.pdfText(path)
        for (shown in listOf("INV00001", "Acme", "Zoë", "Pen", "12.75 USD", "25.5")) assertTrue("$shown in the PDF", shown in text)

        dialog.findViewById<AppCompatButton>(R.id.open).performClick()
        // The view intent uses a content URI from the app's provider authority, not a file path.
        val view = shadowOf(s).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertEquals("com.valterix.invoicemaker.provider", view.data!!.authority)
        assertTrue("UNPAID" in AppState.pdfText(File(File(path).parentFile, "INV00001Watermark.pdf").path))
    }

    @Test
    fun printHandsThePdfToThePrintManager() {
        stored()
        val s = saving()
        val dialog = export(s, s.binding.print)
        dialog.findViewById<AppCompatButton>(R.id.open).performClick()
        // Exactly one job must have been recorded; its name differs from the "Print Invoice" name
        // the adapter reports from onLayout.
        val (name, adapter) = PrintSpooler.jobs.single()
        assertEquals("Invoice Maker Document", name)

        var info: PrintDocumentInfo? = null
        // Drives the adapter as the print framework would, with no old attributes: layout first,
        // then write.
        adapter.onLayout(null, PrintAttributes.Builder().build(), CancellationSignal(), object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(i: PrintDocumentInfo, changed: Boolean) { info = i }
        }, Bundle())
        assertEquals("Print Invoice", info!!.name)
        val printed = File(app.cacheDir, "printed.pdf")
        var pages: Array<out PageRange>? = null
        // The descriptor is closed by use after onWrite returns, so pages being non-null below
        // means onWriteFinished was called before onWrite returned.
        ParcelFileDescriptor.open(printed, ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_WRITE_ONLY).use {
            adapter.onWrite(arrayOf(PageRange.ALL_PAGES), it, CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {
                override fun onWriteFinished(written: Array<out PageRange>) { pages = written }
            })
        }
        assertTrue(pages!!.contains(PageRange.ALL_PAGES))
        assertTrue("INV00001" in AppState.pdfText(printed.path))
    }

    @Test
    fun emailAndShareSendThePdfThroughTheFileProvider() {
        stored()
        val s = saving()
        // Both buttons run on the same activity; nextStartedActivity takes each started intent in
        // turn, so every loop pass checks the chooser its own tap started.
        for (button in listOf(s.binding.email, s.binding.share)) {
            export(s, button).findViewById<AppCompatButton>(R.id.open).performClick()
            val chooser = shadowOf(s).nextStartedActivity
            // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, and the PDF travels as a
            // content URI in EXTRA_STREAM.
            val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("application/pdf", send.type)
            val pdf = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
            assertEquals("com.valterix.invoicemaker.provider", pdf.authority)
            assertTrue(pdf.path!!.endsWith("INV00001.pdf"))
        }
    }

    @Test
    fun deleteRemovesTheInvoiceItsItemsAndAttachments() {
        stored()
        val s = saving()
        s.binding.deletelayout.performClick()
        // Confirming must remove the invoice row, its item rows and its attachment rows, and show
        // the toast.
        ShadowDialog.getLatestDialog().findViewById<AppCompatButton>(R.id.delete).performClick()
        assertEquals("Invoice Deleted Successfully", ShadowToast.getTextOfLatestToast())
        val db = AppState.database()
        assertTrue(db.getInvoice("INV00001").isEmpty())
        assertTrue(db.getInvoiceItem("INV00001").isEmpty())
        assertTrue(db.getInvoiceAttach("INV00001").isEmpty())
    }

    @Test
    fun deleteGoesThroughTheLockWhenItIsOnAndTheAdPathWhenUnsubscribed() {
        stored()
        SelectedFingureLock.init(app)
        SelectedFingureLock.write("lock", "1")
        val s = saving()
        s.binding.deletelayout.performClick()
        // With the lock set to "1", the delete tap starts BioMatric for a result instead of
        // showing the confirm dialog.
        assertEquals(BioMatric::class.java.name, shadowOf(s).nextStartedActivityForResult.intent.component!!.className)

        AppState.subscribe(false)
        SelectedFingureLock.write("lock", "0")
        val unsubscribed = saving()
        // A fresh activity is started after subscribe(false), so it reads the unsubscribed state
        // as it starts.
        assertFalse(unsubscribed.adsstatus)
        unsubscribed.binding.deletelayout.performClick()
        AppState.idle()
        // Unlike the subscribed case, the confirm dialog is looked up only after AppState.idle()
        // has run.
        ShadowDialog.getLatestDialog().findViewById<AppCompatButton>(R.id.delete).performClick()
        assertTrue(AppState.database().getInvoice("INV00001").isEmpty())
    }

    @Test
    fun editOpensTheEditorOnThisInvoice() {
        stored()
        val s = saving()
        s.binding.editlayout.performClick()
        val edit = shadowOf(s).nextStartedActivity
        assertEquals(AddInvoice::class.java.name, edit.component!!.className)
        // The editor gets type "edit" together with the invoice number, so it loads this invoice.
        assertEquals("edit", edit.getStringExtra("type"))
        assertEquals("INV00001", edit.getStringExtra("invoiceno"))
    }
}
