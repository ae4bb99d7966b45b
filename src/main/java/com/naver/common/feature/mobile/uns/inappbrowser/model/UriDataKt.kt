/*
 * Extension properties read parts of a UriData's Uri, yielding null, or false for the market
 * check, when the Uri itself is null.
 */
@file:JvmName("UriDataKt")

package com.naver.common.feature.mobile.uns.inappbrowser.model

val UriData.host: String?
    get() = uri?.host

val UriData.query: String?
    get() = uri?.query

val UriData.scheme: String?
    get() = uri?.scheme

private const val MARKET_SCHEME = "market"

val UriData.isMarketScheme: Boolean
    get() = scheme == MARKET_SCHEME
