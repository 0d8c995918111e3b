package com.valterix.invoicemaker

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.item.AddInvoiceItem
import com.valterix.invoicemaker.item.adapter.AdapterInvoiceItem
import com.valterix.invoicemaker.item.model.InvocieItem
import com.valterix.invoicemaker.list.ListBusiness
import com.valterix.invoicemaker.list.ListClient
import com.valterix.invoicemaker.list.ListItem
import com.valterix.invoicemaker.model.Business
import com.valterix.invoicemaker.model.Clients
import com.valterix.invoicemaker.model.Invoice
import com.valterix.invoicemaker.perefrences.SelectedBusiness
import com.valterix.invoicemaker.perefrences.SelectedClient
import com.valterix.invoicemaker.perefrences.SelectedCurrency

// Wires the from, bill-to, item and subtotal views, and refreshes the item list and its totals.
class AddInvoice : AppCompatActivity() {

    // ================================================================== //
    //  UI
    // ================================================================== //

    fun fromtoInvoice() {
        // In edit mode the from and bill-to text comes from the stored invoice, otherwise from the
        // saved selections. Both modes open the same pickers, and the results come back under
        // request codes 104 and 105.
        if (type == "edit") {
            binding.from.setOnClickListener {
                val intent = Intent(this@AddInvoice, ListBusiness::class.java)
                intent.putExtra("status", "selection")
                startActivityForResult(intent, 104)
            }
            binding.billto.setOnClickListener {
                val intent = Intent(this@AddInvoice, ListClient::class.java)
                intent.putExtra("status", "selection")
                startActivityForResult(intent, 105)
            }
            databaseAccess!!.open()
            // This needs invoiceNo set and a matching invoice row. A null list fails at !! and an
            // empty list fails at [0].
            val invoiceList: ArrayList<Invoice> = databaseAccess!!.getInvoice(invoiceNo!!)!!
            val selectedBusiness: ArrayList<Business> = databaseAccess!!.getSelectedBusiness(invoiceList[0].businessid)!!
            // If no business matches, the text view keeps whatever it already showed.
            if (selectedBusiness.size > 0) {
                binding.frombusinesstxt.text = selectedBusiness[0].name + "\n" +
                        selectedBusiness[0].address1 + "\n" + selectedBusiness[0].address2
            }
            val selectedClient: ArrayList<Clients>? = databaseAccess!!.getSelectedClient(invoiceList[0].clientid)
            databaseAccess!!.close()
            if (selectedClient!!.size > 0) {
                binding.clienttxt.text = selectedClient[0].name + "\n" +
                        selectedClient[0].address1 + "\n" + selectedClient[0].address2
            }
            databaseAccess!!.close()
        } else {
            // init must run before read on each preferences helper.
            SelectedBusiness.init(this)
            val selectedBusiness = SelectedBusiness.read("business", "1")
            databaseAccess!!.open()
            val selectedBusinessList: ArrayList<Business>? = databaseAccess!!.getSelectedBusiness(selectedBusiness!!)
            databaseAccess!!.close()
            if (selectedBusinessList!!.size > 0) {
                binding.frombusinesstxt.text = selectedBusinessList[0].name + "\n" +
                        selectedBusinessList[0].address1 + "\n" + selectedBusinessList[0].address2
            }
            SelectedClient.init(this)
            val selectedClientList1 = SelectedClient.read("clients", "1")
            databaseAccess!!.open()
            val selectedClientList: ArrayList<Clients>? = databaseAccess!!.getSelectedClient(selectedClientList1!!)
            databaseAccess!!.close()
            if (selectedClientList!!.size > 0) {
                binding.clienttxt.text = selectedClientList[0].name + "\n" +
                        selectedClientList[0].address1 + "\n" + selectedClientList[0].address2
            }
            binding.from.setOnClickListener {
                val intent = Intent(this@AddInvoice, ListBusiness::class.java)
                intent.putExtra("status", "selection")
                startActivityForResult(intent, 104)
            }
            binding.billto.setOnClickListener {
                val intent = Intent(this@AddInvoice, ListClient::class.java)
                intent.putExtra("status", "selection")
                startActivityForResult(intent, 105)
            }
        }
    }

