/*
 * Holds one invoice line as mutable fields; every value except total is kept as a String, so any
 * arithmetic on price, quantity, discount or tax must parse them first, while total is already a
 * Double.
 */
package com.valterix.invoicemaker.item.model

class InvocieItem (
    var id: String,    var invoiceno: String, var itemname: String, var itemprice: String,
    var itemquantity: String, var unitmeasure: String, var discount: String, var discounttype: String,
    var taxrate: String, var itemdesc: String, var amount: String, var status: String,
    var total: Double
) {
    /**
     * Prints every field in declaration order, quoting the string fields but not total.
     */
    override fun toString(): String {
        return "InvocieItem(id='$id', invoiceno='$invoiceno', itemname='$itemname', itemprice='$itemprice', itemquantity='$itemquantity', " +
                "unitmeasure='$unitmeasure', discount='$discount', discounttype='$discounttype', taxrate='$taxrate', itemdesc='$itemdesc', " +
                "amount='$amount', status='$status', total=$total)"
    }

}
