/*
 * Dagger factory that serves the Clock bound under the DeviceClock qualifier. Both get() and the
 * static provide method delegate to the module's singleton instance and reject a null result.
 */
package com.nhn.android.calendar.core.mobile.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.mobile.common.DeviceClock")
@DaggerGenerated
public final class DeviceClockModule_ProvideDeviceClockFactory implements Factory<Clock> {
  @Override
  public Clock get() {
    return provideDeviceClock();
  }

  public static DeviceClockModule_ProvideDeviceClockFactory create() {
    // The holder class is loaded on the first create() call, so one shared factory exists and JVM
    // class initialisation makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static Clock provideDeviceClock() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // Clock never reaches injection sites.
    return Preconditions.checkNotNullFromProvides(DeviceClockModule.INSTANCE.provideDeviceClock());
  }

  private static final class InstanceHolder {
    static final DeviceClockModule_ProvideDeviceClockFactory INSTANCE = new DeviceClockModule_ProvideDeviceClockFactory();
  }
}
