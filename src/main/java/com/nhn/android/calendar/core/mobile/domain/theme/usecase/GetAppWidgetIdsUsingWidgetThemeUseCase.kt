/*
 * Looks up which app widget ids use a given widget theme id and returns the repository's list
 * unchanged, suspending until the repository answers.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.usecase

import com.nhn.android.calendar.core.mobile.domain.theme.repository.WidgetThemeRepository
import javax.inject.Inject

class GetAppWidgetIdsUsingWidgetThemeUseCase @Inject constructor(
    private val repository: WidgetThemeRepository,
) {
    suspend operator fun invoke(themeId: String): List<Int> {
        return repository.getAppWidgetIdsUsingTheme(themeId)
    }
}
