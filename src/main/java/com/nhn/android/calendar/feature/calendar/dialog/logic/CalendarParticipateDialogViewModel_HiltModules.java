/*
 * Registers CalendarParticipateDialogViewModel with Hilt's view model lookup through two map
 * bindings under the same lazy class key. BindsModule, installed in ViewModelComponent, maps the
 * key to the view model instance. KeyModule, installed in ActivityRetainedComponent, adds the key
 * with the value true to the key set. The private constructors keep these holder classes from
 * being instantiated.
 */
package com.nhn.android.calendar.feature.calendar.dialog.logic;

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

@OriginatingElement(topLevelClass = CalendarParticipateDialogViewModel.class)
public final class CalendarParticipateDialogViewModel_HiltModules {
    private CalendarParticipateDialogViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
        private BindsModule() {
        }

        // @Binds needs no body: Dagger obtains the view model through its own factory and exposes
        // it as a plain ViewModel.
        @Binds
        @IntoMap
        @LazyClassKey(CalendarParticipateDialogViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(CalendarParticipateDialogViewModel viewModel);
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(CalendarParticipateDialogViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // Only the key's presence in the set matters; the value is always true.
            return true;
        }
    }
}
