/*
 * Keeps the app passcode in a private SharedPreferences file as a used flag plus a Base64 SHA-256
 * hash of the passcode, which InsecurePreferenceMigrationUtils reads and writes under a plain key
 * and an encrypted key. setPasscode raises the flag and then stores the hash, verifyPasscode
 * hashes its input and compares it with getPasscodeValue, and clearPasscode lowers the flag and
 * removes both value keys.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context
import android.util.Base64
import java.security.MessageDigest
import timber.log.Timber

class PasscodePreferencesHelper(private val context: Context) {

    companion object {
        private const val prefsName = "preferences.pwepasscode"
        private const val usedKey = "preferences.pwepasscode_used"
        private const val valueKey = "preferences.pwepasscode_value"
        private const val encryptedValueKey = "preferences.encrypted_pwepasscode_value"
    }

    /**
     * Kotlin's toByteArray encodes as UTF-8. The 32-byte SHA-256 digest becomes a 44-character
     * Base64 string with no line break because of NO_WRAP. Any exception is logged and turned into
     * null.
     */
    private fun hashPasscode(input: String): String? {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(input.toByteArray())
            val hashed = digest.digest()
            Base64.encodeToString(hashed, Base64.NO_WRAP)
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
    }

    private fun setUsed(used: Boolean) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(usedKey, used)
            .apply()
    }

    private fun savePasscodeHash(input: String) {
        // If hashing fails, the null is passed on to storePasscodeValue as it is.
        storePasscodeValue(hashPasscode(input))
    }

    fun verifyPasscode(input: String?): Boolean {
        if (input.isNullOrEmpty()) {
            return false
        }
        // Null input, empty input or a failed hash give false before storage is read. A missing
        // stored value throws instead, so a passcode must have been set first.
        val hashed = hashPasscode(input) ?: return false
        val savedHashed = getPasscodeValue() ?: throw IllegalStateException("저장된 암호 정보를 불러올 수 없습니다.")
        // Both sides are trimmed, so whitespace around the stored value does not make the match
        // fail.
        return hashed.trim() == savedHashed.trim()
    }

    fun clearPasscode() {
        setUsed(false)
        // Both the plain and the encrypted value keys are removed, so neither copy survives a
        // reset.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            .edit()
            .remove(valueKey)
            .remove(encryptedValueKey)
            .apply()
    }

    fun getPasscodeValue(): String? {
        val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        // Passes the plain key, the encrypted key and a null default.
        return InsecurePreferenceMigrationUtils.getStringAndMigrateOrThrow(
            prefs,
            valueKey,
            encryptedValueKey,
            null
        )
    }

    fun setPasscode(passcode: String) {
        // The used flag is written before the hash and through a separate editor, so the two
        // writes are not one atomic step.
        setUsed(true)
        savePasscodeHash(passcode)
    }

    fun storePasscodeValue(input: String?) {
        val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        InsecurePreferenceMigrationUtils.encryptAndSetString(
            prefs,
            valueKey,
            encryptedValueKey,
            input
        )
    }

    fun isPasscodeUsed(): Boolean {
        // Returns false until setPasscode has run at least once.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            .getBoolean(usedKey, false)
    }
}
