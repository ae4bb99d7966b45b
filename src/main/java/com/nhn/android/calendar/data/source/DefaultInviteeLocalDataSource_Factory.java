/*
 * Builds a DefaultInviteeLocalDataSource around an Android ContentResolver supplied by a provider.
 * The binding is unscoped, so every get() produces a new data source.
 */
package com.nhn.android.calendar.data.source;

import android.content.ContentResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultInviteeLocalDataSource_Factory implements Factory<DefaultInviteeLocalDataSource> {
  private final Provider<ContentResolver> contentResolverProvider;

  public DefaultInviteeLocalDataSource_Factory(
      Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public DefaultInviteeLocalDataSource get() {
    // Fetches the ContentResolver at call time, not at factory construction, so the resolver is
    // whatever the provider returns when the instance is built.
    return newInstance(contentResolverProvider.get());
  }

  public static DefaultInviteeLocalDataSource_Factory create(
      Provider<ContentResolver> contentResolverProvider) {
    return new DefaultInviteeLocalDataSource_Factory(contentResolverProvider);
  }

  public static DefaultInviteeLocalDataSource_Factory create(
      javax.inject.Provider<ContentResolver> contentResolverProvider) {
    // Wraps the javax provider so the single-field constructor receives a dagger Provider.
    return new DefaultInviteeLocalDataSource_Factory(Providers.asDaggerProvider(contentResolverProvider));
  }

  public static DefaultInviteeLocalDataSource newInstance(ContentResolver contentResolver) {
    // Constructs the data source directly with no null check on the resolver.
    return new DefaultInviteeLocalDataSource(contentResolver);
  }
}
