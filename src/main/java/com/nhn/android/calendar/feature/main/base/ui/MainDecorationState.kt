/*
 * Publishes one StateFlow of MainDecoration by combining the skin state with the visible seasonal
 * slot. The value is recomputed through MainDecoration.of whenever either input changes.
 */
package com.nhn.android.calendar.feature.main.base.ui

import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeStateReader
import com.nhn.android.calendar.core.mobile.seasonaltheme.SeasonalThemeState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * 메인 화면 장식을 단일 상태(스킨 우선, 그다음 계절 테마)로 노출한다.
 */
@Singleton
class MainDecorationState @Inject constructor(
    skinThemeStateReader: SkinThemeStateReader,
    seasonalThemeState: SeasonalThemeState,
    @ApplicationScope scope: CoroutineScope,
) {
    /**
     * Eager sharing starts collecting at construction in the application scope and keeps
     * collecting for as long as that scope lives. The initial value is computed from the current
     * values of both inputs, so readers see the right decoration before the first combined
     * emission.
     */
    val state: StateFlow<MainDecoration> =
        combine(
            skinThemeStateReader.state,
            seasonalThemeState.visibleFlow,
            MainDecoration.Companion::of,
        )
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue = MainDecoration.of(
                    skinThemeStateReader.state.value,
                    seasonalThemeState.visibleFlow.value,
                ),
            )
}
