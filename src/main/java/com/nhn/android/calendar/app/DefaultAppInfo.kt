/*
 * Holds build values given at construction and returns them through the AppInfo getters without
 * computing anything.
 */
package com.nhn.android.calendar.app

import com.nhn.android.calendar.core.common.AppInfo

class DefaultAppInfo(
    private val versionName: String,
    private val versionCode: Int,
    private val fcmAppId: String,
    applicationIdWithVariantSuffix: String,
    private val marketApplicationId: String,
) : AppInfo {
    /**
     * Keeps the variant suffix, so getPackageName returns the suffixed id.
     */
    private val applicationId = applicationIdWithVariantSuffix

    override fun getPackageName(): String {
        return applicationId
    }

    override fun getVersionName(): String {
        return versionName
    }

    override fun getAppName(): String {
        return versionName
    }

    override fun getBuildName(): String {
        return marketApplicationId
    }

    override fun getVersionCode(): Int {
        return versionCode
    }
}
