/*
 * Renders one stored invoice in the simple layout. onCreateView looks the invoice up by invoiceno,
 * loads its client and business by the ids it holds, and copies fields from the first row of each
 * result into the bound views. Line items go to a RecyclerView adapter. The subtotal is summed
 * here from the item amounts and the displayed discount is derived from it, while tax, shipping
 * and total are shown as stored. invoiceno survives recreation through the saved-state bundle, and
 * a paid, unpaid or overdue stamp appears only when the paidshow preference is on.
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
import androidx.recyclerview.widget.RecyclerView

import com.valterix.invoicemaker.databinding.SavingdesignsimpleBinding
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.item.model.InvocieItem
import com.valterix.invoicemaker.model.Business
import com.valterix.invoicemaker.model.Clients
import com.valterix.invoicemaker.model.Invoice
import com.valterix.invoicemaker.perefrences.SwitchPaidShow
import com.valterix.invoicemaker.saving.adapter.SavingDesignSampleItemList

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class SavingDesignSimple(var invoiceno: String) : Fragment() {
    lateinit var binding: SavingdesignsimpleBinding
    /**
     * Replaced by the invoice's own item list in onCreateView; the empty list only holds until
     * then.
     */
    var itemlist = ArrayList<InvocieItem>()
    var databaseAccess:DatabaseAccess? = null

    // The system recreates a fragment through a no-argument constructor; onCreate then takes the
    // invoice number back from the state that onSaveInstanceState kept.
    constructor() : this("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // The !! assumes the bundle holds the key written by onSaveInstanceState below.
            invoiceno = savedInstanceState.getString("invoiceno")!!
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("invoiceno", invoiceno)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SavingdesignsimpleBinding.inflate(inflater,container,false)
        databaseAccess = DatabaseAccess.getInstance(requireActivity())

        // The invoice must be fetched first because the client and business lookups use its
        // clientid and businessid. Each lookup must return at least one row, or the [0] index
        // throws. The connection is closed before any view is filled.
        databaseAccess!!.open()
        var invoicelist:ArrayList<Invoice> = databaseAccess!!.getInvoice(invoiceno)!!
        var clientlist:ArrayList<Clients> = databaseAccess!!.getSelectedClient(invoicelist[0].clientid)!!
        var businesslist:ArrayList<Business> = databaseAccess!!.getSelectedBusiness(invoicelist[0].businessid)!!
        databaseAccess!!.close()
        itemlist = invoicelist[0].invocieItemArrayList

        // business
        binding.bname.text = "${businesslist[0].name}"
        binding.baddress1.text = "${businesslist[0].address1}"
        binding.baddress2.text = "${businesslist[0].address2}"
        // decodeFile yields null for a missing or unreadable path, which leaves the logo view
        // empty.
        val bitmap1 = BitmapFactory.decodeFile(businesslist[0].logo)
        binding.blogo.setImageBitmap(bitmap1)
        binding.bphonno.text = "Phone : ${businesslist[0].phone}"
        binding.bemail.text = "Email : ${businesslist[0].email}"
        binding.bwebsite.text = "Website : ${businesslist[0].website}"
        //client
        binding.cname.text = "Name   : ${clientlist[0].name}"
        binding.caddress1.text = "Add #1 : ${clientlist[0].address1}"
        binding.caddress2.text = "Add #2 : ${clientlist[0].address2}"
        binding.cphone.text = "Phone  : ${clientlist[0].phone}"
        binding.cemail.text = "Email   : ${clientlist[0].email}"

        binding.invoiceno.text = "${invoicelist[0].invoiceid}"
        binding.cdate.text = "${invoicelist[0].createddate}"
        binding.ddate.text = "${invoicelist[0].duedate}"
        binding.pos.text = "${invoicelist[0].purchaseorder}"

        binding.itemlist.setHasFixedSize(true)
        val lm: RecyclerView.LayoutManager = LinearLayoutManager(requireActivity())
        binding.itemlist.setLayoutManager(lm)
        val itemlistsample = SavingDesignSampleItemList(itemlist,requireActivity(),invoicelist[0].currencysymbols)
        binding.itemlist.setAdapter(itemlistsample)

        // The subtotal is recomputed from the items rather than read from the invoice, and it is
        // shown unrounded, e.g. 150.5.
        var subtotal = 0.0
        for (i in 0 until itemlist.size){
            subtotal = subtotal + itemlist[i].amount.toDouble()
        }

        binding.subtotal.text = "$subtotal ${invoicelist[0].currencysymbols}"
        var discount = 0.0
        // Any discounttype other than exactly "Percentage" is treated as a flat amount.
        if (invoicelist[0].discounttype == "Percentage"){
            binding.discounttype.text = "Discount\n${invoicelist[0].discountvalue} %"
            // per is the percentage kept, so discount here is the amount left after the discount
            // and b1 is the amount taken off: a subtotal of 200 with a value of 10 gives per 90,
            // discount 180 and b1 20.
            var per = (100 - (invoicelist[0].discountvalue.toDouble()))
            discount = per * subtotal / 100
            val df = DecimalFormat("#.##")
            val dfs = DecimalFormatSymbols()
            dfs.decimalSeparator = '.'
            df.decimalFormatSymbols = dfs
            var b1 = subtotal - discount
            var b = df.format(b1)
            var b2 = b.toDouble()

            binding.discountvalue.text = "- ${df.format(b2)} ${invoicelist[0].currencysymbols}"

        }else{
            binding.discounttype.text = "Flat Discount\n${invoicelist[0].discount}"
            // The shown amount is the subtotal minus the rounded remainder: a subtotal of 150.5
            // with a value of 20 gives 130.5, and then 20 is shown.
            var subtotalinvoice = subtotal - (invoicelist[0].discountvalue.toDouble())
            val df = DecimalFormat("#.##")
            val dfs = DecimalFormatSymbols()
            dfs.decimalSeparator = '.'
            df.decimalFormatSymbols = dfs
            var a2 = df.format(subtotalinvoice)
            var a12 = a2.toDouble()

            binding.discountvalue.text = "- ${df.format(subtotal - a12)} ${invoicelist[0].currencysymbols}"

        }
        // Tax, shipping and total come straight from the invoice and are not recalculated from the
        // subtotal or discount shown above.
        binding.taxvalue.text = "${invoicelist[0].taxvalue}"
        binding.taxtype.text = "${invoicelist[0].taxtype}\n${invoicelist[0].tax} %"
        binding.shipping.text = "${invoicelist[0].shippingcharge}"
        binding.total.text = "${invoicelist[0].total} ${invoicelist[0].currencysymbols}"
        // terms
        binding.termvalue.text = "${invoicelist[0].termcondition}"
        binding.paymentvalue.text = "${invoicelist[0].paymentmethod}"
        // address
        binding.daddressvalue.text = "${clientlist[0].shippingaddress1}\n${clientlist[0].shippingaddress2}"
        // signature
        val bitmap: Bitmap = BitmapFactory.decodeByteArray(invoicelist[0].signature,
            0, invoicelist[0].signature.size)
        binding.sign.setImageBitmap(bitmap)
        binding.signtxt.text = "${invoicelist[0].signaturetext}"


        Log.e("thanks","${invoicelist[0].status}")
        // init runs before read. Stamps appear only when paidshow is true (false by default), and
        // a status other than the three listed changes no visibility.
        SwitchPaidShow.init(requireActivity())
        if (SwitchPaidShow.read("paidshow",false)!!){
            if (invoicelist[0].status == "Paid"){
                binding.paid.visibility = View.VISIBLE
            }else if(invoicelist[0].status == "Unpaid"){
                binding.unpaid.visibility = View.VISIBLE
            }else if(invoicelist[0].status == "Overdue"){
                binding.overdue.visibility = View.VISIBLE
            }
        }


        return binding.root
        }

    companion object{
        var designSimple1:SavingDesignSimple? = null

        /**
         * Returns designSimple1 as it stands, so callers get null until a fragment is stored
         * there.
         */
        fun getInstance(): SavingDesignSimple? {
            return designSimple1
        }
    }

}
