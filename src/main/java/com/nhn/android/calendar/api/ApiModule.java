/*
 * Declares the Dagger bindings for the app's HTTP layer: each remote service gets an OkHttpClient,
 * a Retrofit built on that client with its own base URL and converter factories, and the API
 * interface that Retrofit creates. The three layers are linked by matching @Named qualifiers, so
 * an API provider asks for the Retrofit with its qualifier and that Retrofit asks for the
 * OkHttpClient with the same one. The unqualified client feeds both the portalName and
 * portalWeatherName Retrofits. Every method is @Singleton, so within a singleton-scoped component
 * each object is built once on first request and then shared.
 */
package com.nhn.android.calendar.api;

import android.content.Context;

import com.nhn.android.calendar.api.caldav.CalDavApi;
import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.api.caldav.CalDavApiModule;
import com.nhn.android.calendar.api.caldav.CalendarApi;
import com.nhn.android.calendar.api.caldav.CalendarHeaderInterceptor;
import com.nhn.android.calendar.api.caldav.config.NaverCalDavConfig;
import com.nhn.android.calendar.api.caldav.requestbody.NaverCalDavRequestBody;
import com.nhn.android.calendar.api.cloud.CloudApi;
import com.nhn.android.calendar.api.cloud.CloudHeaderInterceptor;
import com.nhn.android.calendar.api.contacts.ContactsApi;
import com.nhn.android.calendar.api.converter.MultipleConverterFactory;
import com.nhn.android.calendar.api.converter.NullOnEmptyConverterFactory;
import com.nhn.android.calendar.api.google.GoogleAuthApi;
import com.nhn.android.calendar.api.google.GoogleAuthApiBuilder;
import com.nhn.android.calendar.api.location.LocationApi;
import com.nhn.android.calendar.api.locationagreement.LocationAgreementApi;
import com.nhn.android.calendar.api.map.MapApi;
import com.nhn.android.calendar.api.profile.ProfileApi;
import com.nhn.android.calendar.api.staticmap.StaticMapApi;
import com.nhn.android.calendar.api.sticker.StickerApi;
import com.nhn.android.calendar.api.weather.WeatherApi;
import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.db.bo.Settings;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Holds no state; the provider methods are instance methods, so each of the factory classes below
 * carries an ApiModule to call them on.
 */
@dagger.Module
public class ApiModule {

    private static final String portalName = "Naver";
    private static final String gzipName = "GZip";
    private static final String portalWeatherName = "NaverWeather";
    /**
     * portalApiUrl is shared by the portalName and portalWeatherName Retrofits, which differ only
     * in converters and call adapter.
     */
    private static final String portalApiUrl = "https://apis.portal.example";
    private static final String portalNidUrl = "https://nid.portal.example";
    private static final String portalNidStaticUrl = "https://static.nid.portal.example";
    private static final String portalNidName = "NaverNid";
    private static final String portalNidStaticName = "NaverNidStatic";
    private static final String pweFtpStaticName = "PweFtpStaticNamed";
    private static final String contactsName = "ContactsNamed";
    private static final String cloudName = "Cloud";
    /**
     * caldavName and googleName are public so other classes can inject the two CalDavApi bindings
     * under those qualifiers.
     */
    public static final String caldavName = "Caldav";
    private static final String calendarName = "Calendar";
    private static final String staticMapName = "StaticMap";
    public static final String googleName = "Google";
    private static final String googleAccountName = "GoogleAccount";

