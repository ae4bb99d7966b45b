/*
 * Declares the suspend-style operations that send replies back to a Wear device: an error with an
 * optional dialog message, login info, sync data, and event or to-do change statuses. Each takes
 * the transaction id and request code of the request being answered, completes through its
 * Continuation and throws WearResponseException on failure. A nested helper supplies null defaults
 * for the optional payloads of the first three.
 */
package com.nhn.android.calendar.core.mobile.transfer.sender;

import com.nhn.android.calendar.core.transfer.model.exception.WearResponseException;
import com.nhn.android.calendar.core.transfer.model.response.ChangeStatus;
import com.nhn.android.calendar.core.transfer.model.response.StatusCode;
import com.nhn.android.calendar.core.transfer.model.response.WearResponseData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DataLayerSender {

	@Nullable
	Object sendResponseError(@NotNull String transactionId,
			int requestCode,
			@NotNull StatusCode messageId,
			@Nullable String dialogMessage,
			@NotNull Continuation<? super Unit> $completion) throws WearResponseException;

	@Nullable
	Object sendLoginInfo(@NotNull String transactionId,
			int requestCode,
			@NotNull StatusCode messageId,
			@Nullable WearResponseData.LoginInfo loginInfo,
			@NotNull Continuation<? super Unit> $completion) throws WearResponseException;

	@Nullable
	Object sendSyncData(@NotNull String transactionId,
			int requestCode,
			@NotNull StatusCode messageId,
			@Nullable WearResponseData.SyncInfo syncInfo,
			@NotNull Continuation<? super Unit> $completion) throws WearResponseException;

	/**
	 * Change-status replies carry no separate status code and have no default-argument helper, so
	 * callers must pass every argument.
	 */
	@Nullable
	Object sendEventChangeStatus(@NotNull String transactionId,
			int requestCode,
			@NotNull ChangeStatus.EventChangeStatus changeStatus,
			@NotNull Continuation<? super Unit> $completion) throws WearResponseException;

	@Nullable
	Object sendTodoChangeStatus(@NotNull String transactionId,
			int requestCode,
			@NotNull ChangeStatus.TodoChangeStatus changeStatus,
			@NotNull Continuation<? super Unit> $completion) throws WearResponseException;

	/**
	 * Mask bit 8 is the fourth parameter in declaration order, the optional payload. With mask 8
	 * the payload becomes null; with mask 0 it passes through unchanged.
	 */
	final class DefaultImpls {
		@Nullable
		public static Object sendResponseError(@NotNull DataLayerSender sender, String transactionId, int requestCode, StatusCode messageId, String dialogMessage, @NotNull Continuation<? super Unit> $completion, int defaultMask, Object handler) throws WearResponseException {
			if (handler != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: responseError");
			} else {
				if ((defaultMask & 8) != 0) {
					dialogMessage = null;
				}

				return sender.sendResponseError(transactionId, requestCode, messageId, dialogMessage, $completion);
			}
		}

		@Nullable
		public static Object sendLoginInfo(@NotNull DataLayerSender sender, String transactionId, int requestCode, StatusCode messageId, WearResponseData.LoginInfo loginInfo, @NotNull Continuation<? super Unit> $completion, int defaultMask, Object handler) throws WearResponseException {
			if (handler != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: responseLoginInfo");
			} else {
				if ((defaultMask & 8) != 0) {
					loginInfo = null;
				}

				return sender.sendLoginInfo(transactionId, requestCode, messageId, loginInfo, $completion);
			}
		}

		@Nullable
		public static Object sendSyncData(@NotNull DataLayerSender sender, String transactionId, int requestCode, StatusCode messageId, WearResponseData.SyncInfo syncInfo, @NotNull Continuation<? super Unit> $completion, int defaultMask, Object handler) throws WearResponseException {
			if (handler != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: responseSyncData");
			} else {
				if ((defaultMask & 8) != 0) {
					syncInfo = null;
				}

				return sender.sendSyncData(transactionId, requestCode, messageId, syncInfo, $completion);
			}
		}
	}
}
