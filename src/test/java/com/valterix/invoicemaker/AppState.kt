package com.valterix.invoicemaker

import android.content.SharedPreferences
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
import org.robolectric.RuntimeEnvironment

/**
 * The app keeps its database and preferences in process-wide singletons, made from the first
 * context they see. Robolectric gives each test a new application and data folder in the same
 * process, so each test starts by dropping them: the app then makes them anew, as on a fresh
 * start, over a fresh copy of the shipped invoice.db.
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

    /** A subscriber: the preference that the billing check writes when a plan is bought. */
    fun subscribe() {
        SubscribePerefrences.init(RuntimeEnvironment.getApplication())
        SubscribePerefrences.writebool("status", true)
    }
}
