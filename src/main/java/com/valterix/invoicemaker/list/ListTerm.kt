/*
 * Shows the saved terms and conditions in a list, lets the user add or edit one through a dialog,
 * and filters the list from a search box. Every load opens DatabaseAccess, reads all terms, closes
 * it, then either installs a new AdapterTerms or shows the empty-state icon and text. The "status"
 * extra chooses the mode: in "selection" mode, leaving returns status "no", and term(position)
 * returns status "yes" with the chosen text. termList and adapterTerms are replaced on every load
 * and read by search and term(). Both dialogs call refresh() after saving, so the list shows the
 * change at once.
 */
package com.valterix.invoicemaker.list

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE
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
import com.valterix.invoicemaker.databinding.ListtermsBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.list.adapter.AdapterTerms
import com.valterix.invoicemaker.model.Terms
import java.util.HashMap

class ListTerm : AppCompatActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding: ListtermsBinding by lazy {
        ListtermsBinding.inflate(layoutInflater)
    }
    /**
     * Read once in onCreate from the launching intent; it stays null when the extra is absent.
     */
    var status: String? = null

    /**
     * term(position) indexes into this list, so it must be the same list that was handed to the
     * current adapter.
     */
    var termList: ArrayList<Terms>? = null
    var adapterTerms: AdapterTerms? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window.navigationBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)

        status = intent.getStringExtra("status")
        if (status.equals("selection", ignoreCase = false)) {
        } else {
        }
        binding.back.setOnClickListener {
            // In selection mode the caller still gets RESULT_OK, but with status "no", so it can
            // tell that no term was picked.
            if (status.equals("selection", ignoreCase = false)) {
                val intent = Intent()
                intent.putExtra("status", "no")
                setResult(RESULT_OK, intent)
                finish()
            } else {
                finish()
            }
        }

        binding.addterm.setOnClickListener {
            addTerm()
        }

        val context: Context = this
        // The database is opened only for the read and closed straight after, the same pattern
        // every method here uses.
        var databaseAccess = DatabaseAccess.getInstance(context)
        databaseAccess!!.open()
        termList = databaseAccess.getAllTerms()
        databaseAccess.close()
        // With zero terms the list is hidden, the icon and text are shown, and adapterTerms stays
        // null, so search typing does nothing.
        if (termList!!.size > 0) {
            binding.termlist.visibility = VISIBLE
            binding.icon.visibility = GONE
            binding.txt.visibility = GONE

            binding.termlist.setHasFixedSize(true)
            val performanceAdapter =
                LinearLayoutManager(context)
            binding.termlist.layoutManager = performanceAdapter
            adapterTerms = AdapterTerms(termList!!, context, status!!)
            binding.termlist.adapter = adapterTerms
        } else {
            binding.termlist.visibility = GONE
            binding.icon.visibility = VISIBLE
            binding.txt.visibility = VISIBLE
        }

        // The keyboard shows a Done action instead of a search action.
        binding.search.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                return false
            }

            // Each change to the query, including clearing it, is passed to the adapter's filter;
            // the safe calls skip this while no adapter exists.
            override fun onQueryTextChange(s: String?): Boolean {
                try {
                    adapterTerms?.filter?.filter(s)
                } catch (e: Exception) {
                }
                return false
            }
        })

    }

    /**
     * onResume also runs right after onCreate, so the first start reads the database twice.
     * termList!! depends on onCreate having already set the list.
     */
    override fun onResume() {
        super.onResume()
        // This empties the old list object before it is replaced. adapterTerms is dropped so an
        // empty result leaves no adapter behind.
        termList!!.clear()
        adapterTerms = null
        val context: Context = this
        var databaseAccess = DatabaseAccess.getInstance(context)
        databaseAccess!!.open()
        termList = databaseAccess.getAllTerms()
        databaseAccess.close()

        if (termList!!.size > 0) {
            binding.termlist.visibility = VISIBLE
            binding.icon.visibility = GONE
            binding.txt.visibility = GONE

            binding.termlist.setHasFixedSize(true)
            val performanceAdapter =
                LinearLayoutManager(context)
            binding.termlist.layoutManager = performanceAdapter
            adapterTerms = AdapterTerms(termList!!, context, status!!)
            binding.termlist.adapter = adapterTerms
        } else {
            binding.termlist.visibility = GONE
            binding.icon.visibility = VISIBLE
            binding.txt.visibility = VISIBLE
        }
    }

    /**
     * Same reload as onResume, called after a dialog saves, since no lifecycle event fires then.
     */
    fun refresh() {
        termList!!.clear()
        adapterTerms = null
        val context: Context = this
        var databaseAccess = DatabaseAccess.getInstance(context)
        databaseAccess!!.open()
        termList = databaseAccess.getAllTerms()
        databaseAccess.close()

        if (termList!!.size > 0) {
            binding.termlist.visibility = VISIBLE
            binding.icon.visibility = GONE
            binding.txt.visibility = GONE

            binding.termlist.setHasFixedSize(true)
            val performanceAdapter =
                LinearLayoutManager(context)
            binding.termlist.layoutManager = performanceAdapter
            adapterTerms = AdapterTerms(termList!!, context, status!!)
            binding.termlist.adapter = adapterTerms
        } else {
            binding.termlist.visibility = GONE
            binding.icon.visibility = VISIBLE
            binding.txt.visibility = VISIBLE
        }
    }

    /**
     * An empty field sets an error and keeps the dialog open. Otherwise the text is inserted, the
     * dialog closes, a toast confirms, and the list reloads.
     */
    fun addTerm() {
        val dialog = Dialog(this@ListTerm)
        dialog.setContentView(R.layout.dialogaddterms)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)

        val terms = dialog.findViewById<EditText>(R.id.terms)
        val addTerms = dialog.findViewById<AppCompatButton>(R.id.add)
        val cancle = dialog.findViewById<AppCompatButton>(R.id.cancel)

        addTerms.setOnClickListener {
            if (TextUtils.isEmpty(terms.text.toString())) {
                terms.error = "Please enter Term & Condition"
            } else {
                val context: Context = this@ListTerm
                var databaseAccess = DatabaseAccess.getInstance(context)
                databaseAccess!!.open()

                // The text is stored under the key "terms" for insertTerms.
                val map = HashMap<String, String>()
                map["terms"] = terms.text.toString()

                databaseAccess.insertTerms(map)

                databaseAccess.close()
                dialog.dismiss()
                Toast.makeText(
                    context,
                    "Term & Condition Added Successfully",
                    Toast.LENGTH_SHORT
                ).show()
                refresh()
            }
        }

        cancle.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Loads the row for this id, prefills the same dialog layout with its text, and on save writes
     * the edited text back under the same id.
     */
    fun updateTerm(id: String) {
        val context: Context = this@ListTerm
        var databaseAccess = DatabaseAccess.getInstance(context)
        databaseAccess!!.open()
        // The !! throws if getSelectedTerms returns null, and [0] expects at least one row for the
        // id.
        val selectedItem = databaseAccess.getSelectedTerms(id)!!
        databaseAccess.close()

        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialogaddterms)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)

        val terms = dialog.findViewById<EditText>(R.id.terms)
        // String concatenation turns a null terms value into the text "null".
        terms.setText("" + selectedItem[0].terms)

        val addTerms = dialog.findViewById<AppCompatButton>(R.id.add)
        // The add dialog layout is reused, so only the button label marks edit mode.
        addTerms.text = "Update"
        val cancle = dialog.findViewById<AppCompatButton>(R.id.cancel)

        addTerms.setOnClickListener {
            if (TextUtils.isEmpty(terms.text.toString())) {
                terms.error = "Please enter Term & Condition"
            } else {
                val context: Context = this@ListTerm
                var databaseAccess = DatabaseAccess.getInstance(context)
                databaseAccess!!.open()

                val map = HashMap<String, String>()
                map["terms"] = terms.text.toString()

                // updateTerms receives the same id that was loaded above, so the row that was
                // shown is the row that gets updated.
                databaseAccess.updateTerms(map, id)

                databaseAccess.close()
                dialog.dismiss()
                Toast.makeText(
                    context,
                    "Term & Condition Updated Successfully",
                    Toast.LENGTH_SHORT
                ).show()
                refresh()
            }
        }

        cancle.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Returns the term at this position in termList with status "yes", then closes. For example,
     * position 2 returns the text of the third loaded term.
     */
    fun term(position: Int) {
        val intent = Intent()
        intent.putExtra("status", "yes")
        intent.putExtra("term", termList!![position].terms)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Same behaviour as the back button: selection mode reports status "no" before closing, and
     * any other mode simply finishes.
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
