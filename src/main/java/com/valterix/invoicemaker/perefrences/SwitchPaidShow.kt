/*
 * Stores boolean switches in a private preferences file named by PAIDSHOW, through one companion
 * handle shared by every caller. init must run before write, read or clear, which throw on a null
 * handle.
 */
package com.valterix.invoicemaker.perefrences

import android.content.Context
import android.content.SharedPreferences

class SwitchPaidShow {


    companion object{

        private var sharedPreferences: SharedPreferences? = null

        fun init(context: Context) {
            if (sharedPreferences == null) sharedPreferences = context.getSharedPreferences(PAIDSHOW, Context.MODE_PRIVATE)
        }

        fun write(key: String?, value: Boolean?) {
            with(sharedPreferences!!.edit()) {
                // A null value throws NullPointerException here, and the edit is never committed.
                putBoolean(key, value!!)
                commit()
            }
        }
        fun read(key: String?, defValue:Boolean?): Boolean? {
            // Returns the stored flag, or defValue when the key is absent; a null defValue throws.
            return sharedPreferences!!.getBoolean(key, defValue!!)
        }
        fun clear() {
            sharedPreferences!!.edit().clear().commit()
        }
        const val PAIDSHOW = "paidshow"

    }
}
