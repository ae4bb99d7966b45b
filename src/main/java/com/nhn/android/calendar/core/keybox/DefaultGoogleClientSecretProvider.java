package com.nhn.android.calendar.core.keybox;

import com.nhn.android.calendar.core.keybox.internal.CipherV2Keybox;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Result;
import kotlin.ResultKt;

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
    Object fallback = null;
    Object result;
    try {
      Result.Companion companion = Result.b;
      CharSequence googleClientSecret = CipherV2Keybox.getGoogleClientSecret();
      // treat an empty secret the same as a missing one
      if (googleClientSecret == null || googleClientSecret.length() == 0) {
        Timber.Forest.w("CipherV2Keybox.getGoogleClientSecret() \uac00 null/empty \ubc18\ud658");
        googleClientSecret = null;
      }
      result = Result.b(googleClientSecret);
    } catch (Throwable e) {
      Result.Companion companion = Result.b;
      result = Result.b(ResultKt.a(e));
    }
    // Only a failure is logged at this point; a null or empty value was already logged above.
    Throwable failure = Result.e(result);
    if (failure != null) {
      Timber.Forest.w(failure, "CipherV2Keybox.getGoogleClientSecret() \ud638\ucd9c \uc2e4\ud328");
    }
    // When Result.i(result) holds, the null fallback is returned instead of result.
    return (String) (!Result.i(result) ? result : fallback);
  }
}
