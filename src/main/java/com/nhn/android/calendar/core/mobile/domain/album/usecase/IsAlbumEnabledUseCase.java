/*
 * Interface with a single no-argument boolean check that RecommendationGate_Factory injects into
 * RecommendationGate.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase;

public interface IsAlbumEnabledUseCase {
    boolean invoke();
}
