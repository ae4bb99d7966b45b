/*
 * Dagger factory that builds DefaultMonthNds through its no-argument constructor. create() hands
 * out one shared factory, held in a lazily loaded nested class. get() and newInstance() build a
 * new DefaultMonthNds on every call, because no scope is recorded here.
 */
package com.nhn.android.calendar.feature.month.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultMonthNds_Factory implements Factory<DefaultMonthNds> {
  @Override
  public DefaultMonthNds get() {
    return newInstance();
  }

  public static DefaultMonthNds_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultMonthNds newInstance() {
    return new DefaultMonthNds();
  }

  private static final class InstanceHolder {
    static final DefaultMonthNds_Factory INSTANCE = new DefaultMonthNds_Factory();
  }
}
