/*
 * Shows one stored invoice as a filled-in design: it loads the invoice, its client and its
 * business from the database, copies their fields into the bound views, and lists the line items
 * through an adapter. The subtotal and the discount amount are computed here, while tax, shipping
 * and total are shown as stored. The template colour, support flag and invoice number come in
 * through the constructor and are kept across recreation by the saved-state bundle. onCreate puts
 * them back before onCreateView reads them.
 */
package com.valterix.invoicemaker.saving.fargment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterix.invoicemaker.databinding.SavingdesignBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.perefrences.SwitchPaidShow
import com.valterix.invoicemaker.saving.adapter.SavingDesignItemList
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * template is used as a colour resource id by set_template_color. support is passed through
 * unchanged to the item adapter.
 */
class SavingDesign(template: Int, support: Int, invoiceno: String) : Fragment() {
    lateinit var binding: SavingdesignBinding
    var template = 0
    var support = 0
    var invoiceno: String
    var databaseAccess: DatabaseAccess? = null

    // The system recreates a fragment through a no-argument constructor; onCreate then takes the
    // values back from the state that onSaveInstanceState kept.
    constructor() : this(0, 0, "")

    /**
     * A fresh fragment keeps its constructor values. A recreated one replaces the empty defaults
     * with the saved ones, so invoiceno is set again before onCreateView queries by it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            template = savedInstanceState.getInt("template")
            support = savedInstanceState.getInt("support")
            invoiceno = savedInstanceState.getString("invoiceno")!!
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("template", template)
        outState.putInt("support", support)
        outState.putString("invoiceno", invoiceno)
    }

    @SuppressLint("WrongConstant")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SavingdesignBinding.inflate(inflater, container, false)

        // The connection is opened for the three reads below and closed before any view is filled.
        // Each result is used at index 0, so an empty list throws IndexOutOfBoundsException.
        databaseAccess = DatabaseAccess.getInstance(requireActivity())
        databaseAccess!!.open()

        // The colours are applied right after inflation, before any data is filled in.
        set_template_color(binding.root)

        val invoice = databaseAccess!!.getInvoice(invoiceno)!!
        val selectedclient = databaseAccess!!.getSelectedClient(invoice[0].clientid)!!
        val selectedbusiness = databaseAccess!!.getSelectedBusiness(invoice[0].businessid)!!
        databaseAccess!!.close()

        val itemlist = invoice[0].invocieItemArrayList

        /** business detail**/
        binding!!.bname.setText("" + selectedbusiness.get(0).name)
        binding.baddress1.setText("" + selectedbusiness.get(0).address1)
        binding.baddress2.setText("" + selectedbusiness.get(0).address2)

        val bitmap: Bitmap? = BitmapFactory.decodeFile(selectedbusiness.get(0).logo)
        binding.blogo.setImageBitmap(bitmap)
        binding.bphonno.setText("Phone : " + selectedbusiness.get(0).phone)
        binding.bemail.setText("Email : " + selectedbusiness.get(0).email)


        binding.bwebsite.setText("Website : " + selectedbusiness.get(0).website)


        /** client detail**/
        binding.cname.setText("Name   : " + selectedclient?.get(0)?.name)
        binding.caddress1.setText("Add #1 : " + selectedclient?.get(0)?.address1)
        binding.caddress2.setText("Add #2 : " + selectedclient?.get(0)?.address2)
        binding.cphone.setText("Phone  : " + selectedclient?.get(0)?.phone)
        binding.cemail.setText("Email   : " + selectedclient?.get(0)?.email)

        /**Invoice**/
        binding.invoiceno.setText("" + invoice?.get(0)?.invoiceid)
        binding.cdate.setText("" + invoice?.get(0)?.createddate)
        binding.ddate.setText("" + invoice?.get(0)?.duedate)
        binding.pos.setText("" + invoice?.get(0)?.purchaseorder)

        // The layout manager stacks the item rows vertically, one per entry of itemlist.
        binding.itemlist.setHasFixedSize(true)
        val layoutmanger: LinearLayoutManager = LinearLayoutManager(requireActivity())
        binding.itemlist.layoutManager = layoutmanger


        val adapter: SavingDesignItemList = SavingDesignItemList(
            itemlist,
            requireActivity(),
            invoice[0].currencysymbols,
            support
        )
        binding.itemlist.adapter = adapter
        var subtotal = 0.0


        // Each item's amount is parsed from its stored text and added up, and a non-numeric amount
        // throws NumberFormatException. For example, amounts 120 and 80 give a subtotal of 200.0.
        for (i in itemlist.indices) {
            subtotal += itemlist.get(i).amount.toDouble()
        }

