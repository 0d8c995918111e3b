/*
 * Lists the stored payment methods in a RecyclerView and lets the user add or edit them through a
 * dialog. When it is started with a "status" extra of "selection", it can also hand a chosen
 * method back to the caller. onCreate loads the rows from DatabaseAccess and wires up the back,
 * add and search controls. onResume and refresh both reload the rows and rebuild the adapter. The
 * add and update dialogs write to the database and then call refresh. payment(position) and the
 * back paths end the activity with a result whose "status" is "yes" or "no".
 */
package com.valterix.invoicemaker.list

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.databinding.ListpaymentBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.list.adapter.AdapterPayment
import com.valterix.invoicemaker.model.Payment

class ListPayment : AppCompatActivity() {
    /**
     * Comes from the launch intent's "status" extra and is also passed to the adapter. Kotlin's
     * nullable equals returns false when this is null, so a missing extra acts as non-selection
     * mode.
     */
    var status: String? = null
    var adapterPayment: AdapterPayment? = null
    /**
     * Replaced on every reload. payment(position) indexes into whatever list was loaded last.
     */
    var paymentList: ArrayList<Payment>? = null

    /**
     * Lazy, so the layout is inflated on first access, which is the setContentView call in
     * onCreate.
     */
    val binding: ListpaymentBinding by lazy {
        ListpaymentBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The status bar colour only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set,
        // so both bars end up purple_200.
        window.navigationBarColor = ResourcesCompat.getColor(resources,  R.color.purple_200, null)
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ResourcesCompat.getColor(resources,  R.color.purple_200, null)
        }

        status = intent.getStringExtra("status")

        if (status.equals("selection", ignoreCase = false)) {

        }

        // In selection mode the caller always gets RESULT_OK with status "no", meaning nothing was
        // picked. Otherwise the activity closes without setting a result.
        binding.back.setOnClickListener {
            if (status.equals("selection", ignoreCase = false)) {
                val intent = Intent()
                intent.putExtra("status","no")
                setResult(RESULT_OK, intent)
                finish()
            } else {
                finish()
            }
        }

        binding.addpayment.setOnClickListener {
            addPayment()
        }

        //---------------------------Get All Payments-------------------------------------------------------------------------------------------------------//
        val db: DatabaseAccess = DatabaseAccess.getInstance(this)!!
        // The database is opened just for this query and closed straight after. The insert and
        // update paths follow the same pattern.
        db.open()!!
        paymentList = db.getAllPayment()
        db.close()
        // With one or more rows the list is shown and the empty-state icon and text are hidden.
        // With zero rows the reverse happens and no adapter is created.
        if (paymentList!!.size > 0) {
            binding.paymentlist.visibility = View.VISIBLE
            binding.icon.visibility = View.GONE
            binding.txt.visibility = View.GONE
            binding.paymentlist.setHasFixedSize(true)
            val layoutManager1 = LinearLayoutManager(this)
            binding.paymentlist.layoutManager = layoutManager1
            // The adapter receives this activity and the selection status.
            adapterPayment = AdapterPayment(paymentList!!, this@ListPayment, status!!)
            binding.paymentlist.adapter = adapterPayment
        } else {
            binding.paymentlist.visibility = View.GONE
            binding.icon.visibility = View.VISIBLE
            binding.txt.visibility = View.VISIBLE
        }


