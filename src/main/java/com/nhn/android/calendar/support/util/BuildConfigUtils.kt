/*
 * Exposes server-type and build-type flags as static properties; every getter re-reads the private
 * serverType and buildType, which are looked up from fixed names passed to ServerType.get and
 * BuildType.get. The combined flags just AND or OR those single flags.
 */
package com.nhn.android.calendar.support.util

import com.nhn.android.calendar.core.config.BuildType
import com.nhn.android.calendar.core.config.ServerType

object BuildConfigUtils {

    @JvmStatic
    val isReal2 get() = serverType.isReal

    @JvmStatic
    val isStage2 get() = serverType.isStage

    @JvmStatic
    val isAlpha2 get() = serverType.isAlpha

    @JvmStatic
    val isDebug2 get() = buildType.isDebug

    @JvmStatic
    val isRelease2 get() = buildType.isRelease

    @JvmStatic
    val isRealRelease get() = isReal2 && isRelease2

    @JvmStatic
    val isStageOrReal get() = isStage2 || isReal2

    @JvmStatic
    val applicationId: String get() {
        val appId = "com.nhn.android.calendar"
        // removeSuffix leaves the id unchanged unless it ends with a dot followed by the server
        // type's flavor name.
        return appId.removeSuffix("." + serverType.flavorName)
    }

    /**
     * A getter, so the lookup runs again on every read, always with the name "release".
     */
    private val buildType: BuildType
        get() = BuildType.get("release")

    private val serverType: ServerType
        get() = ServerType.get("real")
}
