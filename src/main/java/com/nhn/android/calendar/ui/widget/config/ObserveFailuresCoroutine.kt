package com.nhn.android.calendar.ui.widget.config

import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * 실패 아이디 목록을 수집하여, 새로운 실패가 생겼을 때만 메시지를 표시하는 로직
 */
private class ObserveFailuresCoroutine(
    private val flow: Flow<List<UUID>>,
    private val model: WidgetConfigurationViewModel,
    private val messageId: Int,
) {

    suspend fun run() {
        // Each run builds a new collector, so the first list after every run becomes a fresh
        // baseline and shows no message.
        flow.collect(FailureCollector(model, messageId))
    }

}
