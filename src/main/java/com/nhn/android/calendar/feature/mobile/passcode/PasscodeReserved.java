/*
 * Empty final class with no fields or methods, so it holds no behavior.
 */
package com.nhn.android.calendar.feature.mobile.passcode;

public final class PasscodeReserved {
}
