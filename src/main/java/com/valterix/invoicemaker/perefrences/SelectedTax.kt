/*
 * Static helpers over the private SharedPreferences file named TAX, sharing one handle across the
 * process. read, write and clear throw if init has not run yet.
 */
package com.valterix.invoicemaker.perefrences

import android.content.Context
import android.content.SharedPreferences

class SelectedTax {

    companion object {
        private var sharedPreferences: SharedPreferences? = null
        const val TAX = "tax"

        /**
         * Opens the file only while the handle is null, so the first context passed in is the one
         * used.
         */
        fun init(context: Context) {
            if (sharedPreferences == null)
                sharedPreferences = context.getSharedPreferences(TAX, Context.MODE_PRIVATE)
        }

        fun read(key: String?, value: String?): String? {
            return sharedPreferences!!.getString(key, value)
        }

        fun write(key: String?, value: String?) {
            val prefsEditor = sharedPreferences!!.edit()
            with(prefsEditor) {
                putString(key, value)
                commit()
            }
        }

        fun clear() {
            val preferences = sharedPreferences!!
            preferences.edit().clear().commit()
        }


    }
}
