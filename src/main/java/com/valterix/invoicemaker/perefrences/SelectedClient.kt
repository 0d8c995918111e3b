/*
 * Keeps string values in the private SharedPreferences file named CLIENT through static helpers
 * that share one handle held by the companion. Call init first, because read, write and clear
 * dereference that handle with !! and throw if it was never set.
 */
package com.valterix.invoicemaker.perefrences

import android.content.Context
import android.content.SharedPreferences

class SelectedClient {

    companion object {
        private var sharedPreferences: SharedPreferences? = null
        const val CLIENT = "client"

        fun init(context: Context) {
            if (sharedPreferences == null)
                sharedPreferences = context.getSharedPreferences(CLIENT, Context.MODE_PRIVATE)
        }

        /**
         * value is the fallback returned when key has no entry.
         */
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
