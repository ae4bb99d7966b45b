/*
 * Dagger factory that gets its Moshi instance from a SerializationModule object it holds. Each
 * get() calls the module's provideMoshi again, and Singleton caching is left to the component.
 */
package com.nhn.android.calendar.core.transfer.di;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SerializationModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final SerializationModule module;

  public SerializationModule_ProvideMoshiFactory(SerializationModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module);
  }

  public static SerializationModule_ProvideMoshiFactory create(SerializationModule module) {
    return new SerializationModule_ProvideMoshiFactory(module);
  }

  public static Moshi provideMoshi(SerializationModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // Moshi never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
  }
}
