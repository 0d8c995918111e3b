/*
 * Keeps strings in the private SharedPreferences file named SIGNTEXT. init stores the handle once
 * in the companion object, and the other helpers dereference it with !!, so they throw if called
 * before init.
 */
package com.valterix.invoicemaker.perefrences

import android.content.Context
import android.content.SharedPreferences

class SelectedSignText {

    companion object {
        private var sharedPreferences: SharedPreferences? = null
        const val SIGNTEXT = "signtext"

        fun init(context: Context) {
            if (sharedPreferences == null)
                sharedPreferences = context.getSharedPreferences(SIGNTEXT, Context.MODE_PRIVATE)
        }

        /**
         * Returns value when key is absent.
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

        /**
         * Empties only this file; the other preference files keep their data.
         */
        fun clear() {
            val preferences = sharedPreferences!!
            preferences.edit().clear().commit()
        }


    }
}
