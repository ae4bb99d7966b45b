/*
 * Holds a screen's name, instance number and type, with an optional parent, identified as
 * "name.instance".
 */
package com.navercorp.ntracker.ntrackersdk

data class ScreenInfo(
    val screenName: String,
    val instanceId: Int,
    val type: ScreenType,
    val parentScreenName: String? = null,
    val parentInstanceId: Int? = null
) {
    val identifier: String
        get() = "$screenName.$instanceId"
}
