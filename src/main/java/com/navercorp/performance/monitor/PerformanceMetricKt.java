/*
 * Shared string constants for network-type labels, the common launch-time name and the suffix that
 * MetricType appends to build sampling keys.
 */
package com.navercorp.performance.monitor;

import org.jetbrains.annotations.NotNull;

public final class PerformanceMetricKt {
  @NotNull
  public static final String NETWORK_TYPE_WIFI = "wifi";

  @NotNull
  public static final String NETWORK_TYPE_CELLULAR = "cellular";

  /**
   * An unknown network is reported as "none", not "unknown".
   */
  @NotNull
  public static final String NETWORK_TYPE_UNKNOWN = "none";

  @NotNull
  public static final String LAUNCH_TIME_COMMON_NAME = "AppLaunch";

  @NotNull
  public static final String SAMPLING_KEY_SUFFIX = "SAMPLING_KEY_SUFFIX";
}
