package com.nhn.android.calendar.core.transfer.model

import com.nhn.android.calendar.core.model.wear.WearLocalAlarmHistory
import com.squareup.moshi.JsonClass

/**
 * 로컬 알람 기록
 *
 * @param key 해당 알람의 Key
 * @param type 해당 알람의 타입
 * @param data 해당 알람과 연관된 데이터
 * @param time 해당 알람의 시간
 * @param ticker 알람의 트라커 값
 * @param title 알람의 제목
 * @param body 알람의 내용
 */
@JsonClass(generateAdapter = true)
data class LocalAlarmHistory(
    @get:JvmName("keyValue")
    val key: Long,

    @get:JvmName("typeValue")
    val type: Int,

    @get:JvmName("dataValue")
    val data: String,

    @get:JvmName("timeValue")
    val time: Long,

    @get:JvmName("tickerValue")
    val ticker: String,

    @get:JvmName("titleValue")
    val title: String,

    @get:JvmName("bodyValue")
    val body: String
)

/**
 * [WearLocalAlarmHistory]를 [LocalAlarmHistory]로 변환합니다.
 */
fun WearLocalAlarmHistory.toLocalAlarmHistory(): LocalAlarmHistory {
    /**
     * The field names differ between the two types: id becomes key, kind becomes type, payload
     * becomes data, timestamp becomes time, tickerText becomes ticker, titleText becomes title,
     * content becomes body.
     */
    return LocalAlarmHistory(
        key = key,
        type = type,
        data = data,
        time = time,
        ticker = ticker,
        title = title,
        body = body
    )
}
