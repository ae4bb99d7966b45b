/*
 * Fetches one catalog entry by theme code from the theme repository; a null result passes straight
 * through, so callers must handle a code with no entry.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.usecase

import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeCatalogItem
import com.nhn.android.calendar.core.mobile.domain.theme.repository.ThemeRepository
import javax.inject.Inject

class GetInstalledThemeCatalogItemUseCase @Inject constructor(
    private val repository: ThemeRepository,
) {
    suspend operator fun invoke(themeCode: String): ThemeCatalogItem? {
        return repository.getThemeCatalogItem(themeCode)
    }
}
