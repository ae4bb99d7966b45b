/*
 * Dagger factory that creates DefaultThemeManifestParser instances around a kotlinx.serialization
 * Json configuration taken from a provider. Each get() call asks the provider for Json and passes
 * it to newInstance, so every call yields a new parser; no scope is declared.
 */
package com.nhn.android.calendar.core.mobile.theme.manifest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultThemeManifestParser_Factory implements Factory<DefaultThemeManifestParser> {
    private final Provider<Json> jsonProvider;

    public DefaultThemeManifestParser_Factory(Provider<Json> provider) {
        this.jsonProvider = provider;
    }

    @Override
    public DefaultThemeManifestParser get() {
        return newInstance(this.jsonProvider.get());
    }

    public static DefaultThemeManifestParser_Factory create(Provider<Json> provider) {
        return new DefaultThemeManifestParser_Factory(provider);
    }

    /**
     * Overload for javax.inject providers. It is converted with Providers.asDaggerProvider so both
     * create paths share one constructor.
     */
    public static DefaultThemeManifestParser_Factory create(javax.inject.Provider<Json> provider) {
        return new DefaultThemeManifestParser_Factory(Providers.asDaggerProvider(provider));
    }

    /**
     * Lets callers supply a Json instance directly, bypassing the provider.
     */
    public static DefaultThemeManifestParser newInstance(Json json) {
        return new DefaultThemeManifestParser(json);
    }
}
