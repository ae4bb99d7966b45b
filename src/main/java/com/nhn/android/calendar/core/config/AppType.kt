package com.nhn.android.calendar.core.config

/**
 * Which app reads the config: the phone app or the watch app. AppConfig picks the config object
 * by this, the server type and the build type.
 */
enum class AppType {
    MOBILE,
    WEAR,
}
