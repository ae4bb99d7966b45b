/*
 * Returns the repository's flow of the selected skin theme id without suspending; emitted values
 * are nullable, so collectors must handle null.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.usecase

import com.nhn.android.calendar.core.mobile.domain.theme.repository.ThemeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveSelectedSkinThemeIdUseCase @Inject constructor(
    private val repository: ThemeRepository,
) {
    operator fun invoke(): Flow<String?> = repository.observeSelectedThemeId()
}
