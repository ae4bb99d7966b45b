package com.nhn.android.calendar.ui.widget.config

import kotlinx.coroutines.flow.FlowCollector

/**
 * 진행 중인 항목이 있으면 다운로드 요청 상태를 false 로 되돌린다
 */
private class InProgressCollector(
    private val model: WidgetConfigurationViewModel,
) : FlowCollector<Map<String, Float>> {

    override suspend fun emit(value: Map<String, Float>) {
        onProgressChanged(value)
    }

    private inline fun onProgressChanged(progress: Map<String, Float>) {
        // An empty map leaves the download request state unchanged.
        if (progress.isEmpty().not()) {
            model.setDownloadRequested(false)
        }
    }

}
