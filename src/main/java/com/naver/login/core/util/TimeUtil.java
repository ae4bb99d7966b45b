/*
 * Declares TimeUtil with no fields or methods, so it holds no state.
 */
package com.naver.login.core.util;

public class TimeUtil {
}
