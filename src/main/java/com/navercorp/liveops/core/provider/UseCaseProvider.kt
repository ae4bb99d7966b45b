/*
 * Builds each use case from storage objects that are created on first use and then reused, so
 * every use case handed out works on the same fetched, activated, meta and data-context stores.
 * Fetched and activated config go to separate files, each with its own memory cache. Meta and data
 * context live in separate private shared preferences. The data context is read once, at
 * construction, and its version name also feeds the user-agent of each new API service.
 */
package com.navercorp.liveops.core.provider

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.navercorp.liveops.core.Mode
import com.navercorp.liveops.core.data.local.DataContextStorageDataSourceImpl
import com.navercorp.liveops.core.data.local.LocalStorageDataSourceImpl
import com.navercorp.liveops.core.data.local.MetaStorageDataSourceImpl
import com.navercorp.liveops.core.data.remote.LiveOpsApiService
import com.navercorp.liveops.core.data.remote.RemoteApiDataSourceImpl
import com.navercorp.liveops.core.data.remote.interceptor.HeaderCreator
import com.navercorp.liveops.core.data.remote.interceptor.UaInterceptor
import com.navercorp.liveops.core.model.DataContext
import com.navercorp.liveops.core.usecase.ActiveUseCase
import com.navercorp.liveops.core.usecase.FetchUseCase
import com.navercorp.liveops.core.usecase.GetConfigUseCase
import com.navercorp.liveops.core.usecase.GetDataContextUseCase
import com.navercorp.liveops.core.usecase.GetEventUseCase
import com.navercorp.liveops.core.usecase.ResetUseCase
import com.navercorp.liveops.core.usecase.SaveDataContextUseCase
import com.navercorp.liveops.core.utils.FileIOHelper
import com.navercorp.liveops.core.utils.MemoryCacheHelper

/**
 * UseCase에 필요한 Dependency를 제공합니다.
 * Lazy 방식으로 Dependency를 해결하므로, UseCase가 호출될 때까지 Dependency가 생성되지 않습니다.
 */
internal class UseCaseProvider(
    private val appId: String,
    private val context: Context,
    private val headerCreator: HeaderCreator,
    private val mode: Mode
) {
    /**
     * Shared by the fetch, activate and reset use cases, so a container written by one is the one
     * the others read; the file name keeps it apart from activated config.
     */
    private val fetchedStorageDataSource: LocalStorageDataSourceImpl by lazy {
        LocalStorageDataSourceImpl(
            FileIOHelper("fetchedConfig", context),
            MemoryCacheHelper()
        )
    }
    /**
     * Read by the config, event, activate and reset use cases; its own memory cache keeps cached
     * activated data apart from the fetched store.
     */
    private val activatedStorageDataSource: LocalStorageDataSourceImpl by lazy {
        LocalStorageDataSourceImpl(
            FileIOHelper("activatedConfig", context),
            MemoryCacheHelper()
        )
    }
    /**
     * Meta and data-context stores use different preference file names, so their keys cannot
     * collide.
     */
    private val metaStorageDataSource: MetaStorageDataSourceImpl by lazy {
        val sharedPreferences = context.getSharedPreferences("nrc_meta", Context.MODE_PRIVATE)
        MetaStorageDataSourceImpl(sharedPreferences)
    }
    private val dataContextStorageDataSource: DataContextStorageDataSourceImpl by lazy {
        val sharedPreferences = context.getSharedPreferences("nrc_data_context", Context.MODE_PRIVATE)
        DataContextStorageDataSourceImpl(
            sharedPreferences
        )
    }

    private fun makeDataContext(context: Context): DataContext {
        // Any failure, such as NameNotFoundException or a null versionName hitting !!, falls back
        // to an empty name and code 0 instead of failing construction.
        return try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            @Suppress("DEPRECATION")
            DataContext(
                packageInfo.versionName!!,
                packageInfo.versionCode,
                "1.1.14",
                Build.VERSION.RELEASE,
                mode
            )
        } catch (e: Throwable) {
            // Only the app's own version fields change in the fallback; the literal third value,
            // OS release and mode match the success branch.
            DataContext("", 0, "1.1.14", Build.VERSION.RELEASE, mode)
        }
    }

    /**
     * Computed eagerly during construction, unlike the storage fields, so the package lookup runs
     * even if no use case is ever requested.
     */
    val dataContext: DataContext = makeDataContext(context)

    /**
     * Each call returns a new use case object but hands it the same lazily built stores.
     */
    fun provideActiveUseCase() =
        ActiveUseCase(
            fetchedStorageDataSource,
            activatedStorageDataSource
        )

    /**
     * Builds a new API service on each call. The UA header takes the version name, which is empty
     * if the package lookup failed. The LiveOps server is not part of this build: the system
     * property "liveops.baseUrl.<mode tag>" (e.g. -Dliveops.baseUrl.real=http://localhost:8080/)
     * points it at a server.
     */
    fun provideFetchUseCase() =
        FetchUseCase(
            remoteApiDataSource = RemoteApiDataSourceImpl(
                LiveOpsApiService.Factory.create(
                    System.getProperty("liveops.baseUrl.${mode.tag}") ?: mode.baseUrl,
                    UaInterceptor(appId, dataContext.appVersionName),
                    headerCreator
                )
            ),
            fetchedStorageDataSource = fetchedStorageDataSource,
            metaStorageDataSource = metaStorageDataSource
        )

    fun provideGetConfigUseCase() = GetConfigUseCase(activatedStorageDataSource)

    fun provideGetDataContextUseCase() = GetDataContextUseCase(dataContextStorageDataSource)

    fun provideGetEventUseCase() = GetEventUseCase(activatedStorageDataSource)

    /**
     * Gets the activated, fetched and meta stores but not the data-context store.
     */
    fun provideResetUseCase() = ResetUseCase(
        activatedStorageDataSource,
        fetchedStorageDataSource,
        metaStorageDataSource
    )

    fun provideSaveDataContextUseCase() = SaveDataContextUseCase(dataContextStorageDataSource)
}
