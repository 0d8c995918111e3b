/*
 * Stores boolean switches in a private preferences file named by INVOICECUTOME, through one
 * companion handle shared by every caller. init must run first; write, read and clear throw until
 * it has.
 */
package com.valterix.invoicemaker.perefrences

import android.content.Context
import android.content.SharedPreferences

class SwitchInvoice {


    companion object{

        private var sharedPreferences: SharedPreferences? = null

        fun init(context: Context) {
            if (sharedPreferences == null) sharedPreferences = context.getSharedPreferences(INVOICECUTOME, Context.MODE_PRIVATE)
        }

        /**
         * value is nullable, but a null value throws NullPointerException before anything is
         * written.
         */
        fun write(key: String?, value: Boolean?) {
            with(sharedPreferences!!.edit()) {
                putBoolean(key, value!!)
                commit()
            }
        }
        fun read(key: String?, defValue:Boolean?): Boolean? {
            // defValue is forced non-null too, so read with a null default throws even when the
            // key exists.
            return sharedPreferences!!.getBoolean(key, defValue!!)
        }
        fun clear() {
            sharedPreferences!!.edit().clear().commit()
        }
        const val INVOICECUTOME = "custominvoice"

    }
}
