/*
 * Shows the saved signature texts in a list and lets the user add or edit them through a pop-up
 * dialog. Each database step opens DatabaseAccess, makes one call and closes it again. The
 * "status" extra from the launching intent decides how the screen ends: in "selection" mode,
 * leaving sends back status "no", while signtext sends status "yes" with the chosen text.
 * Otherwise the screen just finishes. onCreate, onResume and refresh each reload the whole list
 * and build a new adapter, switching between the list and an empty-state icon and message.
 */
package com.valterix.invoicemaker.list

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.databinding.ListsigntextBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.list.adapter.AdapterSignText
import com.valterix.invoicemaker.model.SignText

class ListSignText : AppCompatActivity() {
    /**
     * Rows last read from the database. Each reload replaces this list instead of updating it, and
     * it is null only until onCreate fills it.
     */
    var signtextList: ArrayList<SignText>? = null
    var adapterSignText: AdapterSignText? = null
    /**
     * Mode read from the launching intent and passed to every adapter built here, so a missing
     * "status" extra makes the status!! calls throw.
     */
    var status: String? = null
    /**
     * Inflated on first use, and setContentView in onCreate is that first use, so the views exist
     * before any listener is attached.
     */
    val binding by lazy {
        ListsigntextBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.setNavigationBarColor(ResourcesCompat.getColor(resources, R.color.purple_200, null))
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ResourcesCompat.getColor(resources, R.color.purple_200, null));
        status = intent.getStringExtra("status")

        if (status.equals("selection", ignoreCase = false)) {
        }

        binding.back.setOnClickListener {
            // In selection mode the caller expects a result, so plain back still reports status
            // "no". Outside that mode the screen closes without setting any data.
            if (status.equals("selection", ignoreCase = false)) {
                val intent = Intent()
                intent.putExtra("status", "no")
                setResult(RESULT_OK, intent)
                finish()
            } else {
                finish()
            }
        }

        binding.addsigntext.setOnClickListener {
            addSignText()
        }

