package com.nhn.android.calendar.feature.mobile.todo.write.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TodoWriteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * Hands back one shared instance from the holder class; the factory keeps no state, so one
     * copy can serve every caller.
     */
    public static TodoWriteViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return TodoWriteViewModel_HiltModules.KeyModule.provide();
    }

    private static final class InstanceHolder {
        static final TodoWriteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TodoWriteViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
