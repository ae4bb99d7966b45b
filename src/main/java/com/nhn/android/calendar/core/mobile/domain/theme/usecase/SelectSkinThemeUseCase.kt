/*
 * Selects the skin theme with the given id by delegating to the theme repository, suspending until
 * that call completes.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.usecase

import com.nhn.android.calendar.core.mobile.domain.theme.repository.ThemeRepository
import javax.inject.Inject

class SelectSkinThemeUseCase @Inject constructor(
    private val repository: ThemeRepository,
) {
    suspend operator fun invoke(themeId: String) {
        repository.selectTheme(themeId)
    }
}
