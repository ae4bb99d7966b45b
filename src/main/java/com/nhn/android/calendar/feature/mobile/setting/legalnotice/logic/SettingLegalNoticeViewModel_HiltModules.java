/*
 * Registers SettingLegalNoticeViewModel with Hilt's view-model map in two parts, both keyed lazily
 * by the view-model class. BindsModule, in the view-model component, maps that key to the
 * view-model instance. KeyModule, in the activity-retained component, adds the same key to the key
 * set.
 */
package com.nhn.android.calendar.feature.mobile.setting.legalnotice.logic;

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
    topLevelClass = SettingLegalNoticeViewModel.class
)
public final class SettingLegalNoticeViewModel_HiltModules {
    /**
     * Private constructors here and in the nested modules keep these holder classes from being
     * instantiated.
     */
    private SettingLegalNoticeViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(SettingLegalNoticeViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(SettingLegalNoticeViewModel viewModel);
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(SettingLegalNoticeViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The value is a constant true; the entry only records that the key belongs to the key
            // set.
            return true;
        }
    }
}
