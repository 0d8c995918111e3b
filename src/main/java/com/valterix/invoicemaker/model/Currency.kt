/*
 * Holds one currency record as five mutable strings set by a single constructor; position is a
 * plain string, not an enum or flag.
 */
package com.valterix.invoicemaker.model

class Currency {
    var id: String
    var name: String
    var symbol: String
    var abbrivation: String
    var position: String

    constructor(id: String, name: String, symbol: String, abbrivation: String, position: String) {
        this.id = id
        this.name = name
        this.symbol = symbol
        this.abbrivation = abbrivation
        this.position = position
    }
}
