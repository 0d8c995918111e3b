/*
 * Lists the saved signatures in a RecyclerView and opens AddSign to create new ones. In
 * "selection" mode it returns a chosen signature to the caller. onCreate loads the rows from
 * DatabaseAccess and wires the back and add buttons. onResume and refresh repeat that load and
 * rebuild the adapter, so a signature saved in AddSign appears when the user returns. sign and the
 * back paths finish with a result whose "status" is "yes" or "no".
 */
package com.valterix.invoicemaker.list

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.add.AddSign
import com.valterix.invoicemaker.databinding.ListsignBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.list.adapter.AdapterSign
import com.valterix.invoicemaker.model.Sign

class ListSign : AppCompatActivity() {
    /**
     * Read from the launch intent's "status" extra. A null value compares as not "selection".
     */
    var status: String? = null
    var adapterSign: AdapterSign? = null
    /**
     * Replaced on each reload. It backs the adapter built from it.
     */
    var signList: ArrayList<Sign>? = null

    val binding: ListsignBinding by lazy {
        ListsignBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.navigationBarColor = ResourcesCompat.getColor(resources,  R.color.purple_200, null)
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ResourcesCompat.getColor(resources,  R.color.purple_200, null)
        }

        status = intent.getStringExtra("status")

        if (status.equals("selection", ignoreCase = false)) {

        }

        // In selection mode this returns RESULT_OK with status "no". Otherwise it simply closes.
        binding.back.setOnClickListener {

            if (status.equals("selection", ignoreCase = false)) {
                val mIntent = Intent()
                mIntent.putExtra("status","no")
                setResult(RESULT_OK, mIntent)
                finish()
            } else {
                finish()
            }
        }

        // Starts AddSign without expecting a result. The reload in onResume shows any newly added
        // signature.
        binding.addsign.setOnClickListener {
            startActivity(Intent(this ,AddSign::class.java))
        }

        val db: DatabaseAccess = DatabaseAccess.getInstance(this)!!
        // The database is opened only for the getAllSign query and then closed.
        db.open()!!
        signList = db.getAllSign()

        db.close()
        // A non-empty list shows the RecyclerView with a vertical linear layout and hides the
        // empty-state views. An empty list does the reverse.
        if (signList!!.size > 0) {
            binding.signlist.setHasFixedSize(true)
            binding.signlist!!.visibility = View.VISIBLE
            binding.icon!!.visibility = View.GONE
            binding.txt.visibility = View.GONE
            val gridLayoutManager = LinearLayoutManager(this)
            binding.signlist.layoutManager = gridLayoutManager
            adapterSign = AdapterSign(signList!!, this@ListSign, status!!)
            binding.signlist.adapter = adapterSign
        } else {
            // Logs the count, which is 0 here, at error level under the "ListSign" tag.
            Log.e("ListSign", "" + signList!!.size)
            binding.signlist!!.visibility = View.GONE
            binding.icon!!.visibility = View.VISIBLE
            binding.txt.visibility = View.VISIBLE
        }
    }

    /**
     * Also runs right after onCreate, so the first start loads the signatures twice.
     */
    override fun onResume() {
        super.onResume()
        signList!!.clear()
        adapterSign = null
        val db: DatabaseAccess = DatabaseAccess.getInstance(this)!!
        db.open()!!
        signList = db.getAllSign()
        db.close()
        if (signList!!.size > 0) {
            binding.icon!!.visibility = View.GONE
            binding.txt.visibility = View.GONE
            binding.signlist!!.visibility = View.VISIBLE
            binding.signlist.setHasFixedSize(true)
            val gridLayoutManager = LinearLayoutManager(this)
            binding.signlist.layoutManager = gridLayoutManager
            adapterSign = AdapterSign(signList!!, this@ListSign, status!!)
            binding.signlist.adapter = adapterSign
        } else {
            binding.signlist!!.visibility = View.GONE
            binding.icon!!.visibility = View.VISIBLE
            binding.txt.visibility = View.VISIBLE
        }
    }

    /**
     * Repeats the onResume reload so it can be triggered on demand.
     */
    fun refresh() {
        signList!!.clear()
        adapterSign = null

        val db: DatabaseAccess = DatabaseAccess.getInstance(this)!!
        db.open()!!
        signList = db.getAllSign()
        db.close()
        if (signList!!.size > 0) {
            binding.signlist!!.visibility = View.VISIBLE
            binding.icon!!.visibility = View.GONE
            binding.txt.visibility = View.GONE
            binding.signlist.setHasFixedSize(true)
            val gridLayoutManager = LinearLayoutManager(this)
            binding.signlist.layoutManager = gridLayoutManager
            adapterSign = AdapterSign(signList!!, this@ListSign, status!!)
            binding.signlist.adapter = adapterSign
        } else {
            binding.signlist!!.visibility = View.GONE
            binding.icon!!.visibility = View.VISIBLE
            binding.txt.visibility = View.VISIBLE
        }


    }
    /**
     * The string received is returned as the "id" extra alongside status "yes", and then the
     * activity finishes.
     */
    fun sign(position: String) {
        val i = Intent()
        i.putExtra("status","yes")
        i.putExtra("id", position)
        setResult(RESULT_OK, i)
        finish()
    }

    /**
     * Mirrors the back button: in selection mode the caller gets status "no", otherwise there is
     * no result.
     */
    override fun onBackPressed() {
        if (status.equals("selection", ignoreCase = false)) {
            val i = Intent()
            i.putExtra("status","no")
            setResult(RESULT_OK, i)
            finish()
        } else {
            finish()
        }
    }
}
