/*
 * Classifies a parsed UriData by reading its wrapped uri. Each accessor goes through the safe call
 * on uri, so a null uri makes every part null and every check false.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.logic

private const val SCHEME_NAVERCAL = "navercal"
private const val SCHEME_MARKET = "market"
private const val SCHEME_INTENT = "intent"

private const val FORCE_LOCATION_UPDATE_HOST = "location.agreement.is.need.force.location.update"

private const val FRIENDS_LIST_HOST = "naver.friends.list"

internal val UriData.host: String? get() = uri?.host

internal val UriData.path: String? get() = uri?.path

internal val UriData.query: String? get() = uri?.query

internal val UriData.scheme: String? get() = uri?.scheme

internal val UriData.isIntent: Boolean get() = scheme == SCHEME_INTENT

/**
 * Both the scheme and the host must match; any other navercal host is caught only by isNavercal.
 */
internal val UriData.isForceLocationUpdate: Boolean get() =
    scheme == SCHEME_NAVERCAL &&
        host == FORCE_LOCATION_UPDATE_HOST

internal val UriData.isMarket: Boolean get() = scheme == SCHEME_MARKET

internal val UriData.isFriendsList: Boolean get() =
    scheme == SCHEME_NAVERCAL &&
        host == FRIENDS_LIST_HOST

internal val UriData.isNavercal: Boolean get() = scheme == SCHEME_NAVERCAL