    // ================================================================== //
    //  ITEMS SECTION
    // ================================================================== //

    private var subTotalsGlobal = 0.0

    /**
     * In edit mode pos is ignored and the items are reloaded from the database. In add mode pos
     * must be a valid index into the in-memory list, or removeAt throws.
     */
    fun updateItems(pos: Int) {

        if (type == "edit") {
            databaseAccess!!.open()
            val invoicelist: ArrayList<Invoice> = databaseAccess!!.getInvoice(invoiceNo!!)!!
            invoiceitemList = invoicelist[0].invocieItemArrayList
            databaseAccess!!.close()

            adapterInvoiceItem = AdapterInvoiceItem(invoiceitemList, this, "edit")
            binding.itemrecyclerview.adapter = adapterInvoiceItem

            var subTotal = 0.0
            for (inti in 0 until invoiceitemList.size) {
                subTotal += invoiceitemList[inti].total
            }

            // Both branches store the same sum in subTotalsGlobal. For example, item totals 10.5
            // and 4.25 show as "14.75 $" when the saved currency is "$".
            if (subTotal == 0.0) {
                binding.subtotalamount.text = "0.0 " + invoicelist[0].currencysymbols
                subTotalsGlobal = subTotal
            } else {
                binding.subtotalamount.text = subTotal.toString() + " " + invoicelist[0].currencysymbols
                subTotalsGlobal = subTotal
            }
            // Shows the count in the form "Item(3)".
            binding.itemcount.text = "Item(" + invoiceitemList.size + ")"

            // These run only after subTotalsGlobal holds the new sum, so keep this order if they
            // read it.
            discountUpdate()
            taxUpdate()
            totalInvoiceAmount()
        } else {
            // A new adapter is built on every change instead of notifying the old one.
            invoiceitemList.removeAt(pos)
            adapterInvoiceItem = AdapterInvoiceItem(invoiceitemList, this, "add")
            binding.itemrecyclerview.adapter = adapterInvoiceItem

            var subTotal = 0.0
            for (inti in 0 until invoiceitemList.size) {
                subTotal += invoiceitemList[inti].total
            }

            if (subTotal == 0.0) {
                // In add mode the currency symbol comes from SelectedCurrency. In edit mode it
                // comes from the stored invoice.
                binding.subtotalamount.text = "0.0 " + SelectedCurrency.read("currency", "$")
                subTotalsGlobal = subTotal
            } else {
                binding.subtotalamount.text = subTotal.toString() + " " + SelectedCurrency.read("currency", "$")
                subTotalsGlobal = subTotal
            }
            binding.itemcount.text = "Item(" + invoiceitemList.size + ")"

            discountUpdate()
            taxUpdate()
            totalInvoiceAmount()
        }
    }

    /**
     * In add mode invoiceitemList must already be initialised, because reading the lateinit
     * property first throws.
     */
    fun itemadd() {
        if (type == "edit") {
            databaseAccess!!.open()
            val invoicelist: ArrayList<Invoice> = databaseAccess!!.getInvoice(invoiceNo!!)!!
            invoiceitemList = invoicelist[0].invocieItemArrayList
            databaseAccess!!.close()

            binding.itemcount.text = "Item(" + invoiceitemList.size + ")"
            binding.itemrecyclerview.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(this)
            binding.itemrecyclerview.layoutManager = layoutManager
            adapterInvoiceItem = AdapterInvoiceItem(invoiceitemList, this, "edit")
            binding.itemrecyclerview.adapter = adapterInvoiceItem

            binding.additem.setOnClickListener {
                val intent = Intent(this@AddInvoice, ListItem::class.java)
                intent.putExtra("status", "selection")
                // The "edit" extra tells the item picker whether the invoice already exists, and
                // the picked item returns under request code 106.
                intent.putExtra("edit", "yes")
                startActivityForResult(intent, 106)
            }

            // Shows a plain "0" with no currency until subtotalofItem recomputes it.
            binding.subtotalamount.text = "0"
        } else {
            binding.itemcount.text = "Item(" + invoiceitemList.size + ")"
            binding.itemrecyclerview.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(this)
            binding.itemrecyclerview.layoutManager = layoutManager
            adapterInvoiceItem = AdapterInvoiceItem(invoiceitemList, this, "add")
            binding.itemrecyclerview.adapter = adapterInvoiceItem

            binding.additem.setOnClickListener {
                val intent = Intent(this@AddInvoice, ListItem::class.java)
                intent.putExtra("status", "selection")
                intent.putExtra("edit", "no")
                startActivityForResult(intent, 106)
            }

            binding.subtotalamount.text = "0"
        }
    }

