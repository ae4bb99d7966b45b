/*
 * Hilt bindings, all singletons in the application component, that wire two parallel CalDAV stacks
 * told apart by the @Named qualifiers "Caldav" and "Google". In each stack the OkHttpClient feeds
 * a Retrofit, which generates a CalDavApi. Only the "Caldav" API is then wrapped in a
 * CalDavApiClient and a CalDavNetworkDataSource, and those two share the bound CalDavEventManager.
 * The header provider and event manager are bound from their default implementations so their
 * interfaces can be injected.
 */
package com.nhn.android.calendar.core.mobile.caldav.di

import android.content.Context

import com.nhn.android.calendar.core.config.AppBuildConfig
import com.nhn.android.calendar.core.config.AppConfig
import com.nhn.android.calendar.core.mobile.caldav.CalDavApiClientProxyManager
import com.nhn.android.calendar.core.mobile.caldav.CalDavApiHeaderProvider
import com.nhn.android.calendar.core.mobile.caldav.CalDavEventManager
import com.nhn.android.calendar.core.mobile.caldav.CalDavNetworkDataSource
import com.nhn.android.calendar.core.mobile.caldav.DefaultCalDavApiHeaderProvider
import com.nhn.android.calendar.core.mobile.caldav.DefaultCalDavEventManager
import com.nhn.android.calendar.core.mobile.caldav.DefaultCalDavNetworkDataSource
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApi
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient
import com.nhn.android.calendar.core.mobile.caldav.config.NaverCalDavConfig
import com.nhn.android.calendar.core.mobile.caldav.converter.ErrorResponseBodyConverter
import com.nhn.android.calendar.core.mobile.caldav.requestbody.NaverCalDavRequestBody
import com.nhn.android.calendar.core.mobile.datastore.AccountPreference

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import org.simpleframework.xml.convert.AnnotationStrategy
import org.simpleframework.xml.core.Persister

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class CaldavModule {
    /**
     * Retrofit generates this implementation from the "Caldav" Retrofit, so its calls go to
     * calendarServerUrl through the header-provider client.
     */
    @Named("Caldav")
    @Provides
    @Singleton
    fun provideCalDavApi(@Named("Caldav") retrofit: Retrofit): CalDavApi = retrofit.create(CalDavApi::class.java)

    @Named("Caldav")
    @Provides
    @Singleton
    fun provideCalDavApiClient(
        @ApplicationContext context: Context,
        @Named("Caldav") calDavApi: CalDavApi,
        errorResponseBodyConverter: ErrorResponseBodyConverter,
        calDavEventManager: CalDavEventManager,
    ): CalDavApiClient {
        // A new config and request body are built here, but @Singleton means this provider runs
        // once per component.
        val naverCalDavConfig = NaverCalDavConfig(AccountPreference(context))
        val requestBody = NaverCalDavRequestBody()
        // Debug and alpha builds get the client from CalDavApiClientProxyManager instead of a
        // direct instance. Both paths receive the same dependencies, though the proxy factory
        // takes the error converter before the event manager.
        return if (AppBuildConfig.isDebugBuild() || AppBuildConfig.isAlpha()) {
            CalDavApiClientProxyManager.createCalDavApiClientProxy(
                context,
                calDavApi,
                naverCalDavConfig,
                requestBody,
                errorResponseBodyConverter,
                calDavEventManager,
            )
        } else {
            CalDavApiClient(
                context,
                calDavApi,
                naverCalDavConfig,
                requestBody,
                calDavEventManager,
                errorResponseBodyConverter,
            )
        }
    }

    /**
     * Exposes the default header provider as the interface that provideCaldavOkHttpClient injects.
     */
    @Provides
    @Singleton
    fun provideCalDavApiHeaderProvider(calDavApiHeaderProvider: DefaultCalDavApiHeaderProvider): CalDavApiHeaderProvider =
        calDavApiHeaderProvider

    /**
     * Binding the default implementation here gives the API client and the data source the same
     * singleton event manager.
     */
    @Provides
    @Singleton
    fun provideCalDavEventManager(calDavEventManager: DefaultCalDavEventManager): CalDavEventManager = calDavEventManager

    /**
     * Delegates to CalDavApiModule so the interceptor chain is defined in one place.
     */
    @Named("Caldav")
    @Provides
    @Singleton
    fun provideCaldavOkHttpClient(calDavApiHeaderProvider: CalDavApiHeaderProvider): OkHttpClient {
        return CalDavApiModule.createOkHttpClient(calDavApiHeaderProvider)
    }

    @Named("Caldav")
    @Provides
    @Singleton
    fun provideCaldavRetrofit(@Named("Caldav") okHttpClient: OkHttpClient): Retrofit {
        // AnnotationStrategy lets the SimpleXML Persister apply @Convert annotations on model
        // classes.
        val strategy = AnnotationStrategy()
        val serializer = Persister(strategy)

        // Retrofit tries converter factories in the order added. The scalars converter handles
        // String and primitive bodies first, then SimpleXML, and Gson is consulted only for types
        // the earlier ones decline.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(AppConfig.calendarServerUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(SimpleXmlConverterFactory.create(serializer))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Uses the same interface as the "Caldav" API, but it is built on the Google Retrofit, so
     * identical calls go to apiDataUrl.
     */
    @Named("Google")
    @Provides
    @Singleton
    fun provideGoogleCalDavApi(@Named("Google") retrofit: Retrofit): CalDavApi = retrofit.create(CalDavApi::class.java)

    @Named("Google")
    @Provides
    @Singleton
    fun provideGoogleCaldavOkHttpClient() = CalDavApiModule.createGoogleOkHttpClient()

    @Named("Google")
    @Provides
    @Singleton
    fun provideGoogleRetrofit(@Named("Google") okHttpClient: OkHttpClient): Retrofit {
        val strategy = AnnotationStrategy()
        val serializer = Persister(strategy)

        // There is no Gson factory here, so only scalar and XML-mapped types can be converted on
        // the Google stack.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(AppConfig.apiDataUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(SimpleXmlConverterFactory.create(serializer))
            .build()
    }

    /**
     * Builds the data source on the same "Caldav" CalDavApi and singleton event manager that
     * CalDavApiClient uses.
     */
    @Provides
    @Singleton
    fun providesCaldavNetworkDataSource(
        @Named("Caldav") calDavApi: CalDavApi,
        converter: ErrorResponseBodyConverter? = null,
        calDavEventManager: CalDavEventManager,
    ): CalDavNetworkDataSource {
        return DefaultCalDavNetworkDataSource(calDavApi, converter, calDavEventManager)
    }
}
