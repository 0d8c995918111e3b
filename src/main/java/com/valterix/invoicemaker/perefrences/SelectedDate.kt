/*
 * Reads and writes strings in the private SharedPreferences file named by DATEFORMAT, through a
 * single handle that is stored in the companion object once init has run.
 */
package com.valterix.invoicemaker.perefrences

import android.content.Context
import android.content.SharedPreferences

class SelectedDate {

    companion object {
        private var sharedPreferences: SharedPreferences? = null
        const val DATEFORMAT = "date"

        fun init(context: Context) {
            if (sharedPreferences == null)
                sharedPreferences = context.getSharedPreferences(DATEFORMAT, Context.MODE_PRIVATE)
        }

        fun read(key: String?, value: String?): String? {
            return sharedPreferences!!.getString(key, value)
        }

        /**
         * Passing a null value removes key, as SharedPreferences does; commit blocks until the
         * write finishes.
         */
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
