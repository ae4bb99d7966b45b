/*
 * Hands AppModule.provideUserContentRepository to Dagger as a Factory. create builds the instance
 * that serves get, while provideInstance delegates to proxyProvideUserContentRepository for the
 * same result without an instance.
 */
package com.nhn.android.calendar.support.dagger;

import com.nhn.android.calendar.db.UserContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUserContentRepositoryFactory
    implements Factory<UserContentRepository> {
  private final AppModule module;

  public AppModule_ProvideUserContentRepositoryFactory(AppModule module) {  
    this.module = module;
  }

  @Override
  public UserContentRepository get() {  
    // The module is called on every request, so whether one repository is shared depends on the
    // module, not on this factory. A null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUserContentRepository(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserContentRepository provideInstance(AppModule module) {
    return proxyProvideUserContentRepository(module);
  }

  public static AppModule_ProvideUserContentRepositoryFactory create(AppModule module) {  
    return new AppModule_ProvideUserContentRepositoryFactory(module);
  }

  public static UserContentRepository proxyProvideUserContentRepository(AppModule module) {
    return Preconditions.checkNotNull(
        module.provideUserContentRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
