/*
 * Shows a sample invoice layout. The header, invoice label, item heading and total use the
 * template colour, and the second and third item rows use the support colour. Both values are
 * colour resource ids passed to the constructor and written to the saved state. A fragment that
 * the system recreates through the no-argument constructor starts at (0, 0) and reads the real
 * values back in onCreate, before onCreateView paints the view.
 */
package com.valterix.invoicemaker.template.fargment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.valterix.invoicemaker.R

public class Design(var template:Int,var support:Int) : Fragment() {




  var cardmain:CardView? = null

  // The system recreates a fragment through a no-argument constructor; onCreate then takes the
  // colours back from the state that onSaveInstanceState kept.
  constructor() : this(0, 0)
companion object {



    var savingDesign1: Design ? = null

    val instance: Design ?

        get() {

            return savingDesign1

        }



}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the bundle is null, so the constructor values stay. The keys must
        // match the ones written in onSaveInstanceState.
        if (savedInstanceState != null) {
            template = savedInstanceState.getInt("template")
            support = savedInstanceState.getInt("support")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("template", template)
        outState.putInt("support", support)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.design, container, false)
        set_template_color(view)
        return view
    }



    /**
     * The colours are resolved through the activity, so this needs the fragment attached, and
     * requireActivity throws otherwise. An id of 0, left by the no-argument constructor when no
     * state was saved, does not resolve to a colour.
     */
    private fun set_template_color(view: View) {

        view.findViewById<LinearLayout>(R.id.ll_header).setBackgroundColor(requireActivity().resources.getColor(template))
        view.findViewById<TextView>(R.id.txt_inv).setTextColor(requireActivity().resources.getColor(template))
        view.findViewById<LinearLayout>(R.id.ll_item_heading).setBackgroundColor(requireActivity().resources.getColor(template))
        view.findViewById<LinearLayout>(R.id.ll_item_second_row).setBackgroundColor(requireActivity().resources.getColor(support))
        view.findViewById<LinearLayout>(R.id.ll_third_item_row).setBackgroundColor(requireActivity().resources.getColor(support))
        view.findViewById<LinearLayout>(R.id.ll_total).setBackgroundColor(requireActivity().resources.getColor(template))
    }




}
