/*
 * init opens the private SharedPreferences file named DUETERM into a handle held by the companion,
 * and read, write and clear use it. Each of those three throws if init was skipped.
 */
package com.valterix.invoicemaker.perefrences

import android.content.Context
import android.content.SharedPreferences

class SelectedDueTerm {

    companion object {
        private var sharedPreferences: SharedPreferences? = null
        const val DUETERM = "dueterm"

        fun init(context: Context) {
            if (sharedPreferences == null)
                sharedPreferences = context.getSharedPreferences(DUETERM, Context.MODE_PRIVATE)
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

        /**
         * Removes every key in this file, not just one, and commits synchronously.
         */
        fun clear() {
            val preferences = sharedPreferences!!
            preferences.edit().clear().commit()
        }


    }
}
