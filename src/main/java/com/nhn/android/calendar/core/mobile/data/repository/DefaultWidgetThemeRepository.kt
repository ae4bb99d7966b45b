/*
 * Gives app widgets their themes from three sources: themes bundled with the app, themes installed
 * into the local database, and the server's theme list. Installing writes the theme row and its
 * asset rows in one transaction, then records the id in the downloaded-theme preference. Lookups
 * check the bundle first, then the database, and fall back to the bundled default theme when
 * database rows are missing. The observed theme list merges a server snapshot, kept in shared
 * state, with live database rows and leaves out bundled themes. Suspend methods move their work
 * onto the IO dispatcher.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.data.mapper.toThemeException
import com.nhn.android.calendar.core.mobile.data.mapper.toWidgetThemeAssetEntity
import com.nhn.android.calendar.core.mobile.data.mapper.toWidgetThemeDetail
import com.nhn.android.calendar.core.mobile.data.mapper.toWidgetThemeEntity
import com.nhn.android.calendar.core.mobile.data.mapper.toWidgetThemeResource
import com.nhn.android.calendar.core.mobile.data.mapper.toWidgetThemeResourceFromResponse
import com.nhn.android.calendar.core.mobile.data.widget.WidgetThemeBundleSource
import com.nhn.android.calendar.core.mobile.data.widget.WidgetThemeResourceMerger
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetThemeAssetDAO
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetThemeDAO
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetThemeSelectionDAO
import com.nhn.android.calendar.core.mobile.datastore.AccountPreference
import com.nhn.android.calendar.core.mobile.datastore.DownloadedThemePreference
import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeInstalledAsset
import com.nhn.android.calendar.core.mobile.domain.theme.model.WidgetThemeDetail
import com.nhn.android.calendar.core.mobile.domain.theme.repository.WidgetThemeRepository
import com.nhn.android.calendar.core.mobile.model.widget.WidgetThemeResource
import com.nhn.android.calendar.core.mobile.network.datasource.widget.WidgetThemeNetworkDataSource
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The preference is injected as a Provider, so every use calls get() again instead of holding one
 * instance.
 */
