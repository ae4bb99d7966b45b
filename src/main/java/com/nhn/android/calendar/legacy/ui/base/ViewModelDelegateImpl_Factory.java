/*
 * Dagger factory for ViewModelDelegateImpl with no dependencies: get and newInstance each build a
 * new instance with the no-argument constructor, while create returns one shared factory.
 */
package com.nhn.android.calendar.legacy.ui.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelDelegateImpl_Factory implements Factory<ViewModelDelegateImpl> {
  @Override
  public ViewModelDelegateImpl get() {
    return newInstance();
  }

  public static ViewModelDelegateImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewModelDelegateImpl newInstance() {
    return new ViewModelDelegateImpl();
  }

  // The JVM initializes this holder on first access, so the shared factory is made lazily and only
  // once.
  private static final class InstanceHolder {
    private static final ViewModelDelegateImpl_Factory INSTANCE = new ViewModelDelegateImpl_Factory();
  }
}
