/*
 * Gives static access to the private SharedPreferences file named CURRENCY, with one handle kept
 * in the companion object for the whole process.
 */
package com.valterix.invoicemaker.perefrences

import android.content.Context
import android.content.SharedPreferences

class SelectedCurrency {

    companion object {
        private var sharedPreferences: SharedPreferences? = null
        const val CURRENCY = "currency"

        /**
         * Must run before read, write and clear; the null check makes repeat calls keep the first
         * handle and ignore later contexts.
         */
        fun init(context: Context) {
            if (sharedPreferences == null)
                sharedPreferences = context.getSharedPreferences(CURRENCY, Context.MODE_PRIVATE)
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
