package com.naver.nelo.sdk.android

/**
 * With NOT_GRANTED, logs are kept on the device and not sent.
 */
enum class TrackingConsent {
    GRANTED,
    NOT_GRANTED,
}
