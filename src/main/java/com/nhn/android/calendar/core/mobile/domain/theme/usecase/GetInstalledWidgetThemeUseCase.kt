/*
 * Loads the widget theme resource for a theme id through the widget theme repository; a null from
 * the repository is returned unchanged, leaving callers to handle a missing theme.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.usecase

import com.nhn.android.calendar.core.mobile.domain.theme.repository.WidgetThemeRepository
import com.nhn.android.calendar.core.mobile.model.widget.WidgetThemeResource
import javax.inject.Inject

class GetInstalledWidgetThemeUseCase @Inject constructor(
    private val repository: WidgetThemeRepository,
) {
    suspend operator fun invoke(themeId: String): WidgetThemeResource? {
        return repository.fetchWidgetThemeResource(themeId)
    }
}
