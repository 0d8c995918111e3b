/*
 * Static string storage in the private SharedPreferences file named SIGN, kept behind one
 * companion handle that init must set before any read, write or clear.
 */
package com.valterix.invoicemaker.perefrences

import android.content.Context
import android.content.SharedPreferences

class SelectedSign {

    companion object {
        private var sharedPreferences: SharedPreferences? = null
        const val SIGN = "sign"

        fun init(context: Context) {
            if (sharedPreferences == null)
                sharedPreferences = context.getSharedPreferences(SIGN, Context.MODE_PRIVATE)
        }

        fun read(key: String?, value: String?): String? {
            return sharedPreferences!!.getString(key, value)
        }

        /**
         * Commits synchronously; a null value deletes key rather than storing null.
         */
        fun write(key: String?, value: String?) {
            val prefsEditor = sharedPreferences!!.edit()
            with(prefsEditor) {
                putString(key, value)
                commit()
            }
        }

        /**
         * Wipes all keys in this file.
         */
        fun clear() {
            val preferences = sharedPreferences!!
            preferences.edit().clear().commit()
        }


    }
}
