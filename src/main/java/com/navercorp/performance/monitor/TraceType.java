package com.navercorp.performance.monitor;

/**
 * Types of traces.
 */
public enum TraceType {
  /**
   * Ordinals follow declaration order: LAUNCH_COLD 0, LAUNCH_WARM 1, SCREEN 2.
   */
  LAUNCH_COLD, LAUNCH_WARM, SCREEN
}
