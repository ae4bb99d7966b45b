/*
 * Contract for finding recommended events that match a query and for turning supplied data into a
 * RecommendEventBindModel.
 */
package com.nhn.android.calendar.domain.event.recommend;

import com.nhn.android.calendar.feature.detail.recommend.logic.RecommendEventQuery;
import com.nhn.android.calendar.feature.detail.recommend.ui.RecommendEvent;
import com.nhn.android.calendar.feature.detail.recommend.ui.RecommendEventBindModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface RecommendEventRepository {
  /**
   * Both methods are marked non-null, so implementations return an empty list, never null, when
   * nothing matches.
   */
  @NotNull
  List<RecommendEvent> queryEvents(@NotNull RecommendEventQuery query);

  @NotNull
  RecommendEventBindModel makeBindModel(@NotNull MakeRecommendBindModelData data);
}
