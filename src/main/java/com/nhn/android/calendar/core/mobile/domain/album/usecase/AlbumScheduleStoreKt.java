/*
 * Rebuilds a list of album schedules so that entries whose event ID has been dismissed lose their
 * recommended photo. The public function simply delegates to the private loop.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase;

import com.nhn.android.calendar.core.mobile.model.album.AlbumSchedule;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class AlbumScheduleStoreKt {
  /**
   * The output keeps the input order and length; only matching entries are replaced.
   */
  private static final List<AlbumSchedule> clearDismissedNudges(List<AlbumSchedule> schedules, Set<Long> dismissedEventIds) {
    // For a List this presizes to its exact size; the default of 10 applies only to a
    // non-collection iterable.
    ArrayList<AlbumSchedule> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(schedules, 10));
    for (AlbumSchedule schedule : schedules) {
      // dismiss된 이벤트의 일정은 넛지를 비운 사본으로 바꾼다.
      if (schedule.getRecommendedPhoto() != null && dismissedEventIds.contains(schedule.getSchedule().getEventId())) {
        // The first four fields are passed through from the original, so only the last slot is set
        // to null. Entries already lacking a recommended photo are left as the same object even if
        // dismissed.
        schedule = schedule.copy(schedule.getSchedule(), schedule.getRangeInMonth(), schedule.getAttachedFileCount(), schedule.getPlace(), null);
      }
      // Non-matching schedules are added as the same instance, not a copy.
      result.add(schedule);
    }
    return result;
  }

  /**
   * Takes raw List and Set types; elements are treated as AlbumSchedule and Long only inside the
   * private loop.
   */
  public static final List<AlbumSchedule> applyDismissedNudgeClearing(List schedules, Set dismissedEventIds) {
    return clearDismissedNudges(schedules, dismissedEventIds);
  }
}
