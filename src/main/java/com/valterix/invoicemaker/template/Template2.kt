/*
 * Lets the user pick one of 40 invoice templates from a two-column grid and hands the choice back
 * to the caller. onCreate builds the list, whose list index equals each model's id, then marks the
 * starting choice: in edit mode the templateid stored for the invoice, otherwise the index saved
 * under the positions key of SelectedTheme. The shared positions field is set by refresh or
 * getTemplate and read by the save handler. Saving writes the index to SelectedTheme, also updates
 * the invoice in edit mode, and after a short delay finishes with RESULT_OK and the index as a
 * string extra named position.
 */
package com.valterix.invoicemaker.template

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.databinding.TemplateBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.perefrences.SelectedTheme
import com.valterix.invoicemaker.template.adapter.AdapterTemplate
import com.valterix.invoicemaker.template.model.TemplateModel

class Template2 : AppCompatActivity() {

    val binding by lazy { TemplateBinding.inflate(layoutInflater) }
    var adapterTemplate: AdapterTemplate? = null
    /**
     * List index equals template id, and positions is used directly as an index into this list, so
     * the adds in onCreate must stay in order 0 to 39.
     */
    var templatelist = kotlin.collections.ArrayList<TemplateModel>()
    var type: String? = null
    var invoiceno: String? = null
    /**
     * Zero-based template index, 0 to 39; the default 0 stands for Template 1 until onCreate or a
     * selection sets it.
     */
    var positions = 0

    var databaseAccess: DatabaseAccess? = null
    /**
     * Records the picked index without touching select, so the grid is not redrawn.
     */
    fun getTemplate(poion: Int) {
        positions = poion
    }

