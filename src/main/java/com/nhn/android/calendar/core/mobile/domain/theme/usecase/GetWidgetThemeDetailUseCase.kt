/*
 * Fetches the detail of one widget theme by id from the widget theme repository; a null result is
 * passed back unchanged for callers to handle.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.usecase

import com.nhn.android.calendar.core.mobile.domain.theme.model.WidgetThemeDetail
import com.nhn.android.calendar.core.mobile.domain.theme.repository.WidgetThemeRepository
import javax.inject.Inject

class GetWidgetThemeDetailUseCase @Inject constructor(
    private val repository: WidgetThemeRepository,
) {
    suspend operator fun invoke(themeId: String): WidgetThemeDetail? =
        repository.getWidgetThemeDetail(themeId)
}
