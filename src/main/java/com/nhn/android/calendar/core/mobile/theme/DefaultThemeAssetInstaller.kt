/*
 * Installs a theme asset pack for the home or widget namespace and reports progress as a Flow of
 * ThemeInstallState that runs on the IO dispatcher. install first tries to reuse a version
 * directory whose manifest matches the requested pack id and version, registering it in the
 * repository if it is not registered yet. Otherwise it checks space, downloads, verifies the
 * checksum, extracts into a temp directory, checks the manifest, renames the temp directory into
 * the version directory and persists the assets through the namespace's repository. After a
 * successful persist, other entries under the theme directory and the downloaded file are removed,
 * and failures there are only logged.
 */
package com.nhn.android.calendar.core.mobile.theme

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeAssetPackSource
import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeDetail
import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeInstalledAsset
import com.nhn.android.calendar.core.mobile.domain.theme.model.WidgetThemeDetail
import com.nhn.android.calendar.core.mobile.domain.theme.repository.ThemeRepository
import com.nhn.android.calendar.core.mobile.domain.theme.repository.WidgetThemeRepository
import com.nhn.android.calendar.core.mobile.theme.download.AssetPackDownloader
import com.nhn.android.calendar.core.mobile.theme.exception.ChecksumMismatchException
import com.nhn.android.calendar.core.mobile.theme.exception.ManifestMismatchException
import com.nhn.android.calendar.core.mobile.theme.exception.ThemeCacheException
import com.nhn.android.calendar.core.mobile.theme.manifest.ThemeManifestParser
import com.nhn.android.calendar.core.mobile.theme.model.InstalledTheme
import com.nhn.android.calendar.core.mobile.theme.model.ThemeInstallState
import com.nhn.android.calendar.core.mobile.theme.model.ThemeManifest
import com.nhn.android.calendar.core.mobile.theme.storage.StorageSpaceChecker
import com.nhn.android.calendar.core.mobile.theme.storage.ThemeStorageLayout
import com.nhn.android.calendar.core.mobile.theme.storage.ThemeStorageNamespace
import com.nhn.android.calendar.core.mobile.theme.verify.ChecksumVerifier
import com.nhn.android.calendar.core.mobile.theme.zip.ZipExtractor

import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import timber.log.Timber

/**
 * 에셋 팩 다운로드 → 무결성 검증 → zip 추출 → 매니페스트 검증 → 설치를 수행한다.
 *
 * install() Flow는 Downloading(progress) → Verifying → Installing → Installed 또는
 * Failed 순으로 방출한다. 캐시에 이미 유효한 설치본이 있으면 Installed 또는 Failed
 * 만 방출한다.
 *
 * - 임시 디렉토리에 추출한 뒤 최종 위치로 이동한다.
 */
