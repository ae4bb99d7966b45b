/*
 * Registers AIScheduleConfirmViewModel with Hilt through two nested modules. BindsModule puts the
 * view model into the ViewModel map that is resolved inside ViewModelComponent. KeyModule marks
 * its class key in the key set held by ActivityRetainedComponent, so Hilt knows it may create this
 * view model.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic;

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
    topLevelClass = AIScheduleConfirmViewModel.class
)
public final class AIScheduleConfirmViewModel_HiltModules {
  private AIScheduleConfirmViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast"
  })
  public static abstract class BindsModule {
    private BindsModule() {
    }

    // Binds the concrete view model as a ViewModel entry in the HiltViewModelMap, keyed lazily by
    // class. A factory can then look it up by class without every view model class being loaded
    // eagerly.
    @Binds
    @IntoMap
    @LazyClassKey(AIScheduleConfirmViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AIScheduleConfirmViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    // Contributes the constant true under the view model's class key. Only key presence matters in
    // this set; the boolean value carries no information.
    @Provides
    @IntoMap
    @LazyClassKey(AIScheduleConfirmViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
