/*
 * Records for each signature whether it has been sent, using the signature string itself as the
 * key. An unset signature reads as sent, true, until resetSignature stores false. get returns one
 * process-wide instance, created lazily from the application context. get is synchronized and the
 * field is volatile, so concurrent first calls still create only one instance.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context

import com.nhn.android.calendar.core.mobile.common.ContextLocator

import kotlin.jvm.JvmStatic

@Suppress("DEPRECATION")
class NeloPreferences(context: Context) : BasePreferences(context) {

    fun resetSignature(signature: String) {
        putBoolean(signature, false)
    }

    fun isSignatureSent(signature: String): Boolean {
        return getBoolean(signature, true)
    }

    companion object {

        @Volatile
        private var instance: NeloPreferences? = null

        @JvmStatic
        @Synchronized
        fun get(): NeloPreferences {
            return instance ?: NeloPreferences(ContextLocator.getApplicationContext()).also {
                instance = it
            }
        }
    }
}
