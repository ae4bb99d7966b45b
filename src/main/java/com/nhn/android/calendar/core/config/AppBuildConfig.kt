/*
 * Holds build-wide facts (version, application id, build type, server type) that configure sets
 * and the static predicates then read. The lateinit fields throw if they are read before configure
 * runs, so configure must come first.
 */
package com.nhn.android.calendar.core.config

import kotlin.jvm.JvmStatic

object AppBuildConfig {
    var versionCode: Int = 0
        private set

    lateinit var versionName: String
        private set

    @JvmStatic
    lateinit var applicationId: String
        private set

    private lateinit var buildType: BuildType
    private lateinit var serverType: ServerType

    fun configure(
        versionCode: Int,
        versionName: String,
        applicationId: String,
        serverType: ServerType,
        buildType: BuildType = BuildType.get("release"),
    ) {
        this.versionCode = versionCode
        this.versionName = versionName
        this.applicationId = applicationId
        this.buildType = buildType
        this.serverType = serverType
    }

    @JvmStatic
    fun isAlpha(): Boolean = serverType.isAlpha

    @JvmStatic
    fun isDebugBuild(): Boolean = buildType.isDebug

    @JvmStatic
    fun isReal(): Boolean = serverType.isReal

    @JvmStatic
    fun isRealRelease(): Boolean = isReal() && isReleaseBuild()

    @JvmStatic
    fun isReleaseBuild(): Boolean = buildType.isRelease

    @JvmStatic
    fun isStage(): Boolean = serverType.isStage

    @JvmStatic
    fun isStageOrReal(): Boolean = isStage() || isReal()

    @JvmStatic
    fun marketApplicationId(): String {
        // This strips the server flavor suffix. For example, "com.example.app.alpha" with ALPHA
        // gives "com.example.app". If the suffix is absent, the id comes back unchanged.
        return applicationId.removeSuffix(".${serverType.flavorName}")
    }
}
