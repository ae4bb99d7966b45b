/*
 * Dagger factory for ColorNdsSenderImpl, which needs no dependencies: create hands out one shared
 * factory, and each get builds a fresh ColorNdsSenderImpl through newInstance.
 */
package com.nhn.android.calendar.feature.detail.color.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ColorNdsSenderImpl_Factory implements Factory<ColorNdsSenderImpl> {
  @Override
  public ColorNdsSenderImpl get() {
    return newInstance();
  }

  public static ColorNdsSenderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ColorNdsSenderImpl newInstance() {
    return new ColorNdsSenderImpl();
  }

  /**
   * Holder class so the shared factory is built only when create first reads INSTANCE, through the
   * JVM's lazy class initialisation.
   */
  private static final class InstanceHolder {
    static final ColorNdsSenderImpl_Factory INSTANCE = new ColorNdsSenderImpl_Factory();
  }
}
