/*
 * Implements Timer as a microsecond wall-clock timestamp that advances with the monotonic nanoTime
 * clock, so readings never step back if the system clock changes.
 */
package com.navercorp.performance.monitor.gauge.cpu;

import java.util.concurrent.TimeUnit;

public final class SystemTimer implements Timer {
  private final long timeInMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
  private final long highResTime = System.nanoTime();

  private final long getDurationMicros() {
    return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - highResTime);
  }

  @Override
  public long getCurrentTimestampMicros() {
    // Example: anchor 1,000,000 plus 2,500,000 ns elapsed (2,500 µs, truncated) gives 1,002,500.
    return timeInMicros + getDurationMicros();
  }
}
