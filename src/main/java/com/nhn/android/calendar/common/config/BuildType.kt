package com.nhn.android.calendar.common.config

import org.apache.commons.lang3.StringUtils

/**
 * Maps a build type code string to an enum value with debug and release flags.
 */
enum class BuildType(val code: String) {
    DEBUG("debug"),
    RELEASE("release");

    val isDebug
        get() = this == DEBUG

    val isRelease
        get() = this == RELEASE

    companion object {
        /**
         * Matching is exact via StringUtils.equals, so null, unknown or differently cased codes
         * all yield RELEASE.
         */
        @JvmStatic
        fun get(buildType: String?): BuildType {
            for (value in values()) {
                if (StringUtils.equals(value.code, buildType)) {
                    return value
                }
            }
            return RELEASE
        }
    }
}
