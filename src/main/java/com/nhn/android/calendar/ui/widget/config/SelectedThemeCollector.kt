/*
 * Reacts to each selected theme by asking the view model to refresh its preview; the theme value
 * itself is never read.
 */
package com.nhn.android.calendar.ui.widget.config

import kotlinx.coroutines.flow.FlowCollector

private class SelectedThemeCollector(
    private val model: WidgetConfigurationViewModel,
) : FlowCollector<WidgetThemeUiModel> {

    override suspend fun emit(value: WidgetThemeUiModel) {
        onThemeSelected(value)
    }

    private inline fun onThemeSelected(theme: WidgetThemeUiModel) {
        // 선택된 테마가 전달되면 미리보기를 갱신한다
        model.refreshPreview()
    }

}
