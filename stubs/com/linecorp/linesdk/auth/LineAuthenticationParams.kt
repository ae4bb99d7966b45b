// Stand-in for the LINE SDK (not served by any registry): only the members the login SDK calls.
package com.linecorp.linesdk.auth

import com.linecorp.linesdk.Scope

/**
 * The permissions a LINE login asks for.
 */
class LineAuthenticationParams private constructor(val scopes: List<Scope>) {
    class Builder {
        private var scopes: List<Scope> = emptyList()

        fun scopes(scopes: List<Scope>) = apply { this.scopes = scopes }

        fun build() = LineAuthenticationParams(scopes)
    }
}
