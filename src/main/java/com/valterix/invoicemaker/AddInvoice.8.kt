package com.valterix.invoicemaker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.item.AddInvoiceItem.Companion.itemlist
import com.valterix.invoicemaker.item.adapter.AdapterInvoiceAttachment
import com.valterix.invoicemaker.item.adapter.AdapterInvoiceItem
import com.valterix.invoicemaker.item.model.Attachment
import com.valterix.invoicemaker.item.model.InvocieItem
import com.valterix.invoicemaker.model.Business
import com.valterix.invoicemaker.model.Clients
import com.valterix.invoicemaker.perefrences.SelectedBusiness
import com.valterix.invoicemaker.perefrences.SelectedClient
import com.valterix.invoicemaker.perefrences.SelectedCurrency
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date

class AddInvoice : AppCompatActivity() {
    private lateinit var duetermsGloabl: String
    private var signGlobal: Bitmap? = null
    private lateinit var signGlobalstatus: String
    /**
     * These placeholder texts remain until the matching picker returns a value.
     */
    private var paymentGlobal: String = "No Payment Method"
    private var signtextGlobal: String = "No Signature Text"
    private var termconditionGlobal: String = "No Term & Condition"
    /**
     * The default "1" matches the fallback id used when reading SelectedClient.
     */
    private var clientGlobal: String = "1"
    private var taxnameGlobal: String = "Tax (00%)"
    private var taxexvalues = 0.0
    private var photoURI: Uri? = null
    private var subTotalsGlobal = 0.0
    private var afterdiscountamount = 0.0
    private var taxValues = 0.0
    private var templateifGlobal: String = "1"

    private var businessidGlobal: String = "1"

    private var adapterInvoiceItem: AdapterInvoiceItem? = null
    private var adapterInvoiceAttachment: AdapterInvoiceAttachment? = null

    private lateinit var databaseAccess: DatabaseAccess
    private lateinit var types: String

    private lateinit var invoiceitemList: ArrayList<InvocieItem>
    private lateinit var invoiceattachList: ArrayList<Attachment>

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                val invoiceno = data!!.getStringExtra("invoiceno")
                val createdate = data!!.getStringExtra("createdate")
                val dueterm = data!!.getStringExtra("dueterms")
                val duedate = data!!.getStringExtra("duedate")
                val purchaseorder = data!!.getStringExtra("purchaseorder")

                // The due term arrives as text like "30 Days" and is kept as "30".
                duetermsGloabl = dueterm!!.replace(" Days", "");
                binding.invoiceno.text = invoiceno
                binding.createdDate.text = createdate

                // Only an empty string hides the due date. A missing extra is null and takes the
                // visible branch.
                if (duedate == "") {
                    binding.dueDate.visibility = View.GONE
                } else {
                    binding.dueDate.visibility = View.VISIBLE
                    binding.dueDate.text = duedate
                }

