/*
 * Gives the AI schedule-writing screen the stored policy flag and the finish states from the
 * holder. It also forwards the mark-exposed request to the data store.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.logic

import androidx.lifecycle.ViewModel
import com.nhn.android.calendar.core.common.support.extension.stateInViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class AIScheduleWriteViewModel @Inject constructor(
    aiScheduleWriteFinishStateHolder: AIScheduleWriteFinishStateHolder,
    private val aiScheduleWritePrivacyDataStore: AIScheduleWritePrivacyDataStore,
) : ViewModel() {
    /**
     * Until the stored value is read, this reports true. So anything that shows on false waits for
     * the real value rather than briefly appearing.
     */
    val policyExposedState: StateFlow<Boolean> = aiScheduleWritePrivacyDataStore.policyExposedFlow
        .stateInViewModel(this, true)

    val finishStateFlow: StateFlow<Boolean> = aiScheduleWriteFinishStateHolder.finished

    val finishEventFlow: StateFlow<Boolean> = aiScheduleWriteFinishStateHolder.pending

    fun markPolicyExposed() {
        aiScheduleWritePrivacyDataStore.markPolicyExposed()
    }
}
