/*
 * Builds an in-app user agent string from an app id and the installed package's version name. The
 * version code is fixed at 410 rather than read from the package.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.logic

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager

import kotlin.jvm.JvmStatic

object NaverBrowserSupport {

    @JvmStatic
    fun getAppId(context: Context, appId: String): String {
        return buildUserAgent(context, appId)
    }

    @SuppressLint("DefaultLocale")
    private fun buildUserAgent(context: Context, appId: String): String {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            val versionCode: Int = 410
            val versionName = packageInfo.versionName
            return String.format(
                "NAVER(inapp; %s; %d; %s)",
                appId,
                versionCode,
                versionName
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return ""
        }
    }
}
