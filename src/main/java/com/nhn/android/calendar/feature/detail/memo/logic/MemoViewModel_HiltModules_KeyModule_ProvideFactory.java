/*
 * Supplies the Boolean key-set entry for MemoViewModel by delegating to KeyModule.provide. The
 * factory holds no state, so create hands back one shared instance that InstanceHolder builds
 * lazily.
 */
package com.nhn.android.calendar.feature.detail.memo.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MemoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to satisfy Factory<Boolean>.
    return provide();
  }

  public static MemoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder loads on first use, so the instance is built once, on the first call, without
    // explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MemoViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the JVM initialises INSTANCE only when this class is first touched.
  private static final class InstanceHolder {
    static final MemoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
