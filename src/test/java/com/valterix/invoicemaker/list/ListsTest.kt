/*
 * Drives the business, client, item, tax, payment, term, sign-text and signature screens under
 * Robolectric, checking both what each screen shows and what lands in the database. A typical test
 * opens a list screen through AppState.start with string extras such as status, clicks its add or
 * edit button, takes the started screen with AppState.follow, fills and saves it, then reopens the
 * list to check rows, toasts and stored values. Search, choosing a default, picking for a result
 * and deletion run on the reopened list. Shared helpers cover item entry, barcode scanning and the
 * dialog-based lists, and each test begins from a reset AppState.
 */
package com.valterix.invoicemaker.list

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.vision.CameraSource
import com.valterix.invoicemaker.AppState
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.add.AddBusiness
import com.valterix.invoicemaker.add.AddClient
import com.valterix.invoicemaker.add.AddItem
import com.valterix.invoicemaker.add.AddSign
import com.valterix.invoicemaker.add.AddTax
import com.valterix.invoicemaker.perefrences.SelectedBusiness
import com.valterix.invoicemaker.perefrences.SelectedClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** The list screens and their add and edit screens and dialogs. */
@RunWith(RobolectricTestRunner::class)
class ListsTest {

    /**
     * A getter rather than a stored value, so each use reads the application Robolectric set up
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test: AppState.reset comes first and AppState.subscribe second; the no-ad
     * test in ReportsTest calls subscribe(false) afterwards instead.
     */
    @Before
    fun fresh() {
        AppState.reset()
        AppState.subscribe()
    }

    /**
     * Reads the text of the TextView with the given id inside a row or dialog view, as a plain
     * String for assertEquals.
     */
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    /**
     * Waits until the screen is finishing, which is how a successful save is seen to close an add
     * screen.
     */
    private fun closes(screen: Activity) = AppState.waitFor { screen.isFinishing }

