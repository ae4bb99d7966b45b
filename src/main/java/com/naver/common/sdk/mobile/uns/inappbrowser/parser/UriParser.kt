/*
 * Builds a UriData from a possibly null Uri, keeping the Uri, its string form, and a package name
 * read from the fragment's semicolon-separated key=value entries.
 */
package com.naver.common.sdk.mobile.uns.inappbrowser.parser

import android.net.Uri
import com.naver.common.sdk.mobile.uns.inappbrowser.model.UriData

/**
 * [UriData]를 생성하는 객체
 */
internal object UriParser {

    private fun findPackage(uri: Uri): String? {
        val fragment = uri.fragment ?: return null

        // Entries without exactly one '=' are dropped, so fragment "a=1;package=x;b" yields
        // [(a,1), (package,x)].
        val kv = fragment.split(";").mapNotNull {
            val pair = it.split("=")
            if (pair.size == 2) {
                pair[0] to pair[1]
            } else {
                null
            }
        }

        // If the package key repeats, the first entry wins.
        return kv.find { it.first == "package" }?.second
    }

    fun parse(uri: Uri?): UriData {
        // A null uri gives a null packageName and the url "null".
        return UriData(
            uri = uri,
            packageName = uri?.let { findPackage(uri) },
            url = uri.toString()
        )
    }

}
