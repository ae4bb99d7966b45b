/*
 * Defines four states of the send-error screen as singletons: Loading, Progress, Success and Fail.
 * Each nested class has a private constructor and one public instance, so the states carry no data
 * and can be compared by identity. The stableVersion fields and @StabilityInferred mark them for
 * Compose's stability checks.
 */
package com.nhn.android.calendar.feature.mobile.setting.senderror.logic;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

public interface SendErrorUiState {

    @StabilityInferred(parameters = 1)
    final class Loading implements SendErrorUiState {
        public static final int stableVersion = 0;
        @NotNull
        public static final SendErrorUiState.Loading instance = new SendErrorUiState.Loading();
        /**
         * Private, so instance stays the only Loading object.
         */
        private Loading() {
        }
    }

    @StabilityInferred(parameters = 1)
    final class Progress implements SendErrorUiState {
        public static final int stableVersion = 0;
        @NotNull
        public static final SendErrorUiState.Progress instance = new SendErrorUiState.Progress();
        private Progress() {
        }
    }

    @StabilityInferred(parameters = 1)
    final class Success implements SendErrorUiState {
        public static final int stableVersion = 0;
        @NotNull
        public static final SendErrorUiState.Success instance = new SendErrorUiState.Success();
        private Success() {
        }
    }

    @StabilityInferred(parameters = 1)
    final class Fail implements SendErrorUiState {
        public static final int stableVersion = 0;
        @NotNull
        public static final SendErrorUiState.Fail instance = new SendErrorUiState.Fail();
        private Fail() {
        }
    }
}
