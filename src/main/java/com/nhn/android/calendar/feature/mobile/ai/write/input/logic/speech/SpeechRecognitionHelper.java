/*
 * Contract for a speech recognizer: callers observe getState, drive recognition with start and
 * stop, query isListening and release resources with destroy.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface SpeechRecognitionHelper {
   @NotNull
   StateFlow<SpeechRecognitionState> getState();

   void start();

   void stop();

   boolean isListening();

   void destroy();
}
