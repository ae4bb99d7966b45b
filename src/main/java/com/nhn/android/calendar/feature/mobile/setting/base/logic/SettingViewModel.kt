/*
 * Gives the settings screen a sync-idle flag and the current theme's display name. syncIdle
 * inverts the synchronizer's syncing flow into LiveData, and themeName combines the selected skin
 * theme id with the app theme type and holds the latest name in a StateFlow.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.logic

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.nhn.android.calendar.core.common.locale.LangMap
import com.nhn.android.calendar.core.common.locale.toLocalizedString
import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeCatalogItem
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.GetInstalledThemeCatalogItemUseCase
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.ObserveSelectedSkinThemeIdUseCase
import com.nhn.android.calendar.legacy.ui.theme.AppThemeSupport
import com.nhn.android.calendar.work.mobile.sync.Synchronizer

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

import timber.log.Timber

@HiltViewModel
class SettingViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    observeSelectedSkinThemeId: ObserveSelectedSkinThemeIdUseCase,
    getInstalledThemeCatalogItemUseCase: GetInstalledThemeCatalogItemUseCase,
    synchronizer: Synchronizer,
) : ViewModel() {
    /**
     * True while no sync is running; the flow is collected only while the LiveData has active
     * observers.
     */
    val syncIdle: LiveData<Boolean> = synchronizer.observeSyncing()
        .asLiveData()
        .map { !it }

    /**
     * With no skin theme id, or no installed catalog item for it, the name falls back to the theme
     * type's name. It starts empty and stays collected for 5 s after the last subscriber leaves.
     * On an error, a warning is logged and the flow ends, keeping the last value.
     */
    val themeName: StateFlow<String> = combine(
        observeSelectedSkinThemeId(),
        AppThemeSupport.appThemeTypeFlow,
    ) { themeId, themeType ->
        themeId ?: return@combine AppThemeSupport.getThemeTypeName(themeType)
        val catalogItem = getInstalledThemeCatalogItemUseCase(themeId)
        return@combine catalogItem?.resolveThemeName()
            ?: AppThemeSupport.getThemeTypeName(themeType)
    }.catch { Timber.w(it, "현재 선택된 테마 정보 조회 실패") }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = ""
        )

    /**
     * A language missing from name becomes an empty string, not null.
     */
    private fun ThemeCatalogItem.resolveThemeName(): String = LangMap(
        en = name["en"].orEmpty(),
        ko = name["ko"].orEmpty(),
        ja = name["ja"].orEmpty(),
        rcn = name["zhRcn"].orEmpty(),
        rtw = name["zhRtw"].orEmpty(),
    ).toLocalizedString(context)
}
