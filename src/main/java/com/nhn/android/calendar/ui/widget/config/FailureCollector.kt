package com.nhn.android.calendar.ui.widget.config

import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

internal class FailureCollector(
    private val model: WidgetConfigurationViewModel,
    private val messageId: Int,
) : FlowCollector<List<UUID>> {

    // 이전에 전달받은 실패 아이디를 추적하여 새로 전달받은 실패 아이디와 비교한다
    // 처음 전달받은 실패는 기준으로만 저장하고 메시지를 표시하지 않는다
    private var failures: Set<UUID>? = null

    override suspend fun emit(value: List<UUID>) {
        collectFailures(value)
    }

    private fun collectFailures(newFailures: List<UUID>) {
        val previous = failures
        // The first list only sets the baseline. An empty first list still counts as the baseline.
        if (previous == null) {
            failures = newFailures.toSet()
        } else {
            // 새로운 실패가 존재하는지 검증
            if (newFailures.any { it !in previous }) {
                model.snackbarManager.showMessage(messageId)
            }
            // Ids are kept even if they later disappear. For example, with baseline {a}, [a,b]
            // shows the message, but a later [a] does not.
            failures = previous + newFailures
        }
    }

}
