/*
 * Serves as an activity-retained channel of bottom-sheet collapsed flags. dispatch emits each flag
 * from the application scope on the main dispatcher, and events exposes a read-only view for
 * collectors.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.utils

import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.common.di.MainDispatcher
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@ActivityRetainedScoped
class DefaultBottomSheetEventDispatcher @Inject constructor(
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    @ApplicationScope private val applicationScope: CoroutineScope,
) : BottomSheetEventDispatcher {
    /**
     * With no replay, a flag emitted while nobody collects is lost, and emit suspends until every
     * current collector has taken it.
     */
    private val mutableEvents = MutableSharedFlow<Boolean>()
    override fun events(): SharedFlow<Boolean> = mutableEvents.asSharedFlow()

    override fun dispatch(collapsed: Boolean) {
        // Each dispatch starts its own coroutine, so the caller returns at once and the emit does
        // not depend on the caller's lifecycle.
        applicationScope.launch(mainDispatcher) {
            mutableEvents.emit(collapsed)
        }
    }
}
