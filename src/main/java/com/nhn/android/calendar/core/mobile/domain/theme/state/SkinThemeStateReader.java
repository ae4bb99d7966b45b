/*
 * Reads skin theme state as a StateFlow, or one asset's value by asset id as a nullable String or
 * Integer.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.state;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SkinThemeStateReader {
	@NotNull
	StateFlow<SkinThemeState> getState();

	@Nullable
	String getSkinThemeValue(@NotNull String assetId);

	@Nullable
	Integer getSkinThemeIntValue(@NotNull String assetId);
}
