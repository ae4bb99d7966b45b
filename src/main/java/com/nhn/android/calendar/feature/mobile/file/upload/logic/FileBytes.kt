/*
 * Outcome of reading a picked file's bytes: loaded data, no file, or failed compression.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.logic

internal sealed interface FileBytes {

    class Loaded(val bytes: ByteArray) : FileBytes

    data object NotExist : FileBytes

    data object CompressFailed : FileBytes
}
