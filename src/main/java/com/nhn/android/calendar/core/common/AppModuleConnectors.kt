/*
 * Declares the app-level hooks that common code calls: text decryption and normalization, logging,
 * locale and zone, and intent handling among them. The companion DEFAULT implements the same
 * interface, so callers can use AppModuleConnectors itself. Each of its calls is forwarded to the
 * delegate set by installConnectors, or to DefaultAppModuleConnectors while none is set.
 */
package com.nhn.android.calendar.core.common

import android.content.Intent
import java.time.ZoneId
import java.util.Locale

interface AppModuleConnectors {
    fun decryptText(base64EncryptedCipherText: String): String

    fun normalizeString(s: String?): String?

    fun log(any: Any)

    fun getLocale(): Locale

    fun reset()

    fun getZoneId(): ZoneId

    fun refresh()

    fun handleIntent(intent: Intent)

    fun setTime(time: Long)

    fun isEnabled(): Boolean

    companion object DEFAULT : AppModuleConnectors {

        /** The same object, under the name some callers use. */
        val Default: DEFAULT
            get() = this

        /**
         * A plain var that is read on every call, so installing a delegate affects only the calls
         * made after it.
         */
        internal var delegate: AppModuleConnectors? = null

        /**
         * Resolved anew per call rather than cached, which lets a later install take effect.
         */
        private fun resolveDelegate(): AppModuleConnectors = delegate ?: DefaultAppModuleConnectors

        override fun decryptText(base64EncryptedCipherText: String): String = resolveDelegate().decryptText(base64EncryptedCipherText)

        override fun normalizeString(s: String?): String? = resolveDelegate().normalizeString(s)

        override fun log(any: Any) = resolveDelegate().log(any)

        override fun getLocale(): Locale = resolveDelegate().getLocale()

        override fun reset() = resolveDelegate().reset()

        override fun getZoneId(): ZoneId = resolveDelegate().getZoneId()

        override fun refresh() = resolveDelegate().refresh()

        override fun handleIntent(intent: Intent) = resolveDelegate().handleIntent(intent)

        override fun setTime(time: Long) = resolveDelegate().setTime(time)

        override fun isEnabled(): Boolean = resolveDelegate().isEnabled()
    }
}

/**
 * Replaces any previously installed delegate.
 */
fun AppModuleConnectors.DEFAULT.installConnectors(
    appModuleConnectors: AppModuleConnectors
) {
    AppModuleConnectors.DEFAULT.delegate = appModuleConnectors
}
