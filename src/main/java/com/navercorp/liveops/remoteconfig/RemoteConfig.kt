/*
 * Gives typed, failure-tolerant access to the string values LiveOps returns for a key, through one
 * process-wide instance. init runs from the LiveOps initializer and creates or replaces the shared
 * instance; get returns it, or throws if init has not run. Each read goes through getValue, which
 * fetches the raw string and converts it in acceptTypeAdapter. getString, getJsonObject and the
 * reified getValue wrap that call so callers get a default or null instead of an exception.
 */
package com.navercorp.liveops.remoteconfig

import androidx.annotation.VisibleForTesting
import com.navercorp.liveops.core.LiveOps
import org.json.JSONObject

class RemoteConfig(
    private val liveOps: LiveOps
) {
    companion object {
        @Volatile private var instance: RemoteConfig? = null

        @JvmStatic
        fun get(): RemoteConfig = instance ?: throw RemoteConfigNotInitializedException()

        @JvmStatic
        internal fun init(liveOps: LiveOps) {
            // A different LiveOps replaces the cached instance.
            if (instance?.liveOps != liveOps) {
                instance = null
            }

            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = RemoteConfig(liveOps)
                    }
                }
            }
        }

        @VisibleForTesting
        internal fun clearInit() {
            instance = null
        }
    }

    fun getJsonObject(key: String): JSONObject? {
        var newBlackList: JSONObject? = null
        // A missing value, a parse failure or text that is not a JSON object all end in the catch,
        // so null is returned.
        try {
            val jsonValue: String? = getValue(key, "", String::class.java)
            newBlackList = JSONObject(jsonValue)

        } catch(ignored: Throwable) {}

        return newBlackList
    }

    /**
     * Primitive and boxed class tokens are matched alike, and any other class gets the raw string
     * back. Example: "12" with Int gives 12, while "abc" throws NumberFormatException to getValue.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> acceptTypeAdapter(s: String?, c: Class<T>): T {
        var value: Any? = null
        when {
            c == Boolean::class.javaPrimitiveType -> value = java.lang.Boolean.parseBoolean(s!!)
            c == Boolean::class.javaObjectType -> value = java.lang.Boolean.parseBoolean(s!!)
            c == Int::class.javaPrimitiveType -> value = Integer.parseInt(s)
            c == Int::class.javaObjectType -> value = Integer.parseInt(s)
            c == Double::class.javaPrimitiveType -> value = java.lang.Double.parseDouble(s)
            c == Double::class.javaObjectType -> value = java.lang.Double.parseDouble(s)
            c == Float::class.javaPrimitiveType -> value = java.lang.Float.parseFloat(s)
            c == Float::class.javaObjectType -> value = java.lang.Float.parseFloat(s)
            else -> value = s
        }
        return value as T
    }

    inline fun <reified T> getValue(key: String, defaultValue: T): T {
        return try {
            getValue(key, defaultValue, T::class.java)
        } catch (ignored: Throwable) {
            defaultValue
        }
    }

    /**
     * Any throw from the lookup or the conversion is swallowed, so a default of 5 with config
     * "abc" returns 5.
     */
    fun <T> getValue(key: String, defaultValue: T, clazz: Class<T>): T {
        var newValue: T = defaultValue
        try {
            val strValue = liveOps.getConfig(key)
            newValue = acceptTypeAdapter(strValue, clazz)
        } catch (ignored: Throwable) {
        }
        return newValue
    }

    fun getString(key: String, defaultValue: String): String {
        val newValue: String = try {
            getValue(key, defaultValue, String::class.java)
        } catch (ignored: Throwable) {
            defaultValue
        }
        return try {
            // A blank result such as "  " counts as unset and falls back to defaultValue.
            newValue.let {
                if (!it.isBlank()) newValue else defaultValue
            }
        } catch (ignored: Throwable) {
            defaultValue
        }
    }
}
