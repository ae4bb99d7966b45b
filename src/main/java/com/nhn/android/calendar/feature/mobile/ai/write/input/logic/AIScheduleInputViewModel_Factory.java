/*
 * Builds AIScheduleInputViewModel objects for dependency injection. It keeps four providers, and
 * each get() pulls one value from every provider and passes them to newInstance, which calls the
 * view model constructor. The static create methods only wrap providers, so no dependency is
 * resolved until get() runs. The qualifier metadata marks the Context as the application context,
 * and the factory caches nothing, so each get() yields a new view model.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.logic;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.nhn.android.calendar.feature.mobile.ai.write.common.logic.AIScheduleWriteFinishStateHolder;
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.SpeechRecognitionHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AIScheduleInputViewModel_Factory implements Factory<AIScheduleInputViewModel> {
  /**
   * The four provider fields are final and set only in the constructor, so one factory always
   * resolves from the same providers.
   */
  private final Provider<AIScheduleWriteFinishStateHolder> writeFinishStateHolderProvider;

  private final Provider<SpeechRecognitionHelper> speechRecognitionHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AIScheduleInputViewModel_Factory(
      Provider<AIScheduleWriteFinishStateHolder> writeFinishStateHolderProvider,
      Provider<SpeechRecognitionHelper> speechRecognitionHelperProvider,
      Provider<Context> contextProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.writeFinishStateHolderProvider = writeFinishStateHolderProvider;
    this.speechRecognitionHelperProvider = speechRecognitionHelperProvider;
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Resolves the providers in constructor-argument order on every call, so each dependency is
   * fetched again each time; if any provider throws, no view model is built.
   */
  @Override
  public AIScheduleInputViewModel get() {
    return newInstance(writeFinishStateHolderProvider.get(), speechRecognitionHelperProvider.get(), contextProvider.get(), savedStateHandleProvider.get());
  }

  public static AIScheduleInputViewModel_Factory create(
      Provider<AIScheduleWriteFinishStateHolder> writeFinishStateHolderProvider,
      Provider<SpeechRecognitionHelper> speechRecognitionHelperProvider,
      Provider<Context> contextProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AIScheduleInputViewModel_Factory(writeFinishStateHolderProvider, speechRecognitionHelperProvider, contextProvider, savedStateHandleProvider);
  }

  /**
   * Adapts javax.inject providers to Dagger providers through Providers.asDaggerProvider, so
   * callers holding the older interface get the same factory that create builds.
   */
  public static AIScheduleInputViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<AIScheduleWriteFinishStateHolder> writeFinishStateHolderProvider,
      javax.inject.Provider<SpeechRecognitionHelper> speechRecognitionHelperProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AIScheduleInputViewModel_Factory(Providers.<AIScheduleWriteFinishStateHolder>asDaggerProvider(writeFinishStateHolderProvider), Providers.<SpeechRecognitionHelper>asDaggerProvider(speechRecognitionHelperProvider), Providers.<Context>asDaggerProvider(contextProvider), Providers.<SavedStateHandle>asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Gives get() and any direct caller one path to the constructor, with the arguments in the same
   * order as the provider fields.
   */
  public static AIScheduleInputViewModel newInstance(
      AIScheduleWriteFinishStateHolder writeFinishStateHolder,
      SpeechRecognitionHelper speechRecognitionHelper, Context context,
      SavedStateHandle savedStateHandle) {
    return new AIScheduleInputViewModel(writeFinishStateHolder, speechRecognitionHelper, context, savedStateHandle);
  }
}
