/*
 * Dagger factory for the Json binding supplied by ThemeModule.Companion.providesThemeManifestJson.
 * It takes no dependencies, so a single shared factory instance is enough.
 */
package com.nhn.android.calendar.core.mobile.theme.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ThemeModule_Companion_ProvidesThemeManifestJsonFactory implements Factory<Json> {
  @Override
  public Json get() {
    return providesThemeManifestJson();
  }

  public static ThemeModule_Companion_ProvidesThemeManifestJsonFactory create() {
    // Returns the one shared factory from the holder class, not a new one per call.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the module method on every call and rejects a null result with a NullPointerException.
   * The factory caches nothing itself, so reuse is left to the Singleton scope.
   */
  public static Json providesThemeManifestJson() {
    return Preconditions.checkNotNullFromProvides(ThemeModule.Companion.providesThemeManifestJson());
  }

  /**
   * The JVM initializes this nested class only on first access, so the shared factory is created
   * lazily, once, and without races.
   */
  private static final class InstanceHolder {
    static final ThemeModule_Companion_ProvidesThemeManifestJsonFactory INSTANCE = new ThemeModule_Companion_ProvidesThemeManifestJsonFactory();
  }
}
