/*
 * Wraps an Android Uri as UriData, adding a package name taken from its fragment.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.logic

import android.net.Uri

internal object UriParser {

    private fun Uri.extractPackage(): String? {
        // For the fragment "Intent;package=com.x;end", only "package=com.x" splits into two parts,
        // so com.x is returned; pieces with no "=" or several are dropped.
        return fragment?.split(";")?.mapNotNull {
            val keyValue = it.split("=")
            when (keyValue.size) {
                2 -> keyValue[0] to keyValue[1]
                else -> null
            }
        }?.find { (key, _) -> key == "package" }?.second
    }

    /**
     * A null uri still yields url "null".
     */
    fun parse(uri: Uri?): UriData {
        return UriData(
            uri = uri,
            packageName = uri?.extractPackage(),
            url = uri.toString(),
        )
    }
}