                if (purchaseorder == "") {
                    binding.postLayout.visibility = View.GONE
                    binding.purchaseorder.visibility = View.GONE
                } else {
                    binding.purchaseorder.visibility = View.VISIBLE
                    binding.postLayout.visibility = View.VISIBLE
                    binding.purchaseorder.text = "" + purchaseorder
                }
            }
        } else if (requestCode == 102) {

            if (resultCode == RESULT_OK) {
                val position = data!!.getStringExtra("position")
                templateifGlobal = position!!
                binding.selecttemp.text = "Template is Selected"
            }
        } else if (requestCode == 103) {

            if (resultCode == RESULT_OK) {
                val position = data!!.getStringExtra("position")
                binding.selecttemp.text = "Custom Saving Selected for Invoice"

            }
        } else if (requestCode == 104) {
            if (resultCode == RESULT_OK) {
                // init must run before read. When nothing is stored, the business id falls back to
                // "1".
                SelectedBusiness.init(this)
                val busines_id: String? = SelectedBusiness.read("business", "1")

                // Update Business Information
                databaseAccess.open()

                val invoice_data: HashMap<String, String> = HashMap()
                // invoiceNo comes from the companion object. If it is null here, !! throws and the
                // database stays open.
                invoice_data["invoiceno"] = invoiceNo!!
                invoice_data["businessid"] = busines_id!!
                databaseAccess.updateInvoice("business", invoice_data)

                val business_list = databaseAccess.getSelectedBusiness(busines_id)
                databaseAccess.close()

                // Show Data into Biz Area
                if (business_list!!.size > 0) {

                    // Only the first returned row is used. An empty list leaves the previous
                    // business shown.
                    businessidGlobal = (business_list.get(0) as Business).id

                    // Shown as three lines: name, address1, address2.
                    val business_full_des: String = ((business_list.get(0) as Business).name) + "\n" + (business_list.get(
                        0
                    ) as Business).address1 + "\n" + (business_list.get(0) as Business).address2

                    binding.frombusinesstxt.text = business_full_des;

                }
            }

        } else if (requestCode == 105) {
            if (resultCode == RESULT_OK) {
                // Same flow as the business result: read the stored id with "1" as default, save
                // it on the invoice, then show the first row.
                SelectedClient.init(this)
                val client_id: String? = SelectedClient.read("clients", "1")

                // Update Client Information
                databaseAccess.open()

                val invoice_data: HashMap<String, String> = HashMap()
                invoice_data["invoiceno"] = invoiceNo!!
                invoice_data["clientid"] = client_id!!
                databaseAccess.updateInvoice("client", invoice_data)

                val client_list = databaseAccess.getSelectedClient(client_id)
                databaseAccess.close()

                // Show Data into Client Area
                if (client_list!!.size > 0) {

                    clientGlobal = (client_list.get(0) as Clients).id

                    val client_full_des: String = ((client_list.get(0) as Clients).name) + "\n" + (client_list.get(
                        0
                    ) as Clients).address1 + "\n" + (client_list.get(0) as Clients).address2

                    binding.clienttxt.text = client_full_des;

                }
            }
        } else if (requestCode == 106) {
            try {
                // toString() on a missing extra gives "null", so only an explicit "yes" adds the
                // item. A null data or an empty itemlist throws, and the catch below swallows it.
                if (data!!.getStringExtra("status").toString() == "yes") {

                    // The new item is passed through the shared itemlist. It is cleared after
                    // copying so a later result cannot pick up the same item again.
                    invoiceitemList.add(itemlist!![0])


                    itemlist!!.clear()

                    if (types == "edit") {
                        adapterInvoiceItem = AdapterInvoiceItem(invoiceitemList, this, "edit");
                    } else {
                        adapterInvoiceItem = AdapterInvoiceItem(invoiceitemList, this, "add");
                    }


                    binding.itemrecyclerview.adapter = adapterInvoiceItem

                    // Calculate Total Price of All Added Item

                    var subTotal: Double = 0.0
                    // The subtotal is the sum of each item's total. An empty list gives 0.0.
                    for (i in 0 until invoiceitemList.size) {
                        subTotal = subTotal + invoiceitemList[i].total

                    }

                    // Edit mode shows the currency symbol saved with the invoice. Add mode shows
                    // the currently selected currency, with "$" as the default.
                    if (types == "edit") {

                        databaseAccess.open()
                        val invoice = databaseAccess.getInvoice(invoiceNo!!)!!
                        databaseAccess.close()

                        if (subTotal == 0.0) {
                            binding.subtotalamount.text =
                                "0.0 " + invoice.get(0).currencysymbols.toString()
                            subTotalsGlobal = subTotal
                        } else {
                            binding.subtotalamount.text =
                                subTotal.toString() + " " + invoice.get(0).currencysymbols.toString()
                            subTotalsGlobal = subTotal
                        }
                    } else {
                        if (subTotal == 0.0) {
                            binding.subtotalamount.text =
                                "0.0 " + SelectedCurrency.read("currency", "$")
                            subTotalsGlobal = subTotal
                        } else {
                            binding.subtotalamount.text =
                                subTotal.toString() + " " + SelectedCurrency.read("currency", "$")
                            subTotalsGlobal = subTotal
                        }

                    }

                    binding.itemcount.text = "Item(" + invoiceitemList.size.toString() + ")"

                    // Discount is refreshed before tax and total, because the tax branch reads
                    // afterdiscountamount.
                    discountUpdate()
                    taxUpdate()
                    totalInvoiceAmount()
                }
            } catch (e: Exception) {
            }
        } else if (requestCode == 107) {
            try {

                val status = data!!.getStringExtra("status").toString()
                // A missing position falls back to 0, which overwrites the first item.
                val position: Int = data!!.getIntExtra("position", 0)

                if (status == "yes") {

                    databaseAccess.getInvoice(invoiceNo!!)!!

                    Log.e("item", itemlist!!.get(0).toString())

                    // Fields are copied into the existing object at this position rather than
                    // swapping in a new one, so the list keeps the same item instances.
                    invoiceitemList[position].id = itemlist!![0].id
                    invoiceitemList[position].invoiceno = itemlist!![0].invoiceno
                    invoiceitemList[position].itemname = itemlist!![0].itemname
                    invoiceitemList[position].itemprice = itemlist!![0].itemprice
                    invoiceitemList[position].itemquantity = itemlist!![0].itemquantity
                    invoiceitemList[position].unitmeasure = itemlist!![0].unitmeasure
                    invoiceitemList[position].discount = itemlist!![0].discount
                    invoiceitemList[position].discounttype = itemlist!![0].discounttype
                    invoiceitemList[position].taxrate = itemlist!![0].taxrate
                    invoiceitemList[position].itemdesc = itemlist!![0].itemdesc
                    invoiceitemList[position].amount = itemlist!![0].amount
                    invoiceitemList[position].status = itemlist!![0].status
                    invoiceitemList[position].total = itemlist!![0].total

                    itemlist!!.clear()

                    if (types == "edit") {
                        adapterInvoiceItem = AdapterInvoiceItem(invoiceitemList, this, "edit");
                    } else {
                        adapterInvoiceItem = AdapterInvoiceItem(invoiceitemList, this, "add");
                    }

                    binding.itemrecyclerview.adapter = adapterInvoiceItem

                    // Calculate Total Price of All Added Item

                    var subTotal: Double = 0.0
                    for (i in 0 until invoiceitemList.size) {
                        subTotal = subTotal + invoiceitemList[i].total

                    }

                    if (types == "edit") {
                        databaseAccess.open()
                        val invoice = databaseAccess.getInvoice(invoiceNo!!)!!
                        databaseAccess.close()

                        if (subTotal == 0.0) {
                            binding.subtotalamount.text =
                                "0.0 " + invoice.get(0).currencysymbols.toString()
                            subTotalsGlobal = subTotal
                        } else {
                            binding.subtotalamount.text =
                                subTotal.toString() + " " + invoice.get(0).currencysymbols.toString()
                            subTotalsGlobal = subTotal
                        }
                    } else {
                        if (subTotal == 0.0) {
                            binding.subtotalamount.text =
                                "0.0 " + SelectedCurrency.read("currency", "$")
                            subTotalsGlobal = subTotal
                        } else {
                            binding.subtotalamount.text =
                                subTotal.toString() + " " + SelectedCurrency.read("currency", "$")
                            subTotalsGlobal = subTotal
                        }

                    }

                    binding.itemcount.text = "Item(" + invoiceitemList.size.toString() + ")"

                    discountUpdate()
                    taxUpdate()
                    totalInvoiceAmount()
                }
            } catch (e: Exception) {
            }
        } else if (requestCode == 108) {
            if (data!!.getStringExtra("status").toString() == "yes") {
                val name = data!!.getStringExtra("name")!!
                val doubletaxs = data!!.getStringExtra("tax").toString().toDouble();

                taxnameGlobal = name;
                taxexvalues = doubletaxs;
                binding.txttype.text = "" + name + " " + doubletaxs + " %"

                // The tax is based on afterdiscountamount, so the discount must be current before
                // a tax is chosen.
                var dis_am = afterdiscountamount;
                var taxs = doubletaxs

                taxValues = taxs

                Log.e("Update Tax from List", "" + taxValues)

                // The tax amount is tax% of the discounted amount. For 200 after discount at 15%:
                // tamounts = 85 * 200 / 100 = 170, and 200 - 170 = 30.
                var tamounts: Double = (100 - doubletaxs) * dis_am / 100;
                var total_amounts: Double = dis_am - tamounts;

                var df: DecimalFormat = DecimalFormat("#.##");
                df.decimalFormatSymbols = DecimalFormatSymbols().apply { decimalSeparator = '.' };
                val real_am = df.format(total_amounts).toDouble();

                if (types == "edit") {
                    databaseAccess.open()
                    val invoice = databaseAccess.getInvoice(invoiceNo!!)!!
                    databaseAccess.close()
                    binding.taxamount.text = "+ " + df.format(real_am) + " " + invoice.get(0)
                        .currencysymbols.toString()
                } else {
                    binding.taxamount.text =
                        "+ " + df.format(real_am) + " " + SelectedCurrency.read("currency", "$")
                }

                if (types == "edit") {
                    // Edit Tax
                    val hash: HashMap<String, String> = HashMap();
                    hash["invoiceno"] = invoiceNo!!
                    // This stores the displayed text, including the "+ " prefix and the currency
                    // symbol, not a bare number.
                    hash["taxvalue"] = "" + binding.taxamount.text
                    hash["taxtype"] = taxnameGlobal
                    // The rate is stored as the Double's string form, for example "15.0".
                    hash["tax"] = "" + taxexvalues

                    Log.e("tax info", hash.toString())


                    databaseAccess.open()
                    databaseAccess.updateInvoice("tax", hash)
                    databaseAccess.close()
                }

                totalInvoiceAmount()
            }
        } else if (requestCode == 109) {
            if (data!!.getStringExtra("status").toString() == "yes") {

                val signid = data!!.getStringExtra("id")!!

                databaseAccess.open()
                // The stored signature bytes are decoded into a bitmap for display.
                val sgins = databaseAccess.getSelectedSign(signid)!!
                databaseAccess.close()

                val bitmap = BitmapFactory.decodeByteArray(
                    sgins.get(0).sign,
                    0,
                    sgins.get(0).sign.size
                )

                databaseAccess.close()

                signGlobal = bitmap
                signGlobalstatus = "Yes"

                binding.imgsignature.setImageBitmap(bitmap)

                if (types == "edit") {
                    var sgin: ByteArray? = null;
                    // signGlobalstatus was set to "Yes" just above, so sgin is always filled
                    // before the non-null assertion.
                    if (signGlobalstatus == "Yes") {
                        val stream = ByteArrayOutputStream()
                        // The signature is stored as lossless PNG bytes; the quality value 100 has
                        // no effect on PNG.
                        signGlobal!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        sgin = stream.toByteArray()
                    }

                    // Edit Sign
                    databaseAccess.open()
                    databaseAccess.updateInvoiceSign(invoiceNo!!, sgin!!)
                    databaseAccess.close()
                }

            }
        } else if (requestCode == 110) {
            if (data!!.getStringExtra("status").toString() == "yes") {
                // For terms, payment method and signature text, edit mode saves to the invoice row
                // at once. Add mode only keeps the value in a field.
                if (types == "edit") {
                    val term = data!!.getStringExtra("term")!!;
                    termconditionGlobal = term;

                    binding.txttermcondition.text = term

                    // Edit Term Condition
                    val hash: HashMap<String, String> = HashMap();
                    hash["invoiceno"] = invoiceNo!!;
                    hash["termcondition"] = termconditionGlobal

                    databaseAccess.open()
                    databaseAccess.updateInvoice("term", hash)
                    databaseAccess.close()

                } else {

                    val term = data!!.getStringExtra("term")!!;
                    termconditionGlobal = term;

                    binding.txttermcondition.text = term

                }
            }
        } else if (requestCode == 111) {
            if (data!!.getStringExtra("status").toString() == "yes") {
                if (types == "edit") {
                    val payment = data!!.getStringExtra("payment")!!;
                    paymentGlobal = payment;
                    binding.txtpaymentmethod.text = payment

                    // Edit Payment
                    val hash: HashMap<String, String> = HashMap()
                    hash["invoiceno"] = invoiceNo!!
                    hash["paymentmethod"] = paymentGlobal

                    databaseAccess.open()
                    databaseAccess.updateInvoice("method", hash)
                    databaseAccess.close()
                } else {
                    val payment = data!!.getStringExtra("payment")!!;
                    paymentGlobal = payment;
                    binding.txtpaymentmethod.text = payment
                }
            }
        } else if (requestCode == 112) {
            if (data!!.getStringExtra("status").toString() == "yes") {
                if (types == "edit") {
                    val text = data!!.getStringExtra("text")!!;
                    signtextGlobal = text;
                    binding.signtext.text = text

                    // Edit Signature Text
                    val hash: HashMap<String, String> = HashMap()
                    hash["invoiceno"] = invoiceNo!!
                    hash["signaturetext"] = signtextGlobal

                    databaseAccess.open()
                    databaseAccess.updateInvoice("signtext", hash)
                    databaseAccess.close()

                } else {
                    val text = data!!.getStringExtra("text")!!;
                    signtextGlobal = text;
                    binding.signtext.text = text
                }


            }
        }


        // This block is checked separately from the request-code chain above. It handles the
        // camera (1111) and gallery (2222) attachment results.
        if (Activity.RESULT_OK == resultCode) {
            // attachment
            if (1111 == requestCode) {

                // The camera path reads the picture from photoURI, so that field must hold the
                // capture target before this result arrives.
                val bitmap =
                    MediaStore.Images.Media.getBitmap(this.contentResolver, photoURI)

                // The file name is the current time as day, month, year, hour, minute and second
                // digits, plus ".jpg".
                val timeStamp = SimpleDateFormat("ddMMyyyyhhmmss").format(Date())

                // Camera images are saved under an "Invoice" folder on external storage, which is
                // created on first use.
                val path: String =
                    Environment.getExternalStorageDirectory().absolutePath + "/Invoice"

                val folder = File(path)
                if (!folder.exists()) {
                    folder.mkdirs()
                }

                val file: File = File(folder.absolutePath.toString(), "${timeStamp}.jpg")
                // A failed write is swallowed, and the file path is still added as an attachment
                // below.
                try {
                    val fos: FileOutputStream = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                    fos.close()
                } catch (ioe: Exception) {
                }

                // A new adapter is built over the whole list on each added attachment.
                adapterInvoiceAttachment = null
                invoiceattachList.add(Attachment(file.name.toString(), file.absolutePath.toString()))
                adapterInvoiceAttachment = AdapterInvoiceAttachment(invoiceattachList, this)
                binding.attachmentlist.adapter = adapterInvoiceAttachment

                // In edit mode the attachment is written to the database straight away. In add
                // mode it only lives in invoiceattachList.
                if (types == "edit") {
                    databaseAccess.open()
                    databaseAccess.insertInvoiceSingleAttach(
                        invoiceNo!!,
                        file.name.toString(),
                        file.absolutePath.toString()
                    )
                    databaseAccess.close()
                }

            } else if (data != null) {
                if (2222 == requestCode) {
                    // The gallery Uri is resolved to a file path through the MediaStore DATA
                    // column. The query must return at least one row.
                    val imageUri = data.data!!
                    val result = arrayOf(MediaStore.Images.Media.DATA)

                    Log.e("paths gallery", result.toString())

                    val cursor = contentResolver.query(imageUri, result, null, null, null)
                    cursor!!.moveToFirst()
                    val imagePath: String = cursor.getString(cursor.getColumnIndex(result[0]))

                    val file: File = File(imagePath)

                    cursor!!.close()


                    adapterInvoiceAttachment = null
                    invoiceattachList.add(
                        Attachment(
                            file.name.toString(),
                            file.absolutePath.toString()
                        )
                    )
                    adapterInvoiceAttachment = AdapterInvoiceAttachment(invoiceattachList, this)
                    binding.attachmentlist.adapter = adapterInvoiceAttachment

                    if (types == "edit") {
                        databaseAccess.open()
                        databaseAccess.insertInvoiceSingleAttach(
                            invoiceNo!!,
                            file.name.toString(),
                            file.absolutePath.toString()
                        )
                        databaseAccess.close()
                    }
                }
            }

        }

    }



    /**
     * invoiceNo is shared through the companion object. Every database update in this activity
     * keys on it, so it must be set before any result arrives.
     */
    companion object {
        var invoiceNo: String? = null
    }
}
