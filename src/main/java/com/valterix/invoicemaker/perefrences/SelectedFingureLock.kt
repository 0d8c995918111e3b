/*
 * Stores strings in the private SharedPreferences file named by Lock through static helpers. The
 * handle is shared by the whole process and set only by init, so that call has to come first.
 */
package com.valterix.invoicemaker.perefrences

import android.content.Context
import android.content.SharedPreferences

class SelectedFingureLock {

    companion object {
        private var sharedPreferences: SharedPreferences? = null
        const val Lock = "Lock"

        fun init(context: Context) {
            if (sharedPreferences == null)
                sharedPreferences = context.getSharedPreferences(Lock, Context.MODE_PRIVATE)
        }

        /**
         * Throws if a non-string value is stored under key; otherwise returns the stored string or
         * the given default.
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
