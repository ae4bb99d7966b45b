/*
 * Qualifier for user-database bindings, kept in class files through CLASS and BINARY retention but
 * not visible to runtime reflection.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.CLASS)
@Qualifier
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface UserDb {
}
