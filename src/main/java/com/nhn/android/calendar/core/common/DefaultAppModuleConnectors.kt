/*
 * Fallback used by AppModuleConnectors until a delegate is installed. It returns text unchanged,
 * uses the device default locale and zone, reports disabled, and ignores all other calls.
 */
package com.nhn.android.calendar.core.common

import android.content.Intent
import java.time.Clock
import java.time.ZoneId
import java.util.Locale

internal object DefaultAppModuleConnectors : AppModuleConnectors {
    /**
     * No decryption: the input is returned as is.
     */
    override fun decryptText(base64EncryptedCipherText: String): String = base64EncryptedCipherText

    override fun normalizeString(s: String?): String? = s

    override fun log(any: Any) {}

    override fun getLocale(): Locale = Locale.getDefault()

    override fun reset() {}

    override fun getZoneId(): ZoneId = Clock.systemDefaultZone().zone

    override fun refresh() {}

    override fun handleIntent(intent: Intent) {}

    override fun setTime(time: Long) {}

    override fun isEnabled(): Boolean = false
}
