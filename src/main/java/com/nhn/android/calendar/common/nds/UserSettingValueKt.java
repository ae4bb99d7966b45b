/*
 * Holds one private string constant whose value is "empty".
 */
package com.nhn.android.calendar.common.nds;

import org.jetbrains.annotations.NotNull;

public final class UserSettingValueKt {
  @NotNull
  private static final String EMPTY_VALUE = "empty";
}
