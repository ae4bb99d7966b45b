/*
 * Fills the injectable fields of a CalendarApplication from seven providers. The providers are
 * stored once at construction, either passed straight to create or first wrapped by
 * createFromJavaxProviders. On each injection, injectMembers calls get on every provider in a
 * fixed order and passes each value to a static setter that writes one field. The setters are
 * public and static, so a single field can also be set without going through injectMembers. The
 * only state is the final provider fields, so one injector can serve repeated injections.
 */
package com.nhn.android.calendar;

import com.nhn.android.calendar.cipher.SecureCipherStabilityProbe;
import com.nhn.android.calendar.core.common.app.event.AppEvent;
import com.nhn.android.calendar.core.common.di.ApplicationScope;
import com.nhn.android.calendar.core.mobile.appstate.AppDateHandler;
import com.nhn.android.calendar.core.mobile.appstate.AppEventHandler;
import com.nhn.android.calendar.core.mobile.widget.core.WidgetBroadcastManager;
import com.nhn.android.calendar.core.security.EncryptedSharedPreferenceTest;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata("com.nhn.android.calendar.core.common.di.ApplicationScope")
public final class CalendarApplication_MembersInjector implements MembersInjector<CalendarApplication> {
  /**
   * Each provider field is final and assigned once in the constructor; get is called only from
   * injectMembers, once per provider per injection.
   */
  private final Provider<ApplicationInitialize> initializeProvider;

  private final Provider<AppEventHandler<AppEvent>> appEventHandlerProvider;

  /**
   * This provider is bound under the ApplicationScope qualifier named in QualifierMetadata, so it
   * resolves to that qualified coroutine scope rather than to any unqualified CoroutineScope
   * binding.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<AppDateHandler> appDateHandlerProvider;

  private final Provider<WidgetBroadcastManager> widgetBroadcastManagerProvider;

  private final Provider<EncryptedSharedPreferenceTest> encryptedSharedPreferenceTestProvider;

  private final Provider<SecureCipherStabilityProbe> secureCipherStabilityProbeProvider;

  /**
   * Only stores the providers; nothing is resolved or created until injectMembers runs.
   */
  public CalendarApplication_MembersInjector(Provider<ApplicationInitialize> initializeProvider,
      Provider<AppEventHandler<AppEvent>> appEventHandlerProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<AppDateHandler> appDateHandlerProvider,
      Provider<WidgetBroadcastManager> widgetBroadcastManagerProvider,
      Provider<EncryptedSharedPreferenceTest> encryptedSharedPreferenceTestProvider,
      Provider<SecureCipherStabilityProbe> secureCipherStabilityProbeProvider) {
    this.initializeProvider = initializeProvider;
    this.appEventHandlerProvider = appEventHandlerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.appDateHandlerProvider = appDateHandlerProvider;
    this.widgetBroadcastManagerProvider = widgetBroadcastManagerProvider;
    this.encryptedSharedPreferenceTestProvider = encryptedSharedPreferenceTestProvider;
    this.secureCipherStabilityProbeProvider = secureCipherStabilityProbeProvider;
  }

