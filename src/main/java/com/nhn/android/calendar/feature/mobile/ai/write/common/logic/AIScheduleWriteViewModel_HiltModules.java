/*
 * Registers AIScheduleWriteViewModel with Hilt's view model lookup in two parts. KeyModule,
 * installed in the activity-retained component, adds the class key to the set of known view model
 * keys. BindsModule, installed in the view model component, binds the concrete view model into the
 * map of ViewModel providers under the same key. Both use LazyClassKey, so the key is the class
 * name as a string.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.logic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = AIScheduleWriteViewModel.class)
public final class AIScheduleWriteViewModel_HiltModules {
    /**
     * The private constructor leaves the outer class as a holder that only groups the two modules.
     */
    private AIScheduleWriteViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @LazyClassKey(AIScheduleWriteViewModel.class)
        @IntoMap
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The boolean carries no meaning; only the presence of the key in the set matters.
            return true;
        }
    }

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @LazyClassKey(AIScheduleWriteViewModel.class)
        @IntoMap
        @HiltViewModelMap
        public abstract ViewModel binds(AIScheduleWriteViewModel aIScheduleWriteViewModel);
    }
}
