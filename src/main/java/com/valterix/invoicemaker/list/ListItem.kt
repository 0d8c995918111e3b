/*
 * Shows all stored items in a searchable list and, when started with status "selection", works as
 * a picker that passes a chosen item to AddInvoiceItem and reports the outcome to its caller.
 * onCreate reads the launch extras and loads items through DatabaseAccess with open, getAllItem
 * and close. It then binds an AdapterItem, or shows the empty-state icon and text when there are
 * no items; onResume and refresh repeat this load so the list stays current. A pick comes in
 * through itemClickListener with a list position, or through barcodeClickListenere when a "code"
 * extra is present, and both start AddInvoiceItem under request code 106. A RESULT_OK for 106
 * closes this screen with status "yes", while going back in selection mode returns status "not".
 */
package com.valterix.invoicemaker.list

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.add.AddItem
import com.valterix.invoicemaker.databinding.ListitemBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.item.AddInvoiceItem
import com.valterix.invoicemaker.list.adapter.AdapterItem
import com.valterix.invoicemaker.model.Item

class ListItem : AppCompatActivity() {

    /**
     * Inflated on first access, which setContentView in onCreate triggers.
     */
    val binding by lazy {
        ListitemBinding.inflate(layoutInflater)
    }

    var adapterItem: AdapterItem? = null
    /**
     * Replaced by a new list on every load, so a position given to itemClickListener indexes the
     * most recent load.
     */
    var itemList: ArrayList<Item>? = null

    /**
     * "selection" turns on picker mode; the equals calls on this nullable value are Kotlin's
     * null-tolerant form, so a missing extra means plain browsing.
     */
    var status: String? = null
    /**
     * Forwarded unchanged as the "edit" extra on every AddInvoiceItem launch.
     */
    var editstatus: String? = null

