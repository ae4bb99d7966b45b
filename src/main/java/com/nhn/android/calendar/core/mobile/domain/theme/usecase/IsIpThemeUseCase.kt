/*
 * Answers whether the theme repository reports the given theme id as installed, returning that
 * boolean directly from one suspending call.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.usecase

import com.nhn.android.calendar.core.mobile.domain.theme.repository.ThemeRepository
import javax.inject.Inject

class IsIpThemeUseCase @Inject constructor(
    private val repository: ThemeRepository,
) {
    suspend operator fun invoke(themeId: String): Boolean {
        return repository.isThemeInstalled(themeId)
    }
}
