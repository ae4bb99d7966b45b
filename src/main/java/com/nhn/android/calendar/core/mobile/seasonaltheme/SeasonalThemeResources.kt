package com.nhn.android.calendar.core.mobile.seasonaltheme

/**
 * 시즌 테마 슬롯별 자원 매핑.
 *
 * [SeasonalThemeSlot.NONE]이면 null을 반환한다.
 */
fun SeasonalThemeSlot.resourcesFor(): SeasonalThemeResources? = when (this) {
    // This when has no else branch, so adding an enum entry fails compilation here until its
    // resources are mapped.
    SeasonalThemeSlot.NONE -> null
    SeasonalThemeSlot.SLOT_A -> SeasonalThemeResources(
        bottomDividerImageView = R.drawable.seasonal_winter_2026_bottom,
        bottomDividerTileDrawable = R.drawable.seasonal_winter_2026_bottom_tile,
        fabIconImageView = R.drawable.seasonal_winter_2026_fab_icon,
        pointColorRes = R.color.seasonal_winter_2026_point,
        fabActiveColorRes = R.color.seasonal_winter_2026_fab,
        bottomNavColorRes = R.color.seasonal_winter_2026_nav_bar,
    )
}
