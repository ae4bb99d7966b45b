/*
 * Moves preference strings from plain keys to encrypted keys, using the CipherHelper passed to
 * initialize. initialize must run before any other call, because both fields are lateinit and
 * reading them earlier throws. encryptAndSetString writes a value. The two public getters read a
 * value and, on first read, copy a plain value into its encrypted key. They differ only in whether
 * a decryption failure falls back to the plain key or is rethrown. migratePreference reads several
 * AccountPreference properties and discards the results.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import com.nhn.android.calendar.core.security.CanNotDecryptValue
import com.nhn.android.calendar.core.security.CipherHelper

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object InsecurePreferenceMigrationUtils {

    private lateinit var appContext: Context
    private lateinit var cipherHelper: CipherHelper

    fun initialize(appContext: Context, cipherHelper: CipherHelper) {
        this.appContext = appContext
        this.cipherHelper = cipherHelper
    }

    @JvmStatic
    @SuppressLint("ApplySharedPref")
    @JvmOverloads
    fun encryptAndSetString(
        preferences: SharedPreferences,
        keyBeforeMigration: String,
        keyAfterMigration: String,
        value: String?,
        commit: Boolean = false
    ) {
        // The plain key holds the value only while the cipher is unsupported (also when this
        // encryption has just disabled it), so those devices can still read the value back; with the
        // cipher only the encrypted key holds it and the plain key is removed.
        with(preferences.edit()) {
            if (cipherHelper.isSupported) {
                val encryptedValue = cipherHelper.encrypt(value)
                putString(keyAfterMigration, encryptedValue)
            }
            if (cipherHelper.isSupported) remove(keyBeforeMigration) else putString(keyBeforeMigration, value)
            // commit blocks until the write reaches disk, while apply queues the disk write; in
            // both cases the in-memory values change at once.
            if (commit) commit() else apply()
        }
    }

    @JvmStatic
    @Throws(CanNotDecryptValue::class)
    private fun getStringAndMigrate(
        preferences: SharedPreferences,
        keyBeforeMigration: String,
        keyAfterMigration: String,
        defaultValue: String?,
        defaultValueOnDecryptionFailure: Boolean,
    ): String? {
        // Without cipher support no encrypted key is read or written, and the plain key is the
        // only source.
        if (!cipherHelper.isSupported) {
            return preferences.getString(keyBeforeMigration, defaultValue)
        }

        val encryptedValue = preferences.getString(keyAfterMigration, defaultValue)

        // A null or empty encrypted value means the value is not migrated yet, which the else
        // branch handles; any branch that ends in null falls back to defaultValue through the
        // trailing elvis.
        return if (encryptedValue != null && encryptedValue.isNotEmpty()) {
            try {
                cipherHelper.decrypt(encryptedValue)
            } catch (e: CanNotDecryptValue) {
                // In fallback mode a value that cannot be decrypted is replaced by the plain key's
                // value, or defaultValue if that is absent; the encrypted entry is left unchanged.
                if (defaultValueOnDecryptionFailure) {
                    preferences.getString(keyBeforeMigration, defaultValue)
                } else {
                    throw e
                }
            }
        } else {
            // First read after upgrade: with plain "email" = "a@b" and no encrypted entry, "a@b"
            // is returned and encrypt("a@b") is stored under the new key; the plain key is kept
            // until the next encryptAndSetString removes it.
            preferences.getString(keyBeforeMigration, defaultValue)
                ?.also { valueBeforeMigration ->
                    if (valueBeforeMigration.isNotEmpty()) {
                        preferences.edit()
                            .putString(keyAfterMigration, cipherHelper.encrypt(valueBeforeMigration))
                            .apply()
                    }
                }
        } ?: defaultValue
    }

    /**
     * Never lets CanNotDecryptValue out; it reads the plain key instead.
     */
    @JvmStatic
    fun getStringAndMigrateOrDefault(
        preferences: SharedPreferences,
        keyBeforeMigration: String,
        keyAfterMigration: String,
        defaultValue: String?
    ): String? {
        return getStringAndMigrate(
            preferences = preferences,
            keyBeforeMigration = keyBeforeMigration,
            keyAfterMigration = keyAfterMigration,
            defaultValue = defaultValue,
            defaultValueOnDecryptionFailure = true
        )
    }

    /**
     * Rethrows CanNotDecryptValue, so a caller can tell an undecryptable stored value from an
     * absent one.
     */
    @JvmStatic
    @Throws(CanNotDecryptValue::class)
    fun getStringAndMigrateOrThrow(
        preferences: SharedPreferences,
        keyBeforeMigration: String,
        keyAfterMigration: String,
        defaultValue: String?
    ): String? {
        return getStringAndMigrate(
            preferences = preferences,
            keyBeforeMigration = keyBeforeMigration,
            keyAfterMigration = keyAfterMigration,
            defaultValue = defaultValue,
            defaultValueOnDecryptionFailure = false
        )
    }

    @JvmStatic
    fun migratePreference() {
        val accountPreference = AccountPreference(appContext)

        // Values are read only for their side effects
        accountPreference.userId

        accountPreference.previousUserId

        accountPreference.email

        accountPreference.name

        accountPreference.uuid

        accountPreference.credential
    }
}
