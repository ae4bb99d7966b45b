/*
 * Lists the kinds of metric and builds each kind's sampling preference key.
 */
package com.navercorp.performance.monitor;

import org.jetbrains.annotations.NotNull;

public enum MetricType {
  LAUNCH, // Launch
  SCREEN, // Screen
  NETWORK, // Network
  CPU, // CPU
  MEMORY, // Memory
  RENDERING, // Rendering
  ;

  @NotNull
  public final String findSamplingPrefKey() {
    // Joins the constant name and the suffix, e.g. CPU gives "CPU_SAMPLING_KEY_SUFFIX".
    return name() + "_" + PerformanceMetricKt.SAMPLING_KEY_SUFFIX;
  }
}
