/*
 * Write side of skin theme state: updates it from a SkinThemeAssets value or clears it.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.state;

import com.nhn.android.calendar.core.mobile.domain.theme.model.SkinThemeAssets;

import org.jetbrains.annotations.NotNull;

public interface SkinThemeStateWriter {
	void updateSkinThemeAssets(@NotNull SkinThemeAssets skinThemeAssets);

	void clearSkinTheme();
}
