/*
 * Exposes one Config whose every property is forwarded to a swappable delegate. init records the
 * build facts in AppBuildConfig and then picks a concrete Config from server type, build type and
 * app type. Reads go through delegate on each access, so they follow whatever config was last
 * applied. Before init runs, all values come from OfflineConfig.
 */
package com.nhn.android.calendar.core.config

import androidx.annotation.VisibleForTesting
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

data object AppConfig : Config {

    const val TYPE_MOBILE = 0
    const val TYPE_WEAR = 1

    /**
     * This is public and mutable, so any caller can replace the active config; AppBuildConfig is
     * not updated when that happens.
     */
    var delegate: Config = OfflineConfig

    @JvmStatic
    @JvmOverloads
    fun init(
        versionCode: Int,
        versionName: String,
        applicationId: String,
        serverType: ServerType,
        appType: AppType,
        buildType: BuildType = BuildType.get("release"),
    ) {
        // Both calls use the same arguments, so the AppBuildConfig predicates agree with the
        // chosen delegate.
        AppBuildConfig.configure(
            versionCode = versionCode,
            versionName = versionName,
            applicationId = applicationId,
            serverType = serverType,
            buildType = buildType,
        )

        applyConfig(
            serverType = serverType,
            buildType = buildType,
            appType = appType
        )
    }

    private fun selectConfig(serverType: ServerType, buildType: BuildType, appType: AppType): Config =
        when (appType) {
            AppType.MOBILE -> selectMobileConfig(serverType, buildType)
            AppType.WEAR -> selectWearConfig(serverType, buildType)
        }

    /**
     * REAL always hits one of the first two branches, because BuildType has only DEBUG and
     * RELEASE. STAGE ignores the build type. ALPHA lands in else. For example, (DEBUG, STAGE)
     * gives MobileStageAppConfig.
     */
    private fun selectMobileConfig(serverType: ServerType, buildType: BuildType): Config = when {
        buildType == BuildType.RELEASE && serverType == ServerType.REAL -> MobileRealReleaseAppConfig
        buildType == BuildType.DEBUG && serverType == ServerType.REAL -> MobileRealDebugAppConfig
        serverType == ServerType.STAGE -> MobileStageAppConfig
        else -> MobileAlphaAppConfig
    }

    /**
     * Same rules as the mobile selection; only the stage branch reads INSTANCE.
     */
    private fun selectWearConfig(serverType: ServerType, buildType: BuildType): Config = when {
        buildType == BuildType.RELEASE && serverType == ServerType.REAL -> WearRealReleaseAppConfig
        buildType == BuildType.DEBUG && serverType == ServerType.REAL -> WearRealDebugAppConfig
        serverType == ServerType.STAGE -> WearStageAppConfig.INSTANCE
        else -> WearAlphaAppConfig
    }

    /**
     * This replaces only the delegate and leaves AppBuildConfig as it was, so after a test call
     * the two can disagree.
     */
    @VisibleForTesting
    fun applyConfig(serverType: ServerType, buildType: BuildType, appType: AppType) {
        delegate = selectConfig(
            serverType = serverType,
            buildType = buildType,
            appType = appType
        )
    }

    override val cloudStorageUrl: String
        get() = delegate.cloudStorageUrl

    override val clientId: String
        get() = delegate.clientId

    override val friendsListUrl: String
        get() = delegate.friendsListUrl

    /**
     * Only this property is nullable, so callers must handle null.
     */
    override val optionalUrl: String?
        get() = delegate.optionalUrl

    override val staticMapUrl: String
        get() = delegate.staticMapUrl

    override val baseUrl: String
        get() = delegate.baseUrl

    override val calendarServerUrl: String
        get() = delegate.calendarServerUrl

    override val staticResourceUrl: String
        get() = delegate.staticResourceUrl

    override val popularCalendarUrl: String
        get() = delegate.popularCalendarUrl

    override val webUrl: String
        get() = delegate.webUrl

    override val decoUrl: String
        get() = delegate.decoUrl

    /**
     * Integer values are forwarded the same way as the URLs.
     */
    override val profileFlag: Int
        get() = delegate.profileFlag

    override val apptalkProxyUrl: String
        get() = delegate.apptalkProxyUrl

    override val serverFlag: Int
        get() = delegate.serverFlag

    override val contactApiUrl: String
        get() = delegate.contactApiUrl

    override val retryCount: Int
        get() = delegate.retryCount

    override val apisUrl: String
        get() = delegate.apisUrl

    override val mktHost: String
        get() = delegate.mktHost

    override val calendarHost: String
        get() = delegate.calendarHost

    override val santaUrl: String
        get() = delegate.santaUrl

    /** A banner link that holds it counts for the santa campaign (InAppEvents). */
    val santaCampaignKeyword: String
        get() = santaUrl

    /** A banner link that holds it counts for the deco campaign (InAppEvents). */
    val decoCampaignKeyword: String
        get() = decoUrl

    override val apiDataUrl: String
        get() = delegate.apiDataUrl

    override val mapScriptUrl: String
        get() = delegate.mapScriptUrl

    override val apiUrl: String
        get() = delegate.apiUrl

    override val serviceName: String
        get() = delegate.serviceName

    /**
     * This comes from the selected delegate, not from the applicationId passed to init.
     */
    override val appId: String
        get() = delegate.appId

    override val fcmSenderId: String
        get() = delegate.fcmSenderId

    override val accountsUrl: String
        get() = delegate.accountsUrl

    override val googleApisUrl: String
        get() = delegate.googleApisUrl

    /**
     * Like every override above, this is read from the delegate at call time and never cached.
     */
    override val feedbackUrl: String
        get() = delegate.feedbackUrl
}
