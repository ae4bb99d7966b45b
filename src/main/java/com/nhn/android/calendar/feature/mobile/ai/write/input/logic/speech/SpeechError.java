/*
 * Models the two ways speech recognition can fail. InternalError carries an int error code and
 * compares equal to another InternalError with the same code. NotAvailable has no data and is used
 * through its single INSTANCE. Code that handles a SpeechError can branch on which of the two it
 * is, then read getErrorCode only for InternalError.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SpeechError {
   @StabilityInferred(
      parameters = 1
   )
   public static final class InternalError implements SpeechError {
      /**
       * The only state of an InternalError; equals, hashCode and toString all derive from it.
       */
      private final int errorCode;
      public static final int STABLE = 0;

      public InternalError(int errorCode) {
         this.errorCode = errorCode;
      }

      public final int getErrorCode() {
         return this.errorCode;
      }

      public final int component1() {
         return this.errorCode;
      }

      @NotNull
      public final SpeechError.InternalError copy(int errorCode) {
         return new SpeechError.InternalError(errorCode);
      }

      /**
       * Bit 0 of mask set means the caller left errorCode out, so the existing code is kept; for
       * example, mask 1 on an error with code 7 returns a new InternalError with code 7, while
       * mask 0 uses the errorCode argument.
       */
      public static SpeechError.InternalError copy$default(SpeechError.InternalError error, int errorCode, int mask, Object marker) {
         if ((mask & 1) != 0) {
            errorCode = error.errorCode;
         }

         return error.copy(errorCode);
      }

      @NotNull
      public String toString() {
         return "InternalError(errorCode=" + this.errorCode + ")";
      }

      public int hashCode() {
         return Integer.hashCode(this.errorCode);
      }

      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof SpeechError.InternalError)) {
            return false;
         } else {
            SpeechError.InternalError error = (SpeechError.InternalError)other;
            // Two errors with the same code are equal even when they are distinct objects.
            return this.errorCode == error.errorCode;
         }
      }
   }

   @StabilityInferred(
      parameters = 1
   )
   public static final class NotAvailable implements SpeechError {
      public static final int STABLE = 0;
      @NotNull
      public static final SpeechError.NotAvailable INSTANCE = new SpeechError.NotAvailable();

      private NotAvailable() {
      }

      @NotNull
      public String toString() {
         return "NotAvailable";
      }

      public int hashCode() {
         // Returns a fixed value; this stays consistent with equals because all NotAvailable
         // values are equal to one another.
         return 1307781867;
      }

      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else {
            // Any other NotAvailable counts as equal, so equality does not depend on identity.
            return !(other instanceof SpeechError.NotAvailable) ? false : true;
         }
      }
   }
}
