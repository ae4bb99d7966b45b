/*
 * Exposes the repository's observable theme catalog as a flow of item lists; unlike the one-shot
 * catalog read, collectors keep receiving each list the repository emits.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.usecase

import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeCatalogItem
import com.nhn.android.calendar.core.mobile.domain.theme.repository.ThemeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveInstalledThemesUseCase @Inject constructor(
    private val repository: ThemeRepository,
) {
    operator fun invoke(): Flow<List<ThemeCatalogItem>> {
        return repository.observeThemeCatalog()
    }
}
