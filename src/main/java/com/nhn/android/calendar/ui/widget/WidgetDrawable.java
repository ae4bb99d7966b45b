/*
 * Base for widget drawing classes, giving each subclass a context and its own new WidgetDAO
 * instance.
 */
package com.nhn.android.calendar.ui.widget;

import android.content.Context;

import com.nhn.android.calendar.db.dao.WidgetDAO;

public abstract class WidgetDrawable {

    protected WidgetDAO widgetDao = new WidgetDAO();
    protected Context context;

    public WidgetDrawable(Context context){
        this.context = context;
    }
}