        val context: Context = this@ListSignText
        val instance: DatabaseAccess = DatabaseAccess.getInstance(context)!!
        instance.open();
        signtextList = instance.getAllSignText()
        instance.close()
        Log.e("dev", "" + signtextList)
        Log.e("dev", "" + signtextList!!.size)
        // With no rows no adapter is made, so adapterSignText stays null and only the empty-state
        // icon and text are shown.
        if (signtextList!!.size > 0) {
            binding.signtextrecycler.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(context)
            binding.signtextrecycler.setLayoutManager(layoutManager)
            adapterSignText = AdapterSignText(signtextList!!, context, status!!)
            binding.signtextrecycler.setAdapter(adapterSignText)
        } else {
            binding.signtextrecycler.setVisibility(GONE)
            binding.icon.setVisibility(VISIBLE)
            binding.txt.setVisibility(VISIBLE)
        }
    }

    /**
     * Runs after onCreate and again each time the screen returns to the front, so the list matches
     * the database after other screens change it. Clearing the old list first needs onCreate to
     * have set signtextList.
     */
    override fun onResume() {
        super.onResume()
        signtextList!!.clear()
        adapterSignText = null
        val context: Context = this@ListSignText
        val instance: DatabaseAccess = DatabaseAccess.getInstance(context)!!
        instance.open();
        signtextList = instance.getAllSignText()
        instance.close()
        if (signtextList!!.size > 0) {
            binding.signtextrecycler.setVisibility(VISIBLE)
            binding.signtextrecycler.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(context)
            binding.signtextrecycler.setLayoutManager(layoutManager)
            adapterSignText = AdapterSignText(signtextList!!, context, status!!)
            binding.signtextrecycler.setAdapter(adapterSignText)
        } else {
            binding.signtextrecycler.setVisibility(GONE)
            binding.icon.setVisibility(VISIBLE)
            binding.txt.setVisibility(VISIBLE)
        }
    }

    /**
     * Same reload as onResume, but it also hides the empty-state views, so adding the first entry
     * to an empty list removes the icon and message.
     */
    fun refresh() {
        signtextList!!.clear()
        adapterSignText = null
        val context: Context = this@ListSignText
        val instance: DatabaseAccess = DatabaseAccess.getInstance(context)!!
        instance.open();
        signtextList = instance.getAllSignText()
        instance.close()
        if (signtextList!!.size > 0) {
            binding.signtextrecycler.setVisibility(VISIBLE)
            binding.icon.setVisibility(GONE)
            binding.txt.setVisibility(GONE)
            binding.signtextrecycler.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(context)
            binding.signtextrecycler.setLayoutManager(layoutManager)
            adapterSignText = AdapterSignText(signtextList!!, context, status!!)
            binding.signtextrecycler.setAdapter(adapterSignText)
        } else {
            binding.signtextrecycler.setVisibility(GONE)
            binding.icon.setVisibility(VISIBLE)
            binding.txt.setVisibility(VISIBLE)
        }
    }

    fun addSignText() {
        // A new dialog is built on every call; the transparent window background lets the layout's
        // own background show instead of the default dialog frame.
        val dialog = Dialog(this@ListSignText)
        dialog.setContentView(R.layout.dialogaddsigntext)
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)


        val text = dialog.findViewById<EditText>(R.id.signtext)

        val add = dialog.findViewById<AppCompatButton>(R.id.add)
        val cancel = dialog.findViewById<AppCompatButton>(R.id.cancel)

        add.setOnClickListener {
            // Empty input only marks the field with an error and keeps the dialog open, and
            // nothing is written.
            if (TextUtils.isEmpty(text.getText().toString())) {
                text.setError("Please enter Signature Text")
            } else {
                val context: Context = this@ListSignText
                val instance: DatabaseAccess = DatabaseAccess.getInstance(context)!!
                instance.open();
                // The row goes in as a column-to-value map with the single key "text"; it appears
                // in the list only because refresh then reloads everything.
                val values = HashMap<String, String>()
                values["text"] = text.getText().toString()
                instance.insertSignText(values)
                instance.close()
                dialog.dismiss()
                Toast.makeText(context, "Signature Text Added Successfully", Toast.LENGTH_SHORT)
                    .show()
                refresh()
            }
        }

        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Edits the record with the given id. It is read first to prefill the field and element 0 is
     * taken, so the lookup must return a non-empty list or this throws.
     */
    fun updateSignText(id: String) {
        val context: Context = this@ListSignText
        var instance: DatabaseAccess = DatabaseAccess.getInstance(context)!!
        instance.open()
        val signtext: ArrayList<*> = instance.getSelectedSignText(id)!!
        instance.close()

        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialogaddsigntext)
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)

        val text = dialog.findViewById<EditText>(R.id.signtext)
        text.setText("" + (signtext.get(0) as SignText).text)


        // Reuses the add layout with only the button label changed; its click calls updateSignText
        // for the same id instead of inserting.
        val update = dialog.findViewById<AppCompatButton>(R.id.add)
        update.setText("Update")

        val cancel = dialog.findViewById<AppCompatButton>(R.id.cancel)


        update.setOnClickListener {
            if (TextUtils.isEmpty(text.getText().toString())) {
                text.setError("Please enter Signature Text")
            } else {
                val context: Context = this@ListSignText
                instance = DatabaseAccess.getInstance(context)!!
                instance.open();
                val values = HashMap<String, String>()
                values["text"] = text.getText().toString()
                instance.updateSignText(values, id)
                instance.close()
                dialog.dismiss()
                Toast.makeText(context, "Signature Text Updated Successfully", Toast.LENGTH_SHORT)
                    .show()
                refresh()
            }
        }


        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Returns the chosen text to the caller with status "yes" and closes the screen.
     */
    fun signtext(txt: String) {
        val intent = Intent()
        intent.putExtra("status", "yes")
        intent.putExtra("text", txt)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Mirrors the back button listener, so the system back key gives the same "no" result in
     * selection mode.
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
