/*
 * Immutable pair of total and free memory values fixed at construction; it applies no unit
 * conversion or range checks.
 */
package com.navercorp.performance.monitor.gauge.memory;

public final class MemoryMetric {
  private final long totalMemory;
  private final long freeMemory;

  public MemoryMetric(long totalMemory, long freeMemory) {
    this.totalMemory = totalMemory;
    this.freeMemory = freeMemory;
  }

  public final long getFreeMemory() {
    return freeMemory;
  }

  public final long getTotalMemory() {
    return totalMemory;
  }
}
