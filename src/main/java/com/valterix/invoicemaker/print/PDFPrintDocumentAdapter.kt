/*
 * Sends an existing PDF file to Android printing without rendering it. Layout reports a single
 * document of unknown page count, and write copies the file's bytes unchanged into the descriptor
 * the print system supplies.
 */
package com.valterix.invoicemaker.print

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * Prints the PDF file at path as one document named name: its bytes go to the print
 * destination as they are.
 */
class PDFPrintDocumentAdapter(context: Context, private val name: String, private val path: String) :
    PrintDocumentAdapter() {

    override fun onLayout(
        oldAttributes: PrintAttributes?, newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal?, callback: LayoutResultCallback, extras: Bundle?
    ) {
        // A cancelled layout must answer through onLayoutCancelled and stop, since each layout
        // request gets exactly one callback.
        if (cancellationSignal?.isCanceled == true) {
            callback.onLayoutCancelled()
            return
        }
        val info = PrintDocumentInfo.Builder(name)
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .build()
        // true tells the framework the layout changed, so it goes on to request a write.
        callback.onLayoutFinished(info, true)
    }

    override fun onWrite(
        pages: Array<out PageRange>?, destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal?, callback: WriteResultCallback
    ) {
        try {
            // The requested pages are ignored; the whole file is copied, which is why ALL_PAGES is
            // reported below.
            FileInputStream(path).use { input ->
                FileOutputStream(destination.fileDescriptor).use { output -> input.copyTo(output) }
            }
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: IOException) {
            callback.onWriteFailed(e.message)
        }
    }
}
