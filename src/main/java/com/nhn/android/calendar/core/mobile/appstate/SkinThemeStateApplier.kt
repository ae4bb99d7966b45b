/*
 * Connects the selected-skin-theme flow from the use case to the theme state writer. Once start is
 * called, it collects that flow in the application scope and turns each emission into Applied or
 * None.
 */
package com.nhn.android.calendar.core.mobile.appstate

import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeStateWriter
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.ObserveSelectedSkinThemeUseCase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@Singleton
class SkinThemeStateApplier @Inject constructor(
    private val observeSelectedSkinThemeUseCase: ObserveSelectedSkinThemeUseCase,
    private val skinThemeStateWriter: SkinThemeStateWriter,
    @ApplicationScope
    private val applicationScope: CoroutineScope,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Each call launches another collector, so calling it twice writes every emission twice.
     */
    fun start() {
        applicationScope.launch {
            // flowOn moves the upstream work to the IO dispatcher. After an upstream error, catch
            // clears the theme and the flow completes, so no later selections are applied.
            observeSelectedSkinThemeUseCase()
                .flowOn(ioDispatcher)
                .catch { skinThemeStateWriter.clearSkinTheme() }
                .collect { assets ->
                    if (assets == null) {
                        // A null emission means no theme is selected, which maps to the None
                        // state.
                        skinThemeStateWriter.clearSkinTheme()
                    } else {
                        skinThemeStateWriter.updateSkinThemeAssets(assets)
                    }
                }
        }
    }
}
