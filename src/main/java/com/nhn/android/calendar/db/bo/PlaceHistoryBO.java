/*
 * Keeps a short history of chosen places, keyed by place code. savePlace updates the row that has
 * the same code or inserts a new one and returns the DAO's result; getRecentPlaces returns at most
 * five places.
 */
package com.nhn.android.calendar.db.bo;

import com.nhn.android.calendar.db.dao.PlaceHistoryDAO;
import com.nhn.android.calendar.db.model.Place;

import java.util.List;

public class PlaceHistoryBO {
    private static final int MAX_HISTORY_SIZE = 5;

    private PlaceHistoryDAO placeHistoryDAO;

    public PlaceHistoryBO() {
        placeHistoryDAO = new PlaceHistoryDAO();
    }

    private boolean isPlaceSaved(Place place) {
        return null != placeHistoryDAO.findByCode(place.getCode());
    }

    public List<Place> getRecentPlaces() {
        return placeHistoryDAO.findRecent(MAX_HISTORY_SIZE);
    }

    public long savePlace(Place place) {
        return isPlaceSaved(place) ? placeHistoryDAO.updatePlace(place) : placeHistoryDAO.insert(place);
    }
}
