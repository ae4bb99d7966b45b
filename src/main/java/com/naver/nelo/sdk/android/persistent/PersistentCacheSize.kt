/*
 * Stores a Long under the cache-size preference key as decimal text. When nothing is stored, get
 * yields -1, and a non-numeric stored text makes toLong throw NumberFormatException.
 */
package com.naver.nelo.sdk.android.persistent

import android.content.SharedPreferences
import java.util.concurrent.Future

class PersistentCacheSize(loadStoredPreferences: Future<SharedPreferences>) :
    PersistentIdentity<Long>(loadStoredPreferences, PersistentLoader.PersistentName.CACHE_SIZE, object : PersistentIdentity.PersistentSerializer<Long> {
        override fun save(item: Long): String {
            return item.toString()
        }

        override fun load(value: String): Long {
            return value.toLong()
        }

        override fun create(): Long {
            return -1
        }
    })
