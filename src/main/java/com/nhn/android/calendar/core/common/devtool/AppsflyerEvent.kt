/*
 * Describes one analytics event for the developer monitor with its source, name, parameters, send
 * result, timestamp and origin; id stays NO_ID until AppsflyerEventMonitor.add stores a copy with
 * a fresh id.
 */
package com.nhn.android.calendar.core.common.devtool

data class AppsflyerEvent(
    val source: AppsflyerEventSource,
    val name: String,
    val params: Map<String, String> = emptyMap(),
    val result: AppsflyerEventResult = AppsflyerEventResult.Sending,
    val sentAtMillis: Long = System.currentTimeMillis(),
    val origin: AppsflyerEventOrigin? = null,
    val id: Long = AppsflyerEventMonitor.NO_ID, // 결과(Result) 관측시 스트림에서 식별자를 기반으로 업데이트하기 위해 부여
) {
    companion object {
        /**
         * Sets source to APPSFLYER and keeps result as Sending and the timestamp as the moment of
         * the call.
         */
        fun create(
            name: String,
            params: Map<String, String> = emptyMap(),
            origin: AppsflyerEventOrigin = AppsflyerEventOrigin.APP,
        ): AppsflyerEvent {
            return AppsflyerEvent(
                source = AppsflyerEventSource.APPSFLYER,
                name = name,
                params = params,
                origin = origin,
            )
        }
    }
}
