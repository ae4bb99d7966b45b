/*
 * Process-wide holder for an integer device hash, shared through the single INSTANCE and kept in a
 * static field.
 */
package com.navercorp.performance.monitor;

/**
 * Device ID hash value
 */
public final class DeviceIDHash {
  public static final DeviceIDHash INSTANCE = new DeviceIDHash();
  /**
   * Starts at -1, and setDeviceHashInt overwrites it for every caller.
   */
  private static int deviceHashInt = -1;

  private DeviceIDHash() {}

  public final int getDeviceHashInt() {
    return deviceHashInt;
  }

  public final void setDeviceHashInt(int deviceHashInt) {
    DeviceIDHash.deviceHashInt = deviceHashInt;
  }
}
