/*
 * Opens the app's SQLite database invoice.db, which SQLiteAssetHelper copies from the packaged
 * assets on first use, at schema version 1.
 */
package com.valterix.invoicemaker.db

import android.content.Context
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper

class DataBaseConnectivity(context: Context) : SQLiteAssetHelper(context, DataBaseName, null, DataBaseVersion) {
    companion object {
        const val DataBaseName: String = "invoice.db"
        const val DataBaseVersion: Int = 1
    }
}
