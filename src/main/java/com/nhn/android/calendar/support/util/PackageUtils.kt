/*
 * Checks whether a package is installed by looking up its ApplicationInfo. A null or empty name,
 * or any exception during the lookup, counts as not installed.
 */
package com.nhn.android.calendar.support.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

object PackageUtils {
    /**
     * 해당 context 를 통해 packageName 에 대한 설치 여부 확인
     */
    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String?): Boolean {
        return getApplicationInfo2(context, packageName) != null
    }

    @JvmStatic
    fun getApplicationInfo2(context: Context, packageName: String?): ApplicationInfo? {
        if (packageName.isNullOrEmpty()) {
            return null
        }

        // Any exception, including NameNotFoundException for a missing package, gives null instead
        // of propagating.
        return try {
            // GET_META_DATA also loads the package's meta-data bundle into the returned info.
            context.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        } catch (e: Exception) {
            null
        }
    }
}
