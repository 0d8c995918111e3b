/*
 * Static string store backed by the private SharedPreferences file named BUSINESS. The companion
 * holds one handle for the whole process, and init must run before read, write or clear, whose !!
 * otherwise throws.
 */
package com.valterix.invoicemaker.perefrences

import android.content.Context
import android.content.SharedPreferences

class SelectedBusiness {

    companion object {
        private var sharedPreferences: SharedPreferences? = null
        const val BUSINESS = "business"

        fun init(context: Context) {
            if (sharedPreferences == null)
                sharedPreferences = context.getSharedPreferences(BUSINESS, Context.MODE_PRIVATE)
        }

        fun read(key: String?, value: String?): String? {
            return sharedPreferences!!.getString(key, value)
        }

        fun write(key: String?, value: String?) {
            val prefsEditor = sharedPreferences!!.edit()
            with(prefsEditor) {
                putString(key, value)
                // commit writes synchronously, and its result is ignored.
                commit()
            }
        }

        fun clear() {
            val preferences = sharedPreferences!!
            preferences.edit().clear().commit()
        }


    }
}
