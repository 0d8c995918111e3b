/*
 * Static helpers around the private SharedPreferences file named ITEM. init opens it once into the
 * companion field, and read, write and clear all need that field to be non-null.
 */
package com.valterix.invoicemaker.perefrences

import android.content.Context
import android.content.SharedPreferences

class SelectedItem {

    companion object {
        private var sharedPreferences: SharedPreferences? = null
        const val ITEM = "item"

        fun init(context: Context) {
            if (sharedPreferences == null)
                sharedPreferences = context.getSharedPreferences(ITEM, Context.MODE_PRIVATE)
        }

        fun read(key: String?, value: String?): String? {
            return sharedPreferences!!.getString(key, value)
        }

        /**
         * commit writes to disk on the calling thread, and its success flag is dropped.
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