        binding.search.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
            // Each keystroke forwards the query to the adapter's filter. When the list was empty,
            // adapterPayment is null, so the !! throws and the catch ignores it. Returning false
            // leaves the default SearchView handling in place.
            override fun onQueryTextChange(newText: String?): Boolean {
                try {
                    adapterPayment!!.filter!!.filter(newText)
                } catch (e: Exception) {

                }
                return false
            }
        })

    }

    /**
     * onResume also runs right after onCreate, so the first start queries the database twice.
     * Later resumes pick up changes made while the activity was in the background.
     */
    override fun onResume() {
        super.onResume()
        // The old adapter is dropped before the reload. If the reload returns no rows,
        // adapterPayment stays null and search does nothing.
        paymentList!!.clear()
        adapterPayment = null
        //---------------------------Get All Payments-------------------------------------------------------------------------------------------------------//
        val db: DatabaseAccess = DatabaseAccess.getInstance(this)!!
        db.open()!!
        paymentList = db.getAllPayment()
        db.close()
        if (paymentList!!.size > 0) {
            binding.paymentlist.visibility = View.VISIBLE
            binding.icon.visibility = View.GONE
            binding.txt.visibility = View.GONE
            binding.paymentlist.setHasFixedSize(true)
            val layoutManager1 = LinearLayoutManager(this)
            binding.paymentlist.layoutManager = layoutManager1
            adapterPayment = AdapterPayment(paymentList!!, this@ListPayment, status!!)
            binding.paymentlist.adapter = adapterPayment
        } else {
            binding.paymentlist.visibility = View.GONE
            binding.icon.visibility = View.VISIBLE
            binding.txt.visibility = View.VISIBLE
        }
    }

    /**
     * Does the same reload as onResume. It is called after a dialog insert or update so the list
     * shows the new row at once.
     */
    fun refresh() {
        paymentList!!.clear()
        adapterPayment = null
        //---------------------------Get All Payments-------------------------------------------------------------------------------------------------------//
        val db: DatabaseAccess = DatabaseAccess.getInstance(this)!!
        db.open()!!
        paymentList = db.getAllPayment()
        db.close()
        if (paymentList!!.size > 0) {
            binding.paymentlist.visibility = View.VISIBLE
            binding.icon.visibility = View.GONE
            binding.txt.visibility = View.GONE
            binding.paymentlist.setHasFixedSize(true)
            val layoutManager1 = LinearLayoutManager(this)
            binding.paymentlist.layoutManager = layoutManager1
            adapterPayment = AdapterPayment(paymentList!!, this@ListPayment, status!!)
            binding.paymentlist.adapter = adapterPayment
        } else {
            binding.paymentlist.visibility = View.GONE
            binding.icon.visibility = View.VISIBLE
            binding.txt.visibility = View.VISIBLE
        }

    }

    /**
     * Opens a cancelable dialog with an empty text field. Add validates the field, inserts the
     * value, dismisses the dialog, shows a toast and then refreshes. Cancel only dismisses.
     */
    fun addPayment() {
        val dialogbox = Dialog(this)
        dialogbox.setContentView(R.layout.dialogaddpaymentmethod)
        dialogbox.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogbox.setCancelable(true)

        val payment = dialogbox.findViewById<EditText>(R.id.payment)
        val add = dialogbox.findViewById<AppCompatButton>(R.id.add)
        val cancel = dialogbox.findViewById<AppCompatButton>(R.id.cancel)


        add.setOnClickListener {
            // Only an empty string is rejected. Whitespace-only text passes and is stored.
            if(TextUtils.isEmpty(payment.text.toString())){
                payment.error = "Please enter payment method"
            }else{
                //-------------------INSERT PAYMENT METHOD----------------------------------------------------------//
                val db: DatabaseAccess = DatabaseAccess.getInstance(this)!!
                db.open()!!
                // The insert receives a single map entry keyed "payment" that holds the typed
                // text.
                val profiledata = java.util.HashMap<String, String>()
                profiledata["payment"] = payment.text.toString()
                db.insertPayment(map = profiledata)
                db.close()
                dialogbox.dismiss()
                Toast.makeText(this, "Payment Method Added Successfully", Toast.LENGTH_SHORT).show()
                refresh()
            }
        }

        cancel.setOnClickListener { dialogbox.dismiss() }

        dialogbox.show()
    }

    /**
     * Reuses the add dialog for editing: the button is relabelled "Update" and the field is
     * pre-filled from the row fetched by id. Saving calls updatePayment with that id as pid, then
     * refreshes.
     */
    fun updatePayment(id: String) {

        val db: DatabaseAccess = DatabaseAccess.getInstance(this)!!
        db.open()!!
        // This local list shadows the paymentList field. Element 0 is read next, so id must match
        // a stored row.
        var paymentList: java.util.ArrayList<Payment> = db.getSelectedPayment(tid = id)!!
        db.close()

        val dialogbox = Dialog(this)
        dialogbox.setContentView(R.layout.dialogaddpaymentmethod)
        dialogbox.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogbox.setCancelable(true)

        val payment = dialogbox.findViewById<EditText>(R.id.payment)
        payment.setText(""+paymentList[0].payment)

        val add = dialogbox.findViewById<AppCompatButton>(R.id.add)
        add.text = "Update"
        val cancel = dialogbox.findViewById<AppCompatButton>(R.id.cancel)
        add.setOnClickListener {
            if(TextUtils.isEmpty(payment.text.toString())){
                payment.error = "Please enter payment method"
            }else{
                //-------------------UPDATE PAYMENT METHOD----------------------------------------------------------//
                val db: DatabaseAccess = DatabaseAccess.getInstance(this)!!
                db.open()!!
                val profiledata = java.util.HashMap<String, String>()
                profiledata["payment"] = payment.text.toString()
                db.updatePayment(map = profiledata, pid = id)
                db.close()
                dialogbox.dismiss()
                Toast.makeText(this, "Payment Method Updated Successfully", Toast.LENGTH_SHORT).show()
                refresh()
            }
        }

        cancel.setOnClickListener { dialogbox.dismiss() }

        dialogbox.show()
    }

    /**
     * Returns the method at this position with status "yes". For example, position 2 sends
     * paymentList[2].payment under the "payment" extra.
     */
    fun payment(position: Int) {
        val mIntent = Intent()
        mIntent.putExtra("status","yes")
        mIntent.putExtra("payment", paymentList!![position].payment)
        setResult(RESULT_OK, mIntent)
        finish()
    }

    /**
     * Behaves the same as the toolbar back button, so both exits send the same result.
     */
    override fun onBackPressed() {
        if (status.equals("selection", ignoreCase = false)) {
            val intent = Intent()
            intent.putExtra("status","no")
            setResult(RESULT_OK, intent)
            finish()
        } else {
            finish()
        }
    }

}
