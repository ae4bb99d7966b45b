package com.nhn.android.calendar.core.config

/**
 * Notice (UNS) server of the stage environment: 0 selects the real server, 1 the dev server.
 */
interface NaverUNSNoticeStageConfig : Config {
    override val retryCount: Int
        get() = configFlag("retryCount", 1)
}
