/*
 * Keeps one value in memory and mirrors it to SharedPreferences under a fixed key, using a
 * PersistentSerializer to convert it to text and back. The preferences arrive through a Future, so
 * the first commit or get blocks until that load finishes. Both methods lock on the same Future,
 * which PersistentLoader hands to every instance, so reads and writes across instances are
 * serialized. get reads storage only while nothing is cached, and commit overwrites the cache
 * before writing.
 */
package com.naver.nelo.sdk.android.persistent

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.naver.nelo.sdk.android.utils.innerLogger
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

@SuppressLint("CommitPrefEdits")
abstract class PersistentIdentity<T>(
    private val loadStoredPreferences: Future<SharedPreferences>,
    private val persistentKey: String,
    private val serializer: PersistentSerializer<T>
) {
    /**
     * Null until a stored value is loaded or a commit runs; get caches a loaded value here but
     * never the create() default.
     */
    private var memoryData: T? = null

    interface PersistentSerializer<T> {
        fun save(item: T): String
        fun load(value: String): T
        fun create(): T
    }

    internal fun commit(memoryData: T) {
        // The cache is updated before storage is touched, so a failed preference load still leaves
        // the new value visible to get.
        this.memoryData = memoryData
        synchronized(loadStoredPreferences) {
            var storedPreferences: SharedPreferences? = null
            try {
                storedPreferences = loadStoredPreferences.get()
            } catch (e: ExecutionException) {
                innerLogger.d(
                    "PersistentIdentityCannot commit distinct ids from sharedPreferences.", e
                )
            } catch (e: InterruptedException) {
                innerLogger.d(
                    "PersistentIdentityCannot commit distinct ids from sharedPreferences.", e
                )
            }
            if (storedPreferences != null) {
                val editor = storedPreferences.edit()
                if (this.memoryData == null) {
                    this.memoryData = serializer.create()
                }
                editor.putString(persistentKey, serializer.save(this.memoryData!!))
                // apply updates the in-memory preferences at once and schedules the disk write in
                // the background.
                editor.apply()
            }
        }
    }

    internal fun get(): T {
        if (memoryData == null) {
            synchronized(loadStoredPreferences) {
                var ret: String? = null
                try {
                    val storedPreferences = loadStoredPreferences.get()
                    if (storedPreferences != null) {
                        ret = storedPreferences.getString(persistentKey, null)
                    }
                } catch (e: ExecutionException) {
                    innerLogger.d(
                        "PersistentIdentityCannot read distinct ids from sharedPreferences.",
                        e
                    )
                } catch (e: InterruptedException) {
                    innerLogger.d(
                        "PersistentIdentityCannot read distinct ids from sharedPreferences.",
                        e
                    )
                }
                // When nothing is stored or the load failed, the default is returned uncached, so
                // each call reads storage again; for PersistentCacheSize this gives -1.
                if (ret == null) {
                    return serializer.create()
                }
                // Exceptions thrown by load, such as a parse failure, are not caught and propagate
                // out of get.
                memoryData = serializer.load(ret)
            }
        }
        return memoryData!!
    }

    companion object {
        private const val TAG = "PersistentIdentity"
    }
}
