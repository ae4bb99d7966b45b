package com.navercorp.ntracker.ntrackersdk.util

import android.content.Context
import android.provider.Settings

object ClientIdUtils {
    private val TAG = ClientIdUtils::class.java.simpleName

    /**
     * Generate ClientId for calculate a sampling before using ClientId.
     * @param context Application context.
     * @return It will return a string of an ANDROID_ID(hashed) for a client identifier.
     */
    private fun generateClientId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // If ANDROID_ID is null, this throws NullPointerException.
        return StringUtils.hashMD5(androidId!!)
    }

    fun getClientId(context: Context?): String {
        // A placeholder id is returned instead of throwing.
        if (context == null) return "INVALID-CLIENT-ID"

        val clientId = generateClientId(context)
        return if (clientId.isEmpty()) "CLIENT-ID_GENERATION-FAIL" else clientId
    }

    fun getSamplingIndex(deviceId: String): Int {
        // An empty or unparsable id gives Int.MAX_VALUE, outside the 0..99 range of valid indexes.
        return if (deviceId.isEmpty()) Int.MAX_VALUE else
            try {
                // The text is read as hexadecimal, then reduced modulo 100. For example "1f4" =
                // 500, and 500 % 100 = 0.
                return Integer.parseInt(deviceId.takeLast(3), 16) % 100
            } catch (e: RuntimeException) {
                Int.MAX_VALUE
            }
    }
}
