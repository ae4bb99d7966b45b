/*
 * Backs the theme settings screen by merging the remote theme catalog, the installed themes, the
 * downloaded theme ids and live download progress into one sorted list of skin themes, and by
 * deriving which basic or skin theme is selected. User actions select a skin theme, switch the
 * basic app theme, toggle the seasonal option, or request a download. A download request must pass
 * several guard checks before it is handed to the download starter. Failure streams from the
 * download status observer become snackbar messages, but only for failures that appear after each
 * stream's first emission. The downloadRequested flag is shared by downloadSkinTheme,
 * observeInProgress and a 3-second timer, so a second download cannot start before the first one
 * reports progress.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.logic

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.common.locale.localeCollator
import com.nhn.android.calendar.core.common.locale.toLocalizedString
import com.nhn.android.calendar.core.common.support.ImmutableList
import com.nhn.android.calendar.core.common.support.emptyImmutableList
import com.nhn.android.calendar.core.common.support.extension.stateInViewModel
import com.nhn.android.calendar.core.common.support.toImmutableList
import com.nhn.android.calendar.core.datetime.TrustedTimeHolder
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer
import com.nhn.android.calendar.core.mobile.designsystem.component.common.ThemeDownloadState
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.ClearSkinThemeSelectionUseCase
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.GetThemeCatalogUseCase
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.GetThemeIpCodeUseCase
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.MarkSkinThemeDownloadedUseCase
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.ObserveDownloadedThemeIdsUseCase
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.ObserveInstalledThemesUseCase
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.ObserveSelectedSkinThemeIdUseCase
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.SelectSkinThemeUseCase
import com.nhn.android.calendar.core.mobile.seasonaltheme.source.SeasonalThemeOption
import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager
import com.nhn.android.calendar.core.network.monitor.NetworkMonitor
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.legacy.ui.theme.AppThemeSupport
import com.nhn.android.calendar.legacy.ui.theme.AppThemeType
import com.nhn.android.calendar.work.mobile.theme.ThemeDownloadStarter
import com.nhn.android.calendar.work.mobile.theme.ThemeDownloadStatusObserver
import com.nhn.android.calendar.work.mobile.theme.ThemeUpdateCheckStarter
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds

/**
 * The three observe use cases and the network monitor are only called while the flows below are
 * built, so they are plain constructor parameters rather than fields.
 */
