/*
 * Maps the SQLite tables for businesses, clients, items, taxes, payment methods, terms,
 * signatures, signature texts, currencies, invoices, invoice line items and attachments to model
 * objects, and computes dashboard sums and counts from the invoice table. Callers get the shared
 * instance from getInstance and call open() so the writable handle is set; every method then runs
 * against that one handle until close(). Readers issue SELECT * and pick columns by position, so
 * each table's column order is a contract shared by every reader of that table. Invoice readers
 * call getInvoiceItem and getInvoiceAttach for each row, joining on the invoiceid text. Most
 * readers and every delete catch exceptions and return what they have, while inserts and updates
 * mostly let exceptions reach the caller.
 */
package com.valterix.invoicemaker.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

import com.valterix.invoicemaker.item.model.Attachment
import com.valterix.invoicemaker.item.model.InvocieItem
import com.valterix.invoicemaker.model.Business
import com.valterix.invoicemaker.model.Clients
import com.valterix.invoicemaker.model.Currency
import com.valterix.invoicemaker.model.Invoice
import com.valterix.invoicemaker.model.Item
import com.valterix.invoicemaker.model.ItemShip
import com.valterix.invoicemaker.model.ItemTax
import com.valterix.invoicemaker.model.Payment
import com.valterix.invoicemaker.model.Sign
import com.valterix.invoicemaker.model.SignText
import com.valterix.invoicemaker.model.Tax
import com.valterix.invoicemaker.model.Terms

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds one helper and one database handle, and every query and write goes through sqLiteDatabase,
 * so open() has to run first. Until it does, the field is null and each `!!` on it throws. Methods
 * wrapped in a try then return their empty list, zero or false. The rest pass the exception to
 * their caller, and nothing is written.
 */
class DatabaseAccess(context: Context?) {

    /**
     * The context must not be null: `!!` throws while the object is being built. Because
     * getInstance keeps the first instance it builds, only the first call's context matters; later
     * contexts are never used.
     */
    private val dbOpenHelper: SQLiteOpenHelper = DataBaseConnectivity(context!!)
    /**
     * Null until open() runs. close() closes the handle but keeps the reference, so open() has to
     * run again before any further query or write.
     */
    private var sqLiteDatabase: SQLiteDatabase? = null

    fun open() {
        // getWritableDatabase lets the helper create or upgrade the schema on first use. The same
        // handle serves reads as well as writes for the whole object.
        sqLiteDatabase = dbOpenHelper.writableDatabase
    }

    /**
     * The safe call makes close() a no-op when open() never ran. The field keeps pointing at the
     * closed handle afterwards.
     */
    fun close() {
        sqLiteDatabase?.close()
    }

    /**
     * Builds the next invoice number from the invoice row with the largest id, by incrementing its
     * digits through manageInvoiceno. It returns INV00001 when there is no row or when anything in
     * that path throws.
     */
    fun getInvoiceno(): String {
        var invoice = "INV00001"
        try {
            // Only the newest row by id is read. Column 1 holds invoiceid in the layout that every
            // invoice reader in this class uses.
            val i: Cursor = sqLiteDatabase!!.rawQuery("SELECT * FROM invoice order by id desc limit 1 ", null)
            val inv: String = i.use {
                // On an empty table moveToFirst finds no row and getString throws, so the catch
                // below keeps the default. use closes the cursor whether or not the block throws.
                it.moveToFirst()
                it.getString(1)
            }

            // A number with no digit run leaves manageInvoiceno with a single element, and reading
            // index 1 throws; that case also ends in the default.
            invoice = manageInvoiceno(inv)
        } catch (e: Exception) {

        }
        // Holds either the incremented number or, after any exception, the default set at the top.
        return invoice
    }

    // Splits the invoice number into letter and digit runs and increments the numeric part
    private fun manageInvoiceno(inv: String): String {
        // arr collects alternating letter and digit runs in the order they appear, and only the
        // first two are used. Trace for INV00001: at i=0 the letter loop consumes INV, stops at
        // index 3 and adds INV, and i becomes 4. The next pass steps back to 3, the digit loop
        // consumes 00001 up to index 8 and adds it, and i becomes 9, so the loop ends.
        val arr = ArrayList<String>()
        var i = 0
        // The bound is the length plus one because each pass ends one place past where its run
        // broke off. For INV1 the letter run breaks at index 3 and i becomes 4; only this bound
        // lets the next pass step back and read the digit 1.
        while (i < inv.length + 1) {
            var j: Char
            // The first pass reads index 0 without stepping back. An empty string throws here, and
            // getInvoiceno's catch turns that into its default.
            j = if (i == 0) {
                inv[0]
            } else {
                // Steps back one place. The inner loop already stopped on the first character of
                // the next run, and the i++ at the end of the previous pass moved past it.
                i--
                inv[i]
            }
            // The kind of the first character of the run decides which inner loop consumes it, so
            // runs of digits and of non-digits always alternate in arr.
            if (isNumber(j)) {
                var k = ""
                while (i < inv.length) {
                    if (isNumber(inv[i])) {
                        k += inv[i]
                        i++
                    } else {
                        break
                    }
                }
                // The run is added even when its loop consumed nothing, but that cannot happen,
                // because j is the character at i and already matches the loop's test.
                arr.add(k)
            } else {
                var l = ""
                while (i < inv.length) {
                    if (!isNumber(inv[i])) {
                        l += inv[i]
                        i++
                    } else {
                        break
                    }
                }
                arr.add(l)
            }
            // Moves one past the break point; the next pass undoes this with its own step back.
            i++
        }
        // The digit run is parsed as an Int, so leading zeros drop: 00001 becomes 1, and adding
        // one gives 2.
        val m = (arr[1].toInt() + 1)

        // Joins the prefix run, four literal zeros and the new number: INV, 0000 and 2 give
        // INV00002, the same width as the default.
        val invoice = "${arr[0]}0000$m"

        return invoice
    }

    fun isNumber(s: Char): Boolean {
        // Accepts only the ASCII characters 0 through 9. Any other character, including digits
        // from other scripts, counts as part of a letter run in manageInvoiceno.
        return s in '0'..'9'
    }

    // ---------- Business Data ------------
    fun insertBusiness(map: HashMap<String, String>) {

        // Keys absent from the map go in as null, which ContentValues stores as SQL NULL. The
        // table assigns the row id, and insert reports failure through a return value that this
        // method does not read.
        val values = ContentValues()
        values.put("name", map["name"])
        values.put("email", map["email"])
        values.put("phone", map["phone"])
        values.put("address1", map["address1"])
        values.put("address2", map["address2"])
        values.put("website", map["website"])
        values.put("logo", map["logo"])


        sqLiteDatabase!!.insert("business", null, values)


    }

