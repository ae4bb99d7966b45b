package com.navercorp.nid.utils

import android.content.Context
import com.navercorp.nid.NidAppContext
import java.util.UUID

/**
 * The install id the login SDK sends with its requests: made once per install and kept.
 */
object NidAceClient {
    private const val PREFERENCE = "NidAceClient"
    private const val KEY_UUID = "uuid"

    @JvmStatic
    fun create(): String {
        val preferences = NidAppContext.getCtx().getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE)
        return preferences.getString(KEY_UUID, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(KEY_UUID, it).apply()
        }
    }
}
