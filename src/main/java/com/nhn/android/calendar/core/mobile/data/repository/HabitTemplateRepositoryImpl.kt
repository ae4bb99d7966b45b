/*
 * Supplies habit templates by reading the template list from the mobile remote-config holder's
 * habit template config.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.config.model.HabitTemplate
import com.nhn.android.calendar.core.mobile.domain.habit.HabitTemplateRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class HabitTemplateRepositoryImpl @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : HabitTemplateRepository {

    /**
     * Switches to the injected IO dispatcher for the read and returns the template list from the
     * config, with no filtering or sorting here.
     */
    override suspend fun getTemplates(): List<HabitTemplate> = withContext(dispatcher) {
        MobileRemoteConfig.habitTemplateConfig.templates
    }
}
