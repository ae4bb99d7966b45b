/*
 * Keeps the signed-in account's identity and login flags in one SharedPreferences file. Each
 * personal text value (user id, uuid, credential, email, name, previous user id) is read and
 * written through InsecurePreferenceMigrationUtils with a legacy key and an encrypted key. idNo,
 * login and isUserChanged are plain reads and writes. Every accessor reopens the file through
 * getPreferences, and getIdNoFlow turns changes to idNo into a Flow.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

open class AccountPreference @Inject constructor(
    protected val context: Context
): ICalendarPreference {

    /**
     * The getter and setter must pass the same old and new key pair, or a value written by one is
     * looked up under other keys by the other; when nothing is found the getter returns null.
     */
    var userId: String?
        get() {
            val preference = getPreferences()
            val newKey = KEY_ENCRYPTED_USER_ID
            val oldKey = KEY_USER_ID
            return InsecurePreferenceMigrationUtils.getStringAndMigrateOrDefault(preference, oldKey, newKey, null)
        }
        set(userId) {
            val preference = getPreferences()
            val newKey = KEY_ENCRYPTED_USER_ID
            val oldKey = KEY_USER_ID
            InsecurePreferenceMigrationUtils.encryptAndSetString(preference, oldKey, newKey, userId)
        }

    /**
     * Unlike the other personal values, the fallback here is an empty string rather than null.
     */
    var uuid: String?
        get() {
            val preference = getPreferences()
            val newKey = KEY_ENCRYPTED_UUID
            val oldKey = KEY_UUID
            return InsecurePreferenceMigrationUtils.getStringAndMigrateOrDefault(preference, oldKey, newKey, "")
        }
        set(uuid) {
            val preference = getPreferences()
            val newKey = KEY_ENCRYPTED_UUID
            val oldKey = KEY_UUID
            InsecurePreferenceMigrationUtils.encryptAndSetString(preference, oldKey, newKey, uuid)
        }

    /**
     * Key strings are inline literals instead of companion constants, so any change must be made
     * in the getter and the setter together.
     */
    var credential: String?
        get() {
            val preference = getPreferences()
            val newKey = "encryptedCredential"
            val oldKey = "credential"
            return InsecurePreferenceMigrationUtils.getStringAndMigrateOrDefault(preference, oldKey, newKey, null)
        }
        set(credential) {
            val preference = getPreferences()
            val newKey = "encryptedCredential"
            val oldKey = "credential"
            InsecurePreferenceMigrationUtils.encryptAndSetString(preference, oldKey, newKey, credential)
        }

    var email: String?
        get() {
            val preference = getPreferences()
            val newKey = "encryptedEmail"
            val oldKey = "email"
            return InsecurePreferenceMigrationUtils.getStringAndMigrateOrDefault(preference, oldKey, newKey, null)
        }
        set(email) {
            val preference = getPreferences()
            val newKey = "encryptedEmail"
            val oldKey = "email"
            InsecurePreferenceMigrationUtils.encryptAndSetString(preference, oldKey, newKey, email)
        }

    /**
     * A missing key and a stored null both come out as an empty string, through the default and
     * the elvis fallback.
     */
    fun getIdNo(): String = getPreferences().getString(KEY_ID_NO, "") ?: ""

    fun setIdNo(idNo: String) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getIdNo right after this sees the new value.
        getPreferences().edit().putString(KEY_ID_NO, idNo).apply()
    }

    /**
     * Emits the current idNo first, then re-reads it each time the listener sees its key change.
     * conflate keeps only the latest value for a slow collector, and awaitClose unregisters the
     * listener when collection ends; its lambda also keeps the listener reachable, which matters
     * because SharedPreferences holds listeners weakly.
     */
    fun getIdNoFlow(): Flow<String> = callbackFlow {
        trySend(getIdNo())
        val registeredPreference = getPreferences()
        val registeredListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == KEY_ID_NO) {
                trySend(getIdNo())
            }
        }
        registeredPreference.registerOnSharedPreferenceChangeListener(registeredListener)
        awaitClose { registeredPreference.unregisterOnSharedPreferenceChangeListener(registeredListener) }
    }.conflate()

    /**
     * Reports true when the flag has never been stored.
     */
    fun isUserChanged(): Boolean = getPreferences().getBoolean("isUserChanged", true)

    fun setUserChanged(userChanged: Boolean) {
        getPreferences().edit().putBoolean("isUserChanged", userChanged).apply()
    }

    var name: String?
        get() {
            val preference = getPreferences()
            val newKey = KEY_ENCRYPTED_NAME
            val oldKey = "name"
            return InsecurePreferenceMigrationUtils.getStringAndMigrateOrDefault(preference, oldKey, newKey, null)
        }
        set(name) {
            val preference = getPreferences()
            val newKey = KEY_ENCRYPTED_NAME
            val oldKey = "name"
            InsecurePreferenceMigrationUtils.encryptAndSetString(preference, oldKey, newKey, name)
        }

    fun isLoggedIn(): Boolean {
        // Reports false when the flag has never been stored.
        return getPreferences().getBoolean(KEY_LOGIN, false)
    }

    fun setLoggedIn(login: Boolean) {
        getPreferences().edit().putBoolean(KEY_LOGIN, login).apply()
    }

    var previousUserId: String?
        get() {
            val preference = getPreferences()
            val newKey = KEY_ENCRYPTED_PREVIOUS_USER_ID
            val oldKey = KEY_PREVIOUS_USER_ID
            return InsecurePreferenceMigrationUtils.getStringAndMigrateOrDefault(preference, oldKey, newKey, null)
        }
        set(email) {
            val preference = getPreferences()
            val newKey = KEY_ENCRYPTED_PREVIOUS_USER_ID
            val oldKey = KEY_PREVIOUS_USER_ID
            InsecurePreferenceMigrationUtils.encryptAndSetString(preference, oldKey, newKey, email)
        }

    private fun getPreferences(): SharedPreferences {
        // Mode 0 is Context.MODE_PRIVATE. Every accessor opens this same file name, so all values
        // here share one file and one set of change listeners.
        return context.getSharedPreferences("navercalendar_config_pref", 0)
    }

    companion object {
        @Deprecated("사용자 개인 정보를 암호화 하지 않음. PREF_ENCRYPTED_NAME 사용")
        private const val KEY_NAME = "name"

        @Deprecated("사용자 개인 정보를 암호화 하지 않음. PREF_ENCRYPTED_PREVIOUS_USERID 사용")
        private const val KEY_PREVIOUS_USER_ID = "previous_userid"

        @Deprecated("사용자 개인 정보를 암호화 하지 않음. PREF_ENCRYPTED_USERID 사용")
        private const val KEY_USER_ID = "userid"

        @Deprecated("사용자 개인 정보를 암호화 하지 않음. PREF_ENCRYPTED_UUID 사용")
        private const val KEY_UUID = "uuid"
        /**
         * KEY_LOGIN and KEY_ID_NO hold plain values with no encrypted counterpart.
         */
        private const val KEY_LOGIN = "login"
        private const val KEY_ENCRYPTED_NAME = "encrypted_name"
        private const val KEY_ENCRYPTED_PREVIOUS_USER_ID = "encrypted_previous_userid"
        private const val KEY_ENCRYPTED_USER_ID = "encrypted_userid"
        private const val KEY_ENCRYPTED_UUID = "encrypted_uuid"
        private const val KEY_ID_NO = "idNo"
    }
}
