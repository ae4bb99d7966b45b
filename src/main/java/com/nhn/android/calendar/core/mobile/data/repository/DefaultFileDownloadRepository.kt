package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.mobile.config.CookieHostPolicy
import com.nhn.android.calendar.core.mobile.domain.file.FileDownloadRepository
import com.nhn.android.calendar.core.network.api.file.FileNetworkDataSource
import java.io.InputStream
import javax.inject.Inject
import timber.log.Timber

class DefaultFileDownloadRepository @Inject constructor(
    private val fileNetworkDataSource: FileNetworkDataSource
) : FileDownloadRepository {
    override suspend fun download(
        cookie: String?,
        userAgent: String,
        naverAppInfo: String?,
        uid: String?,
        cid: String?,
        icaluid: String?,
        url: String
    ): InputStream {
        // 쿠키 미전송을 위한 호스트 체크
        val isAllowedHost = CookieHostPolicy.isAllowedCookieHost(url)

        // The log is informational; the download continues either way.
        if (!isAllowedHost) {
            Timber.i("허용 호스트가 아니라 쿠키 미전송 - url : $url")
        }

        // For a host outside the policy, the cookie and the account fields go as null, so no
        // cookie is sent. The user agent and file url are always passed.
        return fileNetworkDataSource.download(
            if (isAllowedHost) cookie else null,
            userAgent,
            if (isAllowedHost) naverAppInfo else null,
            if (isAllowedHost) uid else null,
            if (isAllowedHost) cid else null,
            if (isAllowedHost) icaluid else null,
            url
        )!!
    }
}
