/*
 * Returns the repository's flow of assets for the selected skin theme without suspending; nullable
 * emissions can be mapped by callers onto the None or Applied skin theme states.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.usecase

import com.nhn.android.calendar.core.mobile.domain.theme.model.SkinThemeAssets
import com.nhn.android.calendar.core.mobile.domain.theme.repository.ThemeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveSelectedSkinThemeUseCase @Inject constructor(
    private val repository: ThemeRepository,
) {
    operator fun invoke(): Flow<SkinThemeAssets?> {
        return repository.observeSkinThemeAssets()
    }
}
