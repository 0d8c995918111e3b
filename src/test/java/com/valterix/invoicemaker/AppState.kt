package com.valterix.invoicemaker

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.perefrences.SelectedBusiness
import com.valterix.invoicemaker.perefrences.SelectedClient
import com.valterix.invoicemaker.perefrences.SelectedCurrency
import com.valterix.invoicemaker.perefrences.SelectedDate
import com.valterix.invoicemaker.perefrences.SelectedDueTerm
import com.valterix.invoicemaker.perefrences.SelectedFingureLock
import com.valterix.invoicemaker.perefrences.SelectedItem
import com.valterix.invoicemaker.perefrences.SelectedNumber
import com.valterix.invoicemaker.perefrences.SelectedPayment
import com.valterix.invoicemaker.perefrences.SelectedSign
import com.valterix.invoicemaker.perefrences.SelectedSignText
import com.valterix.invoicemaker.perefrences.SelectedTax
import com.valterix.invoicemaker.perefrences.SelectedTerm
import com.valterix.invoicemaker.perefrences.SelectedTheme
import com.valterix.invoicemaker.perefrences.SubscribePerefrences
import com.valterix.invoicemaker.perefrences.SwitchInvoice
import com.valterix.invoicemaker.perefrences.SwitchPaidShow
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The app keeps its database and preferences in process-wide singletons, made from the first
 * context they see. Robolectric gives each test a new application and data folder in the same
 * process, so each test starts by dropping them: the app then makes them anew, as on a fresh
 * start, over a fresh copy of the shipped invoice.db. FileProvider's cache of its roots goes too.
 */
object AppState {
    private val holders = listOf(
        DatabaseAccess::class.java, SubscribePerefrences::class.java, SelectedBusiness::class.java,
        SelectedClient::class.java, SelectedCurrency::class.java, SelectedDate::class.java,
        SelectedDueTerm::class.java, SelectedFingureLock::class.java, SelectedItem::class.java,
        SelectedNumber::class.java, SelectedPayment::class.java, SelectedSign::class.java,
        SelectedSignText::class.java, SelectedTax::class.java, SelectedTerm::class.java,
        SelectedTheme::class.java, SwitchInvoice::class.java, SwitchPaidShow::class.java
    )

    fun reset() {
        // As on a phone, the public folders (Documents/...) lie under the external storage root,
        // which the app's FileProvider shares; Robolectric keeps the two apart unless told.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
            android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOCUMENTS).parentFile!!.toPath())
        // FileProvider keeps each authority's roots, made from the first test's folders.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        for (holder in holders) {
            for (field in holder.declaredFields) {
                if (java.lang.reflect.Modifier.isStatic(field.modifiers) &&
                    (field.type == SharedPreferences::class.java || field.type == holder)) {
                    field.isAccessible = true
                    field.set(null, null)
                }
            }
        }
    }

    /** The app's DatabaseAccess, as its screens get it, opened. */
    fun database(): DatabaseAccess {
        val db = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication())!!
        db.open()
        return db
    }

    /** Today plus offset days, as the invoices' default date format writes it. */
    fun day(offset: Int): String {
        val c = Calendar.getInstance()
        c.add(Calendar.DAY_OF_MONTH, offset)
        return SimpleDateFormat("dd/MM/yyyy", Locale.US).format(c.time)
    }

    /** An invoice row as the editor saves it (insertInvoice1's keys). */
    fun invoice(no: String, total: String, status: String, due: String = day(5), client: String = "1",
                created: String = day(0)) = hashMapOf(
        "invoiceid" to no, "createddate" to created, "duedate" to due, "dateformat" to "dd/MM/yyyy",
        "dueterms" to "5", "purchaseorder" to "PO #", "templateid" to "0", "businessid" to "1", "clientid" to client,
        "discount" to "- 0.0 $", "discounttype" to "Percentage", "discountvalue" to "0.0", "taxvalue" to "+ 0.0 $",
        "taxtype" to "Tax (00%)", "tax" to "0.0", "shippingcharge" to "0.0 $", "currencysymbols" to "$", "currencycode" to "USD",
        "signaturetext" to "No Signature Text", "termcondition" to "No Term & Condition", "paymentmethod" to "No Payment Method",
        "total" to total, "status" to status
    )

    fun addInvoice(no: String, total: String, status: String, due: String = day(5), client: String = "1",
                   created: String = day(0)) {
        val db = database()
        db.insertInvoice1(invoice(no, total, status, due, client, created), ByteArray(0))
        db.close()
    }

    /** Adds a client through DatabaseAccess and returns its id. */
    fun addClient(name: String): String {
        val db = database()
        db.insertClient(hashMapOf("name" to name, "email" to "$name@example.com", "phone" to "1", "address1" to "Street 1",
            "address2" to "", "shippingaddress1" to "", "shippingaddress2" to "", "clientdetails" to ""))
        val id = db.getAllClient().last().id
        db.close()
        return id
    }

    /** The row view at position of a RecyclerView, laid out as on a screen. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun rows(list: RecyclerView) = list.adapter?.itemCount ?: 0

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the activity that intent names, as the app's startActivity would, and lets it settle. */
    fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    fun <T : Activity> start(type: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return launch(intent)
    }

    /** Starts the screen that from started last. */
    fun <T : Activity> follow(from: Activity): T = launch(shadowOf(from).nextStartedActivity)

    fun pdfText(path: String): String {
        val reader = PdfReader(path)
        return (1..reader.numberOfPages).joinToString("\n") { PdfTextExtractor.getTextFromPage(reader, it) }.also { reader.close() }
    }

    /** Runs the main looper until check holds (filters and delayed finishes run off it). */
    fun waitFor(check: () -> Boolean) {
        repeat(150) {
            idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    /** The preference that the billing check writes: true once a plan is bought, false as on a fresh install. */
    fun subscribe(paid: Boolean = true) {
        SubscribePerefrences.init(RuntimeEnvironment.getApplication())
        SubscribePerefrences.writebool("status", paid)
    }
}
