/*
 * Contract supplying free and total memory figures through two separate calls.
 */
package com.navercorp.performance.monitor.gauge.memory;

public interface MemoryProvider {
  long getFreeMemory();

  long getTotalMemory();
}
