@file:JvmName("UriDataKt")

package com.naver.common.sdk.mobile.uns.inappbrowser.model

/**
 * 처리를 위한 URI의 Host를 반환합니다.
 *
 * @receiver 처리를 위해 파싱한 URI
 *
 * @return 처리를 위한 URI의 Host
 */
internal val UriData.host: String? get() {
    return uri?.host
}

/**
 * 처리를 위한 URI의 Query를 반환합니다.
 *
 * @receiver 처리를 위해 파싱한 URI
 *
 * @return 처리를 위한 URI의 Query
 */
internal val UriData.query: String? get() {
    return uri?.query
}

/**
 * 처리를 위한 URI의 Scheme을 반환합니다.
 *
 * @receiver 처리를 위해 파싱한 URI
 *
 * @return 처리를 위한 URI의 Scheme
 */
internal val UriData.scheme: String? get() {
    // Null for a null uri or for a relative uri without a scheme.
    return uri?.scheme
}

/**
 * 이동하고자 하는 URI의 Scheme이 `market`인지 반환합니다.
 *
 * @receiver 처리를 위해 파싱한 URI
 *
 * @return 이동하고자 하는 URI의 Scheme이 `market`인지 여부
 */
internal val UriData.isMarketScheme: Boolean get() {
    // Case-sensitive match, so a scheme of "MARKET" or a null uri yields false.
    return scheme == MARKET_SCHEME
}

/**
 * 마켓 URI의 Scheme
 */
private const val MARKET_SCHEME = "market"
