/*
 * Returns the repository's flow of installed theme id sets without suspending; collectors receive
 * whatever sets the repository emits.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.usecase

import com.nhn.android.calendar.core.mobile.domain.theme.repository.ThemeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveDownloadedThemeIdsUseCase @Inject constructor(
    private val repository: ThemeRepository,
) {
    operator fun invoke(): Flow<Set<String>> {
        return repository.observeInstalledThemeIds()
    }
}
