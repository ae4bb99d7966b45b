/*
 * Holds the application Context and the pending SharedPreferences load, and builds
 * PersistentIdentity objects by key name. init must run first: it starts loading the Nelo_prefs
 * file, and loadPersistent throws when no context has been set.
 */
package com.naver.nelo.sdk.android.persistent

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import java.util.concurrent.Future

@SuppressLint("StaticFieldLeak")
object PersistentLoader {
    fun init(context: Context) {
        this@PersistentLoader.context = context
        storedPreferences = SharedPreferencesLoader().loadPreferences(context, PersistentName.PREFS_NAME)
    }

    /**
     * Each call returns a new PersistentCacheSize for the cache-size key, so cached values are per
     * instance while the Future they lock on is shared. Null, empty or unknown names give null.
     */
    fun loadPersistent(name: String?): PersistentIdentity<*>? {
        if (context == null) {
            throw RuntimeException("you should call 'PersistentLoader.init()' first")
        }
        return when {
            TextUtils.isEmpty(name) -> {
                null
            }
            PersistentName.CACHE_SIZE == name -> {
                PersistentCacheSize(storedPreferences)
            }
            else -> {
                null
            }
        }
    }

    interface PersistentName {
        companion object {
            const val PREFS_NAME = "Nelo_prefs"
            const val CACHE_SIZE = "logs_cache_size"
        }
    }

    private var context: Context? = null
    private lateinit var storedPreferences: Future<SharedPreferences>
}
