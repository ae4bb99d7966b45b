/*
 * Bundles every value the theme settings list needs into one object that serves as a LazyListScope
 * builder callback. The constructor captures twelve values as given. invoke later receives the
 * scope and forwards all twelve, plus that scope, to ThemeSettingScreenKt.buildThemeSettingList,
 * returning whatever that call returns. Because every field is final, each instance builds the
 * list from one fixed set of titles, theme lists, callbacks and state holders.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.ui;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import com.nhn.android.calendar.core.common.support.ImmutableList;
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState;
import com.nhn.android.calendar.feature.mobile.setting.theme.logic.SeasonalThemeSwitchUiState;
import com.nhn.android.calendar.feature.mobile.setting.theme.logic.SelectedTheme;

import kotlin.jvm.functions.Function1;

public final class ThemeSettingScreenContent implements Function1 {
    public final String screenTitle;
    public final SelectedTheme selectedTheme;
    public final ImmutableList themes;
    public final Function1 onThemeSelected;
    public final SeasonalThemeSwitchUiState seasonalSwitchState;
    public final Function1 onSeasonalSwitchChanged;
    public final String subtitle;
    public final ImmutableList themeItems;
    public final Function1 onItemClick;
    public final Function1 onDismiss;
    public final CalendarSheetState sheetState;
    /**
     * Held by reference, so the list builder sees the same state holder the caller keeps.
     */
    public final MutableState previewState;

    /**
     * Stores each argument with no checks, so null values reach buildThemeSettingList unchanged.
     */
    public ThemeSettingScreenContent(String screenTitle, SelectedTheme selectedTheme, ImmutableList themes, Function1 onThemeSelected, SeasonalThemeSwitchUiState seasonalSwitchState, Function1 onSeasonalSwitchChanged, String subtitle, ImmutableList themeItems, Function1 onItemClick, Function1 onDismiss, CalendarSheetState sheetState, MutableState previewState) {
        this.screenTitle = screenTitle;
        this.selectedTheme = selectedTheme;
        this.themes = themes;
        this.onThemeSelected = onThemeSelected;
        this.seasonalSwitchState = seasonalSwitchState;
        this.onSeasonalSwitchChanged = onSeasonalSwitchChanged;
        this.subtitle = subtitle;
        this.themeItems = themeItems;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
        this.sheetState = sheetState;
        this.previewState = previewState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        return ThemeSettingScreenKt.buildThemeSettingList(this.screenTitle, this.selectedTheme, this.themes, this.onThemeSelected, this.seasonalSwitchState, this.onSeasonalSwitchChanged, this.subtitle, this.themeItems, this.onItemClick, this.onDismiss, this.sheetState, this.previewState, (LazyListScope) scope);
    }
}
