/*
 * Holds a private constant whose value is the text NO_LOGIN_USER.
 */
package com.nhn.android.calendar.core.mobile.auth;

import org.jetbrains.annotations.NotNull;

public final class LoginSupportKt {

    @NotNull
    private static final String NO_LOGIN_USER = "NO_LOGIN_USER";
}
