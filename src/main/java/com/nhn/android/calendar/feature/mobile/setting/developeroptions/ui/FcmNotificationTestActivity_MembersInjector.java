/*
 * Sets ten dependencies on a FcmNotificationTestActivity by writing its fields directly. The ten
 * providers are held from construction. injectMembers pulls one value from each and passes it to
 * the matching static inject method, which does the single field assignment. The two static
 * factories differ only in the provider type they accept: the javax variant wraps each provider so
 * both paths end in the same constructor. Because the fields are assigned from outside the
 * activity, every target field must be visible to this package rather than private.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui;

import com.nhn.android.calendar.core.common.di.IoDispatcher;
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoCalendarDAO;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoDAO;
import com.nhn.android.calendar.core.mobile.datastore.AccountDataStore;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository;
import com.nhn.android.calendar.core.noti.fcm.FcmHandler;
import com.nhn.android.calendar.feature.mobile.setting.developeroptions.logic.SantaDailyNotiTestSender;
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO;
import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records that the IoDispatcher qualifier is used by one injected field, so the
 * CoroutineDispatcher requested here is the binding tagged with that qualifier rather than an
 * unqualified one.
 */
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class FcmNotificationTestActivity_MembersInjector implements MembersInjector<FcmNotificationTestActivity> {
  /**
   * Providers are stored instead of values, so nothing is resolved at construction; each get()
   * waits until injectMembers runs.
   */
  private final Provider<FcmHandler> fcmHandlerProvider;

  private final Provider<TodoCalendarDAO> todoCalendarDAOProvider;

  private final Provider<TodoDAO> todoDAOProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<EventDAO> eventDAOProvider;

  private final Provider<ScheduleBO> scheduleBOProvider;

  private final Provider<Synchronizer> synchronizerProvider;

  private final Provider<SantaDailyNotiTestSender> santaDailyNotiTestSenderProvider;

  private final Provider<AccountDataStore> accountDataStoreProvider;

  /**
   * Supplies the dispatcher bound under the IoDispatcher qualifier; injectDispatcher carries the
   * same qualifier.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  /**
   * Stores the providers without null checks, so a null provider fails only later, when
   * injectMembers calls get() on it.
   */
  public FcmNotificationTestActivity_MembersInjector(Provider<FcmHandler> fcmHandlerProvider,
      Provider<TodoCalendarDAO> todoCalendarDAOProvider, Provider<TodoDAO> todoDAOProvider,
      Provider<TodoRepository> todoRepositoryProvider, Provider<EventDAO> eventDAOProvider,
      Provider<ScheduleBO> scheduleBOProvider, Provider<Synchronizer> synchronizerProvider,
      Provider<SantaDailyNotiTestSender> santaDailyNotiTestSenderProvider,
      Provider<AccountDataStore> accountDataStoreProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.fcmHandlerProvider = fcmHandlerProvider;
    this.todoCalendarDAOProvider = todoCalendarDAOProvider;
    this.todoDAOProvider = todoDAOProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.eventDAOProvider = eventDAOProvider;
    this.scheduleBOProvider = scheduleBOProvider;
    this.synchronizerProvider = synchronizerProvider;
    this.santaDailyNotiTestSenderProvider = santaDailyNotiTestSenderProvider;
    this.accountDataStoreProvider = accountDataStoreProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * Static factory that returns the injector as its interface type; it adds nothing beyond the
   * constructor call.
   */
  public static MembersInjector<FcmNotificationTestActivity> create(
      Provider<FcmHandler> fcmHandlerProvider, Provider<TodoCalendarDAO> todoCalendarDAOProvider,
      Provider<TodoDAO> todoDAOProvider, Provider<TodoRepository> todoRepositoryProvider,
      Provider<EventDAO> eventDAOProvider, Provider<ScheduleBO> scheduleBOProvider,
      Provider<Synchronizer> synchronizerProvider,
      Provider<SantaDailyNotiTestSender> santaDailyNotiTestSenderProvider,
      Provider<AccountDataStore> accountDataStoreProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new FcmNotificationTestActivity_MembersInjector(fcmHandlerProvider, todoCalendarDAOProvider, todoDAOProvider, todoRepositoryProvider, eventDAOProvider, scheduleBOProvider, synchronizerProvider, santaDailyNotiTestSenderProvider, accountDataStoreProvider, coroutineDispatcherProvider);
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider, so callers
   * holding that provider type reach the same constructor and get the same injection behaviour.
   */
  public static MembersInjector<FcmNotificationTestActivity> createFromJavaxProviders(
      javax.inject.Provider<FcmHandler> fcmHandlerProvider,
      javax.inject.Provider<TodoCalendarDAO> todoCalendarDAOProvider,
      javax.inject.Provider<TodoDAO> todoDAOProvider,
      javax.inject.Provider<TodoRepository> todoRepositoryProvider,
      javax.inject.Provider<EventDAO> eventDAOProvider,
      javax.inject.Provider<ScheduleBO> scheduleBOProvider,
      javax.inject.Provider<Synchronizer> synchronizerProvider,
      javax.inject.Provider<SantaDailyNotiTestSender> santaDailyNotiTestSenderProvider,
      javax.inject.Provider<AccountDataStore> accountDataStoreProvider,
      javax.inject.Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new FcmNotificationTestActivity_MembersInjector(Providers.asDaggerProvider(fcmHandlerProvider), Providers.asDaggerProvider(todoCalendarDAOProvider), Providers.asDaggerProvider(todoDAOProvider), Providers.asDaggerProvider(todoRepositoryProvider), Providers.asDaggerProvider(eventDAOProvider), Providers.asDaggerProvider(scheduleBOProvider), Providers.asDaggerProvider(synchronizerProvider), Providers.asDaggerProvider(santaDailyNotiTestSenderProvider), Providers.asDaggerProvider(accountDataStoreProvider), Providers.asDaggerProvider(coroutineDispatcherProvider));
  }

  /**
   * Resolves and assigns fields in a fixed sequence, the FCM handler first and the dispatcher
   * last. Each provider is asked exactly once per call, and the provider alone decides whether
   * that yields a fresh or a shared object. If any get() throws, the fields before it are already
   * set and the ones after it stay unset.
   */
  @Override
  public void injectMembers(FcmNotificationTestActivity instance) {
    // The value from fcmHandlerProvider goes to the field mobileFcmHandler. Because the names
    // differ, renaming either side also means updating the annotation string on
    // injectMobileFcmHandler.
    injectMobileFcmHandler(instance, fcmHandlerProvider.get());
    injectTodoCalendarDAO(instance, todoCalendarDAOProvider.get());
    injectTodoDAO(instance, todoDAOProvider.get());
    injectTodoRepository(instance, todoRepositoryProvider.get());
    injectEventDAO(instance, eventDAOProvider.get());
    injectScheduleBO(instance, scheduleBOProvider.get());
    injectSynchronizer(instance, synchronizerProvider.get());
    injectSantaDailyNotiTestSender(instance, santaDailyNotiTestSenderProvider.get());
    injectAccountDataStore(instance, accountDataStoreProvider.get());
    injectDispatcher(instance, coroutineDispatcherProvider.get());
  }

  /**
   * Static, so one field can be set without building the whole injector, for example from a
   * component or a test. The annotation names the exact field written.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.FcmNotificationTestActivity.mobileFcmHandler")
  public static void injectMobileFcmHandler(FcmNotificationTestActivity instance,
      FcmHandler mobileFcmHandler) {
    instance.mobileFcmHandler = mobileFcmHandler;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.FcmNotificationTestActivity.todoCalendarDAO")
  public static void injectTodoCalendarDAO(FcmNotificationTestActivity instance,
      TodoCalendarDAO todoCalendarDAO) {
    instance.todoCalendarDAO = todoCalendarDAO;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.FcmNotificationTestActivity.todoDAO")
  public static void injectTodoDAO(FcmNotificationTestActivity instance, TodoDAO todoDAO) {
    instance.todoDAO = todoDAO;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.FcmNotificationTestActivity.todoRepository")
  public static void injectTodoRepository(FcmNotificationTestActivity instance,
      TodoRepository todoRepository) {
    instance.todoRepository = todoRepository;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.FcmNotificationTestActivity.eventDAO")
  public static void injectEventDAO(FcmNotificationTestActivity instance, EventDAO eventDAO) {
    instance.eventDAO = eventDAO;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.FcmNotificationTestActivity.scheduleBO")
  public static void injectScheduleBO(FcmNotificationTestActivity instance, ScheduleBO scheduleBO) {
    instance.scheduleBO = scheduleBO;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.FcmNotificationTestActivity.synchronizer")
  public static void injectSynchronizer(FcmNotificationTestActivity instance,
      Synchronizer synchronizer) {
    instance.synchronizer = synchronizer;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.FcmNotificationTestActivity.santaDailyNotiTestSender")
  public static void injectSantaDailyNotiTestSender(FcmNotificationTestActivity instance,
      SantaDailyNotiTestSender santaDailyNotiTestSender) {
    instance.santaDailyNotiTestSender = santaDailyNotiTestSender;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.FcmNotificationTestActivity.accountDataStore")
  public static void injectAccountDataStore(FcmNotificationTestActivity instance,
      AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }

  /**
   * The IoDispatcher qualifier on this method marks which dispatcher binding belongs in the
   * dispatcher field.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.FcmNotificationTestActivity.dispatcher")
  @IoDispatcher
  public static void injectDispatcher(FcmNotificationTestActivity instance,
      CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
