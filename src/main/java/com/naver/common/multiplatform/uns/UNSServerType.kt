package com.naver.common.multiplatform.uns

/**
 * The notice server that UNS talks to.
 */
enum class UNSServerType {
    DEV,
    REAL,
}
