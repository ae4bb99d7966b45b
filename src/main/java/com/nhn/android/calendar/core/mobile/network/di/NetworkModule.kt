/*
 * Builds the app's Hilt network graph. Each OkHttp client is a chain of interceptors, each
 * Retrofit pairs one client with a base URL and a set of converters, and each Retrofit then
 * creates the API interfaces that the data-source bindings wrap. A client and a Retrofit that
 * belong together share a @Named qualifier, so a provider asking for @Named(x) gets the object
 * built for x. An unqualified OkHttpClient request gets the default client. Nearly every binding
 * is @Singleton in the application component, so it is built once on first injection and shared
 * afterwards. Dagger resolves providers by their parameters, so their order in the file does not
 * matter.
 */
package com.nhn.android.calendar.core.mobile.network.di

import com.google.gson.Gson
import com.navercorp.nid.login.cookie.NidCookieManager
import com.nhn.android.calendar.core.config.AppConfig
import com.nhn.android.calendar.core.mobile.caldav.converter.ErrorResponseBodyConverter
import com.nhn.android.calendar.core.mobile.caldav.intercepter.CookieInterceptor
import com.nhn.android.calendar.core.mobile.datastore.NaverCalendarInfo
import com.nhn.android.calendar.core.mobile.network.api.ai.CalendarAIProxyApi
import com.nhn.android.calendar.core.mobile.network.api.calendar.CalendarApi
import com.nhn.android.calendar.core.mobile.network.api.map.StaticMapApi
import com.nhn.android.calendar.core.mobile.network.api.pep.PepApi
import com.nhn.android.calendar.core.mobile.network.api.place.LocationApi
import com.nhn.android.calendar.core.mobile.network.api.place.PlaceApi
import com.nhn.android.calendar.core.mobile.network.api.sticker.StickerApi
import com.nhn.android.calendar.core.mobile.network.api.theme.ThemeApi
import com.nhn.android.calendar.core.mobile.network.api.widget.WidgetThemeApi
import com.nhn.android.calendar.core.mobile.network.datasource.banner.BannerNetworkDataSource
import com.nhn.android.calendar.core.mobile.network.datasource.banner.DefaultBannerNetworkDataSource
import com.nhn.android.calendar.core.mobile.network.datasource.calendar.CalendarNetworkDataSource
import com.nhn.android.calendar.core.mobile.network.datasource.calendar.DefaultCalendarNetworkDataSource
import com.nhn.android.calendar.core.mobile.network.datasource.invitee.InviteeNetworkDataSource
import com.nhn.android.calendar.core.mobile.network.datasource.invitee.RetrofitInviteeNetwork
import com.nhn.android.calendar.core.mobile.network.datasource.location.DefaultLocationNetworkDataSource
import com.nhn.android.calendar.core.mobile.network.datasource.location.LocationNetworkDataSource
import com.nhn.android.calendar.core.mobile.network.datasource.navernoti.DefaultNaverNetworkDataSource
import com.nhn.android.calendar.core.mobile.network.datasource.navernoti.NaverNetworkDataSource
import com.nhn.android.calendar.core.mobile.network.datasource.pep.DefaultPepNetworkDataSource
import com.nhn.android.calendar.core.mobile.network.datasource.pep.PepNetworkDataSource
import com.nhn.android.calendar.core.mobile.network.datasource.plcae.DefaultPlaceSearchNetworkDataSource
import com.nhn.android.calendar.core.mobile.network.datasource.plcae.PlaceSearchNetworkDataSource
import com.nhn.android.calendar.core.mobile.network.datasource.widget.DefaultWidgetThemeNetworkDataSource
import com.nhn.android.calendar.core.mobile.network.datasource.widget.WidgetThemeNetworkDataSource
import com.nhn.android.calendar.core.mobile.network.interceptor.CalendarHeaderInterceptor
import com.nhn.android.calendar.core.mobile.network.interceptor.CloudHeaderInterceptor
import com.nhn.android.calendar.core.mobile.network.interceptor.GzipHeaderInterceptor
import com.nhn.android.calendar.core.mobile.network.interceptor.HeaderInterceptor
import com.nhn.android.calendar.core.network.api.cloud.CloudApi
import com.nhn.android.calendar.core.network.api.contacts.ContactsApi
import com.nhn.android.calendar.core.network.api.google.GoogleAuthApi
import com.nhn.android.calendar.core.network.api.google.GoogleAuthApiBuilder
import com.nhn.android.calendar.core.network.api.locationagreement.LocationAgreementApi
import com.nhn.android.calendar.core.network.api.profile.ProfileApi
import com.nhn.android.calendar.core.network.api.weather.ToresApi
import com.nhn.android.calendar.core.network.converter.MultipleConverterFactory
import com.nhn.android.calendar.core.network.converter.NullOnEmptyConverterFactory
import com.nhn.android.calendar.core.network.interceptor.LoggingInterceptor
import com.nhn.android.calendar.core.network.interceptor.MacEncryptInterceptor
import com.nhn.android.calendar.core.network.interceptor.UnzippingInterceptor
import com.nhn.android.calendar.legacy.database.bo.Settings

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    private const val portalName = "Naver"
    private const val gzipName = "GZip"
    private const val portalWeatherName = "NaverWeather"

    /**
     * Only the weather Retrofit uses this constant; the other portal-facing Retrofits take
     * AppConfig.apisUrl instead.
     */
    private const val apisUrl = "https://apis.portal.example"
    // The login server, as the login SDK names it (nid.loginServer points it elsewhere).
    private val nidUrl = NidCookieManager.URI_HTTPS_NID_NAVER
    /**
     * Base URL of the profile Retrofit. It has no path, so Retrofit accepts it without a trailing
     * slash.
     */
    private const val staticNidUrl = "https://static.nid.portal.example"

    private const val nidName = "NaverNid"
    private const val nidStaticName = "NaverNidStatic"
    private const val pweFtpStaticName = "PweFtpStaticNamed"
    private const val contactsName = "ContactsNamed"
    private const val cloudName = "Cloud"
    private const val calendarName = "Calendar"
    private const val staticMapName = "StaticMap"
    private const val googleAccountName = "GoogleAccount"
    private const val placeSearchName = "PlaceSearch"
    private const val calendarAiProxyName = "CalendarAIProxy"
    private const val widgetThemeName = "WidgetTheme"
    private const val themeName = "Theme"

    /**
     * Used by the theme client for all four OkHttp timeouts. So 60 seconds bounds connecting, each
     * read and each write, and the whole call.
     */
    private const val timeoutSeconds = 60L

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        // Application interceptors run in the order they are added, and each one sees the request
        // as changed by those before it. So the logged request includes what MacEncryptInterceptor
        // and HeaderInterceptor did, but not anything CookieInterceptor does afterwards.
        // Reordering these lines changes both the request that is sent and what is logged.
        return OkHttpClient.Builder()
            .addInterceptor(MacEncryptInterceptor())
            .addInterceptor(HeaderInterceptor(NaverCalendarInfo.getUserAgent()))
            .addInterceptor(LoggingInterceptor())
            .addInterceptor(CookieInterceptor())
            .build()
    }

    @Provides
    @Named(gzipName)
    @Singleton
    fun provideGzipOkHttpClient(): OkHttpClient {
        // Same chain as the default client, with GzipHeaderInterceptor in place of
        // HeaderInterceptor. It is only injected where a consumer asks for @Named(gzipName).
        return OkHttpClient.Builder()
            .addInterceptor(MacEncryptInterceptor())
            .addInterceptor(GzipHeaderInterceptor(NaverCalendarInfo.getUserAgent()))
            .addInterceptor(LoggingInterceptor())
            .addInterceptor(CookieInterceptor())
            .build()
    }

    @Provides
    @Named(portalName)
    @Singleton
    fun provideNaverRetrofit(
        client: OkHttpClient
    ): Retrofit {
        // Takes the unqualified default client. This and the place-search Retrofit are the only
        // ones with the RxJava2 call adapter, so Rx return types work only on interfaces created
        // from these two.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(AppConfig.apisUrl)
            .addConverterFactory(MultipleConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun providePepApi(
        @Named(calendarName) retrofit: Retrofit
    ): PepApi {
        // PepApi is created from the calendar Retrofit. It therefore goes through the calendar
        // client's header, unzipping and cookie interceptors, not the default client.
        return retrofit.create(PepApi::class.java)
    }

    /**
     * Unscoped binding that exposes the injected implementation under its interface. Whether
     * callers share one instance depends on how DefaultPepNetworkDataSource itself is scoped, not
     * on this method.
     */
    @Provides
    fun providePepNetworkDataSource(
        defaultPepNetworkDataSource: DefaultPepNetworkDataSource
    ): PepNetworkDataSource {
        return defaultPepNetworkDataSource
    }

    @Provides
    @Singleton
    fun providePlaceApi(
        @Named(placeSearchName) retrofit: Retrofit
    ): PlaceApi {
        // Uses the place-search Retrofit, which, unlike the portal Retrofit, is injected into no
        // other API in this module.
        return retrofit.create(PlaceApi::class.java)
    }
    @Provides
    fun providePlaceSearchNetworkDataSource(
        defaultPlaceSearchNetworkDataSource: DefaultPlaceSearchNetworkDataSource
    ): PlaceSearchNetworkDataSource {
        return defaultPlaceSearchNetworkDataSource
    }

    @Provides
    @Named(placeSearchName)
    @Singleton
    fun providePlaceSearchRetrofit(
        client: OkHttpClient
    ): Retrofit {
        // Configured exactly like the portal Retrofit: same default client, base URL, converter
        // and call adapter. It is still a separate singleton, so changing it leaves the portal
        // APIs untouched.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(AppConfig.apisUrl)
            .addConverterFactory(MultipleConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideProfileApi(@Named(nidStaticName) retrofit: Retrofit): ProfileApi {
        // Profile calls go to staticNidUrl through the nidStatic client and are decoded by Gson
        // only.
        return retrofit.create(ProfileApi::class.java)
    }

    @Provides
    @Singleton
    fun provideStaticMapApi(
        @Named(staticMapName) retrofit: Retrofit
    ): StaticMapApi {
        // The static-map Retrofit has no converter factory, so this interface can only rely on
        // Retrofit's built-in body and Void handling.
        return retrofit.create(StaticMapApi::class.java)
    }

    @Provides
    @Named(staticMapName)
    @Singleton
    fun provideStaticMapOkHttpClient(): OkHttpClient {
        // The default client's chain minus CookieInterceptor, so whatever that interceptor does is
        // skipped for map requests.
        return OkHttpClient.Builder()
            .addInterceptor(MacEncryptInterceptor())
            .addInterceptor(HeaderInterceptor(NaverCalendarInfo.getUserAgent()))
            .addInterceptor(LoggingInterceptor())
            .build()
    }

    @Provides
    @Named(staticMapName)
    @Singleton
    fun provideStaticMapRetrofit(
        @Named(staticMapName) client: OkHttpClient
    ): Retrofit {
        // No converter or call-adapter factory is registered. The base URL must parse as an
        // http(s) URL, or build() throws IllegalArgumentException.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(AppConfig.staticMapUrl)
            .build()
    }

    @Provides
    @Named(pweFtpStaticName)
    @Singleton
    fun provideNaverStaticOkHttpClient(): OkHttpClient {
        // Logging is the only interceptor here. Static resource requests skip the MAC, header and
        // cookie interceptors used elsewhere.
        return OkHttpClient.Builder()
            .addInterceptor(LoggingInterceptor())
            .build()
    }

    @Provides
    @Named(pweFtpStaticName)
    @Singleton
    fun provideNaverStaticRetrofit(
        @Named(pweFtpStaticName) client: OkHttpClient
    ): Retrofit {
        // Retrofit asks converter factories in the order they were added. Scalars goes first, so
        // String and primitive bodies are returned raw and every other type falls through to Gson.
        // Gson accepts any type, so putting it first would make it parse String responses as JSON.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(AppConfig.staticResourceUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideStickerApi(
        @Named(pweFtpStaticName) retrofit: Retrofit
    ): StickerApi {
        // StickerApi shares the static-resource Retrofit, so it gets logging only and the
        // scalars-then-Gson conversion.
        return retrofit.create(StickerApi::class.java)
    }

    @Provides
    @Singleton
    fun provideThemeApi(
        @Named(themeName) retrofit: Retrofit
    ): ThemeApi {
        // Theme calls use the theme Retrofit and therefore the 60-second timeouts of its client.
        return retrofit.create(ThemeApi::class.java)
    }

    @Provides
    @Named(themeName)
    @Singleton
    fun provideThemeOkHttpClient(): OkHttpClient {
        // Connect, read and write timeouts cap each phase. The call timeout caps the entire call,
        // including redirects and retries, so a slow transfer can hit the 60-second call limit
        // even if no single read stalls.
        return OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(NaverCalendarInfo.getUserAgent()))
            .addInterceptor(LoggingInterceptor())
            .addInterceptor(CookieInterceptor())
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .callTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Named(themeName)
    @Singleton
    fun provideThemeRetrofit(
        @Named(themeName) client: OkHttpClient
    ): Retrofit {
        // Base URL comes from AppConfig.serviceName. Gson is the only converter, and no call
        // adapter is registered, so only Retrofit's default return types apply.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(AppConfig.serviceName)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideToresApi(
        @Named(portalName) retrofit: Retrofit
    ): ToresApi {
        // ToresApi is created from the portal Retrofit with MultipleConverterFactory and the
        // default client, not from the XML-only weather Retrofit.
        return retrofit.create(ToresApi::class.java)
    }

    @Provides
    @Singleton
    fun provideWidgetThemeApi(
        @Named(widgetThemeName) retrofit: Retrofit
    ): WidgetThemeApi {
        // Uses the widget-theme Retrofit, which has the same configuration as the theme Retrofit
        // but is a separate object.
        return retrofit.create(WidgetThemeApi::class.java)
    }

    @Provides
    fun provideWidgetThemeNetworkDataSource(
        defaultWidgetThemeNetworkDataSource: DefaultWidgetThemeNetworkDataSource
    ): WidgetThemeNetworkDataSource {
        return defaultWidgetThemeNetworkDataSource
    }

    /**
     * Reuses the theme client rather than having its own. Widget theme calls therefore share its
     * connection pool, cookie handling and 60-second timeouts.
     */
    @Provides
    @Named(widgetThemeName)
    @Singleton
    fun provideWidgetThemeRetrofit(
        @Named(themeName) client: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(AppConfig.serviceName)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Built directly instead of injected by type. Each call needs the singleton CalendarApi, so
     * banner requests use the calendar Retrofit's client and converters.
     */
    @Provides
    @Singleton
    fun providesBannerNetworkDataSource(
        calendarApi: CalendarApi,
    ): BannerNetworkDataSource {
        return DefaultBannerNetworkDataSource(
            calendarApi
        )
    }

    /**
     * This method and provideCalendarNetworkDataSource wrap the same CalendarApi but return
     * different interfaces, which is how Dagger tells the two bindings apart.
     */
    @Provides
    @Singleton
    fun providesCalendarNetworkDataSource(
        calendarApi: CalendarApi,
    ): CalendarNetworkDataSource {
        return DefaultCalendarNetworkDataSource(
            calendarApi
        )
    }

    @Provides
    @Singleton
    fun provideCalendarAIProxyApi(
        @Named(calendarAiProxyName) retrofit: Retrofit
    ): CalendarAIProxyApi {
        return retrofit.create(CalendarAIProxyApi::class.java)
    }

    @Provides
    @Named(calendarAiProxyName)
    @Singleton
    fun provideCalendarAIProxyOkHttpClient(): OkHttpClient {
        // Logging is added first, so it records the request before HeaderInterceptor and
        // CookieInterceptor run. All four timeouts are 15 seconds. The call timeout therefore ends
        // a request after 15 seconds in total, even when connecting and reading each stay under
        // their own limits.
        return OkHttpClient.Builder()
            .addInterceptor(LoggingInterceptor())
            .addInterceptor(HeaderInterceptor(NaverCalendarInfo.getUserAgent()))
            .addInterceptor(CookieInterceptor())
            .connectTimeout(15, TimeUnit.SECONDS)
            .callTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Named(calendarAiProxyName)
    @Singleton
    fun provideCalendarAIProxyRetrofit(
        @Named(calendarAiProxyName) client: OkHttpClient
    ): Retrofit {
        // Like the static-resource Retrofit, scalars must come before Gson so that String
        // responses are returned raw rather than parsed as JSON.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(AppConfig.apptalkProxyUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideCalendarApi(
        @Named(calendarName) retrofit: Retrofit
    ): CalendarApi {
        // This one CalendarApi singleton backs PepApi's sibling data sources: the banner, calendar
        // and Naver data sources all receive it.
        return retrofit.create(CalendarApi::class.java)
    }

    @Provides
    @Singleton
    fun provideCalendarNetworkDataSource(
        calendarApi: CalendarApi,
    ): NaverNetworkDataSource {
        return DefaultNaverNetworkDataSource(
            calendarApi
        )
    }

    @Provides
    @Named(calendarName)
    @Singleton
    fun provideCalendarOkHttp(): OkHttpClient {
        // No logging interceptor and no timeouts are set here, so calendar requests use OkHttp's
        // default timeouts and are not logged by this client.
        return OkHttpClient.Builder().apply {
            addInterceptor(CalendarHeaderInterceptor())
            addInterceptor(UnzippingInterceptor())
            addInterceptor(CookieInterceptor())
        }.build()
    }

    @Provides
    @Named(calendarName)
    @Singleton
    fun provideCalendarRetrofit(
        @Named(calendarName) okHttpClient: OkHttpClient
    ): Retrofit {
        // NullOnEmptyConverterFactory is registered ahead of Gson, so Retrofit consults it first
        // for every body type. Gson sees only what that factory declines.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(AppConfig.calendarServerUrl)
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideCloudApiService(
        @Named(cloudName) retrofit: Retrofit
    ): CloudApi {
        // CloudApi uses the cloud Retrofit, whose base URL depends on Settings.
        return retrofit.create(CloudApi::class.java)
    }

    @Provides
    @Named(cloudName)
    @Singleton
    fun provideCloudOkHttpClient(): OkHttpClient {
        // Only CloudHeaderInterceptor and LoggingInterceptor(false) are added, with no MAC or
        // cookie interceptor, so cloud requests differ from the other portal stacks.
        return OkHttpClient.Builder().apply {
            addInterceptor(CloudHeaderInterceptor())
            addInterceptor(LoggingInterceptor(false))
        }.build()
    }

    @Provides
    @Named(cloudName)
    @Singleton
    fun provideCloudRetrofit(
        @Named(cloudName) okHttpClient: OkHttpClient,
        settings: Settings
    ): Retrofit {
        // Settings.cloudServerUrl is read once, when this singleton is first built. A later change
        // to that setting does not reach this Retrofit until the application component is
        // recreated.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(settings.cloudServerUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideContactsApi(
        @Named(contactsName) retrofit: Retrofit
    ): ContactsApi {
        // ContactsApi uses the contacts Retrofit, which has Gson conversion and no call adapter.
        return retrofit.create(ContactsApi::class.java)
    }

    @Provides
    @Named(contactsName)
    @Singleton
    fun provideContactsOkHttpClient(): OkHttpClient {
        // Logging runs before HeaderInterceptor here, so logged contact requests do not show the
        // header interceptor's changes.
        return OkHttpClient.Builder()
            .addInterceptor(LoggingInterceptor(false))
            .addInterceptor(HeaderInterceptor(NaverCalendarInfo.getUserAgent()))
            .build()
    }

    @Provides
    @Named(contactsName)
    @Singleton
    fun provideContactsRetrofit(
        @Named(contactsName) client: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(AppConfig.contactApiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideErrorResponseBodyConverter(): ErrorResponseBodyConverter {
        // A fresh Gson with default settings, separate from the instances created by
        // GsonConverterFactory.create() above.
        return ErrorResponseBodyConverter(Gson())
    }

    @Provides
    @Named(googleAccountName)
    @Singleton
    fun provideGoogleAccountOkHttpClient(): OkHttpClient {
        // The client is built entirely by GoogleAuthApiBuilder, so none of this module's
        // interceptors apply to Google account calls.
        return GoogleAuthApiBuilder.buildClient()
    }

    @Provides
    @Named(googleAccountName)
    @Singleton
    fun provideGoogleAccountRetrofit(
        @Named(googleAccountName) okHttpClient: OkHttpClient
    ): Retrofit {
        // Base URL comes from AppConfig.accountsUrl, and the client is the Google one, not any
        // portal client.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(AppConfig.accountsUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideGoogleApi(
        @Named(googleAccountName) retrofit: Retrofit
    ): GoogleAuthApi {
        return retrofit.create(GoogleAuthApi::class.java)
    }

    @Provides
    fun provideInviteeNetworkDataSource(
        retrofitInviteeNetwork: RetrofitInviteeNetwork
    ): InviteeNetworkDataSource {
        // Binds the Retrofit-based invitee implementation to its interface. The binding is
        // unscoped, like the other data-source pass-throughs.
        return retrofitInviteeNetwork
    }

    @Provides
    @Singleton
    fun provideLocationAgreementApi(
        @Named(nidName) retrofit: Retrofit
    ): LocationAgreementApi {
        // Created from the nid Retrofit, which has no call adapter, so this interface is limited
        // to Retrofit's default return types.
        return retrofit.create(LocationAgreementApi::class.java)
    }

    @Provides
    @Singleton
    fun provideLocationApi(
        @Named(portalName) retrofit: Retrofit
    ): LocationApi {
        // LocationApi shares the portal Retrofit with ToresApi, including the RxJava2 adapter.
        return retrofit.create(LocationApi::class.java)
    }

    @Provides
    fun provideLocationNetworkDataSource(
        defaultLocationNetworkDataSource: DefaultLocationNetworkDataSource
    ): LocationNetworkDataSource {
        return defaultLocationNetworkDataSource
    }

    /**
     * Same chain as the default client but without MacEncryptInterceptor.
     */
    @Provides
    @Named(nidName)
    @Singleton
    fun provideNaverNidOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(NaverCalendarInfo.getUserAgent()))
            .addInterceptor(LoggingInterceptor())
            .addInterceptor(CookieInterceptor())
            .build()
    }

    @Provides
    @Named(nidName)
    @Singleton
    fun provideNaverNidRetrofit(
        @Named(nidName) client: OkHttpClient
    ): Retrofit {
        // Base URL is the login SDK's nidUrl rather than an AppConfig value.
        // MultipleConverterFactory is the only converter.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(nidUrl)
            .addConverterFactory(MultipleConverterFactory.create())
            .build()
    }

    @Provides
    @Named(nidStaticName)
    @Singleton
    fun provideNaverNidStaticOkHttpClient(): OkHttpClient {
        // Identical chain to the nid client, yet built as its own singleton with its own
        // connection pool.
        return OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(NaverCalendarInfo.getUserAgent()))
            .addInterceptor(LoggingInterceptor())
            .addInterceptor(CookieInterceptor())
            .build()
    }

    @Provides
    @Named(nidStaticName)
    @Singleton
    fun provideNaverNidStaticRetrofit(
        @Named(nidStaticName) client: OkHttpClient
    ): Retrofit {
        // Gson is the only converter, unlike the nid Retrofit, which uses
        // MultipleConverterFactory.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(staticNidUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Named(portalWeatherName)
    @Singleton
    fun provideWeatherRetrofit(
        client: OkHttpClient
    ): Retrofit {
        // Takes the unqualified default client. It is the only Retrofit here that uses SimpleXml
        // and the local apisUrl constant, so interfaces built from it get XML-mapped responses.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(apisUrl)
            .addConverterFactory(SimpleXmlConverterFactory.create())
            .build()
    }
}
