/*
 * Server choice for callers, mapped one-to-one onto the shared module's UNSServerType by
 * asUNSServerType.
 */
package com.naver.common.feature.mobile.uns

import com.naver.common.multiplatform.uns.UNSServerType

enum class UNSNoticeServerType {
    DEV,
    REAL,
}

fun UNSNoticeServerType.asUNSServerType(): UNSServerType = when (this) {
    UNSNoticeServerType.DEV -> UNSServerType.DEV
    UNSNoticeServerType.REAL -> UNSServerType.REAL
}