class DefaultThemeAssetInstaller @Inject constructor(
    private val downloader: AssetPackDownloader,
    private val checksumVerifier: ChecksumVerifier,
    private val zipExtractor: ZipExtractor,
    private val manifestParser: ThemeManifestParser,
    private val storageLayout: ThemeStorageLayout,
    private val storageSpaceChecker: StorageSpaceChecker,
    private val themeRepository: ThemeRepository,
    private val widgetThemeRepository: WidgetThemeRepository,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ThemeAssetInstaller {

    /**
     * The flow is cold, so each collection runs the whole sequence again. The reuse path emits
     * exactly one Installed or Failed, and a failed space check emits only Failed. Otherwise the
     * order is Downloading(0f), the downloader's progress values, Verifying, Installing, and then
     * Installed or Failed.
     */
    override fun install(
        source: ThemeAssetPackSource,
        namespace: ThemeStorageNamespace,
    ): Flow<ThemeInstallState> = flow {
        // 캐시에 유효한 설치본이 있으면 저장소 등록 상태를 확인한 뒤 결과를 방출한다.
        loadInstalledTheme(source, namespace)?.let { cached ->
            runCatching { confirmReusedInstall(source, cached, namespace) }
                .onSuccess { emit(ThemeInstallState.Installed(cached)) }
                .onFailure { cachePersistFailure ->
                    if (cachePersistFailure is CancellationException) throw cachePersistFailure
                    // A cached install whose registration fails is reported as ThemeCacheException
                    // carrying the pack id, and nothing is downloaded.
                    emit(
                        ThemeInstallState.Failed(
                            ThemeCacheException(
                                themeId = source.packId,
                                cause = cachePersistFailure,
                            ),
                        ),
                    )
                }
            // Returning here skips the download even after a failed registration, so this
            // collection does not fall back to a fresh install.
            return@flow
        }

        // 용량이 부족하면 다운로드 시작 전에 바로 중단한다.
        val assetPack = source.assetPack
        // Each check returns a failure value or null, and the first non-null value is emitted as
        // Failed. This happens before the temp directory is created, so there is nothing to clean
        // up.
        storageSpaceChecker.checkRequiredSpace(assetPack.byteSize)
            ?.let { insufficero ->
                emit(ThemeInstallState.Failed(insufficero))
                return@flow
            }
        // Runs only if the required-space check returned null, and a non-null result here also
        // ends the flow.
        storageSpaceChecker.checkReservedSpace(assetPack.byteSize)
            ?.let { insufficero ->
                emit(ThemeInstallState.Failed(insufficero))
                return@flow
            }

        // Created outside the try block, so an exception here reaches the collector instead of
        // becoming Failed.
        val tempDir = storageLayout.createTempDownloadDir(
            themeId = source.packId,
            version = source.version,
            namespace = namespace,
        )

        try {
            emit(ThemeInstallState.Downloading(0f))
            // The progress callback emits from inside download, so it runs in this flow's
            // coroutine. The file is keyed by namespace, pack id and version, the same key that
            // discard uses later.
            val zipFile = downloader.download(
                namespace = namespace,
                name = source.packId,
                version = source.version,
                url = assetPack.url,
                requiredBytes = assetPack.byteSize,
                onProgress = { progress -> emit(ThemeInstallState.Downloading(progress)) },
            )

            emit(ThemeInstallState.Verifying)
            // A false result becomes ChecksumMismatchException, which the generic catch turns into
            // Failed after removing the temp path and the download.
            val matched = checksumVerifier.verify(zipFile, assetPack.checksum)
            if (!matched) throw ChecksumMismatchException(expectedChecksum = assetPack.checksum)

            emit(ThemeInstallState.Installing)
            zipExtractor.extract(zipFile, tempDir)

            // The manifest is read from the extracted temp directory, and it must match the
            // request before anything is moved into the version directory.
            val manifest = manifestParser.parse(storageLayout.getManifestFile(tempDir))
            verifyManifest(manifest, source)
            // Only after this rename does the version directory hold the new files, and
            // loadInstalledTheme finds them there on a later install.
            val installDir = moveToInstallDirectory(
                themeId = source.packId,
                version = source.version,
                tempDir = tempDir,
                namespace = namespace,
            )
            val installed = InstalledTheme(
                themeId = source.packId,
                version = source.version,
                dir = installDir,
                manifest = manifest,
            )
            // Assets are persisted after the move, so IMAGE paths point into the final directory
            // and not into the temp one.
            runCatching {
                persistInstalledAssets(
                    source = source,
                    theme = installed,
                    namespace = namespace,
                )
            }.onFailure { cachePersistFailure ->
                // 저장소 반영에 실패하면 새 설치 디렉토리와 임시 디렉토리를 제거한다.
                if (cachePersistFailure is CancellationException) throw cachePersistFailure
                // Deleting the new version directory makes the next install download again instead
                // of reusing unregistered files.
                if (!installDir.deleteRecursively()) {
                    Timber.w("캐시 실패 후 새 설치 디렉토리 롤백 실패: ${installDir.path}")
                }
                // Removes whatever is left at the temp download path for this pack and version.
                deleteInstallDirectory(
                    themeId = source.packId,
                    version = source.version,
                    namespace = namespace,
                )
                emit(
                    ThemeInstallState.Failed(
                        ThemeCacheException(
                            themeId = source.packId,
                            cause = cachePersistFailure,
                        ),
                    ),
                )
                // Returning here skips stale-entry removal and download cleanup, so the downloaded
                // file stays in place.
                return@flow
            }
            // 이전 버전 디렉토리를 삭제(GC)한다.
            runCatching {
                // Entries are compared to keep by File equality. For example, if the theme
                // directory holds entries for version 3 and version 4 and version 4 was just
                // installed, only the version 3 entry is deleted.
                deleteStaleFiles(
                    themeId = source.packId,
                    keep = installDir,
                    namespace = namespace,
                )
            }.onFailure { gcFailure ->
                // GC 실패는 설치 성공을 무효화하지 않는다.
                if (gcFailure is CancellationException) throw gcFailure
                Timber.w(gcFailure, "이전 버전 GC 실패 — 설치는 유지된다: ${source.packId}")
            }
            // 설치 성공 후 다운로드 파일을 정리한다.
            runCatching {
                downloader.discard(
                    namespace = namespace,
                    name = source.packId,
                    version = source.version,
                )
            }.onFailure { cleanupFailure ->
                if (cleanupFailure is CancellationException) throw cleanupFailure
                Timber.w(cleanupFailure, "다운로드 정리 실패 — 설치는 유지된다: ${source.packId}")
            }
            // Emitted only after persisting succeeded, whether or not removing stale entries and
            // the download succeeded.
            emit(ThemeInstallState.Installed(installed))
        } catch (cause: CancellationException) {
            // 수집이 취소되어도 임시 디렉토리가 남지 않도록 정리한다.
            deleteInstallDirectory(
                themeId = source.packId,
                version = source.version,
                namespace = namespace,
            )
            // Rethrown so that cancellation is not turned into a Failed state.
            throw cause
        } catch (cause: Throwable) {
            // 실패 시 임시 디렉토리와 다운로드 파일을 정리한 뒤 Failed 를 방출한다.
            deleteInstallDirectory(
                themeId = source.packId,
                version = source.version,
                namespace = namespace,
            )
            // Cleanup runs before Failed is emitted, so the collector sees Failed only after the
            // temp path and the download have been removed.
            downloader.discard(
                namespace = namespace,
                name = source.packId,
                version = source.version,
            )
            // The exception is passed through unwrapped. Examples are ChecksumMismatchException,
            // ManifestMismatchException, or the IOException from a failed rename.
            emit(ThemeInstallState.Failed(cause))
        }
    }.flowOn(ioDispatcher)

    /**
     * 매니페스트의 packId·version 이 요청 에셋 식별자와 정확히 일치하는지 검증한다.
     */
    private fun verifyManifest(
        manifest: ThemeManifest,
        source: ThemeAssetPackSource,
    ) {
        // Both the id and the version must match exactly. For example, a request for version 5
        // whose manifest says version 4 is rejected.
        if (manifest.themeId != source.packId || manifest.version != source.version) {
            throw ManifestMismatchException(
                "매니페스트 정보가 요청과 일치하지 않습니다. expected=(${source.packId}, v${source.version}), " +
                    "actual=(${manifest.themeId}, v${manifest.version})",
            )
        }
    }

    /**
     * 매니페스트 에셋을 repository 입력 형식으로 변환한다.
     * IMAGE 에셋의 값은 설치 디렉토리 기준 절대경로로 바꾼다.
     */
    private fun toInstalledAssets(theme: InstalledTheme): List<ThemeInstalledAsset> {
        val installDir = theme.dir
        // Non-IMAGE values pass through unchanged. An IMAGE value of img/bg.png under install
        // directory D becomes the absolute path of D/img/bg.png.
        return theme.manifest.assets.map { asset ->
            ThemeInstalledAsset(
                positionId = asset.positionId,
                kind = asset.kind,
                value = if (asset.kind == ASSET_KIND_IMAGE) {
                    // IMAGE 값은 설치 디렉토리 기준 상대 경로로 해석한다.
                    File(installDir, asset.value).absolutePath
                } else {
                    asset.value
                },
            )
        }
    }

    private suspend fun persistInstalledAssets(
        source: ThemeAssetPackSource,
        theme: InstalledTheme,
        namespace: ThemeStorageNamespace,
    ) {
        val assets = toInstalledAssets(theme)
        // The cast must match the namespace: HOME needs a ThemeDetail source and WIDGET a
        // WidgetThemeDetail. A mismatch throws ClassCastException, which both callers report as
        // ThemeCacheException.
        when (namespace) {
            ThemeStorageNamespace.HOME -> {
                themeRepository.installThemeAssets(
                    detail = source as ThemeDetail,
                    assets = assets,
                )
            }

            ThemeStorageNamespace.WIDGET -> {
                widgetThemeRepository.installWidgetTheme(
                    detail = source as WidgetThemeDetail,
                    assets = assets,
                )
            }
        }
    }

    /**
     * Deletes the temp download directory that storageLayout maps to this pack and version, and
     * ignores the boolean result.
     */
    private fun deleteInstallDirectory(
        themeId: String,
        version: Int,
        namespace: ThemeStorageNamespace,
    ) {
        storageLayout.getTempDownloadDir(
            themeId = themeId,
            version = version,
            namespace = namespace,
        ).deleteRecursively()
    }

    /**
     * A theme counts as registered when the lookup by pack id returns non-null. Only unregistered
     * themes are persisted, so reuse never rewrites an existing registration.
     */
    private suspend fun confirmReusedInstall(
        source: ThemeAssetPackSource,
        theme: InstalledTheme,
        namespace: ThemeStorageNamespace,
    ) {
        when (namespace) {
            ThemeStorageNamespace.HOME -> {
                val registered = themeRepository.getThemeCatalogItem(source.packId) != null
                if (!registered) {
                    persistInstalledAssets(source, theme, namespace)
                }
            }

            ThemeStorageNamespace.WIDGET -> {
                val registered = widgetThemeRepository.fetchWidgetThemeResource(source.packId) != null
                if (!registered) {
                    persistInstalledAssets(source, theme, namespace)
                }
            }
        }
    }

    /** 유지할 설치 디렉토리를 제외한 테마 디렉토리의 나머지 항목을 제거한다. */
    private fun deleteStaleFiles(
        themeId: String,
        keep: File,
        namespace: ThemeStorageNamespace,
    ) {
        // listFiles returns null when the theme directory is missing or is not a directory, and
        // then nothing is deleted.
        storageLayout.getThemeDir(
            themeId = themeId,
            namespace = namespace,
        ).listFiles()?.forEach { dir -> if (dir != keep) dir.deleteRecursively() }
    }

    /**
     * 다운로드 전에 캐시된 설치본을 조회한다.
     */
    private fun loadInstalledTheme(
        source: ThemeAssetPackSource,
        namespace: ThemeStorageNamespace,
    ): InstalledTheme? {
        // A version directory is accepted only when its manifest parses and matches the request.
        // Any exception yields null, so install falls back to a fresh download.
        val versionDir = storageLayout.getVersionDir(
            themeId = source.packId,
            version = source.version,
            namespace = namespace,
        )
        if (!versionDir.exists()) return null
        return runCatching {
            val manifest = manifestParser.parse(storageLayout.getManifestFile(versionDir))
            verifyManifest(manifest, source)
            InstalledTheme(
                themeId = source.packId,
                version = source.version,
                dir = versionDir,
                manifest = manifest,
            )
        }.getOrNull()
    }

    /**
     * 추출이 완료된 임시 디렉토리를 최종 설치 위치로 이동한다.
     * 기존 디렉토리가 있으면 먼저 삭제하고(실패는 기록만 한다), 이동에 실패하면
     * IOException 을 던진다.
     */
    private fun moveToInstallDirectory(
        themeId: String,
        version: Int,
        tempDir: File,
        namespace: ThemeStorageNamespace,
    ): File {
        val targetDir = storageLayout.getVersionDir(
            themeId = themeId,
            version = version,
            namespace = namespace,
        )
        // A failed delete is only logged, and the rename below then decides whether the install
        // fails.
        if (targetDir.exists() && !targetDir.deleteRecursively()) {
            Timber.w("기존 설치 디렉토리 삭제 실패 — rename 실패로 이어질 수 있음: ${targetDir.path}")
        }
        // Parent directories are created first because File.renameTo does not create them.
        targetDir.parentFile?.mkdirs()
        if (!tempDir.renameTo(targetDir)) {
            throw IOException("설치 디렉토리로 이동에 실패했습니다: ${targetDir.path}")
        }
        return targetDir
    }

    private companion object {
        /**
         * Compared case-sensitively with each manifest asset's kind.
         */
        const val ASSET_KIND_IMAGE = "IMAGE"
    }
}
