// Stand-in for the LINE SDK (not served by any registry): only the members the login SDK calls.
package com.linecorp.linesdk

/**
 * How a LINE login ended.
 */
enum class LineApiResponseCode {
    SUCCESS,
    CANCEL,
    AUTHENTICATION_AGENT_ERROR,
    SERVER_ERROR,
    NETWORK_ERROR,
    INTERNAL_ERROR,
}
