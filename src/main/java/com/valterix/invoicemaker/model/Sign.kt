/*
 * Holds a string id and a byte array, stored by reference, not copied.
 */
package com.valterix.invoicemaker.model

class Sign {
    var id: String
    var sign: ByteArray

    constructor(id: String, sign: ByteArray) {
        this.id = id
        this.sign = sign
    }
}
