/*
 * Turns an optional Uri into a UriData, pulling the target package out of an intent-style fragment
 * such as the documented example.
 */
package com.naver.common.feature.mobile.uns.inappbrowser.parser

import android.net.Uri
import com.naver.common.feature.mobile.uns.inappbrowser.model.UriData

object UriParser {
    /**
     * intent:#Intent;
     *   action=android.intent.action.VIEW;
     *   scheme=naversearchapp;
     *   package=com.nhn.android.search;end
     * @return com.nhn.android.search
     */
    private fun findPackage(uri: Uri): String? {
        // Fragment segments are split on ';' and kept only as exact key=value pairs; a segment
        // with no '=' or with extra '=' signs is dropped.
        val parameters = uri.fragment?.split(";")?.mapNotNull {
            val pms = it.split("=")
            if (pms.size == 2)
                Pair(pms[0], pms[1])
            else null
        }
        // The first "package" pair wins; the result is null when there is no fragment or no such
        // key.
        val packageName = parameters?.find { it.first == "package" }?.second
        return packageName
    }

    fun parse(uri: Uri?): UriData {
        // A null uri still yields a UriData, with url set to the text "null".
        return UriData(
            uri = uri,
            packageName = uri?.let {
                findPackage(it)
            },
            url = uri.toString()
        )
    }
}
