/*
 * Dagger factory that makes a new MobileIntentKeyGenerator on each get() call; the factory itself
 * is one shared instance, created lazily through the nested holder class on the first create()
 * call.
 */
package com.nhn.android.calendar.core.mobile.noti.fcm.schedule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobileIntentKeyGenerator_Factory implements Factory<MobileIntentKeyGenerator> {
  @Override
  public MobileIntentKeyGenerator get() {
    return newInstance();
  }

  public static MobileIntentKeyGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MobileIntentKeyGenerator newInstance() {
    return new MobileIntentKeyGenerator();
  }

  private static final class InstanceHolder {
    static final MobileIntentKeyGenerator_Factory INSTANCE = new MobileIntentKeyGenerator_Factory();
  }
}
