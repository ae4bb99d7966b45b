/*
 * Reports whether event recommendation is turned on in settings. It reads the flag through the
 * non-suspending use-case base.
 */
package com.nhn.android.calendar.domain.event.recommend

import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository
import javax.inject.Inject

class IsActiveRecommendUseCase @Inject constructor(
    private val repository: SettingRepository,
) : UseCase<Unit, Boolean>() {

    /**
     * Unit input: the answer depends only on the stored setting.
     */
    override fun execute(parameters: Unit): Boolean {
        return repository.isRecommendEvent()
    }
}
