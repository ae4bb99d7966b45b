/*
 * Holds deep-link constants for the friends list. The private URL ends with sessionKey= so a
 * session value can be appended directly.
 */
package com.nhn.android.calendar.core.mobile.network.api.friends;

import org.jetbrains.annotations.NotNull;

public final class FriendsUrlKt {
    @NotNull public static final String SESSION_KEY_PARAM = "sessionKey";
    @NotNull public static final String FRIENDS_LIST_URL = "navercal://naver.friends.list";
    @NotNull
    private static final String FRIENDS_LIST_URL_WITH_SESSION_KEY = "navercal://naver.friends.list?sessionKey=";
}
