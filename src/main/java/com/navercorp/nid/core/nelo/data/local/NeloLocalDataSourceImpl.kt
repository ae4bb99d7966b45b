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

/**
 * Every property is a getter, so each read takes device, app and login state as it is at that
 * moment.
 */
class NeloLocalDataSourceImpl(
    private val project: NeloProject,
    private val loginInfoService: LoginInfoService?,
) : NeloLocalDataSource {
    /**
     * Not cached: every read calls NidAceClient.create() again.
     */
    override val deviceId: String
        get() = NidAceClient.create()

    override val projectVersion: String
        get() = project.toModuleVersion()

    override val projectToken: String
        get() = project.txtToken

    /**
     * Empty when no LoginInfoService was supplied or it returns null.
     */
    override val idNo: String
        get() = loginInfoService?.idNo().orEmpty()

    override val applicationId: String
        get() = runCatching {
            AppUtil.getPackageName(NidAppContext.getCtx()).orEmpty()
        }.getOrElse { "" }

    override val applicationVersion: String
        get() = AppUtil.getApplicationVersion().orEmpty()

    /**
     * No custom fields are attached; always an empty map.
     */
    override val customField: Map<String, String>
        get() {
            return emptyMap()
        }

    override val platformInfo: String
        get() = "Android ${AppUtil.getRelease()}"

    override val deviceModel: String
        get() = Build.MODEL.refine()

    override val fontScale: Float
        get() = NidSystemInfo.getFontScale()
    override val isBiometricEnrolled: Boolean
        get() = NidSystemInfo.isBiometricEnrolled()
    override val isDeviceLocked: Boolean
        get() = NidSystemInfo.isDeviceLocked()

    override val isSystemDarkMode: Boolean
        get() = NidSystemInfo.isSystemDarkMode()

    /**
     * Falls back to false if getting the context or the check throws.
     */
    override val isAppNightMode: Boolean
        get() = runCatching { NidSystemInfo.isDarkMode(NidAppContext.getCtx()) }.getOrDefault(false)

    override val isDozeMode: Boolean
        get() = NidSystemInfo.isDozeMode()

    override val isPowerSaveMode: Boolean
        get() = NidSystemInfo.isPowerSaveMode()

    /**
     * Only the dev project counts as debug and only the real project as release; any other
     * NeloProject leaves both false.
     */
    override val isDebugMode: Boolean
        get() = project == NeloProject.NID_SDK_ANDROID_DEV

    override val isReleaseMode: Boolean
        get() = project == NeloProject.NID_SDK_ANDROID_REAL

    override val serviceCode: String
        get() = NaverLoginSdk.getServiceCode()

    override val networkType: String
        get() = NidNetworkUtil.state()
}
