/*
 * Contract for widget themes. It offers synchronous lookups of a WidgetThemeResource and of the
 * installed resources. Suspend functions fetch details and resources, install and remove themes,
 * and map between theme ids and app widget ids. Two Flow methods let callers observe the resource
 * list and the set of widget theme ids.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.repository;

import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeInstalledAsset;
import com.nhn.android.calendar.core.mobile.domain.theme.model.WidgetThemeDetail;
import com.nhn.android.calendar.core.mobile.model.widget.WidgetThemeResource;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WidgetThemeRepository {
	/**
	 * Plain non-suspend lookup that may return null, so it needs no coroutine to call.
	 */
	@Nullable
	WidgetThemeResource getWidgetThemeResource(@NotNull String themeId);

	@NotNull
	Flow<List<WidgetThemeResource>> observeWidgetThemeResources();

	@Nullable
	Object getWidgetThemePath(@NotNull String themeId, @NotNull Continuation<? super String> $completion);

	@Nullable
	Object fetchWidgetThemeResource(@NotNull String themeId, @NotNull Continuation<? super WidgetThemeResource> $completion);

	@Nullable
	Object getWidgetThemeDetail(@NotNull String themeId, @NotNull Continuation<? super WidgetThemeDetail> $completion);

	@Nullable
	Object installWidgetTheme(
			@NotNull WidgetThemeDetail detail,
			@NotNull List<ThemeInstalledAsset> themeInstalledAssetList,
			@NotNull Continuation<? super Unit> $completion
	);

	/**
	 * Resolves the theme id for one app widget id. getAppWidgetIdsUsingTheme below goes the other
	 * way and returns a list of integer widget ids.
	 */
	@Nullable
	Object getThemeIdForAppWidget(int appWidgetId, @NotNull Continuation<? super String> $completion);

	@Nullable
	Object getAppWidgetIdsUsingTheme(@NotNull String themeId, @NotNull Continuation<? super List<Integer>> $completion);

	/**
	 * Installed ids come here as a List from a one-shot suspend call, while observeWidgetThemeIds
	 * emits them as Sets over time.
	 */
	@Nullable
	Object getInstalledWidgetThemeIds(@NotNull Continuation<? super List<String>> $completion);

	@NotNull
	Flow<Set<String>> observeWidgetThemeIds();

	@Nullable
	Object isWidgetThemeInstalled(@NotNull String themeId, @NotNull Continuation<? super Boolean> $completion);

	@Nullable
	Object removeWidgetTheme(@NotNull String themeId, @NotNull Continuation<? super Unit> $completion);

	/**
	 * Non-suspend and returns the List directly, with no Continuation.
	 */
	@NotNull
	List<WidgetThemeResource> getInstalledWidgetThemeResources();
}
