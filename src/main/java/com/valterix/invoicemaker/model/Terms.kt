/*
 * Mutable pair of an id and a terms string, both set by the constructor.
 */
package com.valterix.invoicemaker.model

class Terms {
    var id: String
    var terms: String



    constructor(id: String, terms: String) {
        this.id = id
        this.terms = terms
    }
}
