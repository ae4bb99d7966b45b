/*
 * Supplies a theme asset pack together with its string pack id and integer version.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.model;

import org.jetbrains.annotations.NotNull;

public interface ThemeAssetPackSource {
	@NotNull
	String getPackId();

	int getVersion();

	@NotNull
	ThemeAssetPack getAssetPack();
}
