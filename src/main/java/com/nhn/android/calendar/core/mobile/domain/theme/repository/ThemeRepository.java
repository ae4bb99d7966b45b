/*
 * Contract for theme data: reading the catalog and theme details, installing and uninstalling
 * assets, tracking installed and selected theme ids, and exposing the current skin theme assets.
 * Methods that take a Continuation are Kotlin suspend functions seen from Java. Their Object
 * return carries either the result or the coroutine suspension marker, which is why it is typed
 * Nullable.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.repository;

import com.nhn.android.calendar.core.mobile.domain.theme.model.SkinThemeAssets;
import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeCatalogItem;
import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeDetail;
import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeInstalledAsset;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ThemeRepository {
	@NotNull
	Flow<List<ThemeCatalogItem>> observeThemeCatalog();

	@Nullable
	Object getThemeCatalog(@NotNull Continuation<? super List<ThemeCatalogItem>> $completion);

	@Nullable
	Object getThemeCatalogItem(@NotNull String themeId, @NotNull Continuation<? super ThemeCatalogItem> $completion);

	@Nullable
	Object getThemeDetail(@NotNull String themeId, @NotNull Continuation<? super ThemeDetail> $completion);

	/**
	 * Takes the ThemeDetail together with its list of ThemeInstalledAsset entries in a single
	 * suspend call.
	 */
	@Nullable
	Object installThemeAssets(
			@NotNull ThemeDetail detail,
			@NotNull List<ThemeInstalledAsset> themeInstalledAssetList,
			@NotNull Continuation<? super Unit> $completion
	);

	/**
	 * Installed ids arrive as a Set, so each id appears at most once per emission.
	 */
	@NotNull
	Flow<Set<String>> observeInstalledThemeIds();

	@Nullable
	Object isThemeInstalled(@NotNull String themeId, @NotNull Continuation<? super Boolean> $completion);

	@Nullable
	Object uninstallTheme(@NotNull String themeId, @NotNull Continuation<? super Unit> $completion);

	@Nullable
	Object getThemePath(@NotNull String themeId, @NotNull Continuation<? super String> $completion);

	@NotNull
	Flow<String> observeSelectedThemeId();

	/**
	 * Takes no theme id, unlike selectTheme below.
	 */
	@Nullable
	Object clearThemeSelection(@NotNull Continuation<? super Unit> $completion);

	@Nullable
	Object selectTheme(@NotNull String themeId, @NotNull Continuation<? super Unit> $completion);

	/**
	 * Emits SkinThemeAssets, the same type that SkinThemeStateWriter.updateSkinThemeAssets
	 * accepts.
	 */
	@NotNull
	Flow<SkinThemeAssets> observeSkinThemeAssets();
}