    /**
     * Leaves exactly one template selected: it clears every flag, sets the one at poion and
     * redraws the whole grid, so refresh(3) after Template 1 was marked leaves only Template 4
     * marked. An index outside 0 to 39 throws IndexOutOfBoundsException, and adapterTemplate must
     * already exist, so this only works after onCreate has run.
     */
    fun refresh(poion: Int) {
        positions = poion
        for (i in templatelist.indices) {
            templatelist[i].select = false
        }
        templatelist[positions].select = true
        adapterTemplate!!.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.setNavigationBarColor(ResourcesCompat.getColor(resources, R.color.purple_200, null))
        val win = this.window
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        win.setStatusBarColor(
            ResourcesCompat.getColor(
                resources,
                R.color.purple_200,
                null
            )
        )
        databaseAccess = DatabaseAccess.getInstance(this)
        // toString turns an absent extra into the text "null", so type is never null after this
        // line.
        type = intent.getStringExtra("type").toString()
        invoiceno = intent.getStringExtra("invoiceno").toString()

        templatelist.add(TemplateModel(false, 0, "Template 1", R.drawable.temp1))
        templatelist.add(TemplateModel(false, 1, "Template 2", R.drawable.temp2))
        templatelist.add(TemplateModel(false, 2, "Template 3", R.drawable.temp3))
        templatelist.add(TemplateModel(false, 3, "Template 4", R.drawable.temp4))
        templatelist.add(TemplateModel(false, 4, "Template 5", R.drawable.temp5))
        templatelist.add(TemplateModel(false, 5, "Template 6", R.drawable.temp6))
        templatelist.add(TemplateModel(false, 6, "Template 7", R.drawable.temp7))
        templatelist.add(TemplateModel(false, 7, "Template 8", R.drawable.temp8))
        templatelist.add(TemplateModel(false, 8, "Template 9", R.drawable.temp9))
        templatelist.add(TemplateModel(false, 9, "Template 10", R.drawable.temp10))
        templatelist.add(TemplateModel(false, 10, "Template 11", R.drawable.temp11))
        templatelist.add(TemplateModel(false, 11, "Template 12", R.drawable.temp12))
        templatelist.add(TemplateModel(false, 12, "Template 13", R.drawable.temp13))
        templatelist.add(TemplateModel(false, 13, "Template 14", R.drawable.temp14))
        templatelist.add(TemplateModel(false, 14, "Template 15", R.drawable.temp15))
        templatelist.add(TemplateModel(false, 15, "Template 16", R.drawable.temp16))
        templatelist.add(TemplateModel(false, 16, "Template 17", R.drawable.temp17))
        templatelist.add(TemplateModel(false, 17, "Template 18", R.drawable.temp18))
        templatelist.add(TemplateModel(false, 18, "Template 19", R.drawable.temp19))
        templatelist.add(TemplateModel(false, 19, "Template 20", R.drawable.temp20))
        templatelist.add(TemplateModel(false, 20, "Template 21", R.drawable.temp21))
        templatelist.add(TemplateModel(false, 21, "Template 22", R.drawable.temp22))
        templatelist.add(TemplateModel(false, 22, "Template 23", R.drawable.temp23))
        templatelist.add(TemplateModel(false, 23, "Template 24", R.drawable.temp24))
        templatelist.add(TemplateModel(false, 24, "Template 25", R.drawable.temp25))
        templatelist.add(TemplateModel(false, 25, "Template 26", R.drawable.temp26))
        templatelist.add(TemplateModel(false, 26, "Template 27", R.drawable.temp27))
        templatelist.add(TemplateModel(false, 27, "Template 28", R.drawable.temp28))
        templatelist.add(TemplateModel(false, 28, "Template 29", R.drawable.temp29))
        templatelist.add(TemplateModel(false, 29, "Template 30", R.drawable.temp30))
        templatelist.add(TemplateModel(false, 30, "Template 31", R.drawable.temp31))
        templatelist.add(TemplateModel(false, 31, "Template 32", R.drawable.temp32))
        templatelist.add(TemplateModel(false, 32, "Template 33", R.drawable.temp33))
        templatelist.add(TemplateModel(false, 33, "Template 34", R.drawable.temp34))
        templatelist.add(TemplateModel(false, 34, "Template 35", R.drawable.temp35))
        templatelist.add(TemplateModel(false, 35, "Template 36", R.drawable.temp36))
        templatelist.add(TemplateModel(false, 36, "Template 37", R.drawable.temp37))
        templatelist.add(TemplateModel(false, 37, "Template 38", R.drawable.temp38))
        templatelist.add(TemplateModel(false, 38, "Template 39", R.drawable.temp39))
        templatelist.add(TemplateModel(false, 39, "Template 40", R.drawable.temp40))

        // equals compares the whole string case-sensitively, so any other value, including "null"
        // from a missing extra, takes the add branch.
        if (type.equals("edit")) {
            databaseAccess!!.open()
            // The result is asserted non-null and its first row is read, so the invoice number
            // must match at least one row.
            val list = databaseAccess!!.getInvoice(
                invoiceno!!
            )!!
            // SelectedTheme is initialised in both branches because the save handler later writes
            // the index through it.
            SelectedTheme.init(this)
            databaseAccess!!.close()
           // templateid is read as text and parsed, so "7" becomes 7 and marks Template 8; a
           // non-numeric value throws NumberFormatException.
           positions = list[0].templateid.toInt()
           templatelist[positions].select = true
        } else {
            SelectedTheme.init(this)
            // Falls back to 0, Template 1, when no positions value has been saved yet.
            positions = SelectedTheme.read("positions", 0)!!
            // Marks the saved template, matching the value of positions.
            templatelist[positions].select = true

        }
        // The grid's own size does not depend on its contents, so RecyclerView can skip
        // re-measuring itself when the data changes.
        binding.templatelist.setHasFixedSize(true)
        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.templatelist.layoutManager = gridLayoutManager
        // The adapter receives this same list object, so the select flags changed in refresh show
        // up once notifyDataSetChanged is called.
        adapterTemplate = AdapterTemplate(this.templatelist, this)
        binding.templatelist.adapter = adapterTemplate

        binding.save.setOnClickListener {
            if (type.equals("edit")) {
                // updateInvoice gets the key "template" plus a map of the invoice number and the
                // index as a decimal string, so positions 12 is stored as "12".
                val map = HashMap<String, String>()
                map["invoiceno"] = this.invoiceno!!
                map["templateid"] = Integer.toString(positions)
                databaseAccess!!.open()
                databaseAccess!!.updateInvoice("template", map)
                databaseAccess!!.close()
                Toast.makeText(
                    this,
                    "Invoice Template Updated\nSuccessfully",
                    Toast.LENGTH_SHORT
                ).show()
                // The wait runs on a new thread, so the main thread is not blocked while the toast
                // is showing; after 500 ms the index is saved and returned, and the screen closes.
                val thread: Thread = object : Thread() {
                    override fun run() {
                        try {
                            sleep(500)
                        } catch (e: InterruptedException) {
                            // an interrupted wait just returns the result early
                        } finally {
                            // Placed in finally, so the index is still saved and returned when the
                            // sleep is interrupted.
                            SelectedTheme.write("positions", positions)
                            val intent = Intent()
                            // Prepending "" keeps the extra a String, so positions 5 is sent as
                            // "5" under the key position.
                            intent.putExtra("position", "" + positions.toString())
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                }
                thread.start()
            } else {
                // Add mode writes nothing to the database; the choice reaches the caller only
                // through SelectedTheme and the result intent, after a 1000 ms wait.
                Toast.makeText(this, "Invoice Template Added\nSuccessfully", Toast.LENGTH_SHORT)
                    .show()

                val thread: Thread = object : Thread() {
                    override fun run() {
                        try {
                            sleep(1000)
                        } catch (e: InterruptedException) {
                            // an interrupted wait just returns the result early
                        } finally {
                            SelectedTheme.write("positions", positions)
                            val intent = Intent()
                            intent.putExtra("position", "" + positions.toString())
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                }
                thread.start()
            }
        }
        // Back closes without calling setResult, so the caller receives the default result, and in
        // the shown code nothing has written positions to SelectedTheme or the database.
        binding.back.setOnClickListener {
            finish()
        }
    }
}
