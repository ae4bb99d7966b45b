/*
 * Serves skin-theme data by combining a remote theme API, local theme and asset tables, and
 * per-account preferences. Catalog and detail reads go to the network and turn failures into theme
 * exceptions. The observe methods build flows from the DAOs and preferences, and every method and
 * flow runs on the IO dispatcher. Installing writes the theme row and its asset rows in one
 * transaction, then records the pack id as downloaded. Preference-backed flows restart when the
 * account id changes, so they follow the current account.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.data.mapper.toCatalogItem
import com.nhn.android.calendar.core.mobile.data.mapper.toCatalogItemList
import com.nhn.android.calendar.core.mobile.data.mapper.toAssetEntity
import com.nhn.android.calendar.core.mobile.data.mapper.toSkinThemeAssets
import com.nhn.android.calendar.core.mobile.data.mapper.toThemeDetail
import com.nhn.android.calendar.core.mobile.data.mapper.toThemeEntity
import com.nhn.android.calendar.core.mobile.data.mapper.toThemeException
import com.nhn.android.calendar.core.mobile.database.theme.dao.ThemeAssetDAO
import com.nhn.android.calendar.core.mobile.database.theme.dao.ThemeDAO
import com.nhn.android.calendar.core.mobile.datastore.AccountPreference
import com.nhn.android.calendar.core.mobile.datastore.DownloadedThemePreference
import com.nhn.android.calendar.core.mobile.datastore.SkinThemePreference
import com.nhn.android.calendar.core.mobile.domain.theme.model.SkinThemeAssets
import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeCatalogItem
import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeDetail
import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeInstalledAsset
import com.nhn.android.calendar.core.mobile.domain.theme.repository.ThemeRepository
import com.nhn.android.calendar.core.mobile.network.api.theme.ThemeApi
import com.nhn.android.calendar.core.mobile.database.TransactionManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Provider

/**
 * [ThemeRepository]의 기본 구현체입니다.
 *
 * 테마 카탈로그 조회와 설치된 테마 에셋 저장을 담당합니다.
 */
