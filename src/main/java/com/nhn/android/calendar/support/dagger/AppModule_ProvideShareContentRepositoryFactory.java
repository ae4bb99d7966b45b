/*
 * Provides ShareContentRepository from AppModule. get() calls the static
 * provideShareContentRepository(), which forwards to the null-checking helper, which calls the
 * module method. Each request reaches the module anew, since this factory holds no cached
 * repository.
 */
package com.nhn.android.calendar.support.dagger;

import com.nhn.android.calendar.db.ShareContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideShareContentRepositoryFactory implements Factory<ShareContentRepository> {
  private final AppModule module;

  public AppModule_ProvideShareContentRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ShareContentRepository get() {
    return provideShareContentRepository(module);
  }

  public static AppModule_ProvideShareContentRepositoryFactory create(AppModule module) {
    return new AppModule_ProvideShareContentRepositoryFactory(module);
  }

  public static ShareContentRepository provideShareContentRepository(AppModule module) {
    return provideShareContentRepositoryNonNull(module);
  }

  public static ShareContentRepository provideShareContentRepositoryNonNull(AppModule module) {
    return Preconditions.checkNotNull(module.provideShareContentRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
