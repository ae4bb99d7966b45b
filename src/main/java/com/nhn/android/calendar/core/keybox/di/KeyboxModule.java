/*
 * Binds the keybox interfaces to their default implementations in the Hilt singleton component, so
 * one instance of each is shared across the app.
 */
package com.nhn.android.calendar.core.keybox.di;

import com.nhn.android.calendar.core.keybox.DefaultGoogleClientSecretProvider;
import com.nhn.android.calendar.core.keybox.DefaultKeyboxWrapper;
import com.nhn.android.calendar.core.keybox.GoogleClientSecretProvider;
import com.nhn.android.calendar.core.keybox.KeyboxWrapper;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn({SingletonComponent.class})
public abstract class KeyboxModule {
   // Anything that injects GoogleClientSecretProvider receives the single
   // DefaultGoogleClientSecretProvider instance.
   @Binds
   @Singleton
   @NotNull
   public abstract GoogleClientSecretProvider bindGoogleClientSecretProvider(@NotNull DefaultGoogleClientSecretProvider googleClientSecretProvider);

   @Binds
   @Singleton
   @NotNull
   public abstract KeyboxWrapper bindKeyboxWrapper(@NotNull DefaultKeyboxWrapper keyboxWrapper);
}
