package com.navercorp.performance.monitor;

import org.jetbrains.annotations.NotNull;

/**
 * {@link GaugeCallback} receives the result of {@link GaugeMetric}.
 */
public interface GaugeCallback {
  /**
   * Invoked with the result of the GAUGE metric.
   *
   * @param gaugeMetric the result of GAUGE metric
   */
  void onResult(@NotNull GaugeMetric gaugeMetric);
}
