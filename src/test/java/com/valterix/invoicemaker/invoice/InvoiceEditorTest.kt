/*
 * Exercises the invoice editor, AddInvoice, the way a user would. It is opened from Main, and
 * every screen it starts for a result is launched for real, driven and its result fed back; the
 * outcome is then checked on screen and in the stored rows. The started and answer helpers carry
 * that loop. started pulls the matching request out of Robolectric's started-for-result queue, and
 * answer launches it, runs the test's lambda, waits for the callee to finish and delivers its
 * result code and intent to the caller. Dialogs for discount, shipping, currency, due term,
 * attachments and scanning are taken from ShadowDialog.getLatestDialog just after the click that
 * opens them.
 */
package com.valterix.invoicemaker.invoice

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.provider.MediaStore
import android.view.SurfaceView
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.gms.vision.CameraSource
import com.valterix.invoicemaker.AddInvoice
import com.valterix.invoicemaker.AppState
import com.valterix.invoicemaker.Main
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.invoiceinfo.InvoiceInfo
import com.valterix.invoicemaker.item.AddInvoiceItem
import com.valterix.invoicemaker.list.ListBusiness
import com.valterix.invoicemaker.list.ListClient
import com.valterix.invoicemaker.list.ListItem
import com.valterix.invoicemaker.list.ListPayment
import com.valterix.invoicemaker.list.ListSign
import com.valterix.invoicemaker.list.ListSignText
import com.valterix.invoicemaker.list.ListTax
import com.valterix.invoicemaker.list.ListTerm
import com.valterix.invoicemaker.perefrences.SelectedBusiness
import com.valterix.invoicemaker.perefrences.SelectedClient
import com.valterix.invoicemaker.perefrences.SelectedDueTerm
import com.valterix.invoicemaker.perefrences.SwitchInvoice
import com.valterix.invoicemaker.saving.Saving
import com.valterix.invoicemaker.template.CustomTemplate
import com.valterix.invoicemaker.template.Template2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.TimeZone

