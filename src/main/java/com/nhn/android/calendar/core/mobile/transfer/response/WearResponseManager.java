/*
 * Declares how a reply goes back to a Wear device. The call is suspend-style and completes through
 * the Continuation. A static helper fills in the default for the optional data string.
 */
package com.nhn.android.calendar.core.mobile.transfer.response;

import com.nhn.android.calendar.core.transfer.model.WearPath;
import com.nhn.android.calendar.core.transfer.model.exception.WearResponseException;
import com.nhn.android.calendar.core.transfer.model.response.ResponseMedia;
import com.nhn.android.calendar.core.transfer.model.response.StatusCode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WearResponseManager {

	/**
	 * Sends a response to the Wear device.
	 *
	 * @throws WearResponseException if an error occurs while sending the response
	 */
	@Nullable
	Object sendResponse(@NotNull String transactionId,
			@NotNull WearPath type,
			@NotNull ResponseMedia responseType,
			int requestCode,
			@NotNull StatusCode messageId,
			@Nullable String data,
			@NotNull Continuation<? super Unit> $completion) throws WearResponseException;

	/**
	 * The mask has one bit per parameter in declaration order, so bit 32 is the sixth parameter,
	 * data. A mask of 32 sends null data; a mask of 0 keeps the caller's value. A non-null handler
	 * marks a super call with defaults and is rejected.
	 */
	final class DefaultImpls {
		@Nullable
		public static Object sendResponse(@NotNull WearResponseManager manager, String transactionId, WearPath type, ResponseMedia responseType, int requestCode, StatusCode messageId, String data, @NotNull Continuation<? super Unit> $completion, int defaultMask, Object handler) throws WearResponseException {
			if (handler != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: response");
			} else {
				if ((defaultMask & 32) != 0) {
					data = null;
				}

				return manager.sendResponse(transactionId, type, responseType, requestCode, messageId, data, $completion);
			}
		}
	}
}
