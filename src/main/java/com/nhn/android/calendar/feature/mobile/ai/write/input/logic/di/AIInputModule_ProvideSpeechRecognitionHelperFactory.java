/*
 * Supplies the SpeechRecognitionHelper binding for Dagger: each get() call takes a
 * DefaultSpeechRecognitionHelper from helperProvider and hands it to the module's
 * provideSpeechRecognitionHelper, whose result must not be null. The two create overloads differ
 * only in provider type, and the javax.inject one is wrapped as a Dagger provider first.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.logic.di;

import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.DefaultSpeechRecognitionHelper;
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.SpeechRecognitionHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AIInputModule_ProvideSpeechRecognitionHelperFactory implements Factory<SpeechRecognitionHelper> {
  /**
   * Module instance whose provideSpeechRecognitionHelper method does the actual mapping; the
   * factory only routes the helper into it.
   */
  private final AIInputModule module;

  private final Provider<DefaultSpeechRecognitionHelper> helperProvider;

  public AIInputModule_ProvideSpeechRecognitionHelperFactory(AIInputModule module,
      Provider<DefaultSpeechRecognitionHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public SpeechRecognitionHelper get() {
    // The helper is resolved fresh from helperProvider on every call, so whether callers share one
    // helper depends on that provider's binding, not on this factory.
    return provideSpeechRecognitionHelper(module, helperProvider.get());
  }

  public static AIInputModule_ProvideSpeechRecognitionHelperFactory create(AIInputModule module,
      javax.inject.Provider<DefaultSpeechRecognitionHelper> helperProvider) {
    return new AIInputModule_ProvideSpeechRecognitionHelperFactory(module, Providers.asDaggerProvider(helperProvider));
  }

  public static AIInputModule_ProvideSpeechRecognitionHelperFactory create(AIInputModule module,
      Provider<DefaultSpeechRecognitionHelper> helperProvider) {
    return new AIInputModule_ProvideSpeechRecognitionHelperFactory(module, helperProvider);
  }

  public static SpeechRecognitionHelper provideSpeechRecognitionHelper(AIInputModule instance,
      DefaultSpeechRecognitionHelper helper) {
    // checkNotNullFromProvides throws when the module method returns null, so a null result fails
    // here at provision time rather than later where the helper is used.
    return Preconditions.checkNotNullFromProvides(instance.provideSpeechRecognitionHelper(helper));
  }
}
