/*
 * Describes an external link by scheme, authority and query parameters. The uri getter builds a
 * new Uri from them on every read, and fallbackUrl holds the alternative target.
 */
package com.nhn.android.calendar.common.urlscheme

import android.net.Uri

sealed interface AppLinkInfo {
    val scheme: String
    val authority: String
    val uri: Uri
        get() {
            val builder = Uri.Builder().scheme(scheme).authority(authority)
            for ((key, value) in queryParams) {
                builder.appendQueryParameter(key, value)
            }
            return builder.build()
        }
    val fallbackUrl: String
    val queryParams: Map<String, String>
}
