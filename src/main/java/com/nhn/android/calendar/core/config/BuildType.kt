/*
 * Maps a build type code string to DEBUG or RELEASE.
 */
package com.nhn.android.calendar.core.config

enum class BuildType(val code: String) {

    DEBUG("debug"),

    RELEASE("release");

    val isDebug: Boolean
        get() = this == DEBUG

    val isRelease: Boolean
        get() = this == RELEASE

    companion object {
        @JvmStatic
        fun get(code: String?): BuildType {
            // A null or unknown code falls back to RELEASE. For example, get("beta") gives
            // RELEASE.
            return values().find { it.code == code } ?: RELEASE
        }
    }
}
