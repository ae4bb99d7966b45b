/*
 * Holds a single top-level string constant, NONE, for use across theme model code.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.model;

import org.jetbrains.annotations.NotNull;

public final class ThemeDetailKt {
	@NotNull
	public static final String NONE = "none";
}
