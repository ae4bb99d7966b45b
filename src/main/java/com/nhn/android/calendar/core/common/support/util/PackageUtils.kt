/*
 * Looks up installed-app information through the PackageManager and turns any lookup failure into
 * null, which isInstalled reads as not installed.
 */
package com.nhn.android.calendar.core.common.support.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import kotlin.jvm.JvmStatic

object PackageUtils {

    @JvmStatic
    fun findApplicationInfo(
        context: Context,
        packageName: String?,
    ): ApplicationInfo? {
        var applicationInfo: ApplicationInfo? = null
        // A null or empty name skips the lookup; any exception from getApplicationInfo, such as a
        // name that is not found, is swallowed, so the result stays null.
        if (!packageName.isNullOrEmpty()) {
            try {
                applicationInfo = context
                    .packageManager
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            } catch (e: Exception) {
            }
        }
        return applicationInfo
    }

    @JvmStatic
    fun isInstalled(context: Context, packageName: String?): Boolean {
        return findApplicationInfo(context, packageName) != null
    }
}
