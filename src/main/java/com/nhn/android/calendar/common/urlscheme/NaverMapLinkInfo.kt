/*
 * Holds the parts of an app link into a map app (scheme, a private host exposed as the authority,
 * query parameters, fallback URL and target package). Its companion builds the two things a caller
 * needs for a route to a place: a mobile web search URL and the query map for the app route link.
 */
package com.nhn.android.calendar.common.urlscheme

class NaverMapLinkInfo(
    override val scheme: String = "navermaps",
    private val host: String = "",
    override val queryParams: Map<String, String> = emptyMap(),
    override val fallbackUrl: String,
    val packageName: String = "com.nhn.android.nmap",
) : AppLinkInfo {

    /**
     * Exposes the constructor's host unchanged.
     */
    override val authority: String
        get() = host

    companion object {
        const val KEY_VERSION = "version"
        const val KEY_MENU = "menu"
        const val KEY_ROUTE_TYPE = "routeType"
        const val KEY_ELAT = "elat"
        const val KEY_ELNG = "elng"
        const val KEY_ETITLE = "etitle"
        const val KEY_EDID = "edid"

        private const val SEARCH_URL = "https://m.search.naver.com/search.naver"

        fun buildSearchUrl(
            name: String,
            locationSID: String,
            longitude: Double,
            latitude: Double
        ): String {
            // The part after nso_path is two segments joined by '|': a fixed template for the
            // origin, then the destination. The destination carries name, locationSID, longitude
            // and latitude as key^value pairs separated by ';', and the values are inserted as
            // given.
            return "$SEARCH_URL?where=m&query=빠른길찾기&nso_path=" +
                "placeType^place;type^;address^;name^;code^;longitude^;latitude^" +
                "|type^place;address^;name^$name;code^$locationSID;longitude^$longitude;latitude^$latitude"
        }

        fun buildRouteParams(
            longitude: Double,
            latitude: Double,
            name: String,
            locationSID: String,
        ): Map<String, String> {
            // Coordinates go in through Double.toString, so latitude 37.5 becomes elat "37.5".
            // Note that the parameter order here is longitude first, unlike buildSearchUrl.
            // Version, menu and routeType are fixed strings.
            return mapOf(
                KEY_VERSION to "4",
                KEY_MENU to "route",
                KEY_ROUTE_TYPE to "2",
                KEY_ELAT to latitude.toString(),
                KEY_ELNG to longitude.toString(),
                KEY_ETITLE to name,
                KEY_EDID to locationSID,
            )
        }
    }
}
