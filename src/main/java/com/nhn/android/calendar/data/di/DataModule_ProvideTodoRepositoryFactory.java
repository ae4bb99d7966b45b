package com.nhn.android.calendar.data.di;

import com.nhn.android.calendar.core.mobile.data.repository.DefaultTodoRepository;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideTodoRepositoryFactory implements Factory<TodoRepository> {
  private final DataModule module;

  private final Provider<DefaultTodoRepository> repositoryProvider;

  public DataModule_ProvideTodoRepositoryFactory(DataModule module,
      Provider<DefaultTodoRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TodoRepository get() {
    // The dependency is fetched before the module method runs, and the result then passes the
    // shared null check in provideTodoRepository.
    return provideTodoRepository(module, repositoryProvider.get());
  }

  public static DataModule_ProvideTodoRepositoryFactory create(DataModule module,
      Provider<DefaultTodoRepository> repositoryProvider) {
    return new DataModule_ProvideTodoRepositoryFactory(module, repositoryProvider);
  }

  public static DataModule_ProvideTodoRepositoryFactory create(DataModule module,
      javax.inject.Provider<DefaultTodoRepository> repositoryProvider) {
    // Converts the javax provider so both overloads build the factory from one field type.
    return new DataModule_ProvideTodoRepositoryFactory(module, Providers.asDaggerProvider(repositoryProvider));
  }

  public static TodoRepository provideTodoRepository(DataModule instance,
      DefaultTodoRepository repository) {
    // A null return from the module method becomes a NullPointerException here rather than a null
    // binding.
    return Preconditions.checkNotNullFromProvides(instance.provideTodoRepository(repository));
  }
}
