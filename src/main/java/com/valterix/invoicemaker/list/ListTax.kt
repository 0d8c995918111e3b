/*
 * Lists the saved taxes with a live search, and in "selection" mode returns the picked tax's name
 * and rate to the caller. New taxes are entered on the AddTax screen, started with status "add".
 * When that screen closes, onResume reloads the list, so the new tax appears. onCreate, onResume
 * and refresh share one load: open the database, read all taxes, close it, then show either the
 * list or the empty-state icon and message. The search box passes each change of its text to the
 * current adapter's filter.
 */
package com.valterix.invoicemaker.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.add.AddTax
import com.valterix.invoicemaker.databinding.ListtaxBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.list.adapter.AdapterTax
import com.valterix.invoicemaker.model.Tax

class ListTax : AppCompatActivity() {
    /**
     * Replaced on each reload. tax reads from it by position, so it must be the list the current
     * adapter was built from.
     */
    var taxList: ArrayList<Tax>? = null
    var adapterTax: AdapterTax? = null
    /**
     * Read once from the launching intent and passed to every adapter, so a missing "status" extra
     * makes status!! throw.
     */
    var status: String? = null
    val binding by lazy {
        ListtaxBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.setNavigationBarColor(ResourcesCompat.getColor(getResources(), R.color.purple_200,null))
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.purple_200,null));
        status = getIntent().getStringExtra("status")

        if (status.equals("selection", ignoreCase = false)) {
        }

        binding.back.setOnClickListener {
            // Only in selection mode does leaving report status "no"; otherwise the screen closes
            // without setting a result.
            if (status.equals("selection", ignoreCase = false)) {
                val intent = Intent()
                intent.putExtra("status", "no")
                setResult(RESULT_OK, intent)
                finish()
            } else {
                finish()
            }
         
        }

        binding.addtax.setOnClickListener {
            // Started without waiting for a result; the new tax reaches this list through the
            // reload in onResume.
            val intent = Intent(this@ListTax, AddTax::class.java)
            intent.putExtra("status", "add")
            startActivity(intent)
         
        }

        val context: Context = this@ListTax
        val instance: DatabaseAccess = DatabaseAccess.getInstance(context)!!
        instance.open();
        taxList = instance.getAllTax()
        instance.close()
        // Each branch sets all three views, so the screen is correct whichever state it was in
        // before.
        if (taxList!!.size > 0) {
            binding.taxlist.setVisibility(View.VISIBLE)
            binding.icon.setVisibility(View.GONE)
            binding.txt.setVisibility(View.GONE)
            binding.taxlist.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(context)
            binding.taxlist.setLayoutManager(layoutManager)
            adapterTax = AdapterTax(taxList!!, context, status!!)
            binding.taxlist.setAdapter(adapterTax)
        } else {
            binding.taxlist.setVisibility(View.GONE)
            binding.icon.setVisibility(View.VISIBLE)
            binding.txt.setVisibility(View.VISIBLE)
        }

        binding.search.setImeOptions(6);
        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Sends every change of the search text to the adapter's filter. When the list was
            // empty no adapter exists, so the !! throws, the catch swallows the exception and
            // searching does nothing.
            override fun onQueryTextChange(newText: String): Boolean {
                try {
                    adapterTax!!.filter!!.filter(newText)
                } catch (e: Exception) {
                }
                return false
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Clearing needs taxList already set by onCreate. A new adapter is built instead of
        // notifying the old one.
        taxList!!.clear()
        adapterTax = null
        val context: Context = this@ListTax
        val instance: DatabaseAccess = DatabaseAccess.getInstance(context)!!
        instance.open();
        taxList = instance.getAllTax()
        instance.close()
        if (taxList!!.size > 0) {
            binding.taxlist.setVisibility(View.VISIBLE)
            binding.icon.setVisibility(View.GONE)
            binding.txt.setVisibility(View.GONE)
            binding.taxlist.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(context)
            binding.taxlist.setLayoutManager(layoutManager)
            adapterTax = AdapterTax(taxList!!, context, status!!)
            binding.taxlist.setAdapter(adapterTax)
        } else {
            binding.taxlist.setVisibility(View.GONE)
            binding.icon.setVisibility(View.VISIBLE)
            binding.txt.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Repeats the onResume reload without waiting for a lifecycle event.
     */
    fun refresh() {
        taxList!!.clear()
        adapterTax = null
        val context: Context = this@ListTax
        val instance: DatabaseAccess = DatabaseAccess.getInstance(context)!!
        instance.open();
        taxList = instance.getAllTax()
        instance.close()
        if (taxList!!.size > 0) {
            binding.taxlist.setVisibility(View.VISIBLE)
            binding.icon.setVisibility(View.GONE)
            binding.txt.setVisibility(View.GONE)
            binding.taxlist.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(context)
            binding.taxlist.setLayoutManager(layoutManager)
            adapterTax = AdapterTax(taxList!!, context, status!!)
            binding.taxlist.setAdapter(adapterTax)
        } else {
            binding.taxlist.setVisibility(View.GONE)
            binding.icon.setVisibility(View.VISIBLE)
            binding.txt.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Returns the tax at the given position with status "yes". The name is sent as is and the rate
     * is turned into text, so the caller reads both as string extras.
     */
    fun tax(position: Int) {
        val intent = Intent()
        intent.putExtra("status", "yes")
        intent.putExtra("name", taxList!![position].name)
        intent.putExtra("tax", "" + taxList!![position].tax)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Gives the same result as the back button, so both ways out tell a selecting caller that
     * nothing was chosen.
     */
    override fun onBackPressed() {
        if (status.equals("selection", ignoreCase = false)) {
            val intent = Intent()
            intent.putExtra("status", "no")
            setResult(RESULT_OK, intent)
            finish()
        } else {
            finish()
        }
     
    }
}
