/*
 * Asks the theme repository to uninstall the theme with the given id, suspending until the
 * repository call completes and returning nothing.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.usecase

import com.nhn.android.calendar.core.mobile.domain.theme.repository.ThemeRepository
import javax.inject.Inject

class MarkSkinThemeDownloadedUseCase @Inject constructor(
    private val repository: ThemeRepository,
) {
    suspend operator fun invoke(themeId: String) {
        repository.uninstallTheme(themeId)
    }
}
