// Stand-in for the LINE SDK (not served by any registry): only the members the login SDK calls.
package com.linecorp.linesdk

/**
 * The access token a LINE login gives.
 */
class LineCredential(val accessToken: LineAccessToken)

class LineAccessToken(val tokenString: String)

/**
 * The OpenID Connect id token of a LINE login, as the server signed it.
 */
class LineIdToken(val rawString: String)
