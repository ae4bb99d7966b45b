package com.nhn.android.calendar.core.config

/**
 * Server and profile flags of development builds.
 */
interface DevOpsDevConfig : Config {
    override val serverFlag: Int
        get() = configFlag("serverFlag", 1)

    override val profileFlag: Int
        get() = configFlag("profileFlag", 1)
}
