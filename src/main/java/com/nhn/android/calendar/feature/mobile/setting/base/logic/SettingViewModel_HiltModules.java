/*
 * Registers SettingViewModel with Hilt's view model support in two parts. BindsModule, installed
 * in the view model component, binds the instance into the Hilt view model map under a lazy class
 * key; KeyModule, installed in the activity-retained component, adds the same key to the key set
 * with the value true.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.logic;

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

@OriginatingElement(topLevelClass = SettingViewModel.class)
public final class SettingViewModel_HiltModules {

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
        @LazyClassKey(SettingViewModel.class)
        @HiltViewModelMap
        @IntoMap
        @Binds
        public abstract ViewModel binds(SettingViewModel settingViewModel);

        private BindsModule() {
        }
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        @HiltViewModelMap.KeySet
        @LazyClassKey(SettingViewModel.class)
        @IntoMap
        @Provides
        public static boolean provide() {
            // The boolean is only the map value; the presence of the key is what marks
            // SettingViewModel as available.
            return true;
        }

        private KeyModule() {
        }
    }

    /**
     * Never instantiated; the class only groups the two modules.
     */
    private SettingViewModel_HiltModules() {
    }
}
