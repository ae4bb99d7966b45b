/*
 * Holds the CipherV2 log tag. The single INSTANCE is built in the static initializer.
 */
package com.nhn.android.calendar.core.keybox;

import org.jetbrains.annotations.NotNull;

public final class CipherV2Log {
  @NotNull
  public static final CipherV2Log INSTANCE;
  
  @NotNull
  public static final String TAG = "CipherV2";
  
  static {
    INSTANCE = new CipherV2Log();
  }
  
  private CipherV2Log() {}
}
