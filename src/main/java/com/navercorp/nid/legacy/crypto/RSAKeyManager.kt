package com.navercorp.nid.legacy.crypto

import android.content.Context
import com.navercorp.nid.preference.NidLoginPreferenceManager

/**
 * Keeps the login server's RSA key for the next password login, stamped with the time it came.
 */
class RSAKeyManager(@Suppress("unused") private val context: Context) {
    fun setRSAKey(key: String, e: String, n: String) {
        NidLoginPreferenceManager.setRSAKey(key, e, n, System.currentTimeMillis())
    }
}
