// Stand-in for the LINE SDK (not served by any registry): only the members the login SDK calls.
package com.linecorp.linesdk.auth

/**
 * The LINE channel a login is made for.
 */
class LineAuthenticationConfig private constructor(val channelId: String) {
    class Builder(private val channelId: String) {
        fun build() = LineAuthenticationConfig(channelId)
    }
}
