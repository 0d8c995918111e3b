/*
 * Stores boolean flags in a private preferences file named by PAYED, through one companion handle.
 * init must run before writebool or readbool, which throw while the handle is null.
 */
package com.valterix.invoicemaker.perefrences

import android.content.Context
import android.content.SharedPreferences

class SubscribePerefrences {
    companion object{
        private var PAYEDPAEREF: SharedPreferences? = null
        fun init(context: Context) {
            if (PAYEDPAEREF == null) PAYEDPAEREF = context.getSharedPreferences(PAYED, Context.MODE_PRIVATE)
        }
        /**
         * commit saves the flag synchronously, so a readbool right after this call sees the new
         * value.
         */
        fun writebool(key: String?, value: Boolean) {
            with(PAYEDPAEREF!!.edit()) {
                putBoolean(key, value)
                commit()
            }
        }
        /**
         * An absent key yields defValue.
         */
        fun readbool(key: String?, defValue: Boolean): Boolean? {
            return PAYEDPAEREF!!.getBoolean(key, defValue)
        }
        fun SubscribePerrfrences() {
        }
        const val PAYED = "payed"
    }

}
