/*
 * Source of the current time as a microsecond timestamp.
 */
package com.navercorp.performance.monitor.gauge.cpu;

public interface Timer {
  long getCurrentTimestampMicros();
}
