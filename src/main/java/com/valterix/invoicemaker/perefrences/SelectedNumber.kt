/*
 * Process-wide string store in the private SharedPreferences file named NUMBERFORMAT. The
 * companion keeps one handle that init fills on its first call, and read, write and clear throw
 * until then.
 */
package com.valterix.invoicemaker.perefrences

import android.content.Context
import android.content.SharedPreferences

class SelectedNumber {

    companion object {
        private var sharedPreferences: SharedPreferences? = null
        const val NUMBERFORMAT = "numbers"

        fun init(context: Context) {
            if (sharedPreferences == null)
                sharedPreferences = context.getSharedPreferences(NUMBERFORMAT, Context.MODE_PRIVATE)
        }

        /**
         * The second argument is returned unchanged when key is missing, so the result may be
         * null.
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
