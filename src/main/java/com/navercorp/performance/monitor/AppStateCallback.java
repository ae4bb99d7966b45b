package com.navercorp.performance.monitor;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

/**
 * {@link AppStateCallback} receives the foreground / background state of the app.
 */
public interface AppStateCallback {
  /**
   * Invoked when application comes to the foreground
   */
  void onAppForeground(@NotNull Activity activity);

  /**
   * Invoked when application comes to the background
   */
  void onAppBackground();
}
