/*
 * Declares a generic one-way mapping from a response value of type Response to a data model of
 * type DataModel.
 */
package com.nhn.android.calendar.core.mobile.caldav.model.converter;

public interface ResponseModelConverter<Response, DataModel> {
    DataModel convert(Response response);
}
