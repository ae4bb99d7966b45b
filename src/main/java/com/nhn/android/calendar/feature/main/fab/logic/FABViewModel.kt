/*
 * Exposes two StateFlows to the floating action button UI: whether the new-habit badge shows and
 * whether the AI-write coach mark shows. It also lets the UI turn the coach mark off. Both flows
 * run upstream work on the injected IO dispatcher and hold false until a value arrives.
 */
package com.nhn.android.calendar.feature.main.fab.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.datastore.CoachMarkPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
internal class FABViewModel @Inject constructor(
    private val coachMarkPreference: CoachMarkPreferences,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Emits once: true only when remote config has a quick-menu new badge whose period contains
     * the current time. A missing config at any level yields false.
     */
    val isNewHabitBadgeVisible = flow { emit(MobileRemoteConfig.habitTemplateConfig.quickMenu?.newBadge?.isInPeriod(LocalDateTimeSupport.now()) ?: false) }
        .flowOn(ioDispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * WhileSubscribed with no timeout stops collecting the preference flow as soon as the last
     * subscriber leaves.
     */
    val coachMarkVisible = coachMarkPreference.needToAIWriteCoachMarkFlow
        .flowOn(ioDispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    fun dismissCoachMark() {
        coachMarkPreference.setNeedToAIWriteCoachMark(false)
    }
}
