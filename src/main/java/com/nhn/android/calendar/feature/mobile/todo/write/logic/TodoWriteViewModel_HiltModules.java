package com.nhn.android.calendar.feature.mobile.todo.write.logic;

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

@OriginatingElement(
        topLevelClass = TodoWriteViewModel.class
)
public final class TodoWriteViewModel_HiltModules {
    private TodoWriteViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(TodoWriteViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(TodoWriteViewModel vm);
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(TodoWriteViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The map value is always true; what the key set records is which class keys are
            // present.
            return true;
        }
    }
}
