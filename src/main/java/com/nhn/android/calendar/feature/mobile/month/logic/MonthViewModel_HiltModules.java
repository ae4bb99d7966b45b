/*
 * Registers MonthViewModel with Hilt through two modules. BindsModule puts it into the
 * ViewModelComponent's view-model map under its class key. KeyModule adds the same class key, with
 * the value true, to the key set in ActivityRetainedComponent.
 */
package com.nhn.android.calendar.feature.mobile.month.logic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = MonthViewModel.class)
public final class MonthViewModel_HiltModules {

    /**
     * Only a holder for the two nested modules, so it cannot be instantiated.
     */
    private MonthViewModel_HiltModules() {
    }

    @InstallIn({ViewModelComponent.class})
    @Module
    public static abstract class BindsModule {
        // Abstract with no body: the binding maps the injected MonthViewModel to the ViewModel
        // type inside the map.
        @Binds
        @IntoMap
        @LazyClassKey(MonthViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(MonthViewModel monthViewModel);

        private BindsModule() {
        }
    }

    @InstallIn({ActivityRetainedComponent.class})
    @Module
    public static final class KeyModule {
        // Always returns true; the map entry's key, MonthViewModel's class, carries the
        // information.
        @Provides
        @LazyClassKey(MonthViewModel.class)
        @IntoMap
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }
}
