package com.nhn.android.calendar.core.mobile.file

import android.content.ContentResolver
import android.net.Uri
import com.nhn.android.calendar.core.config.AppBuildConfig

object FileUris {
    private const val downloadDir = "download"

    fun buildUri(fileName: String): Uri = Uri.Builder()
        .encodedAuthority(getAuthority())
        .scheme(ContentResolver.SCHEME_CONTENT)
        .encodedPath(downloadDir)
        .appendEncodedPath(FileUtils.getMediaDirectoryName(fileName) + "/Example Planner/" + fileName)
        .build()

    fun getAuthority(): String = AppBuildConfig.applicationId + ".fileprovider"
}
