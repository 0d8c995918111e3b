/*
 * Plain mutable holder for one tax entry tied to an invoice. The single constructor sets every
 * field, and any field can be reassigned later.
 */
package com.valterix.invoicemaker.model

class ItemTax {


    var id: Int
    var inv_no: String
    var invserial: String
    var date: String
    var cname: String
    var cphone: String
    var format: String
    var tax_name: String
    var tax: Float
    /**
     * amount is kept as a String while tax is a Float, so callers must convert amount before doing
     * arithmetic with it.
     */
    var amount: String

    constructor(
        id: Int,
        inv_no: String,
        invserial: String,
        date: String,
        cname: String,
        cphone: String,
        format: String,
        tax_name: String,
        tax: Float,
        amount: String
    ) {
        this.id = id
        this.inv_no = inv_no
        this.invserial = invserial
        this.date = date
        this.cname = cname
        this.cphone = cphone
        this.format = format
        this.tax_name = tax_name
        this.tax = tax
        this.amount = amount
    }
}
