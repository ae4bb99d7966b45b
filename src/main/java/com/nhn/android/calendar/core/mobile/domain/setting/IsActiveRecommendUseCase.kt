/*
 * Reads the recommend-event setting synchronously: it extends UseCase rather than
 * CoroutinesUseCase, takes no dispatcher and returns the repository's Boolean directly.
 */
package com.nhn.android.calendar.core.mobile.domain.setting

import com.nhn.android.calendar.core.common.usecase.UseCase

import javax.inject.Inject

class IsActiveRecommendUseCase @Inject constructor(
    private val repository: SettingRepository,
) : UseCase<Unit, Boolean>() {

    override fun execute(parameters: Unit): Boolean {
        return repository.isRecommendEvent()
    }
}
