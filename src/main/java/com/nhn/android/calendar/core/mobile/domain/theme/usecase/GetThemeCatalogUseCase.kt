/*
 * Reads the theme catalog once from the repository and returns its list as is; the observing
 * variant of the same catalog emits updates instead.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.usecase

import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeCatalogItem
import com.nhn.android.calendar.core.mobile.domain.theme.repository.ThemeRepository
import javax.inject.Inject

class GetThemeCatalogUseCase @Inject constructor(
    private val repository: ThemeRepository,
) {
    suspend operator fun invoke(): List<ThemeCatalogItem> = repository.getThemeCatalog()
}
