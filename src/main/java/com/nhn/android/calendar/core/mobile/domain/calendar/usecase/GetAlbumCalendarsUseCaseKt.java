package com.nhn.android.calendar.core.mobile.domain.calendar.usecase;

import com.nhn.android.calendar.core.model.calendar.CalendarType;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class GetAlbumCalendarsUseCaseKt {
  @NotNull
  private static final Set<CalendarType> albumCalendarTypes = SetsKt.setOf(new CalendarType[] { CalendarType.NORMAL, CalendarType.DIARY });

  public static final Set getAlbumCalendarTypes() {
    return albumCalendarTypes;
  }
}
