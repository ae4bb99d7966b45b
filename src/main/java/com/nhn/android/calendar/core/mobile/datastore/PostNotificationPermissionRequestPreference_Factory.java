/*
 * Builds PostNotificationPermissionRequestPreference objects for Dagger. The Context comes from
 * the provider held in the single field and is read anew in get; newInstance performs the actual
 * construction.
 */
package com.nhn.android.calendar.core.mobile.datastore;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PostNotificationPermissionRequestPreference_Factory implements Factory<PostNotificationPermissionRequestPreference> {
  /**
   * The source of the Context for every object this factory builds.
   */
  private final Provider<Context> contextProvider;

  public PostNotificationPermissionRequestPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PostNotificationPermissionRequestPreference get() {
    // Returns a new preference object on each call; nothing is cached between calls.
    return newInstance(contextProvider.get());
  }

  public static PostNotificationPermissionRequestPreference_Factory create(
      Provider<Context> contextProvider) {
    // Same as calling the public constructor, but through a static method.
    return new PostNotificationPermissionRequestPreference_Factory(contextProvider);
  }

  public static PostNotificationPermissionRequestPreference_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider) {
    // The javax.inject provider is adapted with Providers.asDaggerProvider before it is stored.
    return new PostNotificationPermissionRequestPreference_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static PostNotificationPermissionRequestPreference newInstance(Context context) {
    return new PostNotificationPermissionRequestPreference(context);
  }
}
