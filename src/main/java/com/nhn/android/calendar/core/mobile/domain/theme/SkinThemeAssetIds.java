/*
 * Holds the string keys that name individual skin theme assets: the app background, a point value,
 * nav button, several icons, home images, a thumbnail and two home previews. The class cannot be
 * instantiated from outside and exposes a single INSTANCE, so callers read the constants
 * statically.
 */
package com.nhn.android.calendar.core.mobile.domain.theme;

import org.jetbrains.annotations.NotNull;

public final class SkinThemeAssetIds {
	@NotNull
	public static final String APP_BACKGROUND = "appBackground";

	@NotNull
	public static final String POINT = "point";

	@NotNull
	public static final String NAV_BUTTON = "navButton";

	@NotNull
	public static final String ICON_PROFILE = "iconProfile";

	@NotNull
	public static final String ICON_TASK = "iconTask";

	@NotNull
	public static final String ICON_ANNIVERSARY = "iconAnniversary";

	@NotNull
	public static final String ICON_TIMETABLE = "iconTimetable";

	/**
	 * 일기
	 */
	@NotNull
	public static final String ICON_DIARY = "iconDiary";

	/**
	 * 플로팅 버튼
	 */
	@NotNull
	public static final String ICON_FAB = "iconFab";

	/**
	 * 앨범
	 */
	@NotNull
	public static final String ICON_ALBUM = "iconAlbum";

	@NotNull
	public static final String HOME_IMAGE_CENTER = "homeImageCenter";

	@NotNull
	public static final String HOME_IMAGE_BOTTOM = "homeImageBottom";

	@NotNull
	public static final String HOME_IMAGE_BOTTOM_TILE = "homeImageBottomTile";

	@NotNull
	public static final String THUMBNAIL = "thumbnail";

	/**
	 * Preview keys are numbered 1 and 2, and no key exists for a third preview.
	 */
	@NotNull
	public static final String HOME_PREVIEW_1 = "homePreview1";

	@NotNull
	public static final String HOME_PREVIEW_2 = "homePreview2";

	/**
	 * Singleton instance; the private constructor below prevents any other from being created.
	 */
	@NotNull
	public static final SkinThemeAssetIds INSTANCE = new SkinThemeAssetIds();

	private SkinThemeAssetIds() {
	}
}