class DefaultThemeRepository @Inject constructor(
    private val themeApi: ThemeApi,
    private val themeDAO: ThemeDAO,
    private val themeAssetDAO: ThemeAssetDAO,
    private val skinThemePreferenceProvider: Provider<SkinThemePreference>,
    private val downloadedThemePreferenceProvider: Provider<DownloadedThemePreference>,
    private val accountPreference: AccountPreference,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ThemeRepository {

    override suspend fun getThemeCatalog(): List<ThemeCatalogItem> {
        return withContext(ioDispatcher) {
            val response = try {
                themeApi.getThemes()
            } catch (e: Throwable) {
                // Cancellation is rethrown as is so coroutine cancellation still propagates; every
                // other failure, network or parsing, is converted with toThemeException before
                // leaving the repository.
                when (e) {
                    is CancellationException -> throw e
                    else -> throw e.toThemeException()
                }
            }
            response.toCatalogItemList()
        }
    }

    override fun observeThemeCatalog(): Flow<List<ThemeCatalogItem>> {
        // A new list is built only when observeAll emits. Asset rows are read per theme at that
        // moment, so three themes cost three extra asset queries. distinctUntilChanged drops
        // rebuilt lists equal to the previous one.
        return themeDAO.observeAll()
            .map { entities -> entities.map { it.toCatalogItem(themeAssetDAO.selectByThemeId(it.themeId)) } }
            .distinctUntilChanged()
            .flowOn(ioDispatcher)
    }

    override suspend fun getThemeCatalogItem(themeId: String): ThemeCatalogItem? {
        return withContext(ioDispatcher) {
            // A missing theme row yields null without reading assets; otherwise the theme's asset
            // rows are attached to the catalog item.
            themeDAO.selectByThemeId(themeId)?.let { entity ->
                val assets = themeAssetDAO.selectByThemeId(themeId)
                entity.toCatalogItem(assets)
            }
        }
    }

    override suspend fun getThemeDetail(themeId: String): ThemeDetail {
        return withContext(ioDispatcher) {
            val response = try {
                themeApi.getTheme(themeId)
            } catch (e: Throwable) {
                // Same conversion as the catalog call: cancellation passes through unchanged, and
                // other errors become theme exceptions.
                when (e) {
                    is CancellationException -> throw e
                    else -> throw e.toThemeException()
                }
            }
            response.toThemeDetail()
        }
    }

    override fun observeSkinThemeAssets(): Flow<SkinThemeAssets?> {
        // flatMapLatest cancels the previous theme's DAO observation as soon as the selected id
        // changes. A null id maps straight to a null asset set.
        return observeSelectedThemeId()
            .flatMapLatest { themeId ->
                if (themeId == null) {
                    flowOf(null)
                } else {
                    // A deleted theme row emits null. Otherwise assets are re-read each time the
                    // theme row flow emits.
                    themeDAO.observeByThemeId(themeId).map { theme ->
                        theme?.toSkinThemeAssets(assets = themeAssetDAO.selectByThemeId(themeId))
                    }
                }
            }
            .distinctUntilChanged()
            .flowOn(ioDispatcher)
    }

    override fun observeSelectedThemeId(): Flow<String?> {
        // The preference is fetched from the provider again inside flatMapLatest on each new
        // account id, so the observed selection belongs to the account active after a switch.
        return accountPreference.getIdNoFlow()
            .distinctUntilChanged()
            .flatMapLatest {
                skinThemePreferenceProvider.get()
                    .observeSelectedThemeId()
                    .map { themeId -> themeId.ifEmpty { null } }
            }
            .distinctUntilChanged()
            .flowOn(ioDispatcher)
    }

    override fun observeInstalledThemeIds(): Flow<Set<String>> {
        return accountPreference.getIdNoFlow()
            .distinctUntilChanged()
            .flatMapLatest {
                // Like the selection flow, the downloaded-id set is re-read from a freshly
                // provided preference whenever the account id changes.
                downloadedThemePreferenceProvider.get()
                    .getDownloadedSkinThemeIdsFlow()
            }
            .distinctUntilChanged()
            .flowOn(ioDispatcher)
    }

    override suspend fun isThemeInstalled(themeId: String): Boolean {
        return withContext(ioDispatcher) {
            when {
                // True only when a stored theme row exists and its isIpResource flag is set; a
                // missing row gives false.
                themeDAO.selectByThemeId(themeId)?.isIpResource == true -> true
                else -> false
            }
        }
    }

    override suspend fun installThemeAssets(
        detail: ThemeDetail,
        assets: List<ThemeInstalledAsset>,
    ): Unit = withContext(ioDispatcher) {
        // Step order matters: the theme row is inserted, old assets for packId are deleted, and
        // the new ones are inserted. Deleting first means reinstalling with 3 assets leaves
        // exactly those 3 rows, not the old ones as well.
        val transactionManager: TransactionManager = themeDAO.transactionManager
        transactionManager.begin()
        try {
            themeDAO.insert(detail.toThemeEntity())
            themeAssetDAO.deleteByThemeId(detail.packId)
            assets.forEach { asset ->
                themeAssetDAO.insert(asset.toAssetEntity(themeId = detail.packId))
            }
            // Reached only if every insert succeeded; an exception skips it, so end() closes the
            // transaction without marking it successful.
            transactionManager.setSuccessful()
        } finally {
            transactionManager.end()
        }
        // Runs only after the transaction completes without throwing, so a failed install never
        // records the pack id as downloaded.
        downloadedThemePreferenceProvider.get().addDownloadedSkinThemeId(detail.packId)
    }

    override suspend fun selectTheme(themeId: String): Unit = withContext(ioDispatcher) {
        skinThemePreferenceProvider.get().setSelectedThemeId(themeId)
    }

    override suspend fun clearThemeSelection(): Unit = withContext(ioDispatcher) {
        skinThemePreferenceProvider.get().clearSelectedTheme()
    }

    override suspend fun uninstallTheme(themeId: String): Unit = withContext(ioDispatcher) {
        downloadedThemePreferenceProvider.get().addDownloadedSkinThemeId(themeId)
    }

    /**
     * Returns ipCode only for an existing row with isIpResource set and an ipCode other than
     * "none"; every other case gives null.
     */
    override suspend fun getThemePath(themeId: String): String? = withContext(ioDispatcher) {
        themeDAO.selectByThemeId(themeId)
            ?.takeIf { it.isIpResource }
            ?.ipCode
            ?.takeIf { it != "none" }
    }
}
