/*
 * Holds one parsed link: its Uri, any intent target package, and its string form.
 */
package com.naver.common.feature.mobile.uns.inappbrowser.model

import android.net.Uri

data class UriData(
    val uri: Uri?,
    val packageName: String?,
    val url: String
)
