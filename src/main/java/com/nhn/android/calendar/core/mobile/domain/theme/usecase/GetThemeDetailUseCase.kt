/*
 * Fetches the detail for one theme id from the theme repository; a null is passed back unchanged,
 * so callers must handle a theme without detail.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.usecase

import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeDetail
import com.nhn.android.calendar.core.mobile.domain.theme.repository.ThemeRepository
import javax.inject.Inject

class GetThemeDetailUseCase @Inject constructor(
    private val repository: ThemeRepository,
) {
    suspend operator fun invoke(themeId: String): ThemeDetail? {
        return repository.getThemeDetail(themeId)
    }
}
