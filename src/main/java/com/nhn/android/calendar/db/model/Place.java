/*
 * A place record with a code, name, address and coordinates. The @SerializedName keys let Gson
 * read and write it as JSON under the keys code, name, address, latitude and longitude.
 * toContentValues turns the same fields into a row for the place-history table and adds an update
 * time taken at the moment of the call.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;
import com.nhn.android.calendar.db.schema.PlaceHistorySchema;

public class Place implements DataModel, Cloneable {
    public static final int UNSET_CODE = -1;

    @SerializedName("code")
    private int code;

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private String address;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    public Place() {
    }

    /**
     * Sets all five fields as given and checks none of them, so code may be any int and name or
     * address may be null.
     */
    public Place(int code, String name, String address, double latitude, double longitude) {
        this.code = code;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getCode() {
        return code;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Each call stamps UPDATED_AT with the current epoch milliseconds, so two calls on an
     * unchanged Place give different values and rewriting the row refreshes its time. A null name
     * or address is put as a null column value.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(PlaceHistorySchema.Column.CODE.getColumnName(), code);
        values.put(PlaceHistorySchema.Column.NAME.getColumnName(), name);
        values.put(PlaceHistorySchema.Column.ADDRESS.getColumnName(), address);
        values.put(PlaceHistorySchema.Column.LATITUDE.getColumnName(), latitude);
        values.put(PlaceHistorySchema.Column.LONGITUDE.getColumnName(), longitude);
        values.put(PlaceHistorySchema.Column.UPDATED_AT.getColumnName(), java.util.Calendar.getInstance().getTimeInMillis());
        return values;
    }
}
