/*
 * Dagger factory that builds ImageCalendarWidgetRefresherImpl through its no-argument constructor;
 * create hands back one shared factory, while get and newInstance make a new refresher on every
 * call.
 */
package com.nhn.android.calendar.ui.widget.imagecalendar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageCalendarWidgetRefresherImpl_Factory implements Factory<ImageCalendarWidgetRefresherImpl> {
    @Override
    public ImageCalendarWidgetRefresherImpl get() {
        return newInstance();
    }
    
    public static ImageCalendarWidgetRefresherImpl_Factory create() {
        return ImageCalendarWidgetRefresherImpl_Factory.InstanceHolder.INSTANCE;
    }
    
    public static ImageCalendarWidgetRefresherImpl newInstance() {
        return new ImageCalendarWidgetRefresherImpl();
    }
    
    /**
     * The holder delays building the shared factory until create first reads it, and class
     * initialization runs that build once even across threads.
     */
    private static final class InstanceHolder {
        static final ImageCalendarWidgetRefresherImpl_Factory INSTANCE = new ImageCalendarWidgetRefresherImpl_Factory();
    }
}
