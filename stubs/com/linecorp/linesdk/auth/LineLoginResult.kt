// Stand-in for the LINE SDK (not served by any registry): only the members the login SDK calls.
package com.linecorp.linesdk.auth

import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineCredential
import com.linecorp.linesdk.LineIdToken

/**
 * The outcome of a LINE login; the credential and id token come only with SUCCESS.
 */
class LineLoginResult(
    val responseCode: LineApiResponseCode,
    val lineCredential: LineCredential? = null,
    val lineIdToken: LineIdToken? = null,
)
