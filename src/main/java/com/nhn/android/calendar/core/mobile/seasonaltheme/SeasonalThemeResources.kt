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
        /* bottom */ R.drawable.seasonal_winter_2026_bottom,
        /* bottomTile */ R.drawable.seasonal_winter_2026_bottom_tile,
        /* fabIcon */ R.drawable.seasonal_winter_2026_fab_icon,
        /* point */ R.color.seasonal_winter_2026_point,
        /* fab */ R.color.seasonal_winter_2026_fab,
        /* navBar */ R.color.seasonal_winter_2026_nav_bar,
    )
}
