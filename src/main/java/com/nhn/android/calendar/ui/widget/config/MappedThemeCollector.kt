package com.nhn.android.calendar.ui.widget.config

import kotlinx.coroutines.flow.FlowCollector

internal class MappedThemeCollector(
    private val collector: FlowCollector<WidgetThemeUiModel>,
    private val model: WidgetConfigurationViewModel,
) : FlowCollector<WidgetThemeUiState> {

    override suspend fun emit(value: WidgetThemeUiState) {
        // Only the first theme whose id matches the widget's themeUuid is sent. With no match,
        // nothing is emitted and downstream keeps its last theme.
        val selected = value.themes
            // 현재 위젯에 선택된 테마를 찾는다
            .firstOrNull { it.id == model.widget.themeUuid }
        if (selected != null) {
            collector.emit(selected)
        }
    }

}
