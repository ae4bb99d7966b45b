/*
 * Maps each performance event category to the fixed event-name string it is reported under.
 */
package com.navercorp.ntracker.ntrackersdk.performance;

import org.jetbrains.annotations.NotNull;

enum PerformanceEventName {
  TRACE("perf_trace"),
  NETWORK("perf_network"),
  RENDERING("perf_rendering"),
  CPU("perf_cpu"),
  MEMORY("perf_memory");

  @NotNull
  private final String eventName;

  PerformanceEventName(String eventName) {
    this.eventName = eventName;
  }

  /**
   * Every name shares the "perf_" prefix, e.g. CPU gives "perf_cpu".
   */
  @NotNull
  public final String getEventName() {
    return eventName;
  }
}
