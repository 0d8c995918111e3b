/*
 * Stores integer values in a private preferences file named by THEME, through one companion handle
 * shared by every caller. init must run first; write, read and clear throw NullPointerException
 * until it has.
 */
package com.valterix.invoicemaker.perefrences

import android.content.Context
import android.content.SharedPreferences

class SelectedTheme {


    companion object{

        private var sharedPreferences: SharedPreferences? = null

        fun init(context: Context) {
            if (sharedPreferences == null) sharedPreferences = context.getSharedPreferences(THEME, Context.MODE_PRIVATE)
        }

        fun write(key: String?, value: Int) {
            with(sharedPreferences!!.edit()) {
                putInt(key, value)
                commit()
            }
        }
        /**
         * getInt returns defValue when the key is absent, so callers always get a number back.
         */
        fun read(key: String?, defValue: Int): Int? {
            return sharedPreferences!!.getInt(key, defValue)
        }
        fun clear() {
            // Removes every key in this file only; the other preference files keep their values.
            sharedPreferences!!.edit().clear().commit()
        }
        const val THEME = "position"

    }
}
