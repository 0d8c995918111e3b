package com.valterix.invoicemaker.item.model

/**
 * One file attached to an invoice: its file name and the path it is read from.
 */
class Attachment(var name: String, var path: String) {

    override fun toString(): String {
        return "Attachment(name='$name', path='$path')"
    }

}
