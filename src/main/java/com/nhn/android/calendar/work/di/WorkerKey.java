/*
 * Annotation whose single class value becomes the map key, at runtime, for worker factory entries
 * contributed to a multibound map.
 */
package com.nhn.android.calendar.work.di;

import androidx.work.ListenableWorker;

import dagger.MapKey;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

@MapKey
@Retention(RetentionPolicy.RUNTIME)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
public @interface WorkerKey {

    Class<? extends ListenableWorker> value();
}
