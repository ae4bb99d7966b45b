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
        predictScheme: String,
        predictHost: String,
        cookieName: String,
        cookieValue: String,
        cookieDomain: String,
        cookiePath: String,
        fileUrl: String
    ): InputStream? {
        // 쿠키 미전송을 위한 호스트 체크
        val isAllowedHost = CookieHostPolicy.isAllowedCookieHost(fileUrl)

        // The log is informational; the download continues either way.
        if (!isAllowedHost) {
            Timber.i("허용 호스트가 아니라 쿠키 미전송 - url : $fileUrl")
        }

        // For a host outside the policy, the scheme and all cookie fields go as null, so no cookie
        // is sent. The host and file url are always passed.
        return fileNetworkDataSource.download(
            if (isAllowedHost) predictScheme else null,
            predictHost,
            if (isAllowedHost) cookieName else null,
            if (isAllowedHost) cookieValue else null,
            if (isAllowedHost) cookieDomain else null,
            if (isAllowedHost) cookiePath else null,
            fileUrl
        )
    }
}
