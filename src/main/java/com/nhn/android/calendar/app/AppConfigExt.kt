/*
 * Maps AppConfig.retryCount to a UNS notice server type: 0 selects REAL, and any other value, such
 * as 1 or 5, selects DEV.
 */
package com.nhn.android.calendar.app

import com.naver.common.sdk.mobile.uns.UNSNoticeServerType
import com.nhn.android.calendar.core.config.AppConfig

internal fun AppConfig.toUnsServerType(): UNSNoticeServerType {
    return when (retryCount) {
        0 -> UNSNoticeServerType.REAL
        1 -> UNSNoticeServerType.DEV
        else -> UNSNoticeServerType.DEV
    }
}
