/*
 * Fetches a file attachment as an InputStream by passing the caller's session cookie, user agent,
 * app info and user, calendar and schedule identifiers to FileDownloadRepository.download. The
 * injected dispatcher, or Dispatchers.IO when none is given, is handed to the CoroutinesUseCase
 * base.
 */
package com.nhn.android.calendar.core.mobile.domain.file

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DownloadFileUseCase @Inject constructor(
    private val fileDownloadRepository: FileDownloadRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : CoroutinesUseCase<DownloadFileUseCase.Params, InputStream>(ioDispatcher) {
    data class Params(
        val loginCookie: String,
        val userAgent: String,
        val naverAppInfo: String,
        val userId: String,
        val calendarId: String,
        val scheduleId: String,
        val fileUrl: String,
    )

    /**
     * Each Params field maps one to one onto a download argument. The stream is returned as
     * received and is not closed here, so the caller must close it.
     */
    override suspend fun execute(params: Params): InputStream {
        return fileDownloadRepository.download(
            cookie = params.loginCookie,
            userAgent = params.userAgent,
            naverAppInfo = params.naverAppInfo,
            uid = params.userId,
            cid = params.calendarId,
            icaluid = params.scheduleId,
            url = params.fileUrl,
        )
    }
}
