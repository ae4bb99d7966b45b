/*
 * Dagger factory that builds AIScheduleWriteFinishStateHolder through its no-argument injected
 * constructor; get makes a new holder on each call, while the factory itself is one shared
 * instance from create.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AIScheduleWriteFinishStateHolder_Factory implements Factory<AIScheduleWriteFinishStateHolder> {

    /**
     * Lazy holder idiom: the single factory is created when InstanceHolder is first touched.
     */
    private static final class InstanceHolder {
        static final AIScheduleWriteFinishStateHolder_Factory INSTANCE = new AIScheduleWriteFinishStateHolder_Factory();
    }

    public static AIScheduleWriteFinishStateHolder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AIScheduleWriteFinishStateHolder newFinishStateHolder() {
        return new AIScheduleWriteFinishStateHolder();
    }

    @Override
    public AIScheduleWriteFinishStateHolder get() {
        return newFinishStateHolder();
    }
}
