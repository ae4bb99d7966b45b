/*
 * Exposes KeyModule's key-set entry as a Factory<Boolean>. Both get and the static provide return
 * KeyModule.provide(), which is always true. Because the factory holds no state, create returns
 * one shared instance.
 */
package com.nhn.android.calendar.feature.calendar.dialog.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CalendarParticipateDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * The JVM initializes this holder class once, on the first call to create, and that is when
     * the single INSTANCE is built.
     */
    private static final class InstanceHolder {
        static final CalendarParticipateDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarParticipateDialogViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    public static CalendarParticipateDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return CalendarParticipateDialogViewModel_HiltModules.KeyModule.provide();
    }
}
