/*
 * Declares cookie handling keyed by URL: reading all cookies as a name-to-value map, as one
 * string, or a single cookie by name, plus setting, removing, clearing session cookies and
 * third-party acceptance.
 */
package com.nhn.webkit.controller;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WebCookieControl {
	@NotNull
	Map<String, String> getCookieSet(@NotNull String url);

	@NotNull
	String getCookie(@NotNull String url);

	/**
	 * Unlike the two getters above, this one may return null.
	 */
	@Nullable
	String getCookieWith(@NotNull String url, @NotNull String name);

	void setCookie(@NotNull String url, @NotNull String value);

	/**
	 * This overload reports its outcome through the Boolean passed to callback.
	 */
	void setCookie(@NotNull String url, @NotNull String value,
			@NotNull Function1<? super Boolean, Unit> callback);

	void removeCookie(@NotNull String url, @NotNull String... names);

	void removeSessionCookies(@NotNull Function1<? super Boolean, Unit> callback);

	void setAcceptThirdPartyCookies(boolean accept);
}