    /**
     * position indexes invoiceitemList, and the edited item returns under request code 107. The
     * "update" extra tells the editor whether the invoice is stored.
     */
    fun updateItem(position: Int) {
        val intent = Intent(this@AddInvoice, AddInvoiceItem::class.java)
        if (type == "edit") {
            intent.putExtra("update", "update")
        } else {
            intent.putExtra("update", "noupdate")
        }
        intent.putExtra("status", "edit")
        intent.putExtra("position", position)
        intent.putExtra("id", invoiceitemList[position].id)
        intent.putExtra("invoiceno", invoiceitemList[position].invoiceno)
        intent.putExtra("name", invoiceitemList[position].itemname)
        // The price is sent as a String while the other values keep their own types, so the
        // receiver must read it with getStringExtra.
        intent.putExtra("price", "" + invoiceitemList[position].itemprice)
        intent.putExtra("quantity", invoiceitemList[position].itemquantity)
        intent.putExtra("unit", invoiceitemList[position].unitmeasure)
        intent.putExtra("discount", invoiceitemList[position].discount)
        intent.putExtra("discounttype", invoiceitemList[position].discounttype)
        intent.putExtra("taxrate", invoiceitemList[position].taxrate)
        intent.putExtra("description", invoiceitemList[position].itemdesc)
        intent.putExtra("total", invoiceitemList[position].total)
        startActivityForResult(intent, 107)
    }

    /**
     * Both modes sum the in-memory list. Edit mode only reads the stored invoice for its currency
     * symbol.
     */
    fun subtotalofItem() {
        if (type == "edit") {
            databaseAccess!!.open()
            databaseAccess!!.open()
            val invoicelist: ArrayList<Invoice> = databaseAccess!!.getInvoice(invoiceNo!!)!!

            var subTotal = 0.0
            for (inti in 0 until invoiceitemList.size) {
                subTotal += invoiceitemList[inti].total
            }

            if (subTotal == 0.0) {
                binding.subtotalamount.text = "0.0 " + invoicelist[0].currencysymbols
                subTotalsGlobal = subTotal
            } else {
                binding.subtotalamount.text = subTotal.toString() + " " + invoicelist[0].currencysymbols
                subTotalsGlobal = subTotal
            }
            databaseAccess!!.close()
        } else {
            var subTotal = 0.0
            for (inti in 0 until invoiceitemList.size) {
                subTotal += invoiceitemList[inti].total
            }

            if (subTotal == 0.0) {
                binding.subtotalamount.text = "0.0 " + SelectedCurrency.read("currency", "$")
                subTotalsGlobal = subTotal
            } else {
                binding.subtotalamount.text = subTotal.toString() + " " + SelectedCurrency.read("currency", "$")
                subTotalsGlobal = subTotal
            }
        }
    }

    // ================================================================== //
    //  INIT
    // ================================================================== //

    lateinit var invoiceitemList: ArrayList<InvocieItem>
    var adapterInvoiceItem: AdapterInvoiceItem? = null
    private var databaseAccess: DatabaseAccess? = null

    private lateinit var type: String

    /**
     * invoiceNo is shared by every instance and must be set before any edit-mode path runs, since
     * each one dereferences it with !!.
     */
    companion object {
        var invoiceNo: String? = null
    }
}
