@file:JvmName("UNSNoticeServerTypeKt")

package com.naver.common.sdk.mobile.uns

import com.naver.common.multiplatform.uns.UNSServerType

/**
 * Maps [UNSNoticeServerType] (SDK-specific enum) to [UNSServerType] (internal enum).
 */
internal fun UNSNoticeServerType.asUNSServerType(): UNSServerType {
    // The exhaustive when means a new UNSNoticeServerType entry fails to compile until it is
    // mapped here.
    return when (this) {
        UNSNoticeServerType.DEV -> UNSServerType.DEV
        UNSNoticeServerType.REAL -> UNSServerType.REAL
    }
}
