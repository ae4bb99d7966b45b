/*
 * Downloads url as an InputStream using nullable request context fields; only userAgent and url
 * are required.
 */
package com.nhn.android.calendar.core.mobile.domain.file

import java.io.InputStream

interface FileDownloadRepository {
    suspend fun download(cookie: String?, userAgent: String, naverAppInfo: String?, uid: String?, cid: String?, icaluid: String?, url: String): InputStream
}