@HiltViewModel
class ThemeSettingViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    observeInstalledThemesUseCase: ObserveInstalledThemesUseCase,
    observeDownloadedThemeIdsUseCase: ObserveDownloadedThemeIdsUseCase,
    observeSelectedSkinThemeIdUseCase: ObserveSelectedSkinThemeIdUseCase,
    private val downloadStatusObserver: ThemeDownloadStatusObserver,
    private val catalogUseCase: GetThemeCatalogUseCase,
    private val downloadStarter: ThemeDownloadStarter,
    private val updateCheckStarter: ThemeUpdateCheckStarter,
    private val selectThemeUseCase: SelectSkinThemeUseCase,
    private val clearThemeUseCase: ClearSkinThemeSelectionUseCase,
    private val markDownloadedUseCase: MarkSkinThemeDownloadedUseCase,
    private val themeIpCodeUseCase: GetThemeIpCodeUseCase,
    private val seasonalThemeOption: SeasonalThemeOption,
    @ApplicationScope private val applicationScope: CoroutineScope,
    networkMonitor: NetworkMonitor,
) : ViewModel() {

    // Newest display start first, then by localized name.
    private val skinThemeComparator: Comparator<SkinThemeUIModel> =
        compareByDescending(nullsLast()) { theme: SkinThemeUIModel -> theme.displayStartDateTime }
            .thenBy(localeCollator(appContext)) { it.name.toLocalizedString(appContext) }

    // Holds true while the device is offline.
    private val isOnline = networkMonitor.isOnline()
        .map { it.not() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )

    /**
     * A fixed list of the three basic theme choices, exposed to the UI only as a read-only flow.
     */
    private val appThemeTypes = MutableStateFlow(
        listOf(AppThemeType.AUTOMATIC, AppThemeType.LIGHT, AppThemeType.DARK).toImmutableList(),
    )
    val appThemeTypeState = appThemeTypes.asStateFlow()

    /**
     * Shared by the failure observers and the download guard checks, so every user-facing error in
     * this screen goes through one queue.
     */
    val snackbarManager = SnackbarManager()

    /**
     * Filled only by a successful loadSkinThemes call; it stays empty if the remote catalog fetch
     * fails.
     */
    private val mutableSkinThemes = MutableStateFlow<List<SkinThemeUIModel>>(emptyList())

    /**
     * Started eagerly so that isThemeUpToDate can read its current value synchronously without any
     * collector.
     */
    private val catalogItems = observeInstalledThemesUseCase()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The list is recomputed whenever any of the four sources emits. Remote themes come first, and
     * an installed theme is added only if it is missing remotely and its id is among the
     * downloaded ids. For example, remote {a,b}, installed {b,c,d} and downloaded {c} give a, b
     * and c, and d is dropped.
     */
    val skinThemes: StateFlow<ImmutableList<SkinThemeUIModel>> = combine(
        mutableSkinThemes,
        catalogItems,
        observeDownloadedThemeIdsUseCase(),
        downloadStatusObserver.observeThemeProgress(),
    ) { remote, catalog, downloadedIds, downloadProgressMap ->
        val existingIds = remote.map { it.id }.toSet()
        // Installed themes whose id already appears in the remote list are skipped, so a theme
        // never shows up twice.
        val missingCatalogOnly = catalog.filter { it.themeId !in existingIds }
        val orphanDownloaded = missingCatalogOnly
            .filter { it.themeId in downloadedIds }
            .map { it.toSkinThemeUIModel() }
        (remote + orphanDownloaded)
            .map { theme ->
                theme.applyDownloadState(downloadedIds, downloadProgressMap)
            }
            .sortedWith(skinThemeComparator)
            .toImmutableList()
    }.stateInViewModel(this, emptyImmutableList())

    /**
     * A stored skin theme id takes priority over the basic app theme type. It is Loading until
     * both sources have emitted.
     */
    val selectedTheme: StateFlow<SelectedTheme> = combine(
        AppThemeSupport.appThemeTypeFlow,
        observeSelectedSkinThemeIdUseCase(),
    ) { appThemeType, skinThemeId ->
        when {
            // Any non-null skin id wins, so switching back to a basic theme works only because
            // setAppThemeType clears the skin selection.
            skinThemeId != null -> SelectedTheme.Skin(skinThemeId)
            else -> SelectedTheme.Basic(appThemeType)
        }
    }.stateInViewModel(this, SelectedTheme.Loading)

    /**
     * Null until the first combined value arrives. Otherwise it is whatever fromSelectedTheme
     * builds from the current selection and the enabled flag.
     */
    val seasonalThemeSwitch: StateFlow<SeasonalThemeSwitchUiState?> = combine(
        selectedTheme,
        seasonalThemeOption.enabledFlow,
    ) { theme, enabled ->
        SeasonalThemeSwitchUiState.fromSelectedTheme(theme, enabled)
    }.stateInViewModel(this, null)

    /**
     * Only one fallback timer is kept; each new download request cancels the previous one.
     */
    private var downloadJob: Job? = null
    /**
     * Set when a download is requested and cleared either by the first non-empty progress report
     * or by the 3-second timer.
     */
    private var downloadRequested = false

    init {
        loadSkinThemes()
        observeInProgress()
        // All four failure streams are filtered by the same "theme_download" key and differ only
        // in the message they show.
        observeFailures(
            flow = downloadStatusObserver.observeNetworkFailures("theme_download"),
            messageRes = R.string.widget_network_failed_message,
        )
        observeFailures(
            flow = downloadStatusObserver.observeStorageFailures("theme_download"),
            messageRes = R.string.widget_download_storage_message,
        )
        observeFailures(
            flow = downloadStatusObserver.observeExpired("theme_download"),
            messageRes = R.string.widget_download_expire_message,
        )
        observeFailures(
            flow = downloadStatusObserver.observeUnknownFailures("theme_download"),
            messageRes = R.string.widget_temporary_failed_message,
        )
    }

    /**
     * Progress takes priority over the downloaded set. For example, an id with progress 0.4 that
     * is also downloaded becomes Downloading(0.4).
     */
    private fun SkinThemeUIModel.applyDownloadState(
        downloadedIds: Set<String>,
        downloadProgressMap: Map<String, Float>,
    ): SkinThemeUIModel {
        val state = when {
            // getValue cannot throw here because the branch is taken only when the key is present.
            id in downloadProgressMap -> ThemeDownloadState.Downloading(downloadProgressMap.getValue(id))
            downloadedIds.contains(id) -> ThemeDownloadState.Downloaded
            else -> ThemeDownloadState.NotDownloaded
        }
        // Returns a copy with only the download state replaced; the remote model itself is left
        // unchanged.
        return copy(skinDownloadState = state)
    }

    private fun loadSkinThemes() {
        viewModelScope.launch {
            // The catalog is fetched once per ViewModel, and nothing in this class retries it.
            runCatching { catalogUseCase() }
                .onSuccess { items ->
                    mutableSkinThemes.update { items.map { it.toSkinThemeUIModel() } }
                }
                .onFailure {
                    // Cancellation is rethrown so runCatching does not swallow viewModelScope
                    // cancellation; other errors are only logged.
                    if (it is CancellationException) throw it
                    Timber.e(it, "테마 카탈로그 조회 실패")
                }
        }
    }

    private fun observeFailures(
        flow: Flow<List<UUID>>,
        @StringRes messageRes: Int,
    ) {
        viewModelScope.launch {
            // Null marks that the first emission has not arrived yet, which is different from an
            // empty set of failures.
            var lastSeen: Set<UUID>? = null
            flow.collect { ids ->
                val previous = lastSeen
                // The first emission only records failures that already existed.
                if (previous == null) {
                    lastSeen = ids.toSet()
                    return@collect
                }

                // For example, if the first emission was [u1] and the next is [u1, u2], u2 is new,
                // so the message is shown once. If the next is [u1] again, nothing is shown.
                if (ids.any { it !in previous }) {
                    snackbarManager.showMessage(messageRes)
                }
                // The seen set only grows, so an id that drops out and later reappears does not
                // trigger the message again.
                lastSeen = previous + ids
            }
        }
    }

    private fun observeInProgress() {
        viewModelScope.launch {
            downloadStatusObserver.observeThemeProgress()
                .collect { progressMap ->
                    if (progressMap.isNotEmpty()) {
                        // The first reported progress means the request has reached the worker, so
                        // the guard can hand over to the Downloading state in skinThemes.
                        downloadRequested = false
                    }
                }
        }
    }

    /**
     * Blocks a new download either while a request is waiting for its first progress or while any
     * theme in the list is in the Downloading state.
     */
    private fun hasDownloadingTheme(): Boolean {
        return downloadRequested ||
            skinThemes.value.any { it.value.skinDownloadState is ThemeDownloadState.Downloading }
    }

    /**
     * Compares the version from the remote catalog with the installed version. It returns false if
     * either side lacks the theme, which includes the case where the remote fetch failed.
     */
    private fun isThemeUpToDate(themeId: String): Boolean {
        val localTheme = mutableSkinThemes.value.firstOrNull { it.id == themeId } ?: return false
        val catalog = catalogItems.value.firstOrNull { it.themeId == themeId } ?: return false
        return localTheme.version == catalog.version
    }

    /**
     * A theme with no downloadEndDateTime, or one not found, is treated as not expired.
     */
    private fun isThemeDownloadExpired(themeId: String): Boolean {
        // Returns whatever isTrustedTimeAfter reports for the theme's download end time.
        return skinThemes.value.firstOrNull { it.value.id == themeId }
            ?.value
            ?.downloadEndDateTime
            ?.let { TrustedTimeHolder.isTrustedTimeAfter(it) } ?: false
    }

    fun selectSkinTheme(themeId: String) {
        // Runs in the application scope rather than viewModelScope, so leaving the screen does not
        // cancel the selection, the update check or the analytics event. The three steps run in
        // sequence.
        applicationScope.launch {
            selectThemeUseCase(themeId)
            updateCheckStarter.startHomeTheme(themeId)
            sendThemeApplyInAppEvent(themeId)
        }
    }

    fun setAppThemeType(selectedAppThemeType: AppThemeType) {
        viewModelScope.launch {
            // The basic type is set before the skin selection is cleared, so when selectedTheme
            // falls back to Basic it already sees the new type.
            AppThemeSupport.setAppThemeType(selectedAppThemeType)
            clearThemeUseCase()
        }
    }

    fun setSeasonalThemeEnabled(enabled: Boolean) {
        seasonalThemeOption.setEnabled(enabled)
    }

    /**
     * The checks run in a fixed order. A theme whose installed version matches the remote one is
     * only marked downloaded, even while offline. Offline, busy and expired cases each show their
     * own message and stop.
     */
    fun downloadSkinTheme(themeId: String) {
        if (isThemeUpToDate(themeId)) {
            viewModelScope.launch { markDownloadedUseCase(themeId) }
            return
        }

        // isOnline holds true while the device is offline, so this branch handles the no-network
        // case.
        if (isOnline.value) {
            snackbarManager.showMessage(R.string.widget_network_failed_message)
            return
        }

        if (hasDownloadingTheme()) {
            snackbarManager.showMessage(R.string.widget_download_timing_message)
            return
        }

        if (isThemeDownloadExpired(themeId)) {
            snackbarManager.showMessage(R.string.widget_download_expire_message)
            return
        }

        // The flag is raised before the download starts, so a quick second tap is rejected by
        // hasDownloadingTheme.
        downloadRequested = true
        downloadStarter.startHomeDownload(themeId)
        downloadJob?.cancel()
        // Releases the request guard if no progress has been reported in time.
        downloadJob = viewModelScope.launch {
            // If no progress arrives within 3000 ms, the guard is released so the user can try
            // again.
            delay(3000.milliseconds)
            downloadRequested = false
        }
    }

    /**
     * Sends "none" as the theme type when the IP code lookup returns null.
     */
    private suspend fun sendThemeApplyInAppEvent(themeId: String) {
        runCatching {
            val themeType = themeIpCodeUseCase(themeId)
            Appsflyer.sendAppEvent(
                context = appContext,
                eventName = "af_theme_apply",
                eventValues = mapOf("theme_type" to (themeType ?: "none")),
            )
        }.onFailure {
            // As in loadSkinThemes, cancellation is rethrown and any other failure is only logged
            // as a warning, so an analytics error never affects theme selection.
            if (it is CancellationException) throw it
            Timber.w(it, "af_theme_apply 전송 실패")
        }
    }
}
