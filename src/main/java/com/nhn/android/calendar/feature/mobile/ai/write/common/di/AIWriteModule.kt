/*
 * Hilt module for the AI writing feature, installed in the activity-retained component. It maps
 * the bottom-sheet dispatcher and location holder interfaces to their default classes and supplies
 * the finish-state holder. Each is marked activity-retained scoped, so all injections within one
 * retained activity scope share the same instance.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.di

import com.nhn.android.calendar.feature.mobile.ai.write.common.location.DefaultLocationStateHolder
import com.nhn.android.calendar.feature.mobile.ai.write.common.location.LocationStateHolder
import com.nhn.android.calendar.feature.mobile.ai.write.common.logic.AIScheduleWriteFinishStateHolder
import com.nhn.android.calendar.feature.mobile.ai.write.common.utils.BottomSheetEventDispatcher
import com.nhn.android.calendar.feature.mobile.ai.write.common.utils.DefaultBottomSheetEventDispatcher
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped

@Module
@InstallIn(ActivityRetainedComponent::class)
abstract class AIWriteModule {

    @Binds
    @ActivityRetainedScoped
    abstract fun bindBottomSheetEventDispatcher(impl: DefaultBottomSheetEventDispatcher): BottomSheetEventDispatcher

    @Binds
    @ActivityRetainedScoped
    abstract fun bindLocationStateHolder(impl: DefaultLocationStateHolder): LocationStateHolder

    /**
     * Provides is used here, not Binds, because the holder is created directly with its
     * no-argument constructor.
     */
    companion object {
        @ActivityRetainedScoped
        @Provides
        fun provideAIScheduleWriteFinishStateHolder(): AIScheduleWriteFinishStateHolder {
            return AIScheduleWriteFinishStateHolder()
        }
    }
}
