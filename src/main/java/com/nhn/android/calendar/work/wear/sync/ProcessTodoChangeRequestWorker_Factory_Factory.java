package com.nhn.android.calendar.work.wear.sync;

import com.nhn.android.calendar.core.mobile.datastore.DeveloperOptionPreferences;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository;
import com.nhn.android.calendar.core.mobile.transfer.sender.DataLayerSender;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProcessTodoChangeRequestWorker_Factory_Factory implements Factory<ProcessTodoChangeRequestWorker.Factory> {
  private final Provider<Moshi> moshiProvider;

  /**
   * This provider sits second in every parameter list here, matching its position in the nested
   * Factory constructor that newInstance calls.
   */
  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<DataLayerSender> senderProvider;

  private final Provider<DeveloperOptionPreferences> preferencesProvider;

  public ProcessTodoChangeRequestWorker_Factory_Factory(Provider<Moshi> moshiProvider,
      Provider<TodoRepository> todoRepositoryProvider, Provider<DataLayerSender> senderProvider,
      Provider<DeveloperOptionPreferences> preferencesProvider) {
    this.moshiProvider = moshiProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.senderProvider = senderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ProcessTodoChangeRequestWorker.Factory get() {
    return newInstance(moshiProvider.get(), todoRepositoryProvider.get(), senderProvider.get(), preferencesProvider.get());
  }

  public static ProcessTodoChangeRequestWorker_Factory_Factory create(
      Provider<Moshi> moshiProvider, Provider<TodoRepository> todoRepositoryProvider,
      Provider<DataLayerSender> senderProvider,
      Provider<DeveloperOptionPreferences> preferencesProvider) {
    return new ProcessTodoChangeRequestWorker_Factory_Factory(moshiProvider, todoRepositoryProvider, senderProvider, preferencesProvider);
  }

  public static ProcessTodoChangeRequestWorker_Factory_Factory create(
      javax.inject.Provider<Moshi> moshiProvider,
      javax.inject.Provider<TodoRepository> todoRepositoryProvider,
      javax.inject.Provider<DataLayerSender> senderProvider,
      javax.inject.Provider<DeveloperOptionPreferences> preferencesProvider) {
    // The wrapping happens once, here. After that, get() sees only dagger.internal providers,
    // exactly as with the other overload.
    return new ProcessTodoChangeRequestWorker_Factory_Factory(Providers.asDaggerProvider(moshiProvider), Providers.asDaggerProvider(todoRepositoryProvider), Providers.asDaggerProvider(senderProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  /**
   * This can be called directly with already-built dependencies; get() is just this call fed from
   * the providers.
   */
  public static ProcessTodoChangeRequestWorker.Factory newInstance(Moshi moshi,
      TodoRepository todoRepository, DataLayerSender sender,
      DeveloperOptionPreferences preferences) {
    return new ProcessTodoChangeRequestWorker.Factory(moshi, todoRepository, sender, preferences);
  }
}
