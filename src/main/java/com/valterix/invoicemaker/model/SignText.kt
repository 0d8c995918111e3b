package com.valterix.invoicemaker.model

/**
 * Holds one signature text. Both id and text are plain strings.
 */
class SignText {
    var id: String
    var text: String



    constructor(id: String, text: String) {
        this.id = id
        this.text = text
    }
}
