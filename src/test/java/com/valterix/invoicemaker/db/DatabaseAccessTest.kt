package com.valterix.invoicemaker.db

import com.valterix.invoicemaker.AppState
import com.valterix.invoicemaker.item.model.Attachment
import org.junit.Assert.assertArrayEquals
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
    fun nextInvoiceNumberFollowsTheLastOne() {
        assertEquals("INV00001", db.getInvoiceno())
        db.insertInvoice1(AppState.invoice("INV00004", "1", "Unpaid"), ByteArray(0))
        assertEquals("INV00005", db.getInvoiceno())
    }

    @Test
    fun savedInvoiceReadsBackWithItsItemsAndAttachment() {
        db.insertInvoice1(AppState.invoice("INV00001", "25.5", "Unpaid"), byteArrayOf(1, 2, 3))
        db.insertInvoiceItem(arrayListOf(hashMapOf(
            "invoiceid" to "INV00001", "itemname" to "Pen", "itemprice" to "12.75", "itemquantity" to "2",
            "itemunit" to "pcs", "discount" to "0", "discounttype" to "Percentage", "taxrate" to "0",
            "itemdesc" to "blue", "amount" to "25.5", "status" to "yes"
        )))
        db.insertInvoiceAttach(arrayListOf(Attachment("a.jpg", "/tmp/a.jpg")), "INV00001")

        val read = db.getInvoice("INV00001").single()
        assertEquals("25.5", read.total)
        assertEquals("Unpaid", read.status)
        assertEquals(AppState.day(5), read.duedate)
        assertArrayEquals(byteArrayOf(1, 2, 3), read.signature)
        val item = read.invocieItemArrayList.single()
        assertEquals("Pen", item.itemname)
        assertEquals(25.5, item.total, 0.0)
        assertEquals("/tmp/a.jpg", read.invocieAttachArrayList.single().path)
    }

    @Test
    fun totalsFollowStatusAndChangeStatusMarksPastDueOverdue() {
        db.insertInvoice1(AppState.invoice("INV00001", "10", "Paid", AppState.day(-3)), ByteArray(0))
        db.insertInvoice1(AppState.invoice("INV00002", "20", "Unpaid"), ByteArray(0))
        db.insertInvoice1(AppState.invoice("INV00003", "30", "Unpaid", AppState.day(-1)), ByteArray(0))

        db.changeStatus()

        assertEquals("Paid", db.getInvoice("INV00001").single().status)
        assertEquals("Overdue", db.getInvoice("INV00003").single().status)
        assertEquals(10.0, db.totalPaid(), 0.0)
        assertEquals(20.0, db.totalUnpaid()!!, 0.0)
        assertEquals(30.0, db.totalOverdue(), 0.0)
    }

    @Test
    fun updateInvoiceWritesOnlyTheColumnsOfItsKey() {
        db.insertInvoice1(AppState.invoice("INV00001", "10", "Unpaid"), ByteArray(0))
        db.updateInvoice("info", hashMapOf("invoiceno" to "INV00001", "createdate" to "01/02/2030",
            "duedate" to "11/02/2030", "dateformat" to "dd/MM/yyyy", "dueterms" to "10", "purchaseorder" to "PO 7"))

        val read = db.getInvoice("INV00001").single()
        assertEquals("01/02/2030", read.createddate)
        assertEquals("11/02/2030", read.duedate)
        assertEquals("PO 7", read.purchaseorder)
        assertEquals("10", read.total)
    }
}
