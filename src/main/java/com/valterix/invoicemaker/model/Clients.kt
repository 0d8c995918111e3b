/*
 * Holds one client record as nine mutable strings, with a separate pair of shipping address fields
 * beside the main address pair. The only constructor fills every field in one step, and all of
 * them stay open to change afterward.
 */
package com.valterix.invoicemaker.model

class Clients {
    var id: String
    var name: String
    var email: String
    var phone: String
    var address1: String
    var address2: String
    var shippingaddress1: String
    var shippingaddress2: String
    /**
     * Kept as a free-form string; the class applies no length or format check to it or to any
     * other field.
     */
    var clientdetails: String

    constructor(
        id: String,
        name: String,
        email: String,
        phone: String,
        address1: String,
        address2: String,
        shippingaddress1: String,
        shippingaddress2: String,
        clientdetails: String
    ) {
        this.id = id
        this.name = name
        this.email = email
        this.phone = phone
        this.address1 = address1
        this.address2 = address2
        this.shippingaddress1 = shippingaddress1
        this.shippingaddress2 = shippingaddress2
        this.clientdetails = clientdetails
    }

}
