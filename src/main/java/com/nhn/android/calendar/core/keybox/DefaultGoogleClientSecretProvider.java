package com.nhn.android.calendar.core.keybox;

import com.nhn.android.calendar.core.keybox.internal.CipherV2Keybox;

import javax.inject.Inject;
import javax.inject.Singleton;


import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

@Singleton
public final class DefaultGoogleClientSecretProvider implements GoogleClientSecretProvider {
  @Inject
  public DefaultGoogleClientSecretProvider() {}
  
  /**
   * Any Throwable from the keybox is caught and logged here and is never thrown to the caller.
   */
  @Override
  @Nullable
  public String get() {
    try {
      CharSequence googleClientSecret = CipherV2Keybox.getGoogleClientSecret();
      // treat an empty secret the same as a missing one
      if (googleClientSecret == null || googleClientSecret.length() == 0) {
        Timber.Forest.w("CipherV2Keybox.getGoogleClientSecret() \uac00 null/empty \ubc18\ud658");
        return null;
      }
      return googleClientSecret.toString();
    } catch (Throwable e) {
      // Only a failure is logged here; a null or empty value was already logged above.
      Timber.Forest.w(e, "CipherV2Keybox.getGoogleClientSecret() \ud638\ucd9c \uc2e4\ud328");
      return null;
    }
  }
}
