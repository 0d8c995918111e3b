/*
 * Shows the fixed designsimple layout with no colours or state of its own. The companion's
 * instance returns whatever designSimple1 holds, which is null by default.
 */
package com.valterix.invoicemaker.template.fargment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.valterix.invoicemaker.R

public class DesignSimple : Fragment() {


    companion object {



        var designSimple1: DesignSimple? = null

        val instance: DesignSimple?

            get() {

                return designSimple1

            }



    }





    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.designsimple, container, false)
        return view
    }
  }
