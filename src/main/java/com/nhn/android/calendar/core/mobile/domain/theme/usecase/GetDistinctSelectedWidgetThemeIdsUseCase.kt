/*
 * Fetches the widget theme ids that the repository reports as installed and returns that list as
 * is, without filtering or sorting here.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.usecase

import com.nhn.android.calendar.core.mobile.domain.theme.repository.WidgetThemeRepository
import javax.inject.Inject

class GetDistinctSelectedWidgetThemeIdsUseCase @Inject constructor(
    private val repository: WidgetThemeRepository,
) {
    suspend operator fun invoke(): List<String> {
        return repository.getInstalledWidgetThemeIds()
    }
}