class DefaultWidgetThemeRepository @Inject constructor(
    private val networkDataSource: WidgetThemeNetworkDataSource,
    private val themeDao: WidgetThemeDAO,
    private val assetDao: WidgetThemeAssetDAO,
    private val selectionDao: WidgetThemeSelectionDAO,
    private val bundleSource: WidgetThemeBundleSource,
    private val resourceMerger: WidgetThemeResourceMerger,
    private val downloadedThemePreferenceProvider: Provider<DownloadedThemePreference>,
    private val accountPreference: AccountPreference,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : WidgetThemeRepository {

    /**
     * This holds the last server snapshot and is shared by every collector of
     * observeWidgetThemeResources; it stays empty until a fetch finishes.
     */
    private val widgetThemesState = MutableStateFlow<List<WidgetThemeResource>>(emptyList())

    override suspend fun isWidgetThemeInstalled(themeId: String): Boolean =
        withContext(ioDispatcher) {
            // A missing row counts as not installed, the same as a row whose isIpResource is
            // false.
            themeDao.findThemeById(themeId)?.isIpResource == true
        }

    override suspend fun installWidgetTheme(
        detail: WidgetThemeDetail,
        assets: List<ThemeInstalledAsset>,
    ) {
        withContext(ioDispatcher) {
            // Theme metadata and assets are written in one transaction, so a lookup cannot see one
            // without the other.
            val transactionManager = themeDao.transaction()
            transactionManager.begin()
            try {
                themeDao.insertTheme(detail.toWidgetThemeEntity())
                // Old assets are deleted before the inserts, so installing the same theme again
                // replaces its assets instead of adding duplicates.
                assetDao.deleteByThemeId(detail.themeId)
                assets.forEach { asset ->
                    assetDao.insertThemeAsset(asset.toWidgetThemeAssetEntity(detail.themeId))
                }
                // This is reached only if every insert returned; an exception skips it, and end()
                // still runs in finally.
                transactionManager.setSuccessful()
            } finally {
                transactionManager.end()
            }
            // The preference is updated only after end(), and only when the block did not throw.
            downloadedThemePreferenceProvider.get().addDownloadedWidgetThemeId(detail.themeId)
        }
    }

    override fun observeWidgetThemeIds(): Flow<Set<String>> =
        accountPreference.getIdNoFlow()
            .distinctUntilChanged()
            .flatMapLatest {
                // flatMapLatest cancels the previous inner flow when the account id changes, then
                // reads the preference through a fresh provider call.
                downloadedThemePreferenceProvider.get().getDownloadedWidgetThemeIdsFlow()
            }
            .distinctUntilChanged()
            .flowOn(ioDispatcher)

    override suspend fun removeWidgetTheme(themeId: String) {
        withContext(ioDispatcher) {
            downloadedThemePreferenceProvider.get().addDownloadedWidgetThemeId(themeId)
        }
    }

    /**
     * This is not a suspend function and does no dispatcher switch, so its DAO reads run on the
     * caller's thread.
     */
    override fun getWidgetThemeResource(themeUuid: String): WidgetThemeResource? {
        // An empty uuid stands for the bundled default theme.
        val resolvedUuid = if (themeUuid == "") WidgetThemeBundleSource.defaultThemeUuid else themeUuid
        // A bundled theme always wins, even if a database row has the same uuid.
        val bundleResource = bundleSource.themes.firstOrNull { it.uuid == resolvedUuid }
        if (bundleResource != null) return bundleResource

        val assets = assetDao.findAssetsByThemeId(resolvedUuid)
        if (assets.isEmpty()) {
            Timber.w(
                "위젯 테마 에셋 유실 → 번들 기본 테마로 폴백. themeUuid=%s, resolvedUuid=%s, 원인=" +
                    "UserDb 선택 기록은 있으나 ShareDb widgetThemeAsset 에 해당 테마 에셋 row 가 없음" +
                    "(다운로드 미완료·캐시 유실·DB 손상 추정)",
                themeUuid,
                resolvedUuid,
            )
            // For example, a selected uuid that has no asset rows resolves to the bundled default
            // theme, or null if that theme is not bundled.
            return findFallbackResource(themeUuid, resolvedUuid)
        }

        // Assets without a matching meta row also fall back, because the resource cannot be built
        // from assets alone.
        val entity = themeDao.findThemeById(resolvedUuid)
        if (entity == null) {
            Timber.w(
                "위젯 테마 메타 유실 → 번들 기본 테마로 폴백. themeUuid=%s, resolvedUuid=%s, " +
                    "assetCount=%d, 원인=ShareDb widgetThemeAsset 은 있으나 widgetTheme(메타) row 가 " +
                    "없음(부분 기록 실패·DB 손상 추정)",
                themeUuid,
                resolvedUuid,
                assets.size,
            )
            return findFallbackResource(themeUuid, resolvedUuid)
        }

        return entity.toWidgetThemeResource(assets)
    }

    override suspend fun getInstalledWidgetThemeIds(): List<String> =
        withContext(ioDispatcher) {
            // These ids come from widget selections, so a theme that is installed but not assigned
            // to any widget is left out.
            selectionDao.getDistinctThemeUuids()
        }

    override suspend fun getAppWidgetIdsUsingTheme(themeId: String): List<Int> =
        withContext(ioDispatcher) {
            selectionDao.getWidgetIdsByThemeUuid(themeId)
        }

    override fun observeWidgetThemeResources(): Flow<List<WidgetThemeResource>> =
        channelFlow {
            launch {
                while (true) {
                    val currentState = widgetThemesState.value
                    // A failed fetch returns an empty list, which then replaces the snapshot.
                    val newData = getServerWidgetThemes()
                    // If another collector updated the state during the fetch, the swap fails and
                    // the loop fetches again against the new value.
                    if (widgetThemesState.compareAndSet(currentState, newData)) break
                }
            }

            // combine recomputes on a new server snapshot or a database change, and it reads all
            // assets again each time.
            combine(
                widgetThemesState,
                themeDao.observeThemes(),
            ) { serverThemes, themeEntities ->
                val assetsByThemeId = assetDao.getAllAssets().groupBy { it.themeId }
                val dbThemes = themeEntities.map { entity ->
                    entity.toWidgetThemeResource(assetsByThemeId[entity.themeId] ?: emptyList())
                }
                resourceMerger.mergeThemes(serverThemes, dbThemes)
                    .filterNot { bundleSource.containsTheme(it.uuid) }
            }.collect { send(it) }
        }.flowOn(ioDispatcher)

    override suspend fun getWidgetThemePath(themeId: String): String? =
        withContext(ioDispatcher) {
            // A path is returned only for IP-resource themes whose ipCode is present and not
            // "none"; any other case gives null.
            themeDao.findThemeById(themeId)
                ?.takeIf { it.isIpResource }
                ?.ipCode
                ?.takeIf { it != "none" }
        }

    override suspend fun fetchWidgetThemeResource(themeId: String): WidgetThemeResource? =
        withContext(ioDispatcher) {
            // Unlike getWidgetThemeResource, this makes no bundle check and no fallback: a missing
            // theme row gives null, and an empty asset list is passed through.
            themeDao.findThemeById(themeId)?.let { entity ->
                entity.toWidgetThemeResource(
                    assetDao.findAssetsByThemeId(themeId),
                )
            }
        }

    override fun getInstalledWidgetThemeResources(): List<WidgetThemeResource> =
        bundleSource.themes

    override suspend fun getWidgetThemeDetail(themeId: String): WidgetThemeDetail =
        withContext(ioDispatcher) {
            val response = try {
                networkDataSource.getWidgetTheme(themeId)
            } catch (throwable: Throwable) {
                // Cancellation is rethrown unchanged so the coroutine can cancel; every other
                // failure becomes the theme exception.
                if (throwable is CancellationException) throw throwable
                throw throwable.toThemeException()
            }
            response.toWidgetThemeDetail()
        }

    override suspend fun getThemeIdForAppWidget(appWidgetId: Int): String? =
        withContext(ioDispatcher) {
            // A theme uuid that is stored as an empty string is returned as null.
            selectionDao.getThemeUuid(appWidgetId).takeIf { it.isNotEmpty() }
        }

    private suspend fun getServerWidgetThemes(): List<WidgetThemeResource> {
        return try {
            networkDataSource.getWidgetThemes().themeWidgets.map { themeListResponse ->
                themeListResponse.toWidgetThemeResourceFromResponse()
            }
        } catch (throwable: Throwable) {
            // Like the other catches, this lets cancellation through but turns any network or
            // mapping error into an empty list.
            if (throwable is CancellationException) throw throwable
            emptyList()
        }
    }

    private fun findFallbackResource(themeUuid: String, resolvedUuid: String): WidgetThemeResource? =
        bundleSource.themes
            .firstOrNull { it.uuid == WidgetThemeBundleSource.defaultThemeUuid }
            .also { fallback ->
                if (fallback == null) {
                    // A null result makes the caller use its view default, so the missing bundle
                    // is only logged here.
                    Timber.w(
                        "위젯 테마 번들 폴백 실패: 번들 기본 테마(%s)를 찾지 못함 → 뷰 기본으로 폴백. " +
                            "themeUuid=%s, resolvedUuid=%s",
                        WidgetThemeBundleSource.defaultThemeUuid,
                        themeUuid,
                        resolvedUuid,
                    )
                }
            }
}
