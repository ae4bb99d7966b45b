package com.nhn.android.calendar.core.config

/**
 * Server and profile flags of production builds.
 */
interface DevOpsRealConfig : Config {
    override val serverFlag: Int
        get() = configFlag("serverFlag", 0)

    override val profileFlag: Int
        get() = configFlag("profileFlag", 0)
}
