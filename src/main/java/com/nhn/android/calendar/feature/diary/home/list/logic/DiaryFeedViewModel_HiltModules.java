/*
 * Registers DiaryFeedViewModel with Hilt's view-model lookup through two modules. One binds the
 * instance into a map in ViewModelComponent. The other adds its class key to a key set in
 * ActivityRetainedComponent.
 */
package com.nhn.android.calendar.feature.diary.home.list.logic;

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

@OriginatingElement(topLevelClass = DiaryFeedViewModel.class)
public final class DiaryFeedViewModel_HiltModules {

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @HiltViewModelMap
        @LazyClassKey(DiaryFeedViewModel.class)
        public abstract ViewModel bindViewModel(DiaryFeedViewModel vm);
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        // The value true only marks that the key is present; the entry is keyed by the
        // DiaryFeedViewModel class.
        @Provides
        @IntoMap
        @HiltViewModelMap.KeySet
        @LazyClassKey(DiaryFeedViewModel.class)
        public static boolean provideKeySet() {
            return true;
        }
    }

    private DiaryFeedViewModel_HiltModules() {
    }
}
