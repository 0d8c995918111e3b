/*
 * Holds one business record as eight mutable strings, all set together by the single constructor.
 * No field has a default, so every value must be supplied when the object is created.
 */
package com.valterix.invoicemaker.model

class Business {
    var id: String
    var name: String
    var email: String
    var phone: String
    var address1: String
    var address2: String
    var website: String
    var logo: String

    constructor(
        id: String,
        name: String,
        email: String,
        phone: String,
        address1: String,
        address2: String,
        website: String,
        logo: String
    ) {
        this.id = id
        this.name = name
        this.email = email
        this.phone = phone
        this.address1 = address1
        this.address2 = address2
        this.website = website
        this.logo = logo
    }

}
