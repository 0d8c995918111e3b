/*
 * Writes edits to a stored invoice or invoice line item, one UPDATE statement per call. Each
 * method copies a fixed set of keys from the caller's string map into ContentValues. It then
 * updates only the rows whose key column equals the map's identifier: invoiceno for the invoice
 * table and id for invoiceitem. A key missing from the map reads as null, so its column is written
 * as NULL rather than left unchanged. The caller supplies an open writable database, and nothing
 * here opens, closes or wraps it in a transaction. The row count returned by update is discarded,
 * so an identifier that matches no row passes without any signal.
 */
package com.valterix.invoicemaker.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import java.util.HashMap

/**
 * Holds only companion functions, so callers use UpdateInvoice.updateInvoiceX without creating an
 * instance.
 */
class UpdateInvoice {
    companion object{

        /**
         * Rewrites the invoice's date and header fields together. The creation date is read from
         * map key createdate but stored in column createddate, so callers must use the shorter
         * key.
         */
        fun updateInvoiceInfo(map: HashMap<String, String>, sqLiteDatabase: SQLiteDatabase) {

            val values = ContentValues().apply {
                put("createddate", map["createdate"])
                put("duedate", map["duedate"])
                put("dateformat", map["dateformat"])
                put("dueterms", map["dueterms"])
                put("purchaseorder", map["purchaseorder"])

            }
        sqLiteDatabase.update("invoice", values, "invoiceid=?", arrayOf(map["invoiceno"]))

    }


        /**
         * Changes just the invoice's templateid, leaving every other column of the row as it is.
         */
        fun updateInvoicetemplate(map: HashMap<String, String>, sqLiteDatabase: SQLiteDatabase) {

            val values = ContentValues().apply {
                put("templateid", map["templateid"])
            }
            sqLiteDatabase.update("invoice", values, "invoiceid=?", arrayOf(map["invoiceno"]))

        }
        /**
         * Points the invoice at another client by storing the map's clientid as given; whether
         * that client row exists is not checked.
         */
        fun updateInvoiceclient(map: HashMap<String, String>, sqLiteDatabase: SQLiteDatabase) {

            val values = ContentValues().apply {
                put("clientid", map["clientid"])
            }
            sqLiteDatabase.update("invoice", values, "invoiceid=?", arrayOf(map["invoiceno"]))

        }
        /**
         * Same single-column pattern for the business record, using key businessid.
         */
        fun updateInvoicebusiness(map: HashMap<String, String>, sqLiteDatabase: SQLiteDatabase) {

            val values = ContentValues().apply {
                put("businessid", map["businessid"])
            }
            sqLiteDatabase.update("invoice", values, "invoiceid=?", arrayOf(map["invoiceno"]))

        }
        /**
         * Stores the total exactly as the string the caller passed; nothing is computed or
         * validated here.
         */
        fun updateInvoicetotal(map: HashMap<String, String>, sqLiteDatabase: SQLiteDatabase) {

            val values = ContentValues().apply {
                put("total", map["total"])
            }
            sqLiteDatabase.update("invoice", values, "invoiceid=?", arrayOf(map["invoiceno"]))

        }
        /**
         * Replaces only shippingcharge; the total is not recalculated, so callers must update it
         * separately if needed.
         */
        fun updateInvoiceshipping(map: HashMap<String, String>, sqLiteDatabase: SQLiteDatabase) {

            val values = ContentValues().apply {
                put("shippingcharge", map["shippingcharge"])
            }
            sqLiteDatabase.update("invoice", values, "invoiceid=?", arrayOf(map["invoiceno"]))

        }
        /**
         * Replaces the terms-and-conditions text held in termcondition.
         */
        fun updateInvoiceterm(map: HashMap<String, String>, sqLiteDatabase: SQLiteDatabase) {

            val values = ContentValues().apply {
                put("termcondition", map["termcondition"])
            }
            sqLiteDatabase.update("invoice", values, "invoiceid=?", arrayOf(map["invoiceno"]))

        }
        /**
         * Replaces the signature text only.
         */
        fun updateInvoicesigntext(map: HashMap<String, String>, sqLiteDatabase: SQLiteDatabase) {

            val values = ContentValues().apply {
                put("signaturetext", map["signaturetext"])
            }
            sqLiteDatabase.update("invoice", values, "invoiceid=?", arrayOf(map["invoiceno"]))

        }
        /**
         * Replaces the payment method text only.
         */
        fun updateInvoicemethod(map: HashMap<String, String>, sqLiteDatabase: SQLiteDatabase) {

            val values = ContentValues().apply {
                put("paymentmethod", map["paymentmethod"])
            }
            sqLiteDatabase.update("invoice", values, "invoiceid=?", arrayOf(map["invoiceno"]))

        }
        /**
         * Writes the three discount columns as a set, so a caller changing one must still pass the
         * other two or they become NULL.
         */
        fun updateInvoicediscount(map: HashMap<String, String>, sqLiteDatabase: SQLiteDatabase) {

            val values = ContentValues().apply {
                put("discount", map["discount"])
                put("discounttype", map["discounttype"])
                put("discountvalue", map["discountvalue"])
            }
            sqLiteDatabase.update("invoice", values, "invoiceid=?", arrayOf(map["invoiceno"]))

        }
        /**
         * Writes taxvalue, taxtype and tax as a set; updateInvoicetax1 below writes only taxvalue
         * and leaves type and tax alone.
         */
        fun updateInvoicetax(map: HashMap<String, String>, sqLiteDatabase: SQLiteDatabase) {

            val values = ContentValues().apply {
                put("taxvalue", map["taxvalue"])
                put("taxtype", map["taxtype"])
                put("tax", map["tax"])
            }
            sqLiteDatabase.update("invoice", values, "invoiceid=?", arrayOf(map["invoiceno"]))

        }
        fun updateInvoicetax1(map: HashMap<String, String>, sqLiteDatabase: SQLiteDatabase) {

            val values = ContentValues().apply {
                put("taxvalue", map["taxvalue"])
            }
            sqLiteDatabase.update("invoice", values, "invoiceid=?", arrayOf(map["invoiceno"]))

        }
        /**
         * Besides the currency symbol and code, this also rewrites discount, taxvalue and
         * shippingcharge, so the map must carry those amounts too. updateInvoicecurrency1 changes
         * only the two currency columns.
         */
        fun updateInvoicecurrency(map: HashMap<String, String>, sqLiteDatabase: SQLiteDatabase) {

            val values = ContentValues().apply {
                put("currencysymbols", map["currencysymbols"])
                put("currencycode", map["currencycode"])
                put("discount", map["discount"])
                put("taxvalue", map["taxvalue"])
                put("shippingcharge", map["shippingcharge"])
            }
            sqLiteDatabase.update("invoice", values, "invoiceid=?", arrayOf(map["invoiceno"]))

        }
        fun updateInvoicecurrency1(map: HashMap<String, String>, sqLiteDatabase: SQLiteDatabase) {

            val values = ContentValues().apply {
                put("currencysymbols", map["currencysymbols"])
                put("currencycode", map["currencycode"])
            }
            sqLiteDatabase.update("invoice", values, "invoiceid=?", arrayOf(map["invoiceno"]))

        }
        /**
         * Updates one row of invoiceitem, not invoice, matched on map key id; all ten item columns
         * are replaced, including status.
         */
        fun updateInvoiceItem(map: HashMap<String, String>, sqLiteDatabase: SQLiteDatabase) {

            val values = ContentValues().apply {
                put("itemname", map["itemname"])
                put("itemprice", map["itemprice"])
                put("itemquantity", map["itemquantity"])
                put("itemunit", map["itemunit"])
                put("discount", map["discount"])
                put("discounttype", map["discounttype"])
                put("taxrate", map["taxrate"])
                put("itemdesc", map["itemdesc"])
                put("amount", map["amount"])
                put("status", map["status"])
            }
            sqLiteDatabase.update("invoiceitem", values, "id=?", arrayOf(map["id"]))

        }
    }
}
