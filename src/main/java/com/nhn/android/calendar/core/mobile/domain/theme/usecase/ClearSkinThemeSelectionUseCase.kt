/*
 * Clears the current skin theme selection by delegating to the theme repository, suspending until
 * that call returns.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.usecase

import com.nhn.android.calendar.core.mobile.domain.theme.repository.ThemeRepository
import javax.inject.Inject

class ClearSkinThemeSelectionUseCase @Inject constructor(
    private val repository: ThemeRepository,
) {
    suspend operator fun invoke() {
        repository.clearThemeSelection()
    }
}
