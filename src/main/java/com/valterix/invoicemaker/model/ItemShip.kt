/*
 * Holds one record with an Int id and seven strings, all assigned by a single constructor and
 * mutable afterward.
 */
package com.valterix.invoicemaker.model

class ItemShip {
    /**
     * The default of 0 is overwritten at once, because the only constructor always assigns the id.
     */
    var id = 0
    var inv_no: String
    var invserial: String
    var date: String
    var cname: String
    var cphone: String
    var format: String
    var amount: String

    constructor(
        id: Int,
        inv_no: String,
        invserial: String,
        date: String,
        cname: String,
        cphone: String,
        format: String,
        amount: String
    ) {
        this.id = id
        this.inv_no = inv_no
        this.invserial = invserial
        this.date = date
        this.cname = cname
        this.cphone = cphone
        this.format = format
        this.amount = amount
    }
}