    var barcodestatus: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)




        window.navigationBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)

        val window: Window = window
        // lets the window draw the system bar backgrounds so the colours below apply
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)




        status = intent.getStringExtra("status")
        editstatus = intent.getStringExtra("edit")

        // A "code" extra is used only in picker mode, and it goes straight to the matching item
        // without a tap on the list.
        if(status.equals("selection")) {
            barcodestatus = intent.getStringExtra("code")
            if(barcodestatus!=null) {
                barcodeClickListenere(barcodestatus!!)
            }
        }

        binding.back.setOnClickListener{
            // Status "not" lets the caller tell a cancelled pick from a finished one, which
            // returns "yes" from onActivityResult.
            if(status.equals("selection")){
                val intent = Intent()
                intent.putExtra("status", "not")
                setResult(RESULT_OK, intent)
                finish()
            }else{
                finish()
            }
        }

        binding.additem.setOnClickListener{

            // In picker mode AddInvoiceItem is opened for a result so that adding can complete the
            // selection; otherwise AddItem is started with no result expected.
            if(status.equals("selection")) {
                val intent = Intent(this, AddInvoiceItem::class.java)
                intent.putExtra("status", "add")
                intent.putExtra("edit", editstatus)

                @Suppress("DEPRECATION")
                startActivityForResult(intent, 106)
            }else{
                val intent = Intent(this, AddItem::class.java)
                intent.putExtra("status", "add")
                startActivity(intent)
            }
        }

        // The database is opened only around the single query and closed right after it.
        val databaseAccess = DatabaseAccess.getInstance(this)!!
        databaseAccess.open()
        itemList = databaseAccess.getAllItem()
        databaseAccess.close()

        // An empty result hides the list and shows icon and txt in its place.
        if(itemList!!.size>0) {
            binding.itemlist.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(this)
            binding.itemlist.layoutManager = layoutManager
            adapterItem = AdapterItem(itemList!!, this, status!!)
            binding.itemlist.adapter = adapterItem
        }else{
            binding.itemlist.visibility = View.GONE
            binding.icon.visibility = View.VISIBLE
            binding.txt.visibility = View.VISIBLE
        }

        binding.search.imeOptions = EditorInfo.IME_ACTION_DONE

        // Each change in the text is passed to the adapter's filter; when the list was empty
        // adapterItem is null and the safe calls skip filtering. Returning false leaves the
        // default handling to the SearchView.
        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {

                try {
                    adapterItem?.filter?.filter(newText)
                }catch (e:Exception){

                }
                return false
            }
        })


    }

    override fun onResume() {
        super.onResume()
        Log.e("dev", "dev")

        // The old list is cleared and the adapter dropped, so a new adapter is built from the data
        // that was just loaded.
        itemList!!.clear()

        adapterItem = null

        val databaseAccess = DatabaseAccess.getInstance(this)!!
        databaseAccess.open()
        itemList = databaseAccess.getAllItem()
        databaseAccess.close()

        if(itemList!!.size>0) {

            // Visibility is set both ways because an earlier load may have left the empty state
            // showing.
            binding.itemlist.visibility = View.VISIBLE
            binding.icon.visibility = View.GONE
            binding.txt.visibility = View.GONE

            binding.itemlist.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(this)
            binding.itemlist.layoutManager = layoutManager
            adapterItem = AdapterItem(itemList!!, this, status!!)
            binding.itemlist.adapter = adapterItem
        }else{
            binding.itemlist.visibility = View.GONE
            binding.icon.visibility = View.VISIBLE
            binding.txt.visibility = View.VISIBLE
        }
    }

    fun refresh(){

        itemList!!.clear()

        adapterItem = null

        val databaseAccess = DatabaseAccess.getInstance(this)!!
        databaseAccess.open()
        itemList = databaseAccess.getAllItem()
        databaseAccess.close()

        if(itemList!!.size>0) {

            // Here only the list is made visible, and icon and txt keep whatever visibility they
            // already had.
            binding.itemlist.visibility = View.VISIBLE

            binding.itemlist.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(this)
            binding.itemlist.layoutManager = layoutManager
            adapterItem = AdapterItem(itemList!!, this, status!!)
            binding.itemlist.adapter = adapterItem
        }else{
            binding.itemlist.visibility = View.GONE
            binding.icon.visibility = View.VISIBLE
            binding.txt.visibility = View.VISIBLE
        }
    }

    /**
     * Matches the back button handler, so both ways out return the same result.
     */
    override fun onBackPressed() {
        if(status.equals("selection")){
            val intent = Intent()
            intent.putExtra("status", "not")
            setResult(RESULT_OK, intent)
            finish()
        }else{
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 106 is the request code of every AddInvoiceItem launch; only RESULT_OK is passed on, as
        // status "yes", and any other result keeps this screen open.
        if(requestCode==106){

            if(resultCode== RESULT_OK){

                val intent = Intent()
                intent.putExtra("status", "yes")
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
    /**
     * Sends the fields of the item at pos, with price turned into a string and barcode flag "no".
     */
    fun itemClickListener(pos:Int){
        val intent = Intent(this, AddInvoiceItem::class.java)
        intent.putExtra("status", "aadd")
        intent.putExtra("edit", editstatus)
        intent.putExtra("name", itemList!![pos].name)
        intent.putExtra("price", itemList!![pos].price.toString()+"")
        intent.putExtra("unit", itemList!![pos].unit)
        intent.putExtra("description", itemList!![pos].description)
        intent.putExtra("barcode", "no")
        @Suppress("DEPRECATION")
        startActivityForResult(intent, 106)
    }

    /**
     * Looks up items by barcode and uses the first match, sending barcode flag "yes" where
     * itemClickListener sends "no".
     */
    fun barcodeClickListenere(barcode:String){

        val databaseAccess = DatabaseAccess.getInstance(this)!!
        databaseAccess.open()
        // This local list shadows the itemList field, so a barcode lookup leaves the displayed
        // list unchanged.
        val itemList = databaseAccess.getSingleItem(barcode)!!
        databaseAccess.close()

        val intent = Intent(this, AddInvoiceItem::class.java)
        intent.putExtra("status", "aadd")
        intent.putExtra("edit", editstatus)
        intent.putExtra("name", itemList[0].name)
        intent.putExtra("price", itemList[0].price.toString()+"")
        intent.putExtra("unit", itemList[0].unit)
        intent.putExtra("description", itemList[0].description)
        intent.putExtra("barcode", "yes")
        @Suppress("DEPRECATION")
        startActivityForResult(intent, 106)
    }

}
