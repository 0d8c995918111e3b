/*
 * Gathers everything one invoice carries: identifiers, dates, links to a template, a business and
 * a client by id, discount, tax and shipping settings, currency, a signature, terms and status,
 * plus its line items and attachments. Nearly every value, amounts and dates included, is a plain
 * string, so any parsing or arithmetic happens outside this class. The constructor takes all
 * twenty-seven values in one call. It stores the signature array and both lists by reference, so
 * later changes made through the caller's references show up here as well.
 */
package com.valterix.invoicemaker.model

import com.valterix.invoicemaker.item.model.Attachment
import com.valterix.invoicemaker.item.model.InvocieItem
import java.util.ArrayList

class Invoice {
    var id: String
    var invoiceid: String
    var createddate: String
    var duedate: String
    var dateformat: String
    var dueterms: String
    var purchaseorder: String
    var templateid: String
    /**
     * These ids are stored as plain strings; nothing in this class checks that the referenced
     * records exist.
     */
    var businessid: String
    var clientid: String
    /**
     * The three discount fields are kept side by side, and this class derives none of them from
     * the others.
     */
    var discount: String
    var discounttype: String
    var discountvalue: String
    var taxvalue: String
    var taxtype: String
    var tax: String
    var shippingcharge: String
    var currencysymbols: String
    var currencycode: String
    /**
     * The signature is the only binary field. It is non-null, so callers must pass an array even
     * when there is no signature, for example an empty one.
     */
    var signature: ByteArray
    var signaturetext: String
    var termcondition: String
    var paymentmethod: String
    /**
     * The total is stored as given; this class does not compute it from the items, discount, tax
     * or shipping.
     */
    var total: String
    var status: String
    var invocieItemArrayList: ArrayList<InvocieItem>
    var invocieAttachArrayList: ArrayList<Attachment>

    constructor(
        id: String,
        invoiceid: String,
        createddate: String,
        duedate: String,
        dateformat: String,
        dueterms: String,
        purchaseorder: String,
        templateid: String,
        businessid: String,
        clientid: String,
        discount: String,
        discounttype: String,
        discountvalue: String,
        taxvalue: String,
        taxtype: String,
        tax: String,
        shippingcharge: String,
        currencysymbols: String,
        currencycode: String,
        signature: ByteArray,
        signaturetext: String,
        termcondition: String,
        paymentmethod: String,
        total: String,
        status: String,
        invocieItemArrayList: ArrayList<InvocieItem>,
        invocieAttachArrayList: ArrayList<Attachment>
    ) {
        this.id = id
        this.invoiceid = invoiceid
        this.createddate = createddate
        this.duedate = duedate
        this.dateformat = dateformat
        this.dueterms = dueterms
        this.purchaseorder = purchaseorder
        this.templateid = templateid
        this.businessid = businessid
        this.clientid = clientid
        this.discount = discount
        this.discounttype = discounttype
        this.discountvalue = discountvalue
        this.taxvalue = taxvalue
        this.taxtype = taxtype
        this.tax = tax
        this.shippingcharge = shippingcharge
        this.currencysymbols = currencysymbols
        this.currencycode = currencycode
        this.signature = signature
        this.signaturetext = signaturetext
        this.termcondition = termcondition
        this.paymentmethod = paymentmethod
        this.total = total
        this.status = status
        this.invocieItemArrayList = invocieItemArrayList
        this.invocieAttachArrayList = invocieAttachArrayList
    }

    override fun toString(): String {
        // The signature bytes are left out, so the output is text only. Each list is rendered
        // through its elements' own toString.
        return "Invoice(id='" + id + "', invoiceid='" + invoiceid + "', createddate='" + createddate + "', duedate='" + duedate + "', dateformat='" + dateformat + "', dueterms='" + dueterms + "', purchaseorder='" + purchaseorder + "', templateid='" + templateid + "', businessid='" + businessid + "', clientid='" + clientid + "', discount='" + discount + "', discounttype='" + discounttype + "', taxvalue='" + taxvalue + "', taxtype='" + taxtype + "', shippingcharge='" + shippingcharge + "', currencysymbols='" + currencysymbols + "', currencycode='" + currencycode + "', signaturetext='" + signaturetext + "', termcondition='" + termcondition + "', paymentmethod='" + paymentmethod + "', total='" + total + "', status='" + status + "', invocieItemArrayList=" + invocieItemArrayList + ", invocieAttachArrayList=" + invocieAttachArrayList + ")"
    }
}
