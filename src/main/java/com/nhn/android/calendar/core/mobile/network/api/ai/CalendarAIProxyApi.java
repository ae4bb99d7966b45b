/*
 * Retrofit interface for two suspending POST calls to an AI proxy. functionCalling sends a
 * CalendarAIProxyRequest and yields a CalendarAIProxyResponse, while sendResult sends a
 * ConfirmResultSendRequest and yields no body. Both pass Content-Type as an explicit header, and
 * DefaultImpls supplies a JSON UTF-8 type when the caller omits it.
 */
package com.nhn.android.calendar.core.mobile.network.api.ai;

import com.nhn.android.calendar.core.mobile.network.api.ai.model.CalendarAIProxyRequest;
import com.nhn.android.calendar.core.mobile.network.api.ai.model.CalendarAIProxyResponse;
import com.nhn.android.calendar.core.mobile.network.api.ai.model.ConfirmResultSendRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface CalendarAIProxyApi {
   /**
    * The leading slash makes Retrofit resolve the path from the host root of the base URL,
    * dropping any path that the base URL has.
    */
   @POST("/proxy/tool_calls")
   @Nullable
   Object functionCalling(@Body @NotNull CalendarAIProxyRequest body, @Header("Content-Type") @NotNull String contentType, @NotNull Continuation<? super CalendarAIProxyResponse> continuation);

   @POST("/proxy/llm/result")
   @Nullable
   Object sendResult(@Header("Content-Type") @NotNull String contentType, @Body @NotNull ConfirmResultSendRequest request, @NotNull Continuation<? super Unit> continuation);

   // Default-argument bridges: a set bit in the mask means the Content-Type argument was omitted
   final class DefaultImpls {
      /**
       * A non-null superMarker marks a super call, which these bridges reject; otherwise bit value
       * 2 stands for the second parameter, contentType.
       */
      public static Object functionCalling$default(CalendarAIProxyApi api, CalendarAIProxyRequest body, String contentType, Continuation continuation, int mask, Object superMarker) {
         if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: functionCalling");
         } else {
            // Example: mask 2 gives 2 & 2 = 2, so the JSON default replaces contentType; mask 0
            // keeps the caller's value.
            if ((mask & 2) != 0) {
               contentType = "application/json; charset=utf-8";
            }

            return api.functionCalling(body, contentType, continuation);
         }
      }

      public static Object sendResult$default(CalendarAIProxyApi api, String contentType, ConfirmResultSendRequest request, Continuation continuation, int mask, Object superMarker) {
         if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendResult");
         } else {
            // Here contentType is the first parameter, so its bit value is 1: mask 1 substitutes
            // the default, and mask 0 keeps the caller's value.
            if ((mask & 1) != 0) {
               contentType = "application/json; charset=utf-8";
            }

            return api.sendResult(contentType, request, continuation);
         }
      }
   }
}
