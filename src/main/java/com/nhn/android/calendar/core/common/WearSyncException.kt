/*
 * A sealed set of Wear sync failures, each wrapping an optional cause under a fixed message. The
 * sync variant puts the last sync time into that message, and both parsing variants put the
 * request path into it.
 */
package com.nhn.android.calendar.core.common

sealed class WearSyncException(error: String, cause: Throwable?) : Exception(error, cause) {
    class MobileDataLoadFail(e: Throwable?) :
        WearSyncException("모바일 데이터를 가공하는 과정에서 에러 발생", e)

    class MobileDataResponseFail(e: Throwable?) :
        WearSyncException("모바일 데이터를 Wear로 응답 내려줄 때 실패", e)

    class SyncFail(latestSyncTime: String, e: Throwable?) :
        WearSyncException("동기화 실패 [마지막 동기화 시간 : $latestSyncTime]", e)

    class WearRequestParsingError(path: String, e: Throwable?) :
        WearSyncException("Exception occurred when parsing WearRequest (path=$path)", e)

    class WearResponseParsingError(path: String, e: Throwable?) :
        WearSyncException("Response 파싱 에러 [path=$path]", e)
}
