/*
 * Shows the businesses returned by DatabaseAccess.getAllBusiness in a RecyclerView, or an
 * empty-state icon and text when that list is empty. The list is loaded in onCreate and loaded
 * again in onResume, so a business saved through AddBusiness appears when this screen comes back
 * to the front; refresh repeats the same load. The "status" intent extra decides how the screen
 * closes: with "selection", the back button, the system back and a non-empty refresh return
 * RESULT_OK to the caller; with any other value it simply finishes.
 */
package com.valterix.invoicemaker.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.add.AddBusiness
import com.valterix.invoicemaker.databinding.ListbusinessBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.list.adapter.AdapterBusiness
import com.valterix.invoicemaker.model.Business

class ListBusiness : AppCompatActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later use
     * of binding refers to the views on screen.
     */
    val binding: ListbusinessBinding by lazy {
        ListbusinessBinding.inflate(layoutInflater)
    }
    /**
     * Null until onCreate loads it; onResume and refresh dereference it with !!, so they depend on
     * onCreate having run first, which the activity lifecycle guarantees for onResume.
     */
    var businessList: ArrayList<Business>? = null
    var adapterBusiness: AdapterBusiness? = null
    /**
     * Only the exact value "selection" changes behaviour; null or any other value makes every
     * close path a plain finish.
     */
    var status: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window.navigationBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)

        val window = window
        // This flag must be set for the statusBarColor assignment on the next line to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)

        status = intent.getStringExtra("status")

        // In selection mode the caller receives RESULT_OK with an empty Intent, so the result
        // carries no data about which business was picked.
        binding.back.setOnClickListener {
            if (status == "selection") {
                val returnIntent = Intent()
                setResult(RESULT_OK, returnIntent)
                finish()
            } else {
                finish()
            }
        }

        binding.addbusiness.setOnClickListener {
            val i = Intent(this@ListBusiness, AddBusiness::class.java)
            // Nothing is refreshed here; the new business shows up because onResume reloads the
            // list when AddBusiness finishes.
            i.putExtra("status", "add")
            startActivity(i)
        }

        val activity: Context = this
        // The instance is asserted non-null, and the connection is opened only for this one read
        // and closed right after it.
        val databaseAccess: DatabaseAccess = DatabaseAccess.getInstance(activity)!!
        databaseAccess.open()
        businessList = databaseAccess.getAllBusiness()

        // Logs the loaded count at error level under the tag "business".
        Log.e("business",businessList!!.size.toString()+"")

        databaseAccess.close()
        // With zero rows the RecyclerView is hidden and the empty-state icon and text are shown
        // instead.
        if (businessList!!.size > 0) {
            binding.businesslist.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(activity)
            binding.businesslist.layoutManager = layoutManager
            adapterBusiness = AdapterBusiness(businessList!!, activity)
            binding.businesslist.adapter = adapterBusiness
        } else {
            binding.businesslist.visibility = View.GONE
            binding.icon.visibility = View.VISIBLE
            binding.txt.visibility = View.VISIBLE
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate on every start and on each return from another screen, rebuilding
        // the list from the database and attaching a new LinearLayoutManager and adapter instead
        // of reusing the old ones.
        businessList!!.clear()
        adapterBusiness = null
        val activity: Context = this
        val databaseAccess: DatabaseAccess = DatabaseAccess.getInstance(activity)!!
        databaseAccess.open()
        businessList = databaseAccess.getAllBusiness()
        databaseAccess.close()
        if (businessList!!.size > 0) {
            // Visibility is set in both directions here because an earlier pass may have switched
            // to the empty state; for example, adding the first business turns 0 rows into 1, and
            // this branch must show the list again.
            binding.businesslist.visibility = View.VISIBLE
            binding.icon.visibility = View.GONE
            binding.txt.visibility = View.GONE
            binding.businesslist.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(activity)
            binding.businesslist.layoutManager = layoutManager
            adapterBusiness = AdapterBusiness(businessList!!, activity)
            binding.businesslist.adapter = adapterBusiness
        } else {
            binding.businesslist.visibility = View.GONE
            binding.icon.visibility = View.VISIBLE
            binding.txt.visibility = View.VISIBLE
        }
    }

    /**
     * Same reload as onResume, plus one extra rule: in selection mode a non-empty result closes
     * the screen with RESULT_OK, so with status "selection" and one stored business it finishes at
     * once, while an empty result keeps it open.
     */
    fun refresh() {
        businessList!!.clear()
        adapterBusiness = null
        val activity: Context = this
        val databaseAccess: DatabaseAccess = DatabaseAccess.getInstance(activity)!!
        databaseAccess.open()
        businessList = databaseAccess.getAllBusiness()
        databaseAccess.close()
        if (businessList!!.size > 0) {
            binding.icon.visibility = View.GONE
            binding.txt.visibility = View.GONE
            binding.businesslist.visibility = View.VISIBLE
            binding.businesslist.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(activity)
            binding.businesslist.layoutManager = layoutManager
            adapterBusiness = AdapterBusiness(businessList!!, activity)
            binding.businesslist.adapter = adapterBusiness
            if (status == "selection") {
                val returnIntent = Intent()
                setResult(RESULT_OK, returnIntent)
                finish()
            }
        } else {
            binding.businesslist.visibility = View.GONE
            binding.icon.visibility = View.VISIBLE
            binding.txt.visibility = View.VISIBLE
        }
    }

    /**
     * Matches the back button handler, so both ways of leaving report the same result to the
     * caller.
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
