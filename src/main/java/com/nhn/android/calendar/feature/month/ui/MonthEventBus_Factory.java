/*
 * Dagger factory that builds MonthEventBus through its no-argument constructor. create() returns
 * one shared factory from a lazily loaded holder class. get() and newInstance() return a new
 * MonthEventBus on every call, because no scope is recorded.
 */
package com.nhn.android.calendar.feature.month.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MonthEventBus_Factory implements Factory<MonthEventBus> {
  @Override
  public MonthEventBus get() {
    return newInstance();
  }

  public static MonthEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MonthEventBus newInstance() {
    return new MonthEventBus();
  }

  private static final class InstanceHolder {
    static final MonthEventBus_Factory INSTANCE = new MonthEventBus_Factory();
  }
}