  /**
   * Returns a new injector over the given Dagger providers. Like the constructor, it does not call
   * any provider.
   */
  public static MembersInjector<CalendarApplication> create(
      Provider<ApplicationInitialize> initializeProvider,
      Provider<AppEventHandler<AppEvent>> appEventHandlerProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<AppDateHandler> appDateHandlerProvider,
      Provider<WidgetBroadcastManager> widgetBroadcastManagerProvider,
      Provider<EncryptedSharedPreferenceTest> encryptedSharedPreferenceTestProvider,
      Provider<SecureCipherStabilityProbe> secureCipherStabilityProbeProvider) {
    return new CalendarApplication_MembersInjector(initializeProvider, appEventHandlerProvider, 
        applicationScopeProvider, appDateHandlerProvider, widgetBroadcastManagerProvider, 
        encryptedSharedPreferenceTestProvider, secureCipherStabilityProbeProvider);
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider, so callers holding that
   * provider type get the same injector that create would build.
   */
  public static MembersInjector<CalendarApplication> createFromJavaxProviders(
      javax.inject.Provider<ApplicationInitialize> initializeProvider,
      javax.inject.Provider<AppEventHandler<AppEvent>> appEventHandlerProvider,
      javax.inject.Provider<CoroutineScope> applicationScopeProvider,
      javax.inject.Provider<AppDateHandler> appDateHandlerProvider,
      javax.inject.Provider<WidgetBroadcastManager> widgetBroadcastManagerProvider,
      javax.inject.Provider<EncryptedSharedPreferenceTest> encryptedSharedPreferenceTestProvider,
      javax.inject.Provider<SecureCipherStabilityProbe> secureCipherStabilityProbeProvider) {
    return new CalendarApplication_MembersInjector(Providers.asDaggerProvider(initializeProvider), Providers.asDaggerProvider(appEventHandlerProvider), Providers.asDaggerProvider(applicationScopeProvider), Providers.asDaggerProvider(appDateHandlerProvider), Providers.asDaggerProvider(widgetBroadcastManagerProvider), Providers.asDaggerProvider(encryptedSharedPreferenceTestProvider), Providers.asDaggerProvider(secureCipherStabilityProbeProvider));
  }

  /**
   * Resolves and assigns dependencies in the listed order: initialize first and the cipher probe
   * last. If any provider throws, the exception propagates and the fields after it stay
   * unassigned.
   */
  @Override
  public void injectMembers(CalendarApplication instance) {
    injectInitialize(instance, initializeProvider.get());
    injectAppEventHandler(instance, appEventHandlerProvider.get());
    // The scope comes from the ApplicationScope-qualified provider, matching the qualifier on
    // injectApplicationScope below.
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectAppDateHandler(instance, appDateHandlerProvider.get());
    injectWidgetBroadcastManager(instance, widgetBroadcastManagerProvider.get());
    injectEncryptedSharedPreferenceTest(instance, encryptedSharedPreferenceTestProvider.get());
    injectSecureCipherStabilityProbe(instance, secureCipherStabilityProbeProvider.get());
  }

  /**
   * Each setter writes the field directly from outside CalendarApplication, so these fields must
   * not be private. Whatever value is passed, including null, is stored as is.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.CalendarApplication.initialize")
  public static void injectInitialize(CalendarApplication instance, ApplicationInitialize initialize) {
    instance.initialize = initialize;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.CalendarApplication.appEventHandler")
  public static void injectAppEventHandler(CalendarApplication instance,
      AppEventHandler<AppEvent> appEventHandler) {
    instance.appEventHandler = appEventHandler;
  }

  /**
   * ApplicationScope marks that the value set here must come from the qualified binding, not from
   * an unqualified CoroutineScope.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.CalendarApplication.applicationScope")
  @ApplicationScope
  public static void injectApplicationScope(CalendarApplication instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.CalendarApplication.appDateHandler")
  public static void injectAppDateHandler(CalendarApplication instance,
      AppDateHandler appDateHandler) {
    instance.appDateHandler = appDateHandler;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.CalendarApplication.widgetBroadcastManager")
  public static void injectWidgetBroadcastManager(CalendarApplication instance,
      WidgetBroadcastManager widgetBroadcastManager) {
    instance.widgetBroadcastManager = widgetBroadcastManager;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.CalendarApplication.encryptedSharedPreferenceTest")
  public static void injectEncryptedSharedPreferenceTest(CalendarApplication instance,
      EncryptedSharedPreferenceTest encryptedSharedPreferenceTest) {
    instance.encryptedSharedPreferenceTest = encryptedSharedPreferenceTest;
  }

  /**
   * This is the last setter that injectMembers calls, so the probe is assigned only after every
   * other field has been set.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.CalendarApplication.secureCipherStabilityProbe")
  public static void injectSecureCipherStabilityProbe(CalendarApplication instance,
      SecureCipherStabilityProbe secureCipherStabilityProbe) {
    instance.secureCipherStabilityProbe = secureCipherStabilityProbe;
  }
}
