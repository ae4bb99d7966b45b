/*
 * Holds the private, non-null static string constant NO_LOGIN_USER.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase;

import org.jetbrains.annotations.NotNull;

public final class GetAllCalendarListUseCaseKt {
  @NotNull
  private static final String noLoginUserName = "NO_LOGIN_USER";
}
