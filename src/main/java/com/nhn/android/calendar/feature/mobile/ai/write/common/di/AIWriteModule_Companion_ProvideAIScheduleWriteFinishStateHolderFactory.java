/*
 * Dagger factory that supplies AIScheduleWriteFinishStateHolder by delegating to
 * AIWriteModule.Companion.provideAIScheduleWriteFinishStateHolder. The scope metadata records the
 * activity-retained scope, so the component, not this factory, decides whether one instance is
 * shared.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.di;

import com.nhn.android.calendar.feature.mobile.ai.write.common.logic.AIScheduleWriteFinishStateHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class AIWriteModule_Companion_ProvideAIScheduleWriteFinishStateHolderFactory implements Factory<AIScheduleWriteFinishStateHolder> {
    /**
     * The factory keeps no state, so create returns one shared instance, built when InstanceHolder
     * is first loaded.
     */
    public static AIWriteModule_Companion_ProvideAIScheduleWriteFinishStateHolderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AIScheduleWriteFinishStateHolder provideAIScheduleWriteFinishStateHolder() {
        // A null from the module method throws here instead of reaching a dependent.
        return Preconditions.checkNotNullFromProvides(AIWriteModule.Companion.provideAIScheduleWriteFinishStateHolder());
    }

    @Override
    public AIScheduleWriteFinishStateHolder get() {
        return provideAIScheduleWriteFinishStateHolder();
    }

    private static final class InstanceHolder {
        static final AIWriteModule_Companion_ProvideAIScheduleWriteFinishStateHolderFactory INSTANCE = new AIWriteModule_Companion_ProvideAIScheduleWriteFinishStateHolderFactory();
    }
}
