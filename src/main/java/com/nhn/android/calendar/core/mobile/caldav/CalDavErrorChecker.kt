/*
 * Turns HTTP status codes from CalDAV calls into either a success flag or a typed CalDavException.
 * checkResponse is the entry point: it first honours caller-allowed codes, then asks
 * shouldHandleError whether the status should be raised. Raising cases go through throwForRequest
 * to throwForResponse, which picks the exception class by status and builds a message with any
 * Gmail address masked by SyncLogMasker. Two constructor flags set the policy: naverOnly forces
 * checking, and otherwise enabledByDefault decides. A conflict on a PUT may be parsed with the
 * optional converter to produce a more specific exception.
 */
package com.nhn.android.calendar.core.mobile.caldav

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.core.mobile.caldav.common.CalDavStatus
import com.nhn.android.calendar.core.mobile.caldav.converter.ErrorResponseBodyConverter
import com.nhn.android.calendar.core.mobile.caldav.exception.BadRequestException
import com.nhn.android.calendar.core.mobile.caldav.exception.BadStatusException
import com.nhn.android.calendar.core.mobile.caldav.exception.CalDavException
import com.nhn.android.calendar.core.mobile.caldav.exception.ConflictException
import com.nhn.android.calendar.core.mobile.caldav.exception.ForbiddenException
import com.nhn.android.calendar.core.mobile.caldav.exception.GoneException
import com.nhn.android.calendar.core.mobile.caldav.exception.NotFoundException
import com.nhn.android.calendar.core.mobile.caldav.exception.PreconditionFailedException
import com.nhn.android.calendar.core.mobile.caldav.exception.SameDayDiaryConflictException
import com.nhn.android.calendar.core.mobile.caldav.exception.ServerException
import com.nhn.android.calendar.core.mobile.caldav.exception.UnAuthorizationException
import com.nhn.android.calendar.core.mobile.caldav.model.NaverCalDavErrorResponse
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * OkHttp Request + Retrofit Response 기반의 응답 체크.
 */
