/*
 * Factory for DefaultSearchResultActions. get and newInstance build a new instance through the
 * no-argument constructor on each call. create returns the single factory held by InstanceHolder,
 * which the JVM initializes on first access.
 */
package com.nhn.android.calendar.feature.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultSearchResultActions_Factory implements Factory<DefaultSearchResultActions> {
  @Override
  public DefaultSearchResultActions get() {
    return newInstance();
  }

  public static DefaultSearchResultActions_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultSearchResultActions newInstance() {
    return new DefaultSearchResultActions();
  }

  private static final class InstanceHolder {
    static final DefaultSearchResultActions_Factory INSTANCE = new DefaultSearchResultActions_Factory();
  }
}
