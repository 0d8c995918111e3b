/*
 * Mutable record of an id, a name and a Double tax value, all set by the constructor.
 */
package com.valterix.invoicemaker.model

class Tax {
    var id: String
    var name: String
    var tax: Double



    constructor(id: String, name: String, tax: Double) {
        this.id = id
        this.name = name
        this.tax = tax
    }
}