class CalDavErrorChecker(
    private val naverOnly: Boolean,
    private val enabledByDefault: Boolean,
    private val errorBodyConverter: ErrorResponseBodyConverter? = null,
    private val googleAccountName: String = "",
) {

    /**
     * Returns true for allowed or success statuses, returns false for other statuses that are not
     * raised, and throws otherwise. For example, with naverOnly false and enabledByDefault false,
     * a 400 returns false silently; with naverOnly true, the same 400 throws BadRequestException.
     */
    @Throws(CalDavException::class)
    fun <T> checkResponse(
        request: Request,
        response: Response<T>,
        allowedStatusCodes: List<Int>? = null,
        syncBody: String = "",
    ): Boolean {
        val statusCode = response.code()
        // Allowed codes win over everything, so listing 400 here makes a 400 count as success
        // without any error check; a null list skips this step.
        if (allowedStatusCodes != null && statusCode in allowedStatusCodes) {
            return true
        }

        if (shouldHandleError(statusCode)) {
            handleErrorResponse(
                request = request,
                response = response,
                additionalErrorInfo = syncBody,
            )
        }

        // Reached only when nothing was thrown. A status like 202 passes the error check, because
        // throwForResponse returns for anything below 300, yet it still yields false here.
        return isSuccessCode(statusCode)
    }

    @VisibleForTesting
    fun shouldHandleError(statusCode: Int): Boolean {
        // The four success statuses are never raised, whatever the flags; this set must stay in
        // step with isSuccessCode.
        if (statusCode == CalDavStatus.OK ||
            statusCode == 201 ||
            statusCode == 204 ||
            statusCode == 207
        ) {
            return false
        }

        if (naverOnly) {
            // NAVER_ONLY: 에러 체크 항상 수행
            return true
        }

        // Provider 기본 정책: enabledByDefault 값을 따른다
        return enabledByDefault
    }

    @VisibleForTesting
    @Throws(CalDavException::class)
    fun throwForResponse(
        methodName: String,
        path: String,
        statusCode: Int,
        syncBody: String = "",
        body: ResponseBody? = null,
    ) {
        // Every status below 300 is ignored, including ones outside the success set, so only 3xx
        // and above throw.
        if (statusCode < 300) {
            return
        }

        // Only a googleAccountName ending in the Gmail domain changes the text; otherwise the path
        // and body pass through unchanged.
        val requestUrl = SyncLogMasker.maskEmail(path, googleAccountName)
        // A non-empty sync body is appended on its own line after the URL in every message.
        val responseBody = if (syncBody.isEmpty()) "" else "\n${SyncLogMasker.maskEmail(syncBody, googleAccountName)}"
        // Branch order matters: any status of 500 or more becomes a ServerException before the
        // specific 4xx cases are tested, so 503 gives a ServerException carrying 503. Unlisted
        // codes such as 302 or 405 fall through to BadStatusException.
        when {
            // HTTP 서버 장애
            statusCode >= 500 ->
                throw ServerException(statusCode, buildServerErrorMessage(methodName, requestUrl, responseBody))

            // 잘못된 요청
            statusCode == 400 ->
                throw BadRequestException("Occurs badrequest exception $requestUrl $responseBody")

            // 권한이 없음
            statusCode == 401 ->
                throw UnAuthorizationException("Unauthorized accessing $requestUrl $responseBody")

            // 허가되지 않는 요청
            statusCode == 403 ->
                throw ForbiddenException("Occurs forbidden exception $requestUrl $responseBody")

            // 캘린더 리소스 없음
            statusCode == CalDavStatus.NOT_FOUND ->
                throw NotFoundException(buildNotFoundMessage(requestUrl, responseBody))
            // 충돌
            statusCode == CalDavStatus.CONFLICT ->
                throw buildConflictException(
                    method = methodName,
                    url = requestUrl,
                    additionalErrorInfo = responseBody,
                    body = body,
                )
            // 전제 조건 확인 실패.
            statusCode == 412 ->
                throw PreconditionFailedException("Resource out of date: $requestUrl $responseBody")
            // 영구적으로 제거됨
            statusCode == 410 ->
                throw GoneException("Gone exception $requestUrl $responseBody")
            // 200~300 사이의 status code 이외
            else ->
                throw BadStatusException(statusCode, buildBadStatusMessage(methodName, requestUrl, responseBody))
        }
    }

    /**
     * Takes the method and the encoded path from the OkHttp request, so the message shows the path
     * without host or query.
     */
    @Throws(CalDavException::class)
    fun throwForRequest(
        request: Request,
        statusCode: Int,
        syncBody: String = "",
        body: ResponseBody? = null,
    ) {
        throwForResponse(
            methodName = request.method,
            path = request.url.encodedPath,
            statusCode = statusCode,
            syncBody = syncBody,
            body = body,
        )
    }

    @Throws(CalDavException::class)
    private fun handleErrorResponse(
        request: Request,
        response: Response<*>,
        additionalErrorInfo: String,
    ) {
        throwForRequest(request, response.code(), additionalErrorInfo, response.errorBody())
    }

    private fun isSuccessCode(statusCode: Int): Boolean =
        statusCode == CalDavStatus.OK ||
            statusCode == 201 ||
            statusCode == 204 ||
            statusCode == 207

    private fun buildNotFoundMessage(url: String, additionalErrorInfo: String): String =
        "${NotFoundException.buildMessage(NotFoundException.IdentifierType.PATH, url)} " + additionalErrorInfo

    private fun buildBadStatusMessage(method: String, url: String, additionalErrorInfo: String): String =
        "${BadStatusException.formatMessage(method, url)} " + additionalErrorInfo

    private fun buildServerErrorMessage(method: String, url: String, additionalErrorInfo: String): String =
        "${ServerException.formatMessage(method, url)} " + additionalErrorInfo

    private fun buildConflictException(
        method: String,
        url: String,
        additionalErrorInfo: String,
        body: ResponseBody?,
    ): ConflictException {
        // Only a PUT with an error body and a configured converter is inspected; any other
        // conflict becomes a plain ConflictException.
        if (method == "PUT" && body != null && errorBodyConverter != null) {
            val errorResponse = errorBodyConverter.parseErrorBody(
                errorResponseBody = body,
                type = NaverCalDavErrorResponse::class.java,
            )

            // A parsed body whose error passes isErrorCode470 yields
            // SameDayDiaryConflictException, a ConflictException subtype. A parse that returns
            // null falls back to the plain conflict.
            if (errorResponse != null && errorResponse.error.isErrorCode470()) {
                return SameDayDiaryConflictException("One Day, one Diary: $url $additionalErrorInfo")
            }
        }

        return ConflictException("Conflict accessing: $url $additionalErrorInfo")
    }
}
