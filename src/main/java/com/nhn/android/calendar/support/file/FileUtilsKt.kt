/*
 * Turns a File into a shareable Uri: a FileProvider content URI under the app's fixed authority on
 * Android 7 and later, a file URI before.
 */
@file:JvmName("FileUtilsKt")

package com.nhn.android.calendar.support.file

import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.nhn.android.calendar.app.getContext
import java.io.File

fun File.toFileUri(): Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    // Throws if the app context is null.
    FileProvider.getUriForFile(getContext()!!, defaultFileProviderAuthority(), this)
} else {
    Uri.fromFile(this)
}

fun getFileProviderAuthority(): String = defaultFileProviderAuthority()

private fun defaultFileProviderAuthority() = "com.nhn.android.calendar.fileprovider"
