/*
 * Immutable holder for three long time readings named client, system and user time, set once by
 * the constructor and only read back through getters.
 */
package com.navercorp.performance.monitor.gauge.cpu;

public final class CpuMetric {
  private final long clientTimeUs;
  private final long systemTimeUs;
  private final long userTimeUs;

  public CpuMetric(long clientTimeUs, long systemTimeUs, long userTimeUs) {
    this.clientTimeUs = clientTimeUs;
    this.systemTimeUs = systemTimeUs;
    this.userTimeUs = userTimeUs;
  }

  public final long getClientTimeUs() {
    return clientTimeUs;
  }

  public final long getSystemTimeUs() {
    return systemTimeUs;
  }

  public final long getUserTimeUs() {
    return userTimeUs;
  }
}
