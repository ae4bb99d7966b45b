/*
 * Retrofit interface with one suspending GET call to the alarm test endpoint; the string argument
 * becomes the idNo query parameter, and the whole Retrofit Response is returned so callers check
 * status and body themselves.
 */
package com.nhn.android.calendar.core.network.api.alarm;

public abstract interface PromotionFcmTestApi {
  @retrofit2.http.GET(value="/api/calendar/alarm/test")
  @org.jetbrains.annotations.Nullable
  public abstract java.lang.Object getAlarmTest(@retrofit2.http.Query(value="idNo")
  @org.jetbrains.annotations.NotNull
  java.lang.String s, @org.jetbrains.annotations.NotNull
  kotlin.coroutines.Continuation<? super retrofit2.Response<com.nhn.android.calendar.core.network.api.alarm.model.PromotionFcmTestResponse>> continuation);
}