    @Test
    fun businessesAreAddedWithALogoEditedAndOneIsTheDefault() {
        // The status extra "setting" opens the list in its management mode; tax, sign and dialog
        // lists are also opened with "selection" to test picking.
        val list = AppState.start(ListBusiness::class.java, "status" to "setting")
        list.binding.addbusiness.performClick()
        val add = AppState.follow<AddBusiness>(list)
        add.binding.name.setText("Acme")
        add.binding.email.setText("a@acme.test")
        add.binding.phone.setText("123")
        add.binding.address1.setText("1 Road")
        add.binding.save.performClick()
        // The first save has every text field filled but no logo, so it must be refused with this
        // toast and store nothing.
        assertEquals("Select Business Logo", ShadowToast.getTextOfLatestToast())

        // The logo is an image file picked from the gallery.
        add.binding.logo.performClick()
        // Takes the gallery request the logo click started, so its intent can be answered below
        // with receiveResult.
        val pick = shadowOf(add).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Inserts an image row into the media store so there is a real content URI to hand back as
        // the picked logo.
        val picked = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.Images.Media.DISPLAY_NAME, "logo.png"); put(MediaStore.Images.Media.MIME_TYPE, "image/png") })!!
        // Asks the media store for the file path behind the inserted row, which is where the image
        // bytes must be written for the app to read them.
        val path = app.contentResolver.query(picked, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) }
        // Writes an 8 by 8 PNG at that path, creating missing parent folders, so the stored logo
        // can later be decoded as a bitmap.
        java.io.File(path).apply { parentFile!!.mkdirs() }.outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Returns the picked URI to the add screen as RESULT_OK, the same way the gallery would.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        add.binding.save.performClick()
        assertEquals("Business Added Successfully", ShadowToast.getTextOfLatestToast())
        closes(add)
        // single() fails unless exactly one business row exists after the save.
        val saved = AppState.database().getAllBusiness().single()
        // The logo column holds a file path, and a non-null decode proves the saved logo file is a
        // readable image.
        assertTrue(android.graphics.BitmapFactory.decodeFile(saved.logo) != null)

        val shown = AppState.start(ListBusiness::class.java, "status" to "setting")
        val row = AppState.row(shown.binding.businesslist, 0)
        assertEquals("Acme", text(row, R.id.name))
        row.findViewById<View>(R.id.edit).performClick()
        val edit = AppState.follow<AddBusiness>(shown)
        assertEquals("Acme", edit.binding.name.text.toString())
        edit.binding.name.setText("Acme Ltd")
        edit.binding.save.performClick()
        assertEquals("Business Updated Successfully", ShadowToast.getTextOfLatestToast())
        // Still exactly one row with the new name shows that editing updates the row in place
        // instead of inserting another.
        assertEquals("Acme Ltd", AppState.database().getAllBusiness().single().name)

        // Ticking a row's check makes that business the default; its id lands in SelectedBusiness
        // under the key "business".
        AppState.row(shown.binding.businesslist, 0).findViewById<View>(R.id.check).performClick()
        assertEquals(saved.id, SelectedBusiness.read("business", ""))
    }

    @Test
    fun clientsAreAddedSearchedEditedDeletedAndOneIsTheDefault() {
        val list = AppState.start(ListClient::class.java, "status" to "setting")
        // With no clients the empty-state text is visible.
        assertEquals(View.VISIBLE, list.binding.txt.visibility)
        list.binding.addclient.performClick()
        val add = AppState.follow<AddClient>(list)
        add.binding.name.setText("Ann")
        add.binding.email.setText("ann@example.com")
        add.binding.phone.setText("5")
        add.binding.address1.setText("Ann Street")
        // clicksame copies the billing address into the shipping address, so shippingaddress1
        // reads "Ann Street".
        add.binding.clicksame.performClick()
        assertEquals("Ann Street", add.binding.shippingaddress1.text.toString())
        add.binding.save.performClick()
        assertEquals("Client Added Successfully", ShadowToast.getTextOfLatestToast())
        // A second client is added directly, so Bob is the later row and shows at index 1 below.
        AppState.addClient("Bob")

        val shown = AppState.start(ListClient::class.java, "status" to "setting")
        // Both clients, one added through the screen and one directly, appear when the list is
        // opened fresh.
        assertEquals(2, AppState.rows(shown.binding.clientlist))
        // The lowercase query "bo" still finds "Bob", so the search ignores case; the row count is
        // polled with waitFor instead of being read at once.
        shown.binding.search.setQuery("bo", false)
        AppState.waitFor { AppState.rows(shown.binding.clientlist) == 1 }
        assertEquals("Bob", text(AppState.row(shown.binding.clientlist, 0), R.id.name))
        // Clearing the query must bring back the full list of two.
        shown.binding.search.setQuery("", false)
        AppState.waitFor { AppState.rows(shown.binding.clientlist) == 2 }

        AppState.row(shown.binding.clientlist, 0).findViewById<View>(R.id.edit).performClick()
        val edit = AppState.follow<AddClient>(shown)
        edit.binding.phone.setText("6")
        edit.binding.save.performClick()
        assertEquals("Client Updated Successfully", ShadowToast.getTextOfLatestToast())
        // Row 0 is Ann, so the first stored client must now carry the edited phone.
        assertEquals("6", AppState.database().getAllClient().first().phone)

        // Ticks the row at index 1, Bob, so Bob, the last client stored, must become the default
        // in SelectedClient under "clients".
        AppState.row(shown.binding.clientlist, 1).findViewById<View>(R.id.check).performClick()
        val bob = AppState.database().getAllClient().last().id
        assertEquals(bob, SelectedClient.read("clients", ""))
        // Deleting row 0 removes Ann from both the database and the adapter, leaving one row.
        AppState.row(shown.binding.clientlist, 0).findViewById<View>(R.id.delete).performClick()
        assertEquals(listOf("Bob"), AppState.database().getAllClient().map { it.name })
        assertEquals(1, AppState.rows(shown.binding.clientlist))
    }

    @Test
    fun addScreensRefuseEmptyFields() {
        // With every field empty, the business name is the field that gets the error.
        val business = AppState.start(AddBusiness::class.java, "status" to "add")
        business.binding.save.performClick()
        assertEquals("Enter Business Name...", business.binding.name.error.toString())
        // A name alone is not enough for an item: the price field is flagged next.
        val item = AppState.start(AddItem::class.java, "status" to "add")
        item.binding.name.setText("Pen")
        item.binding.save.performClick()
        assertEquals("Enter Item Price...", item.binding.price.error.toString())
        // A tax with a name but no rate is refused, and no tax row may be written.
        val tax = AppState.start(AddTax::class.java, "status" to "add")
        tax.binding.name.setText("VAT")
        tax.binding.save.performClick()
        assertEquals("Enter Tax Info ...", tax.binding.tax.error.toString())
        assertTrue(AppState.database().getAllTax().isEmpty())
    }

    /**
     * Fills every item field, with unit "pcs" and a description built from the name, saves, and
     * expects the save toast; the add screen is not waited on to close.
     */
    private fun addItem(from: ListItem, name: String, price: String, quantity: String) {
        from.binding.additem.performClick()
        val add = AppState.follow<AddItem>(from)
        add.binding.name.setText(name)
        add.binding.price.setText(price)
        add.binding.unit.setText("pcs")
        add.binding.quantity.setText(quantity)
        add.binding.description.setText("a $name")
        add.binding.save.performClick()
        assertEquals("Item Saved Successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun itemsShowTheirStockAndAreSearchedEditedAndDeleted() {
        // The item list also takes "edit" = "no" besides its status.
        val list = AppState.start(ListItem::class.java, "status" to "setting", "edit" to "no")
        addItem(list, "Pen", "2.5", "0")
        addItem(list, "Paper", "4", "12")
        val shown = AppState.start(ListItem::class.java, "status" to "setting", "edit" to "no")
        // Quantity "0" is shown as "Out of Stock", while quantity "12" is shown as "In Stock : 12"
        // on the next row.
        assertEquals("Out of Stock", text(AppState.row(shown.binding.itemlist, 0), R.id.stock))
        assertEquals("In Stock : 12", text(AppState.row(shown.binding.itemlist, 1), R.id.stock))

        // Searching "pap" leaves only Paper, then an empty query restores both rows.
        shown.binding.search.setQuery("pap", false)
        AppState.waitFor { AppState.rows(shown.binding.itemlist) == 1 }
        shown.binding.search.setQuery("", false)
        AppState.waitFor { AppState.rows(shown.binding.itemlist) == 2 }

        AppState.row(shown.binding.itemlist, 0).findViewById<View>(R.id.edit).performClick()
        val edit = AppState.follow<AddItem>(shown)
        // Opened from a row's edit button, the add screen labels itself as an update.
        assertEquals("Update Item", edit.binding.saveitem.text.toString())
        edit.binding.quantity.setText("3")
        edit.binding.save.performClick()
        assertEquals("Item Updated Successfully", ShadowToast.getTextOfLatestToast())
        // Row 0 is Pen, so the first stored item now has quantity "3", stored as text.
        assertEquals("3", AppState.database().getAllItem().first().quantity)

        // Deleting Pen leaves only Paper in the database.
        AppState.row(shown.binding.itemlist, 0).findViewById<View>(R.id.delete).performClick()
        assertEquals(listOf("Paper"), AppState.database().getAllItem().map { it.name })
    }

    @Test
    fun clientAndItemListsShowTheirEmptyStateOnceTheLastRowIsDeleted() {
        // Each list starts with exactly one row, added straight into the database, so one delete
        // leaves it empty.
        AppState.addClient("Ann")
        val db = AppState.database()
        // A direct insert takes every item column as a string, including a code value and
        // quantity.
        db.insertItem(hashMapOf("name" to "Pen", "price" to "1", "unit" to "pcs", "description" to "", "code" to "Not Scan", "quantity" to "1"))
        db.close()
        val clients = AppState.start(ListClient::class.java, "status" to "setting")
        AppState.row(clients.binding.clientlist, 0).findViewById<View>(R.id.delete).performClick()
        // After the last client is deleted, the empty-state text is shown again without reopening
        // the screen.
        assertEquals(View.VISIBLE, clients.binding.txt.visibility)
        val items = AppState.start(ListItem::class.java, "status" to "setting", "edit" to "no")
        AppState.row(items.binding.itemlist, 0).findViewById<View>(R.id.delete).performClick()
        assertEquals(View.VISIBLE, items.binding.txt.visibility)
    }

    /**
     * Opens the barcode dialog from an add-item screen and pushes a code through it, returning the
     * result dialog for the caller to inspect.
     */
    private fun scan(add: AddItem, code: String): android.app.Dialog {
        add.binding.imgBarcode.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val surface = dialog.findViewById<SurfaceView>(R.id.surface_view)
        // Robolectric does not create surfaces by itself, so the surface callbacks are fired by
        // hand to let the scanner start its camera.
        shadowOf(surface).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(surface.holder) }
        // The scan only counts if CameraSource.show returns true for the code.
        assertTrue(CameraSource.show(code))
        // Lets queued main-thread work run so the result dialog and field updates exist before the
        // caller checks them.
        AppState.idle()
        return dialog
    }

    @Test
    fun barcodeScanFillsANewCodeAndRefusesAStoredOne() {
        // Camera permission is granted up front so the scan dialog can open the camera.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // ShadowMediaPlayer rejects a data source it has no info for, so the raw barcode sound is
        // registered with a duration of 120 and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("android.resource://${app.packageName}/${R.raw.barcode}")),
            ShadowMediaPlayer.MediaInfo(120, 0))
        val db = AppState.database()
        db.insertItem(hashMapOf("name" to "Pen", "price" to "1", "unit" to "pcs", "description" to "", "code" to "111", "quantity" to "1"))
        db.close()
        val add = AppState.start(AddItem::class.java, "status" to "add")

        // "111" matches the code stored on Pen, so the dialog title is "Already Exist" and the
        // barcode field stays empty.
        val known = scan(add, "111")
        assertEquals("Already Exist", text(known.window!!.decorView, R.id.txt_title))
        assertEquals("", add.binding.txtBarcodeId.text.toString())
        known.dismiss()

        // A code no item has, "222", gives "Success" and is copied into the barcode field.
        val fresh = scan(add, "222")
        assertEquals("Success", text(fresh.window!!.decorView, R.id.txt_title))
        assertEquals("222", add.binding.txtBarcodeId.text.toString())
    }

    @Test
    fun taxesAreAddedSearchedEditedDeletedAndPicked() {
        // The list is opened with status "add" here; the picking mode is tested further down with
        // "selection".
        val list = AppState.start(ListTax::class.java, "status" to "add")
        list.binding.addtax.performClick()
        val add = AppState.follow<AddTax>(list)
        add.binding.name.setText("VAT")
        add.binding.tax.setText("20")
        add.binding.save.performClick()
        assertEquals("Tax Added Successfully", ShadowToast.getTextOfLatestToast())
        closes(add)
        val db = AppState.database()
        // GST at 5 is written directly so the list holds two taxes, VAT first.
        db.insertTax(hashMapOf("name" to "GST", "tax" to "5"))
        db.close()

        val shown = AppState.start(ListTax::class.java, "status" to "add")
        // The rate entered as "20" is shown as a decimal with a percent sign, "20.0 %".
        assertEquals("20.0 %", text(AppState.row(shown.binding.taxlist, 0), R.id.tax))
        // "gs" matches only GST; clearing the query brings back both rows.
        shown.binding.search.setQuery("gs", false)
        AppState.waitFor { AppState.rows(shown.binding.taxlist) == 1 }
        shown.binding.search.setQuery("", false)
        AppState.waitFor { AppState.rows(shown.binding.taxlist) == 2 }
        AppState.row(shown.binding.taxlist, 0).findViewById<View>(R.id.edit).performClick()
        val edit = AppState.follow<AddTax>(shown)
        assertEquals("VAT", edit.binding.name.text.toString())
        edit.binding.tax.setText("21")
        edit.binding.save.performClick()
        assertEquals("Tax Updated Successfully", ShadowToast.getTextOfLatestToast())
        // The stored rate is a Double, so "21" typed in is compared as 21.0.
        assertEquals(21.0, AppState.database().getAllTax().first().tax, 0.0)
        // Row 1 is GST, so deleting it leaves only VAT.
        AppState.row(shown.binding.taxlist, 1).findViewById<View>(R.id.delete).performClick()
        assertEquals(listOf("VAT"), AppState.database().getAllTax().map { it.name })

        // In "selection" mode tapping a row ends the screen with a result instead of opening an
        // editor.
        val picker = AppState.start(ListTax::class.java, "status" to "selection")
        AppState.row(picker.binding.taxlist, 0).performClick()
        val picked = shadowOf(picker).resultIntent
        assertEquals("yes", picked.getStringExtra("status"))
        assertEquals("VAT", picked.getStringExtra("name"))
        // The picked rate comes back as the string "21.0", not the typed "21".
        assertEquals("21.0", picked.getStringExtra("tax"))
    }

    /** Adds "first" through the add dialog, edits it to "second", picks it, then deletes it. */
    private fun dialogList(type: Class<out Activity>, add: (Activity) -> View, list: (Activity) -> RecyclerView,
                           field: Int, textId: Int, extra: String, added: String, updated: String, rows: () -> List<String>) {
        // Opened in "selection" mode so the later row tap returns a result; deletion is checked on
        // a second screen opened with "add".
        val screen = AppState.start(type, "status" to "selection")
        add(screen).performClick()
        val adding = ShadowDialog.getLatestDialog()
        adding.findViewById<AppCompatButton>(R.id.add).performClick()
        // Pressing add with the field empty must set an error on it and add no row.
        assertTrue(adding.findViewById<EditText>(field).error != null)
        adding.findViewById<EditText>(field).setText("first")
        adding.findViewById<AppCompatButton>(R.id.add).performClick()
        // An empty added or updated string skips the toast check for lists whose dialogs are not
        // checked for one.
        if (added.isNotEmpty()) assertEquals(added, ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("first"), rows())

        // The edit dialog opens filled with the stored value "first".
        AppState.row(list(screen), 0).findViewById<View>(R.id.edit).performClick()
        val editing = ShadowDialog.getLatestDialog()
        assertEquals("first", editing.findViewById<EditText>(field).text.toString())
        editing.findViewById<EditText>(field).setText("second")
        editing.findViewById<AppCompatButton>(R.id.add).performClick()
        if (updated.isNotEmpty()) assertEquals(updated, ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("second"), rows())
        assertEquals("second", text(AppState.row(list(screen), 0), textId))

        // Tapping the row body picks it: the result carries status "yes" and the value under the
        // caller's extra key.
        AppState.row(list(screen), 0).performClick()
        val picked = shadowOf(screen).resultIntent
        assertEquals("yes", picked.getStringExtra("status"))
        assertEquals("second", picked.getStringExtra(extra))

        // A fresh screen in "add" mode shows the same row, and deleting it must leave the table
        // empty.
        val again = AppState.start(type, "status" to "add")
        AppState.row(list(again), 0).findViewById<View>(R.id.delete).performClick()
        assertEquals(emptyList<String>(), rows())
    }

    @Test
    fun paymentMethodsTermsAndSignatureTextsAreKeptInTheirDialogs() {
        // Payment methods check both toasts; the term and sign-text calls pass empty strings and
        // so check none.
        dialogList(ListPayment::class.java, { (it as ListPayment).binding.addpayment }, { (it as ListPayment).binding.paymentlist },
            R.id.payment, R.id.payment, "payment", "Payment Method Added Successfully", "Payment Method Updated Successfully") {
            AppState.database().getAllPayment().map { it.payment } }
        dialogList(ListTerm::class.java, { (it as ListTerm).binding.addterm }, { (it as ListTerm).binding.termlist },
            R.id.terms, R.id.terms, "term", "", "") { AppState.database().getAllTerms().map { it.terms } }
        dialogList(ListSignText::class.java, { (it as ListSignText).binding.addsigntext }, { (it as ListSignText).binding.signtextrecycler },
            R.id.signtext, R.id.signtext, "text", "", "") { AppState.database().getAllSignText().map { it.text } }
    }

    /**
     * Native graphics mode makes the pad really draw, so the pixel read below shows the stroke
     * colour.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun signaturesAreDrawnSavedListedPickedAndDeleted() {
        val list = AppState.start(ListSign::class.java, "status" to "selection")
        list.binding.addsign.performClick()
        val add = AppState.follow<AddSign>(list)
        val pad = add.binding.signView
        // The pad gets a 400 by 200 size so the touches below fall inside it.
        pad.layout(0, 0, 400, 200)

        add.binding.imgLineWidth.performClick()
        val size = ShadowDialog.getLatestDialog()
        // Setting progress to 12 updates the size label to "Pen Size =12" before the size is
        // applied with set.
        size.findViewById<SeekBar>(R.id.penSeekBar).progress = 12
        assertEquals("Pen Size =12", size.findViewById<TextView>(R.id.penSizeText).text.toString())
        size.findViewById<AppCompatButton>(R.id.set).performClick()
        add.binding.imgColor.performClick()
        AppState.idle()
        // The colour click must add a fragment; the colour is then chosen by calling
        // onColorSelected directly.
        assertTrue(add.supportFragmentManager.fragments.isNotEmpty())
        add.onColorSelected(0, android.graphics.Color.RED)

        // A horizontal stroke at y = 100 from x = 20 through 200 to 380, so the point (200, 100)
        // lies on the line.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 380f)) {
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 100f, 0))
        }
        assertTrue(pad.getTouched())
        // The drawn pixel on the stroke must be the red chosen above.
        assertEquals(android.graphics.Color.RED, pad.cachebBitmap.getPixel(200, 100))
        add.binding.imgSave.performClick()
        assertEquals("New sign added success", ShadowToast.getTextOfLatestToast())
        val stored = AppState.database().getAllSign().single()
        // The signature is stored as image bytes, and decoding them must give a bitmap.
        assertTrue(android.graphics.BitmapFactory.decodeByteArray(stored.sign, 0, stored.sign.size) != null)

        val shown = AppState.start(ListSign::class.java, "status" to "selection")
        AppState.row(shown.binding.signlist, 0).performClick()
        // Picking a signature returns its database id under "id".
        assertEquals(stored.id, shadowOf(shown).resultIntent.getStringExtra("id"))
        AppState.row(shown.binding.signlist, 0).findViewById<View>(R.id.delete).performClick()
        assertTrue(AppState.database().getAllSign().isEmpty())
    }
}
