/*
 * Wraps a flow of theme-list states so its collectors receive only the theme whose id matches the
 * widget's themeUuid.
 */
package com.nhn.android.calendar.ui.widget.config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 테마 목록 상태에서 현재 위젯에 선택된 테마만 내보낸다
 */
private class MappedThemeFlow(
    private val source: Flow<WidgetThemeUiState>,
    private val model: WidgetConfigurationViewModel,
) : Flow<WidgetThemeUiModel> {

    override suspend fun collect(collector: FlowCollector<WidgetThemeUiModel>) {
        // Each collect call starts a fresh collection of the source.
        source.collect(MappedThemeCollector(collector, model))
    }

}