        binding.subtotal.setText("" + subtotal + " " + invoice.get(0).currencysymbols)
        // Any discount type other than "Percentage" goes to the flat branch. Both branches print
        // the amount taken off, not the discounted price.
        if (invoice[0].discounttype.equals("Percentage")) {
            binding.discounttype.setText("" + "Discount" + "\n" + invoice[0].discountvalue + " " + "%")

            val amount = invoice[0].discountvalue.toDouble()
            // discvalue is the price left after the discount, so tempp is the part removed. With
            // subtotal 200 and 10 %, discvalue = 90 × 200 / 100 = 180, tempp = 20, and "- 20" is
            // shown.
            val discvalue = ((100.0 - amount) * subtotal) / 100

            val df = DecimalFormat("#.##")
            val dfs = DecimalFormatSymbols()
            dfs.decimalSeparator = '.'
            df.decimalFormatSymbols = dfs
            val tempp = subtotal - discvalue

            val trans = df.format(tempp)
            val update = trans.toDouble()

            val transs = df.format(discvalue)
            val updatee = transs.toDouble()

            binding.discountvalue.setText("- " + df.format(update) + " " + invoice[0].currencysymbols)
        } else {
            binding.discounttype.setText("" + "Flat Discount" + "\n" + invoice[0].discount)

            // The flat value is taken off the subtotal, that result is rounded to two decimals,
            // and the difference is shown. With subtotal 200 and value 15, temp = 185, ptemp = 15,
            // and "- 15" is shown.
            val temp = (subtotal - invoice[0].discountvalue.toDouble())
            val df = DecimalFormat("#.##")
            val dfs = DecimalFormatSymbols()
            dfs.decimalSeparator = '.'
            df.decimalFormatSymbols = dfs


            val trans = df.format(temp)
            val update = trans.toDouble()

            val transup = df.format(update)
            val d = transup.toDouble()

            val ptemp = subtotal - update
            binding.discountvalue.setText("- " + df.format(ptemp) + " " + invoice[0].currencysymbols)
        }


        // Tax, shipping and total are printed as stored on the invoice and are not derived from
        // the subtotal computed above.
        binding.taxvalue.setText("" + invoice?.get(0)?.taxvalue)
        binding.taxtype.setText("" + invoice[0].taxtype + "\n" + invoice[0].tax + " " + "%")
        binding.shipping.setText("" + invoice?.get(0)?.shippingcharge)

        binding.total.setText("" + invoice[0].total + " " + invoice[0].currencysymbols)
        binding.termvalue.setText("" + invoice?.get(0)?.termcondition)
        binding.paymentvalue.setText("" + invoice?.get(0)?.paymentmethod)

        binding.daddressvalue.setText("" + selectedclient?.get(0)?.shippingaddress1 + "\n" + selectedclient?.get(0)?.shippingaddress2)


        /**signature**/

        val bitmat: Bitmap =
            BitmapFactory.decodeByteArray(invoice[0].signature, 0, invoice[0].signature.size)
        binding.sign.setImageBitmap(bitmat)
        binding.signtxt.setText("" + invoice[0].signaturetext)

        /**paid/unpaid**/
        SwitchPaidShow.init(requireActivity())
        Log.e("thanks", invoice[0].status)
        // The status badge appears only when the "paidshow" preference is on, which defaults to
        // false. The status must match "Paid", "Unpaid" or "Overdue" exactly, and any other value
        // makes none of the three visible here.
        if (SwitchPaidShow.read("paidshow", false)!!) {
            if (invoice[0].status.equals("Paid")) {
                binding.paid.setVisibility(View.VISIBLE)
            } else if (invoice[0].status.equals("Unpaid")) {
                binding.unpaid.setVisibility(View.VISIBLE)
            } else if (invoice[0].status.equals("Overdue")) {
                binding.overdue.setVisibility(View.VISIBLE)
            }
        }

        return binding.root


    }


    /**
     * The same colour resource goes to the header background, the title text, the item heading row
     * and the totals row. The parameter v is not read.
     */
    private fun set_template_color(v: View?) {
        binding!!.llHeader.setBackgroundColor(requireActivity().resources.getColor(template))
        binding!!.txtInv.setTextColor(requireActivity().resources.getColor(template))
        binding!!.llItemHeading.setBackgroundColor(requireActivity().resources.getColor(template))
        binding!!.llTotal.setBackgroundColor(requireActivity().resources.getColor(template))
    }


    companion object {
        var savingDesign1: SavingDesign? = null

        @SuppressLint("SuspiciousIndentation")
        fun getInstance(): SavingDesign? {

            // Returns whatever is held in savingDesign1. This class never writes that field.
            return savingDesign1
        }
    }


    /**
     * Runs after the property initializers, so the zero defaults are replaced by the constructor
     * arguments. It is also the only place invoiceno gets its first value.
     */
    init {
        this.template = template
        this.support = support
        this.invoiceno = invoiceno
    }
}
