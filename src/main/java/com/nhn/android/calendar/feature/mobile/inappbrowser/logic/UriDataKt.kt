package com.nhn.android.calendar.feature.mobile.inappbrowser.logic

private const val SCHEME_NAVERCAL = "navercal"
private const val SCHEME_MARKET = "market"
private const val SCHEME_INTENT = "intent"

private const val FORCE_LOCATION_UPDATE_HOST = "location.agreement.is.need.force.location.update"

private const val FRIENDS_LIST_HOST = "naver.friends.list"

/**
 * Each accessor returns null when uri is null, so every check below is then false.
 */
internal fun UriData.getHost(): String? = uri?.host

internal fun UriData.getPath(): String? = uri?.path

internal fun UriData.getQuery(): String? = uri?.query

internal fun UriData.getScheme(): String? = uri?.scheme

internal fun UriData.isIntent(): Boolean = getScheme() == SCHEME_INTENT

/**
 * Needs both the navercal scheme and this exact host, compared case-sensitively.
 */
internal fun UriData.isForceLocationUpdate(): Boolean =
    getScheme() == SCHEME_NAVERCAL &&
        getHost() == FORCE_LOCATION_UPDATE_HOST

internal fun UriData.isMarket(): Boolean = getScheme() == SCHEME_MARKET

internal fun UriData.isFriendsList(): Boolean =
    getScheme() == SCHEME_NAVERCAL &&
        getHost() == FRIENDS_LIST_HOST

internal fun UriData.isNavercal(): Boolean = getScheme() == SCHEME_NAVERCAL