    @Provides
    @Named(portalName)
    @Singleton
    Retrofit providePortalRetrofit(OkHttpClient hokHttpClient) {
        // Takes the unqualified client from provideOkHttpClient. This is the only Retrofit here
        // with RxJava2CallAdapterFactory, so only MapApi and LocationApi, which are created from
        // it, can declare RxJava 2 return types; service methods on every other instance are
        // limited to the call adapters Retrofit registers by default.
        return new Retrofit.Builder()
                .client(hokHttpClient)
                .baseUrl(portalApiUrl)
                .addConverterFactory(MultipleConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Named(pweFtpStaticName)
    @Singleton
    OkHttpClient provideFtpStaticOkHttpClient() {
        // The builder receives only a LoggingInterceptor through `c`, none of the MAC, header or
        // cookie objects the unqualified client gets.
        return new OkHttpClient.Builder()
                .c(new LoggingInterceptor())
                .build();
    }

    @Provides
    @Named(pweFtpStaticName)
    @Singleton
    Retrofit provideFtpStaticRetrofit(@Named(pweFtpStaticName) OkHttpClient hokHttpClient) {
        // The base URL has a path, and Retrofit rejects such a URL unless it ends in '/'. A
        // relative endpoint such as x.json then lands after the v4.1/ segment, while one starting
        // with '/' would drop that path. Scalars comes before Gson, so String and primitive bodies
        // are read as plain text and Gson only sees the remaining types.
        return new Retrofit.Builder()
                .client(hokHttpClient)
                .baseUrl("http://static.portal.example/pwe/st/v4.1/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    @Named(portalWeatherName)
    @Singleton
    Retrofit providePortalWeatherRetrofit(OkHttpClient hokHttpClient) {
        // Same host and client as the portalName Retrofit but with only SimpleXmlConverterFactory
        // and no RxJava adapter, so WeatherApi bodies are read as XML.
        return new Retrofit.Builder()
                .client(hokHttpClient)
                .baseUrl(portalApiUrl)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        // Unqualified, so it satisfies any OkHttpClient parameter without @Named. The gzipName
        // client passes the same four objects to `c` in the same order, differing only in its
        // second one.
        return new OkHttpClient.Builder()
                .c(new MacEncryptInterceptor())
                .c(new HeaderInterceptor(NaverCalendarInfo.getUserAgent()))
                .c(new LoggingInterceptor())
                .c(new CookieInterceptor())
                .build();
    }

    @Provides
    @Singleton
    MapApi provideMapApi(@Named(portalName) Retrofit retrofit) {
        // Created from the portalName Retrofit, the one with the RxJava 2 call adapter.
        return retrofit.create(MapApi.class);
    }

    @Provides
    @Singleton
    ProfileApi provideProfileApi(@Named(portalNidStaticName) Retrofit retrofit) {
        // Uses the portalNidStaticName Retrofit, so responses are parsed with Gson.
        return retrofit.create(ProfileApi.class);
    }

    @Provides
    @Singleton
    StaticMapApi provideStaticMapApi(@Named(staticMapName) Retrofit retrofit) {
        return retrofit.create(StaticMapApi.class);
    }

    @Provides
    @Named(staticMapName)
    @Singleton
    OkHttpClient provideStaticMapOkHttpClient() {
        // Gets the same first three objects as the unqualified client but no CookieInterceptor.
        return new OkHttpClient.Builder()
                .c(new MacEncryptInterceptor())
                .c(new HeaderInterceptor(NaverCalendarInfo.getUserAgent()))
                .c(new LoggingInterceptor())
                .build();
    }

    @Provides
    @Named(staticMapName)
    @Singleton
    Retrofit provideStaticMapRetrofit(@Named(staticMapName) OkHttpClient hokHttpClient) {
        // No converter factory is added, so StaticMapApi can only use Retrofit's built-in body
        // types such as ResponseBody; any other type makes Retrofit throw when that service method
        // is first parsed. The trailing '/' is required because the URL has a path.
        return new Retrofit.Builder()
                .client(hokHttpClient)
                .baseUrl("https://simg.static-cdn.example/static.map/")
                .build();
    }

    @Provides
    @Singleton
    StickerApi provideStickerApi(@Named(pweFtpStaticName) Retrofit retrofit) {
        // Uses the pweFtpStaticName Retrofit and therefore the logging-only client.
        return retrofit.create(StickerApi.class);
    }

    @Provides
    @Singleton
    WeatherApi provideWeatherApi(@Named(portalWeatherName) Retrofit retrofit) {
        return retrofit.create(WeatherApi.class);
    }

    @Provides
    @Named(caldavName)
    @Singleton
    CalDavApi provideCalDavApi(@Named(caldavName) Retrofit retrofit) {
        // Qualified because the same CalDavApi interface is also bound under googleName against
        // another host; an unqualified CalDavApi injection point would match neither binding.
        return retrofit.create(CalDavApi.class);
    }

    @Provides
    @Named(caldavName)
    @Singleton
    CalDavApiClient provideCalDavApiClient(Context context, @Named(caldavName) CalDavApi api) {
        // Combines the caldavName CalDavApi with a config built from the Context and a request
        // body object; being singleton-scoped, these are created once per component.
        return new CalDavApiClient(
                context,
                api,
                new NaverCalDavConfig(context),
                new NaverCalDavRequestBody()
        );
    }

    @Provides
    @Named(caldavName)
    @Singleton
    OkHttpClient provideCalDavOkHttpClient() {
        // The client's setup lives in CalDavApiModule.createCalDavOkHttpClient, not in this
        // module.
        return CalDavApiModule.createCalDavOkHttpClient();
    }

    @Provides
    @Named(caldavName)
    @Singleton
    Retrofit provideCalDavRetrofit(@Named(caldavName) OkHttpClient hokHttpClient) {
        // AnnotationStrategy makes the Persister honour Simple XML @Convert annotations on model
        // classes, which the default strategy ignores.
        AnnotationStrategy strategy = new AnnotationStrategy();
        Persister serializer = new Persister(strategy);

        // Retrofit asks converter factories in the order added and uses the first converter
        // offered, so String bodies go through Scalars, XML-mapped classes through the custom
        // Persister, and Gson only gets what both decline.
        return new Retrofit.Builder()
                .client(hokHttpClient)
                .baseUrl("https://caldav.calendar.portal.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(SimpleXmlConverterFactory.create(serializer))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    CalendarApi provideCalendarApi(@Named(calendarName) Retrofit retrofit) {
        // Uses the calendarName Retrofit, which shares the caldavName host but has JSON conversion
        // and its own client.
        return retrofit.create(CalendarApi.class);
    }

    @Provides
    @Named(calendarName)
    @Singleton
    OkHttpClient provideCalendarOkHttpClient() {
        // Unlike the other portal clients, no MacEncryptInterceptor or LoggingInterceptor is
        // passed to `c` here; the three objects go in header, unzipping, cookie order.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.c(new CalendarHeaderInterceptor());
        builder.c(new UnzippingInterceptor());
        builder.c(new CookieInterceptor());
        return builder.build();
    }

    @Provides
    @Named(calendarName)
    @Singleton
    Retrofit provideCalendarRetrofit(@Named(calendarName) OkHttpClient hokHttpClient) {
        return new Retrofit.Builder()
                .client(hokHttpClient)
                .baseUrl("https://caldav.calendar.portal.example")
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    CloudApi provideCloudApi(@Named(cloudName) Retrofit retrofit) {
        return retrofit.create(CloudApi.class);
    }

    @Provides
    @Named(cloudName)
    @Singleton
    OkHttpClient provideCloudOkHttpClient() {
        // Only CloudHeaderInterceptor and LoggingInterceptor(false) are passed to `c`; none of the
        // portal MAC, header or cookie objects.
        return new OkHttpClient.Builder()
                .c(new CloudHeaderInterceptor())
                .c(new LoggingInterceptor(false))
                .build();
    }

    @Provides
    @Named(cloudName)
    @Singleton
    Retrofit provideCloudRetrofit(@Named(cloudName) OkHttpClient hokHttpClient) {
        // The base URL is read from a new Settings object when this runs, not from a constant.
        // Being @Singleton, the URL read on first injection is kept for the component's lifetime,
        // so a later change to the stored server URL does not reach CloudApi.
        // Retrofit.Builder.baseUrl throws if the value is null or not a valid http(s) URL, failing
        // that first injection.
        Settings settings = new Settings();
        return new Retrofit.Builder()
                .client(hokHttpClient)
                .baseUrl(settings.getCloudServerUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    ContactsApi provideContactsApi(@Named(contactsName) Retrofit retrofit) {
        return retrofit.create(ContactsApi.class);
    }

    @Provides
    @Named(contactsName)
    @Singleton
    OkHttpClient provideContactsOkHttpClient() {
        // Logging comes before the header object here, the reverse of the order in the portal
        // clients.
        return new OkHttpClient.Builder()
                .c(new LoggingInterceptor(false))
                .c(new HeaderInterceptor(NaverCalendarInfo.getUserAgent()))
                .build();
    }

    @Provides
    @Named(contactsName)
    @Singleton
    Retrofit provideContactsRetrofit(@Named(contactsName) OkHttpClient hokHttpClient) {
        // Host-only base URL, so no trailing '/' is needed; bodies are JSON via Gson only.
        return new Retrofit.Builder()
                .client(hokHttpClient)
                .baseUrl("https://api.contact.portal.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    @Named(googleAccountName)
    @Singleton
    OkHttpClient provideGoogleAccountOkHttpClient() {
        // Both the client and the Retrofit below are built entirely by GoogleAuthApiBuilder; the
        // googleAccountName qualifier keeps them apart from the googleName CalDAV pair.
        return GoogleAuthApiBuilder.createHttpClient();
    }

    @Provides
    @Named(googleAccountName)
    @Singleton
    Retrofit provideGoogleAccountRetrofit(@Named(googleAccountName) OkHttpClient hokHttpClient) {
        return GoogleAuthApiBuilder.createRetrofit(hokHttpClient);
    }

    @Provides
    @Singleton
    GoogleAuthApi provideGoogleAuthApi(@Named(googleAccountName) Retrofit retrofit) {
        return retrofit.create(GoogleAuthApi.class);
    }

    @Provides
    @Named(googleName)
    @Singleton
    CalDavApi provideGoogleCalDavApi(@Named(googleName) Retrofit retrofit) {
        // Second binding of CalDavApi, aimed at Google's CalDAV host through its own client and
        // Retrofit.
        return retrofit.create(CalDavApi.class);
    }

    @Provides
    @Named(googleName)
    @Singleton
    OkHttpClient provideGoogleOkHttpClient() {
        return CalDavApiModule.createGoogleOkHttpClient();
    }

    @Provides
    @Named(googleName)
    @Singleton
    Retrofit provideGoogleRetrofit(@Named(googleName) OkHttpClient hokHttpClient) {
        AnnotationStrategy strategy = new AnnotationStrategy();
        Persister serializer = new Persister(strategy);
        // Same Persister setup and first two converters as the caldavName Retrofit but without
        // Gson, so a type that neither Scalars nor Simple XML converts has no converter and
        // Retrofit throws when that service method is first parsed.
        return new Retrofit.Builder()
                .client(hokHttpClient)
                .baseUrl("https://apidata.googleusercontent.com/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(SimpleXmlConverterFactory.create(serializer))
                .build();
    }

    @Provides
    @Named(gzipName)
    @Singleton
    OkHttpClient provideGZipOkHttpClient() {
        // Matches the unqualified client except that GzipHeaderInterceptor takes the place of
        // HeaderInterceptor.
        return new OkHttpClient.Builder()
                .c(new MacEncryptInterceptor())
                .c(new GzipHeaderInterceptor(NaverCalendarInfo.getUserAgent()))
                .c(new LoggingInterceptor())
                .c(new CookieInterceptor())
                .build();
    }

    @Provides
    @Singleton
    LocationAgreementApi provideLocationAgreementApi(@Named(portalNidName) Retrofit retrofit) {
        // Created from the portalNidName Retrofit, so bodies are read as XML.
        return retrofit.create(LocationAgreementApi.class);
    }

    @Provides
    @Singleton
    LocationApi provideLocationApi(@Named(portalName) Retrofit retrofit) {
        return retrofit.create(LocationApi.class);
    }

    @Provides
    @Named(portalNidName)
    @Singleton
    OkHttpClient providePortalNidOkHttpClient() {
        // Gets the same three objects as the portalNidStaticName client; the two differ only in
        // the Retrofit built on top, XML here and JSON there.
        return new OkHttpClient.Builder()
                .c(new HeaderInterceptor(NaverCalendarInfo.getUserAgent()))
                .c(new LoggingInterceptor())
                .c(new CookieInterceptor())
                .build();
    }

    @Provides
    @Named(portalNidName)
    @Singleton
    Retrofit providePortalNidRetrofit(@Named(portalNidName) OkHttpClient hokHttpClient) {
        return new Retrofit.Builder()
                .client(hokHttpClient)
                .baseUrl(portalNidUrl)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();
    }

    @Provides
    @Named(portalNidStaticName)
    @Singleton
    OkHttpClient providePortalNidStaticOkHttpClient() {
        return new OkHttpClient.Builder()
                .c(new HeaderInterceptor(NaverCalendarInfo.getUserAgent()))
                .c(new LoggingInterceptor())
                .c(new CookieInterceptor())
                .build();
    }

    @Provides
    @Named(portalNidStaticName)
    @Singleton
    Retrofit providePortalNidStaticRetrofit(@Named(portalNidStaticName) OkHttpClient hokHttpClient) {
        // Gson-only Retrofit on the static nid host; ProfileApi is created from it.
        return new Retrofit.Builder()
                .client(hokHttpClient)
                .baseUrl(portalNidStaticUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
