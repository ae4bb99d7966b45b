/*
 * Dagger factory for WidgetThemeBundleSource, which takes no dependencies. create() hands out one
 * shared factory held in a lazily loaded holder class. Because the binding has no scope, get()
 * constructs a new WidgetThemeBundleSource each time.
 */
package com.nhn.android.calendar.core.mobile.data.widget;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetThemeBundleSource_Factory implements Factory<WidgetThemeBundleSource> {
  @Override
  public WidgetThemeBundleSource get() {
    return newInstance();
  }

  public static WidgetThemeBundleSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WidgetThemeBundleSource newInstance() {
    return new WidgetThemeBundleSource();
  }

  private static final class InstanceHolder {
    static final WidgetThemeBundleSource_Factory INSTANCE = new WidgetThemeBundleSource_Factory();
  }
}
