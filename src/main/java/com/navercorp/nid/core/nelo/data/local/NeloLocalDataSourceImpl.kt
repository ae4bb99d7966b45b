/*
 * Supplies the device, app, login and project values that log records carry. Each getter reads its
 * value on demand from system utility objects, the injected project or the optional login-info
 * service, and nothing is cached between calls.
 */
package com.navercorp.nid.core.nelo.data.local

import android.os.Build
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.core.ext.refine
import com.navercorp.nid.core.nelo.domain.datasource.LoginInfoService
import com.navercorp.nid.core.nelo.domain.datasource.NeloLocalDataSource
import com.navercorp.nid.core.nelo.domain.usecase.NeloProject
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NidAceClient
import com.navercorp.nid.utils.NidNetworkUtil
import com.navercorp.nid.utils.NidSystemInfo

class NeloLocalDataSourceImpl(
    private val project: NeloProject,
    private val loginInfoService: LoginInfoService?,
) : NeloLocalDataSource {
    override fun getDeviceId(): String = NidAceClient.create()

    override fun getProjectVersion(): String = project.toModuleVersion()

    override fun getProjectToken(): String = project.txtToken

    /**
     * With no login-info service, or when it yields null, the id number is an empty string.
     */
    override fun getIdNo(): String = loginInfoService?.idNo().orEmpty()

    /**
     * Any exception while getting the context or package name gives an empty string instead of
     * propagating.
     */
    override fun getApplicationId(): String = runCatching {
            AppUtil.getPackageName(NidAppContext.getCtx()).orEmpty()
        }.getOrElse { "" }

    override fun getApplicationVersion(): String = AppUtil.getApplicationVersion().orEmpty()

    /**
     * No custom fields are supplied; the map is always empty.
     */
    override fun getCustomField(): Map<String, String> {
            return emptyMap()
        }

    /**
     * For example, a release value of "13" gives "Android 13".
     */
    override fun getPlatformInfo(): String = "Android ${AppUtil.getRelease()}"

    override fun getDeviceModel(): String = Build.MODEL.refine()

    override fun getFontScale(): Float = NidSystemInfo.getFontScale()
    override fun isBiometricEnrolled(): Boolean = NidSystemInfo.isBiometricEnrolled()
    override fun isDeviceLocked(): Boolean = NidSystemInfo.isDeviceLocked()

    override fun isSystemDarkMode(): Boolean = NidSystemInfo.isSystemDarkMode()

    /**
     * If the context lookup or the night-mode check throws, this reports false.
     */
    override fun isAppNightMode(): Boolean = runCatching { NidSystemInfo.isDarkMode(NidAppContext.getCtx()) }.getOrDefault(false)

    override fun isDozeMode(): Boolean = NidSystemInfo.isDozeMode()

    override fun isPowerSaveMode(): Boolean = NidSystemInfo.isPowerSaveMode()

    /**
     * A project that is neither the dev nor the real constant makes both this and isReleaseMode
     * return false.
     */
    override fun isDebugMode(): Boolean = project == NeloProject.NID_SDK_ANDROID_DEV

    override fun isReleaseMode(): Boolean = project == NeloProject.NID_SDK_ANDROID_REAL

    override fun getServiceCode(): String = NaverLoginSdk.getServiceCode()

    override fun getNetworkType(): String = NidNetworkUtil.state()
}
