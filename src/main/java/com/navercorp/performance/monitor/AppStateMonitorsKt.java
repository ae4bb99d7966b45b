/*
 * Holds two private int codes that tell foreground from background app state.
 */
package com.navercorp.performance.monitor;

public final class AppStateMonitorsKt {
  private static final int FOREGROUND = 0;
  private static final int BACKGROUND = 1;
}
