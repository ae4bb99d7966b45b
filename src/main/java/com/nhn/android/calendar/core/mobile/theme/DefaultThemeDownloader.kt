/*
 * Turns a theme id into a flow of install states. It emits zero progress, fetches the theme detail
 * from the home or widget repository, then hands that detail to the asset installer and relays the
 * installer's states. Both methods follow the same steps and differ only in the repository queried
 * and the storage namespace passed on. The flow is cold, so no lookup runs until a collector
 * starts it.
 */
package com.nhn.android.calendar.core.mobile.theme

import com.nhn.android.calendar.core.mobile.domain.theme.repository.ThemeRepository
import com.nhn.android.calendar.core.mobile.domain.theme.repository.WidgetThemeRepository
import com.nhn.android.calendar.core.mobile.theme.model.ThemeInstallState
import com.nhn.android.calendar.core.mobile.theme.storage.ThemeStorageNamespace
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

internal class DefaultThemeDownloader @Inject constructor(
    private val themeRepository: ThemeRepository,
    private val widgetThemeRepository: WidgetThemeRepository,
    private val themeAssetInstaller: ThemeAssetInstaller,
) : ThemeDownloader {

    override fun download(themeId: String): Flow<ThemeInstallState> = flow {
        // Emitted before the lookup, so collectors get a state right away even if fetching the
        // detail is slow.
        emit(ThemeInstallState.Downloading(0f))
        // Only a failed detail lookup is reported as Failed; installer errors propagate.
        val detail = try {
            themeRepository.getThemeDetail(themeId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emit(ThemeInstallState.Failed(e))
            // Ends the flow after Failed, so the installer is never called without a detail.
            return@flow
        }
        // Relays every state the installer emits, in order, after the initial Downloading(0f).
        emitAll(themeAssetInstaller.install(detail, ThemeStorageNamespace.HOME))
    }

    override fun downloadWidget(themeId: String): Flow<ThemeInstallState> = flow {
        emit(ThemeInstallState.Downloading(0f))
        val detail = try {
            widgetThemeRepository.getWidgetThemeDetail(themeId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emit(ThemeInstallState.Failed(e))
            return@flow
        }
        // Same steps as download, but the assets go under the WIDGET namespace instead of HOME.
        emitAll(themeAssetInstaller.install(detail, ThemeStorageNamespace.WIDGET))
    }
}
