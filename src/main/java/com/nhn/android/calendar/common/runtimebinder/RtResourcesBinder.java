/*
 * Fills annotated fields of an object with theme-resolved resources through reflection.
 * bindResources walks the object's fields and hands each one to three binders, one per annotation.
 * A field carrying several annotations is written by each binder in turn, so the int-array value,
 * written last, wins.
 */
package com.nhn.android.calendar.common.runtimebinder;

import android.content.Context;

import com.nhn.android.calendar.support.util.ThemeResourceUtils;

import java.lang.reflect.Field;

import timber.log.Timber;

/**
 * Runtime Resource Binding annotation processing.
 */
public class RtResourcesBinder {

    public static void bindResources(Object listener, Context context) {
        try {
            // getDeclaredFields covers only the object's own class, so annotated fields inherited
            // from a superclass are not bound.
            final Field[] declaredFields = listener.getClass().getDeclaredFields();
            for (int i = 0; i < declaredFields.length; i++) {
                bindColor(listener, context, declaredFields[i]);
                bindDrawable(listener, context, declaredFields[i]);
                bindIntArray(listener, context, declaredFields[i]);
            }
        } catch (IllegalAccessException e) {
            // The first IllegalAccessException ends the loop, leaving later fields unbound, and is
            // only logged at debug level.
            Timber.d("runtime resource bind error %s", e.getMessage());
        }
    }

    private static void bindColor(Object listener, Context context, Field declaredField) throws IllegalAccessException {
        RtBindColor annotation = declaredField.getAnnotation(RtBindColor.class);
        if (annotation != null) {
            // Needed so private fields can be written.
            declaredField.setAccessible(true);
            // setInt requires a field that accepts an int; otherwise it throws
            // IllegalArgumentException, which the caller does not catch.
            declaredField.setInt(listener, ThemeResourceUtils.getColor(context, annotation.value()));
        }
    }

    private static void bindDrawable(Object listener, Context context, Field declaredField) throws IllegalAccessException {
        RtBindDrawable annotation = declaredField.getAnnotation(RtBindDrawable.class);
        if (annotation != null) {
            declaredField.setAccessible(true);
            declaredField.set(listener, ThemeResourceUtils.getDrawable(context, annotation.value()));
        }
    }

    private static void bindIntArray(Object listener, Context context, Field declaredField) throws IllegalAccessException {
        RtBindIntArray annotation = declaredField.getAnnotation(RtBindIntArray.class);
        if (annotation != null) {
            declaredField.setAccessible(true);
            declaredField.set(listener, ThemeResourceUtils.getIntArray(context, annotation.value()));
        }
    }
}
