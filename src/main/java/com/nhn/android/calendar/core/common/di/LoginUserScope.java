/*
 * Scope annotation for bindings that share one instance within a component marked with this scope.
 * Unlike the qualifiers here, it is kept at runtime and documented.
 */
package com.nhn.android.calendar.core.common.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.MustBeDocumented;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
public @interface LoginUserScope {
}
