/*
 * Stores string values in a private preferences file named by TERMS, through one handle held in
 * the companion and shared by every caller. init must run before write, read or clear, which throw
 * while the handle is still null.
 */
package com.valterix.invoicemaker.perefrences

import android.content.Context
import android.content.SharedPreferences

class SelectedTerm {


    companion object{

        private var sharedPreferences: SharedPreferences? = null

        fun init(context: Context) {
            // Only the first call opens the file; later calls keep that handle and ignore their
            // Context.
            if (sharedPreferences == null) sharedPreferences = context.getSharedPreferences(TERMS, Context.MODE_PRIVATE)
        }

        fun write(key: String?, value: String?) {
            with(sharedPreferences!!.edit()) {
                putString(key, value)
                // commit writes to disk on the calling thread before returning.
                commit()
            }
        }
        fun read(key: String?, defValue:String?): String? {
            return sharedPreferences!!.getString(key, defValue)
        }
        fun clear() {
            sharedPreferences!!.edit().clear().commit()
        }
        const val TERMS = "terms"

    }
}
