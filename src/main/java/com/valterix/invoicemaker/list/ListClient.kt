/*
 * Shows the clients returned by DatabaseAccess.getAllClient in a RecyclerView, or an empty-state
 * icon and text when there are none, and lets a SearchView filter the list through the adapter's
 * filter. The list is loaded in onCreate and again in onResume, so a client saved via AddClient
 * appears on return; refresh repeats that load. The "status" intent extra controls closing:
 * "selection" makes back, system back and a non-empty refresh return RESULT_OK, while any other
 * value just finishes.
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
import com.valterix.invoicemaker.add.AddClient
import com.valterix.invoicemaker.databinding.ListclientBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.list.adapter.AdapterClient
import com.valterix.invoicemaker.model.Clients

class ListClient : AppCompatActivity() {
    /**
     * Lazily inflated on first access in setContentView, so the same view tree is used by every
     * handler below.
     */
    val binding: ListclientBinding by lazy {
        ListclientBinding.inflate(layoutInflater)
    }
    /**
     * Only the value "selection" alters how the screen closes; null or anything else leads to a
     * plain finish.
     */
    var status: String? = null
    /**
     * Null until onCreate fills it; onResume and refresh use !! on it and so rely on onCreate
     * having run.
     */
    var clientList: ArrayList<Clients>? = null
    /**
     * Replaced on every reload; the search listener reads this field at each keystroke, so it
     * always filters the adapter currently attached.
     */
    var adapterClient: AdapterClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window.navigationBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)

        val window = window
        // Required so the statusBarColor set on the next line is actually drawn.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)

        status = intent.getStringExtra("status")

        // The RESULT_OK Intent is empty, so a caller in selection mode learns only that the screen
        // closed, not which client was chosen.
        binding.back.setOnClickListener {
            if (status == "selection") {
                val returnIntent = Intent()
                setResult(RESULT_OK, returnIntent)
                finish()
            } else {
                finish()
            }
        }


        binding.addclient.setOnClickListener {
            val i = Intent(this@ListClient, AddClient::class.java)
                // The new client becomes visible through the reload in onResume once AddClient
                // finishes.
                i.putExtra("status", "add")
            startActivity(i)
        }

        val activity: Context = this
        // Asserted non-null; the connection stays open only for the getAllClient read.
        val databaseAccess: DatabaseAccess = DatabaseAccess.getInstance(activity)!!
        databaseAccess.open()
        clientList = databaseAccess.getAllClient()

        databaseAccess.close()
        // Zero clients switches to the empty-state icon and text; no adapter is created, so
        // adapterClient stays null.
        if (clientList!!.size > 0) {
            binding.clientlist.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(activity)
            binding.clientlist.layoutManager = layoutManager
            adapterClient = AdapterClient(clientList!!, activity)
            binding.clientlist.adapter = adapterClient
        } else {
            binding.clientlist.visibility = View.GONE
            binding.icon.visibility = View.VISIBLE
            binding.txt.visibility = View.VISIBLE
        }


        binding.search.imeOptions=6

        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false lets the SearchView run its default submit handling; filtering
            // happens only on text changes.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                try {
                    // When no adapter exists, for example with zero clients, or getFilter returns
                    // null, the !! throws and the empty catch swallows it, so typing then has no
                    // effect.
                    adapterClient!!.getFilter()!!.filter(newText)
                } catch (e: Exception) {
                }
                return false
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the list from the database every time the screen resumes, creating a fresh
        // layout manager and adapter.
        clientList!!.clear()
        adapterClient = null
        val activity: Context = this
        val databaseAccess: DatabaseAccess = DatabaseAccess.getInstance(activity)!!
        databaseAccess.open()
        clientList = databaseAccess.getAllClient()
        databaseAccess.close()
        if (clientList!!.size > 0) {
            // Shows the list and hides the empty state explicitly, because a previous load with
            // zero clients may have switched them.
            binding.clientlist.visibility = View.VISIBLE
            binding.icon.visibility = View.GONE
            binding.txt.visibility = View.GONE
            binding.clientlist.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(activity)
            binding.clientlist.layoutManager = layoutManager
            adapterClient = AdapterClient(clientList!!, activity)
            binding.clientlist.adapter = adapterClient
        } else {
            binding.clientlist.visibility = View.GONE
            binding.icon.visibility = View.VISIBLE
            binding.txt.visibility = View.VISIBLE
        }
    }

    /**
     * Same reload as onResume, but in selection mode a non-empty list closes the screen with
     * RESULT_OK; for example, one stored client with status "selection" finishes immediately,
     * while zero clients keeps the screen open.
     */
    fun refresh() {
        clientList!!.clear()
        adapterClient = null
        val activity: Context = this
        val databaseAccess: DatabaseAccess = DatabaseAccess.getInstance(activity)!!
        databaseAccess.open()
        clientList = databaseAccess.getAllClient()
        databaseAccess.close()
        if (clientList!!.size > 0) {
            binding.clientlist.visibility = View.VISIBLE
            binding.clientlist.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(activity)
            binding.clientlist.layoutManager = layoutManager
            adapterClient = AdapterClient(clientList!!, activity)
            binding.clientlist.adapter = adapterClient
            if (status == "selection") {
                val returnIntent = Intent()
                setResult(RESULT_OK, returnIntent)
                finish()
            }
        } else {
            binding.clientlist.visibility = View.GONE
            binding.icon.visibility = View.VISIBLE
            binding.txt.visibility = View.VISIBLE
        }
    }

    /**
     * Same logic as the back button, so both exits give the caller the same result.
     */
    public override fun onBackPressed() {
        if (status == "selection") {
            val returnIntent = Intent()
            setResult(RESULT_OK, returnIntent)
            finish()
        } else {
            finish()
        }
    }
}
