/*
 * Turns a picked item into a FileBytes outcome: empty-size items are NotExist without calling
 * either lambda, images go through compress and others through read, and a null result becomes
 * that path's failure.
 */
@file:JvmName("FileBytesKt")

package com.nhn.android.calendar.feature.mobile.file.upload.logic

import com.nhn.android.calendar.feature.mobile.file.FilePickerItem

/** [FilePickerItem] 의 실제 파일 바이트를 읽어옴. 실패 시 [FileBytes.NotExist] 또는 [FileBytes.CompressFailed] */
internal inline fun resolveFileBytes(
    item: FilePickerItem,
    compress: (FilePickerItem) -> ByteArray?,
    read: (FilePickerItem) -> ByteArray?,
): FileBytes = when {
    item.isEmptySize -> FileBytes.NotExist
    item.isImage -> compress(item)?.let(FileBytes::Loaded) ?: FileBytes.CompressFailed
    else -> read(item)?.let(FileBytes::Loaded) ?: FileBytes.NotExist
}
