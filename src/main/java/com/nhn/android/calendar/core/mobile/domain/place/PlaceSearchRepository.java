/*
 * Declares the place data operations that the place use cases depend on: text search and id
 * lookup, each near an optional position, plus saving a place to history and reading that history
 * back.
 */
package com.nhn.android.calendar.core.mobile.domain.place;

import com.nhn.android.calendar.core.mobile.model.place.PlaceInfo;
import com.nhn.android.calendar.core.mobile.model.place.PlaceResource;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlaceSearchRepository {
  /**
   * Longitude and latitude are both nullable, and both search methods may return null instead of a
   * result.
   */
  @Nullable
  public List<PlaceResource> searchPlaces(@NotNull String query, @Nullable Double longitude,
      @Nullable Double latitude) ;

  @Nullable
  public PlaceResource searchPlace(@NotNull String placeId, @Nullable Double longitude,
      @Nullable Double latitude) ;

  public long addPlaceHistory(@NotNull PlaceInfo placeInfo) ;

  @NotNull
  public List<PlaceResource> getPlaceHistory() ;
}
