/*
 * Wraps one app-private SharedPreferences file, chosen at construction, with typed getters and
 * setters for subclasses. Single-value setters each open a fresh editor and commit synchronously,
 * while edit and editAndCommit batch several changes on one editor. observe turns changes to one
 * key into a Flow, reading through readValue so a stored value of the wrong type falls back to the
 * default. createUserPrefsName lets a subclass keep a separate file per signed-in user.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.calendar.core.common.support.util.StringUtils
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import timber.log.Timber

open class BasePreferences @JvmOverloads constructor(
    context: Context,
    private val prefsName: String = DEFAULT_PREFS_NAME
) {
    /**
     * The application context is kept so an instance does not hold on to a shorter-lived context
     * such as an Activity.
     */
    protected val appContext: Context = context.applicationContext

    /**
     * Looked up by name on every access; the name stays fixed for the life of the instance.
     */
    private val defaultPreferences: SharedPreferences
        get() = getNamedPreferences(prefsName)

    /**
     * Each access creates a new editor, so changes made through two separate reads of this
     * property are not written together.
     */
    private val editor: SharedPreferences.Editor
        get() = defaultPreferences.edit()

    /**
     * Chooses the typed getter by the runtime type of defaultValue. A null or unsupported default
     * throws, and so does a stored value of another type, such as a String under a key read with
     * default 0. Either way the error is logged and defaultValue is returned.
     */
    private fun <T> readValue(key: String, defaultValue: T): T {
        return try {
            val value: Any = when (defaultValue) {
                is Boolean -> getBoolean(key, defaultValue)
                is Int -> getInt(key, defaultValue)
                is Long -> getLong(key, defaultValue)
                is Float -> getFloat(key, defaultValue)
                is String -> getString(key, defaultValue)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            @Suppress("UNCHECKED_CAST")
            value as T
        } catch (e: Throwable) {
            Timber.w(e, e.message)
            defaultValue
        }
    }

    protected fun remove(key: String) {
        editor.remove(key).commit()
    }

    protected fun getNamedPreferences(name: String): SharedPreferences {
        return appContext.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    protected fun getStringOrMigrateThrow(
        keyBeforeMigration: String,
        keyAfterMigration: String,
        defaultValue: String,
    ): String {
        // A null result from the helper is replaced by defaultValue, so this method never returns
        // null.
        return InsecurePreferenceMigrationUtils.getStringAndMigrateOrThrow(
            defaultPreferences,
            keyBeforeMigration,
            keyAfterMigration,
            defaultValue
        ) ?: defaultValue
    }

    protected fun getStringOrMigrate(
        keyBeforeMigration: String,
        keyAfterMigration: String,
        defaultValue: String?,
    ): String? {
        // Unlike getStringOrMigrateThrow, a null result is passed straight to the caller.
        return InsecurePreferenceMigrationUtils.getStringAndMigrateOrDefault(
            defaultPreferences,
            keyBeforeMigration,
            keyAfterMigration,
            defaultValue
        )
    }

    protected fun migrateEncryptedString(
        keyBeforeMigration: String,
        keyAfterMigration: String,
        defaultValue: String?,
    ) {
        InsecurePreferenceMigrationUtils.encryptAndSetString(
            defaultPreferences,
            keyBeforeMigration,
            keyAfterMigration,
            defaultValue,
            true
        )
    }

    protected fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return defaultPreferences.getBoolean(key, defaultValue)
    }

    /**
     * Each put commits at once on its own editor; the success flag from commit is not returned.
     */
    protected fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).commit()
    }

    protected fun getInt(key: String, defaultValue: Int): Int {
        return defaultPreferences.getInt(key, defaultValue)
    }

    protected fun putInt(key: String, value: Int) {
        editor.putInt(key, value).commit()
    }

    protected fun getLong(key: String, defaultValue: Long): Long {
        return defaultPreferences.getLong(key, defaultValue)
    }

    protected fun putLong(key: String, value: Long) {
        editor.putLong(key, value).commit()
    }

    protected fun getFloat(key: String, defaultValue: Float): Float {
        return defaultPreferences.getFloat(key, defaultValue)
    }

    protected fun putFloat(key: String, value: Float) {
        editor.putFloat(key, value).commit()
    }

    protected fun getString(key: String, defaultValue: String): String {
        // The Elvis turns a null from the platform call into defaultValue, so callers always get a
        // non-null String.
        return defaultPreferences.getString(key, defaultValue) ?: defaultValue
    }

    protected fun putString(key: String, value: String) {
        editor.putString(key, value).commit()
    }

    // sync = true commits immediately, otherwise the changes are applied in the background
    @SuppressLint("ApplySharedPref")
    protected fun edit(sync: Boolean = false, operation: SharedPreferences.Editor.() -> Unit) {
        // The editor is read once and used for every change in operation, so all of them land in a
        // single commit or apply.
        editor.run {
            operation()
            if (sync) {
                commit()
            } else {
                apply()
            }
        }
    }

    @SuppressLint("ApplySharedPref")
    protected fun editAndCommit(operation: SharedPreferences.Editor.() -> Unit): Boolean {
        // Returns the result of commit, which is true only when the changes were written.
        return editor.run {
            operation()
            commit()
        }
    }

    // Emits the current value, then again whenever the given key changes
    fun <T> observe(key: String, defaultValue: T): Flow<T> = callbackFlow {
        // Sends the current value first, so collectors start with the present state before any
        // change.
        trySend(readValue(key, defaultValue))

        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key) {
                trySend(readValue(key, defaultValue))
            }
        }

        defaultPreferences.registerOnSharedPreferenceChangeListener(listener)
        // awaitClose keeps the flow open and holds the listener until the collector cancels, then
        // unregisters it; conflate keeps only the newest value when the collector is slow.
        awaitClose { defaultPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.conflate()

    companion object {
        private const val DEFAULT_PREFS_NAME = "calendar_config_pref"

        @JvmStatic
        fun createUserPrefsName(): String {
            // With no effective id the shared default file is used; otherwise the id plus "_pref"
            // is used, so id "abc" gives "abc_pref".
            if (StringUtils.isEmpty(NidLoginManager.getEffectiveId())) {
                return DEFAULT_PREFS_NAME
            }

            return NidLoginManager.getEffectiveId() + "_pref"
        }
    }
}