    fun getAllBusiness(): ArrayList<Business> {
        val businesss = ArrayList<Business>()
        try {
            // Columns are read by position: id, name, email, phone, address1, address2, website,
            // logo. The table's column order must match for the right strings to reach Business.
            val c = sqLiteDatabase!!.rawQuery("SELECT * FROM business", null)

            // On an empty table the list stays empty. Every value is read as a string, so id
            // arrives as text.
            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    val name = c.getString(1)
                    val email = c.getString(2)
                    val phone = c.getString(3)
                    val address1 = c.getString(4)
                    val address2 = c.getString(5)
                    val website = c.getString(6)
                    val logo = c.getString(7)

                    // The cursor moves before the object is added, but the values are already in
                    // locals, so the order does not change the result.
                    c.moveToNext()
                    businesss.add(Business(id, name, email, phone, address1, address2, website, logo))
                }

                c.close()
            }

        } catch (e: Exception) {
            // Any failure, including an unopened database, is printed, and the businesses read so
            // far are returned.
            e.printStackTrace()
        }


        return businesss
    }

    fun getAllBusiness2(): ArrayList<Business> {
        val businesss = ArrayList<Business>()
        // A placeholder with id 0 and name All heads the list. getDaysTotal, getMonthsTotal and
        // getYearTotal read the id 0 as no business filter, so selecting this entry totals every
        // business.
        businesss.add(Business("0", "All", "email", "phone", "address1", "address2", "website", "logo"))
        try {
            val c = sqLiteDatabase!!.rawQuery("SELECT * FROM business", null)

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    val name = c.getString(1)
                    val email = c.getString(2)
                    val phone = c.getString(3)
                    val address1 = c.getString(4)
                    val address2 = c.getString(5)
                    val website = c.getString(6)
                    val logo = c.getString(7)

                    c.moveToNext()
                    businesss.add(Business(id, name, email, phone, address1, address2, website, logo))
                }

                c.close()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


        return businesss
    }

    fun getBusinessName(): ArrayList<String> {
        val name = ArrayList<String>()
        try {


            // Reads all columns but keeps only column 1, the name. The result is empty if the
            // table is empty or the query fails.
            val c = sqLiteDatabase!!.rawQuery("SELECT * FROM business", null)



            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    val items = c.getString(1)

                    c.moveToNext()
                    name.add(items)
                }

                c.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return name
    }

    fun getSelectedBusiness(bid: String): ArrayList<Business> {
        val business = ArrayList<Business>()
        try {
            // The id is bound as a ? argument, so it is never spliced into the SQL text. An
            // unknown id gives an empty list rather than an error.
            val c = sqLiteDatabase!!.rawQuery("SELECT * FROM business WHERE id=?", arrayOf(bid))

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    val name = c.getString(1)
                    val email = c.getString(2)
                    val phone = c.getString(3)
                    val address1 = c.getString(4)
                    val address2 = c.getString(5)
                    val website = c.getString(6)
                    val logo = c.getString(7)

                    c.moveToNext()
                    business.add(Business(id, name, email, phone, address1, address2, website, logo))
                }

                c.close()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


        return business
    }

    /**
     * Removes only the business row with this id; nothing else is touched. Errors, including an
     * unopened database, are printed and swallowed, so the caller cannot tell whether a row went
     * away.
     */
    fun deleteBusiness(id: String) {
        try {
            val Querry = "DELETE FROM business WHERE id=?"
            sqLiteDatabase!!.execSQL(Querry, arrayOf<Any?>(id))

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Every listed column is overwritten. A key missing from the map sets that column to NULL
     * instead of keeping the stored value.
     */
    fun updateBusiness(map: HashMap<String, String>, id: String) {
        val values = ContentValues()
        values.put("name", map["name"])
        values.put("email", map["email"])
        values.put("phone", map["phone"])
        values.put("address1", map["address1"])
        values.put("address2", map["address2"])
        values.put("website", map["website"])
        values.put("logo", map["logo"])

        // This call is not wrapped in a try, so an unopened database throws to the caller and
        // nothing is written.
        sqLiteDatabase!!.update("business", values, "id=?", arrayOf(id))


    }

    // ------------- Client Data -----------------

    fun insertClient(map: java.util.HashMap<String, String>) {
        // Writes the eight client fields. A missing key stores NULL, and there is no try, so
        // failures of the handle reach the caller.
        val values = ContentValues()
        values.put("name", map["name"])
        values.put("email", map["email"])
        values.put("phone", map["phone"])
        values.put("address1", map["address1"])
        values.put("address2", map["address2"])
        values.put("shippingaddress1", map["shippingaddress1"])
        values.put("shippingaddress2", map["shippingaddress2"])
        values.put("clientdetails", map["clientdetails"])


        sqLiteDatabase!!.insert("client", null, values)
    }

    fun getAllClient(): ArrayList<Clients> {
        val clients = ArrayList<Clients>()
        try {
            // Columns by position: id, name, email, phone, address1, address2, shippingaddress1,
            // shippingaddress2, clientdetails. Any change to the client table's column order
            // changes what lands in each field.
            val c = sqLiteDatabase!!.rawQuery("SELECT * FROM client", null)

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    val name = c.getString(1)
                    val email = c.getString(2)
                    val phone = c.getString(3)
                    val address1 = c.getString(4)
                    val address2 = c.getString(5)
                    val shippingaddress1 = c.getString(6)
                    val shippingaddress2 = c.getString(7)
                    val clientdetails = c.getString(8)


                    c.moveToNext()
                    clients.add(Clients(id, name, email, phone, address1, address2, shippingaddress1, shippingaddress2, clientdetails))
                }

                c.close()
            }

        } catch (ex: Exception) {
            // Logs the exception text as well as printing the trace, then returns the clients
            // gathered so far.
            Log.e("client", ex.toString())
            ex.printStackTrace()
        }

        return clients
    }

    fun getAllClient2(): ArrayList<Clients> {
        val clients = ArrayList<Clients>()

        // A placeholder with id 0 heads the list. getFilternvoiceAll and getFilterDateInvoiceAll
        // read clientid 0 as every client.
        clients.add(Clients("0", "Select Client", "Email", "Phone", "Address1", "Address2", "Shipping1", "Shipping2", "Details"))
        try {
            val c = sqLiteDatabase!!.rawQuery("SELECT * FROM client", null)

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    val name = c.getString(1)
                    val email = c.getString(2)
                    val phone = c.getString(3)
                    val address1 = c.getString(4)
                    val address2 = c.getString(5)
                    val shippingaddress1 = c.getString(6)
                    val shippingaddress2 = c.getString(7)
                    val clientdetails = c.getString(8)


                    c.moveToNext()
                    clients.add(Clients(id, name, email, phone, address1, address2, shippingaddress1, shippingaddress2, clientdetails))
                }

                c.close()
            }

        } catch (ex: Exception) {
            Log.e("client", ex.toString())
            ex.printStackTrace()
        }

        return clients
    }

    fun getSelectedClient(cid: String): ArrayList<Clients> {
        val clients = ArrayList<Clients>()
        try {
            // getAdminTaxInvoice and getAdminShipInvoice call this once per invoice row and read
            // element 0 without a size check. An invoice whose client row is gone therefore throws
            // there and ends their loop.
            val c = sqLiteDatabase!!.rawQuery("SELECT * FROM client WHERE id=?", arrayOf(cid))

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    val name = c.getString(1)
                    val email = c.getString(2)
                    val phone = c.getString(3)
                    val address1 = c.getString(4)
                    val address2 = c.getString(5)
                    val shippingaddress1 = c.getString(6)
                    val shippingaddress2 = c.getString(7)
                    val clientdetails = c.getString(8)


                    c.moveToNext()
                    clients.add(Clients(id, name, email, phone, address1, address2, shippingaddress1, shippingaddress2, clientdetails))
                }

                c.close()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


        return clients
    }

    /**
     * Removes only the client row. Errors are printed and swallowed.
     */
    fun deleteClient(id: String) {
        try {
            val querry = "DELETE FROM client WHERE id=?"
            sqLiteDatabase!!.execSQL(querry, arrayOf<Any?>(id))

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Same rule as updateBusiness: all eight columns are replaced, and a key missing from the map
     * clears its column to NULL.
     */
    fun updateClients(map: HashMap<String, String>, id: String) {
        val values = ContentValues()
        values.put("name", map["name"])
        values.put("email", map["email"])
        values.put("phone", map["phone"])
        values.put("address1", map["address1"])
        values.put("address2", map["address2"])
        values.put("shippingaddress1", map["shippingaddress1"])
        values.put("shippingaddress2", map["shippingaddress2"])
        values.put("clientdetails", map["clientdetails"])

        sqLiteDatabase!!.update("client", values, "id=?", arrayOf(id))
    }

    // ------------ Item Query ---------------
    fun insertItem(map: HashMap<String, String>) {
        try {
            val values = ContentValues()
            values.put("name", map["name"])
            values.put("price", map["price"]!!.toDouble())
            values.put("unit", map["unit"])
            values.put("description", map["description"])
            values.put("code", map["code"])
            // quantity is stored as the given text; unlike price, it is not converted.
            values.put("quantity", map["quantity"])


            sqLiteDatabase!!.insert("item", null, values)
        } catch (ex: Exception) {
            Log.e("item ", ex.toString())
        }
    }

    fun getAllItem(): ArrayList<Item> {
        val items = ArrayList<Item>()
        try {
            val c = sqLiteDatabase!!.rawQuery("SELECT * FROM item", null)

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    val name = c.getString(1)
                    // price is read with getDouble to match the Double written on insert. Quantity
                    // and the other columns come back as strings.
                    val price = c.getDouble(2)
                    val unit = c.getString(3)
                    val description = c.getString(4)
                    val code = c.getString(5)
                    val quantity = c.getString(6)

                    c.moveToNext()
                    items.add(Item(id, name, price, unit, description, code, quantity))
                }

                c.close()
            }

        } catch (ex: Exception) {
            Log.e("client", ex.toString())
            ex.printStackTrace()
        }

        return items
    }

    /**
     * Matches on code rather than id, so several items that share a code all come back.
     */
    fun getSingleItem(barcode: String): ArrayList<Item> {
        val items = ArrayList<Item>()
        try {
            val c = sqLiteDatabase!!.rawQuery("SELECT * FROM item where code =?", arrayOf(barcode))

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    val name = c.getString(1)
                    val price = c.getDouble(2)
                    val unit = c.getString(3)
                    val description = c.getString(4)
                    val code = c.getString(5)
                    val quantity = c.getString(6)

                    c.moveToNext()
                    items.add(Item(id, name, price, unit, description, code, quantity))
                }

                c.close()
            }

        } catch (ex: Exception) {
            Log.e("client", ex.toString())
            ex.printStackTrace()
        }

        return items
    }

    fun getSelectedItem(iid: String): ArrayList<Item> {

        val items = ArrayList<Item>()

        try {
            val c = sqLiteDatabase!!.rawQuery("SELECT * FROM item WHERE id=?", arrayOf(iid))

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    val name = c.getString(1)
                    val price = c.getDouble(2)
                    val unit = c.getString(3)
                    val description = c.getString(4)
                    val code = c.getString(5)
                    val quantity = c.getString(6)


                    c.moveToNext()
                    items.add(Item(id, name, price, unit, description, code, quantity))
                }

                c.close()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


        return items
    }

    /**
     * Returns true only when the query finds at least one item row with this code. Any exception,
     * such as an unopened database, gives false, the same answer as no match.
     */
    fun checkAlreadyExist(barcode: String): Boolean {

        try {
            val c = sqLiteDatabase!!.rawQuery("SELECT code FROM item where code =?", arrayOf(barcode))
            val found = c.count > 0
            c.close()

            if (found) {
                return true
            }


        } catch (e: Exception) {
            e.printStackTrace()

        }


        return false
    }

    /**
     * Removes one item row by id. Errors are printed and swallowed.
     */
    fun deleteItem(id: String) {
        try {
            val Querry = "DELETE FROM item WHERE id=?"
            sqLiteDatabase!!.execSQL(Querry, arrayOf<Any?>(id))

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun updateItem(map: HashMap<String, String>, iid: String) {
        val values = ContentValues()
        values.put("name", map["name"])
        // Unlike insertItem, this runs outside a try. A missing or non-numeric price reaches the
        // caller, and the update is not attempted.
        values.put("price", map["price"]!!.toDouble())
        values.put("unit", map["unit"])
        values.put("description", map["description"])
        values.put("code", map["code"])
        values.put("quantity", map["quantity"])

        sqLiteDatabase!!.update("item", values, "id=?", arrayOf(iid))


    }


    // ---------- Tax Query -----------------
    fun insertTax(map: HashMap<String, String>) {
        val values = ContentValues()
        values.put("name", map["name"])
        // tax is converted to Double. A missing key or non-numeric text throws to the caller,
        // since nothing here catches it.
        values.put("tax", map["tax"]!!.toDouble())


        sqLiteDatabase!!.insert("tax", null, values)
    }

    fun getAllTax(): ArrayList<Tax> {
        val taxes = ArrayList<Tax>()
        try {
            val c = sqLiteDatabase!!.rawQuery("SELECT * FROM tax", null)

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    val name = c.getString(1)
                    // getDouble matches the Double written by insertTax and updateTax. A rate of
                    // 7.5 comes back as 7.5, not as text.
                    val tax = c.getDouble(2)


                    c.moveToNext()
                    taxes.add(Tax(id, name, tax))
                }

                c.close()
            }

        } catch (ex: Exception) {
            Log.e("client", ex.toString())
            ex.printStackTrace()
        }

        return taxes
    }

    fun getSelectedTax(tid: String): ArrayList<Tax> {
        val taxes = ArrayList<Tax>()
        try {
            // Bound by id, so the list is empty for an unknown id.
            val c = sqLiteDatabase!!.rawQuery("SELECT * FROM tax WHERE id=?", arrayOf(tid))

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    val name = c.getString(1)
                    val tax = c.getDouble(2)


                    c.moveToNext()
                    taxes.add(Tax(id, name, tax))
                }

                c.close()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


        return taxes
    }

    fun deleteTax(id: String) {
        try {
            val Querry = "DELETE FROM tax WHERE id=?"
            sqLiteDatabase!!.execSQL(Querry, arrayOf<Any?>(id))

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Replaces both name and rate. The rate follows the same Double conversion as insertTax, with
     * failures reaching the caller.
     */
    fun updateTax(map: HashMap<String, String>, tid: String) {
        val values = ContentValues()
        values.put("name", map["name"])
        values.put("tax", map["tax"]!!.toDouble())

        sqLiteDatabase!!.update("tax", values, "id=?", arrayOf(tid))


    }

    //-------------- Payment Query -----------------

    fun insertPayment(map: HashMap<String, String>) {
        val values = ContentValues()
        // The table takes a single text column; a missing key stores NULL.
        values.put("payment", map["payment"])


        sqLiteDatabase!!.insert("payment", null, values)
    }

    fun getAllPayment(): ArrayList<Payment> {
        val payment = ArrayList<Payment>()
        try {
            val c = sqLiteDatabase!!.rawQuery("SELECT * FROM payment", null)

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    // Two columns by position: the row id, then the payment text.
                    val p = c.getString(1)


                    c.moveToNext()
                    payment.add(Payment(id, p))
                }

                c.close()
            }

        } catch (ex: Exception) {
            Log.e("payment", ex.toString())
            ex.printStackTrace()
        }

        return payment
    }

    fun getSelectedPayment(tid: String): ArrayList<Payment> {
        val payments = ArrayList<Payment>()
        try {
            // The list holds the rows with this id, so it is empty when none matches.
            val c = sqLiteDatabase!!.rawQuery("SELECT * FROM payment WHERE id=?", arrayOf(tid))

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    val name = c.getString(1)


                    c.moveToNext()
                    payments.add(Payment(id, name))
                }

                c.close()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


        return payments
    }

    fun deletePayment(id: String) {
        try {
            val Querry = "DELETE FROM payment WHERE id=?"
            sqLiteDatabase!!.execSQL(Querry, arrayOf<Any?>(id))

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun updatePayment(map: HashMap<String, String>, pid: String) {
        val values = ContentValues()
        // Only the payment text changes; the id stays the same.
        values.put("payment", map["payment"])

        sqLiteDatabase!!.update("payment", values, "id=?", arrayOf(pid))


    }

    fun insertTerms(map: HashMap<String, String>) {
        val values = ContentValues()
        // Stores the terms text in its single column, with NULL for a missing key.
        values.put("terms", map["terms"])


        sqLiteDatabase!!.insert("terms", null, values)
    }

    fun getAllTerms(): ArrayList<Terms> {
        val payment = ArrayList<Terms>()
        try {
            val c = sqLiteDatabase!!.rawQuery("SELECT * FROM terms", null)

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    // Two columns by position: the row id, then the terms text.
                    val p = c.getString(1)


                    c.moveToNext()
                    payment.add(Terms(id, p))
                }

                c.close()
            }

        } catch (ex: Exception) {
            Log.e("payment", ex.toString())
            ex.printStackTrace()
        }

        return payment
    }

    fun getSelectedTerms(tid: String): ArrayList<Terms> {
        val termss = ArrayList<Terms>()
        try {
            val c = sqLiteDatabase!!.rawQuery("SELECT * FROM terms WHERE id=?", arrayOf(tid))

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    val name = c.getString(1)


                    c.moveToNext()
                    termss.add(Terms(id, name))
                }

                c.close()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


        return termss
    }

    fun deleteTerms(id: String) {
        try {
            val Querry = "DELETE FROM terms WHERE id=?"
            sqLiteDatabase!!.execSQL(Querry, arrayOf<Any?>(id))

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun updateTerms(map: HashMap<String, String>, pid: String) {
        val values = ContentValues()
        // Only the terms text is replaced for the given id.
        values.put("terms", map["terms"])

        sqLiteDatabase!!.update("terms", values, "id=?", arrayOf(pid))


    }

    fun insertSign(sign: ByteArray?) {
        try {
            val values = ContentValues()
            // The byte array is stored as a blob, and a null array stores NULL. Failures are
            // logged, not thrown, so the caller cannot tell whether a row was added.
            values.put("sign", sign)

            sqLiteDatabase!!.insert("sign", null, values)
        } catch (e: Exception) {
            Log.e("Ravel", e.toString())
        }

    }

    fun getAllSign(): ArrayList<Sign> {
        val sign = java.util.ArrayList<Sign>()
        try {
            val c = sqLiteDatabase!!.rawQuery("select * from sign", null)
            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)

                    // Column 1 is read as raw bytes, the same blob insertSign wrote.
                    val s: ByteArray = c.getBlob(1)


                    c.moveToNext()

                    sign.add(Sign(id, s))
                }

                c.close()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


        return sign
    }

    fun getSelectedSign(tid: String): ArrayList<Sign> {
        val sign = java.util.ArrayList<Sign>()
        try {
            // Same layout as getAllSign, restricted to one id by a bound argument.
            val c = sqLiteDatabase!!.rawQuery("SELECT * FROM sign WHERE id=?", arrayOf(tid))

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)

                    val s: ByteArray = c.getBlob(1)

                    c.moveToNext()
                    sign.add(Sign(id, s))
                }

                c.close()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


        return sign
    }

    fun deleteSign(id: String) {
        try {
            // Removes one signature row by id. Errors are printed and swallowed.
            val Querry = "DELETE FROM sign WHERE id=?"
            sqLiteDatabase!!.execSQL(Querry, arrayOf<Any?>(id))

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // -----------------Sign Text Data---------------------

    fun insertSignText(map: HashMap<String, String>) {
        val values = ContentValues()
        // Stores the text under the column named text in the signtext table.
        values.put("text", map["text"])


        sqLiteDatabase!!.insert("signtext", null, values)
    }

    fun getAllSignText(): ArrayList<SignText> {
        val text = ArrayList<SignText>()
        try {
            val c = sqLiteDatabase!!.rawQuery("SELECT * FROM signtext", null)

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    // Two columns by position: the row id, then the text.
                    val t = c.getString(1)


                    c.moveToNext()
                    text.add(SignText(id, t))
                }

                c.close()
            }

        } catch (ex: Exception) {
            Log.e("payment", ex.toString())
            ex.printStackTrace()
        }

        return text
    }

    fun getSelectedSignText(tid: String): ArrayList<SignText> {
        val text = ArrayList<SignText>()
        try {
            val c = sqLiteDatabase!!.rawQuery("SELECT * FROM signtext WHERE id=?", arrayOf(tid))

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    val name = c.getString(1)

                    c.moveToNext()
                    text.add(SignText(id, name))
                }

                c.close()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


        return text
    }

    fun deleteSignText(id: String) {
        try {
            val Querry = "DELETE FROM signtext WHERE id=?"
            sqLiteDatabase!!.execSQL(Querry, arrayOf<Any?>(id))

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun updateSignText(map: HashMap<String, String>, pid: String) {
        val values = ContentValues()
        values.put("text", map["text"])

        // Replaces only the text of the row with this id.
        sqLiteDatabase!!.update("signtext", values, "id=?", arrayOf(pid))


    }

    // ----------------Currency Data-----------------

    fun getAllCuurency(): ArrayList<Currency> {
        // Five columns by position, all read as text: id, name, symbols, code and symbol position.
        // The currency table is only read in this class.
        val currency = ArrayList<Currency>()
        try {
            val c = sqLiteDatabase!!.rawQuery("SELECT * FROM currency", null)

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    val name = c.getString(1)
                    val currencysymbols = c.getString(2)
                    val currencycode = c.getString(3)
                    val symbolspostion = c.getString(4)


                    c.moveToNext()
                    currency.add(Currency(id, name, currencysymbols, currencycode, symbolspostion))
                }

                c.close()
            }

        } catch (ex: Exception) {
            Log.e("payment", ex.toString())
            ex.printStackTrace()
        }

        return currency
    }

    // ---------- Invoice Data -----------------
    fun insertInvoice1(map: HashMap<String, String>, logo: ByteArray?) {
        // The keys appear in the same order as the positions the invoice readers use, from
        // invoiceid at 1 to status at 24. The signature blob at 19 comes from the logo argument
        // rather than the map, and every other value is stored as the map's text.
        val values = ContentValues()
        values.put("invoiceid", map["invoiceid"])
        values.put("createddate", map["createddate"])
        values.put("duedate", map["duedate"])
        values.put("dateformat", map["dateformat"])
        values.put("dueterms", map["dueterms"])
        values.put("purchaseorder", map["purchaseorder"])
        values.put("templateid", map["templateid"])
        values.put("businessid", map["businessid"])
        values.put("clientid", map["clientid"])
        values.put("discount", map["discount"])
        values.put("discounttype", map["discounttype"])
        values.put("discountvalue", map["discountvalue"])
        values.put("taxvalue", map["taxvalue"])
        values.put("taxtype", map["taxtype"])
        values.put("tax", map["tax"])
        values.put("shippingcharge", map["shippingcharge"])
        values.put("currencysymbols", map["currencysymbols"])
        values.put("currencycode", map["currencycode"])
        values.put("signature", logo)
        values.put("signaturetext", map["signaturetext"])
        values.put("termcondition", map["termcondition"])
        values.put("paymentmethod", map["paymentmethod"])
        values.put("total", map["total"])
        values.put("status", map["status"])

        // Not wrapped in a try. An unopened database throws to the caller, and the line items and
        // attachments have to be written by separate calls.
        sqLiteDatabase!!.insert("invoice", null, values)
    }
    fun insertInvoice2(map: HashMap<String, String>) {
        // Same columns as insertInvoice1 except signature, which is not set here, so the new row
        // gets whatever the table supplies for that column.
        val values = ContentValues()
        values.put("invoiceid", map["invoiceid"])
        values.put("createddate", map["createddate"])
        values.put("duedate", map["duedate"])
        values.put("dateformat", map["dateformat"])
        values.put("dueterms", map["dueterms"])
        values.put("purchaseorder", map["purchaseorder"])
        values.put("templateid", map["templateid"])
        values.put("businessid", map["businessid"])
        values.put("clientid", map["clientid"])
        values.put("discount", map["discount"])
        values.put("discounttype", map["discounttype"])
        values.put("discountvalue", map["discountvalue"])
        values.put("taxvalue", map["taxvalue"])
        values.put("taxtype", map["taxtype"])
        values.put("tax", map["tax"])
        values.put("shippingcharge", map["shippingcharge"])
        values.put("currencysymbols", map["currencysymbols"])
        values.put("currencycode", map["currencycode"])
        values.put("signaturetext", map["signaturetext"])
        values.put("termcondition", map["termcondition"])
        values.put("paymentmethod", map["paymentmethod"])
        values.put("total", map["total"])
        values.put("status", map["status"])

        sqLiteDatabase!!.insert("invoice", null, values)
    }

    fun insertInvoiceItem(list: ArrayList<HashMap<String, String>>) {

        // One insert per map, each standing alone with no surrounding transaction. Each map
        // carries its own invoiceid, which getInvoiceItem later matches exactly.
        for (i in 0 until list.size) {
            val values = ContentValues()
            values.put("invoiceid", list[i]["invoiceid"])
            values.put("itemname", list[i]["itemname"])
            values.put("itemprice", list[i]["itemprice"])
            values.put("itemquantity", list[i]["itemquantity"])
            values.put("itemunit", list[i]["itemunit"])
            values.put("discount", list[i]["discount"])
            values.put("discounttype", list[i]["discounttype"])
            values.put("taxrate", list[i]["taxrate"])
            values.put("itemdesc", list[i]["itemdesc"])
            values.put("amount", list[i]["amount"])
            values.put("status", list[i]["status"])

            // Each row gets its own id from the table. An empty list inserts nothing and never
            // touches the handle.
            sqLiteDatabase!!.insert("invoiceitem", null, values)
        }
    }

    fun insertInvoiceSingleItem(map: HashMap<String, String>) {


        // Same columns as one entry of insertInvoiceItem, for adding a single line to an existing
        // invoice.
        val values = ContentValues()
        values.put("invoiceid", map["invoiceid"])
        values.put("itemname", map["itemname"])
        values.put("itemprice", map["itemprice"])
        values.put("itemquantity", map["itemquantity"])
        values.put("itemunit", map["itemunit"])
        values.put("discount", map["discount"])
        values.put("discounttype", map["discounttype"])
        values.put("taxrate", map["taxrate"])
        values.put("itemdesc", map["itemdesc"])
        values.put("amount", map["amount"])
        values.put("status", map["status"])

        sqLiteDatabase!!.insert("invoiceitem", null, values)

    }

    fun insertInvoiceAttach(map: ArrayList<Attachment>, invoiceno: String?) {
        for (i in 0 until map.size) {
            val values = ContentValues()
            // Every attachment is tagged with the invoiceno argument; only name and path come from
            // each Attachment. A null invoiceno stores NULL, which getInvoiceAttach's equality
            // test never matches.
            values.put("invoiceid", invoiceno)
            values.put("name", map[i].name)
            values.put("path", map[i].path)

            sqLiteDatabase!!.insert("attachment", null, values)
        }
    }

    fun insertInvoiceSingleAttach(invoice: String?, name: String?, paths: String?) {

        val values = ContentValues()
        // Writes one attachment row. All three values may be null and are then stored as NULL.
        values.put("invoiceid", invoice)
        values.put("name", name)
        values.put("path", paths)

        sqLiteDatabase!!.insert("attachment", null, values)
    }

    fun getFilternvoiceAll(type: String, clientid: String): ArrayList<Invoice> {
        val invoice = java.util.ArrayList<Invoice>()
        // clientid 0, the id of the placeholder from getAllClient2, selects every invoice; any
        // other value filters on that client. There is no try, so query failures reach the caller.
        val c: Cursor = if (clientid == "0") sqLiteDatabase!!.rawQuery("SELECT * FROM invoice", null) else sqLiteDatabase!!.rawQuery("SELECT * FROM invoice where clientid = ?", arrayOf(clientid))
        if (c.count != 0) {
            c.moveToFirst()
            while (!c.isAfterLast) {
                val id = c.getString(0)
                val invoiceid = c.getString(1)
                val createddate = c.getString(2)
                val duedate = c.getString(3)
                val dateformat = c.getString(4)
                val dueterms = c.getString(5)
                val purchaseorder = c.getString(6)
                val templateid = c.getString(7)
                val businessid = c.getString(8)
                val clientid = c.getString(9)
                val discount = c.getString(10)
                val discounttype = c.getString(11)
                val discountvalue = c.getString(12)
                val taxvalue = c.getString(13)
                val taxtype = c.getString(14)
                val tax = c.getString(15)
                val shippingcharge = c.getString(16)
                val currencysymbols = c.getString(17)
                val currencycode = c.getString(18)
                // The signature is read as a blob from position 19. Positions 0 to 24 follow the
                // column order used when the invoice was inserted.
                val signature: ByteArray = c.getBlob(19)
                val signaturetext = c.getString(20)
                val termcondition = c.getString(21)
                val paymentmethod = c.getString(22)
                val total = c.getString(23)
                val status = c.getString(24)

                // Each invoice row triggers two more queries, one for its line items and one for
                // its attachments. Both match on the invoiceid text, not on the numeric row id.
                val invoiceitem = getInvoiceItem(invoiceid)
                val invoiceattachment = getInvoiceAttach(invoiceid)


                c.moveToNext()
                invoice.add(Invoice(id, invoiceid, createddate, duedate, dateformat, dueterms, purchaseorder, templateid, businessid, clientid, discount, discounttype, discountvalue, taxvalue, taxtype, tax, shippingcharge, currencysymbols, currencycode, signature, signaturetext, termcondition, paymentmethod, total, status, invoiceitem, invoiceattachment))
            }

            c.close()
        }

        return invoice
    }

    fun getFilterDateInvoiceAll(type: String, clientid: String, fromdate: String, todate: String): ArrayList<Invoice> {
        val invoice = java.util.ArrayList<Invoice>()
        // Both bounds are bound as arguments, and BETWEEN includes them. createddate is compared
        // as stored, not parsed, so the bounds must be written the same way the dates were stored.
        val c: Cursor = if (clientid == "0") sqLiteDatabase!!.rawQuery("SELECT * FROM invoice where createddate between ? and ?", arrayOf(fromdate, todate)) else sqLiteDatabase!!.rawQuery("SELECT * FROM invoice where clientid = ? and createddate between ? and ?", arrayOf(clientid, fromdate, todate))
        if (c.count != 0) {
            c.moveToFirst()
            while (!c.isAfterLast) {
                val id = c.getString(0)
                val invoiceid = c.getString(1)
                val createddate = c.getString(2)
                val duedate = c.getString(3)
                val dateformat = c.getString(4)
                val dueterms = c.getString(5)
                val purchaseorder = c.getString(6)
                val templateid = c.getString(7)
                val businessid = c.getString(8)
                val clientid = c.getString(9)
                val discount = c.getString(10)
                val discounttype = c.getString(11)
                val discountvalue = c.getString(12)
                val taxvalue = c.getString(13)
                val taxtype = c.getString(14)
                val tax = c.getString(15)
                val shippingcharge = c.getString(16)
                val currencysymbols = c.getString(17)
                val currencycode = c.getString(18)
                val signature: ByteArray = c.getBlob(19)
                val signaturetext = c.getString(20)
                val termcondition = c.getString(21)
                val paymentmethod = c.getString(22)
                val total = c.getString(23)
                val status = c.getString(24)

                val invoiceitem = getInvoiceItem(invoiceid)
                val invoiceattachment = getInvoiceAttach(invoiceid)


                c.moveToNext()
                invoice.add(Invoice(id, invoiceid, createddate, duedate, dateformat, dueterms, purchaseorder, templateid, businessid, clientid, discount, discounttype, discountvalue, taxvalue, taxtype, tax, shippingcharge, currencysymbols, currencycode, signature, signaturetext, termcondition, paymentmethod, total, status, invoiceitem, invoiceattachment))
            }

            c.close()
        }

        return invoice
    }

    fun getInvoiceAll(): ArrayList<Invoice> {
        val invoice = java.util.ArrayList<Invoice>()

        // Every invoice with its items and attachments. There is no try, so an unopened database
        // throws to the caller.
        val c = sqLiteDatabase!!.rawQuery("SELECT * FROM invoice", null)
        if (c.count != 0) {
            c.moveToFirst()
            while (!c.isAfterLast) {
                val id = c.getString(0)
                val invoiceid = c.getString(1)
                val createddate = c.getString(2)
                val duedate = c.getString(3)
                val dateformat = c.getString(4)
                val dueterms = c.getString(5)
                val purchaseorder = c.getString(6)
                val templateid = c.getString(7)
                val businessid = c.getString(8)
                val clientid = c.getString(9)
                val discount = c.getString(10)
                val discounttype = c.getString(11)
                val discountvalue = c.getString(12)
                val taxvalue = c.getString(13)
                val taxtype = c.getString(14)
                val tax = c.getString(15)
                val shippingcharge = c.getString(16)
                val currencysymbols = c.getString(17)
                val currencycode = c.getString(18)
                val signature: ByteArray = c.getBlob(19)
                val signaturetext = c.getString(20)
                val termcondition = c.getString(21)
                val paymentmethod = c.getString(22)
                val total = c.getString(23)
                val status = c.getString(24)

                val invoiceitem = getInvoiceItem(invoiceid)
                val invoiceattachment = getInvoiceAttach(invoiceid)


                c.moveToNext()
                invoice.add(Invoice(id, invoiceid, createddate, duedate, dateformat, dueterms, purchaseorder, templateid, businessid, clientid, discount, discounttype, discountvalue, taxvalue, taxtype, tax, shippingcharge, currencysymbols, currencycode, signature, signaturetext, termcondition, paymentmethod, total, status, invoiceitem, invoiceattachment))
            }
        }
        // Closed on every path that reaches this line, including an empty table.
        c.close()

        return invoice
    }

    fun getInvoiceType(type: String): ArrayList<Invoice> {
        val invoice = java.util.ArrayList<Invoice>()
        try {
            // Exact, case-sensitive match on the status column. The statuses this class writes or
            // compares are Paid, Unpaid and Overdue.
            val c: Cursor = sqLiteDatabase!!.rawQuery("SELECT * FROM invoice WHERE status=?", arrayOf(type))

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    val invoiceid = c.getString(1)
                    val createddate = c.getString(2)
                    val duedate = c.getString(3)
                    val dateformat = c.getString(4)
                    val dueterms = c.getString(5)
                    val purchaseorder = c.getString(6)
                    val templateid = c.getString(7)
                    val businessid = c.getString(8)
                    val clientid = c.getString(9)
                    val discount = c.getString(10)
                    val discounttype = c.getString(11)
                    val discountvalue = c.getString(12)
                    val taxvalue = c.getString(13)
                    val taxtype = c.getString(14)
                    val tax = c.getString(15)
                    val shippingcharge = c.getString(16)
                    val currencysymbols = c.getString(17)
                    val currencycode = c.getString(18)
                    val signature: ByteArray = c.getBlob(19)
                    val signaturetext = c.getString(20)
                    val termcondition = c.getString(21)
                    val paymentmethod = c.getString(22)
                    val total = c.getString(23)
                    val status = c.getString(24)

                    val invoiceitem = getInvoiceItem(invoiceid)
                    val invoiceattachment = getInvoiceAttach(invoiceid)

                    c.moveToNext()
                    invoice.add(Invoice(id, invoiceid, createddate, duedate, dateformat, dueterms, purchaseorder, templateid, businessid, clientid, discount, discounttype, discountvalue, taxvalue, taxtype, tax, shippingcharge, currencysymbols, currencycode, signature, signaturetext, termcondition, paymentmethod, total, status, invoiceitem, invoiceattachment))
                }

                c.close()
            }
        } catch (e: Exception) {
            Log.e("Ravel", e.toString())
            e.printStackTrace()
        }

        return invoice
    }

    fun getInvoice(invoiceno: String): ArrayList<Invoice> {
        val invoice = java.util.ArrayList<Invoice>()
        try {
            // Matches on the invoice number string. Several rows sharing one number all come back,
            // each with the same items and attachments.
            val c: Cursor = sqLiteDatabase!!.rawQuery("SELECT * FROM invoice WHERE invoiceid=?", arrayOf(invoiceno))

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    val invoiceid = c.getString(1)
                    val createddate = c.getString(2)
                    val duedate = c.getString(3)
                    val dateformat = c.getString(4)
                    val dueterms = c.getString(5)
                    val purchaseorder = c.getString(6)
                    val templateid = c.getString(7)
                    val businessid = c.getString(8)
                    val clientid = c.getString(9)
                    val discount = c.getString(10)
                    val discounttype = c.getString(11)
                    val discountvalue = c.getString(12)
                    val taxvalue = c.getString(13)
                    val taxtype = c.getString(14)
                    val tax = c.getString(15)
                    val shippingcharge = c.getString(16)
                    val currencysymbols = c.getString(17)
                    val currencycode = c.getString(18)
                    val signature: ByteArray = c.getBlob(19)
                    val signaturetext = c.getString(20)
                    val termcondition = c.getString(21)
                    val paymentmethod = c.getString(22)
                    val total = c.getString(23)
                    val status = c.getString(24)

                    val invoiceitem = getInvoiceItem(invoiceid)
                    val invoiceattachment = getInvoiceAttach(invoiceid)

                    c.moveToNext()
                    invoice.add(Invoice(id, invoiceid, createddate, duedate, dateformat, dueterms, purchaseorder, templateid, businessid, clientid, discount, discounttype, discountvalue, taxvalue, taxtype, tax, shippingcharge, currencysymbols, currencycode, signature, signaturetext, termcondition, paymentmethod, total, status, invoiceitem, invoiceattachment))
                }

                c.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return invoice
    }

    fun updateInvoiceStatus(invoiceid: String, status: String?) {
        val values = ContentValues()
        values.put("status", status)


        // Keyed by invoiceid, so every row carrying that invoice number gets the new status. A
        // null status stores NULL, which none of the status comparisons in this class match.
        sqLiteDatabase!!.update("invoice", values, "invoiceid=?", arrayOf(invoiceid))
    }

    fun totalUnpaid(): Double? {
        var total = 0.0
        try {

            // Sums column 23, the total, over rows whose status is Unpaid. The result is 0.0 when
            // there are none.
            val c: Cursor = sqLiteDatabase!!.rawQuery("SELECT * FROM invoice WHERE status=?", arrayOf("Unpaid"))

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val tot = c.getString(23)
                    val status = c.getString(24)

                    if (status == "Unpaid") {
                        // Totals are stored as text and parsed here. The first one that does not
                        // parse throws, the catch logs it, and the sum gathered so far is
                        // returned.
                        total += tot.toDouble()
                    }

                    c.moveToNext()
                }
            }
            c.close()

        } catch (e: Exception) {
            Log.e("Ravel", e.toString())
            e.printStackTrace()
        }


        // Although the declared type allows null, this always returns a number, 0.0 at least.
        return total
    }

    fun totalPaid(): Double {
        var total = 0.0
        try {

            // Reads every invoice and filters in Kotlin on the exact status Paid. Example: totals
            // 100 and 50.5 on Paid rows and 20 on an Unpaid row give 150.5.
            val c: Cursor = sqLiteDatabase!!.rawQuery("SELECT * FROM invoice", null)

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val status = c.getString(24)

                    if (status == "Paid") {
                        val tot = c.getString(23)
                        total += tot.toDouble()
                    }

                    c.moveToNext()
                }
            }
            c.close()

        } catch (e: Exception) {
            Log.e("Ravel", e.toString())
            e.printStackTrace()
        }


        return total
    }

    /**
     * Counts only rows already marked Overdue, so the result depends on changeStatus or
     * updateInvoiceStatus having written that status first.
     */
    fun totalOverdue(): Double {
        var total = 0.0
        try {

            val c: Cursor = sqLiteDatabase!!.rawQuery("SELECT * FROM invoice", null)

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {

                    val status = c.getString(24)

                    if (status == "Overdue") {
                        val tot = c.getString(23)
                        total += tot.toDouble()
                    }
                    c.moveToNext()
                }
            }
            c.close()

        } catch (e: Exception) {
            Log.e("Ravel", e.toString())
            e.printStackTrace()
        }


        return total
    }

    fun changeStatus() {
        try {

            // Marks as Overdue every invoice whose due date is before today, unless its status is
            // Paid. Each row's dates are parsed with the pattern stored in that row, so rows with
            // different formats are compared correctly.
            val c: Cursor = sqLiteDatabase!!.rawQuery("SELECT * FROM invoice", null)

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    val inv = c.getString(1)
                    val dueDate = c.getString(3)
                    val dateformat = c.getString(4)

                    // A pattern that SimpleDateFormat rejects throws here, outside the inner try.
                    // The outer catch then logs it and the remaining rows are not checked.
                    val sdf = SimpleDateFormat(dateformat)
                    // Today is formatted with the row's own pattern and parsed back, so fields the
                    // pattern leaves out, such as the time of day, are dropped before the
                    // comparison.
                    val strDate = sdf.format(Date())

                    try {
                        // A due date equal to today is not before it and stays as is. Any status
                        // other than Paid can be changed, and rows already Overdue are written
                        // again. A due date that does not parse leaves the row unchanged.
                        if (sdf.parse(dueDate).before(sdf.parse(strDate)) && !c.getString(24).equals("Paid")) {
                            // The update is keyed by the invoiceid from column 1, so every row
                            // sharing that number changes together.
                            updateInvoiceStatus(inv, "Overdue")
                        }
                    } catch (e: ParseException) {
                    }

                    c.moveToNext()
                }
            }
            c.close()

        } catch (e: Exception) {
            Log.e("Ravel", e.toString())
            e.printStackTrace()
        }
    }

    fun getInvoiceItem(invoiceno: String): ArrayList<InvocieItem> {
        val item = java.util.ArrayList<InvocieItem>()
        try {

            // Twelve columns by position, from the row id and invoiceid through amount and status.
            val c: Cursor = sqLiteDatabase!!.rawQuery("SELECT * FROM invoiceitem WHERE invoiceid=?", arrayOf(invoiceno))

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    val invoiceid = c.getString(1)
                    val itemname = c.getString(2)
                    val itemprice = c.getString(3)
                    val itemquantity = c.getString(4)
                    val itemunit = c.getString(5)
                    val discount = c.getString(6)
                    val discounttype = c.getString(7)
                    val taxrate = c.getString(8)
                    val itemdesc = c.getString(9)
                    val amount = c.getString(10)
                    val status = c.getString(11)
                    // amount is also parsed to Double for the model. Non-numeric text throws, the
                    // catch prints it, and the items read so far are returned.
                    val amounts: Double = amount.toDouble()

                    c.moveToNext()
                    item.add(InvocieItem(id, invoiceid, itemname, itemprice, itemquantity, itemunit, discount, discounttype, taxrate, itemdesc, amount, status, amounts))
                }

            }
            c.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return item
    }

    fun getInvoiceAttach(invoiceno: String): ArrayList<Attachment> {
        val item = java.util.ArrayList<Attachment>()
        try {

            // Only name and path reach each Attachment; the id and invoiceid are read but not
            // kept.
            val c: Cursor = sqLiteDatabase!!.rawQuery("SELECT * FROM attachment WHERE invoiceid=?", arrayOf(invoiceno))

            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getString(0)
                    val invoiceid = c.getString(1)
                    val name = c.getString(2)
                    val path = c.getString(3)

                    c.moveToNext()
                    item.add(Attachment(name, path))
                }

            }
            c.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return item
    }


    fun deleteInvoice(invoiceid: String) {
        try {
            // Removes only invoice rows with this number. Line items and attachments with the same
            // invoiceid stay until deleteInvoiceItem and deleteInvoiceAttachment are called.
            val Querry = "DELETE  FROM invoice where invoiceid=?"
            sqLiteDatabase!!.execSQL(Querry, arrayOf<Any?>(invoiceid))


        } catch (e: Exception) {
            Log.e("Ravel", e.toString())
            e.printStackTrace()
        }
    }

    fun deleteInvoiceItem(invoiceid: String) {
        try {
            val Querry = "DELETE FROM invoiceitem WHERE invoiceid=?"
            // Removes every line item of the invoice in one statement.
            sqLiteDatabase!!.execSQL(Querry, arrayOf<Any?>(invoiceid))


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun deleteInvoiceSingleItem(id: String) {
        try {
            // Removes one line item by its own row id, whichever invoice it belongs to.
            val Querry = "DELETE FROM invoiceitem WHERE id=?"
            sqLiteDatabase!!.execSQL(Querry, arrayOf<Any?>(id))


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun deleteInvoiceAttachment(invoiceid: String) {
        try {
            // Removes every attachment row tagged with this invoice number.
            val Querry = "DELETE FROM attachment WHERE invoiceid=?"
            sqLiteDatabase!!.execSQL(Querry, arrayOf<Any?>(invoiceid))


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun deleteInvoiceSingleAttachment(name: String) {
        try {
            // Matches on the attachment name alone, so every attachment row with that name is
            // removed, whichever invoice it belongs to.
            val Querry = "DELETE FROM attachment WHERE name=?"
            sqLiteDatabase!!.execSQL(Querry, arrayOf<Any?>(name))


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun updateInvoice(status: String, map: HashMap<String, String>) {
        // Routes the map and the open handle to one UpdateInvoice routine chosen by the key. A key
        // not listed matches no branch, and nothing is written. The handle is passed through `!!`,
        // so an unopened database throws before any routine runs.
        when (status) {
            "amount" -> {
                UpdateInvoice.updateInvoicetotal(map, sqLiteDatabase!!)
            }
            "client" -> {
                UpdateInvoice.updateInvoiceclient(map, sqLiteDatabase!!)
            }
            "template" -> {
                UpdateInvoice.updateInvoicetemplate(map, sqLiteDatabase!!)
            }
            "business" -> {
                UpdateInvoice.updateInvoicebusiness(map, sqLiteDatabase!!)
            }
            "method" -> {
                UpdateInvoice.updateInvoicemethod(map, sqLiteDatabase!!)
            }
            "shipping" -> {
                UpdateInvoice.updateInvoiceshipping(map, sqLiteDatabase!!)
            }
            "tax" -> {
                UpdateInvoice.updateInvoicetax(map, sqLiteDatabase!!)
            }
            "info" -> {
                UpdateInvoice.updateInvoiceInfo(map, sqLiteDatabase!!)
            }
            "item" -> {
                UpdateInvoice.updateInvoiceItem(map, sqLiteDatabase!!)
            }
            "tax1" -> {
                UpdateInvoice.updateInvoicetax1(map, sqLiteDatabase!!)
            }
            "term" -> {
                UpdateInvoice.updateInvoiceterm(map, sqLiteDatabase!!)
            }
            "discount" -> {
                UpdateInvoice.updateInvoicediscount(map, sqLiteDatabase!!)
            }
            "signtext" -> {
                UpdateInvoice.updateInvoicesigntext(map, sqLiteDatabase!!)
            }
            "currency" -> {
                UpdateInvoice.updateInvoicecurrency(map, sqLiteDatabase!!)
            }
            "currency1" -> {
                UpdateInvoice.updateInvoicecurrency1(map, sqLiteDatabase!!)
            }
        }
    }

    fun updateInvoiceSign(invoiceno: String, sign: ByteArray?) {
        val values = ContentValues()
        // Stores the new blob in the signature column. A null array stores NULL.
        values.put("signature", sign)


        // Keyed by the invoice number, like updateInvoiceStatus.
        sqLiteDatabase!!.update("invoice", values, "invoiceid=?", arrayOf(invoiceno))
    }

    // ---------- Dash Board Data ---------------\\

    fun getDaysTotal(date: String, businessid: String): Double {
        // Sums the total over invoices whose createddate text equals date exactly. businessid 0,
        // the id of the getAllBusiness2 placeholder, means every business. Example: two rows on
        // that date with totals 40 and 60 give 100.0.
        var total = 0.0
        Log.e("Dorin", date)
        Log.e("Dorin1", businessid)
        try {
            val c: Cursor

            c = if (businessid == "0") {
                sqLiteDatabase!!.rawQuery("select * from  invoice where createddate = ?", arrayOf(date))
            } else {
                sqLiteDatabase!!.rawQuery("select * from  invoice where createddate = ? and businessid = ? ", arrayOf(date, businessid))
            }
            if (c.count != 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getInt(0)
                    val dates = c.getString(23)
                    // Totals are text. One that does not parse throws, and the catch returns the
                    // sum gathered so far.
                    total += dates.toDouble()
                    c.moveToNext()
                }
                c.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return total
    }

    fun getMonthsTotal(datesss: String, bname: String): Double {
        var totals = 0.0
        try {


            var c: Cursor? = null

            // bname is compared with 0 and used as a businessid, the same convention as
            // getDaysTotal.
            c = if (bname == "0") {
                sqLiteDatabase!!.rawQuery("select * from invoice", null)
            } else {
                sqLiteDatabase!!.rawQuery("select * from invoice where businessid = ?", arrayOf(bname))
            }
            if (c.count != 0) {
                c.moveToFirst()

                while (!c.isAfterLast) {

                    val d = c.getString(2)
                    val data = d.split(" ")[0]
                    // createddate is cut at the first space, then its first three characters are
                    // removed. A value shaped dd/MM/yyyy leaves MM/yyyy, which must equal datesss
                    // exactly, and a date part shorter than three characters throws, ending the
                    // sum through the catch.
                    val rr = data.removeRange(0, 3)
                    if (datesss == rr) {
                        val total = c.getString(23)
                        totals += total.toDouble()
                    }

                    c.moveToNext()
                }
                c.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return totals
    }

    fun getYearTotal(datesss: String, bname: String): Double {
        var totals = 0.0
        try {

            val c: Cursor

            c = if (bname == "0") {
                sqLiteDatabase!!.rawQuery("select * from  invoice", null)
            } else {
                sqLiteDatabase!!.rawQuery("select * from  invoice  where businessid = ?", arrayOf(bname))
            }
            if (c.count != 0) {
                c.moveToFirst()

                while (!c.isAfterLast) {

                    val d = c.getString(2)
                    val data = d.split(" ")[0]
                    // Removing the first six characters of a dd/MM/yyyy value leaves yyyy, so
                    // datesss is expected to be a four-digit year.
                    val rr = data.removeRange(0, 6)
                    if (datesss == rr) {
                        val total = c.getString(23)
                        totals += total.toDouble()
                    }

                    c.moveToNext()
                }
                c.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.e("Tessa3", "" + totals)
        return totals
    }

    fun getAdminTaxInvoice(type: String): ArrayList<ItemTax> {
        val list = ArrayList<ItemTax>()

        try {
            // Builds one ItemTax per invoice with a nonzero tax value for the period All, Today,
            // Weekly or Monthly; any other type returns an empty list. Each row looks up its
            // client and reads element 0, so a missing client throws, and the catch returns the
            // rows gathered so far.
            if (type == "All") {

                val cursor: Cursor = sqLiteDatabase!!.rawQuery("select * from invoice", null)
                if (cursor.count != 0) {
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val id = cursor.getInt(0)
                        val invoiceid = cursor.getString(1)
                        val createddate = cursor.getString(2)
                        val clientid = cursor.getString(9)
                        val clientss = getSelectedClient(clientid)
                        val sname = clientss[0].name
                        val phone = clientss[0].phone
                        val symbols = cursor.getString(17)
                        val taxtype = cursor.getString(14)
                        val tax = cursor.getString(15)
                        val taxvalue = cursor.getString(13)
                        // taxvalue is split on single whitespace characters and the second piece
                        // is kept. Example: A 12.5 yields 12.5, while a value with no whitespace
                        // throws on index 1 and ends the loop through the catch.
                        val withoutEmptyStrings = taxvalue.split("""\s""".toRegex())
                        val values = withoutEmptyStrings[1]

                        // Only a piece that is exactly the text 0 is left out; 0.0 or 0.00 would
                        // not match and are kept.
                        if (values != "0") {
                            // invoiceid fills two parameters. tax is parsed with toFloat, so a
                            // non-numeric tax column throws and ends the loop through the catch.
                            list.add(ItemTax(id, invoiceid, invoiceid, createddate, sname, phone, symbols, taxtype, tax.toFloat(), values))
                        }
                        cursor.moveToNext()
                    }
                    cursor.close()
                }

            } else if (type == "Today") {
                val date = Date()
                // Today is formatted as dd/MM/yyyy in the default locale and must equal
                // createddate exactly, so a stored value with anything after the date does not
                // match.
                val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val currentDate = dateFormatter.format(date)
                val dt = arrayOf(currentDate)
                Log.e("Pell", dt[0])

                val cursor: Cursor = sqLiteDatabase!!.rawQuery("select * from invoice where createddate = ?", dt)
                if (cursor.count != 0) {
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val id = cursor.getInt(0)
                        val invoiceid = cursor.getString(1)
                        val createddate = cursor.getString(2)
                        val clientid = cursor.getString(9)
                        val clientss = getSelectedClient(clientid)
                        val sname = clientss[0].name
                        val phone = clientss[0].phone
                        val symbols = cursor.getString(17)
                        val taxtype = cursor.getString(14)
                        val tax = cursor.getString(15)
                        val taxvalue = cursor.getString(13)
                        val withoutEmptyStrings = taxvalue.split("""\s""".toRegex())
                        val values = withoutEmptyStrings[1]

                        if (values != "0") {
                            list.add(ItemTax(id, invoiceid, invoiceid, createddate, sname, phone, symbols, taxtype, tax.toFloat(), values))
                        }
                        cursor.moveToNext()
                    }
                    cursor.close()
                }
            } else if (type == "Weekly") {
                val arr = ArrayList<String>()
                // Each date from getCurrentWeekDates loses its trailing space before it is bound
                // and gets its own query, so rows come out day by day starting with Sunday.
                val dates = getCurrentWeekDates()
                for (i in dates) {
                    val str = i
                    val stripped = str.replace("""\s+""".toRegex(), "")
                    val dt = arrayOf(stripped)
                    val cursor: Cursor = sqLiteDatabase!!.rawQuery("select * from invoice where createddate = ?", dt)
                    if (cursor.count != 0) {
                        cursor.moveToFirst()
                        while (!cursor.isAfterLast) {
                            val id = cursor.getInt(0)
                            val invoiceid = cursor.getString(1)
                            val createddate = cursor.getString(2)
                            val clientid = cursor.getString(9)
                            val clientss = getSelectedClient(clientid)
                            val sname = clientss[0].name
                            val phone = clientss[0].phone
                            val symbols = cursor.getString(17)
                            val taxtype = cursor.getString(14)
                            val tax = cursor.getString(15)
                            val taxvalue = cursor.getString(13)
                            val withoutEmptyStrings = taxvalue.split("""\s""".toRegex())
                            val values = withoutEmptyStrings[1]

                            if (values != "0") {
                                list.add(ItemTax(id, invoiceid, invoiceid, createddate, sname, phone, symbols, taxtype, tax.toFloat(), values))
                            }
                            cursor.moveToNext()
                        }
                        cursor.close()
                    }
                }
            } else if (type == "Monthly") {
                // Reads every invoice and keeps those whose createddate, cut at the first space
                // and with its first three characters removed, equals the current MM/yyyy.
                var cursor: Cursor = sqLiteDatabase!!.rawQuery("select * from invoice", null)
                if (cursor.count != 0) {
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val id = cursor.getInt(0)
                        val invoiceid = cursor.getString(1)
                        val createddate = cursor.getString(2)
                        val clientid = cursor.getString(9)
                        val clientss = getSelectedClient(clientid)
                        val sname = clientss[0].name
                        val phone = clientss[0].phone
                        val symbols = cursor.getString(17)
                        val taxtype = cursor.getString(14)
                        val tax = cursor.getString(15)
                        val taxvalue = cursor.getString(13)
                        val withoutEmptyStrings = taxvalue.split("""\s""".toRegex())
                        val values = withoutEmptyStrings[1]
                        // The cursor advances before the month check, but the values are already
                        // in locals, so a row that fails the check is simply skipped.
                        cursor.moveToNext()
                        val date = Date()
                        val dateFormatter = SimpleDateFormat("MM/yyyy", Locale.getDefault())
                        val currentDate = dateFormatter.format(date)
                        val m = createddate.split(" ")[0]
                        val s = m.removeRange(0, 3)
                        if (values != "0" && currentDate == s) {
                            list.add(ItemTax(id, invoiceid, invoiceid, createddate, sname, phone, symbols, taxtype, tax.toFloat(), values))
                        }
                    }
                    cursor.close()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    fun getAdminShipInvoice(type: String): ArrayList<ItemShip> {
        val list = ArrayList<ItemShip>()

        try {
            if (type == "All") {

                // Same periods as getAdminTaxInvoice, but the amount comes from shippingcharge at
                // position 16. Its first whitespace-separated piece becomes the value.
                val cursor: Cursor = sqLiteDatabase!!.rawQuery("select * from invoice", null)
                if (cursor.count != 0) {
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val id = cursor.getInt(0)
                        val invoiceid = cursor.getString(1)
                        val createddate = cursor.getString(2)
                        val clientid = cursor.getString(9)
                        val clientss = getSelectedClient(clientid)
                        val sname = clientss[0].name
                        val phone = clientss[0].phone
                        val symbols = cursor.getString(17)
                        val taxvalue = cursor.getString(16)
                        val withoutEmptyStrings = taxvalue.split("""\s""".toRegex())
                        val values = withoutEmptyStrings[0]

                        // Rows whose first piece is exactly 00 are skipped. Any other text,
                        // including 0, is kept.
                        if (values != "00") {
                            list.add(ItemShip(id, invoiceid, invoiceid, createddate, sname, phone, symbols, values))
                        }
                        cursor.moveToNext()
                    }
                    cursor.close()
                }

            } else if (type == "Today") {
                val date = Date()
                val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val currentDate = dateFormatter.format(date)
                val dt = arrayOf(currentDate)
                Log.e("Pell", dt[0])

                // Today's date as dd/MM/yyyy must equal createddate exactly, as in the tax report.
                val cursor: Cursor = sqLiteDatabase!!.rawQuery("select * from invoice where createddate = ?", dt)
                if (cursor.count != 0) {
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val id = cursor.getInt(0)
                        val invoiceid = cursor.getString(1)
                        val createddate = cursor.getString(2)
                        val clientid = cursor.getString(9)
                        val clientss = getSelectedClient(clientid)
                        val sname = clientss[0].name
                        val phone = clientss[0].phone
                        val symbols = cursor.getString(17)
                        val taxtype = cursor.getString(14)
                        val tax = cursor.getString(15)
                        val taxvalue = cursor.getString(16)
                        val withoutEmptyStrings = taxvalue.split("""\s""".toRegex())
                        val values = withoutEmptyStrings[0]

                        if (values != "00") {
                            list.add(ItemShip(id, invoiceid, invoiceid, createddate, sname, phone, symbols, values))
                        }
                        cursor.moveToNext()
                    }
                    cursor.close()
                }
            } else if (type == "Weekly") {
                val arr = ArrayList<String>()
                val dates = getCurrentWeekDates()
                for (i in dates) {
                    val str = i
                    val stripped = str.replace("""\s+""".toRegex(), "")
                    val dt = arrayOf(stripped)
                    // One query per day of the current week, with whitespace stripped from the
                    // date before binding.
                    val cursor: Cursor = sqLiteDatabase!!.rawQuery("select * from invoice where createddate = ?", dt)
                    if (cursor.count != 0) {
                        cursor.moveToFirst()
                        while (!cursor.isAfterLast) {
                            val id = cursor.getInt(0)
                            val invoiceid = cursor.getString(1)
                            val createddate = cursor.getString(2)
                            val clientid = cursor.getString(9)
                            val clientss = getSelectedClient(clientid)
                            val sname = clientss[0].name
                            val phone = clientss[0].phone
                            val symbols = cursor.getString(17)
                            val taxtype = cursor.getString(14)
                            val tax = cursor.getString(15)
                            val taxvalue = cursor.getString(16)
                            val withoutEmptyStrings = taxvalue.split("""\s""".toRegex())
                            val values = withoutEmptyStrings[0]

                            if (values != "00") {
                                list.add(ItemShip(id, invoiceid, invoiceid, createddate, sname, phone, symbols, values))
                            }
                            cursor.moveToNext()
                        }
                        cursor.close()
                    }
                }
            } else if (type == "Monthly") {
                var cursor: Cursor = sqLiteDatabase!!.rawQuery("select * from invoice", null)
                if (cursor.count != 0) {
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val id = cursor.getInt(0)
                        val invoiceid = cursor.getString(1)
                        val createddate = cursor.getString(2)
                        val clientid = cursor.getString(9)
                        val clientss = getSelectedClient(clientid)
                        val sname = clientss[0].name
                        val phone = clientss[0].phone
                        val symbols = cursor.getString(17)
                        val taxvalue = cursor.getString(16)
                        val withoutEmptyStrings = taxvalue.split("""\s""".toRegex())
                        val values = withoutEmptyStrings[0]

                        val date = Date()
                        val dateFormatter = SimpleDateFormat("MM/yyyy", Locale.getDefault())
                        val currentDate = dateFormatter.format(date)
                        val m = createddate.split(" ")[0]
                        // Drops the first three characters after cutting at the space, leaving
                        // MM/yyyy from a dd/MM/yyyy value for comparison with the current month.
                        val s = m.removeRange(0, 3)
                        cursor.moveToNext()
                        if (values != "00" && currentDate == s) {
                            list.add(ItemShip(id, invoiceid, invoiceid, createddate, sname, phone, symbols, values))
                        }
                    }
                    cursor.close()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    // Dates of the current week from Sunday to Saturday, each formatted with a trailing space
    fun getCurrentWeekDates(): ArrayList<String> {
        val current = Calendar.getInstance()
        // DAY_OF_WEEK runs from SUNDAY as 1 to SATURDAY as 7. On a Wednesday (4), firstDay moves
        // back 3 days and lastDay forward 3, both keeping the current time of day.
        val currentDay = current[Calendar.DAY_OF_WEEK]
        val firstDay = current.clone() as Calendar
        firstDay.add(Calendar.DAY_OF_WEEK, -currentDay + Calendar.SUNDAY)
        val lastDay = current.clone() as Calendar
        lastDay.add(Calendar.DAY_OF_WEEK, Calendar.SATURDAY - currentDay)
        val dateList: MutableList<String> = mutableListOf()
        val iterator = firstDay.clone() as Calendar
        // The pattern ends with a space, so callers strip whitespace before matching createddate.
        val date = SimpleDateFormat("dd/MM/yyyy ", Locale.getDefault())
        // iterator starts at firstDay's exact time and steps one day at a time, so it reaches
        // lastDay's instant, and the inclusive compare takes Saturday as well.
        while (iterator <= lastDay) {
            dateList.add(date.format(iterator.time))
            iterator.add(Calendar.DATE, 1)
        }
        return dateList as ArrayList<String>
    }

    fun getempInvoice(type: String): ArrayList<Invoice> {
        val invoice = java.util.ArrayList<Invoice>()
        try {
            // Returns full Invoice objects, with items and attachments, for the same four periods
            // as the dashboard reports. Any other type gives an empty list, and any exception
            // returns what was gathered so far.
            if (type == "All") {
                val c = sqLiteDatabase!!.rawQuery("select * from invoice", null)
                if (c.count != 0) {
                    c.moveToFirst()
                    while (!c.isAfterLast) {
                        val id = c.getString(0)
                        val invoiceid = c.getString(1)
                        val createddate = c.getString(2)
                        val duedate = c.getString(3)
                        val dateformat = c.getString(4)
                        val dueterms = c.getString(5)
                        val purchaseorder = c.getString(6)
                        val templateid = c.getString(7)
                        val businessid = c.getString(8)
                        val clientid = c.getString(9)
                        val discount = c.getString(10)
                        val discounttype = c.getString(11)
                        val discountvalue = c.getString(12)
                        val taxvalue = c.getString(13)
                        val taxtype = c.getString(14)
                        val tax = c.getString(15)
                        val shippingcharge = c.getString(16)
                        val currencysymbols = c.getString(17)
                        val currencycode = c.getString(18)
                        val signature: ByteArray = c.getBlob(19)
                        val signaturetext = c.getString(20)
                        val termcondition = c.getString(21)
                        val paymentmethod = c.getString(22)
                        val total = c.getString(23)
                        val status = c.getString(24)

                        val invoiceitem = getInvoiceItem(invoiceid)
                        val invoiceattachment = getInvoiceAttach(invoiceid)

                        c.moveToNext()
                        invoice.add(Invoice(id, invoiceid, createddate, duedate, dateformat, dueterms, purchaseorder, templateid, businessid, clientid, discount, discounttype, discountvalue, taxvalue, taxtype, tax, shippingcharge, currencysymbols, currencycode, signature, signaturetext, termcondition, paymentmethod, total, status, invoiceitem, invoiceattachment))
                    }
                    c.close()
                }
            } else if (type == "Today") {
                val date = Date()
                val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val currentDate = dateFormatter.format(date)
                val dt = arrayOf(currentDate)

                // Only invoices whose createddate equals today's dd/MM/yyyy text exactly are
                // returned.
                val c: Cursor = sqLiteDatabase!!.rawQuery("select * from invoice where createddate = ?", dt)
                if (c.count != 0) {
                    c.moveToFirst()
                    while (!c.isAfterLast) {
                        val id = c.getString(0)
                        val invoiceid = c.getString(1)
                        val createddate = c.getString(2)
                        val duedate = c.getString(3)
                        val dateformat = c.getString(4)
                        val dueterms = c.getString(5)
                        val purchaseorder = c.getString(6)
                        val templateid = c.getString(7)
                        val businessid = c.getString(8)
                        val clientid = c.getString(9)
                        val discount = c.getString(10)
                        val discounttype = c.getString(11)
                        val discountvalue = c.getString(12)
                        val taxvalue = c.getString(13)
                        val taxtype = c.getString(14)
                        val tax = c.getString(15)
                        val shippingcharge = c.getString(16)
                        val currencysymbols = c.getString(17)
                        val currencycode = c.getString(18)
                        val signature: ByteArray = c.getBlob(19)
                        val signaturetext = c.getString(20)
                        val termcondition = c.getString(21)
                        val paymentmethod = c.getString(22)
                        val total = c.getString(23)
                        val status = c.getString(24)

                        val invoiceitem = getInvoiceItem(invoiceid)
                        val invoiceattachment = getInvoiceAttach(invoiceid)

                        c.moveToNext()
                        invoice.add(Invoice(id, invoiceid, createddate, duedate, dateformat, dueterms, purchaseorder, templateid, businessid, clientid, discount, discounttype, discountvalue, taxvalue, taxtype, tax, shippingcharge, currencysymbols, currencycode, signature, signaturetext, termcondition, paymentmethod, total, status, invoiceitem, invoiceattachment))
                    }
                    c.close()
                }
            } else if (type == "Weekly") {
                val dates = getCurrentWeekDates()
                for (i in dates) {
                    // Strips the trailing space that getCurrentWeekDates adds, so the bound value
                    // is plain dd/MM/yyyy.
                    val stripped = i.replace("""\s+""".toRegex(), "")
                    val dt = arrayOf(stripped)
                    val c: Cursor = sqLiteDatabase!!.rawQuery("select * from invoice where createddate = ?", dt)
                    if (c.count != 0) {
                        c.moveToFirst()
                        while (!c.isAfterLast) {
                            val id = c.getString(0)
                            val invoiceid = c.getString(1)
                            val createddate = c.getString(2)
                            val duedate = c.getString(3)
                            val dateformat = c.getString(4)
                            val dueterms = c.getString(5)
                            val purchaseorder = c.getString(6)
                            val templateid = c.getString(7)
                            val businessid = c.getString(8)
                            val clientid = c.getString(9)
                            val discount = c.getString(10)
                            val discounttype = c.getString(11)
                            val discountvalue = c.getString(12)
                            val taxvalue = c.getString(13)
                            val taxtype = c.getString(14)
                            val tax = c.getString(15)
                            val shippingcharge = c.getString(16)
                            val currencysymbols = c.getString(17)
                            val currencycode = c.getString(18)
                            val signature: ByteArray = c.getBlob(19)
                            val signaturetext = c.getString(20)
                            val termcondition = c.getString(21)
                            val paymentmethod = c.getString(22)
                            val total = c.getString(23)
                            val status = c.getString(24)

                            val invoiceitem = getInvoiceItem(invoiceid)
                            val invoiceattachment = getInvoiceAttach(invoiceid)

                            c.moveToNext()
                            invoice.add(Invoice(id, invoiceid, createddate, duedate, dateformat, dueterms, purchaseorder, templateid, businessid, clientid, discount, discounttype, discountvalue, taxvalue, taxtype, tax, shippingcharge, currencysymbols, currencycode, signature, signaturetext, termcondition, paymentmethod, total, status, invoiceitem, invoiceattachment))
                        }
                        c.close()
                    }
                }
            } else if (type == "Monthly") {

                val c = sqLiteDatabase!!.rawQuery("select * from invoice", null)
                if (c.count != 0) {
                    c.moveToFirst()
                    while (!c.isAfterLast) {
                        val id = c.getString(0)
                        val invoiceid = c.getString(1)
                        val createddate = c.getString(2)
                        val duedate = c.getString(3)
                        val dateformat = c.getString(4)
                        val dueterms = c.getString(5)
                        val purchaseorder = c.getString(6)
                        val templateid = c.getString(7)
                        val businessid = c.getString(8)
                        val clientid = c.getString(9)
                        val discount = c.getString(10)
                        val discounttype = c.getString(11)
                        val discountvalue = c.getString(12)
                        val taxvalue = c.getString(13)
                        val taxtype = c.getString(14)
                        val tax = c.getString(15)
                        val shippingcharge = c.getString(16)
                        val currencysymbols = c.getString(17)
                        val currencycode = c.getString(18)
                        val signature: ByteArray = c.getBlob(19)
                        val signaturetext = c.getString(20)
                        val termcondition = c.getString(21)
                        val paymentmethod = c.getString(22)
                        val total = c.getString(23)
                        val status = c.getString(24)

                        val invoiceitem = getInvoiceItem(invoiceid)
                        val invoiceattachment = getInvoiceAttach(invoiceid)

                        // The items and attachments were already fetched, so each row outside the
                        // month still costs two extra queries before it is dropped.
                        c.moveToNext()
                        val date = Date()
                        val dateFormatter = SimpleDateFormat("MM/yyyy", Locale.getDefault())
                        val currentDate = dateFormatter.format(date)
                        val m = createddate.split(" ")[0]
                        val s = m.removeRange(0, 3)
                        // Keeps rows whose createddate, cut at the first space and with dd/
                        // removed, matches the current MM/yyyy.
                        if (currentDate == s) {
                            invoice.add(Invoice(id, invoiceid, createddate, duedate, dateformat, dueterms, purchaseorder, templateid, businessid, clientid, discount, discounttype, discountvalue, taxvalue, taxtype, tax, shippingcharge, currencysymbols, currencycode, signature, signaturetext, termcondition, paymentmethod, total, status, invoiceitem, invoiceattachment))
                        }
                    }
                    c.close()

                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return invoice
    }

    fun getPaidInvoice(type: String): Int {

        var count = 0

        try {
            // Counts invoices whose status is exactly Paid within the chosen period. An unknown
            // type gives 0, and any exception returns the count so far.
            if (type == "All") {

                val c = sqLiteDatabase!!.rawQuery("select * from invoice", null)
                if (c.count != 0) {
                    c.moveToFirst()
                    while (!c.isAfterLast) {
                        if (c.getString(24)!! == "Paid") {
                            count++
                        }
                        c.moveToNext()
                    }
                    c.close()

                }
            } else if (type == "Today") {

                val date = Date()
                val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val currentDate = dateFormatter.format(date)
                val dt = arrayOf(currentDate)

                // Today's invoices are found by an exact text match on createddate, as in
                // getempInvoice.
                val c: Cursor = sqLiteDatabase!!.rawQuery("select * from invoice where createddate = ?", dt)
                if (c.count != 0) {
                    c.moveToFirst()
                    while (!c.isAfterLast) {
                        if (c.getString(24)!! == "Paid") {
                            count++
                        }
                        c.moveToNext()
                    }
                    c.close()
                }
            } else if (type == "Weekly") {
                val arr = ArrayList<String>()
                val dates = getCurrentWeekDates()
                for (i in dates) {
                    val str = i
                    val stripped = str.replace("""\s+""".toRegex(), "")
                    val dt = arrayOf(stripped)
                    // Adds the Paid invoices of each day of the current week to one running count.
                    val c: Cursor = sqLiteDatabase!!.rawQuery("select * from invoice where createddate = ?", dt)
                    if (c.count != 0) {
                        c.moveToFirst()
                        while (!c.isAfterLast) {
                            if (c.getString(24)!! == "Paid") {
                                count++
                            }
                            c.moveToNext()
                        }
                        c.close()
                    }
                }
            } else if (type == "Monthly") {
                val c = sqLiteDatabase!!.rawQuery("select * from invoice", null)
                if (c.count != 0) {
                    c.moveToFirst()
                    while (!c.isAfterLast) {
                        val createddate = c.getString(2)
                        val str = c.getString(24)
                        // Status and date are read before the cursor moves, so the checks below
                        // still use this row's values.
                        c.moveToNext()
                        val date = Date()
                        val dateFormatter = SimpleDateFormat("MM/yyyy", Locale.getDefault())
                        val currentDate = dateFormatter.format(date)
                        val m = createddate.split(" ")[0]
                        val s = m.removeRange(0, 3)
                        if (currentDate == s) {
                            if (str!! == "Paid") {
                                count++
                            }

                        }
                    }
                    c.close()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return count
    }

    fun getUnPaidInvoice(type: String): Int {

        var count = 0

        try {
            if (type == "All") {

                // Same structure as getPaidInvoice, counting the status Unpaid.
                val c = sqLiteDatabase!!.rawQuery("select * from invoice", null)
                if (c.count != 0) {
                    c.moveToFirst()
                    while (!c.isAfterLast) {
                        if (c.getString(24)!! == "Unpaid") {
                            count++
                        }
                        c.moveToNext()
                    }
                    c.close()

                }
            } else if (type == "Today") {
                val date = Date()
                val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val currentDate = dateFormatter.format(date)
                val dt = arrayOf(currentDate)
                val c: Cursor = sqLiteDatabase!!.rawQuery("select * from invoice where createddate = ?", dt)
                if (c.count != 0) {
                    c.moveToFirst()
                    while (!c.isAfterLast) {
                        if (c.getString(24)!! == "Unpaid") {
                            count++
                        }
                        c.moveToNext()
                    }
                    c.close()
                }
            } else if (type == "Weekly") {
                val arr = ArrayList<String>()
                val dates = getCurrentWeekDates()
                for (i in dates) {
                    val str = i
                    val stripped = str.replace("""\s+""".toRegex(), "")
                    val dt = arrayOf(stripped)
                    val c: Cursor = sqLiteDatabase!!.rawQuery("select * from invoice where createddate = ?", dt)
                    if (c.count != 0) {
                        c.moveToFirst()
                        while (!c.isAfterLast) {
                            if (c.getString(24)!! == "Unpaid") {
                                count++
                            }
                            c.moveToNext()
                        }
                        c.close()
                    }
                }
            } else if (type == "Monthly") {
                val c = sqLiteDatabase!!.rawQuery("select * from invoice", null)
                if (c.count != 0) {
                    c.moveToFirst()
                    while (!c.isAfterLast) {
                        val createddate = c.getString(2)
                        val str = c.getString(24)
                        c.moveToNext()
                        val date = Date()
                        val dateFormatter = SimpleDateFormat("MM/yyyy", Locale.getDefault())
                        val currentDate = dateFormatter.format(date)
                        val m = createddate.split(" ")[0]
                        val s = m.removeRange(0, 3)
                        // The month must match before the status is checked. An Unpaid invoice
                        // from another month adds nothing.
                        if (currentDate == s) {
                            if (str!! == "Unpaid") {
                                count++
                            }

                        }
                    }
                    c.close()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return count
    }

    fun getOverdueInvoice(type: String): Int {

        var count = 0

        try {
            if (type == "All") {

                // Counts the status Overdue, which only changeStatus or updateInvoiceStatus write.
                // Nothing here compares due dates.
                val c = sqLiteDatabase!!.rawQuery("select * from invoice", null)
                if (c.count != 0) {
                    c.moveToFirst()
                    while (!c.isAfterLast) {
                        if (c.getString(24)!! == "Overdue") {
                            count++
                        }
                        c.moveToNext()
                    }
                    c.close()

                }
            } else if (type == "Today") {
                val date = Date()
                val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val currentDate = dateFormatter.format(date)
                val dt = arrayOf(currentDate)
                val c: Cursor = sqLiteDatabase!!.rawQuery("select * from invoice where createddate = ?", dt)
                if (c.count != 0) {
                    c.moveToFirst()
                    while (!c.isAfterLast) {
                        if (c.getString(24)!! == "Overdue") {
                            count++
                        }
                        c.moveToNext()
                    }
                    c.close()
                }
            } else if (type == "Weekly") {
                val arr = ArrayList<String>()
                val dates = getCurrentWeekDates()
                for (i in dates) {
                    val str = i
                    val stripped = str.replace("""\s+""".toRegex(), "")
                    val dt = arrayOf(stripped)
                    val c: Cursor = sqLiteDatabase!!.rawQuery("select * from invoice where createddate = ?", dt)
                    if (c.count != 0) {
                        c.moveToFirst()
                        while (!c.isAfterLast) {
                            if (c.getString(24)!! == "Overdue") {
                                count++
                            }
                            c.moveToNext()
                        }
                        c.close()
                    }
                }
            } else if (type == "Monthly") {
                val c = sqLiteDatabase!!.rawQuery("select * from invoice", null)
                if (c.count != 0) {
                    c.moveToFirst()
                    while (!c.isAfterLast) {
                        val createddate = c.getString(2)
                        val str = c.getString(24)
                        c.moveToNext()
                        val date = Date()
                        val dateFormatter = SimpleDateFormat("MM/yyyy", Locale.getDefault())
                        val currentDate = dateFormatter.format(date)
                        val m = createddate.split(" ")[0]
                        val s = m.removeRange(0, 3)
                        // Same month rule as the other counters: createddate minus its first three
                        // characters must equal the current MM/yyyy.
                        if (currentDate == s) {
                            if (str!! == "Overdue") {
                                count++
                            }

                        }
                    }
                    c.close()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return count
    }

    companion object {
        /**
         * The one shared DatabaseAccess. It is built on the first getInstance call and kept for as
         * long as this class stays loaded.
         */
        private var instance: DatabaseAccess? = null


        fun getInstance(context: Context?): DatabaseAccess? {

            // Only the first call builds the instance; later calls return it and ignore their
            // context argument. After a successful first call the result is never null, although
            // the declared type allows null.
            if (instance == null) {
                instance = DatabaseAccess(context)
            }
            return instance
        }
    }


}
