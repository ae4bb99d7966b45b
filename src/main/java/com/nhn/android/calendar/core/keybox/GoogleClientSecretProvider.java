/*
 * Returns a client secret string through get(), which may be null.
 */
package com.nhn.android.calendar.core.keybox;

import org.jetbrains.annotations.Nullable;

public interface GoogleClientSecretProvider {
  @Nullable
  String get();
}
