/*
 * Mutable pair of an id and a payment string, both set by the constructor.
 */
package com.valterix.invoicemaker.model

class Payment {
    var id: String
    var payment: String



    constructor(id: String, payment: String) {
        this.id = id
        this.payment = payment
    }

}
