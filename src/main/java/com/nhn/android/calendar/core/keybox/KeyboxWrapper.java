/*
 * Exposes key bytes, which may be null, and an availability flag.
 */
package com.nhn.android.calendar.core.keybox;

import org.jetbrains.annotations.Nullable;

public interface KeyboxWrapper {
  @Nullable
  public byte[] getKeyBytes();
  
  public boolean isAvailable();
}
