/*
 * Registers HabitCalendarDetailViewModel with Hilt's view model lookup through two modules.
 * BindsModule, installed in the view model component, puts the view model into a map keyed by its
 * class. KeyModule, installed in the activity-retained component, adds the same class key to a key
 * set with the value true.
 */
package com.nhn.android.calendar.feature.mobile.habit.calendar.detail.logic;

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

@OriginatingElement(topLevelClass = HabitCalendarDetailViewModel.class)
public final class HabitCalendarDetailViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        /**
         * The private constructor keeps the abstract module from being subclassed outside this
         * file.
         */
        private BindsModule() {
        }

        /**
         * Binds the concrete view model as a ViewModel into the HiltViewModelMap entry for its
         * class key.
         */
        @Binds
        @IntoMap
        @LazyClassKey(HabitCalendarDetailViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(HabitCalendarDetailViewModel habitCalendarDetailViewModel);
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Contributes true under the view model's class key to the key-set map.
         */
        @Provides
        @IntoMap
        @LazyClassKey(HabitCalendarDetailViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }

    private HabitCalendarDetailViewModel_HiltModules() {
    }
}
