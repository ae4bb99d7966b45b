package com.navercorp.performance.monitor;

import org.jetbrains.annotations.NotNull;

/**
 * {@link TraceCallback} receives the result of {@link TraceMetric}.
 */
public interface TraceCallback {
  /**
   * Invoked with the result of the TRACE metric.
   *
   * @param traceMetric the result of TRACE metric
   */
  void onResult(@NotNull TraceMetric traceMetric);
}
