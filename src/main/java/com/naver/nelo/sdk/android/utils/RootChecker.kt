package com.naver.nelo.sdk.android.utils

import java.io.File

/**
 * Tells whether the device looks rooted: an su binary in one of the usual places.
 */
class RootChecker {
    fun isRootAvailable(): Boolean = try {
        SU_PATHS.any { File(it, "su").exists() }
    } catch (e: SecurityException) {
        false
    }

    private companion object {
        val SU_PATHS = listOf(
            "/sbin", "/system/bin", "/system/xbin", "/system/sd/xbin", "/system/bin/failsafe",
            "/data/local/xbin", "/data/local/bin", "/data/local", "/su/bin",
        )
    }
}
