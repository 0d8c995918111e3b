package com.valterix.invoicemaker.utils

import android.content.Context

/**
 * Made by AddInvoice when it takes or picks an attachment photo; the photo's file itself is
 * made by AddInvoice.createImageFile.
 */
class PhotoData(val context: Context)
