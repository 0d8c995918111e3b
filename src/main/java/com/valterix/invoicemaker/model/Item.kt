/*
 * Holds one item. The price is a Double but the quantity is a String, so any price-times-quantity
 * result needs the quantity parsed first.
 */
package com.valterix.invoicemaker.model

class Item {
    var id: String
    var name: String
    /**
     * This is binary floating point, so a value such as 0.1 is not exact and repeated sums can
     * drift by tiny amounts.
     */
    var price: Double
    var unit: String
    var description: String
    var code: String
    var quantity: String

    constructor(
        id: String,
        name: String,
        price: Double,
        unit: String,
        description: String,
        code: String,
        quantity: String
    ) {
        this.id = id
        this.name = name
        this.price = price
        this.unit = unit
        this.description = description
        this.code = code
        this.quantity = quantity
    }
}
