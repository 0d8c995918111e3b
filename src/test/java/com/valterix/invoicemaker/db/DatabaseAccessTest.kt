/*
 * Opens the database through AppState and checks that updateInvoice under the "info" key rewrites
 * a stored invoice's created date, due date and purchase order while leaving its total as
 * inserted.
 */
package com.valterix.invoicemaker.db

import com.valterix.invoicemaker.AppState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** DatabaseAccess as the app calls it (getInstance, open), over the shipped assets/databases/invoice.db. */
@RunWith(RobolectricTestRunner::class)
class DatabaseAccessTest {

    private lateinit var db: DatabaseAccess

    @Before
    fun openShippedDatabase() {
        AppState.reset()
        db = AppState.database()
    }

    @Test
    fun updateInvoiceWritesOnlyTheColumnsOfItsKey() {
        db.insertInvoice1(AppState.invoice("INV00001", "10", "Unpaid"), ByteArray(0))
        // The map uses the key createdate, while the row read back exposes the field createddate.
        db.updateInvoice("info", hashMapOf("invoiceno" to "INV00001", "createdate" to "01/02/2030",
            "duedate" to "11/02/2030", "dateformat" to "dd/MM/yyyy", "dueterms" to "10", "purchaseorder" to "PO 7"))

        val read = db.getInvoice("INV00001").single()
        assertEquals("01/02/2030", read.createddate)
        assertEquals("11/02/2030", read.duedate)
        assertEquals("PO 7", read.purchaseorder)
        // No total is in the update map, so "10" is still the value AppState.invoice gave at
        // insert.
        assertEquals("10", read.total)
    }
}
