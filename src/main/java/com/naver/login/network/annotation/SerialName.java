/*
 * Field annotation retained at runtime, so reflection can read its string value, which defaults to
 * empty.
 */
package com.naver.login.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface SerialName {
	String value() default "";
}
