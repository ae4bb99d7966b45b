/*
 * Holds one private non-null String constant, noLoginUserId, whose value is the text
 * NO_LOGIN_USER.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import org.jetbrains.annotations.NotNull;

public final class DefaultDrawerRepositoryKt {
    @NotNull
    private static final String noLoginUserId = "NO_LOGIN_USER";
}