/** The invoice editor and the screens it starts for a result. */
@RunWith(RobolectricTestRunner::class)
class InvoiceEditorTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        AppState.reset()
        // Subscribing here makes the subscribed path the default for every test;
        // unsubscribedSaveTakesTheNoAdBranchAndStillSaves switches it off afterwards.
        AppState.subscribe()
    }

    private fun newInvoice(): AddInvoice {
        val main = AppState.start(Main::class.java)
        main.binding.addnewinvoice.performClick()
        // The add click on Main starts the editor, and AppState.follow(main) supplies the editor
        // the tests drive.
        return AppState.follow(main)
    }

    /** The next start that matches (Robolectric keeps every start of the app in one list). */
    private fun started(caller: Activity, match: (Intent) -> Boolean): org.robolectric.shadows.ShadowActivity.IntentForResult {
        // Each nextStartedActivityForResult call removes the request it returns, so requests
        // skipped here are gone for later lookups too.
        var request = shadowOf(caller).nextStartedActivityForResult
        while (request != null && !match(request.intent)) request = shadowOf(caller).nextStartedActivityForResult
        // When nothing matches, the loop ends on null and the !! fails the test here rather than
        // at a later, less clear point.
        return request!!
    }

    /**
     * Matches explicit starts by the class name of their component.
     */
    private fun started(caller: Activity, expected: Class<*>) = started(caller) { it.component?.className == expected.name }

    /**
     * Matches implicit starts, such as the gallery pick and the image capture, which carry only an
     * action.
     */
    private fun started(caller: Activity, action: String) = started(caller) { it.action == action }

    /** Runs the screen that caller started for a result, lets act drive it, and hands its result back. */
    private fun <T : Activity> answer(caller: Activity, expected: Class<T>, act: (T) -> Unit): T {
        val request = started(caller, expected)
        // The callee is launched from the very intent the caller built, so it reads the caller's
        // extras.
        val callee = AppState.launch<T>(request.intent)
        act(callee)
        // A result is final only once the callee finishes, so the handoff waits for that.
        AppState.waitFor { callee.isFinishing }
        // Passing request.intent lets the shadow find the request code the caller used, so
        // onActivityResult sees the request it expects.
        shadowOf(caller).receiveResult(request.intent, shadowOf(callee).resultCode, shadowOf(callee).resultIntent)
        // Idling after delivery lets the caller's result handling settle before the test asserts
        // on it.
        AppState.idle()
        return callee
    }

    private fun businessAndClient(editor: AddInvoice) {
        // The business is written straight to the database, and the handle is closed before
        // ListBusiness opens and reads it. Row 0 of each list is then the pick, which later
        // assertions expect to be Acme and Ann.
        val db = AppState.database()
        db.insertBusiness(hashMapOf("name" to "Acme", "email" to "a@acme.test", "phone" to "1", "address1" to "1 Road",
            "address2" to "Town", "website" to "acme.test", "logo" to ""))
        db.close()
        AppState.addClient("Ann")
        editor.binding.from.performClick()
        // The pick is made on the row's check view, not on the row.
        answer(editor, ListBusiness::class.java) { AppState.row(it.binding.businesslist, 0).findViewById<View>(R.id.check).performClick() }
        editor.binding.billto.performClick()
        answer(editor, ListClient::class.java) { AppState.row(it.binding.clientlist, 0).findViewById<View>(R.id.check).performClick() }
    }

    /** Adds an item made new in AddInvoiceItem, through ListItem as the editor does. */
    private fun addNewItem(editor: AddInvoice, name: String, price: String, quantity: String, more: (AddInvoiceItem) -> Unit = {}) {
        // There are two levels of answer here. The inner one returns the new item to ListItem,
        // which must then finish itself so the outer answer can hand the item on to the editor.
        editor.binding.additem.performClick()
        answer(editor, ListItem::class.java) { list ->
            list.binding.additem.performClick()
            answer(list, AddInvoiceItem::class.java) { item ->
                item.binding.itemname.setText(name)
                item.binding.itemprice.setText(price)
                item.binding.quantity.setText(quantity)
                item.binding.unit.setText("pcs")
                // more runs after the basic fields are set and before save, so callers can add a
                // discount or a tax to the same item.
                more(item)
                item.binding.save.performClick()
            }
        }
    }

    /** An item of the stored invoice INV00001, as the editor saves one. */
    private fun storeItem(db: com.valterix.invoicemaker.db.DatabaseAccess, name: String) = db.insertInvoiceItem(arrayListOf(hashMapOf(
        "invoiceid" to "INV00001", "itemname" to name, "itemprice" to "1", "itemquantity" to "1", "itemunit" to "pcs", "discount" to "0",
        "discounttype" to "Percentage", "taxrate" to "0", "itemdesc" to "", "amount" to "1", "status" to "Unpaid")))

    /**
     * Strips a leading "- " or "+ " and everything from the first space on, which drops the
     * currency. For example, "+ 0.1 $" reads as 0.1 and "7.5 $" as 7.5.
     */
    private fun amount(view: TextView) = view.text.toString().removePrefix("- ").removePrefix("+ ").substringBefore(" ").toDouble()

    @Test
    fun newInvoiceTakesTheNextNumberTodayAndTheDueTermAndInvoiceInfoEditsThem() {
        // Only INV00002 is stored, yet the new number is expected to be INV00003. The number
        // follows the highest stored one, not the count of invoices, which would give INV00002.
        AppState.addInvoice("INV00002", "1", "Paid")
        val editor = newInvoice()
        assertEquals("INV00003", editor.binding.invoiceno.text.toString())
        assertEquals(AppState.day(0), editor.binding.createdDate.text.toString())
        // AppState.day(5) is expected five days after AppState.day(0), matching the default due
        // term of 5.
        assertEquals(AppState.day(5), editor.binding.dueDate.text.toString())

        editor.binding.layoutinvoice.performClick()
        answer(editor, InvoiceInfo::class.java) { info ->
            info.binding.purchaseorder.setText("PO9")
            info.binding.save.performClick()
        }
        // The purchase order typed in InvoiceInfo must come back to the editor through the result.
        assertEquals("PO9", editor.binding.purchaseorder.text.toString())
    }

    @Test
    fun aCustomNumberIsTheOneTheNewInvoiceAndItsItemsAreSavedUnder() {
        val editor = newInvoice()
        businessAndClient(editor)
        addNewItem(editor, "Pen", "2.5", "4")
        // SwitchInvoice needs init before write. The switch is turned on after the editor opened,
        // and InvoiceInfo must pick it up when it starts.
        SwitchInvoice.init(app)
        SwitchInvoice.write("cinvoice", true)
        editor.binding.layoutinvoice.performClick()
        answer(editor, InvoiceInfo::class.java) { info ->
            assertTrue(info.binding.invoiceno.isEnabled)
            info.binding.invoiceno.setText("INV-77")
            info.binding.save.performClick()
        }
        assertEquals("INV-77", editor.binding.invoiceno.text.toString())
        editor.binding.save.performClick()
        assertEquals("INV-77", shadowOf(editor).nextStartedActivity.getStringExtra("invoiceno"))
        // The item added under the old number must be stored under INV-77, so renumbering carries
        // the editor's items along.
        assertEquals("Pen", AppState.database().getInvoice("INV-77").single().invocieItemArrayList.single().itemname)
    }

    @Test
    fun theDueTermDialogMarksTheCurrentTerm() {
        val editor = newInvoice()
        editor.binding.layoutinvoice.performClick()
        val info = AppState.launch<InvoiceInfo>(started(editor, InvoiceInfo::class.java).intent)
        info.binding.dueterms.performClick()
        // Row 6 of the due-term list is expected to hold the default term 5.
        val row = AppState.row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 6)
        assertEquals("5", row.findViewById<TextView>(R.id.vlaue).text.toString())
        // The current term's row is marked by the support16 colour, set as a ColorDrawable
        // background.
        assertEquals(app.getColor(R.color.support16), (row.findViewById<View>(R.id.main).background as ColorDrawable).color)
    }

    @Test
    fun theDueTermLabelShowsTextTermsAsTheyAreAndCountsWholeDaysAcrossAClockChange() {
        SelectedDueTerm.init(app)
        // A term that is not a number is stored before the editor opens.
        SelectedDueTerm.write("dueterms", "None")
        val editor = newInvoice()
        editor.binding.layoutinvoice.performClick()
        val info = AppState.launch<InvoiceInfo>(started(editor, InvoiceInfo::class.java).intent)
        // A text term is shown as it is, with no " Days" added.
        assertEquals("None", info.binding.txtdueterms.text.toString())
        info.binding.dueterms.performClick()
        // Row 1 of the list is expected to be the text term "Due on receipt".
        AppState.row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 1).findViewById<View>(R.id.check).performClick()
        assertEquals("Due on receipt", info.binding.txtdueterms.text.toString())

        // Clocks in Berlin go forward on 29 March 2026, so that day has 23 hours.
        val zone = TimeZone.getDefault()
        // TimeZone.setDefault changes the zone for the whole JVM, so the finally block below
        // restores it for the other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        try {
            info.binding.createdDate.text = "20/03/2026"
            info.check = "2"
            // Calendar months start at 0, so APRIL is 3. onDateSet receives year, month and day as
            // a date picker passes them.
            info.onDateSet(null, 2026, Calendar.APRIL, 1)
            // Twelve calendar days separate the two dates, and one of them lasts 23 hours in this
            // zone, so the span is 287 hours. Dividing its milliseconds by a 24-hour day and
            // truncating would give 11, yet the label must read 12 Days.
            assertEquals("12 Days", info.binding.txtdueterms.text.toString())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun invoiceInfoRefusesAnEmptyDueDate() {
        AppState.addInvoice("INV00001", "1", "Unpaid")
        // Opened in edit mode for a stored invoice, whose number arrives in the extra.
        val info = AppState.start(InvoiceInfo::class.java, "type" to "edit", "invoiceno" to "INV00001")
        info.binding.duedate.text = ""
        info.binding.save.performClick()
        // The refusal is shown as an error on the due-date field.
        assertEquals("Enter Due Date ....", info.binding.duedate.error.toString())
    }

    @Test
    fun businessAndClientPickedFromTheirListsShowAndSavingWithoutThemIsRefused() {
        val editor = newInvoice()
        // Saving before any business is picked must stop with a toast.
        editor.binding.save.performClick()
        assertEquals("Add Business Details", ShadowToast.getTextOfLatestToast())
        businessAndClient(editor)
        // The business label joins the name and both address lines with newlines; email, phone and
        // website are not in it.
        assertEquals("Acme\n1 Road\nTown", editor.binding.frombusinesstxt.text.toString())
        assertTrue(editor.binding.clienttxt.text.startsWith("Ann\n"))
    }

    @Test
    fun aNewInvoiceIsSavedUnderTheRememberedBusinessAndClient() {
        val db = AppState.database()
        for (name in listOf("Acme", "Bolt")) db.insertBusiness(hashMapOf("name" to name, "email" to "", "phone" to "",
            "address1" to "", "address2" to "", "website" to "", "logo" to ""))
        // Bolt was inserted second, and the test takes the last row of getAllBusiness as its id.
        val bolt = db.getAllBusiness().last().id
        db.close()
        AppState.addClient("Ann")
        val bea = AppState.addClient("Bea")
        SelectedBusiness.init(app)
        // The remembered business and client are stored as ids before the editor opens, and each
        // preference object is initialised before its write.
        SelectedBusiness.write("business", bolt)
        SelectedClient.init(app)
        SelectedClient.write("clients", bea)
        val editor = newInvoice()
        assertTrue(editor.binding.frombusinesstxt.text.startsWith("Bolt\n"))
        // Save is tapped without picking either and without any item, so the stored row must carry
        // the remembered ids.
        editor.binding.save.performClick()
        val row = AppState.database().getInvoice("INV00001").single()
        assertEquals(bolt, row.businessid)
        assertEquals(bea, row.clientid)
    }

    @Test
    fun itemsAreAddedEditedAndRemovedAndTheSubtotalFollows() {
        val editor = newInvoice()
        addNewItem(editor, "Pen", "2.5", "4")
        addNewItem(editor, "Ink", "10", "1")
        assertEquals("Item(2)", editor.binding.itemcount.text.toString())
        // Pen at 2.5 × 4 = 10 and Ink at 10 × 1 = 10 give a subtotal of 20.
        assertEquals(20.0, amount(editor.binding.subtotalamount), 0.001)

        // An item picked from the stored items.
        val db = AppState.database()
        // Pad is stored with quantity 5, but the invoice line below sets its own quantity of 2.
        db.insertItem(hashMapOf("name" to "Pad", "price" to "3", "unit" to "pcs", "description" to "", "code" to "Not Scan", "quantity" to "5"))
        db.close()
        editor.binding.additem.performClick()
        answer(editor, ListItem::class.java) { list ->
            AppState.row(list.binding.itemlist, 0).performClick()
            answer(list, AddInvoiceItem::class.java) { item ->
                assertEquals("Pad", item.binding.itemname.text.toString())
                item.binding.quantity.setText("2")
                item.binding.save.performClick()
            }
        }
        // Pad at 3 × 2 = 6 joins the 20, giving 26.
        assertEquals(26.0, amount(editor.binding.subtotalamount), 0.001)

        // Row 0 is expected to be Pen, shown as 2.5 × 4 = 10.0. The quantity of 8 set next makes
        // it 2.5 × 8 = 20.0 before save.
        AppState.row(editor.binding.itemrecyclerview, 0).performClick()
        answer(editor, AddInvoiceItem::class.java) { item ->
            assertEquals("10.0", item.binding.totalamount.text.toString())
            item.binding.quantity.setText("8")
            // The line total updates as the quantity is typed, without waiting for save.
            assertEquals("20.0", item.binding.totalamount.text.toString())
            item.binding.save.performClick()
        }
        // The subtotal is 20 + 10 + 6 = 36.
        assertEquals(36.0, amount(editor.binding.subtotalamount), 0.001)

        AppState.row(editor.binding.itemrecyclerview, 0).findViewById<View>(R.id.remove).performClick()
        AppState.idle()
        assertEquals("Item(2)", editor.binding.itemcount.text.toString())
        // Removing Pen's 20 leaves 10 + 6 = 16 over two items.
        assertEquals(16.0, amount(editor.binding.subtotalamount), 0.001)
    }

    @Test
    fun removingAnItemFromANewInvoiceLeavesTheSavedInvoicesItems() {
        // A stored INV00001 with its own item means the new invoice takes another number.
        AppState.addInvoice("INV00001", "1", "Unpaid")
        val db = AppState.database()
        storeItem(db, "Kept")
        db.close()
        val editor = newInvoice()
        addNewItem(editor, "Pen", "1", "1")
        AppState.row(editor.binding.itemrecyclerview, 0).findViewById<View>(R.id.remove).performClick()
        assertEquals("Item(0)", editor.binding.itemcount.text.toString())
        // Removing the new invoice's only line must not touch the items stored for INV00001.
        assertEquals("Kept", AppState.database().getInvoice("INV00001").single().invocieItemArrayList.single().itemname)
    }

    @Test
    fun aFlatAmountItemOpensOnFlatAmountWithItsTotal() {
        val editor = newInvoice()
        addNewItem(editor, "Pen", "40", "2") { item ->
            item.binding.discounttype.setSelection(1)
            AppState.idle()
            item.binding.discount.setText("5")
            item.binding.taxrate.setText("10")
        }
        // 40 × 2 = 80, less a flat 5 is 75, and 10 % tax on 75 is 7.5.
        assertEquals("7.5 $", AppState.row(editor.binding.itemrecyclerview, 0).findViewById<TextView>(R.id.taxamount).text.toString())
        AppState.row(editor.binding.itemrecyclerview, 0).performClick()
        val item = AppState.launch<AddInvoiceItem>(started(editor, AddInvoiceItem::class.java).intent)
        assertEquals("Flat Amount", item.binding.discounttype.selectedItem)
        // Reopened, the item must show Flat Amount again and total 75 + 7.5 = 82.5.
        assertEquals(82.5, item.binding.totalamount.text.toString().toDouble(), 0.001)
    }

    @Test
    fun clearingPriceAndQuantityThenPickingADiscountTypeOrTappingPriceRefillsThem() {
        // Started on its own as a new item, outside the editor.
        val item = AppState.start(AddInvoiceItem::class.java, "status" to "add", "edit" to "no")
        item.binding.itemprice.setText("")
        item.binding.quantity.setText("")
        item.binding.discounttype.setSelection(1)
        AppState.idle()
        // Calls the price field's focus listener as gaining focus would.
        item.binding.itemprice.onFocusChangeListener.onFocusChange(item.binding.itemprice, true)
        assertEquals("0.0", item.binding.itemprice.text.toString())
        // Emptied fields come back as price 0.0 and quantity 1.0.
        assertEquals("1.0", item.binding.quantity.text.toString())
    }

    /** Opens the scanner, shows the camera stand-in a code, and closes the camera as a dismissal would. */
    private fun scan(editor: AddInvoice, code: String) {
        editor.binding.imgBarcode.performClick()
        val surface = ShadowDialog.getLatestDialog().findViewById<SurfaceView>(R.id.surface_view)
        // The holder's callbacks are copied once, so the same ones that get surfaceCreated also
        // get surfaceDestroyed at the end.
        val callbacks = shadowOf(surface).fakeSurfaceHolder.callbacks.toList()
        callbacks.forEach { it.surfaceCreated(surface.holder) }
        // CameraSource.show(code) must return true. AppState.idle then runs before the surface is
        // destroyed, so whatever the code leads to happens while the scanner is still open.
        assertTrue(CameraSource.show(code))
        AppState.idle()
        callbacks.forEach { it.surfaceDestroyed(surface.holder) }
    }

    @Test
    fun barcodeInTheEditorOpensAStoredItemAndSaysWhenNoneMatches() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // Every media source reports a 120 ms duration with no preparation delay, so a MediaPlayer
        // created during the scan can be prepared.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(120, 0) }
        val db = AppState.database()
        // Stored under code 777, which the second scan matches.
        db.insertItem(hashMapOf("name" to "Pad", "price" to "3", "unit" to "pcs", "description" to "", "code" to "777", "quantity" to "5"))
        db.close()
        val editor = newInvoice()
        scan(editor, "123")
        // 123 matches no stored code, so the editor only shows a toast.
        assertEquals("Product not Found", ShadowToast.getTextOfLatestToast())
        scan(editor, "777")
        val open = started(editor, ListItem::class.java)
        // A match starts ListItem for a result, passing the scanned code.
        assertEquals("777", open.intent.getStringExtra("code"))
        val list = AppState.launch<ListItem>(open.intent)
        // Given that code, ListItem goes straight on to start the item screen with the matching
        // item's name.
        assertEquals("Pad", shadowOf(list).nextStartedActivity.getStringExtra("name"))
    }

    /** A percentage discount through the editor's dialog. */
    private fun discount(editor: AddInvoice, percent: String) {
        editor.binding.discountlayout.performClick()
        val discount = ShadowDialog.getLatestDialog()
        // Position 0 of the dialog's spinner is the percentage type.
        discount.findViewById<Spinner>(R.id.discounttype).setSelection(0)
        discount.findViewById<EditText>(R.id.discount).setText(percent)
        discount.findViewById<AppCompatButton>(R.id.add).performClick()
    }

    /** A tax stored, then picked from ListTax. */
    private fun tax(editor: AddInvoice, rate: String) {
        val db = AppState.database()
        // Adds one tax named VAT at the given rate, which is then picked as row 0 of ListTax.
        db.insertTax(hashMapOf("name" to "VAT", "tax" to rate))
        db.close()
        editor.binding.taxinfo.performClick()
        answer(editor, ListTax::class.java) { AppState.row(it.binding.taxlist, 0).performClick() }
    }

    @Test
    fun discountTaxShippingAndCurrencyChangeTheTotal() {
        val editor = newInvoice()
        addNewItem(editor, "Pen", "100", "1")
        discount(editor, "10")
        // 10 % of 100 is 10, leaving 90.
        assertEquals(10.0, amount(editor.binding.amountdicount), 0.001)
        assertEquals(90.0, amount(editor.binding.totalvalue), 0.001)

        tax(editor, "20")
        // The tax is taken on the discounted 90: 20 % of 90 is 18.
        assertEquals(18.0, amount(editor.binding.taxamount), 0.001)

        editor.binding.shipping.performClick()
        val shipping = ShadowDialog.getLatestDialog()
        shipping.findViewById<EditText>(R.id.shippingamount).setText("5")
        shipping.findViewById<AppCompatButton>(R.id.add).performClick()
        // The total is 90 + 18 + 5 shipping = 113.
        assertEquals(113.0, amount(editor.binding.totalvalue), 0.001)

        editor.binding.currencylayout.performClick()
        val currency = ShadowDialog.getLatestDialog()
        AppState.row(currency.findViewById(R.id.recyclerView), 1).performClick()
        assertEquals("EUR €", editor.binding.txtCurruncy.text.toString())
        // Row 1 of the currency list is expected to be EUR, and switching currency also changes
        // the suffix of amounts already shown.
        assertTrue(editor.binding.totalvalue.text.endsWith("€"))
    }

    @Test
    fun aDiscountAfterTheTaxRecomputesTheTax() {
        val editor = newInvoice()
        addNewItem(editor, "Pen", "200", "1")
        tax(editor, "15")
        discount(editor, "10")
        // Tax at 15 % comes first, giving 30 on 200. The later 10 % discount lowers the base to
        // 180, and the tax must follow to 27 rather than stay at 30.
        assertEquals(27.0, amount(editor.binding.taxamount), 0.001)
        // The total is 180 + 27 = 207.
        assertEquals(207.0, amount(editor.binding.totalvalue), 0.001)
    }

    @Test
    fun signatureTermsPaymentAndSignatureTextShowTheirDefaultsAndPicks() {
        val editor = newInvoice()
        // Before any pick, the labels show these defaults.
        assertEquals("No Term & Condition", editor.binding.txttermcondition.text.toString())
        assertEquals("No Payment Method", editor.binding.txtpaymentmethod.text.toString())
        val db = AppState.database()
        db.insertTerms(hashMapOf("terms" to "Net 30"))
        db.insertPayment(hashMapOf("payment" to "Cash"))
        db.insertSignText(hashMapOf("text" to "Thanks"))
        // A 4 × 4 bitmap compressed to PNG bytes is stored as the signature.
        db.insertSign(android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).let {
            val out = java.io.ByteArrayOutputStream(); it.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out); out.toByteArray() })
        db.close()
        editor.binding.termconditionlayout.performClick()
        answer(editor, ListTerm::class.java) { AppState.row(it.binding.termlist, 0).performClick() }
        editor.binding.paymentlayout.performClick()
        answer(editor, ListPayment::class.java) { AppState.row(it.binding.paymentlist, 0).performClick() }
        editor.binding.signaturetxtlayout.performClick()
        answer(editor, ListSignText::class.java) { AppState.row(it.binding.signtextrecycler, 0).performClick() }
        editor.binding.signaturelayout.performClick()
        answer(editor, ListSign::class.java) { AppState.row(it.binding.signlist, 0).performClick() }
        assertEquals("Net 30", editor.binding.txttermcondition.text.toString())
        assertEquals("Cash", editor.binding.txtpaymentmethod.text.toString())
        assertEquals("Thanks", editor.binding.signtext.text.toString())
        // The signature is shown as an image, so the test checks only that a drawable is set.
        assertTrue(editor.binding.imgsignature.drawable != null)
    }

    @Test
    fun templatePickerReturnsTheChosenTemplateAndCustomDesignCloses() {
        val editor = newInvoice()
        editor.binding.templates.performClick()
        answer(editor, Template2::class.java) { pick ->
            assertEquals(40, pick.binding.templatelist.adapter!!.itemCount)
            AppState.row(pick.binding.templatelist, 3).findViewById<View>(R.id.tempicon).performClick()
            pick.binding.save.performClick()
        }
        // templateifGlobal holds the picked position as text, here "3".
        assertEquals("3", editor.templateifGlobal)
        editor.binding.templates.performClick()
        answer(editor, Template2::class.java) { it.binding.save.performClick() }
        // Saving the picker without a pick keeps the previous choice.
        assertEquals("3", editor.templateifGlobal)
        editor.binding.customdesign.performClick()
        // CustomTemplate only has to finish on back, and answer waits for that.
        answer(editor, CustomTemplate::class.java) { it.binding.back.performClick() }
    }

    /** A gallery image picked through the editor's attachment dialog. */
    private fun attachFromGallery(editor: AddInvoice) {
        // Inserting a MediaStore image row yields a content URI the pick result can carry.
        val picked = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.Images.Media.DISPLAY_NAME, "receipt.png"); put(MediaStore.Images.Media.MIME_TYPE, "image/png") })!!
        editor.binding.addattachment.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.gallery).performClick()
        // The gallery button starts an ACTION_PICK for a result, which is answered with the picked
        // URI as data.
        shadowOf(editor).receiveResult(started(editor, Intent.ACTION_PICK).intent, Activity.RESULT_OK, Intent().setData(picked))
    }

    @Test
    fun attachmentsComeFromTheGalleryAndCameraAndAreRemovable() {
        // A camera app that takes the photo, and a gallery image.
        val camera = android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "camera.app"; name = "camera.app.Capture" }
        }
        // A resolve entry for ACTION_IMAGE_CAPTURE gives the package manager an activity that can
        // take the capture intent.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        val editor = newInvoice()
        attachFromGallery(editor)

        editor.binding.addattachment.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.camera).performClick()
        val capture = started(editor, MediaStore.ACTION_IMAGE_CAPTURE)
        // The photo target is passed as EXTRA_OUTPUT and must be a content URI under the app's
        // provider authority.
        val target = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, android.net.Uri::class.java)!!
        assertEquals("com.valterix.invoicemaker.provider", target.authority)
        // The editor is expected to have created exactly one file in its pictures folder before
        // starting the capture. The test writes a small JPEG into it, as the camera would.
        val photo = app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single()
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The capture answers with an empty intent, since the photo is already in the output file.
        shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        AppState.idle()

        val list = editor.binding.attachmentlist
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(AppState.row(list, 0).findViewById<TextView>(R.id.name).text.endsWith(".png"))
        // The gallery file comes first as .png, and the photo second as .jpg.
        assertTrue(AppState.row(list, 1).findViewById<TextView>(R.id.name).text.endsWith(".jpg"))
        AppState.row(list, 0).findViewById<View>(R.id.delete).performClick()
        // Deleting row 0 leaves only the photo.
        assertEquals(1, editor.binding.attachmentlist.adapter!!.itemCount)
    }

    @Test
    fun saveWritesTheInvoiceItsItemsAndAttachmentsAndOpensSaving() {
        val editor = newInvoice()
        businessAndClient(editor)
        addNewItem(editor, "Pen", "2.5", "4")
        attachFromGallery(editor)
        editor.binding.save.performClick()
        val saving = shadowOf(editor).nextStartedActivity
        assertEquals(Saving::class.java.name, saving.component!!.className)
        // With no other invoice stored in this test, the new one is expected to get INV00001.
        assertEquals("INV00001", saving.getStringExtra("invoiceno"))
        val row = AppState.database().getInvoice("INV00001").single()
        assertEquals("Unpaid", row.status)
        // The total is the single line, 2.5 × 4 = 10.
        assertEquals(10.0, row.total.toDouble(), 0.001)
        assertEquals("Pen", row.invocieItemArrayList.single().itemname)
        // The gallery attachment must be stored with the invoice.
        assertTrue(row.invocieAttachArrayList.single().name.endsWith(".png"))
    }

    @Test
    fun unsubscribedSaveTakesTheNoAdBranchAndStillSaves() {
        // subscribe(false) after the @Before subscribe turns the subscribed path off for this
        // test.
        AppState.subscribe(false)
        val editor = newInvoice()
        businessAndClient(editor)
        editor.binding.save.performClick()
        AppState.idle()
        // The test expects ADSS to read "a2" after the save.
        assertEquals("a2", editor.ADSS)
        // The invoice must be saved just as in the subscribed case.
        assertEquals("Unpaid", AppState.database().getInvoice("INV00001").single().status)
    }

    @Test
    fun editOpensTheStoredInvoiceWritesEachChangeAndUpdateReturnsToSaving() {
        // Stored with a total of 0.0, so the shipping charge alone makes up the new total.
        AppState.addInvoice("INV00001", "0.0", "Unpaid")
        val editor = AppState.start(AddInvoice::class.java, "type" to "edit", "invoiceno" to "INV00001")
        assertEquals("INV00001", editor.binding.invoiceno.text.toString())
        editor.binding.shipping.performClick()
        val shipping = ShadowDialog.getLatestDialog()
        shipping.findViewById<EditText>(R.id.shippingamount).setText("7")
        shipping.findViewById<AppCompatButton>(R.id.add).performClick()
        val row = AppState.database().getInvoice("INV00001").single()
        // In edit mode the change is written to the stored row at once, before save, with the
        // currency suffix kept in the text.
        assertEquals("7 $", row.shippingcharge)
        assertEquals(7.0, row.total.toDouble(), 0.001)
        editor.binding.save.performClick()
        // Update ends by finishing the editor, so the toast and the Saving start are checked only
        // after that.
        AppState.waitFor { editor.isFinishing }
        assertEquals("Invoice Updated Successfully", ShadowToast.getTextOfLatestToast())
        assertEquals(Saving::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
    }

    /** The stored invoice INV00001, with 10 % VAT and one item of 1, opened in the editor. */
    private fun editTaxedInvoice(): AddInvoice {
        val row = AppState.invoice("INV00001", "1.1", "Unpaid")
        // One item of 1 at 10 % VAT gives the stored tax value of + 0.1 and a total of 1.1.
        // Template 5 is the one the edit must keep.
        row["taxtype"] = "VAT"; row["tax"] = "10.0"; row["taxvalue"] = "+ 0.1 $"; row["templateid"] = "5"
        val db = AppState.database()
        db.insertInvoice1(row, ByteArray(0))
        storeItem(db, "Pen")
        db.close()
        // Opened in edit mode, so changes go to the stored row.
        return AppState.start(AddInvoice::class.java, "type" to "edit", "invoiceno" to "INV00001")
    }

    @Test
    fun editingASavedInvoiceKeepsItsTaxAndItsTemplate() {
        val editor = editTaxedInvoice()
        editor.binding.templates.performClick()
        answer(editor, Template2::class.java) { it.binding.save.performClick() }
        // Saving the template picker without a pick must leave the stored templateid at 5.
        assertEquals("5", AppState.database().getInvoice("INV00001").single().templateid)
        // Removing the only line rewrites the stored invoice, and its tax type and rate must
        // survive that.
        AppState.row(editor.binding.itemrecyclerview, 0).findViewById<View>(R.id.remove).performClick()
        val saved = AppState.database().getInvoice("INV00001").single()
        assertEquals("VAT", saved.taxtype)
        assertEquals("10.0", saved.tax)
    }

    @Test
    fun aDiscountInAnEditedInvoiceTaxesAtTheTaxJustPicked() {
        val editor = editTaxedInvoice()
        // A new 20 % tax is picked, replacing the stored 10 %.
        tax(editor, "20")
        discount(editor, "10")
        // The line of 1 less 10 % is 0.9, and 20 % of 0.9 is 0.18. Taxing at the old 10 % would
        // give 0.09.
        assertEquals("+ 0.18 $", AppState.database().getInvoice("INV00001").single().taxvalue)
    }
}
