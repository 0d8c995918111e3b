/*
 * Wraps the private SharedPreferences file named PAYMENT in static helpers that share one handle
 * held by the companion. Until init sets it, read, write and clear throw on their !!.
 */
package com.valterix.invoicemaker.perefrences

import android.content.Context
import android.content.SharedPreferences

class SelectedPayment {

    companion object {
        private var sharedPreferences: SharedPreferences? = null
        const val PAYMENT = "payment"

        /**
         * A second call with another context is ignored because the handle is already set.
         */
        fun init(context: Context) {
            if (sharedPreferences == null)
                sharedPreferences = context.getSharedPreferences(PAYMENT, Context.MODE_PRIVATE)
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
