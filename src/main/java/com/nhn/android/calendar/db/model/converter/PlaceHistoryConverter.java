/*
 * Builds a Place from a place history row by calling its setters. Code is read as an int, name and
 * address as strings, and latitude and longitude as doubles, each at its schema ordinal.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.Place;
import com.nhn.android.calendar.db.schema.PlaceHistorySchema;

public class PlaceHistoryConverter implements Converter<Place> {

    @Override
    public Place populate(Cursor cursor) {
        Place place = new Place();
        place.setCode(cursor.getInt(PlaceHistorySchema.Column.CODE.ordinal()));
        place.setName(cursor.getString(PlaceHistorySchema.Column.NAME.ordinal()));
        place.setAddress(cursor.getString(PlaceHistorySchema.Column.ADDRESS.ordinal()));
        place.setLatitude(cursor.getDouble(PlaceHistorySchema.Column.LATITUDE.ordinal()));
        place.setLongitude(cursor.getDouble(PlaceHistorySchema.Column.LONGITUDE.ordinal()));
        return place;
    }

}
