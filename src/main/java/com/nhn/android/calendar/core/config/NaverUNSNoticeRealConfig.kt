package com.nhn.android.calendar.core.config

/**
 * Notice (UNS) server of the real environment: 0 selects the real server, 1 the dev server.
 */
interface NaverUNSNoticeRealConfig : Config {
    override val retryCount: Int
        get() = configFlag("retryCount", 0)
}
