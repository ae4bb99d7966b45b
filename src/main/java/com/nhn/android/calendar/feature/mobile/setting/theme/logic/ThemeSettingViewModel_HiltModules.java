/*
 * Registers ThemeSettingViewModel with Hilt's view model lookup through two nested modules.
 * BindsModule, installed in the ViewModelComponent, places the view model into the map keyed by
 * its class. KeyModule, installed in the ActivityRetainedComponent, adds the same class key to a
 * separate key set. Both modules use lazy class keys, so the key is matched by class name.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.logic;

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

@OriginatingElement(
        topLevelClass = ThemeSettingViewModel.class
)
public final class ThemeSettingViewModel_HiltModules {
    private ThemeSettingViewModel_HiltModules() {
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(ThemeSettingViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(ThemeSettingViewModel viewModel);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(ThemeSettingViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The value is the constant true, so this entry carries information only through its
            // key.
            return true;
        }
    }
}
