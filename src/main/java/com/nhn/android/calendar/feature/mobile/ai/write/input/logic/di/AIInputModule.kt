/*
 * Lets code that asks for a SpeechRecognitionHelper receive the DefaultSpeechRecognitionHelper
 * instance that Dagger supplies, passed straight through unchanged.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.logic.di

import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.DefaultSpeechRecognitionHelper
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.SpeechRecognitionHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the speech recognition helper of the AI schedule input.
 */
@Module
@InstallIn(SingletonComponent::class)
class AIInputModule {

    /**
     * This provider has no scope annotation, so whether one instance is reused depends on how
     * DefaultSpeechRecognitionHelper itself is bound.
     */
    @Provides
    fun provideSpeechRecognitionHelper(helper: DefaultSpeechRecognitionHelper): SpeechRecognitionHelper = helper
}
